/*
 * Lists frame shapes with an icon and a ratio caption, using the fit screen's flag-per-item
 * selection. A click leaves only the clicked model selected, redraws every row and then passes the
 * model to onClick.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.auto.blur.photo.R
import com.google.android.material.card.MaterialCardView
import photo.editor.RatioModel

/** Frame shapes of the fit screen; a click marks the shape selected and hands it to onClick. */
class RatioAdapter(
    private val items: ArrayList<RatioModel>,
    private val onClick: (RatioModel) -> Unit
) : RecyclerView.Adapter<RatioAdapter.Holder>() {

    /**
     * Both views are looked up once per holder; requireViewById throws at creation if ratioImage
     * or ratioText is missing from item_ratio.
     */
    class Holder(val card: MaterialCardView) : RecyclerView.ViewHolder(card) {
        val image: ImageView = ViewCompat.requireViewById(card, R.id.ratioImage)
        val label: TextView = ViewCompat.requireViewById(card, R.id.ratioText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_ratio, parent, false) as MaterialCardView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.image.setImageResource(item.drawable)
        holder.label.text = item.ratio
        holder.card.strokeWidth = if (item.selected) selectedStroke(holder.card) else 0
        holder.card.setOnClickListener {
            // Flags change and the list redraws before onClick runs, so the new stroke is already
            // requested whatever onClick does.
            items.forEach { it.selected = it === item }
            notifyDataSetChanged()
            onClick(item)
        }
    }
}
