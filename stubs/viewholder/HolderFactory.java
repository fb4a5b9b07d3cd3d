// Stand-in for the ad SDK's view-holder factory: makes the holder for one list item.
package viewholder;

import android.view.ViewGroup;

import binding.ItemBinder;

import com.applovin.exoplayer2.a.a1_2;

public interface HolderFactory {
    ItemAdapter.Holder create(ViewGroup parent, a1_2 data, ItemBinder binder);
}
