/*
 * Floating tip widget for the TipPage named in its layout attributes, switching between a compact
 * button, a short show-tip label and a full card with title, text and paging. The constructor
 * reads the attributes and starts collecting that page's tips, gated by activeState. Every
 * emission refills the tips list and puts the view into the label state. Click handlers and the
 * two layout methods move between states through displayState, and the pager buttons and
 * showContent share currentIndex. The coroutine scope is cancelled on detach.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.brilaro.student.databinding.ViewTipsBinding
import com.brilaro.students.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.tips.TipEntity
import app.tips.TipPage
import app.tips.TipsRepository
import app.injection.ThemeAttrs
import app.ui.util.setEnabledWithAlpha
import app.ui.util.setThrottledClickListener
import app.ui.widgets.InjectedTipView

class TipView(context: Context, attrs: AttributeSet?) : InjectedTipView(context, attrs) {

    lateinit var tipsRepository: TipsRepository

    private val binding =
        ViewTipsBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_tips, this, false))

    /**
     * This uses the Main dispatcher, so the collection and all view changes below run on the UI
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val tips = ArrayList<TipEntity>()

    var displayState: TipType = TipType.ButtonTipType

    private var currentIndex = DEFAULT_INDEX

    private val activeState = MutableStateFlow(false)
    @JvmField
    var page: TipPage? = null

    init {
        addView(binding.root)

        // Only the compact button opens the card; clicks on the root in the label or card state
        // are ignored.
        binding.root.setThrottledClickListener {
            when (displayState) {
                TipType.ButtonTipType -> showContent()
                else -> Unit
            }
        }

        binding.close.setThrottledClickListener {
            when (displayState) {
                TipType.FullTipType -> scope.launch { SwitchToShowTipCoroutine(this@TipView).run() }
                TipType.ShowTipType -> resetLayout()
                TipType.ButtonTipType -> Unit
            }
        }

        binding.prevTip.setThrottledClickListener {
            // These bounds checks keep currentIndex between 0 and size - 1, so the pager never
            // steps outside the list.
            if (currentIndex <= 0) return@setThrottledClickListener
            currentIndex -= 1
            showContent()
        }

        binding.nextTip.setThrottledClickListener {
            if (currentIndex >= (tips.size - 1)) return@setThrottledClickListener
            currentIndex += 1
            showContent()
        }

        // Attribute index 0 is the active flag, which defaults to true, and index 1 is the page
        // name. The name must match a TipPage constant exactly, because valueOf throws otherwise,
        // and without a page nothing is observed.
        attrs?.let { attr ->
            context.obtainStyledAttributes(attr, ThemeAttrs.attrs).let {
                if (it.hasValue(1)) {
                    val enginePage = it.getString(1)!!
                    val isActive = it.getBoolean(0, true)

                    this.page = TipPage.valueOf(enginePage)
                    this.activeState.value = isActive

                    // The repository is read inside the launched block, which Dispatchers.Main
                    // runs after the constructor has returned, so tipsRepository must be assigned
                    // by then.
                    scope.launch {
                        tipsRepository.observeTips(TipPage.valueOf(enginePage))
                            .combine(activeState) { tipState, active -> tipState.takeIf { active } }
                            .collectLatest { tipState ->
                                tips.clear()
                                // While the view is inactive, combine yields null, which empties
                                // the list and hides the view below.
                                tips.addAll(tipState?.entries ?: emptyList())

                                binding.root.isVisible = tips.isNotEmpty()

                                // The params are changed in place and then set again, since
                                // assigning them is what makes the view lay out anew.
                                val layoutParams = binding.root.layoutParams
                                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                binding.apply {
                                    showTip.isVisible = true
                                    left.isGone = true
                                    title.isGone = true
                                    content.isGone = true
                                    neverShow.isGone = true
                                    multiTips.isGone = true
                                }
                                binding.root.layoutParams = layoutParams
                                displayState = TipType.ShowTipType

                                scope.launch {
                                    SwitchToShowTipCoroutine(this@TipView).run()
                                }
                            }
                    }
                }
                it.recycle()
            }
        }

        // The view stays hidden until an emission brings tips; the next line starts it in the
        // button state with the first tip selected.
        binding.root.isGone = true
        resetLayout()
    }

    fun resetLayout() {
        currentIndex = DEFAULT_INDEX
        val layoutParams = binding.root.layoutParams
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.tip_button_width)
        binding.apply {
            showTip.isGone = true
            left.isGone = true
            title.isGone = true
            content.isGone = true
            neverShow.isGone = true
            multiTips.isGone = true
            close.isGone = true
        }
        binding.root.layoutParams = layoutParams
        displayState = TipType.ButtonTipType
    }

    fun showContent() {
        val layoutParams = binding.root.layoutParams
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.tip_full_width)
        binding.apply {
            showTip.isGone = true
            left.isVisible = true
            title.isVisible = true
            content.isVisible = true
            neverShow.isVisible = true
            multiTips.isGone = true
            close.isVisible = true
        }
        binding.root.layoutParams = layoutParams
        displayState = TipType.FullTipType

        // The card layout is applied even when no tip exists at currentIndex, and in that case the
        // texts are not touched.
        val currentTip = tips.getOrNull(currentIndex) ?: return

        binding.title.text = currentTip.title
        binding.content.text = currentTip.content

        // With three tips at index 0, this shows 1/3, disables previous and enables next; a single
        // tip keeps the pager hidden as set above.
        if (tips.size > 1) {
            binding.multiTips.isVisible = true
            binding.tipPage.text = "${currentIndex.plus(1)}/${tips.size}"
            binding.prevTip.setEnabledWithAlpha(currentIndex > 0)
            binding.nextTip.setEnabledWithAlpha(currentIndex < (tips.size.minus(1)))
        }
    }

    override fun onDetachedFromWindow() {
        scope.cancel()
        super.onDetachedFromWindow()
    }

    fun setActive(active: Boolean) {
        activeState.value = active
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
