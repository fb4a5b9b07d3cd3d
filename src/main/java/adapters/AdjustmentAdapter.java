/*
 * Fills the adjustment row by plugging AdjustmentModel into SelectableAdapter. The base class
 * inflates item_adjustment, handles taps and tracks the selected position, while this class only
 * draws each item's icon and reads or writes its selected flag.
 */
package adapters;

import com.bralatec.auto.blur.photo.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import photo.editor.AdjustmentModel;

/** Second editor's adjustments row (brightness, contrast, ...): a tap selects one for the strength slider. */
public final class AdjustmentAdapter extends SelectableAdapter<AdjustmentModel> {
    public AdjustmentAdapter(ArrayList<AdjustmentModel> items, Function1<AdjustmentModel, Unit> callback) {
        super(items, callback, R.layout.item_adjustment);
    }

    @Override
    protected void bind(ViewHolder holder, AdjustmentModel item) {
        holder.image.setImageResource(item.drawable);
        // Activated state carries the selection look, and SelectableAdapter.select rebinds both
        // the old and the new row after flipping their flags.
        holder.itemView.setActivated(item.selected);
    }

    @Override
    protected void setSelected(AdjustmentModel item, boolean selected) {
        item.selected = selected;
    }
}
