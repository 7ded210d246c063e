// Stand-in for the WebRTC library (org.webrtc), which needs a device and its native code: lists the cameras android.hardware.Camera reports.
package org.webrtc;

import android.hardware.Camera;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class Camera1Enumerator implements CameraEnumerator {
    @Override
    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        // Index only; WebRTC's names also state facing and orientation.
        for (int i = 0; i < names.length; i++) names[i] = "Camera " + i;
        return names;
    }

    private int facing(String deviceName) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Integer.parseInt(deviceName.substring("Camera ".length())), info);
        return info.facing;
    }

    @Override
    public boolean isFrontFacing(String deviceName) { return facing(deviceName) == Camera.CameraInfo.CAMERA_FACING_FRONT; }

    @Override
    public boolean isBackFacing(String deviceName) { return facing(deviceName) == Camera.CameraInfo.CAMERA_FACING_BACK; }

    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(String deviceName) { return new ArrayList<>(); }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new DeviceCameraCapturer(deviceName, eventsHandler);
    }
}
