package app.conference.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.brilaro.student.databinding.FragmentLivePdfSharingBinding

/** The PDF holder's name for the binding's root. */
val FragmentLivePdfSharingBinding.rootLayout: ConstraintLayout get() = rootView
