/*
 * Binds one VeldaTro item, either a CHOICE option list or a WORD_CLOUD text answer, into a
 * prebuilt fragment layout and records a viewed engagement for it. setupViews must run before
 * bind, because it attaches the options and results adapters and installs the text watcher that
 * keeps the submit button and hint in step with the typed text. bind then shows the lock, title,
 * optional picture, the branch for the item's type and a results strip of non-zero counts. bind
 * and the watcher share wordInput.tag, which holds the last submitted word-cloud answer and
 * separates a sent answer from a new edit.
 */
package app.ui.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.background2.PictureClickHandler
import app.conference.ui.parentLayoutInflater
import app.conference.ui.PollOptionDelegateInit
import app.conference.ui.VeldaTroDiffCallback
import app.conference.ui.VeldaTroOption
import app.conference.ui.VeldaTroOptionInflater
import app.conference.ui.VideoTypeFilter
import app.conference.ui.ViewModelAdapterDelegate
import app.media.ColorPalette
import app.poll2.VeldaTroType.CHOICE
import app.poll2.VeldaTroType.WORD_CLOUD
import app.poll2.VeldaTroUiData
import app.ui.animation.ResultItem
import app.ui.animation.ResultsAdapter
import app.ui.controls.ControlClickListener
import app.ui.decoration.SpacingItemDecoration
import app.ui.util.setEnabledWithAlpha
import app.ui.util.setThrottledClickListener
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.brilaro.student.databinding.FragmentVeldaTroBinding
import com.brilaro.students.R
import engagement.EngagementSender
import engagement2.Engagement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.delegate.binding.ViewTypeDelegate

