/*
 * Serves three callback interfaces, and first and second mean different things per entry point.
 * For the track callback they are an r2.l_2.c_2 and a String, and for the dialog action a
 * MainActivity and a DeepLinkAction. Only invoke reads kind, and both kinds end in the same
 * listener null check.
 */
package app.playback3;

import android.content.DialogInterface;

import com.brilaro.student.screens.main.MainActivity;

import app.debugui.DialogAction;
import conference.usecases.DeepLinkAction;
import app.deeplink.DeepLinkResultCoroutine;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ListenerSet;
import com.google.common.collect.ImmutableList;

public final class CompositeEventAction implements ListenerSet.Event, r2.l_2.g_2.a_2, DialogAction {
    public final Object first;
    public final Object second;
    public final int kind;

    public CompositeEventAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Builds one r2.l_2.f_2 for each index below trackGroup.a, passing i, the group, the index,
     * the stored parameters and string, and iArr at that index. iArr therefore needs at least
     * trackGroup.a entries, or indexing throws.
     */
    @Override
    public final ImmutableList a(int i, TrackGroup trackGroup, int[] iArr) {
        r2.l_2.c_2 parameters = (r2.l_2.c_2) this.first;
        String str = (String) this.second;
        di.i0_2<Integer> order = r2.l_2.j;
        com.google.common.collect.e_2.b_2 empty = com.google.common.collect.e_2.b_5;
        com.google.common.collect.e_2.a_2 builder = new com.google.common.collect.e_2.a_2();
        for (int i2 = 0; i2 < trackGroup.a; i2++) {
            builder.c(new r2.l_2.f_2(i, trackGroup, i2, parameters, iArr[i2], str));
        }
        return builder.i();
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((PlaybackListener) obj).getClass();
                return;
        }
    }

    @Override
    public final void perform(DialogInterface dialog) {
        MainActivity activity = (MainActivity) this.first;
        DeepLinkAction parseJoinDeepLink = (DeepLinkAction) this.second;
        int i = MainActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(parseJoinDeepLink, "$parseJoinDeepLink");
        Intrinsics.checkNotNullParameter(dialog, "it");
        // Starts the deep-link result coroutine in the activity's lifecycle scope, so it is
        // cancelled along with that lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeepLinkResultCoroutine(activity, parseJoinDeepLink, null));
    }
}
