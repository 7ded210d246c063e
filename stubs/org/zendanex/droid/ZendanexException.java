// Stand-in for the SFU (mediasoup-style) client library the app calls org.zendanex.droid, which needs native WebRTC: its error.
package org.zendanex.droid;

public class ZendanexException extends Exception {
    public ZendanexException(String message) { super(message); }
}
