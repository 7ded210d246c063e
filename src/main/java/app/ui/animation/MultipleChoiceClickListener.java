package app.ui.animation;

import android.view.View;

import optionlayout.OptionLayoutCalculator.PollOptionMultipleMode;
import app.poll2.Poll;
import app.poll2.PollAnswer;
import app.poll2.PollType;

import com.brilaro.student.databinding.ViewPollOptionSquareButtonBinding;
import com.brilaro.student.ui.view.PollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.text.StringsKt;

/**
 * Handles the click event for multiple-choice poll options within a {@link PollView}.
 * Allows for the selection of multiple answers based on a defined configuration.
 */
public class MultipleChoiceClickListener implements View.OnClickListener {
    public final ViewPollOptionSquareButtonBinding optionBinding;
    public final PollView pollView;
    public final List optionBindings;
    public final Poll poll;
    public final ViewDimensions contentSize;
    public final PollOptionMultipleMode multipleMode;

    /**
     * Constructs a {@link MultipleChoiceClickListener} for a multiple-choice poll option.
     */
    public MultipleChoiceClickListener(ViewPollOptionSquareButtonBinding optionBinding, PollView pollView, ArrayList optionBindings, Poll poll, ViewDimensions contentSize, PollOptionMultipleMode multipleMode) {
        this.optionBinding = optionBinding;
        this.pollView = pollView;
        this.optionBindings = optionBindings;
        this.poll = poll;
        this.contentSize = contentSize;
        this.multipleMode = multipleMode;
    }

    /**
     * Called when the view is clicked. It toggles the selection state of the option and updates the poll selections.
     */
    @Override
    public void onClick(View view) {
        var binding = this.optionBinding;
        var pollView = this.pollView;
        var bindings = this.optionBindings;
        var poll = this.poll;
        var contentSize = this.contentSize;
        var multiple = this.multipleMode;


        // The new state of the clicked option is read before setMultipleSelection runs, since that
        // call may change selection states.
        var selected = !binding.root.isSelected();
        // The clicked option is handled with the flag captured above rather than its live state.
        pollView.setMultipleSelection(bindings, poll, contentSize, multiple);

        // An option counts as chosen if another option is already selected or the clicked one becomes selected
        var indices = new ArrayList<Integer>();
        // Indices are positions in optionBindings. For example, if options 0 and 2 end up chosen,
        // indices is [0, 2].
        var index = 0;
        for (ViewPollOptionSquareButtonBinding singleBinding : (List<ViewPollOptionSquareButtonBinding>) bindings) {
            var max = !Objects.equals(singleBinding.root, binding.root) && singleBinding.root.isSelected() || Objects.equals(singleBinding.root, binding.root) && selected ? index : null;
            if (max != null) {
                indices.add(max);
            }
            index++;
        }

        var values = new ArrayList<String>();
        // Values follow the same rule and order as indices, so the two lists line up pair by pair.
        // Each value is the option's text passed through Q.
        for (ViewPollOptionSquareButtonBinding singleBinding : (List<ViewPollOptionSquareButtonBinding>) bindings) {
            var max = !Objects.equals(singleBinding.root, binding.root) && singleBinding.root.isSelected() || Objects.equals(singleBinding.root, binding.root) && selected ? StringsKt.trim(singleBinding.text.getText().toString()).toString() : null;
            if (max != null) {
                values.add(max);
            }
        }

        // Submits every chosen option on each click, not just the change. An empty selection
        // submits two empty lists.
        pollView.submitAnswer(new PollAnswer(
                poll.getUid(),
                poll.getPollId(),
                indices,
                values,
                PollType.MultipleButtons
        ));
    }
}
