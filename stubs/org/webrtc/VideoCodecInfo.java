// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: a codec's name and parameters.
package org.webrtc;

import java.util.Map;

public class VideoCodecInfo {
    public final String name;
    public final Map<String, String> params;

    public VideoCodecInfo(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    public String getName() { return name; }

    public Map<String, String> getParams() { return params; }

    @Override public String toString() { return "VideoCodec{" + name + " " + params + "}"; }
}
