/*
 * Binds a raw list of GalleryModel entries to grid cells. Each cell loads its file path through
 * Glide, centre-cropped to fill the cell, and reports taps to the listener as an adapter position.
 * The list is untyped, so every element must be a GalleryModel or binding throws
 * ClassCastException.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.auto.blur.photo.R;
import com.bumptech.glide.Glide;

import gallery.GalleryItemClickListener;

import java.io.File;
import java.util.ArrayList;

import photo.editor.GalleryModel;

/** Thumbnails of the saved pictures for the gallery's 3-column grid; a tap reports the position. */
public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList images;
    public final GalleryItemClickListener listener;

    public GalleryAdapter(Context context, ArrayList images, GalleryItemClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.galleryImage);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast needs every element to be a GalleryModel; the path is wrapped in a File so
        // Glide reads it from local storage.
        GalleryModel image = (GalleryModel) images.get(position);
        Glide.with(context).load(new File(image.path)).centerCrop().into(holder.image);
        // The position is read when the click happens rather than captured at bind time, so a
        // moved cell reports where it is now. It is RecyclerView.NO_POSITION (-1) if the item left
        // the adapter before the click was handled.
        holder.itemView.setOnClickListener(v -> listener.invoke(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
