/*
 * Gives each reaction button its own click listener, which holds the popup's send function and
 * window. On click it builds a new reaction of its kind and passes it, with the window, to send.
 * The emoji listeners take kind first and the sound listeners take it last, so positional callers
 * must match each constructor's order.
 */
package app.ui.controls

import android.view.View
import android.widget.PopupWindow
import reaction.Applause
import reaction.Crickets
import reaction.Dramatic
import reaction.Reaction
import reaction.SadTrombone

/*
 * The reactions popup's buttons: each sends its reaction, with the popup it came from, to the
 * popup's send handler (which closes the popup). The Int is the decompiled dispatchers' case number.
 */

/** Thumbs up. */
class LikeClickListener(val kind: Int, val send: (PopupWindow, Reaction) -> Unit, val window: PopupWindow) : View.OnClickListener {
    /**
     * A new reaction object is built on every click, so each tap sends its own reaction.
     */
    override fun onClick(view: View) = send(window, Reaction.EmojiReaction.ThumbUp())
}

/** Heart. */
class HeartClickListener(val kind: Int, val send: (PopupWindow, Reaction) -> Unit, val window: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View) = send(window, Reaction.EmojiReaction.Heart())
}

/** Party face. */
class PartyClickListener(val kind: Int, val send: (PopupWindow, Reaction) -> Unit, val window: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View) = send(window, Reaction.EmojiReaction.Party())
}

/** Laughing face. */
class LaughClickListener(val kind: Int, val send: (PopupWindow, Reaction) -> Unit, val window: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View) = send(window, Reaction.EmojiReaction.Laugh())
}

/** The dramatic sound (😱). */
class BandsClickListener(val kind: Int, val send: (PopupWindow, Reaction) -> Unit, val window: PopupWindow) : View.OnClickListener {
    /**
     * Built with kind first like the emoji listeners, though it sends a sound reaction.
     */
    override fun onClick(view: View) = send(window, Dramatic())
}

/** The applause sound. */
class ApplauseClickListener(val send: (PopupWindow, Reaction) -> Unit, val window: PopupWindow, val kind: Int) : View.OnClickListener {
    /**
     * From here on kind is the last constructor argument, after send and window.
     */
    override fun onClick(view: View) = send(window, Applause())
}

/** The crickets sound. */
class CricketClickListener(val send: (PopupWindow, Reaction) -> Unit, val window: PopupWindow, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = send(window, Crickets())
}

/** The sad trombone sound. */
class TrumpetClickListener(val send: (PopupWindow, Reaction) -> Unit, val window: PopupWindow, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = send(window, SadTrombone())
}
