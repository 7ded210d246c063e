/*
 * Returns a LayoutInflater built from the given parent ViewGroup's context.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup

val ParentInflater: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
