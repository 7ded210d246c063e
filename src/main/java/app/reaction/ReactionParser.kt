/*
 * Turns a reaction socket event into a ReactionEvent. Gson reads the event content into
 * ReactionData. The reaction string then picks a reaction type, which carries the payload id.
 */
package app.reaction

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import reaction.Applause
import reaction.Crickets
import reaction.Dramatic
import reaction.Reaction.EmojiReaction
import reaction.ReactionEvent
import reaction.SadTrombone

class ReactionParser(private val gson: Gson) : SocketEventParser<ReactionEvent?> {
  override fun parse(data: SocketEventData): ReactionEvent? {
    val body = gson.fromJson(data.contentReader(), ReactionData::class.java)

    return body.let {
      // An unknown or null reaction string hits the elvis and returns null from parse itself,
      // because let is inline, so no event is built; for example "WAVE" yields null.
      ReactionEvent(
          user = it.authorUserName,
          reaction = when (it.reaction) {
            "APPLAUSE" -> Applause(it.id)
            "SAD_TROMBONE" -> SadTrombone(it.id)
            "CRICKETS" -> Crickets(it.id)
            "DRAMATIC" -> Dramatic(it.id)
            "HEART" -> EmojiReaction.Heart(it.id)
            "PARTYING_FACE" -> EmojiReaction.Party(it.id)
            "THUMBS_DOWN" -> EmojiReaction.ThumbDown(it.id)
            "THUMBS_UP" -> EmojiReaction.ThumbUp(it.id)
            "LAUGHING" -> EmojiReaction.Laugh(it.id)
            else -> null
          } ?: return null,
      )
    }
  }
}
