package app.ui.widgets

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.FragmentBelraTraBinding
import com.brilaro.students.R

/**
 * The table's shared document page (BelraTra): the page shows the document's card, and its open
 * button hands the document's link to a browser or the app that handles it.
 */
class BelraTraController(
    private val context: Context,
    val binding: FragmentBelraTraBinding,
) {
    /** Shows the card for [url]; the open button opens that link. */
    fun openLink(url: String) {
        binding.iconView.setImageResource(R.drawable.ic_document_text)
        binding.titleView.setText(R.string.content_page_title_instructor_table_doc)
        binding.subtitleView.setText(R.string.open_with_browser_or_application)
        binding.openButton.setThrottledClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
