/*
 * Binds one instructor PDF item to the live sharing view. It chooses which status view to show
 * from the item's outcome, renders the current PDF page into a bitmap when one is loaded, and
 * updates the poll, whiteboard and tips views. The owner holder keeps the PdfRenderer and bitmaps
 * across binds, and every outcome except Loaded calls closeRenderer on it. A whiteboard, when
 * present, hides the poll, and that choice decides which tip view is active.
 */
package app.conference.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import app.obmerio.ObmeRioOutcome
import app.log.Logger2
import app.screen.UiState
import app.ui.controls.PageSwitchClickListener
import app.ui.util.setThrottledClickListener
import app.log.describe
import app.util.ErrorMessages
import com.brilaro.student.databinding.FragmentLivePdfSharingBinding
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class PdfSharingBinder(
    private val owner: PdfSharingHolder,
    private val pdfBinding: AdapterDelegateViewBindingViewHolder<UiState.UiInstructorPDF, FragmentLivePdfSharingBinding>
) :
    (List<Any?>) -> Unit {
    override fun invoke(p: List<Any?>) {
        Logger2.v { "bind ${describe(pdfBinding.binding)}" }

        var poll = pdfBinding.item.poll
        if (pdfBinding.item.whiteboard != null) {
            // The whiteboard takes precedence over the poll.
            poll = null
        }
        val pdfOutcome = pdfBinding.item.outcome
        val prevNextButtonsVisible = pdfBinding.item.pageButtonsVisible
        // Page controls show only when there is neither a whiteboard nor a poll; poll is already
        // null whenever a whiteboard exists.
        val showNoMaterialShared = pdfBinding.item.whiteboard == null && poll == null
        val fullscreen = pdfBinding.item.fullscreen
        val binding = owner.binding

        // Each of the four outcome types shows exactly one of these four views, and a null outcome
        // hides all of them.
        binding.progressHolder.progress.visibility =
            if (pdfOutcome is ObmeRioOutcome.Opened) View.VISIBLE else View.GONE
        binding.pdfImage.visibility =
            if (pdfOutcome is ObmeRioOutcome.Loaded) View.VISIBLE else View.GONE
        binding.errorTextView.visibility =
            if (pdfOutcome is ObmeRioOutcome.Failed) View.VISIBLE else View.GONE
        binding.videoOffScreen.visibility =
            if (pdfOutcome is ObmeRioOutcome.Updated) View.VISIBLE else View.GONE

        binding.pagesControl.visibility =
            if (showNoMaterialShared) View.VISIBLE else View.GONE
        binding.prev.visibility = if (prevNextButtonsVisible) View.VISIBLE else View.GONE
        binding.next.visibility = if (prevNextButtonsVisible) View.VISIBLE else View.GONE

        binding.materialControls.visibility = View.GONE
        binding.videoCardHolder.visibility = View.VISIBLE

        if (fullscreen) {
            binding.maximize.setImageResource(R.drawable.ic_minimize)
        } else {
            binding.maximize.setImageResource(R.drawable.ic_maximize)
        }

        when (pdfOutcome) {
            is ObmeRioOutcome.Opened -> {
                owner.closeRenderer()
            }

            is ObmeRioOutcome.Loaded -> kotlin.runCatching {
                // Inside runCatching, any exception from opening or rendering quietly ends this
                // branch, and its result is discarded. The renderer is kept on the owner and
                // reused on later binds, and the file is opened only when owner.pdfRenderer is
                // null.
                val pdfRenderer = owner.pdfRenderer ?: PdfRenderer(
                    ParcelFileDescriptor.open(pdfOutcome.file, ParcelFileDescriptor.MODE_READ_ONLY)
                )
                owner.pdfRenderer = pdfRenderer
                val page = pdfOutcome.page
                // Outcome pages count from 1 while PdfRenderer indexes from 0, so page 3 opens
                // index 2.
                val renderPage = pdfRenderer.openPage(page - 1)

                owner.answerListener.reset()

                binding.pagesValue.text =
                    binding.rootLayout.context.resources.getString(
                        R.string.page_n_of_k,
                        page,
                        pdfRenderer.pageCount
                    )
                // On page 1 of 5, prev is disabled and next is enabled; on page 5 of 5, only prev
                // is enabled.
                binding.prev.isEnabled = page > 1
                binding.next.isEnabled = page < pdfRenderer.pageCount
                binding.close.setThrottledClickListener(
                    PdfCloseClickListener(
                        owner,
                        2
                    )
                )
                binding.prev.setThrottledClickListener(
                    PdfPrevPageClickListener(
                        1,
                        owner,
                        pdfOutcome
                    )
                )
                binding.maximize.setThrottledClickListener(
                    PdfMaximizeClickListener(
                        owner,
                        1
                    )
                )
                binding.next.setThrottledClickListener(
                    PageSwitchClickListener(1, owner, pdfOutcome)
                )
                // The bitmap matches the page's size in PDF points and is filled white first,
                // because rendering draws only the page content onto it.
                val bmp: Bitmap = Bitmap.createBitmap(
                    renderPage.width,
                    renderPage.height,
                    Bitmap.Config.ARGB_8888
                ).apply {
                    Canvas(this).drawColor(Color.WHITE)
                }
                renderPage.render(
                    bmp,
                    null,
                    null,
                    PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                )
                // Runs before the new bitmap is set; the new bitmap joins owner.bitmaps only at
                // the end of this branch.
                owner.clearBitmaps()
                binding.pdfImage.setImageBitmap(bmp)
                // showBitmap runs at once only when the image view has a finished layout with none
                // pending. Otherwise a layout change listener hands the bitmap to it later.
                if (binding.pdfImage.isLaidOut && !binding.pdfImage.isLayoutRequested) {
                    owner.showBitmap(bmp)
                } else {
                    binding.pdfImage.addOnLayoutChangeListener(
                        PdfPageLayoutListener(
                            owner,
                            bmp
                        )
                    )
                }
                // PdfRenderer allows only one open page at a time, so the page is closed before
                // any later bind opens another.
                renderPage.close()
                owner.bitmaps.add(bmp)
            }

            is ObmeRioOutcome.Failed -> {
                owner.closeRenderer()
                // The failure cause is turned into message text using the view's context.
                binding.errorTextView.text =
                    ErrorMessages.from(binding.rootLayout.context, pdfOutcome.cause).text()
            }

            is ObmeRioOutcome.Updated -> {
                // Overrides the card and page control visibility set above for this case. It also
                // swaps the off screen's icon, texts and button for the file sharing variants.
                binding.videoCardHolder.visibility = View.INVISIBLE
                binding.pagesControl.visibility = View.GONE
                binding.materialControls.visibility = View.GONE
                binding.videoOffScreen.visibility = View.VISIBLE
                binding.videoOffIcon.setImageResource(R.drawable.ic_document_text)
                binding.videoOffLabel.setText(R.string.file_sharing_off)
                binding.videoOffText.setText(R.string.file_sharing_off_text)
                binding.videoOffActionsButton.setText(R.string.enabled_file_sharing)
                binding.videoOffActionsButton.setThrottledClickListener(
                    PdfEnableSharingClickListener(owner, 2)
                )
                owner.closeRenderer()
            }

            null -> {
                owner.closeRenderer()
            }
        }

        // updatePoll is called even with a null poll, and the view is then hidden.
        binding.pollView.updatePoll(poll, owner.pollSize)
        binding.pollView.visibility = if (poll != null) View.VISIBLE else View.GONE

        val whiteboard = pdfBinding.item.whiteboard
        val whiteboardBinding = pdfBinding.binding
        // The whiteboard views are updated over the PDF image on every bind, including when there
        // is no whiteboard.
        updateWhiteboard(
            binding.pdfImage,
            whiteboard,
            whiteboardBinding.whiteboard,
            whiteboardBinding.whiteboardBackground,
            whiteboardBinding.whiteboardControls,
            null
        )

        with(whiteboardBinding) {
            // Exactly one tip is active: with neither present it is the general tip, with a
            // whiteboard the annotation tip, and with a poll alone the poll tip.
            tipsView.setActive(pdfBinding.item.whiteboard == null && poll == null)
            tipsAnnotationView.setActive(pdfBinding.item.whiteboard != null && poll == null)
            tipsPollView.setActive(pdfBinding.item.whiteboard == null && poll != null)
        }
    }
}
