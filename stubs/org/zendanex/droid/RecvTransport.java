// Stand-in for the SFU (mediasoup-style) client library the app calls org.zendanex.droid, which needs native WebRTC: a receiving transport: makes a consumer, with its own remote track, for each producer consumed.
package org.zendanex.droid;

import org.webrtc.AudioTrack;
import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoTrack;

public class RecvTransport extends Transport {
    public interface Listener extends Transport.Listener {}

    RecvTransport(Device device, Listener listener, String id, String iceParameters, String iceCandidates,
                  String dtlsParameters, PeerConnection.Options options, String appData) {
        super(device, listener, id, iceParameters, iceCandidates, dtlsParameters, options, appData);
    }

    public Consumer consume(Consumer.Listener consumerListener, String id, String producerId, String kind,
                            String rtpParameters) throws ZendanexException {
        return consume(consumerListener, id, producerId, kind, rtpParameters, null);
    }

    public Consumer consume(Consumer.Listener consumerListener, String id, String producerId, String kind,
                            String rtpParameters, String appData) throws ZendanexException {
        checkOpen();
        if (id == null || producerId == null) throw new ZendanexException("missing id or producerId");
        MediaStreamTrack track;
        if (MediaStreamTrack.VIDEO_TRACK_KIND.equals(kind)) track = new VideoTrack(id);
        else if (MediaStreamTrack.AUDIO_TRACK_KIND.equals(kind)) track = new AudioTrack(id);
        else throw new ZendanexException("invalid kind: " + kind);
        ensureConnected();
        Consumer consumer = new Consumer(consumerListener, id, producerId, kind, track, rtpParameters,
                appData == null ? "{}" : appData);
        synchronized (this) {
            onClose.add(consumer::transportClosed);
        }
        return consumer;
    }
}
