/*
 * Inflates the playback history layout without attaching it to the parent, which only supplies
 * layout parameters, and wraps the view in its generated binding.
 */
package app.playback.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentPlaybackHistoryBinding
import com.brilaro.students.R

object PlaybackHistoryInflater : (LayoutInflater, ViewGroup) -> FragmentPlaybackHistoryBinding {
	override fun invoke(p1: LayoutInflater, p2: ViewGroup): FragmentPlaybackHistoryBinding {
		return FragmentPlaybackHistoryBinding.bind(p1.inflate(R.layout.fragment_playback_history, p2, false))
	}
}
