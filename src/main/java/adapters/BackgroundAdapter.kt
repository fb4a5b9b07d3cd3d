/*
 * Lists background choices for the fit screen, loads file or asset paths through Glide and keeps
 * the selection in each AssetModel's own flag rather than in a position field. Every click
 * rewrites all flags, redraws the whole list and then reports the item, so only the clicked object
 * stays marked. Before the first click the marks are whatever the caller's models already hold.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.auto.blur.photo.R
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import photo.editor.AssetModel

/**
 * Background pictures of the fit screen. An item with an empty path stands for the blur and
 * shows a placeholder; a click marks the item selected and hands it to onClick.
 */
class BackgroundAdapter(
    private val context: Context,
    private val items: ArrayList<AssetModel>,
    private val onClick: (AssetModel) -> Unit
) : RecyclerView.Adapter<BackgroundAdapter.Holder>() {

    /**
     * The root of item_background must be a MaterialCardView or the cast in onCreateViewHolder
     * fails, and requireViewById throws if bgImage is absent.
     */
    class Holder(val card: MaterialCardView) : RecyclerView.ViewHolder(card) {
        val image: ImageView = ViewCompat.requireViewById(card, R.id.bgImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_background, parent, false) as MaterialCardView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        if (item.path.isEmpty()) {
            holder.image.setImageResource(R.drawable.bg_blur_item)
        } else {
            Glide.with(context).load(item.path).into(holder.image)
        }
        // Unselected items get 0 because holders are recycled and would otherwise keep an earlier
        // item's border.
        holder.card.strokeWidth = if (item.selected) selectedStroke(holder.card) else 0
        holder.card.setOnClickListener {
            // Identity comparison, so models with equal content are still told apart; the full
            // notifyDataSetChanged is needed because the previously selected row's position is not
            // tracked.
            items.forEach { it.selected = it === item }
            notifyDataSetChanged()
            onClick(item)
        }
    }
}

/** Stroke width, in pixels, that marks the selected item of the fit screen's lists. */
internal fun selectedStroke(card: MaterialCardView) =
    card.resources.getDimensionPixelSize(R.dimen.selected_stroke)
