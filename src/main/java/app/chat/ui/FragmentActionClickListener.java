/*
 * Dispatches a click by kind. Kind 0 forwards to a chatui.ReactionsOverlayClick for a chat
 * fragment, kind 1 runs the lobby's exit handler, and kind 2 closes a modules list. Any other kind
 * is forwarded, with the same target and kind, to clicks.OpenLinkZoomClick.
 */
package app.chat.ui;

import android.view.View;
import android.widget.PopupWindow;

import app.ui.widgets.ZoomPlusCoroutine;
import com.brilaro.student.screens.chat.ChatFragment;
import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.screens.material.ModulesListFragment;
import com.brilaro.student.views.TouchableWebView;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                // The delegate is always built with its own kind 0, whatever this listener's kind
                // was.
                new chatui.ReactionsOverlayClick((ChatFragment) obj, 0).onClick(view);
                return;
            }
            case 1: {
                LobbyFragment lobbyFragment = (LobbyFragment) obj;
                Intrinsics.checkNotNullParameter(lobbyFragment, "this$0");
                lobbyFragment.exitHandler.execute();
                return;
            }
            case 2: {
                ModulesListFragment modulesListFragment = (ModulesListFragment) obj;
                Intrinsics.checkNotNullParameter(modulesListFragment, "this$0");
                modulesListFragment.close();
                return;
            }
            default: {
                // Kinds outside 0 to 2, negatives included, fall through here with the kind
                // unchanged.
                new clicks.OpenLinkZoomClick(obj, i).onClick(view);
                return;
            }
        }
    }
}
