package app.members.participants

import app.members.UiParticipant

/**
 * Finds the first screen participant whose user id contains one of the approved ids.
 */
class ApprovedScreenFinder {
    suspend operator fun invoke(input: ScreenApprovals): UiParticipant? {
        for (up in input.screen) {
            // Matches by substring, so an approved id inside a user id counts; the first match in
            // screen order wins.
            if (input.approves.any { up.participant.userId.contains(it) }) return up
        }
        return null
    }
}
