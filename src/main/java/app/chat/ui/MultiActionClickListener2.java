/*
 * Picks one of several click actions by an int kind. Kind 0 runs a Kotlin function with the
 * clicked view, kind 1 asks to confirm a logout from the dashboard menu, and kind 2 starts joining
 * a class from the lobby, asking for runtime permissions first on newer Android. Kind 3 pastes
 * clipboard text into the setup screen's code field. Any other kind is forwarded, with the same
 * target and kind, to clicks.NoteClickHandler.
 */
package app.chat.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.debugui.DialogsKt;
import app.debugui.ResourceActionItem;
import app.lobby.JoinClassSuspendFunction;
import app.player.internal.LogoutAction;
import app.ui.widgets.CreateNoteFunction;
import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.screens.login.SetupFragment;
import com.brilaro.student.views.TouchableWebView;
import com.brilaro.students.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null unless the clipboard branch finds text; it is declared before the switch, but
        // only case 3 uses it.
        CharSequence text = null;
        switch (this.kind) {
            case 0: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(view);
                return;
            }
            case 1: {
                // The target is cast to DashboardMenuDialog, so any other Fragment type fails here
                // with ClassCastException.
                Fragment fragment = (app.dashboard.listeners.DashboardMenuDialog) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Yes runs a LogoutAction for this fragment and No carries a null action;
                // requireActivity throws if the fragment is detached.
                DialogsKt.showDialog(R.string.log_out_title, R.string.log_out_message, fragment.requireActivity(),
                        new ResourceActionItem(R.string.yes, new LogoutAction(fragment)), new ResourceActionItem(R.string.no, null));
                return;
            }
            case 2: {
                LobbyFragment lobbyFragment = (LobbyFragment) this.target;
                Intrinsics.checkNotNullParameter(lobbyFragment, "this$0");
                // On API 33 and above this branch only launches the permission request for
                // notifications and Bluetooth connect and does not start JoinClassSuspendFunction
                // itself.
                if (Build.VERSION.SDK_INT >= 33) {
                    String[] permissions = {"android.permission.POST_NOTIFICATIONS", "android.permission.BLUETOOTH_CONNECT"};
                    lobbyFragment.permissionLauncher.launch(permissions);
                } else {
                    // Below API 33 the join coroutine starts at once in the fragment's lifecycle
                    // scope, so it is cancelled when that lifecycle is destroyed; mask 3 keeps the
                    // default context and start.
                    BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(lobbyFragment), null, null, new JoinClassSuspendFunction(lobbyFragment, null, null, null), 3, null);
                }
                return;
            }
            case 3: {
                SetupFragment setupFragment = (SetupFragment) this.target;
                Intrinsics.checkNotNullParameter(setupFragment, "this$0");
                // getSystemService may return null, so each step from manager to clip to item is
                // null-checked before the text is read.
                ClipboardManager clipboardManager = ContextCompat.getSystemService(setupFragment.requireContext(), ClipboardManager.class);
                if (clipboardManager != null) {
                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                    if (primaryClip != null) {
                        // Only the first item of the clip is read.
                        ClipData.Item item = primaryClip.getItemAt(0);
                        if (item != null) {
                            text = item.getText();
                        }
                    }
                }
                // Null or empty text leaves the code input as it was; for example, a clip with no
                // text yields null and nothing is pasted.
                if (text != null && text.length() != 0) {
                    setupFragment.getBinding().codeInput.setText(text);
                }
                return;
            }
            default: {
                // Kinds other than 0 to 3, negatives included, go to the delegate with the kind
                // unchanged.
                new clicks.NoteClickHandler(this.target, this.kind).onClick(view);
                return;
            }
        }
    }
}
