/*
 * Gives a LayoutInflater from the context of the parent ViewGroup.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup

val FragmentParentInflater: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
