/*
 * Fills a link page's card and wires up its open button. openLink and load differ only in the
 * title they pass to show; both set the same icon and subtitle. The button's listener holds the
 * url and this holder, and uses the holder's context on a tap to start the chooser. So show must
 * run before the button can open anything.
 */
package app.ui.widgets

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.FragmentBelraTraBinding
import com.brilaro.students.R

/**
 * A shared document's or board's page (BelraTra): the page shows a card for the link, and its open
 * button hands the link to the app the student picks ([OpenLinkClickListener]).
 */
class LinkItemHolder(
    @JvmField val context: Context,
    @JvmField val binding: FragmentBelraTraBinding,
) {
    /** Shows the table's document at [url]. */
    fun openLink(url: String) = show(url, R.drawable.ic_document_text, R.string.content_page_title_instructor_table_doc)

    /** Shows the class's document at [url]. */
    fun load(url: String) = show(url, R.drawable.ic_document_text, R.string.content_page_title_instructor_class_doc)

    private fun show(url: String, @DrawableRes icon: Int, @StringRes title: Int) {
        binding.iconView.setImageResource(icon)
        binding.titleView.setText(title)
        binding.subtitleView.setText(R.string.open_with_browser_or_application)
        // The listener gets the url as its first value and this holder as its second.
        // OpenLinkClickListener casts them back in that order, so swapping them would throw
        // ClassCastException at tap time.
        binding.openButton.setThrottledClickListener(OpenLinkClickListener(3, url, this))
    }
}

/** The table document page's name for [LinkItemHolder]. */
typealias BelraTraController = LinkItemHolder

/** The Miro board page's name for [LinkItemHolder]. */
typealias BelraTraView = LinkItemHolder
