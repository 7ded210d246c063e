/*
 * Shows a four-slide swipeable tutorial. A pager adapter built from an item factory turns each raw
 * resource into a slide, and a page transformer adds a parallax shift. A tab layout shows the
 * current page as dots, and the skip button reports closing to the activity-scoped view model.
 */
package com.brilaro.student.screens.tutorial

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.RequestManager
import com.brilaro.student.databinding.FragmentTutorialBinding
import com.brilaro.student.screens.main.MainViewModel
import com.brilaro.students.R
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import delegates.TutorialItemFactory
import app.ui.util.setThrottledClickListener
import javax.inject.Inject
import kotlin.math.roundToInt
import recycler.TutorialPagerAdapter
import tutorial.BaseFragment
import app.tutorial.TutorialItemDelegate as ImageBinder
import app.tutorial.OffsetPageTransformer as ParallaxPageTransformer
import app.tutorial.LayoutInflaterFactory as TutorialBodyCreator
import app.tutorial.IntegerItemPredicate
import tutorial.TutorialTabConfigurator
import app.tutorial.TutorialItemBindingFactory as TutorialTitleCreator
import app.debugui.FragmentViewBindingDelegate

@AndroidEntryPoint
class TutorialFragment : BaseFragment(R.layout.fragment_tutorial) {
    @Inject
    internal lateinit var imageLoader: RequestManager

    private val binding: FragmentTutorialBinding by FragmentViewBindingDelegate(FragmentTutorialBinding::class.java, this)
    private val viewModel: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each raw resource id is one slide; the list order is the page order, and the list size
        // sets how many dots appear.
        val tutorialImages = arrayListOf(
            R.raw.tutorial_1,
            R.raw.tutorial_2,
            R.raw.tutorial_3,
            R.raw.tutorial_4,
        )
        val adapter = TutorialPagerAdapter(
            TutorialItemFactory(
                imageBinder = ImageBinder(imageLoader),
                titleCreator = TutorialTitleCreator,
                bodyCreator = TutorialBodyCreator,
                slideFactory = IntegerItemPredicate()
            ),
        )
        // With four slides, a limit of 3 keeps every other slide in range of the current page, so
        // none is torn down and rebound while swiping.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = adapter
        // The parallax shift is 20% of the display width, rounded; a 1080 px wide display gives
        // 216 px. The width comes from the resource display metrics, which are available even
        // before the view is attached to a window.
        binding.viewPager.setPageTransformer(
            ParallaxPageTransformer((resources.displayMetrics.widthPixels * 0.2).roundToInt())
        )

        adapter.items = tutorialImages

        // Attached only after the adapter is set, because the mediator needs the pager's adapter
        // to create one tab per slide.
        TabLayoutMediator(
            binding.dotIndicator,
            binding.viewPager,
            TutorialTabConfigurator(),
        ).attach()

        // The view model is shared with the host activity, so closing the tutorial is handled
        // outside this fragment.
        binding.skipButton.setThrottledClickListener {
            viewModel.onTutorialClosed()
        }
    }
}
