/*
 * Supplies ViewPager2 with one page per GalleryModel in an untyped list, and each page's image is
 * loaded from its file path through Glide. fitCenter keeps the whole picture visible inside the
 * page, unlike the grid's centerCrop, and pages have no click handling.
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

import java.io.File;
import java.util.ArrayList;

import photo.editor.GalleryModel;

/** One full-screen page per saved picture for the full-image ViewPager2. */
public final class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ViewHolder> {
    public final ArrayList images;
    public final Context context;

    public ImagePagerAdapter(ArrayList images, Context context) {
        this.images = images;
        this.context = context;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.pagerImage);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_pager, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every element must be a GalleryModel or the cast throws ClassCastException; the page
        // count follows the list's current size.
        GalleryModel image = (GalleryModel) images.get(position);
        Glide.with(context).load(new File(image.path)).fitCenter().into(holder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
