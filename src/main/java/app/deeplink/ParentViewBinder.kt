/*
 * Returns a LayoutInflater built from the given parent view's context.
 */
package app.deeplink

import android.view.LayoutInflater
import android.view.ViewGroup

val ParentViewBinder: (ViewGroup) -> LayoutInflater = { it ->
    LayoutInflater.from(it.context)
}
