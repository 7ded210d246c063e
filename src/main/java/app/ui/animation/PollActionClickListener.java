/*
 * Handles clicks for two actions chosen by kind, with four untyped arguments cast per kind. Kind 0
 * submits a free-text poll answer from an edit field. It ignores a locked poll and hides the
 * keyboard. It submits only when every ';'-separated part is at most 20 characters, and otherwise
 * shows an error. Any other kind asks the presenter to request unmute for a seat, dismisses the
 * popup and shows the system bars.
 */
package app.ui.animation;

import android.view.View;
import android.widget.PopupWindow;


import app.poll2.Poll;
import app.poll2.PollAnswer;
import app.poll2.PollType;
import app.ui.util.SystemBarUtils;
import app.ui.util.ViewUtils;

import com.brilaro.student.databinding.ViewPollOptionTextFiledBinding;
import com.brilaro.student.ui.view.PollView;
import com.brilaro.student.ui.view.VideoHolderView;
import com.brilaro.students.R;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public class PollActionClickListener implements View.OnClickListener {

        public final int kind;
        public final Object first;
        public final Object second;
        public final Object third;
        public final Object fourth;

        /**
         * Argument order and types must match what onClick casts for the given kind, or the click
         * throws ClassCastException.
         */
        public PollActionClickListener(Object one, Object two, Object three, Object four, int kind) {
            this.kind = kind;
            this.first = one;
            this.second = two;
            this.third = three;
            this.fourth = four;
        }

        @Override
        public void onClick(View view) {
            switch (kind) {
                case 0:
                    var poll = (Poll)first;
                    var pollView = (PollView)second;
                    var binding = (ViewPollOptionTextFiledBinding)third;
                    var contentSize = (ViewDimensions)fourth;

                    // A locked poll takes no answer, so the click returns before the keyboard is
                    // touched.
                    if (poll.isLocked()) {
                        return;
                    }

                    var context = pollView.getContext();
                    // The keyboard is hidden only when an activity can be found from the view's
                    // context.
                    var app = SystemBarUtils.findActivity(context);
                    if (app != null) {
                        SystemBarUtils.hideKeyboard(app, pollView);
                    }

                    var editText = binding.editText;
                    var text = editText.getText();
                    if (text == null) {
                        return;
                    }

                    var answer = text.toString();
                    if (answer == null) {
                        return;
                    }

                    // Every ";"-separated part of the answer may be at most 20 characters long
                    var unmatchKeywords = (Iterable<String>) StringsKt.split(answer, new String[]{";"}, false, 0);
                    // For example, "red;blue" passes, while a single 21-character answer with no
                    // ';' fails; an empty answer splits into one empty part and passes.
                    boolean match = true;
                    for (String keyword : unmatchKeywords) {
                        if (keyword.length() > 20) {
                            match = false;
                            break;
                        }
                    }
                    if (match) {
                        // The whole raw text, not the split parts, goes in as both the chosen
                        // entries and the values.
                        pollView.submitAnswer(new PollAnswer(
                                poll.getUid(),
                                poll.getPollId(),
                                CollectionsKt.listOf(answer),
                                CollectionsKt.listOf(answer),
                                PollType.Text
                        ));
                        // Only after a successful submit is the field reset and its focus cleared;
                        // a rejected answer stays in place.
                        pollView.resetTextField(binding, poll, contentSize);
                        editText.clearFocus();

                    } else {
                        var pollError = binding.pollError;
                        pollError.setVisibility(View.VISIBLE);
                        // The rejected answer is kept as the error view's tag.
                        pollError.setTag(answer);
                        pollError.setText(R.string.too_long_poll_answer);
                    }

                    break;
                default:
                    var presenter = (SeatControlPresenter) first;
                    var seat = (StudentInfo) second;
                    var window = (PopupWindow) third;
                    var videoHolder = (VideoHolderView) fourth;

                    presenter.requestUnmute(seat);
                    window.dismiss();
                    ViewUtils.showSystemBarsForView(videoHolder);
                    break;
            }
        }
    }
