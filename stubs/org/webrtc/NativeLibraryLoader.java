// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: loads a native library by name.
package org.webrtc;

public interface NativeLibraryLoader {
    boolean load(String name);
}