class VeldaTroHolder(
    @JvmField val context: Context,
    val binding: FragmentVeldaTroBinding,
    val requestManager: RequestManager,
    private val engagementTrackUseCase: EngagementSender,
    val answerVeldaTro: (identifier: String, answer: String) -> Unit
) {

    /**
     * Main-thread scope in which bind launches the engagement send, so binding does not wait for
     * it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /** The picture loader, as the recycle hook names it. */
    val glide: RequestManager
        get() = requestManager

    /**
     * Gives the letter and colour for each index. Both the results adapter and the result mapping
     * in bind use it.
     */
    private val optionStyler = ColorPalette(context, 1)

    /**
     * Option rows get answerVeldaTro through PollOptionDelegateInit, so a picked option reaches
     * that callback.
     */
    private val optionsAdapter = ViewModelAdapterDelegate(
        VeldaTroDiffCallback(),
        ViewTypeDelegate(
            VeldaTroOptionInflater,
            VideoTypeFilter(3),
            PollOptionDelegateInit(answerVeldaTro),
            parentLayoutInflater
        ),
    )
    private val resultsAdapter = ResultsAdapter(optionStyler)

    /**
     * Each call sets visibility, texts, tags and listeners again for the new data, so a reused
     * holder shows nothing from the earlier item.
     */
    fun bind(holderData: VeldaTroUiData) {

        scope.launch {
            // The key is "quick-" plus the uid; for example, uid p7 gives quick-p7, so every bind
            // of the same item passes the same key.
            engagementTrackUseCase.dispatchOnce(
                "quick-${holderData.data.uid}",
                Engagement.Event.Rest(
                    "poll",
                    "viewed",
                    mapOf(
                        "pollId" to holderData.data.uid,
                        "pollType" to if (holderData.data.type == CHOICE) {
                            // CHOICE with multiple gives multiple-choice-quiz, CHOICE without it
                            // gives single-choice-quiz, and any other type gives word-cloud-quiz.
                            if (holderData.data.multiple) "multiple-choice-quiz" else "single-choice-quiz"
                        } else "word-cloud-quiz",
                        "isVeldaTro" to true
                    )
                )
            )
        }

        val veldaTroUiData = holderData.data
        val veldaTroLocked = holderData.locked

        binding.locked.isVisible = veldaTroLocked
        // Newlines become spaces, so "A\nB" shows as "A B".
        binding.title.text = veldaTroUiData.title.replace("\n", " ")
        binding.root.tag = holderData

        binding.messageEdit.setEnabledWithAlpha(!veldaTroLocked)
        // Submit starts enabled only for non-blank text on an unlocked item; trim makes "  " count
        // as blank. The WORD_CLOUD branch below sets it again.
        binding.submitButton.setEnabledWithAlpha(!binding.messageEdit.text?.trim().isNullOrEmpty() && !veldaTroLocked)

        // Each bind replaces the editor-action listener, so only the latest holder data's listener
        // stays attached.
        binding.messageEdit.setOnEditorActionListener(EditorDoneActionListener(this))

        binding.picture.let { pictureImg ->
            val pictureUrl = veldaTroUiData.pictureUrl
            // A null URL and an empty URL both hide the picture.
            if (!pictureUrl.isNullOrEmpty()) {
                pictureImg.isVisible = true
                bindPicture(this, holderData)
                pictureImg.setThrottledClickListener(PictureClickHandler(3, this, holderData))
            } else {
                pictureImg.isGone = true
            }
        }

        when (veldaTroUiData.type) {
            CHOICE -> {
                // Each option carries its index. The selected and right flags look for that index
                // as a string; for example, answers ["0","2"] mark options 0 and 2 as selected.
                // Options are enabled only when the item is unlocked.
                val mappedAnswerOptions = veldaTroUiData.answerOptions.mapIndexed { index, option ->
                    VeldaTroOption(
                        veldaTroUiData.id,
                        index,
                        option,
                        !veldaTroLocked,
                        holderData.answers.contains(index.toString()),
                        holderData.rightAnswers.contains(index.toString())
                    )
                }

                optionsAdapter.setItems(mappedAnswerOptions)
                binding.options.isVisible = true
                binding.wordInput.isGone = true
            }
            WORD_CLOUD -> {
                val emptyList = emptyList<VeldaTroOption>()
                // Clears the option rows, so a holder reused from a CHOICE item shows none.
                optionsAdapter.setItems(emptyList)
                binding.options.isGone = true
                binding.wordInput.isVisible = true

                with(holderData) {
                    // Submitted words are joined with ';', so ["cat","dog"] gives "cat;dog".
                    val answerText = answers.joinToString(";")

                    // The field is overwritten only when the submitted answer differs from the one
                    // stored at the last bind, so unsent typing survives rebinds that carry the
                    // same answers. setText fires the watcher while the tag still holds the old
                    // value.
                    if (binding.wordInput.tag != answerText) {
                        binding.messageEdit.setText(answerText)
                    }
                    // The tag now records the submitted text that the watcher compares against.
                    binding.wordInput.tag = answerText

                    if (binding.messageEdit.text != binding.wordInput.tag) {
                        // A non-empty earlier answer labels the button re-submit; with no earlier
                        // answer it reads submit.
                        if (!binding.wordInput.tag?.toString().isNullOrEmpty()) {
                            binding.submitButton.setText(R.string.re_submit)
                        } else {
                            binding.submitButton.setText(R.string.submit)
                        }
                    } else {
                        binding.submitButton.setText(R.string.submit)
                    }

                    // When the field equals a non-empty submitted answer, the item shows as sent:
                    // submit is disabled and the hint gets a check icon and coding_green. In every
                    // other case the hint shows the info icon in foreground_3.
                    if (answerText.isNotEmpty() && binding.messageEdit.text?.toString() == answerText) {
                        binding.submitButton.setEnabledWithAlpha(false)
                        binding.hintIcon.setImageResource(R.drawable.ic_check)
                        binding.hintText.setText(R.string.answer_submitted)
                        binding.hintIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.coding_green)
                        binding.hintText.setTextColor(ContextCompat.getColor(context, R.color.coding_green))
                    } else {
                        // Unlike the earlier check, this one does not trim, so any non-empty text
                        // on an unlocked item enables submit.
                        binding.submitButton.setEnabledWithAlpha(!binding.messageEdit.text.isNullOrEmpty() && !veldaTroLocked)
                        binding.hintIcon.setImageResource(R.drawable.ic_info_circle)
                        binding.hintText.setText(R.string.use_to_multiple)
                        binding.hintIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.foreground_3)
                        binding.hintText.setTextColor(ContextCompat.getColor(context, R.color.foreground_3))
                    }
                    // The submit click is throttled and passes this holder and the current data to
                    // ControlClickListener.
                    binding.submitButton.setThrottledClickListener(ControlClickListener(3, this@VeldaTroHolder, holderData))
                }


            }
        }

        // The strip is shown whenever results is non-null, even if every count is zero and the
        // mapped list ends up empty.
        if (holderData.results != null) {
            binding.results.isVisible = true
        } else {
            binding.results.isGone = true
        }

        with(holderData) {
            // Each result pairs a key with a count string. Counts that don't parse become 0, and
            // rows whose count is not above 0 are dropped.
            val mappedResults = results?.mapIndexedNotNull { index, result ->
                val count = result.second.toIntOrNull() ?: 0
                val label = if (veldaTroUiData.type == CHOICE) {
                    // For CHOICE the key must be an integer string, since toInt throws otherwise.
                    // For example, key "1" takes letterAt(1) and colorAt(1).
                    optionStyler.letterAt(result.first.toInt())
                } else {
                    result.first
                }

                val color = if (veldaTroUiData.type == CHOICE) {
                    optionStyler.colorAt(result.first.toInt())
                } else {
                    // Word-cloud colours follow the position in results, and that position still
                    // counts dropped rows. The word itself is the label.
                    optionStyler.colorAt(index)
                }

                if (count > 0) ResultItem(label, result.second, color) else null
            } ?: emptyList()
            // Null results map to an empty list, which clears any earlier rows.
            resultsAdapter.setItems(mappedResults)
        }
    }

    /**
     * Call once per holder before bind; each call adds another item decoration and another text
     * watcher.
     */
    fun setupViews() {
        binding.options.run {
            adapter = optionsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val margin = resources.getDimensionPixelSize(R.dimen.classes_recycler_view_margin)
            addItemDecoration(SpacingItemDecoration(0, margin))
        }
        binding.results.run {
            adapter = resultsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val margin = context.resources.getDimensionPixelSize(R.dimen.poll_result_margin)
            addItemDecoration(SpacingItemDecoration(margin, margin))
        }
        // Clearing the tag makes the first WORD_CLOUD bind always write its answer text into the
        // field, since null differs from any string.
        binding.wordInput.tag = null
        binding.messageEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The word input and submit both follow whether the trimmed text is non-blank.
                binding.wordInput.setEnabledWithAlpha(!binding.messageEdit.text?.trim().isNullOrEmpty())
                binding.submitButton.setEnabledWithAlpha(!binding.messageEdit.text?.trim().isNullOrEmpty())

                // Empty text, or text that differs from the last submitted answer, counts as a new
                // edit. Text equal to the answer shows the sent state; for example, tag "cat;dog"
                // with field "cat;dog" disables submit.
                if (binding.messageEdit.text.isNullOrEmpty() ||
                    binding.messageEdit.text?.toString() != binding.wordInput.tag
                ) {
                    binding.hintIcon.setImageResource(R.drawable.ic_info_circle)
                    binding.hintText.setText(R.string.use_to_multiple)
                    binding.hintIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.foreground_3)
                    binding.hintText.setTextColor(ContextCompat.getColor(context, R.color.foreground_3))
                    if (binding.messageEdit.text != binding.wordInput.tag) {
                        if (!binding.wordInput.tag?.toString().isNullOrEmpty()) {
                            binding.submitButton.setText(R.string.re_submit)
                        } else {
                            binding.submitButton.setText(R.string.submit)
                        }
                    } else {
                        binding.submitButton.setText(R.string.submit)
                    }
                } else {
                    binding.submitButton.setEnabledWithAlpha(false)
                    binding.hintIcon.setImageResource(R.drawable.ic_check)
                    binding.hintText.setText(R.string.answer_submitted)
                    binding.hintIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.coding_green)
                    binding.hintText.setTextColor(ContextCompat.getColor(context, R.color.coding_green))
                    // Only this sent-state branch sets the hint holder's alpha.
                    binding.hintHolder.alpha = 1f
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * The image view's tag chooses the layout. A null tag gives a fixed square of
     * quck_poll_image_size with center crop. Any other tag gives width 0, which ConstraintLayout
     * treats as match constraints, with wrapped height and fit center.
     */
    private fun bindPicture(holder: VeldaTroHolder, holderData: VeldaTroUiData) {
        val imageView = holder.binding.picture
        val lps = imageView.layoutParams as ConstraintLayout.LayoutParams

        if (imageView.tag == null) {
            lps.run {
                height = holder.context.resources.getDimensionPixelSize(R.dimen.quck_poll_image_size)
                width = holder.context.resources.getDimensionPixelSize(R.dimen.quck_poll_image_size)
            }
            imageView.layoutParams = lps
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            lps.run {
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                width = 0
            }
            imageView.layoutParams = lps
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // Glide loads the URL with a cross-fade; into replaces any earlier request on this image
        // view.
        val withCrossFade = holder.requestManager.asDrawable().load(holderData.data.pictureUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
        withCrossFade.into(imageView)
    }
}
