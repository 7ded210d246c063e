/*
 * Builds and unpicks track keys. A participant key gets an -audio or -video suffix, and
 * stripTrackSuffix removes either one. decodeKey and resolveTrackPath turn an encoded key into a
 * readable path.
 */
package app.track

import avatar.MeetingParticipantRole
import avatar.TrackRoles

fun String.toAudioKey(): String {
  return "$this-audio"
}

fun String.toVideoKey(): String {
  return "$this-video"
}

/**
 * Decodes an encoded key: takes the part after the first '_' and before the last '_',
 * then maps its characters:
 * - A -> @
 * - D -> .
 * - P -> %
 * - N -> &
 * - H -> -
 * - U -> _
 * - S -> +
 */
fun String.decodeKey(): String {
  return this
      .substringAfter('_', "")
      .substringBeforeLast('_', "")
      .replace('A', '@')
      .replace('D', '.')
      .replace('P', '%')
      .replace('N', '&')
      .replace('H', '-')
      .replace('U', '_')
      .replace('S', '+')
}

fun String.stripTrackSuffix(): String {
  return when {
    endsWith("-audio") -> this.substring(0, lastIndexOf("-audio"))
    endsWith("-video") -> this.substring(0, lastIndexOf("-video"))
    else -> this
  }
}

fun String.resolveTrackPath(): String {
  // The role is looked up on the video form of the key, and only the four screen roles below add
  // "/" plus the role value after the decoded key.
  val role = TrackRoles.roleFromTrackId(this.toVideoKey())
  return if (role == MeetingParticipantRole.InstructorScreenRole.INSTRUCTOR_SCREEN ||
      role == MeetingParticipantRole.ClasswideScreenRole.CLASSWIDE_SCREEN ||
      role == MeetingParticipantRole.TableScreenRole.TABLE_SCREEN ||
      role == MeetingParticipantRole.CoInstructorScreenRole.CO_INSTRUCTOR_SCREEN) {
    "${this.decodeKey()}/${role.value}"
  } else {
    this.decodeKey()
  }
}
