/*
 * Lays out tabs in equal-width slots and slides a single indicator view under the chosen one. The
 * first child added becomes the indicator, and every later child becomes a tab that moves the
 * indicator when clicked. A selection requested before the bar has a size is deferred, through
 * posts or a one-shot layout listener, until its width and height are nonzero. animateIndicatorTo
 * unchecks every tab, animates the indicator, records and checks the new tab, and then calls the
 * listener.
 */
package com.brilaro.student.ui.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import app.ui.util.setThrottledClickListener
import app.log.Logger2

/**
 * Tab bar which maintains a horizontal indicator which animates between views.
 *
 * TabView is a FrameLayout which contains two children: the _tab indicator_ (the View which moves
 * around) and the _tab container_ (a LinearLayoutCompat which holds the actual Views). At all times TabView should add
 * only two [View]s: one indicator and one LLC.Child views are added to the LLC, and the indicator to the
 * TabView itself. This isolates the indicator from changes to the tabs.
 *
 */
class TabView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The indicator View; used to emphasize the currently-selected tab.
     */
    private var tabIndicator: View? = null

    /**
     * The selected view.
     */
    var selectedView: View? = null

    /**
     * Animation currently moving the indicator.
     */
    private var indicatorAnimator: AnimatorSet? = null

    /**
     * Snaps the indicator to the selected tab.
     */
    val indicatorSync = Runnable {
        // Copies only the x position and leaves the width unchanged; it does nothing before a tab
        // has been selected.
        val selected = selectedView ?: return@Runnable
        tabIndicator?.x = selected.x
    }

    /**
     * Container holding the tab views.
     */
    private val tabContainer: LinearLayoutCompat =
        LinearLayoutCompat(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    var selectListener: OnViewSelectListener? = null

    init {
        // Calls the superclass directly because the overridden addView would take this first child
        // as the indicator.
        super.addView(tabContainer, -1, tabContainer.layoutParams)
    }

    /**
     * If the view is laid out with no layout pending, an attempt is posted right away. Otherwise
     * the listener removes itself on the first layout pass, so it fires only once. postSelectView
     * checks the size again and comes back here while it is still zero.
     */
    fun selectWhenLaidOut(view: View) {
        if (width == 0 || height == 0) {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                postSelectView(view)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        postSelectView(view)
                    }
                })
            }
        } else {
            postSelectView(view)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Every addView overload, including XML inflation, ends up here. The first non-null child
        // becomes the indicator and is placed at index 0, so it is drawn behind the tab container.
        if (tabIndicator == null && child != null) {
            tabIndicator = child
            // Keeps the indicator as tall as the tab bar.
            addOnLayoutChangeListener { parent, _, _, _, _, _, _, _, _ ->
                val indicatorParams = child.layoutParams
                if (indicatorParams != null && indicatorParams.height != parent.height) {
                    indicatorParams.height = parent.height
                    child.layoutParams = indicatorParams
                }
            }
            super.addView(child, 0, params)
        } else {
            // A weight of 1 on each tab splits the container's spare width equally among the tabs.
            val layoutParams = LinearLayoutCompat.LayoutParams(params).apply {
                weight =  1f
            }

            tabContainer.addView(child, index, layoutParams)
            child?.setThrottledClickListener {
                animateIndicatorTo(it)
            }
        }
    }

    /** Selects a tab (and animates the indicator to it) at the given index. */
    fun selectTabAt(index: Int) {
        if (width == 0 || height == 0) {
            // Retries on later message loop turns until the bar has a size, so a restored index is
            // applied only after layout.
            post { selectTabAt(index) }
            return
        }

        // An out-of-range index is logged and ignored, and the current selection stays in place.
        if (index < 0 || index >= tabContainer.childCount) {
            Logger2.e(
                IndexOutOfBoundsException("Index is $index, but number of views is ${tabContainer.childCount}")
            )
            return
        }

        val view = tabContainer.getChildAt(index)
        animateIndicatorTo(view)
    }

    fun postSelectView(view: View) {
        if (width == 0 || height == 0) {
            post { selectWhenLaidOut(view) }
        } else {
            post { animateIndicatorTo(view) }
        }
    }

    fun animateIndicatorTo(view: View) {
        val indicator = tabIndicator
        if (indicator == null) {
            Logger2.e(NullPointerException("'$this' does not have a tabIndicator"))
            return
        }

        // Selecting the tab that is already selected starts no animation and does not call the
        // listener.
        if (view == selectedView) return

        // Clear all checkbox states.
        for (i in 0 until tabContainer.childCount) {
            ((tabContainer.getChildAt(i) ?: throw IndexOutOfBoundsException()) as? Checkable)?.isChecked = false
        }

        // Reassigning the same params object makes the indicator request layout; changing its
        // width alone does not.
        indicator.layoutParams?.width = view.width
        indicator.layoutParams = indicator.layoutParams

        // Both animations start from the indicator's current state, so a tap during a running
        // animation continues from midway. For example, an indicator at x 0 and 120 px wide moving
        // to a tab at x 240 and 160 px wide runs x from 0 to 240 and width from 120 to 160.
        val translationAnimator = ValueAnimator.ofFloat(indicator.x, view.x)
        val widthAnimator = ValueAnimator.ofInt(indicator.width, view.width)

        translationAnimator.addUpdateListener { indicator.x = it.animatedValue as Float }
        widthAnimator.addUpdateListener {
            indicator.layoutParams?.let { indicatorParams ->
                indicatorParams.width = it.animatedValue as Int
                indicator.layoutParams = indicatorParams
            }
        }

        // Cancelling the previous set stops its listeners from writing x and width while the new
        // set runs.
        indicatorAnimator?.cancel()
        indicatorAnimator = AnimatorSet()

        indicatorAnimator?.playTogether(translationAnimator, widthAnimator)
        indicatorAnimator?.duration = 200
        indicatorAnimator?.start()

        // The selection is recorded at once rather than when the animation ends, so further taps
        // on the target tab are ignored while the indicator moves.
        selectedView = view
        (view as? Checkable)?.isChecked = true

        val finalListener = selectListener ?: return

        val index = tabContainer.indexOfChild(view)
        // The listener runs last, after the new tab is checked and stored.
        finalListener.onViewSelected(view)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Runs only if nothing was selected before inflation finished. With no tabs, getChildAt
        // returns null and nothing is selected.
        if (selectedView == null) {
            tabContainer.getChildAt(DEFAULT_INDEX)?.let { selectWhenLaidOut(it) }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as? SavedState
        super.onRestoreInstanceState(savedState?.superState)
        // Falls back to the first tab when the state is not a SavedState, which happens when
        // nothing was selected at save time.
        selectTabAt(savedState?.selectedIndex ?: DEFAULT_INDEX)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)

        val container = tabContainer
        // With no selection, only the superclass state is saved.
        val selected = selectedView ?: return superState
        savedState.selectedIndex = container.indexOfChild(selected)

        return savedState
    }

    /** Instance state to retain which tab is currently selected. */
    internal class SavedState : BaseSavedState {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel).apply {
                        // The index is read after the superclass fields, which matches the write
                        // order in writeToParcel.
                        selectedIndex = parcel.readInt()
                    }
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }

            }
        }

        var selectedIndex: Int = 0

        constructor(parcel: Parcel) : super(parcel)
        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedIndex)
        }
    }

    fun setOnViewSelectListener(listener: OnViewSelectListener) {
        selectListener = listener
    }

    interface OnViewSelectListener {
        fun onViewSelected(view: View)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
