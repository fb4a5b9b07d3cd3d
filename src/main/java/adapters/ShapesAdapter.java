/*
 * Plugs ShapeModel into SelectableAdapter with the item_shape layout. This class only draws each
 * shape's drawable and keeps its selected flag, which bind turns into the view's activated state.
 */
package adapters;

import com.bralatec.auto.blur.photo.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import photo.editor.ShapeModel;

/** Second editor's shapes row: a tap selects the shape and hands it to the callback. */
public final class ShapesAdapter extends SelectableAdapter<ShapeModel> {
    public ShapesAdapter(ArrayList<ShapeModel> items, Function1<ShapeModel, Unit> callback) {
        super(items, callback, R.layout.item_shape);
    }

    @Override
    protected void bind(ViewHolder holder, ShapeModel item) {
        holder.image.setImageResource(item.drawable);
        holder.itemView.setActivated(item.selected);
    }

    @Override
    protected void setSelected(ShapeModel item, boolean selected) {
        item.selected = selected;
    }
}
