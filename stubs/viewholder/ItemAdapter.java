// Stand-in for the ad SDK's list adapter: only its view holder type.
package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAdapter {
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
