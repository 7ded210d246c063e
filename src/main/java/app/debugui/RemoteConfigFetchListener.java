/*
 * When the task completes, whatever its outcome, triggers a fetch-and-activate on the shared,
 * lazily created Remote Config instance and then registers one string default for the terms URL
 * key. Defaults go through a map copy that turns byte arrays into Strings and every other value
 * into its toString form.
 */
package app.debugui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class RemoteConfigFetchListener implements OnCompleteListener {
	@Override
    public final void onComplete(final Task task) {
		Intrinsics.checkNotNullParameter((Object)task, "it");
        final kotlin.Lazy remoteConfigLazy = RemoteConfigHolder.remoteConfig;
        final FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) remoteConfigLazy.getValue();
        // The returned task is not awaited, so the defaults below are set while the fetch may
        // still be running.
        remoteConfig.fetchAndActivate();

        // Apply the in-app defaults
        final FirebaseRemoteConfig remoteConfig2 = (FirebaseRemoteConfig) remoteConfigLazy.getValue();
        final Map defaults = MapsKt.mapOf(new Pair<>("terms_url", "https://terms.example/enduserterms/08292023"));
        remoteConfig2.getClass();
        final HashMap stringDefaults = new HashMap<>();
        for (final Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
            final Object value2 = entry.getValue();
            if (value2 instanceof byte[]) {
                // Byte arrays decode with the platform default charset.
                stringDefaults.put((String) entry.getKey(), new String((byte[]) value2));
                continue;
            }
            stringDefaults.put((String) entry.getKey(), value2.toString());
        }
        remoteConfig2.setDefaultsAsync(stringDefaults);
    }
}
