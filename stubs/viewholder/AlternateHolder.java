// Stand-in for the ad SDK's alternate item holder: a vertical linear view bound to its data.
package viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import binding.ItemBinder;

import com.applovin.exoplayer2.a.a1_2;

public final class AlternateHolder extends ItemAdapter.Holder {
    public AlternateHolder(ViewGroup parent, a1_2 data, ItemBinder binder) {
        super(newVerticalLayout(parent));
        binder.bind(itemView, data);
    }

    private static LinearLayout newVerticalLayout(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }
}
