/*
 * Tells DiffUtil how to compare chat list entries. DiffUtil first calls areItemsTheSame to decide
 * whether two entries are the same row, and calls areContentsTheSame only for those pairs to
 * decide whether the row must be rebound.
 */
package com.brilaro.student.screens.chat

import androidx.recyclerview.widget.DiffUtil

class ChatItemDiffCallback : DiffUtil.ItemCallback<MessageItem>() {
    override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
        // Compares with MessageItem's own equals, so any difference that equals reports makes the
        // row rebind.
        return newItem == oldItem
    }

    // Messages match by id, timestamps by label; different kinds never match
    override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
        return when {
            oldItem is MessageItem.SentMessage && newItem is MessageItem.SentMessage -> oldItem.message.id == newItem.message.id
            oldItem is MessageItem.ReceivedMessage && newItem is MessageItem.ReceivedMessage -> oldItem.message.id == newItem.message.id
            oldItem is MessageItem.TimeStampItem && newItem is MessageItem.TimeStampItem -> oldItem.label == newItem.label
            else -> false
        }
    }
}
