/*
 * Builds the filter row's data itself instead of taking a list: the constructor appends eight
 * FiltersModel items through add, each from a 4x5 colour matrix whose red, green and blue rows are
 * given. SelectableAdapter then handles layout, taps and the selected position. bind tints each
 * item's image through its own matrix, so every swatch previews its filter.
 */
package adapters;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;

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
public final class FiltersAdapter extends SelectableAdapter<FiltersModel> {
    public final Context context;

    public FiltersAdapter(Context context, Function1<FiltersModel, Unit> callback) {
        super(new ArrayList<>(), callback, R.layout.item_filter);
        this.context = context;
        // The red, green and blue rows (r, g, b, a, offset) of each filter's matrix.
        add("Original", 1, 0, 0, 0, 0,  0, 1, 0, 0, 0,  0, 0, 1, 0, 0);
        add("Mono", 0.213f, 0.715f, 0.072f, 0, 0,  0.213f, 0.715f, 0.072f, 0, 0,  0.213f, 0.715f, 0.072f, 0, 0);
        add("Sepia", 0.393f, 0.769f, 0.189f, 0, 0,  0.349f, 0.686f, 0.168f, 0, 0,  0.272f, 0.534f, 0.131f, 0, 0);
        add("Vintage", 0.9f, 0.5f, 0.1f, 0, 0,  0.3f, 0.8f, 0.1f, 0, 0,  0.2f, 0.3f, 0.5f, 0, 0);
        add("Polaroid", 1.438f, -0.062f, -0.062f, 0, -8,  -0.122f, 1.378f, -0.122f, 0, 13,  -0.016f, -0.016f, 1.483f, 0, -5);
        // Worked example: red' = 1.2*r + 20, so red 100 becomes 140 and red 220 clamps at 255;
        // blue is scaled to 0.9 of itself.
        add("Warm", 1.2f, 0, 0, 0, 20,  0, 1, 0, 0, 0,  0, 0, 0.9f, 0, 0);
        add("Cool", 0.9f, 0, 0, 0, 0,  0, 1, 0, 0, 0,  0, 0, 1.2f, 0, 20);
        // Each colour becomes 255 minus itself, so red 200 turns into 55; offsets are on the 0–255
        // channel scale.
        add("Invert", -1, 0, 0, 0, 255,  0, -1, 0, 0, 255,  0, 0, -1, 0, 255);
    }

    /** Adds a filter from its red, green and blue rows; alpha passes through unchanged. */
    private void add(String name, float... rgbRows) {
        // Starts as a 4x5 matrix that zeroes everything except alpha's own coefficient at index 18
        // (row 3, column 3). The loop then overwrites the first 15 slots, which are the three
        // colour rows, and passing more than 20 values would throw ArrayIndexOutOfBoundsException.
        Float[] values = {0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 1f, 0f};
        for (int i = 0; i < rgbRows.length; i++) values[i] = rgbRows[i];
        items.add(new FiltersModel(FilterMatrix.Factory.fromValues(values).matrix, name));
    }

    @Override
    protected void bind(ViewHolder holder, FiltersModel item) {
        // A new ColorMatrixColorFilter is made on every bind; "Original" draws unchanged because
        // its matrix is the identity.
        holder.image.setColorFilter(new ColorMatrixColorFilter(item.matrix));
        holder.name.setText(item.name);
        holder.itemView.setActivated(item.selected);
    }

    @Override
    protected void setSelected(FiltersModel item, boolean selected) {
        item.selected = selected;
    }
}
