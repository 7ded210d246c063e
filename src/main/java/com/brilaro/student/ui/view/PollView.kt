/*
 * Shows a poll over content that can be resized, as a custom view group. updatePoll and
 * refreshOptions choose a layout by poll type, inflate or reuse option bindings, place them from
 * OptionLayoutCalculator slots and fill a result list. The poll, the option bindings and the size
 * snapshots are shared state guarded by updateLock, and every layout pass runs inside it. Answers
 * come back through click listeners and the text watcher, are stored per poll uid and passed to
 * listeners, and then the options are redrawn. While the view is attached, a coroutine checks once
 * a second whether the content size has drifted from the last snapshot and, if so, lays the
 * options out again.
 */
package com.brilaro.student.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.brilaro.student.databinding.ViewPollOptionOvalButtonBinding
import com.brilaro.student.databinding.ViewPollOptionSquareButtonBinding
import com.brilaro.student.databinding.ViewPollOptionTextFiledBinding
import com.brilaro.students.R
import engagement.EngagementSender
import engagement2.Engagement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.log.Logger2
import optionlayout.OptionLayoutCalculator
import optionlayout.OptionLayoutCalculator.PollOptionMultipleMode
import optionlayout.OptionLayoutCalculator.PollOptionMultipleMode.SquareOptionEntry
import optionlayout.OptionLayoutCalculator.PollOptionSingleMode
import app.media.ColorPalette
import app.poll2.Poll
import app.poll2.Poll.PollResult
import app.poll2.PollAnswer
import app.poll2.PollType
import app.ui.animation.FixedContentSize
import app.ui.animation.MultipleChoiceClickListener
import app.ui.animation.PollActionClickListener
import app.ui.animation.PollListener
import app.ui.animation.PollViewBase
import app.ui.animation.ResultAdapter
import app.ui.animation.ResultRow
import app.ui.animation.SingleChoiceClickListener
import app.ui.animation.ViewDimensions
import app.ui.animation.WeakViewSize
import spacing.SpacingDecoration
import app.ui.util.setEnabledWithAlpha
import app.ui.util.setLayoutEnabledWithAlpha
import app.ui.util.setLayoutSize
import app.ui.util.setThrottledClickListener
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class PollView constructor(
    context: Context,
    attrs: AttributeSet?,
) : PollViewBase(context, attrs) {

    /**
     * Handle to the size-polling loop started in onAttachedToWindow; it is cancelled on detach so
     * a detached view stops laying itself out.
     */
    private var pollJob: Job? = null

    /**
     * The poll now shown. It is written only at the end of updatePoll, so the layout helpers can
     * compare the incoming poll against it to decide whether existing bindings can be reused.
     */
    private var poll: Poll? = null
    /**
     * Bindings of the option children now added to this view. removeOptionViews removes exactly
     * these, so every inflated child has to be recorded here to be removable later.
     */
    private var optionViews: List<ViewBinding> = listOf()

    val listeners = mutableSetOf<PollListener>()

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Supplies the letter and colour for an index. Option views and result rows both use
     * colorAt(i), so option i and result row i share a colour.
     */
    private val layoutHelper = ColorPalette(context, 1)
    /**
     * Slot calculator built from three pixel dimensions, the last being the submit button's margin
     * plus its width. positionTextField reads qrIndent and textFieldHeight back from it.
     */
    private val optionLayout = OptionLayoutCalculator(
        layoutHelper,
        resources.getDimensionPixelSize(R.dimen.poll_qr_indent),
        resources.getDimensionPixelSize(R.dimen.poll_text_field_height),
        resources.getDimensionPixelSize(R.dimen.text_field_submit_margin) +
            resources.getDimensionPixelSize(
                R.dimen.text_field_submit_width
            ),
    )
    /**
     * Optional list for result rows, attached through setResultRecycler. Until then it is null and
     * updatePoll only updates the adapter.
     */
    private var resultRecycler: RecyclerView? = null
    private val resultAdapter = ResultAdapter(layoutHelper)

    init {
        // Children may draw outside this view's bounds, so options placed at an edge are not cut
        // off.
        clipChildren = false
    }

    /**
     * Answers given in this view, keyed by poll uid. They decide selection and text correctness
     * whenever the poll itself carries no answer.
     */
    private val pollAnswers = mutableMapOf<String, PollAnswer>()

    /**
     * Must be set before a non-null poll reaches updatePoll. It is read inside a launched
     * coroutine, so the try/catch in updatePoll does not catch a failure here.
     */
    lateinit var engagementTrackUseCase: EngagementSender
    /**
     * Main-thread scope for the size loop and for engagement events. On detach only pollJob is
     * cancelled, not the scope.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Serializes poll updates and option re-layouts.
     */
    private val updateLock = ReentrantLock()

    /**
     * Attaches the shared adapter and a spacing decoration using the poll_result_margin value both
     * ways.
     */
    fun setResultRecycler(view: RecyclerView) {
        view.adapter = resultAdapter
        val defaultMargin = view.resources.getDimensionPixelSize(R.dimen.poll_result_margin)
        val decoration = SpacingDecoration(defaultMargin, defaultMargin)
        view.removeItemDecoration(decoration)
        view.addItemDecoration(decoration)
        val items = resultAdapter.items
        // Visibility follows the adapter's current rows, so a list attached after a poll with
        // results appears at once.
        view.visibility =
            if (items == null || items.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        resultRecycler = view
    }

    override fun onDetachedFromWindow() {
        // The loop is stopped before the base class handles the detach.
        pollJob?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Compares the fixed snapshot with the stored dimensions every second. With a snapshot of
        // 800x600 and a live size of 1024x600, the options are laid out again on the next tick.
        // refreshOptions does not update the snapshot, so this repeats every second until
        // updatePoll records the new size.
        pollJob = scope.launch() {
            while (isActive) {
                if (lastContentSize.width != contentSize.width ||
                    lastContentSize.height != contentSize.height
                ) {
                    refreshOptions()
                }
                delay(1000)
            }
        }
    }

    override fun onLayout(changed: Boolean, p1: Int, p2: Int, p3: Int, p4: Int) {
        super.onLayout(changed, p1, p2, p3, p4)
        // Every layout pass offers the current poll again. updatePoll returns early unless the
        // poll, the content size or the view size has changed.
        updatePoll(poll, contentSize)
    }

    fun refreshOptions() {
        // Same type switch as updatePoll, but it uses the stored poll and contentSize and leaves
        // results, snapshots and engagement alone. A null poll leaves the options as they are.
        updateLock.withLock {
            try {
                val poll = poll
                if (poll != null) {
                    optionViews = when (poll.type) {
                        PollType.OVAL -> layoutOvalOptions(poll, contentSize)
                        PollType.SQUARE -> layoutSquareOptions(poll, contentSize)
                        PollType.TEXT_FIELD -> layoutTextField(poll, contentSize)
                        else -> {
                            removeOptionViews()
                            listOf()
                        }
                    }
                }
            } catch (e: Throwable) {
                // A failure during layout is logged and swallowed, so the loop and the answer path
                // keep running.
                Logger2.e(throwable = e)
            }
        }
    }

    fun removeOptionViews() {
        // Only removes the children. optionViews keeps the stale bindings, so each caller assigns
        // a new list right after.
        optionViews.map { it.root }.forEach {
            removeView(it)
        }
    }

    fun updatePoll(newPoll: Poll?, contentSize: ViewDimensions) {
        // Order under the lock: skip if nothing changed, emit a viewed event, handle zero-size
        // content, rebuild options and result rows, then record the poll and size snapshots. The
        // final writes also run after a caught failure.
        updateLock.withLock {
            try {
                // A null poll clears the answer kept for text field polls.
                if (newPoll == null) {
                    // typedAnswer is shared by every PollView, so this also clears text kept for
                    // other instances.
                    typedAnswer = ""
                }

                // Unchanged means the same poll, an equal content size, and the same view width
                // and height. At this point width and height are still the view's own; the locals
                // declared below hold the content size.
                if (poll == newPoll &&
                    lastContentSize == contentSize &&
                    lastWidth == width &&
                    lastHeight == height
                ) {
                    return
                }

                // The viewed event is sent whenever a non-null poll passes the unchanged check, so
                // resizing the same poll sends it again.
                if (newPoll != null) {
                    scope.launch {
                        engagementTrackUseCase.dispatch(
                            newPoll.uid,
                            Engagement.Rest.TransitionRest(
                                "poll",
                                "viewed",
                                mapOf(
                                    "pollId" to newPoll.uid,
                                    "pollType" to newPoll.type.value
                                )
                            )
                        )
                    }
                }

                Logger2.d { "updatePoll $newPoll" }

                val width = contentSize.width
                val height = contentSize.height

                // Content without a size yet gets no option views.
                if (width == 0 && height == 0) {
                    // Repeats the snapshot writes from the end of the method, because this early
                    // return skips them. Only dimensions that are not a FixedContentSize replace
                    // this.contentSize, so the size loop keeps reading the last non-fixed
                    // dimensions.
                    lastContentSize = FixedContentSize(
                        contentSize.width,
                        contentSize.height
                    )
                    if (contentSize is FixedContentSize) {} else {
                        this.contentSize = contentSize
                    }

                    poll = newPoll
                    lastWidth = this.width
                    lastHeight = this.height

                    // A size of 0 by 0 leaves no room, so all options are dropped. Results and the
                    // result list are left as they were.
                    removeOptionViews()
                    optionViews = listOf()
                    return
                }

                // A null poll or an unhandled type falls into else and removes every option.
                optionViews = when (newPoll?.type) {
                    PollType.OVAL -> layoutOvalOptions(newPoll, contentSize)
                    PollType.SQUARE -> layoutSquareOptions(newPoll, contentSize)
                    PollType.TEXT_FIELD -> layoutTextField(newPoll, contentSize)
                    else -> {
                        removeOptionViews()
                        listOf()
                    }
                }

                // One row per result, labelled by its text or, failing that, its value, and
                // coloured like the option at the same index. A poll without results empties the
                // list.
                resultAdapter.setRows(
                    newPoll?.results?.mapIndexed { i, r ->
                        ResultRow(
                            null,
                            r.text ?: r.value.toString(),
                            layoutHelper.colorAt(i),
                        )
                    } ?: listOf()
                )
                // The list is shown only when the new poll has at least one result.
                resultRecycler?.run {
                    val results = newPoll?.results
                    visibility = if (results == null || results.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            } catch (e: Throwable) {
                Logger2.e(throwable = e)
            }

            // Runs after success and after a logged failure alike, so a poll that failed to lay
            // out still counts as current, and the next identical call returns early.
            lastContentSize = FixedContentSize(
                contentSize.width,
                contentSize.height
            )
            if (contentSize is FixedContentSize) {} else {
                this.contentSize = contentSize
            }

            poll = newPoll
            lastWidth = this.width
            lastHeight = this.height
        }
    }

    /**
     * Each listener receives the answer. The answer is then stored under the current poll's uid so
     * the options can show it as selected, and the options are laid out again. Without a current
     * poll nothing is stored.
     */
    fun dispatchAnswer(answer: PollAnswer) {
        listeners.forEach {
            it.onAnswer(answer)
            poll?.uid?.run { pollAnswers[this] = answer }
            refreshOptions()
        }
    }

    /**
     * Styles and places each square binding from the slot at its index. Views past the slot count
     * are hidden, which covers polls with more options than slots.
     */
    fun positionSquareOptions(
        optionViews: List<ViewPollOptionSquareButtonBinding>,
        poll: Poll,
        contentSize: ViewDimensions,
        mode: PollOptionMultipleMode,
    ) {
        Logger2.d {
            "contentSize=$contentSize, pollSize=$pollSize, poll=$poll"
        }

        optionViews.forEachIndexed { i, vb ->
            if (i >= mode.slots.size) {
                vb.root.visibility = View.GONE
                return@forEachIndexed
            }

            vb.root.visibility = View.VISIBLE

            // The poll's own answer takes precedence over one stored locally.
            val answer: PollAnswer? = poll.answer ?: pollAnswers[poll.uid]

            // Answers may hold the index as a number or as a string, so option 2 is selected by
            // either 2 or "2".
            val isSelected =
                answer?.answers?.any { it == i || it == "$i" } ?: false

            vb.root.isSelected = isSelected

            val slot = mode.slots[i]

            val result: PollResult? =
                poll.results?.run {
                    getOrNull(i)
                }

            val text =
                if (result != null) {
                    "${slot.text}\n${result.value}"
                } else {
                    slot.text
                }

            // Selection swaps the two colours: selected shows the slot colour as the text
            // background with foreground_1 text, unselected the reverse.
            val textColor =
                if (vb.root.isSelected) {
                    ContextCompat.getColor(context, R.color.foreground_1)
                } else {
                    slot.color
                }

            val textBackgroundColor =
                if (vb.root.isSelected) {
                    slot.color
                } else {
                    ContextCompat.getColor(context, R.color.foreground_1)
                }

            vb.text.apply {
                this.text = text
                setTextColor(textColor)
                backgroundTintList = ColorStateList.valueOf(textBackgroundColor)
            }
            vb.background.backgroundTintList = ColorStateList.valueOf(slot.color)
            // The mark follows the result's selected flag, not the user's own selection.
            vb.selectionMark.visibility = if (result?.selected == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Absolute position and size come straight from the slot.
            vb.root.x = slot.slot.x
            vb.root.y = slot.slot.y
            vb.root.setLayoutSize(slot.slot.width, slot.slot.height)
        }
    }

    /**
     * Same styling as positionSquareOptions, and it also makes each oval unclickable and dimmed
     * while the poll is locked.
     */
    fun positionOvalOptions(
        optionViews: List<ViewPollOptionOvalButtonBinding>,
        poll: Poll,
        contentSize: ViewDimensions,
        mode: PollOptionSingleMode
    ) {
        Logger2.d {
            "contentSize=$contentSize, pollSize=$pollSize, poll=$poll"
        }

        optionViews.forEachIndexed { i, v ->
            if (i >= mode.entries.size) {
                v.root.visibility = View.GONE
                return@forEachIndexed
            }

            v.root.visibility = View.VISIBLE

            val answer = poll.answer ?: pollAnswers[poll.uid]

            val isSelected =
                answer?.answers?.any { it == i || it == "$i" } ?: false

            v.root.isSelected = isSelected
            v.root.isClickable = !poll.isLocked
            v.root.setLayoutEnabledWithAlpha(!poll.isLocked)

            val option = mode.entries[i]

            val result = poll.results?.run {
                getOrNull(i)
            }

            val text = if (result != null) {
                "${option.text}\n${result.value}"
            } else {
                option.text
            }

            val textColor = if (v.root.isSelected) {
                ContextCompat.getColor(context, R.color.foreground_1)
            } else {
                option.color
            }

            val textBackgroundColor =
                if (v.root.isSelected) {
                    option.color
                } else {
                    ContextCompat.getColor(context, R.color.foreground_1)
                }

            v.optionText.apply {
                this.text = text
                setTextColor(textColor)
                backgroundTintList = ColorStateList.valueOf(textBackgroundColor)
            }
            v.backgroundView.backgroundTintList = ColorStateList.valueOf(option.color)
            v.selectionMark.visibility = if (result?.selected == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            v.root.x = option.slot.x
            v.root.y = option.slot.y
            v.root.setLayoutSize(option.slot.width, option.slot.height)
        }
    }

    fun positionTextField(
        optionView: ViewPollOptionTextFiledBinding,
        poll: Poll,
        contentSize: ViewDimensions
    ) {
        Logger2.d {
            "contentSize=$contentSize, pollSize=$pollSize, poll=$poll"
        }

        // Only the first slot is used. It becomes the QR rectangle and the anchor for the field.
        val square = optionLayout.layoutSlots(poll, contentSize, pollSize).first()
        // The field's top sits at the square's vertical centre, raised by half of qrIndent. A
        // negative value is clamped to 0 below.
        val textFiledTop = square.height / 2f + square.y - optionLayout.qrIndent / 2f

        // The field is three squares wide and centred on the square. With x=100 and width 40 it is
        // 120 wide and starts at 20+100-60=60, so its centre is at 120, like the square's.
        val textFieldWidth = square.width * 3
        val textFieldMargin = square.width / 2
        var textFieldLeftMargin = textFieldMargin + square.x - textFieldWidth / 2

        val answer: PollAnswer? = poll.answer ?: pollAnswers[poll.uid]
        val answerValue = answer?.answerValues?.firstOrNull()?.toString() ?: ""
        // Counts as correct only when the typed text exactly equals the first answer value and is
        // not empty.
        val isCorrectAnswer = answerValue == typedAnswer && typedAnswer.isNotEmpty()
        optionView.editText.setTextColor(
            if (isCorrectAnswer) {
                context.getColorStateList(R.color.constant_success)
            } else {
                context.getColorStateList(R.color.constant_black)
            }
        )

        // Keeps the field from starting left of the view.
        if (textFieldLeftMargin < 0) {
            textFieldLeftMargin = 0f
        }

        // The right edge adds textFieldHeight to the width, matching the container size set below.
        val textFieldRightMargin =
            (textFieldWidth + optionLayout.textFieldHeight) + textFieldLeftMargin

        // Overflow past the poll's width shifts the field left by the excess. Width 300, left 250,
        // field 120 and textFieldHeight 30 give a right edge of 400 and a new left of 150. The
        // left is not clamped again after this shift.
        if (pollSize.width - textFieldRightMargin < 0) {
            textFieldLeftMargin -= Math.abs(pollSize.width - textFieldRightMargin)
        }

        with(optionView.inputContainer) {
            x = textFieldLeftMargin

            //Handle errors
            optionView.pollError.isVisible = optionView.pollError
                .tag == optionView.editText.text.toString()

            y = if (textFiledTop < 0) {
                0f
            } else {
                textFiledTop
            }
            // Width covers the field plus textFieldHeight; height wraps the content.
            setLayoutSize(
                textFieldWidth + optionLayout.textFieldHeight,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // The QR rectangle is placed exactly on the first slot.
        with(optionView.qrRectangle) {
            x = square.x
            y = square.y
            setLayoutSize(
                square.width,
                square.height
            )
        }
    }

    /**
     * Reacts to typing in the text field. One instance is kept per PollView and rebound by
     * layoutTextField, which is why its fields are var.
     */
    class PollTextWatcher(
        var poll: Poll,
        var binding: ViewPollOptionTextFiledBinding,
        val pollView: PollView,
        var contentSize: ViewDimensions
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // The fallback answer is looked up by the view's current poll uid, not by this
            // watcher's poll.
            val answer: PollAnswer? = poll.answer ?: pollView.pollAnswers[pollView.poll?.uid]
            val answerValue = answer?.answerValues?.firstOrNull()?.toString() ?: ""
            // Writes the shared typedAnswer, so the text survives rebuilt bindings and is what
            // layoutTextField puts back.
            typedAnswer = binding.editText.text.toString()
            val isCorrectAnswer = answerValue == typedAnswer && typedAnswer.isNotEmpty()

            // Updating submit button and text color on correct/ in-correct type.
            binding.submitButton.isSelected = isCorrectAnswer
            binding.editText.setTextColor(
                if (isCorrectAnswer) {
                    pollView.context.getColorStateList(R.color.constant_success)
                } else {
                    pollView.context.getColorStateList(R.color.constant_black)
                }
            )
            // Placing the field again also re-checks the error visibility against the new text.
            pollView.positionTextField(binding, poll, contentSize)
        }
    }

    /**
     * View width and height seen at the last updatePoll, used in its unchanged check.
     */
    private var lastWidth: Int = 0
    private var lastHeight: Int = 0

    /**
     * Fixed snapshot of the content size at the last updatePoll; the size loop compares it with
     * contentSize.
     */
    private var lastContentSize: FixedContentSize = FixedContentSize(0, 0)
    /**
     * Dimensions used by refreshOptions and onLayout. They start at 0x0, which updatePoll treats
     * as having no room.
     */
    private var contentSize: ViewDimensions = FixedContentSize(0, 0)

    /**
     * Created on the first text-field layout and reused afterwards.
     */
    var textWatcher: PollTextWatcher? = null

    /**
     * Size source built from this view, passed to the slot calculator and used for the text
     * field's overflow check.
     */
    private val pollSize = WeakViewSize(this)

    fun layoutSquareOptions(
        poll: Poll,
        contentSize: ViewDimensions
    ): List<ViewBinding> {
        // One slot for each option to place; each gets the letter and colour of its index.
        val mode = optionLayout.layoutSlots(poll, contentSize, pollSize)

        val squareSlotEntries = mode.mapIndexed { i, slot ->
            SquareOptionEntry(
                text = layoutHelper.letterAt(i),
                color = layoutHelper.colorAt(i),
                slot = slot
            )
        }

        val multipleModes = PollOptionMultipleMode(squareSlotEntries)
        var squareViews = optionViews.filterIsInstance(
            ViewPollOptionSquareButtonBinding::class.java
        )

        // Bindings are reused only for the same poll type and uid when their count matches the
        // slot count; otherwise every option is rebuilt.
        val same = this.poll?.type == poll.type &&
            this.poll?.uid == poll.uid &&
            squareViews.size == multipleModes.slots.size

        if (!same) {
            removeOptionViews()
            // One binding per poll option, which may differ from the slot count;
            // positionSquareOptions hides the extras.
            squareViews = poll.options.map { option ->
                val view = inflater.inflate(R.layout.view_poll_option_square_button, this, false)
                addView(view)
                ViewPollOptionSquareButtonBinding.bind(view)
            }
        }

        // Listeners are replaced on every pass so they hold this poll, size and mode. Lock state
        // for squares is applied here, not in positionSquareOptions.
        squareViews.forEachIndexed { i, v ->
            val listener = MultipleChoiceClickListener(
                binding = v,
                pollView = this,
                optionViews = squareViews,
                poll = poll,
                contentSize = contentSize,
                multipleModes = multipleModes
            )
            v.root.setThrottledClickListener(listener)
            v.root.setLayoutEnabledWithAlpha(!poll.isLocked)
            v.root.isClickable = !poll.isLocked
        }

        positionSquareOptions(squareViews, poll, contentSize, multipleModes)

        return squareViews
    }

    fun layoutOvalOptions(
        poll: Poll,
        contentSize: ViewDimensions
    ): List<ViewBinding> {

        val mode = optionLayout.layoutSlots(poll, contentSize, pollSize)

        val ovalSlotEntries = mode.mapIndexed { index, slot ->
            PollOptionSingleMode.OvalOptionEntry(
                text = layoutHelper.letterAt(index),
                color = layoutHelper.colorAt(index),
                slot = slot
            )
        }

        val singleModes = PollOptionSingleMode(ovalSlotEntries)

        var ovalViews = optionViews.filterIsInstance(
            ViewPollOptionOvalButtonBinding::class.java
        )

        // Same reuse rule as the square layout, comparing the entry count with the oval bindings.
        val same = this.poll?.type == poll.type &&
            this.poll?.uid == poll.uid && singleModes.entries.size == ovalViews.size

        if (!same) {
            removeOptionViews()
            ovalViews = poll.options.map { option ->
                val view = inflater.inflate(R.layout.view_poll_option_oval_button, this, false)
                addView(view)
                ViewPollOptionOvalButtonBinding.bind(view)
            }
        }

        // Each listener carries its own index. Lock state for ovals is set later by
        // positionOvalOptions.
        ovalViews.forEachIndexed { i, v ->
            val listener = SingleChoiceClickListener(
                pollView = this,
                optionViews = ovalViews,
                poll = poll,
                contentSize = contentSize,
                multipleModes = singleModes,
                index = i,
                v = v
            )
            v.root.setThrottledClickListener(listener)
        }

        positionOvalOptions(ovalViews, poll, contentSize, singleModes)

        return ovalViews
    }

    fun layoutTextField(
        poll: Poll,
        contentSize: ViewDimensions,
    ): List<ViewBinding> {
        var optionView =
            optionViews.filterIsInstance(ViewPollOptionTextFiledBinding::class.java)
                .firstOrNull()
        // The first text-field binding is reused for the same poll type and uid; otherwise one new
        // field is inflated.
        val same = this.poll?.type == poll.type && this.poll?.uid == poll.uid && optionView != null

        if (!same) {
            removeOptionViews()
            inflater.inflate(R.layout.view_poll_option_text_filed, this, false).apply {
                addView(this)
                optionView = ViewPollOptionTextFiledBinding.bind(this)
            }
        }

        optionView?.let { view ->

            view.pollError.visibility = View.GONE

            val answer: PollAnswer? = poll.answer
            val answerValue = answer?.answers?.getOrNull(0)?.toString()

            // The poll's first answer fills the field only when nothing has been typed, so typed
            // text is never overwritten by it.
            if (typedAnswer.isEmpty() && answerValue != null && answerValue.isNotEmpty()) {
                typedAnswer = answerValue
            }

            // One watcher per view. The first pass creates it; later passes detach it from the
            // edit text and rebind it, because adding it again without removing it would register
            // it twice.
            if (textWatcher == null) {
                textWatcher = PollTextWatcher(
                    poll = poll,
                    binding = view,
                    pollView = this,
                    contentSize = contentSize
                )
            } else {
                with(view.editText) {
                    // Reset prev watcher and update view, if not first setup.
                    removeTextChangedListener(textWatcher)
                    textWatcher?.apply {
                        binding = view
                        this.poll = poll
                        this.contentSize = contentSize
                    }
                }
            }

            view.editText.addTextChangedListener(textWatcher)

            val listener = PollActionClickListener(
                poll,
                this,
                view,
                contentSize,
                0
            )
            // The submit listener is replaced on every pass, so a click acts on the current poll
            // and binding.
            view.submitButton.setThrottledClickListener(listener)
            // A locked poll disables and dims both the input and the submit button.
            val enabled = !poll.isLocked
            view.editText.setEnabledWithAlpha(enabled)
            view.submitButton.setEnabledWithAlpha(enabled)
            positionTextField(view, poll, contentSize)

            // Set after the watcher is attached, so setting the text runs afterTextChanged, which
            // recolours the submit button and the text and places the field again.
            view.editText.setText(typedAnswer)
            return listOf(view)
        }
        return emptyList()
    }

    /** The poll shown now; the PDF holder re-offers it with a new page size. */
    val pollState: Poll? get() = poll

    /** The PDF holder's name for [updatePoll]. */
    fun update(pollState: Poll?, pollSize: ViewDimensions) = updatePoll(pollState, pollSize)

    /** The class page's video holder: shows [poll] (null hides it) sized against [contentSize]. */
    fun bind(poll: Poll?, contentSize: ViewDimensions) = updatePoll(poll, contentSize)

    /** The poll laid out now, as the video holder's layout listener re-offers it. */
    val layoutState: Poll? get() = poll

    /** Lays [poll] out again when the video under it changes size. */
    fun applyLayout(poll: Poll?, contentSize: ViewDimensions) = updatePoll(poll, contentSize)

    /** The listeners an answer goes to, as the video holder adds its own. */
    val answerListeners: MutableSet<PollListener> get() = listeners

    /** An option listener hands its answer to the poll's listeners. */
    fun submitAnswer(answer: PollAnswer) = dispatchAnswer(answer)

    /** Re-applies selection and colours to the square options before an answer is sent. */
    @Suppress("UNCHECKED_CAST")
    fun setMultipleSelection(
        bindings: List<*>,
        poll: Poll,
        contentSize: ViewDimensions,
        mode: PollOptionMultipleMode,
    ) = positionSquareOptions(bindings as List<ViewPollOptionSquareButtonBinding>, poll, contentSize, mode)

    /** Re-applies selection and colours to the oval options before an answer is sent. */
    @Suppress("UNCHECKED_CAST")
    fun setSingleSelection(
        bindings: List<*>,
        poll: Poll,
        contentSize: ViewDimensions,
        mode: PollOptionSingleMode,
    ) = positionOvalOptions(bindings as List<ViewPollOptionOvalButtonBinding>, poll, contentSize, mode)

    /** After a text answer is sent the field is emptied and placed again. */
    fun resetTextField(binding: ViewPollOptionTextFiledBinding, poll: Poll, contentSize: ViewDimensions) {
        // The shared text is cleared too, so a later layoutTextField does not restore the sent
        // answer.
        typedAnswer = ""
        binding.editText.setText("")
        positionTextField(binding, poll, contentSize)
    }

    companion object {
        /**
         * Kept on the companion, so one value is shared by every PollView in the process. Typing
         * in one view, or a null poll given to another, changes what each one restores.
         */
        var typedAnswer = ""
    }
}
