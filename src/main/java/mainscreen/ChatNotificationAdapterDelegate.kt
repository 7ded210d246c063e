package mainscreen

import app.chat.ChatMessage
import app.chat.NotificationEvent
import app.deeplink.ChatNotificationBindingInflater
import app.deeplink.ChatNotificationDelegateFactory
import app.deeplink.ChatNotificationFilter
import com.brilaro.student.databinding.ViewChatNotificationBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The delegate for the chat notifications shown over every screen: [onClose] runs on the cancel
 * button, [onOpen] on a tap anywhere on the row.
 */
fun chatNotificationAdapterDelegate(onClose: (ChatMessage) -> Unit, onOpen: (ChatMessage) -> Unit) =
    adapterDelegateViewBinding<NotificationEvent, NotificationEvent, ViewChatNotificationBinding>(
        ChatNotificationBindingInflater,
        ChatNotificationFilter()::matchesChatNotification,
        block = ChatNotificationDelegateFactory(onClose, onOpen),
    )
