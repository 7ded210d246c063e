/*
 * Holds a function that inflates the chat notification row binding without attaching it to its
 * parent.
 */
package app.deeplink

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewChatNotificationBinding

val ChatNotificationBindingInflater: (LayoutInflater, ViewGroup) -> ViewChatNotificationBinding = { it, it1 -> ViewChatNotificationBinding.inflate(it, it1, false) }
