package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.auto.blur.photo.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import photo.editor.AssetModel;

/** Second editor's overlay images (asset URIs, thumbnails through Glide): a tap selects one. */
public final class OverlaysAdapter extends RecyclerView.Adapter<OverlaysAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<AssetModel> items;
    public final Function1<AssetModel, Unit> callback;
    public int selectedPosition = -1;

    public OverlaysAdapter(Context context, ArrayList<AssetModel> items, Function1<AssetModel, Unit> callback) {
        this.context = context;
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_overlay, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AssetModel item = items.get(position);
        Glide.with(context).load(item.path).into(holder.image);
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
