/*
 * Holds a clip notification as Gson fills it from JSON. The outer object carries owner, activity,
 * YouTube flag, clip source and playback state, with VideoState and ClipSource nested inside.
 * Setters are private, so other code can only read the fields that have public getters; the fully
 * private fields are only written during deserialization.
 */
package app.videoclip

import com.google.gson.annotations.SerializedName
@Suppress("UNUSED_PARAMETER", "UNUSED")
class ClipNotification {
  @SerializedName("notificationType")
  private var notificationType: String? = null
  @SerializedName("senderUserName")
  private var senderUserName: String? = null
  @SerializedName("ownerUserName")
  var ownerUserName: String? = null
    private set
  /**
   * Stays false when the JSON omits it.
   */
  @SerializedName("isActive")
  var isActive: Boolean = false
    private set
  @SerializedName("videoClip")
  var videoClip: ClipSource? = null
    private set
  @SerializedName("videoState")
  var videoState: VideoState? = null
    private set
  @SerializedName("isYoutubeLink")
  var isYoutubeLink: Boolean = false
    private set
  @SerializedName("sentAt")
  private var sentAt: Long = 0L
  @SerializedName("roomId")
  private var roomId: String? = null

  @Suppress("UNUSED_PARAMETER", "UNUSED")
  class VideoState {
    @SerializedName("stop")
    private var stop: Boolean = false
    /**
     * The nullable playback fields stay null when the payload omits them, unlike the Boolean flags
     * of the outer class, which default to false.
     */
    @SerializedName("position")
    var position: Double? = null
      private set
    @SerializedName("volume")
    var volume: Float? = null
      private set
    @SerializedName("paused")
    var paused: Boolean? = null
      private set
    @SerializedName("muted")
    var muted: Boolean? = null
      private set
    @SerializedName("playbackRate")
    var playbackRate: Float? = null
      private set
    @SerializedName("sentAt")
    private var sentAt: Long? = null
  }

  @Suppress("UNUSED_PARAMETER", "UNUSED")
  class ClipSource {
    @SerializedName("url")
    var url: String? = null
      private set
  }
}
