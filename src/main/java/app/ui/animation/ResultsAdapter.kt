/*
 * Shows quiz results with ResultAdapter's item layout and holder: setItems replaces the whole list
 * and redraws every row, and each row shows label and count in the result's colour. The list
 * starts empty, so the adapter shows nothing before setItems.
 */
package app.ui.animation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.ColorPalette
import com.brilaro.student.databinding.ItemPollResultBinding
import com.brilaro.students.R

/** One quiz result: the option's letter (or the word), how many answered it, its colour. */
data class ResultItem(
    val label: String,
    val count: String,
    val color: Int,
)

/** The quiz's shared results, one "label  count" line a result in the option's colour. */
class ResultsAdapter(
    private val palette: ColorPalette,
) : RecyclerView.Adapter<ResultAdapter.RowHolder>() {

    var items: List<ResultItem> = emptyList()
        private set

    fun setItems(results: List<ResultItem>) {
        items = results
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultAdapter.RowHolder =
        ResultAdapter.RowHolder(ItemPollResultBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_poll_result, parent, false)))

    override fun onBindViewHolder(holder: ResultAdapter.RowHolder, position: Int) {
        // Reads the list directly; positions stay below getItemCount, which is the list's size.
        val item = items[position]
        // Example: label "B" and count "7" show as "B  7", two spaces apart.
        holder.binding.rootView.text = "${item.label}  ${item.count}"
        holder.binding.rootView.setTextColor(item.color)
    }

    override fun getItemCount(): Int = items.size
}
