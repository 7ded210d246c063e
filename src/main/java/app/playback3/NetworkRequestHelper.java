/*
 * Wraps two platform builder setters: one always enables networks of other uids, the other sets
 * ContentInfo extras.
 */
package app.playback3;

import android.net.NetworkRequest;
import android.os.Bundle;
import android.view.ContentInfo;

public final class NetworkRequestHelper {
    public static void setIncludeOtherUidNetworks(NetworkRequest.Builder builder) {
        builder.setIncludeOtherUidNetworks(true);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
