/*
 * Routes a click to one of several actions by the kind code given at construction, casting target
 * to the type that action needs. Kind 0 forwards the click to a chat click listener built for the
 * playback fragment. Kind 1 seeks the controller's player to the slide after the current one. Any
 * other kind is handed, with the same target, to a whiteboard zoom listener.
 */
package app.playback.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brilaro.student.screens.playback.PlaybackController;
import com.brilaro.student.screens.playback.PlaybackFragment;
import com.brilaro.student.views.TouchableWebView;
import playback.MetadataTimestampEntry;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaybackClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PlaybackClickHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind and target's type must agree; a mismatch raises ClassCastException at the cast.
        switch (kind) {
            case 0:
                PlaybackFragment this$0 = (PlaybackFragment) target;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                new playback.ChatClickListener(this$0, 0).onClick(view);
                return;
            case 1:
                PlaybackController this$02 = (PlaybackController) target;

                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // With no player attached there is no position to seek from, so the click is
                // ignored.
                Player player = this$02.binding.exoPlayerView.getPlayer();
                if (player != null) {
                    // Seeks to the slide after the last one starting at or before the current position;
                    // any failure (including running past the last slide) is swallowed.
                    try {
                        long currentPosition = player.getCurrentPosition();
                        ArrayList arrayList = this$02.getSlides();
                        // Walks the slides backward from the end; the first entry whose time is at
                        // or before the current position is taken as the current slide, which
                        // relies on the slides being in time order.
                        ListIterator listIterator = arrayList.listIterator(arrayList.size());
                        int indexOf;
                        while (true) {
                            if (!listIterator.hasPrevious()) {
                                indexOf = -1;
                                break;
                            }
                            // After previous(), nextIndex() is the index of the element just
                            // returned.
                            if (((MetadataTimestampEntry) listIterator.previous()).getTime() <= currentPosition) {
                                indexOf = listIterator.nextIndex();
                                break;
                            }
                        }
                        // A position before the first slide yields -1, which is treated as slide
                        // 0, so the click moves to index 1.
                        if (indexOf < 0) {
                            indexOf = 0;
                        }
                        // Example: slide times 0, 10000 and 20000 with position 12000 stop the
                        // search at index 1, so the slide at index 2 is sought.
                        indexOf++;
                        int size = arrayList.size();
                        this$02.seekToSlide((MetadataTimestampEntry) arrayList.get(indexOf > size ? size : indexOf));
                        Unit unit = Unit.INSTANCE;
                        return;
                    } catch (Throwable th) {
                        // The failure result is built and dropped, so an error only ends the
                        // click.
                        ResultKt.createFailure(th);
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Kinds other than 0 and 1 are passed on unchanged and are interpreted by that
                // listener.
                new app.conference.ui.WhiteboardZoomMinusClickListener(target, kind).onClick(view);
                return;
        }
    }
}
