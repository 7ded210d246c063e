/*
 * Logs a debug line with the PDF-sharing item's binding description, tagged onViewRecycled; it
 * only logs and releases nothing.
 */
package app.conference.ui

import app.screen.UiState
import app.log.describe
import com.brilaro.student.databinding.FragmentLivePdfSharingBinding
import app.log.Logger2
import adapters.DelegateBindingBuilder

class PdfSharingRecycledLogger(
    private val binding: DelegateBindingBuilder<UiState.UiInstructorPDF, FragmentLivePdfSharingBinding>
) : Function0<Unit> {
    override operator fun invoke() {
        Logger2.d { "onViewRecycled ${describe(binding.binding)}" }
    }
}
