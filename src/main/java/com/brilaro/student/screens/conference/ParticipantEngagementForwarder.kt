/*
 * Hands each participant, null included, unchanged to the fragment's sendEngagementEvent.
 */
package com.brilaro.student.screens.conference

import members.Participant

class ParticipantEngagementForwarder(private val fragment: ConferenceFragment) : Function1<Participant?, Unit> {
  override fun invoke(p1: Participant?) { fragment.sendEngagementEvent(p1) }
}
