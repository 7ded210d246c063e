/*
 * Runs one of five deferred calls chosen by a stored selector, casting two untyped operands to
 * that branch's types. Selector 1 reloads a persisted App Check token into a token store. It reads
 * the stored type name and token string from shared preferences and parses the token according to
 * its type. A successful result is cached on the store, and the task source is then completed so
 * that callers waiting on it resume. The remaining branches forward their operands to an event
 * publisher, the YouTube player bridge or a WebRTC video source.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

import appcheck.AppCheckToken;
import appcheck.AppCheckTokenStore;
import appcheck.AppCheckTokenType;
import events.EventPayload;
import events.EventPublisher;
import kotlin.jvm.internal.Intrinsics;
import provider.TokenProvider;

public final class TokenRetrievalRunnable implements Runnable {
    // Selects which action run() performs.
    public final int classId;
    public final Object first;
    public final Object second;

    public TokenRetrievalRunnable(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        Object second = this.second;
        Object first = this.first;
        // Selectors 0 to 3 have their own branches. Any other value takes the default branch and
        // treats the operands as a video source and a frame.
        switch (classId) {
            case 0:
                NameUpdateLambda nameUpdateLambda = (NameUpdateLambda) first;
                String sql = (String) second;
                Intrinsics.checkNotNullParameter(nameUpdateLambda, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                throw null;
            case 1:
                AppCheckTokenStore appCheckTokenStore = (AppCheckTokenStore) first;
                TaskCompletionSource<Void> taskCompletionSource = (TaskCompletionSource) second;
                appCheckTokenStore.getClass();
                String tag = AppCheckTokenType.logger.tag;
                TokenProvider<SharedPreferences> tokenProvider = appCheckTokenStore.tokenStorage.sharedPreferences;
                // Both values are read with a null default. A missing key in either one leaves
                // parse null and skips parsing entirely.
                String tokenType = tokenProvider.get().getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String token = tokenProvider.get().getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                AppCheckToken parse = null;
                if (tokenType != null && token != null) {
                    try {
                        // The enum ordinal picks the parser: 0 goes to deserialize and 1 to
                        // fromRawToken. A type name with no matching constant makes valueOf throw
                        // IllegalArgumentException, which lands in the catch below.
                        int ordinal = AppCheckTokenType.TokenType.valueOf(tokenType).ordinal();
                        if (ordinal == 0) {
                            parse = AppCheckToken.deserialize(token);
                        } else if (ordinal == 1) {
                            parse = AppCheckToken.fromRawToken(token);
                        } else {
                            // Any ordinal past 1 only logs. In that case parse stays null and the
                            // store keeps its current cached token.
                            Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                        }
                    } catch (IllegalArgumentException e) {
                        Log.e(tag, new StringBuilder("Failed to parse TokenType of stored token  with type [").append(tokenType).append("] with exception: ").append(e.getMessage()).toString(), null);
                        // Both keys are removed together, so a later retrieval finds nothing and
                        // skips parsing instead of failing on the same bad type again. apply()
                        // writes asynchronously.
                        tokenProvider.get().edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                    }
                }
                // A failed or skipped parse never clears an existing cached token; only a
                // successful parse replaces it.
                if (parse != null) {
                    appCheckTokenStore.cachedToken = parse;
                }
                // The task completes with null whether the token was found, missing or rejected.
                // Completion therefore means the attempt finished, not that a token exists.
                taskCompletionSource.setResult(null);
                return;
            case 2:
                ((EventPublisher) first).publish((EventPayload) second);
                return;
            case 3:
                YouTubePlayerBridge.b((YouTubePlayerBridge) first, (PlayerConstants.PlaybackRate) second);
                return;
            default:
                VideoSource.b((VideoSource) first, (VideoFrame) second);
                return;
        }
    }
}
