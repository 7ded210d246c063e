/*
 * Runs when a PDF page holder is attached. It adds the holder's answer listener to the poll view,
 * registers the page adapter for layout changes of the PDF image and points the poll view at its
 * result list, then writes a verbose trace.
 */
package app.conference.ui

import app.log.Logger2
import app.screen.UiState
import app.log.describe
import com.brilaro.student.databinding.FragmentLivePdfSharingBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

public class PdfSharingAttachAction(
  private val holder: PdfPageViewHolder,
  private val delegate: AdapterDelegateViewBindingViewHolder<UiState.UiInstructorPDF, FragmentLivePdfSharingBinding>
) : () -> Unit {
  override fun invoke() {
    val binding = holder.binding
    binding.pollView.listeners.add(holder.answerListener)
    binding.pdfImage.addOnLayoutChangeListener(holder.pdfPageAdapter)
    binding.pollView.setResultRecycler(binding.bottomResult)
    // The log message is built only when the logger level allows verbose output, and nothing is
    // logged if formatting returns null.
    if (Logger2.level <= 2) {
      val callerInfo = Logger2.target()
      val logFile = Logger2.logFile
      val message = Logger2.format(
        callerInfo.method,
        "onViewAttachedToWindow " + describe(delegate.binding)
      )
      if (message != null) {
        Logger2.v(callerInfo.tag, message)
      }
    }
  }
}
