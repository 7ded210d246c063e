/*
 * Keeps one repository as Any, set by whichever constructor runs: a participant data repository or
 * a screen state resetter.
 */
package app.participants2

import participant.state.ParticipantDataRepository
import screens.ScreenStateResetter

class ParticipantHolder {
    val repository: Any

    constructor(participantRepository: ParticipantDataRepository) {
        repository = participantRepository
    }

    constructor(switchSelectedScreenRepository: ScreenStateResetter) {
        repository = switchSelectedScreenRepository
    }
}
