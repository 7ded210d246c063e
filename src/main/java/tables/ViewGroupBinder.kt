/*
 * Maps a parent view group to a LayoutInflater built from its context.
 */
package tables

import android.view.LayoutInflater
import android.view.ViewGroup

val ViewGroupBinder = { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}
