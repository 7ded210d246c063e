// Stand-in for the SFU (mediasoup-style) client library the app calls org.zendanex.droid, which needs native WebRTC: a sending transport: asks its listener for each new producer's id.
package org.zendanex.droid;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStreamTrack;

public class SendTransport extends Transport {
    public interface Listener extends Transport.Listener {
        String onProduce(Transport transport, String kind, String rtpParameters, String appData);

        String onProduceData(Transport transport, String sctpStreamParameters, String label, String protocol, String appData);
    }

    private final Listener listener;
    private final AtomicInteger nextMid = new AtomicInteger();

    SendTransport(Device device, Listener listener, String id, String iceParameters, String iceCandidates,
                  String dtlsParameters, PeerConnection.Options options, String appData) {
        super(device, listener, id, iceParameters, iceCandidates, dtlsParameters, options, appData);
        this.listener = listener;
    }

    public Producer produce(Producer.Listener producerListener, MediaStreamTrack track, List<Object> encodings,
                            String codecOptions, String appData) throws ZendanexException {
        checkOpen();
        if (track == null) throw new ZendanexException("missing track");
        if (track.state() == MediaStreamTrack.State.ENDED) throw new ZendanexException("track ended");
        String kind = track.kind();
        JSONObject codec = device.codecFor(kind);
        if (codec == null) throw new ZendanexException("cannot produce " + kind);
        String localId = String.valueOf(nextMid.getAndIncrement());
        String rtpParameters;
        try {
            JSONObject encoding = new JSONObject().put("ssrc", (long) (Math.random() * 0xffffffffL));
            if (codecOptions != null) encoding.put("codecOptions", new JSONObject(codecOptions));
            rtpParameters = new JSONObject()
                    .put("mid", localId)
                    .put("codecs", new JSONArray().put(codec))
                    .put("headerExtensions", new JSONArray())
                    .put("encodings", new JSONArray().put(encoding))
                    .put("rtcp", new JSONObject().put("cname", getId()).put("reducedSize", true))
                    .toString();
        } catch (JSONException e) {
            throw new ZendanexException("invalid codecOptions: " + e.getMessage());
        }
        ensureConnected();
        String data = appData == null ? "{}" : appData;
        String producerId = listener.onProduce(this, kind, rtpParameters, data);
        Producer producer = new Producer(producerListener, producerId, localId, track, rtpParameters, data);
        synchronized (this) {
            onClose.add(producer::transportClosed);
        }
        return producer;
    }
}
