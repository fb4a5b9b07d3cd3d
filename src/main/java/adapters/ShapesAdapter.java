package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.auto.blur.photo.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import photo.editor.ShapeModel;

/** Second editor's shapes row: a tap selects the shape and hands it to the callback. */
public final class ShapesAdapter extends RecyclerView.Adapter<ShapesAdapter.ViewHolder> {
    public final ArrayList<ShapeModel> items;
    public final Function1<ShapeModel, Unit> callback;
    // -1 = no shape selected
    public int selectedPosition = -1;

    public ShapesAdapter(ArrayList<ShapeModel> items, Function1<ShapeModel, Unit> callback) {
        this.items = items;
        this.callback = callback;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.itemImage);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shape, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShapeModel item = items.get(position);
        holder.image.setImageResource(item.drawable);
        holder.itemView.setActivated(item.selected);
        holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    /** Moves the selection to position and hands that shape to the callback. */
    public void select(int position) {
        if (selectedPosition != -1) {
            items.get(selectedPosition).selected = false;
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        items.get(position).selected = true;
        notifyItemChanged(position);
        callback.invoke(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
