/*
 * Keeps one inflated placeholder tile per distinct Placeholder value inside a SixGridLayout, each
 * titled by a string chosen for that value. updatePlaceholders is the entry point. It stores the
 * new list in items, then removes every tile added earlier through removeAllPlaceholders. It then
 * inflates and adds a fresh tile for each entry. The placeholders map links each value to the
 * binding whose root sits in the grid, so removal only touches views this class added.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.participants3.Placeholder
import app.log.Logger2
import com.brilaro.student.databinding.BackgroundPlaceholderBinding
import com.brilaro.student.views.SixGridLayout
import com.brilaro.students.R

class BackgroundPlaceholderManager(private val parentLayout: SixGridLayout) {

    private val inflater = LayoutInflater.from(parentLayout.context)
    /**
     * Mirrors the last list passed to updatePlaceholders, with order and duplicates kept.
     */
    val items = mutableListOf<Placeholder>()
    /**
     * removeAllPlaceholders uses this map to find the views to detach.
     */
    private val placeholders = hashMapOf<Placeholder, BackgroundPlaceholderBinding>()

    /**
     * Detaches only the roots recorded in placeholders, then forgets them, so other children of
     * the grid stay. On an empty map it does nothing.
     */
    fun removeAllPlaceholders() {
        placeholders.values.forEach { binding ->
            parentLayout.removeView(binding.root)
        }
        placeholders.clear()
    }

    fun updatePlaceholders(list: List<Placeholder>) {
        items.clear()
        items.addAll(list)
        // Runs after items is refilled, so the map is empty before the loop and every call builds
        // new tiles. An empty list leaves the grid with no placeholder tiles.
        removeAllPlaceholders()

        Logger2.d(items.joinToString())

        for (item in items) {
            // A value listed twice finds the binding made for its first occurrence, so [PDF, PDF]
            // adds a single tile whose title is set twice.
            var binding = placeholders[item]
            if (binding == null) {
                binding = BackgroundPlaceholderBinding.bind(
                    inflater.inflate(R.layout.background_placeholder, null, false)
                )
                placeholders[item] = binding
                val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // One margin size, read from multy_video_holder_margin, is used on all four sides.
                val margin =
                    parentLayout.context.resources.getDimensionPixelSize(R.dimen.multy_video_holder_margin)
                params.setMargins(margin, margin, margin, margin)
                binding.root.layoutParams = params
                with(binding.root) {
                    // Added with explicit pixel width and height taken from the tablemate_width
                    // and tablemate_height dimensions.
                    parentLayout.addView(
                        this,
                        resources.getDimensionPixelSize(R.dimen.tablemate_width),
                        resources.getDimensionPixelSize(R.dimen.tablemate_height),
                    )
                }
            }

            // The when has no else branch, so a new Placeholder value will not compile until it
            // gets a title here.
            binding.title.text = when (item) {
                Placeholder.PDF -> parentLayout.context.getString(R.string.pdf)
                Placeholder.DOC -> parentLayout.context.getString(R.string.doc)
                Placeholder.MIRO -> parentLayout.context.getString(R.string.miro)
                Placeholder.VIDEO_CLIP -> parentLayout.context.getString(R.string.content_page_title_video_clip)
                Placeholder.YOUTUBE_CLIP -> parentLayout.context.getString(R.string.content_page_title_youtube_clip)
                Placeholder.CLASS_WHITEBOARD -> parentLayout.context.getString(R.string.class_whiteboard)
                Placeholder.TABLE_WHITEBOARD -> parentLayout.context.getString(R.string.table_whiteboard)
            }
        }
    }

}
