/*
 * Re-applies the poll view's layout whenever the observed view's bounds change, using the current
 * renderer dimensions from the controller.
 */
package app.conference.ui;

import android.view.View;

import com.brilaro.student.ui.view.PollView;

import app.ui.animation.ViewDimensions;
import kotlin.jvm.internal.Intrinsics;

public final class PollLayoutListener implements View.OnLayoutChangeListener {
    public final VideoHolderController host;

    public PollLayoutListener(VideoHolderController videoHolderController) {
        this.host = videoHolderController;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        VideoHolderController videoHolderController = this.host;
        Intrinsics.checkNotNullParameter(videoHolderController, "this$0");
        PollView pollView = videoHolderController.getBinding().pollView;
        Intrinsics.checkNotNullExpressionValue(pollView, "pollView");
        ViewDimensions dimensions = videoHolderController.getRenderer();
        // The poll view's current layout state is passed back into applyLayout, so only the
        // dimensions change from one call to the next.
        pollView.applyLayout(pollView.getLayoutState(), dimensions);
    }
}
