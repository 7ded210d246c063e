/*
 * Base class for timed playback metadata items; each one has an active flag that is fixed when it
 * is built.
 */
package playback

abstract class MetadataEntry {

  val active: Boolean

  constructor(active: Boolean) {
    this.active = active
  }
}
