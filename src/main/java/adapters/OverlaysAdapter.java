/*
 * Plugs AssetModel overlays into SelectableAdapter with the item_overlay layout. The base class
 * handles taps and the selected position, while bind loads each overlay's path through Glide and
 * marks the selected one as activated.
 */
package adapters;

import android.content.Context;

import com.bralatec.auto.blur.photo.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import photo.editor.AssetModel;

/** Second editor's overlay images (asset URIs, thumbnails through Glide): a tap selects one. */
public final class OverlaysAdapter extends SelectableAdapter<AssetModel> {
    public final Context context;

    public OverlaysAdapter(Context context, ArrayList<AssetModel> items, Function1<AssetModel, Unit> callback) {
        super(items, callback, R.layout.item_overlay);
        this.context = context;
    }

    @Override
    protected void bind(ViewHolder holder, AssetModel item) {
        // Glide clears any earlier request on this recycled ImageView before starting the new
        // load.
        Glide.with(context).load(item.path).into(holder.image);
        holder.itemView.setActivated(item.selected);
    }

    @Override
    protected void setSelected(AssetModel item, boolean selected) {
        item.selected = selected;
    }
}
