/*
 * Runs one of eight deferred actions, chosen by the integer type given at construction, on a
 * target cast to the class that action needs. The actions include sending an analytics event and
 * then notifying listeners, updating a FragmentAddLambda's state, writing an installation profile
 * with ProfileInstaller, and releasing a native buffer through Yuv. Others call static helpers on
 * NetworkObserver and SurfaceTextureHelper. As with the click listeners, a target of the wrong
 * class fails only when run() executes.
 */
package app.playback3;

import android.content.Context;

import app.listeners.FragmentAddLambda;
import app.player.internal.AnalyticsEventInvoker;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.NetworkObserver;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.NetworkObserver$doObserveNetwork$callback$1;

import io.github.crow_misia.libyuv.Yuv;

import java.nio.ByteBuffer;

import org.webrtc.SurfaceTextureHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.profileinstaller.ProfileInstaller;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(Object inputCtx, int type) {
        this.type = type;
        this.target = inputCtx;
    }

    @Override
    public final void run() {
        int kind = this.type;
        Object ctx = this.target;
        // Types 0 to 6 pick their case; any other value reaches the default, which expects a
        // SurfaceTextureHelper.
        switch (kind) {
            case 0:
                LobbyRoomList collector = (LobbyRoomList) ctx;
                PlaybackAnalytics.ConferenceContentPagesUseCase it = collector.createEventTime();
                // One event time is created and shared by the event and its invoker, so both carry
                // the same value; listeners.d() runs only after sendEvent returns.
                collector.sendEvent(it, 1028, new AnalyticsEventInvoker(it, 1));
                collector.listeners.d();
                return;
            case 1:
                FragmentAddLambda local = (FragmentAddLambda) ctx;
                local.updateState(2);
                return;
            case 2:
                Context context = (Context) ctx;
                ProfileInstaller.writeProfile(context);
                return;
            case 3:
                qi.f_2 holder = (qi.f_2) ctx;
                holder.a.getClass();
                throw null;
            case 4:
                uj.e_2 owner = (uj.e_2) ctx;
                Object lock = uj.e_2.m;
                owner.c(false);
                return;
            case 5:
                NetworkObserver$doObserveNetwork$callback$1.a((NetworkObserver) ctx);
                return;
            case 6:
                ByteBuffer buffer = (ByteBuffer) ctx;
                // Fails fast on a null buffer before handing it to Yuv.freeNativeBuffer.
                Intrinsics.checkNotNullParameter(buffer, "$buffer");
                Yuv.INSTANCE.freeNativeBuffer(buffer);
                return;
            default:
                SurfaceTextureHelper.d((SurfaceTextureHelper) ctx);
                return;
        }
    }
}
