/*
 * Maps a parent ViewGroup to a LayoutInflater built from that parent's context.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup

val chatList: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
