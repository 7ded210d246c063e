/*
 * Routes a view click to one of several screen actions picked by an int kind fixed at
 * construction, casting the single stored target to the type that kind expects. Kinds 0 and 5 run
 * a stored Kotlin function, and kinds 1, 3, 4 and 6 act on a fragment. Kind 2 hands the click to a
 * NameSaveClickListener built for a dashboard menu dialog. Every other kind is forwarded, with the
 * same target and kind, to clicks.ClickDispatcherDelete.
 */
package app.chat.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelKt;

import app.classroom.StartEditingNameCoroutine;
import app.dashboard.listeners.DashboardMenuDialog;
import app.dashboard.listeners.NameSaveClickListener;
import app.lobby.PlaybackToggleHandler;
import app.ui.util.SystemBarUtils;
import app.ui.util.ViewUtils;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.screens.login.SetupFragment;
import com.brilaro.student.screens.tables.TablesFragment;
import com.brilaro.student.viewmodel.EditUsernameViewModel;
import com.brilaro.student.views.TouchableWebView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the creator must pair it with a target of the matching type,
     * or the cast fails with ClassCastException when the view is clicked.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Kind 0 passes the clicked view itself to the function, while kind 5 below calls
                // its function with no argument at all.
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(view);
                return;
            }
            case 1: {
                ConferenceFragment conferenceFragment = (ConferenceFragment) this.target;
                Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
                conferenceFragment.showPanel(null);
                return;
            }
            case 2: {
                // A fresh NameSaveClickListener is built on each click and given the same view, so
                // this class keeps no state between clicks.
                new NameSaveClickListener((DashboardMenuDialog) this.target).onClick(view);
                return;
            }
            case 3: {
                LobbyFragment lobbyFragment = (LobbyFragment) this.target;
                // The controller gets the fragment's context and a PlaybackToggleHandler that
                // captures the fragment and the clicked view; requireContext throws if the
                // fragment is no longer attached.
                lobbyFragment.getController().handle(lobbyFragment.requireContext(), new PlaybackToggleHandler(lobbyFragment, view));
                return;
            }
            case 4: {
                SetupFragment setupFragment = (SetupFragment) this.target;
                Intrinsics.checkNotNullParameter(setupFragment, "this$0");
                SystemBarUtils.hideSystemBars(setupFragment);
                return;
            }
            case 5: {
                Function0 function0 = (Function0) this.target;
                Intrinsics.checkNotNullParameter(function0, "$stopModule");
                function0.invoke();
                return;
            }
            case 6: {
                TablesFragment tablesFragment = (TablesFragment) this.target;
                Intrinsics.checkNotNullParameter(tablesFragment, "this$0");
                tablesFragment.closeHandler.execute();
                return;
            }
            default: {
                // Kinds 7 and above, and any negative kind, end up here; the kind is passed on
                // unchanged so the delegate can make its own choice.
                new clicks.ClickDispatcherDelete(this.target, this.kind).onClick(view);
                return;
            }
        }
    }
}
