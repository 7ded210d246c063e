/*
 * Inflates the clip module layout and wraps it in its generated view binding for the adapter
 * delegate.
 */
package app.playback.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentPlaybackPageModuleClipBinding
import com.brilaro.students.R

object ClipBindingInflater : (LayoutInflater, ViewGroup) -> FragmentPlaybackPageModuleClipBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): FragmentPlaybackPageModuleClipBinding {
        // Passing false leaves adding the view to the RecyclerView; the parent only supplies
        // layout params.
        return FragmentPlaybackPageModuleClipBinding.bind(layoutInflater.inflate(R.layout.fragment_playback_page_module_clip, parent, false))
    }

}
