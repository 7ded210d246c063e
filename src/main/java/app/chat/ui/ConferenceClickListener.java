/*
 * Click listener whose behaviour is chosen by an int kind. Kind 0 works on an audience row held by
 * an adapter-delegate holder. Every other kind builds an
 * app.conference.ui.SettingsMenuClickListener from the stored AlertDialog and ConferenceFragment
 * and forwards the click to it.
 */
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

public final class ConferenceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * This slot holds the first constructor argument: a Function1 for kind 0, and an AlertDialog
     * for the other kinds.
     */
    public final Object window;

    /**
     * Mind the argument order: obj is stored in window and obj2 in target.
     */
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
                ((AudienceChannel) holder.getItem()).getClass();
                throw null;
            }
            default: {
                // A new SettingsMenuClickListener is created per click; the casts fail with
                // ClassCastException if the stored objects are not a dialog and a conference
                // fragment.
                new app.conference.ui.SettingsMenuClickListener((AlertDialog) this.window, (ConferenceFragment) this.target).onClick(view);
                return;
            }
        }
    }
}
