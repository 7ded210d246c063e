/*
 * Inflates the tordador participant view binding without adding it to the container. The container
 * is used only for layout params, and attaching the view is left to the caller.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.TordadorParticipantViewBinding

internal object TordadorParticipantViewInflater : kotlin.jvm.functions.Function2<LayoutInflater, ViewGroup, TordadorParticipantViewBinding> {
    override operator fun invoke(inflater: LayoutInflater, container: ViewGroup): TordadorParticipantViewBinding =
        TordadorParticipantViewBinding.inflate(inflater, container, false)
}
