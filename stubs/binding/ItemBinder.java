// Stand-in for the ad SDK's list item binder: fills an item view with its data.
package binding;

import android.view.View;

import com.applovin.exoplayer2.a.a1_2;

public interface ItemBinder {
    void bind(View itemView, a1_2 data);
}
