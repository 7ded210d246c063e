package user

import app.playback.repository.PlaybackHostRepository

/** This user's side of the playback room: who hosts it, against this user's id. */
class UserRepository(val hostRepository: PlaybackHostRepository)
