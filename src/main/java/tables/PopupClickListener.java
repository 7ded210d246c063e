/*
 * Dispatches a click on type. Type 0 hands off to TableUserPopupClickListener with a table view, a
 * user and an avatar binding. Any other type builds a popup listing who reacted to a chat message.
 * The reactions are grouped by reaction in first-seen order, one row per group shows the label and
 * comma-joined user names, and the contents are measured. The popup is then centred above the
 * reactions view and stored on that view.
 */
package tables;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilaro.student.databinding.ViewReactionUserItemBinding;
import com.brilaro.student.databinding.ViewReactionUsersPopupBinding;
import com.brilaro.student.databinding.ViewReactionsBinding;
import com.brilaro.student.databinding.ViewTableUserAvatarBinding;
import com.brilaro.student.databinding.ViewTableUserPopupBinding;
import com.brilaro.student.screens.tables.RoundedTableView;
import com.brilaro.student.views.ChatReactionsView;
import com.brilaro.student.views.ChatReactionsView.UserNameFormatter;
import com.brilaro.students.R;

import app.chat.ChatMessage;
import app.chat.MessageMention;
import app.chat.ParticipantRole;
import app.seating2.TableUser;
import app.storage.AppPreferences;
import app.ui.util.ViewUtils;
import app.ui.widgets.ReactionsDismissListener;
import avatar.MeetingParticipantRole;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

public final class PopupClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick, and with it how host, item and extra are cast; mismatched
     * arguments fail with ClassCastException on click.
     */
    public final int type;
    public final ViewGroup host;
    public final Object item;
    public final Object extra;

    public PopupClickListener(ViewGroup host, Object item, Object extra, int type) {
        this.type = type;
        this.host = host;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // 0: table user popup, otherwise the chat reactions popup
        switch (this.type) {
            case 0:
                new TableUserPopupClickListener((RoundedTableView) this.host, (TableUiUser) this.item, (ViewTableUserAvatarBinding) this.extra).onClick(view);
                return;
            default:
                ChatReactionsView chatReactionsView = (ChatReactionsView) this.host;
                ChatMessage chatMessage = (ChatMessage) this.item;
                Map map = (Map) this.extra;
                Intrinsics.checkNotNullParameter(chatReactionsView, "this$0");
                Intrinsics.checkNotNullParameter(chatMessage, "$message");
                Intrinsics.checkNotNullParameter(map, "$userNames");
                ViewReactionUsersPopupBinding inflate2 = ViewReactionUsersPopupBinding.inflate(LayoutInflater.from(chatReactionsView.getContext()));
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                Iterable iterable = (Iterable) chatMessage.reactions;
                // LinkedHashMap keeps groups in first-seen order. For example, reactions A, B, A
                // become A with the first and third entries, then B with the second.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    Object obj = ((MessageMention) next).reaction;
                    Object obj2 = linkedHashMap.get(obj);
                    if (obj2 == null) {
                        obj2 = new ArrayList();
                        linkedHashMap.put(obj, obj2);
                    }
                    ((List) obj2).add(next);
                }
                Iterator it3 = linkedHashMap.entrySet().iterator();
                while (it3.hasNext()) {
                    Map.Entry entry = (Map.Entry) it3.next();
                    ParticipantRole participantRole = (ParticipantRole) entry.getKey();
                    List list2 = (List) entry.getValue();
                    // Any popup already open on this view is closed before the new one is built;
                    // later passes of the loop act on the same old window.
                    PopupWindow popupWindow3 = chatReactionsView.popupWindow;
                    if (popupWindow3 != null) {
                        popupWindow3.dismiss();
                    }
                    // The contents container is passed only for layout params; the row is attached
                    // by hand on the next lines.
                    View inflate3 = LayoutInflater.from(chatReactionsView.getContext()).inflate(R.layout.view_reaction_user_item, inflate2.contents, false);
                    LinearLayout linearLayout = inflate2.contents;
                    linearLayout.addView(inflate3);
                    ViewReactionUserItemBinding bind = ViewReactionUserItemBinding.bind(inflate3);
                    Intrinsics.checkNotNullExpressionValue(bind, "inflate(...)");
                    // A limit of -1 places no cap on the number of names, so the "..." truncation
                    // text is not used; UserNameFormatter turns each reaction entry into text
                    // using the userNames map.
                    bind.users.setText(CollectionsKt.joinToString((Iterable) list2, ",", "", "", -1, "...", new UserNameFormatter(map)));
                    bind.reaction.setText(participantRole.label);
                }
                int dimensionPixelSize2 = chatReactionsView.getResources().getDimensionPixelSize(R.dimen.padding_8);
                // Both specs are UNSPECIFIED with size 0, so the contents measure at their natural
                // size, and that size becomes the popup's size.
                int makeMeasureSpec3 = View.MeasureSpec.makeMeasureSpec(0, 0);
                int makeMeasureSpec4 = View.MeasureSpec.makeMeasureSpec(0, 0);
                LinearLayout linearLayout2 = inflate2.contents;
                linearLayout2.measure(makeMeasureSpec3, makeMeasureSpec4);
                Size size2 = new Size(linearLayout2.getMeasuredWidth(), linearLayout2.getMeasuredHeight());
                PopupWindow popupWindow4 = new PopupWindow(linearLayout2, size2.getWidth(), size2.getHeight(), true);
                // Color 0 is fully transparent, so only the inflated contents are visible.
                popupWindow4.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow4.setOverlapAnchor(true);
                if (Build.VERSION.SDK_INT >= 29) {
                    app.compat.PopupCompat.applyApi29Options(popupWindow4);
                }
                int[] iArr2 = new int[2];
                ViewReactionsBinding viewReactionsBinding = chatReactionsView.binding;
                viewReactionsBinding.root.getLocationOnScreen(iArr2);
                // Centres the popup on the reactions root. Example: a root at x=100 that is 80
                // wide, with a popup 200 wide, gives 100 - (200-80)/2 = 40.
                int popupX2 = iArr2[0] - ((size2.getWidth() - viewReactionsBinding.root.getWidth()) / 2);
                // Places the popup's bottom padding_8 pixels above the root's top. Example: root y
                // 500, popup height 120 and padding 16 give 364.
                int height2 = (iArr2[1] - size2.getHeight()) - dimensionPixelSize2;
                // 8388659 is Gravity.TOP|START, so the x and y offsets are measured from the
                // screen's top-left.
                popupWindow4.showAtLocation(viewReactionsBinding.root, 8388659, popupX2, height2);
                popupWindow4.setOnDismissListener(new ReactionsDismissListener(chatReactionsView));
                // Kept so the next click can dismiss this window before opening another.
                chatReactionsView.popupWindow = popupWindow4;
                return;
        }
    }
}
