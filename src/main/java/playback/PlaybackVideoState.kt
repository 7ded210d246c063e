/*
 * Immutable snapshot of a player's position, volume and playback rate and its muted, paused,
 * periodic and jump flags, with value equality over all seven fields.
 */
package playback

class PlaybackVideoState {
  val position: Double
  val volume: Float
  val playbackRate: Float
  val muted: Boolean
  val paused: Boolean
  val periodic: Boolean
  val jump: Boolean

  constructor(
    position: Double,
    volume: Float,
    playbackRate: Float,
    muted: Boolean,
    paused: Boolean,
    periodic: Boolean,
    jump: Boolean
  ) {
    this.position = position
    this.volume = volume
    this.playbackRate = playbackRate
    this.muted = muted
    this.paused = paused
    this.periodic = periodic
    this.jump = jump
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PlaybackVideoState) {
      return false
    }
    // compareTo is used instead of == so that NaN equals NaN and 0.0 differs from -0.0. This
    // matches Double.hashCode and Float.hashCode below, so equal states always have the same hash.
    // The volume and playbackRate checks follow the same rule.
    if (position.compareTo(other.position) != 0) {
      return false
    }
    if (volume.compareTo(other.volume) != 0) {
      return false
    }
    if (muted != other.muted) {
      return false
    }
    if (paused != other.paused) {
      return false
    }
    if (playbackRate.compareTo(other.playbackRate) != 0) {
      return false
    }
    if (periodic != other.periodic) {
      return false
    }
    if (jump != other.jump) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = position.hashCode()
    result = 31 * result + volume.hashCode()
    result = 31 * result + muted.hashCode()
    result = 31 * result + paused.hashCode()
    result = 31 * result + playbackRate.hashCode()
    result = 31 * result + periodic.hashCode()
    result = 31 * result + jump.hashCode()
    return result
  }

  override fun toString(): String {
    return "PlaybackVideoState(position=$position, volume=$volume, muted=$muted, paused=$paused, playbackRate=$playbackRate, periodic=$periodic, jump=$jump)"
  }
}
