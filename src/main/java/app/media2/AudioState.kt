package app.media2

/**
 * What AudioStateHolder keeps: the camera error message CameraErrorReporter reports (null: no
 * error). The holder is the camera error repository ClassRoomViewModel reads.
 */
typealias AudioState = String
