package app.chat.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import app.conference.ui.GoToSettingsAction;
import app.ui.util.ViewUtils;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * Constructor order is kind, window, target. kind 0 expects a callback and a view holder; other
 * kinds expect an alert dialog and a conference fragment.
 */
public final class ConferenceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object window;

    public ConferenceClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.window = obj;
        this.target = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Function1 function1 = (Function1) this.window;
                AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder) this.target;
                Intrinsics.checkNotNullParameter(function1, "$changeAudience");
                Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateViewBinding");
                ((AudienceOptionItem) holder.getItem()).getClass();
                throw null;
            }
            default: {
                AlertDialog alertDialog = (AlertDialog) this.window;
                ConferenceFragment conferenceFragment = (ConferenceFragment) this.target;
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
                // The dialog is dismissed first, then the activity's system bars are hidden. If
                // the fragment is detached, getActivity is null and the bars are left alone.
                alertDialog.dismiss();
                Activity activity = conferenceFragment.getActivity();
                if (activity != null) {
                    Window activityWindow = activity.getWindow();
                    if (activityWindow != null) {
                        ViewUtils.hideSystemBars(activityWindow);
                    }
                }
                // The settings action runs in the fragment's lifecycle scope and is cancelled if
                // that lifecycle is destroyed first.
                BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(conferenceFragment), null, null, new GoToSettingsAction(conferenceFragment, null), 3, null);
                return;
            }
        }
    }
}
