/*
 * Sets up the view holder for an instructor PDF item. It builds one PdfSharingHolder per view,
 * then registers attach, bind, recycle and detach callbacks that share that holder.
 */
package app.conference.ui

import app.log.Logger2
import app.ui.animation.PollListener
import app.util.dump
import com.brilaro.student.databinding.FragmentLivePdfSharingBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.screen.UiState

class LivePdfSharingDelegate(
    private val listener: PollListener,
    private val onDismiss: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<UiState.UiInstructorPDF, FragmentLivePdfSharingBinding>) -> Unit {
    override fun invoke(builder: AdapterDelegateViewBindingViewHolder<UiState.UiInstructorPDF, FragmentLivePdfSharingBinding>) {
        val binding = builder.binding
        // The holder is created once at view init, so binding and every lifecycle callback work on
        // the same instance across rebinds.
        val holder = PdfSharingHolder(binding, listener, onDismiss)
        Logger2.v { "onViewInit ${binding.dump()}" }

        // The attach, bind and detach steps all receive the same holder and builder, so state set
        // in one is seen by the others.
        builder.onViewAttachedToWindow(PdfSharingAttachAction(holder, builder))
        builder.bind(PdfSharingBinder(holder, builder))
        builder.onViewRecycled(PdfSharingRecycledLogger(builder))
        builder.onViewDetachedFromWindow(ViewDetachedHandler(holder, builder))
    }
}
