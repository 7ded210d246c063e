package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentVideoClipBinding
import com.brilaro.students.R

class VideoClipInflater : (LayoutInflater, ViewGroup) -> FragmentVideoClipBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FragmentVideoClipBinding {
        // Inflated with attachToRoot false; the list attaches the row itself.
        val binding = FragmentVideoClipBinding.bind(
            inflater.inflate(R.layout.fragment_video_clip, parent, false)
        )
        // The binding is logged only at level 2 or lower, and is returned either way.
        if (qm.h0_2.b <= 2) {
            val logger = qm.h0_2.f()
            val message = qm.h0_2.d(logger.b, "onViewInflated " + b1.e_2.d(binding))
            if (message != null) {
                tb.c_2.c(logger.a, message)
            }
        }
        return binding
    }
}
