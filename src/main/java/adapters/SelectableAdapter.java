/*
 * Gives the second editor's rows one shared tap-to-select flow. Subclasses supply only bind and
 * setSelected, while this class inflates the given layout, wires each click to select and keeps
 * selectedPosition. select clears the previous item's flag, sets the new one, rebinds just those
 * two rows and then hands the item to the callback. The item flags and selectedPosition stay in
 * step as long as every selection goes through select.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.auto.blur.photo.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A row of the second editor's items where a tap selects one: the item's own selected flag is set
 * (its view shows it as activated) and the item goes to the callback.
 */
public abstract class SelectableAdapter<T> extends RecyclerView.Adapter<SelectableAdapter.ViewHolder> {
    public final ArrayList<T> items;
    public final Function1<T, Unit> callback;
    public final int layout;
    // -1 = nothing selected
    public int selectedPosition = -1;

    protected SelectableAdapter(ArrayList<T> items, Function1<T, Unit> callback, int layout) {
        this.items = items;
        this.callback = callback;
        this.layout = layout;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        // null where the item layout has no caption
        public final TextView name;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.itemImage);
            name = view.findViewById(R.id.itemText);
        }
    }

    /** Shows item in holder, activated when the item is selected. */
    protected abstract void bind(ViewHolder holder, T item);

    /** Sets the item's selected flag (the item models share no type). */
    protected abstract void setSelected(T item, boolean selected);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(holder, items.get(position));
        // The position is read at click time, so a reused holder selects the row it shows now
        // rather than the one it first bound.
        holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    /** Moves the selection to position and hands that item to the callback. */
    public void select(int position) {
        // Clearing the old item first is what keeps a single flag set. Selecting the same position
        // again clears and re-sets it and still calls the callback.
        if (selectedPosition != -1) {
            setSelected(items.get(selectedPosition), false);
            notifyItemChanged(selectedPosition);
        }
        // Worked example: with row 1 selected, select(3) clears item 1, rebinds row 1, flags item
        // 3, rebinds row 3 and then reports item 3. position must lie within items or get throws
        // IndexOutOfBoundsException.
        selectedPosition = position;
        setSelected(items.get(position), true);
        notifyItemChanged(position);
        callback.invoke(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
