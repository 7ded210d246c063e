package chatui

import android.view.View
import app.chat.ChatMessage
import app.chat.ui.ChatAccessState
import app.chat.ui.ChatItemLongClickListener
import app.chat.ui.ChatMessageLongClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/* The message rows' long-press listeners, under the names the row delegates build them by. */

/** A received message's row: ChatItemLongClickListener (view, on current table, message, access). */
fun MessageLongClickListener(
    onLongPress: (View, Boolean, ChatMessage, ChatAccessState) -> Unit,
    builder: AdapterDelegateViewBindingViewHolder<*, *>,
): View.OnLongClickListener = ChatItemLongClickListener(onLongPress, builder)

/** The user's own message's row: ChatMessageLongClickListener (view, can reply, message, access). */
fun MyMessageLongClickListener(
    onLongPress: (View, Boolean, ChatMessage, ChatAccessState) -> Unit,
    builder: AdapterDelegateViewBindingViewHolder<*, *>,
): View.OnLongClickListener = ChatMessageLongClickListener(onLongPress, builder)
