/*
 * Returns a LayoutInflater obtained from the given view group's context.
 */
package app.playback.ui

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ViewGroupInflater : (ViewGroup) -> LayoutInflater {

    override operator fun invoke(group: ViewGroup): LayoutInflater {
        return LayoutInflater.from(group.context)
    }
}
