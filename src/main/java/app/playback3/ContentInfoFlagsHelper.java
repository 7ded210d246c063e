/*
 * Sets the flags of a ContentInfo builder through one static call.
 */
package app.playback3;

import android.view.ContentInfo;

public final class ContentInfoFlagsHelper {
    public static void setFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }
}
