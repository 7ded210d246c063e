// Stand-in for ML Kit's code scanner options (see GmsBarcodeScanning): the formats the app asks for.
package com.google.mlkit.vision.codescanner;

public final class GmsBarcodeScannerOptions {
    final int formats;

    private GmsBarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    public static final class Builder {
        private int formats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = format;
            for (int f : moreFormats) formats |= f;
            return this;
        }

        public GmsBarcodeScannerOptions build() {
            return new GmsBarcodeScannerOptions(formats);
        }
    }
}
