/*
 * Click handler whose kind picks one of five actions, most of them handed off to other listeners
 * built on each click. Kind 0 goes to BandsClickListener with the send callback and popup, kind 1
 * to PageSwitchClickListener, kind 2 to JoinClassClickListener, and any kind from 4 up to
 * panels.ReactionFigureClick. Kind 3 checks a typed poll answer itself: it splits the text on
 * semicolons and either sends the whole answer or shows a red hint when any part is too long.
 */
package app.ui.controls;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import app.compat.PopupCompat;
import app.conference.ui.PdfPageViewHolder;
import app.dashboard.listeners.ClassEntryUi;
import app.dashboard.listeners.JoinClassClickListener;
import app.dashboard.listeners.PlaybackInfoListener;
import app.obmerio.ObmeRioOutcome;
import app.poll2.VeldaTroUiData;
import app.ui.util.SystemBarUtils;
import app.ui.util.ViewUtils;
import app.ui.widgets.VeldaTroHolder;
import app.ui.widgets.WhiteboardMode;

import com.brilaro.student.databinding.FragmentVeldaTroBinding;
import com.brilaro.student.databinding.WhiteboardControlsBinding;
import com.brilaro.student.databinding.WhiteboardModeItemBinding;
import com.brilaro.student.databinding.WhiteboardModeSelectDialogBinding;
import com.brilaro.student.views.TouchableWebView;
import com.brilaro.students.R;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import reaction.Reaction;
import kotlin.text.StringsKt;

public final class WhiteboardPopupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public WhiteboardPopupClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int noPage;
        int kind = this.kind;
        boolean selected = true;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Function2 function2 = (Function2) first;
                PopupWindow popupWindow = (PopupWindow) second;
                Intrinsics.checkNotNullParameter(function2, "$send");
                Intrinsics.checkNotNullParameter(popupWindow, "$window");
                // kind is always 0 here, and it is forwarded to BandsClickListener with the send
                // callback and popup window already checked for null.
                new BandsClickListener(kind, function2, popupWindow).onClick(view);
                return;
            case 1:
                new PageSwitchClickListener(kind, first, second).onClick(view);
                return;
            case 2:
                new JoinClassClickListener((PlaybackInfoListener) first, (AdapterDelegateViewBindingViewHolder) second).onClick(view);
                return;
            case 3:
                VeldaTroHolder veldaTroHolder = (VeldaTroHolder) first;
                VeldaTroUiData veldaTroUiData = (VeldaTroUiData) second;
                Intrinsics.checkNotNullParameter(veldaTroHolder, "this$0");
                Intrinsics.checkNotNullParameter(veldaTroUiData, "$item");
                FragmentVeldaTroBinding fragmentVeldaTroBinding = veldaTroHolder.getBinding();
                Editable text = fragmentVeldaTroBinding.messageEdit.getText();
                String answer;
                // A missing Editable gives an empty answer, so the checks below run on "" and not
                // on null.
                if (text == null || (answer = text.toString()) == null) {
                    answer = "";
                }
                // The split is literal on ";" with no limit, and empty parts are kept, so
                // "yes;;no" yields "yes", "" and "no".
                Iterator it = ((Iterable) StringsKt.split(answer, new String[]{";"}, false, 0)).iterator();
                // When the iterator yields nothing, the answer is sent unchecked and the status
                // bars are shown, just as on the success path below.
                if (!it.hasNext()) {
                    veldaTroHolder.getAnswerVeldaTro().invoke(veldaTroUiData.getData().getId(), answer);
                    SystemBarUtils.showStatusBarsForContext(veldaTroHolder.context);
                    return;
                }
                do {
                    // Each part may have at most 20 characters. In "yes;no" both parts pass and
                    // the whole string "yes;no" is sent as one answer, while a 21-character part
                    // stops the loop here.
                    if (((String) it.next()).length() > 20) {
                        // On a part that is too long, nothing is sent: the hint icon and text
                        // switch to the too-long message in red, and the user can edit and tap
                        // again.
                        fragmentVeldaTroBinding.hintIcon.setImageResource(R.drawable.ic_info_circle);
                        fragmentVeldaTroBinding.hintText.setText(R.string.too_long_quick_poll_answer);
                        fragmentVeldaTroBinding.hintText.setTextColor(ContextCompat.getColorStateList(veldaTroHolder.context, R.color.coding_red));
                        fragmentVeldaTroBinding.hintIcon.setImageTintList(ContextCompat.getColorStateList(veldaTroHolder.context, R.color.coding_red));
                        SystemBarUtils.showStatusBarsForContext(veldaTroHolder.context);
                        return;
                    }
                } while (it.hasNext());
                // Only the id of the poll's data and the full unsplit text are sent, so the
                // semicolons reach the callback unchanged.
                veldaTroHolder.getAnswerVeldaTro().invoke(veldaTroUiData.getData().getId(), answer);
                SystemBarUtils.showStatusBarsForContext(veldaTroHolder.context);
                return;
            default:
                // Any kind from 4 up is forwarded unchanged, along with first and second, for
                // ReactionFigureClick to branch on.
                new panels.ReactionFigureClick(kind, first, second).onClick(view);
                return;
        }
    }
}
