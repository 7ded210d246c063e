/*
 * One click listener class serves several views, and the integer id given at construction picks
 * the behaviour. target and argument are untyped and are cast in onClick to the types that id
 * expects. Ids 0, 1 and 2 build a dedicated listener from the two objects and forward the click to
 * it. Any other id handles a control button inline, guarded by the controls view's transparency.
 */
package app.conference.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import app.chat.ChatMessage;
import app.chat.NotificationEvent;
import com.brilaro.student.databinding.DialogVolumeBinding;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.views.CurrentUserControlsView;
import com.brilaro.students.R;
import app.ui.controls.ControlActionClickListener;
import kotlin.jvm.functions.Function1;
import app.media.events.VideoClipVolume;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.ViewUtils;

public final class ConferenceClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 is the leave-class menu, 1 is the video clip volume, 2 is the
     * chat notification, and any other value is the controls view button.
     */
    public final int id;
    /**
     * target and argument are cast only when a click arrives, so a pairing that does not match the
     * id fails with ClassCastException at click time, not at construction.
     */
    public final Object target;
    public final Object argument;

    public ConferenceClickHandler(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object argument = this.argument;
        Object target = this.target;
        switch (id) {
            case 0:
                // A new listener is built on every click, so these forwarding branches keep no
                // state between clicks.
                new LeaveClassMenuClickListener((AlertDialog) target, (ConferenceFragment) argument).onClick(view);
                return;
            case 1:
                new VideoClipVolumeClickListener(target, argument).onClick(view);
                return;
            case 2:
                new app.deeplink.ChatNotificationClickListener((AdapterDelegateViewBindingViewHolder) target, (Function1) argument).onClick(view);
                return;
            default:
                CurrentUserControlsView currentUserControlsView = (CurrentUserControlsView) target;
                ControlActionClickListener controlActionClickListener = (ControlActionClickListener) argument;
                int none = CurrentUserControlsView.NONE;
                Intrinsics.checkNotNullParameter(currentUserControlsView, "this$0");
                Intrinsics.checkNotNullParameter(controlActionClickListener, "$micListener");
                // A fully transparent controls view swallows the click. Any other alpha, even 0.1,
                // passes the view on to the mic listener.
                if (currentUserControlsView.getAlpha() != 0.0f) {
                    Intrinsics.checkNotNull(view);
                    controlActionClickListener.onClick(view);
                    return;
                }
                return;
        }
    }
}
