package adapters;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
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

import photo.editor.FilterMatrix;
import photo.editor.FiltersModel;

/**
 * Second editor's colour filters. It owns its list of colour matrices ("Original" first, the
 * identity); each item shows a swatch through its matrix, and a tap selects the filter.
 */
public final class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.ViewHolder> {
    public final Context context;
    public final Function1<FiltersModel, Unit> callback;
    public final ArrayList<FiltersModel> items = new ArrayList<>();
    public int selectedPosition = -1;

    public FiltersAdapter(Context context, Function1<FiltersModel, Unit> callback) {
        this.context = context;
        this.callback = callback;
        add("Original", new Float[]{
                1f, 0f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 1f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f});
        add("Mono", new Float[]{
                0.213f, 0.715f, 0.072f, 0f, 0f,
                0.213f, 0.715f, 0.072f, 0f, 0f,
                0.213f, 0.715f, 0.072f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f});
        add("Sepia", new Float[]{
                0.393f, 0.769f, 0.189f, 0f, 0f,
                0.349f, 0.686f, 0.168f, 0f, 0f,
                0.272f, 0.534f, 0.131f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f});
        add("Vintage", new Float[]{
                0.9f, 0.5f, 0.1f, 0f, 0f,
                0.3f, 0.8f, 0.1f, 0f, 0f,
                0.2f, 0.3f, 0.5f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f});
        add("Polaroid", new Float[]{
                1.438f, -0.062f, -0.062f, 0f, -8f,
                -0.122f, 1.378f, -0.122f, 0f, 13f,
                -0.016f, -0.016f, 1.483f, 0f, -5f,
                0f, 0f, 0f, 1f, 0f});
        add("Warm", new Float[]{
                1.2f, 0f, 0f, 0f, 20f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 0.9f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f});
        add("Cool", new Float[]{
                0.9f, 0f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 1.2f, 0f, 20f,
                0f, 0f, 0f, 1f, 0f});
        add("Invert", new Float[]{
                -1f, 0f, 0f, 0f, 255f,
                0f, -1f, 0f, 0f, 255f,
                0f, 0f, -1f, 0f, 255f,
                0f, 0f, 0f, 1f, 0f});
    }

    private void add(String name, Float[] values) {
        items.add(new FiltersModel(FilterMatrix.Factory.fromValues(values).matrix, name));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.itemImage);
            name = view.findViewById(R.id.itemText);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FiltersModel item = items.get(position);
        holder.image.setColorFilter(new ColorMatrixColorFilter(item.matrix));
        holder.name.setText(item.name);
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
