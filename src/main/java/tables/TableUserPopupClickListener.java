/*
 * Shows a short-lived popup over a tapped seat. Each click cancels and clears the table view's
 * pending dismiss jobs, dismisses any popup still open, inflates a new one, picks its role tag,
 * sets the name, measures it and places it above the avatar. It then launches a fresh dismiss job
 * and stores the popup in the view. The view's jobs list and popupWindow are the state shared
 * between clicks and with the dismiss routine, so each tap replaces the previous popup.
 */
package tables;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import app.seating2.TableUser;
import app.storage.AppPreferences;
import app.ui.util.ViewUtils;
import avatar.MeetingParticipantRole;
import com.brilaro.student.databinding.ViewTableUserAvatarBinding;
import com.brilaro.student.databinding.ViewTableUserPopupBinding;
import com.brilaro.student.screens.tables.RoundedTableView;
import com.brilaro.students.R;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

/**
 * A tap on a seat of a table: a small popup with the user's role tag and name shows above the
 * avatar for two seconds. (Type 0 of tables.PopupClickListener, which hands the click on to this
 * class; that listener's other type belongs to the chat reactions.)
 */
public final class TableUserPopupClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one listener always shows the same seat's user over the same
     * avatar.
     */
    public final RoundedTableView roundedTableView;
    public final TableUiUser tableUiUser;
    public final ViewTableUserAvatarBinding viewTableUserAvatarBinding;

    public TableUserPopupClickListener(RoundedTableView roundedTableView, TableUiUser tableUiUser, ViewTableUserAvatarBinding viewTableUserAvatarBinding) {
        this.roundedTableView = roundedTableView;
        this.tableUiUser = tableUiUser;
        this.viewTableUserAvatarBinding = viewTableUserAvatarBinding;
    }

    /**
     * The view argument is never read; position comes from the stored avatar binding.
     */
    @Override
    public final void onClick(View view) {
        RoundedTableView roundedTableView = this.roundedTableView;
        TableUiUser tableUiUser = this.tableUiUser;
        ViewTableUserAvatarBinding viewTableUserAvatarBinding = this.viewTableUserAvatarBinding;
                int i = RoundedTableView.DEFAULT_COUNT;
                // These throw a NullPointerException for a null table view or avatar binding,
                // before any popup state is touched.
                Intrinsics.checkNotNullParameter(roundedTableView, "this$0");
                Intrinsics.checkNotNullParameter(viewTableUserAvatarBinding, "$binding");
                // Entries come from earlier clicks that each added a DismissPopupRoutine job. They
                // are cleared before the old popup is dismissed and replaced.
                ArrayList arrayList = roundedTableView.jobs;
                for (Job job : (ArrayList<Job>) arrayList) {
                    // A dismiss job still pending from an earlier tap is cancelled here, with no
                    // cause given.
                    job.cancel(null);
                }
                arrayList.clear();
                // Null before the first tap; afterwards it is the last popup shown, and dismiss
                // does nothing if that popup is already closed.
                PopupWindow popupWindow = roundedTableView.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Inflated with no parent, so the root is sized only by the measure below.
                ViewTableUserPopupBinding inflate = ViewTableUserPopupBinding.inflate(LayoutInflater.from(roundedTableView.getContext()));
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                TableUser tableUser = tableUiUser.user;
                // Tag precedence is instructor, then co-instructor or super TA, then attendee;
                // anyone else gets no tag. The "brilaro-recorder" check applies to both
                // instructor roles, while isSuperTa alone is enough for the co-instructor tag.
                if (Intrinsics.areEqual(tableUser.role, MeetingParticipantRole.ProfRole.PROF) && !StringsKt.contains(tableUser.userId, "brilaro-recorder", false)) {
                    // Reached only for role PROF whose userId lacks the recorder marker. The
                    // contains test is case-sensitive, and a PROF with the marker goes on to the
                    // later tests.
                    TextView textView = inflate.roleTag;
                    Intrinsics.checkNotNullExpressionValue(textView, "roleTag");
                    ViewUtils.setInstructorTag(textView);
                } else if ((Intrinsics.areEqual(tableUser.role, MeetingParticipantRole.CoInstructorRole.CO_INSTRUCTOR) && !StringsKt.contains(tableUser.userId, "brilaro-recorder", false)) || tableUiUser.isSuperTA()) {
                    // For example, a CO_INSTRUCTOR whose userId holds the marker and who is not a
                    // super TA falls to the assistant test.
                    TextView textView2 = inflate.roleTag;
                    Intrinsics.checkNotNullExpressionValue(textView2, "roleTag");
                    ViewUtils.setCoInstructorTag(textView2);
                } else if (tableUser.isTeachingAssistant()) {
                    TextView textView3 = inflate.roleTag;
                    Intrinsics.checkNotNullExpressionValue(textView3, "roleTag");
                    ViewUtils.setTaFilledTag(textView3);
                } else {
                    // GONE drops the tag from layout, so the measure leaves no room for it.
                    TextView textView4 = inflate.roleTag;
                    Intrinsics.checkNotNullExpressionValue(textView4, "roleTag");
                    textView4.setVisibility(View.GONE);
                }
                String str = tableUiUser.name;
                // A null name leaves the text empty.
                String displayName = str != null ? AppPreferences.formatName(str, true) : null;
                inflate.userName.setText(displayName);
                // This padding is the gap between the popup's bottom and the avatar's top in the y
                // formula.
                int dimensionPixelSize = roundedTableView.getResources().getDimensionPixelSize(R.dimen.padding_8);
                // makeMeasureSpec(0, 0) is UNSPECIFIED, so the popup is measured at its natural
                // size.
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
                View root = inflate.getRoot();
                root.measure(makeMeasureSpec, makeMeasureSpec2);
                Size size = new Size(root.getMeasuredWidth(), root.getMeasuredHeight());
                PopupWindow popupWindow2 = new PopupWindow(root, size.getWidth(), size.getHeight(), true);
                // Color 0 is fully transparent, so only the inflated layout draws.
                popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow2.setOverlapAnchor(true);
                // setIsClippedToScreen exists only from API 29; older devices skip it.
                if (Build.VERSION.SDK_INT >= 29) {
                    popupWindow2.setIsClippedToScreen(true);
                }
                int[] iArr = new int[2];
                View userAvatar = viewTableUserAvatarBinding.userAvatar;
                userAvatar.getLocationOnScreen(iArr);
                // This centres the popup over the avatar and sets its bottom one padding above the
                // avatar. For example, an avatar at (200, 500) that is 40 wide, with a 120x60
                // popup and a padding of 8, gives x = 200 - 40 = 160 and y = 500 - 60 - 8 = 432.
                int popupX = iArr[0] - ((size.getWidth() - userAvatar.getWidth()) / 2);
                // y can go negative near the top: an avatar top of 40, popup height 60 and padding
                // 8 give -28.
                int height = (iArr[1] - size.getHeight()) - dimensionPixelSize;
                // 8388659 is Gravity.TOP | Gravity.START, so x and y are measured from the
                // top-left.
                popupWindow2.showAtLocation(userAvatar, 8388659, popupX, height);
                // The job is kept in jobs so the next click can clear it before showing a new
                // popup.
                arrayList.add(DismissPopupRoutineKt.launchDismissPopup(roundedTableView));
                // Stored last, so the next click dismisses this popup; its dismiss job is already
                // in jobs.
                roundedTableView.popupWindow = popupWindow2;
    }
}
