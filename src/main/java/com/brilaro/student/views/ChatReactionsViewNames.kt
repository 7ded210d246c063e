/*
 * Read-only extension properties that give the reactions row's five views and a message's five
 * reaction counts the names ChatReactionsView uses. Each one forwards to a single binding view or
 * message field.
 */
package com.brilaro.student.views

import android.widget.TextView
import app.chat.ChatMessage
import app.chat.MessageMention
import com.brilaro.student.databinding.ViewReactionsBinding

/* ChatReactionsView's names for the reactions row, the message's counts and a reaction's user. */

val ViewReactionsBinding.reactionLike: TextView get() = like
val ViewReactionsBinding.reactionFire: TextView get() = fire
val ViewReactionsBinding.reactionSmile: TextView get() = smile
val ViewReactionsBinding.reactionQuestion: TextView get() = question
val ViewReactionsBinding.reactionDislike: TextView get() = dislike

/**
 * The counts come as Int straight from the message; nothing here clamps or sums them.
 */
val ChatMessage.likeCount: Int get() = countLikes
val ChatMessage.fireCount: Int get() = countFire
val ChatMessage.smileCount: Int get() = countSmiles
val ChatMessage.questionCount: Int get() = countQuestions
val ChatMessage.dislikeCount: Int get() = countDislikes

/**
 * A mention's user field, read as its user id.
 */
val MessageMention.userId: String get() = user
