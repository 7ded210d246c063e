/*
 * When a PDF-sharing item's view is detached from the window, logs its binding, then has the
 * owning holder close its renderer and clear its bitmaps, in that order.
 */
package app.conference.ui

import app.log.Logger2
import app.screen.UiState
import app.log.describe
import com.brilaro.student.databinding.FragmentLivePdfSharingBinding
import adapters.DelegateBindingBuilder

class ViewDetachedHandler(
    private val owner: PdfSharingHolder,
    private val binding: DelegateBindingBuilder<UiState.UiInstructorPDF, FragmentLivePdfSharingBinding>
) : Function0<Unit> {
    override operator fun invoke() {
        Logger2.d { "onViewDetachedFromWindow ${describe(binding.binding)}" }
        with(owner) {
            closeRenderer()
            clearBitmaps()
        }
    }
}
