/*
 * Inflates the live PDF sharing layout for a parent and wraps it in its generated view binding.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentLivePdfSharingBinding
import com.brilaro.students.R

object LivePdfSharingInflater : Function2<LayoutInflater, ViewGroup, FragmentLivePdfSharingBinding> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): FragmentLivePdfSharingBinding {
        // Passing false leaves the inflated view detached; parent only supplies layout parameters.
        return FragmentLivePdfSharingBinding.bind(layoutInflater.inflate(R.layout.fragment_live_pdf_sharing, parent, false))
    }
}
