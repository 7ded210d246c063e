/*
 * Factories and matchers for the dashboard pager's adapter delegates. Each page kind has a factory
 * that inflates its binding, a binder type and a matcher that picks the kind by its item. The two
 * factories are singletons, so one instance serves every page.
 */
package dashboardui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dashboard.listeners.ClassesListMatcher
import app.dashboard.listeners.ParentViewBinder
import app.dashboard.listeners.ParentViewGroupBinder
import com.brilaro.student.databinding.FragmentClassesHistoryBinding
import com.brilaro.student.databinding.ItemPlaybackInfoBinding
import com.brilaro.student.screens.dashboard.PlaybackState
import com.brilaro.students.R

// The dashboard pager's two kinds of page: a page of class cards (ClassesList, two classes) and
// the playback card of a saved playback link (PlaybackState).

/** Inflates a page of class cards: a list that holds the page's classes. */
object RoomsPageBindingFactory : (LayoutInflater, ViewGroup) -> FragmentClassesHistoryBinding {
    /**
     * Inflated without attaching to the parent, as list adapters need; the pager adds the view
     * itself.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FragmentClassesHistoryBinding =
        FragmentClassesHistoryBinding.bind(inflater.inflate(R.layout.fragment_classes_history, parent, false))
}

/** Inflates the playback card page; a pager page must fill the pager. */
object HistoryPageBindingFactory : (LayoutInflater, ViewGroup) -> ItemPlaybackInfoBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemPlaybackInfoBinding {
        val binding = ItemPlaybackInfoBinding.bind(inflater.inflate(R.layout.item_playback_info, parent, false))
        // Replaces the layout params from inflation with match-parent in both directions.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return binding
    }
}

/**
 * The binder type for pages of class cards.
 */
typealias RoomsPageLayoutInflaterProvider = ParentViewGroupBinder

/**
 * The binder type for the playback card page.
 */
typealias HistoryPageLayoutInflaterProvider = ParentViewBinder

/** Matches the pages of class cards. */
class RoomsPageMatcher(kind: Int) : (Any?, List<*>, Int) -> Boolean by ClassesListMatcher()

/** Matches the playback card page. */
class HistoryPageMatcher(kind: Int) : (Any?, List<*>, Int) -> Boolean {
    /**
     * Chooses by the item's type alone; the list and the position are ignored.
     */
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = item is PlaybackState
}
