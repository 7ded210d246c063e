/*
 * Click handler whose kind, from 0 to 4, picks one of five actions and fixes the types first and
 * second must hold. Kind 0 hands off to DislikeClickListener, and kinds 1 and 2 feed an adapter
 * holder's item into a page-change or answer callback. Kind 3 closes a playback dialog, restores
 * system bars and starts the settings coroutine. Every other kind opens first as a URL through a
 * chooser.
 */
package app.ui.controls;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import app.conference.ui.VeldaTroOption;
import app.playback.ui.GoToSettingsCoroutine;
import app.screen.UiState;
import app.ui.util.ViewUtils;
import app.ui.widgets.LinkItemHolder;

import com.brilaro.student.screens.playback.PlaybackFragment;
import com.brilaro.students.R;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import reaction.Reaction;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ListenerAction implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ListenerAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Window window;
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // A new DislikeClickListener is built on each click with the same first and
                // second, and the view is passed through to it.
                new DislikeClickListener(first, second).onClick(view);
                return;
            case 1:
                Function1 function1 = (Function1) first;
                AdapterDelegateViewBindingViewHolder delegateBindingBuilder = (AdapterDelegateViewBindingViewHolder) second;
                Intrinsics.checkNotNullParameter(function1, "$pageChanged");
                Intrinsics.checkNotNullParameter(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
                // The item's page is shifted down by one before it is passed on, so an item with
                // page 3 invokes pageChanged with 2.
                function1.invoke(Integer.valueOf(((UiState.UiGallery) delegateBindingBuilder.getItem()).getPage() - 1));
                return;
            case 2:
                Function2 function22 = (Function2) first;
                AdapterDelegateViewBindingViewHolder delegateBindingBuilder2 = (AdapterDelegateViewBindingViewHolder) second;
                Intrinsics.checkNotNullParameter(function22, "$answer");
                Intrinsics.checkNotNullParameter(delegateBindingBuilder2, "$this_adapterDelegateViewBinding");
                // The poll id and the option index, turned into a string, go to the answer
                // callback, so index 2 is sent as "2".
                function22.invoke(((VeldaTroOption) delegateBindingBuilder2.getItem()).getPollId(), String.valueOf(((VeldaTroOption) delegateBindingBuilder2.getItem()).getIndex()));
                return;
            case 3:
                AlertDialog alertDialog = (AlertDialog) first;
                PlaybackFragment playbackFragment = (PlaybackFragment) second;
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                Intrinsics.checkNotNullParameter(playbackFragment, "this$0");
                alertDialog.dismiss();
                Activity activity = playbackFragment.getActivity();
                // Both the activity and its window may be null once the fragment is detached, and
                // then the system bars are left as they are.
                if (activity != null && (window = activity.getWindow()) != null) {
                    ViewUtils.showSystemBarsForWindow(window);
                }
                // The coroutine runs in the fragment's lifecycle scope, so it is tied to the
                // fragment's lifecycle and not to the dialog dismissed above.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(playbackFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GoToSettingsCoroutine(scope, playbackFragment).run(continuation));
                return;
            default:
                String str = (String) first;
                LinkItemHolder linkItemHolder = (LinkItemHolder) second;
                Intrinsics.checkNotNullParameter(linkItemHolder, "this$0");
                // first is parsed as a URI for a VIEW intent, and the chooser titled with the
                // open_with string lets the user pick the app that handles it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                linkItemHolder.context.startActivity(Intent.createChooser(intent, linkItemHolder.context.getString(R.string.open_with)));
                return;
        }
    }
}
