/*
 * Renders poll result rows: setRows swaps the whole list and redraws every row, and binding writes
 * a row's text, colour, optional start icon and icon tint onto the item's single text view. Until
 * setRows is called the list is null and no rows show.
 */
package app.ui.animation

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.ColorPalette
import com.brilaro.student.databinding.ItemPollResultBinding
import com.brilaro.students.R

/** One line of the poll results list: an optional icon, the text and its option colour. */
data class ResultRow(
    val icon: Int?,
    val text: String,
    val color: Int,
)

/** Shows the poll results under the poll, one row a result, in its option's colour. */
class ResultAdapter(
    private val palette: ColorPalette,
) : RecyclerView.Adapter<ResultAdapter.RowHolder>() {

    var items: List<ResultRow>? = null
        private set

    fun setRows(rows: List<ResultRow>) {
        items = rows
        notifyDataSetChanged()
    }

    class RowHolder(val binding: ItemPollResultBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(ItemPollResultBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_poll_result, parent, false)))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        /**
         * A null list or a position past its end leaves the holder as it was instead of throwing.
         */
        val row = items?.getOrNull(position) ?: return
        holder.binding.rootView.text = row.text
        holder.binding.rootView.setTextColor(row.color)
        /**
         * 0 removes the start drawable, so a row without an icon shows none even on a recycled
         * holder.
         */
        holder.binding.rootView.setCompoundDrawablesRelativeWithIntrinsicBounds(row.icon ?: 0, 0, 0, 0)
        holder.binding.rootView.compoundDrawableTintList = ColorStateList.valueOf(row.color)
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
