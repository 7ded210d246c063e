/*
 * On a click it reads the dialog's EditUsernameViewModel and starts the save only if hasChanges
 * reports true. It then closes the dialog at once and hides the system bars on the host activity's
 * window when one is still reachable.
 */
package app.dashboard.listeners;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import androidx.lifecycle.ViewModelKt;
import app.classroom.StartEditingNameCoroutine;
import app.ui.util.ViewUtils;
import com.brilaro.student.viewmodel.EditUsernameViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The dashboard menu's change-name item: saves a changed name and closes the menu. (Kind 2 of
 * app.chat.ui.ActionClickListener, which hands the click on to this class.)
 */
public final class NameSaveClickListener implements View.OnClickListener {
    public final DashboardMenuDialog dialog;

    public NameSaveClickListener(DashboardMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DashboardMenuDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The view model is fetched from the dialog on each click, not stored here, so it
                // is whatever the dialog holds at that moment.
                EditUsernameViewModel viewModel = dialog.getChangeUserNameViewModel();
                // The name is saved only when the view model reports changes. launch returns at
                // once, so the dialog closes without waiting for the save, which runs in
                // viewModelScope.
                if (viewModel.hasChanges()) {
                    // CoroutineStart.DEFAULT schedules the save at once on the scope's dispatcher.
                    // viewModelScope is cancelled when the view model is cleared, so a save still
                    // running at that point is cancelled with it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StartEditingNameCoroutine(viewModel).run(continuation));
                }
                dialog.dismiss();
                // getActivity is null once the dialog is detached. The system bars are then left
                // as they are.
                Activity activity = dialog.getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        ViewUtils.hideSystemBars(window);
                    }
                }
    }
}
