/*
 * Shows a titled list of Parcelable options. newInstance packs the title and items into the
 * fragment arguments, and the lazy fields read them back on first use. onViewCreated builds a
 * ListDelegationAdapter whose single ViewBindingDelegate combines RecordingBindingInflater,
 * OptionItemPredicate and a PlaybackAdapterDelegate holding an OptionsResultHandler for this
 * fragment, then attaches it to a vertical RecyclerView.
 */
package com.brilaro.student.screens.playback

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.debugui.FragmentViewBindingDelegate
import app.listeners.MultiClickListener
import app.playback.ui.OptionItemPredicate
import app.playback.ui.OptionsResultHandler
import app.playback.ui.PlaybackAdapterDelegate
import app.playback.ui.RecordingBindingInflater
import app.playback.ui.ViewGroupInflater
import app.ui.util.ViewUtils
import com.brilaro.student.databinding.FragmentPlaybackOptionsBinding
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.playback.ui.OptionItem
import app.ui.delegate.dsl.ViewBindingDelegate
import com.brilaro.student.databinding.ViewRecordingBinding

class OptionsFragment<T : Parcelable>: Fragment(R.layout.fragment_playback_options) {

    private val binding: FragmentPlaybackOptionsBinding by FragmentViewBindingDelegate(FragmentPlaybackOptionsBinding::class.java, this)

    /**
     * Requires creation through newInstance: a missing title argument throws on first access, and
     * being lazy it is only read once arguments are in place.
     */
    private val title: String by lazy {
        requireArguments().getString(EXTRA_ARG_TITLE)!!
    }

    /**
     * Same precondition as title: a missing items argument fails on first access.
     */
    private val items: ArrayList<T> by lazy {
        requireArguments().getParcelableArrayList<T>(EXTRA_ARG_ITEMS)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // The this@OptionsFragment qualifier is needed because inside binding.apply a plain
            // title refers to the binding's title view.
            this.title.setText(this@OptionsFragment.title)
            val items = ViewBindingDelegate<OptionItem<Parcelable>, Parcelable, ViewRecordingBinding>(RecordingBindingInflater, OptionItemPredicate, PlaybackAdapterDelegate(OptionsResultHandler(this@OptionsFragment)),
                ViewGroupInflater
            )
            val adapter = ListDelegationAdapter(items)
            // The root view gets a throttled MultiClickListener bound to this fragment with the
            // count 3.
            ViewUtils.setThrottledClickListener(this.root, MultiClickListener(this@OptionsFragment, 3))
            adapter.items = this@OptionsFragment.items
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = adapter
        }
    }

    companion object {

        private const val EXTRA_ARG_TITLE = "extra:title"
        private const val EXTRA_ARG_ITEMS = "extra:items"

        fun <T : Parcelable> newInstance(title: String, items: ArrayList<T>) = OptionsFragment<T>().apply {
            arguments = bundleOf(EXTRA_ARG_TITLE to title, EXTRA_ARG_ITEMS to items)
        }

    }
}
