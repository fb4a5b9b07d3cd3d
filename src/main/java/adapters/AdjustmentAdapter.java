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

import photo.editor.AdjustmentModel;

/** Second editor's adjustments row (brightness, contrast, ...): a tap selects one for the strength slider. */
public final class AdjustmentAdapter extends RecyclerView.Adapter<AdjustmentAdapter.ViewHolder> {
    public final ArrayList<AdjustmentModel> items;
    public final Function1<AdjustmentModel, Unit> callback;
    public int selectedPosition = -1;

    public AdjustmentAdapter(ArrayList<AdjustmentModel> items, Function1<AdjustmentModel, Unit> callback) {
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
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adjustment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdjustmentModel item = items.get(position);
        holder.image.setImageResource(item.drawable);
        holder.itemView.setActivated(item.selected);
        holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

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
