/*
 * Lets Kotlin code build the Java option click listeners from typed lists with named arguments:
 * each function copies the option bindings into a new ArrayList of Any? and passes every argument
 * on in its own order.
 */
package app.ui.animation

import app.poll2.Poll
import com.brilaro.student.databinding.ViewPollOptionOvalButtonBinding
import com.brilaro.student.databinding.ViewPollOptionSquareButtonBinding
import com.brilaro.student.ui.view.PollView
import optionlayout.OptionLayoutCalculator.PollOptionMultipleMode
import optionlayout.OptionLayoutCalculator.PollOptionSingleMode

/** PollView builds the Java option listeners with named arguments; these take them. */
fun MultipleChoiceClickListener(
    binding: ViewPollOptionSquareButtonBinding,
    pollView: PollView,
    optionViews: List<ViewPollOptionSquareButtonBinding>,
    poll: Poll,
    contentSize: ViewDimensions,
    multipleModes: PollOptionMultipleMode,
) = MultipleChoiceClickListener(binding, pollView, ArrayList<Any?>(optionViews), poll, contentSize, multipleModes)

/**
 * The list is copied, so later changes to the caller's optionViews do not reach the listener.
 */
fun SingleChoiceClickListener(
    pollView: PollView,
    optionViews: List<ViewPollOptionOvalButtonBinding>,
    poll: Poll,
    contentSize: ViewDimensions,
    multipleModes: PollOptionSingleMode,
    index: Int,
    v: ViewPollOptionOvalButtonBinding,
) = SingleChoiceClickListener(pollView, ArrayList<Any?>(optionViews), poll, contentSize, multipleModes, index, v)
