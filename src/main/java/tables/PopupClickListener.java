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

/**
 * Type 0 expects RoundedTableView, TableUiUser and ViewTableUserAvatarBinding. Any other type
 * expects ChatReactionsView, ChatMessage and a map of user names. Other argument types throw
 * ClassCastException.
 */
public final class PopupClickListener implements View.OnClickListener {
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
                RoundedTableView roundedTableView = (RoundedTableView) this.host;
                TableUiUser tableUiUser = (TableUiUser) this.item;
                ViewTableUserAvatarBinding viewTableUserAvatarBinding = (ViewTableUserAvatarBinding) this.extra;
                int i = RoundedTableView.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(roundedTableView, "this$0");
                Intrinsics.checkNotNullParameter(viewTableUserAvatarBinding, "$binding");
                // Entries come from earlier clicks that each added a DismissPopupRoutine job. They
                // are cleared before the old popup is dismissed and replaced.
                ArrayList arrayList = roundedTableView.jobs;
                for (Job job : (ArrayList<Job>) arrayList) {
                    job.cancel(null);
                }
                arrayList.clear();
                PopupWindow popupWindow = roundedTableView.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ViewTableUserPopupBinding inflate = ViewTableUserPopupBinding.inflate(LayoutInflater.from(roundedTableView.getContext()));
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                TableUser tableUser = tableUiUser.user;
                // Tag precedence is instructor, then co-instructor or super TA, then attendee;
                // anyone else gets no tag. The "brilaro-recorder" check applies to both
                // instructor roles, while isSuperTa alone is enough for the co-instructor tag.
                if (Intrinsics.areEqual(tableUser.role, MeetingParticipantRole.ProfRole.PROF) && !StringsKt.contains(tableUser.userId, "brilaro-recorder", false)) {
                    TextView textView = inflate.roleTag;
                    Intrinsics.checkNotNullExpressionValue(textView, "roleTag");
                    ViewUtils.setInstructorTag(textView);
                } else if ((Intrinsics.areEqual(tableUser.role, MeetingParticipantRole.CoInstructorRole.CO_INSTRUCTOR) && !StringsKt.contains(tableUser.userId, "brilaro-recorder", false)) || tableUiUser.isSuperTa) {
                    TextView textView2 = inflate.roleTag;
                    Intrinsics.checkNotNullExpressionValue(textView2, "roleTag");
                    ViewUtils.setCoInstructorTag(textView2);
                } else if (tableUser.isAttendee()) {
                    TextView textView3 = inflate.roleTag;
                    Intrinsics.checkNotNullExpressionValue(textView3, "roleTag");
                    ViewUtils.setTaFilledTag(textView3);
                } else {
                    TextView textView4 = inflate.roleTag;
                    Intrinsics.checkNotNullExpressionValue(textView4, "roleTag");
                    // 8 is View.GONE.
                    textView4.setVisibility(8);
                }
                String str = tableUiUser.name;
                // A null name leaves the text empty.
                String displayName = str != null ? AppPreferences.formatName(str, true) : null;
                inflate.userName.setText(displayName);
                int dimensionPixelSize = roundedTableView.getResources().getDimensionPixelSize(R.dimen.padding_8);
                // makeMeasureSpec(0, 0) is UNSPECIFIED, so the popup is measured at its natural
                // size.
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
                View root = inflate.root;
                root.measure(makeMeasureSpec, makeMeasureSpec2);
                Size size = new Size(root.getMeasuredWidth(), root.getMeasuredHeight());
                PopupWindow popupWindow2 = new PopupWindow(root, size.getWidth(), size.getHeight(), true);
                popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow2.setOverlapAnchor(true);
                if (Build.VERSION.SDK_INT >= 29) {
                    f2.o_2.d(popupWindow2);
                }
                int[] iArr = new int[2];
                View userAvatar = viewTableUserAvatarBinding.userAvatar;
                userAvatar.getLocationOnScreen(iArr);
                // This centres the popup over the avatar and sets its bottom one padding above the
                // avatar. For example, an avatar at (200, 500) that is 40 wide, with a 120x60
                // popup and a padding of 8, gives x = 200 - 40 = 160 and y = 500 - 60 - 8 = 432.
                int popupX = iArr[0] - ((size.getWidth() - userAvatar.getWidth()) / 2);
                int height = (iArr[1] - size.getHeight()) - dimensionPixelSize;
                // 8388659 is Gravity.TOP | Gravity.START, so x and y are measured from the
                // top-left.
                popupWindow2.showAtLocation(userAvatar, 8388659, popupX, height);
                // The job is kept in jobs so the next click can clear it before showing a new
                // popup.
                arrayList.add(BuildersKt.launch(roundedTableView.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissPopupRoutine(roundedTableView, null)));
                roundedTableView.popupWindow = popupWindow2;
                return;
            default:
                ChatReactionsView chatReactionsView = (ChatReactionsView) this.host;
                ChatMessage chatMessage = (ChatMessage) this.item;
                Map map = (Map) this.extra;
                int flag = ChatReactionsView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(chatReactionsView, "this$0");
                Intrinsics.checkNotNullParameter(chatMessage, "$message");
                Intrinsics.checkNotNullParameter(map, "$userNames");
                ViewReactionUsersPopupBinding inflate2 = ViewReactionUsersPopupBinding.inflate(LayoutInflater.from(chatReactionsView.getContext()));
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                // Groups reactions by their reaction key in first-seen order, giving one row per
                // distinct reaction.
                Iterable iterable = (Iterable) chatMessage.reactions;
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
                    PopupWindow popupWindow3 = chatReactionsView.popupWindow;
                    if (popupWindow3 != null) {
                        popupWindow3.dismiss();
                    }
                    View inflate3 = LayoutInflater.from(chatReactionsView.getContext()).inflate(R.layout.view_reaction_user_item, inflate2.contents, false);
                    LinearLayout linearLayout = inflate2.contents;
                    linearLayout.addView(inflate3);
                    ViewReactionUserItemBinding bind = ViewReactionUserItemBinding.bind(inflate3);
                    Intrinsics.checkNotNullExpressionValue(bind, "inflate(...)");
                    bind.users.setText(CollectionsKt.joinToString((Iterable) list2, ",", "", "", -1, "...", new UserNameFormatter(map)));
                    bind.reaction.setText(participantRole.label);
                }
                int dimensionPixelSize2 = chatReactionsView.getResources().getDimensionPixelSize(R.dimen.padding_8);
                int makeMeasureSpec3 = View.MeasureSpec.makeMeasureSpec(0, 0);
                int makeMeasureSpec4 = View.MeasureSpec.makeMeasureSpec(0, 0);
                LinearLayout linearLayout2 = inflate2.contents;
                // Measuring contents gives the popup's own size, because contents is the popup's
                // content view.
                linearLayout2.measure(makeMeasureSpec3, makeMeasureSpec4);
                Size size2 = new Size(linearLayout2.getMeasuredWidth(), linearLayout2.getMeasuredHeight());
                PopupWindow popupWindow4 = new PopupWindow(linearLayout2, size2.getWidth(), size2.getHeight(), true);
                popupWindow4.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow4.setOverlapAnchor(true);
                if (Build.VERSION.SDK_INT >= 29) {
                    f2.o_2.d(popupWindow4);
                }
                int[] iArr2 = new int[2];
                ViewReactionsBinding viewReactionsBinding = chatReactionsView.binding;
                viewReactionsBinding.root.getLocationOnScreen(iArr2);
                // Same centring as the table popup, here over the reactions row.
                int popupX2 = iArr2[0] - ((size2.getWidth() - viewReactionsBinding.root.getWidth()) / 2);
                int height2 = (iArr2[1] - size2.getHeight()) - dimensionPixelSize2;
                popupWindow4.showAtLocation(viewReactionsBinding.root, 8388659, popupX2, height2);
                // This popup has no dismiss job; the listener runs whenever it closes.
                popupWindow4.setOnDismissListener(new ReactionsDismissListener(chatReactionsView));
                chatReactionsView.popupWindow = popupWindow4;
                return;
        }
    }
}
