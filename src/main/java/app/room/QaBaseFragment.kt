package app.room

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Base of the Q&A screens: they move within the navigation graph (back to the class, on to
 * posting a question).
 */
abstract class QaBaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    fun navigateBack() {
        findNavController().navigateUp()
    }

    /** The toolbar's back arrow: same as [navigateBack]. */
    fun goBack() = navigateBack()

    fun navigateTo(directions: NavDirections) {
        findNavController().navigate(directions)
    }
}

/** Base of the Q&A thread screen (question list and answers). */
abstract class QaListBaseFragment(@LayoutRes contentLayoutId: Int) : QaBaseFragment(contentLayoutId)
