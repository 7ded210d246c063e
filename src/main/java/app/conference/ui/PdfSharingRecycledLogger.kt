package app.conference.ui

import app.screen.UiState
import util.ComparatorUtils
import com.brilaro.student.databinding.FragmentLivePdfSharingBinding
import app.collections.CrashlyticsLogger
import adapters.DelegateBindingBuilder

/**
 * Logs only, holding no view state, so recycling releases nothing here; the description goes to
 * debug logs for tracing recycled PDF views.
 */
class PdfSharingRecycledLogger(
    private val binding: DelegateBindingBuilder<UiState.UiInstructorPDF, FragmentLivePdfSharingBinding>
) : Function0<Unit> {
    override operator fun invoke() {
        CrashlyticsLogger.logDebug { "onViewRecycled ${ComparatorUtils.describe(binding.binding)}" }
    }
}
