/*
 * Wraps a WebRTC SurfaceTextureHelper; the video processor posts rendered frames to its handler.
 */
package app.imaging

import org.webrtc.SurfaceTextureHelper

class TextureHelperHolder(val textureHelper: SurfaceTextureHelper)
