/*
 * One dispatcher serves several callback interfaces, and each entry point casts target to the type
 * its path expects. Permission results go to a PermissionHelper, a provider callback registers a
 * yi.d_2 subscriber, a fragment result starts a room lookup for a LobbyFragment, and dialog
 * actions run on a DashboardFragment or SetupFragment. Only perform reads kind. A target of the
 * wrong type for the entry point being called fails with ClassCastException.
 */
package app.playback3;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.Window;

import com.brilaro.student.screens.dashboard.DashboardFragment;
import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.screens.lobby.LobbyViewModel;
import com.brilaro.student.screens.login.SetupFragment;
import com.brilaro.student.screens.login.SetupViewModel;

import app.permissions.PermissionHelper;
import app.lobby.ErrorDialogHandler;
import app.lobby.JoinClassLauncher;
import app.lobby.PlaybackRoomData;
import app.lobby.PublicRoomShortCodeCoroutine;
import app.login.async.SignInGuestCoroutine;
import app.ui.util.ViewUtils;
import app.debugui.DialogAction;
import app.debugui.DialogsKt;
import app.log.Logger2;

import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelKt;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.media3.common.util.ListenerSet;

public final class CallbackDispatcher implements ListenerSet.Event, d.b_2, DialogAction, i1.l0_2, tj.a_2.a_3 {
    /**
     * Selects the dialog action in perform: 2 means the dashboard, and any other value means the
     * setup flow.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Calls each pending callback with the current RECORD_AUDIO and CAMERA grant states, read from
     * the helper rather than from the results map. It then empties the list, so each callback runs
     * once.
     */
    @Override
    public final void b(Object obj) {
        PermissionHelper helper = (PermissionHelper) this.target;
        Map results = (Map) obj;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        ArrayList callbacks = helper.pendingCallbacks;
        for (Object callback : callbacks) {
            ((Function2) callback).invoke(helper.isGranted("android.permission.RECORD_AUDIO"), helper.isGranted("android.permission.CAMERA"));
        }
        callbacks.clear();
    }

    @Override
    public final void c(tj.b_2 provider) {
        // The target is registered with whatever the provider yields. The debug line is written
        // only when that tag is loggable at DEBUG.
        yi.d_2 subscriber = (yi.d_2) this.target;
        ((ek.a_2) provider.get()).a(subscriber);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public final void d(Bundle bundle, String str) {
        LobbyFragment lobbyFragment = (LobbyFragment) this.target;
        KProperty<Object>[] propertyRefs = LobbyFragment.propertyRefs;
        Intrinsics.checkNotNullParameter(lobbyFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        // Acts only when the "ret:room" entry is a PlaybackRoomData, so any other value or a
        // missing key does nothing. The room name, a join launcher and an error handler go to a
        // coroutine launched in the lobby view model's scope.
        Object obj = bundle.get("ret:room");
        if (obj instanceof PlaybackRoomData) {
            LobbyViewModel lobbyViewModel = lobbyFragment.getLobbyViewModel();
            String str2 = ((PlaybackRoomData) obj).roomName;
            JoinClassLauncher joinClassLauncher = new JoinClassLauncher(lobbyFragment);
            ErrorDialogHandler errorDialogHandler = new ErrorDialogHandler(lobbyFragment);
            Intrinsics.checkNotNullParameter(str2, "roomName");
            BuildersKt.launch(ViewModelKt.getViewModelScope(lobbyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PublicRoomShortCodeCoroutine(lobbyViewModel, str2, joinClassLauncher, errorDialogHandler, null));
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    @Override
    public final void perform(DialogInterface dialog) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 2:
                DashboardFragment dashboardFragment = (DashboardFragment) obj;
                KProperty<Object>[] propertyRefs = DashboardFragment.propertyRefs;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "it");
                // Answers the dialog by clicking the dashboard's primary button.
                dashboardFragment.getBinding().primaryButton.performClick();
                return;
            default:
                SetupFragment setupFragment = (SetupFragment) obj;
                dialog.dismiss();
                // RESUMED is the highest state, so this holds only while the fragment is resumed.
                // Otherwise the dialog is just dismissed and nothing else happens.
                if (setupFragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    Activity activity = setupFragment.p();
                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            ViewUtils.showSystemBarsForWindow(window);
                        }
                    }
                    String inputText = DialogsKt.getInputText(dialog);
                    if (inputText != null) {
                        SetupViewModel viewModel = setupFragment.getViewModel();
                        Editable text = setupFragment.getBinding().inputField.getText();
                        String code;
                        // A missing or null field text becomes an empty code.
                        if (text == null || (code = text.toString()) == null) {
                            code = "";
                        }
                        String userName = inputText.toString();
                        Intrinsics.checkNotNullParameter(userName, "userName");
                        // Loading is set to true before the sign-in coroutine starts on the IO
                        // dispatcher.
                        viewModel.loading.j(Boolean.TRUE);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                new SignInGuestCoroutine(viewModel, code, userName, null));
                    } else {
                        // A null input is logged as an error instead of starting sign-in.
                        Logger2.e(new NullPointerException("input: '" + inputText + "'"));
                    }
                }
                return;
        }
    }
}
