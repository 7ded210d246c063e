// Stand-in for ML Kit's code scanner (play-services-code-scanner, com.google.mlkit.vision.codescanner): on a phone the scan is
// Play services' camera screen, which a JVM host doesn't have. The scanner needs no optional module (so Play services' module
// check answers "available" at once) and its scan hands back the code that a test's own call (setNextScan) or the run
// (-Dscan=<text>) sets; with none set, the scan is cancelled, as when the user closes the camera.
package com.google.mlkit.vision.codescanner;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import java.nio.charset.StandardCharsets;

public final class GmsBarcodeScanning {
    private static String nextScan = System.getProperty("scan");

    private GmsBarcodeScanning() {}

    /** The QR code that the next scan reads (once). */
    public static void setNextScan(String text) {
        nextScan = text;
    }

    /**
     * Ignores context and options, so every scan yields a QR code even when the options ask only
     * for other formats.
     */
    public static GmsBarcodeScanner getClient(Context context, GmsBarcodeScannerOptions options) {
        return new GmsBarcodeScanner() {
            @Override
            public Task<Barcode> startScan() {
                String text = nextScan;
                nextScan = null;
                return text == null ? Tasks.forCanceled() : Tasks.forResult(new Barcode(new QrCode(text)));
            }

            @Override
            public Feature[] getOptionalFeatures() {
                return new Feature[0];
            }
        };
    }

    /** A QR code holding text (a link is a URL code). */
    private static final class QrCode implements BarcodeSource {
        private final String text;

        QrCode(String text) {
            this.text = text;
        }

        @Override public int getFormat() { return Barcode.FORMAT_QR_CODE; }
        @Override public int getValueType() { return text.startsWith("http") ? Barcode.TYPE_URL : Barcode.TYPE_TEXT; }
        @Override public Rect getBoundingBox() { return null; }
        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        /**
         * Null even for a URL code, whereas the library fills a UrlBookmark there, so the link is
         * found only in the raw and display values.
         */
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
        @Override public String getDisplayValue() { return text; }
        @Override public String getRawValue() { return text; }
        @Override public byte[] getRawBytes() { return text.getBytes(StandardCharsets.UTF_8); }
        @Override public Point[] getCornerPoints() { return null; }
    }
}
