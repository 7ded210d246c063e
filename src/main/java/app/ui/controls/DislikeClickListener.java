/*
 * Holds the popup's send function and window as untyped fields. On click it casts them and passes
 * the window, plus a thumbs-down reaction with a new random id, to send.
 */
package app.ui.controls;

import android.view.View;
import android.widget.PopupWindow;
import java.util.UUID;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import reaction.Reaction;

/**
 * The reactions popup's thumbs-down button (ListenerAction's case 0; that dispatcher stays out of
 * the build).
 */
public final class DislikeClickListener implements View.OnClickListener {
    /**
     * first must be a two-argument function taking the window and the reaction, and second the
     * PopupWindow, or the casts in onClick throw.
     */
    public final Object first;
    public final Object second;

    public DislikeClickListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
                Function2 function2 = (Function2) first;
                PopupWindow popupWindow = (PopupWindow) second;
                // A null field fails here with an exception, before anything is sent.
                Intrinsics.checkNotNullParameter(function2, "$send");
                Intrinsics.checkNotNullParameter(popupWindow, "$window");
                // Sends a thumbs-down reaction together with the popup it came from.
                function2.invoke(popupWindow, new Reaction.EmojiReaction.ThumbDown(UUID.randomUUID().toString()));
    }
}
