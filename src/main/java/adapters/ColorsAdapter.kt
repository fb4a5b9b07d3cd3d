/*
 * Shows one card per palette colour, filled from the model's hex code, with the same flag-per-item
 * selection as the other fit-screen adapters: a click clears every flag but the clicked one,
 * redraws all rows and then calls onClick.
 */
package adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.auto.blur.photo.R
import com.google.android.material.card.MaterialCardView
import photo.editor.BgTextColorModel

/** Colour swatches of the fit screen; a click marks the swatch selected and hands it to onClick. */
class ColorsAdapter(
    private val items: ArrayList<BgTextColorModel>,
    private val onClick: (BgTextColorModel) -> Unit
) : RecyclerView.Adapter<ColorsAdapter.Holder>() {

    class Holder(val card: MaterialCardView) : RecyclerView.ViewHolder(card)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_color, parent, false) as MaterialCardView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Color.parseColor accepts codes such as "#F44336" (ColorPalette's form); any other string
        // throws IllegalArgumentException while binding.
        holder.card.setCardBackgroundColor(Color.parseColor(item.code))
        // Reset to 0 when unselected because recycled cards would otherwise keep a stale border.
        holder.card.strokeWidth = if (item.selected) selectedStroke(holder.card) else 0
        holder.card.setOnClickListener {
            items.forEach { it.selected = it === item }
            notifyDataSetChanged()
            onClick(item)
        }
    }
}
