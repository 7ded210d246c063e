// Stand-in for the SFU (mediasoup-style) client library the app calls org.zendanex.droid, which needs native WebRTC: a transport: keeps its id, parameters and connection state; hands the local DTLS parameters to the listener on first use.
package org.zendanex.droid;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Transport {
    public interface Listener {
        void onConnect(Transport transport, String dtlsParameters);

        void onConnectionStateChange(Transport transport, String connectionState);
    }

    final Device device;
    private final Listener listener;
    private final String id;
    private final String iceParameters;
    private final String iceCandidates;
    private final String dtlsParameters;
    private final PeerConnection.Options options;
    private final String appData;
    private String connectionState = "new";
    private boolean connected;
    private boolean closed;
    final List<Runnable> onClose = new ArrayList<>();

    Transport(Device device, Listener listener, String id, String iceParameters, String iceCandidates,
              String dtlsParameters, PeerConnection.Options options, String appData) {
        this.device = device;
        this.listener = listener;
        this.id = id;
        this.iceParameters = iceParameters;
        this.iceCandidates = iceCandidates;
        this.dtlsParameters = dtlsParameters;
        this.options = options;
        this.appData = appData == null ? "{}" : appData;
    }

    public String getId() { return id; }

    public String getConnectionState() { return connectionState; }

    public String getAppData() { return appData; }

    public String getIceParameters() { return iceParameters; }

    public String getIceCandidates() { return iceCandidates; }

    public String getDtlsParameters() { return dtlsParameters; }

    public PeerConnection.Options getOptions() { return options; }

    public boolean isClosed() { return closed; }

    /** Closes the transport and every producer or consumer made on it. */
    public void close() {
        List<Runnable> pending;
        synchronized (this) {
            if (closed) return;
            closed = true;
            connectionState = "closed";
            pending = new ArrayList<>(onClose);
            onClose.clear();
        }
        for (Runnable r : pending) r.run();
    }

    synchronized void checkOpen() throws ZendanexException {
        if (closed) throw new ZendanexException("transport closed");
    }

    /** The first produce or consume hands the local DTLS parameters over; with no network here, it then counts as connected. */
    void ensureConnected() {
        synchronized (this) {
            if (connected) return;
            connected = true;
        }
        listener.onConnect(this, localDtlsParameters());
        setState("connecting");
        setState("connected");
    }

    private void setState(String state) {
        synchronized (this) {
            if (closed) return;
            connectionState = state;
        }
        Logger.log(Logger.LogLevel.LOG_DEBUG, "Transport", id + " " + state);
        listener.onConnectionStateChange(this, state);
    }

    private String localDtlsParameters() {
        String remoteRole = "auto";
        try {
            remoteRole = new JSONObject(dtlsParameters).optString("role", "auto");
        } catch (JSONException | NullPointerException ignored) {
        }
        try {
            // A real WebRTC client's DTLS parameters carry the fingerprint of its own certificate,
            // which the other side checks during the DTLS handshake. This stub sends an empty
            // fingerprints list and only picks a role, because no handshake ever takes place here.
            return new JSONObject()
                    .put("role", "client".equals(remoteRole) ? "server" : "client")
                    .put("fingerprints", new JSONArray())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
