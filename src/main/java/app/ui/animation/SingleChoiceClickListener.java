package app.ui.animation;

import android.view.View;


import optionlayout.OptionLayoutCalculator.PollOptionSingleMode;
import app.poll2.Poll;
import app.poll2.PollAnswer;
import app.poll2.PollType;

import com.brilaro.student.databinding.ViewPollOptionOvalButtonBinding;
import com.brilaro.student.ui.view.PollView;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Handles the click event for single-choice poll options within a {@link PollView}.
 * Allows only one option to be selected at a time.
 */
public class SingleChoiceClickListener implements View.OnClickListener {
    public final PollView pollView;
    public final List bindings;
    public final Poll poll;
    public final ViewDimensions contentSize;
    public final PollOptionSingleMode singleMode;
    public final int index;
    public final ViewPollOptionOvalButtonBinding optionBinding;

    /**
     * Constructs a {@link SingleChoiceClickListener} for a single-choice poll option.
     */
    public SingleChoiceClickListener(PollView pollView, ArrayList bindings, Poll poll, ViewDimensions contentSize, PollOptionSingleMode singleMode, int index, ViewPollOptionOvalButtonBinding optionBinding) {
        this.pollView = pollView;
        this.bindings = bindings;
        this.poll = poll;
        this.contentSize = contentSize;
        this.singleMode = singleMode;
        this.index = index;
        this.optionBinding = optionBinding;
    }

    /**
     * Called when the view is clicked. It selects the option and submits the answer for a single-choice poll.
     */
    @Override
    public void onClick(View view) {
        var pollView = this.pollView;
        var bindings = this.bindings;
        var poll = this.poll;
        var contentSize = this.contentSize;
        var single = this.singleMode;
        var index = this.index;
        var binding = this.optionBinding;

        // The selection is updated before submitting. Index is the option's fixed position, not
        // derived from the current selection.
        pollView.setSingleSelection(bindings, poll, contentSize, single);
        // Submits one-element lists: the index and the trimmed option text.
        pollView.submitAnswer(new PollAnswer(
                poll.getUid(),
                poll.getPollId(),
                CollectionsKt.listOf(index),
                CollectionsKt.listOf(StringsKt.trim(binding.optionText.getText().toString()).toString()),
                PollType.SingleButton
        ));
    }
}
