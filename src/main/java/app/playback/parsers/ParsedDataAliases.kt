package app.playback.parsers

import app.chat2.VerifiedThreadInfoData
import room.users.UsersInRoomData

/** SimpleJsonParser reads the thread's isVerified flag as verified. */
val VerifiedThreadInfoData.verified: Boolean get() = isVerified

/** VisibilityAndListParser reads the users-in-room partial flag as isPartial. */
val UsersInRoomData.isPartial: Boolean get() = partial
