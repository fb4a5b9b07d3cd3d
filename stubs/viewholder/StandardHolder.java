// Stand-in for the ad SDK's standard item holder: a frame view bound to its data.
package viewholder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import binding.ItemBinder;

import com.applovin.exoplayer2.a.a1_2;

public final class StandardHolder extends ItemAdapter.Holder {
    public StandardHolder(ViewGroup parent, a1_2 data, ItemBinder binder) {
        super(new FrameLayout(parent.getContext()));
        binder.bind(itemView, data);
    }
}
