/*
 * Inflates view_recording into the parent without attaching it and returns the generated
 * ViewRecordingBinding for that view.
 */
package app.playback.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewRecordingBinding
import com.brilaro.students.R

object RecordingBindingInflater : (LayoutInflater, ViewGroup) -> ViewRecordingBinding {
	override fun invoke(p1: LayoutInflater, p2: ViewGroup): ViewRecordingBinding {
		return ViewRecordingBinding.bind(p1.inflate(R.layout.view_recording, p2, false))
	}
}
