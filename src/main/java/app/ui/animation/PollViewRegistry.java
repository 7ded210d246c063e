/*
 * Takes a PollView, which PollViewBase passes in once while it is constructed.
 */
package app.ui.animation;

import com.brilaro.student.ui.view.PollView;

public interface PollViewRegistry {
    void registerPollView(PollView pollView);
}
