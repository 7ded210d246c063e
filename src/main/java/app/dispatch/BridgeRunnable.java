/*
 * Packs one of several deferred calls into a Runnable. The constructor stores a selector and two
 * untyped operands, and run() casts the operands to the types that selector's branch expects and
 * then makes the call. Callers must pair the selector with operands of the matching types, or
 * run() throws ClassCastException.
 */
package app.dispatch;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.webrtc.EglRenderer;

import app.classroom.MainThreadLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class BridgeRunnable implements Runnable {
    // Selects which action run() performs.
    public final int classId;
    public final Object first;
    public final Object second;

    public BridgeRunnable(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        Object second = this.second;
        Object first = this.first;
        // Only 0, 1 and 2 have their own branches. Any other value, including negatives, takes the
        // default branch, which treats the operands as a renderer and a Runnable.
        switch (classId) {
            case 0:
                NameUpdateLambda nameUpdateLambda = (NameUpdateLambda) first;
                String query = (String) second;
                Intrinsics.checkNotNullParameter(nameUpdateLambda, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                throw null;
            case 1:
                MainThreadLiveData mainThreadLiveData = (MainThreadLiveData) first;
                Intrinsics.checkNotNullParameter(mainThreadLiveData, "this$0");
                // The second operand is forwarded unchanged and untyped. A null live data fails
                // the Kotlin parameter check before the dispatch.
                mainThreadLiveData.dispatchValue(second);
                return;
            case 2:
                YouTubePlayerBridge.k((YouTubePlayerBridge) first, (String) second);
                return;
            default:
                EglRenderer.a((EglRenderer) first, (Runnable) second);
                return;
        }
    }
}
