package app.videoclip

import json.JsonFieldName

@Suppress("UNUSED_PARAMETER", "UNUSED")
class ClipNotification {
  @JsonFieldName("notificationType")
  private var notificationType: String? = null
  @JsonFieldName("senderUserName")
  private var senderUserName: String? = null
  @JsonFieldName("ownerUserName")
  var ownerUserName: String? = null
    private set
  /**
   * Defaults to false when the JSON omits the field.
   */
  @JsonFieldName("isActive")
  var isActive: Boolean = false
    private set
  @JsonFieldName("videoClip")
  var videoClip: ClipSource? = null
    private set
  @JsonFieldName("videoState")
  var videoState: VideoState? = null
    private set
  /**
   * Tells whether videoClip holds a YouTube link rather than a file URL.
   */
  @JsonFieldName("isYoutubeLink")
  var isYoutubeLink: Boolean = false
    private set
  @JsonFieldName("sentAt")
  private var sentAt: Long = 0L
  @JsonFieldName("roomId")
  private var roomId: String? = null

  @Suppress("UNUSED_PARAMETER", "UNUSED")
  class VideoState {
    @JsonFieldName("stop")
    private var stop: Boolean = false
    @JsonFieldName("position")
    var position: Double? = null
      private set
    @JsonFieldName("volume")
    var volume: Float? = null
      private set
    @JsonFieldName("paused")
    var paused: Boolean? = null
      private set
    @JsonFieldName("muted")
    var muted: Boolean? = null
      private set
    @JsonFieldName("playbackRate")
    var playbackRate: Float? = null
      private set
    @JsonFieldName("sentAt")
    private var sentAt: Long? = null
  }

  @Suppress("UNUSED_PARAMETER", "UNUSED")
  class ClipSource {
    @JsonFieldName("url")
    var url: String? = null
      private set
  }
}
