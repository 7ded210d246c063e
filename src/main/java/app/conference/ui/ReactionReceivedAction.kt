package app.conference.ui

import com.brilaro.student.databinding.FragmentConferenceBinding
import com.brilaro.student.screens.conference.ConferenceFragment
import com.brilaro.student.views.ReactionView
import reaction.Reaction

/** A classmate's reaction arriving on the class screen floats over it (the reactions observer's name). */
class ReactionReceivedAction(fragment: ConferenceFragment, reaction: Reaction) :
    () -> Unit by ReactionAnimationAction(fragment, reaction)

/** The overlay the floating reactions are drawn in, under the name the reaction action reads. */
val FragmentConferenceBinding.reactionView: ReactionView
    get() = reactionsOverlay
