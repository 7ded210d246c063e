/*
 * Inflates the recording status layout as its single child and exposes its binding. It also holds
 * a main-thread coroutine scope and a job slot for callers to use.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brilaro.student.databinding.ViewRecordingStatusBinding
import com.brilaro.students.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class RecordingStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {


    var job: Job? = null
    val scope = CoroutineScope(Dispatchers.Main)
    internal val binding: ViewRecordingStatusBinding

    init {
        // Inflated unattached and then added, so the binding is bound to the inflated child view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_recording_status, this, false)
        addView(
            view
        )
        binding = ViewRecordingStatusBinding.bind(view)
    }
}
