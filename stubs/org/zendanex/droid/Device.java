// Stand-in for the SFU (mediasoup-style) client library the app calls org.zendanex.droid, which needs native WebRTC: the device: loads the router's RTP capabilities and makes transports.
package org.zendanex.droid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Device {
    private JSONObject rtpCapabilities;

    public void load(String routerRtpCapabilities) throws ZendanexException {
        if (rtpCapabilities != null) throw new ZendanexException("already loaded");
        try {
            rtpCapabilities = new JSONObject(routerRtpCapabilities);
        } catch (JSONException | NullPointerException e) {
            throw new ZendanexException("invalid routerRtpCapabilities: " + e.getMessage());
        }
        Logger.log(Logger.LogLevel.LOG_DEBUG, "Device", "loaded");
    }

    public boolean isLoaded() { return rtpCapabilities != null; }

    /** Forgets the loaded capabilities; transports made before keep working until closed. */
    public void dispose() { rtpCapabilities = null; }

    public String getRtpCapabilities() throws ZendanexException {
        return loaded().toString();
    }

    /** The first codec of the router's capabilities for this kind, or null. */
    JSONObject codecFor(String kind) {
        JSONArray codecs = rtpCapabilities == null ? null : rtpCapabilities.optJSONArray("codecs");
        if (codecs == null) return null;
        for (int i = 0; i < codecs.length(); i++) {
            JSONObject codec = codecs.optJSONObject(i);
            if (codec != null && kind.equals(codec.optString("kind"))) return codec;
        }
        return null;
    }

    public boolean canProduce(String kind) throws ZendanexException {
        loaded();
        return codecFor(kind) != null;
    }

    public SendTransport createSendTransport(SendTransport.Listener listener, String id, String iceParameters,
                                             String iceCandidates, String dtlsParameters,
                                             PeerConnection.Options options, String appData) throws ZendanexException {
        loaded();
        return new SendTransport(this, listener, id, iceParameters, iceCandidates, dtlsParameters, options, appData);
    }

    public RecvTransport createRecvTransport(RecvTransport.Listener listener, String id, String iceParameters,
                                             String iceCandidates, String dtlsParameters,
                                             PeerConnection.Options options, String appData) throws ZendanexException {
        loaded();
        return new RecvTransport(this, listener, id, iceParameters, iceCandidates, dtlsParameters, options, appData);
    }

    private JSONObject loaded() throws ZendanexException {
        if (rtpCapabilities == null) throw new ZendanexException("not loaded");
        return rtpCapabilities;
    }
}
