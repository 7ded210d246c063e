/*
 * Yes/no checks for camera, microphone and overlay-drawing permissions.
 */
package app.audio

interface PermissionsRepository {
    fun hasCameraPermission(): Boolean
    fun hasMicrophonePermission(): Boolean
    fun canDrawOverlays(): Boolean
}
