/*
 * Gives the Q&A fragments Hilt injection, a Hilt-wrapped context and inflater, Hilt view model
 * factories and navigation helpers. On the first attach it builds the context wrapper, then
 * injects the fragment through the component, chosen by its concrete class. getContext and the
 * layout inflater both go through that wrapper.
 */
package app.room

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.brilaro.student.screens.qa.PostQuestionFragment
import com.brilaro.student.screens.qa.QAFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the Q&A screens: they move within the navigation graph (back to the class, on to
 * posting a question). It is their Hilt base, as the other screens' Hilt_* bases are: the fragment
 * component injects the screen once on first attach, and view models come from the Hilt factory.
 */
abstract class QaBaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId),
    GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Set before injecting, so a fragment that is detached and attached again is not injected
     * twice.
     */
    private var injected = false
    private var contextWrapper: ContextWrapper? = null
    /**
     * True when FragmentGetContextFix reports itself disabled; getContext then keeps returning the
     * wrapper even after the fragment is detached.
     */
    private var contextAllowed = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!injected) {
            injected = true
            // The component must implement QaFragmentInjector, or this cast throws
            // ClassCastException.
            val injector = generatedComponent() as QaFragmentInjector
            // Only QAFragment and PostQuestionFragment get injected; any other subclass is
            // attached with nothing injected.
            when (this) {
                is QAFragment -> injector.injectQAFragment(this)
                is PostQuestionFragment -> injector.injectPostQuestionFragment(this)
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater see the Hilt wrapper context rather than the plain
        // one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Hilt's factory builds Hilt view models and hands all other view models to the default
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // When the fragment is detached and contextAllowed is false, this returns null, as a plain
        // fragment does.
        if (super.getContext() == null && !contextAllowed) return null
        ensureContextWrapper()
        return contextWrapper
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

    /** The toolbar's back arrow: same as [navigateBack]. */
    fun goBack() = navigateBack()

    fun navigateTo(directions: NavDirections) {
        // Throws IllegalArgumentException when the directions' action is not reachable from the
        // current destination.
        findNavController().navigate(directions)
    }
}

/** Base of the Q&A thread screen (question list and answers). */
abstract class QaListBaseFragment(@LayoutRes contentLayoutId: Int) : QaBaseFragment(contentLayoutId)

/** What the fragment component does for the Q&A screens (FragmentInjector implements it). */
interface QaFragmentInjector {
    fun injectQAFragment(fragment: QAFragment)

    fun injectPostQuestionFragment(fragment: PostQuestionFragment)
}
