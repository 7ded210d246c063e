package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewAudienceModeBinding
import com.brilaro.students.R

/**
 * ViewBinding factory for the audience mode view (view_audience_mode.xml).
 */
val AudienceModeBindingFactory: (LayoutInflater, ViewGroup) -> ViewAudienceModeBinding =
    { inflater, parent ->
        ViewAudienceModeBinding.bind(inflater.inflate(R.layout.view_audience_mode, parent, false))
    }
