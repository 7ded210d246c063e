package app.debugui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.MapsKt;
import kotlin.Pair;

/**
 * Runs after a task completes, whatever its outcome: starts a remote config fetch, then installs
 * the local defaults.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener {
	@Override
    public final void onComplete(final Task task) {
		Intrinsics.checkNotNullParameter((Object)task, "it");
        final pm.Lazy remoteConfigLazy = RemoteConfigHolder.remoteConfig;
        final bk.e_2 remoteConfig = (bk.e_2) remoteConfigLazy.getValue();
        final com.google.firebase.remoteconfig.internal.c_2 fetchHandler = remoteConfig.f;

        final com.google.firebase.remoteconfig.internal.d_2 metadataClient = fetchHandler.g;
        metadataClient.getClass();
        final long defaultInterval = com.google.firebase.remoteconfig.internal.c_2.i;
        // The stored minimum fetch interval is read, falling back to the library default when none
        // is set.
        final long long1 = metadataClient.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        final HashMap headers = new HashMap<>(fetchHandler.h);
        // Headers are copied before adding the fetch type, so the handler's shared map stays
        // unchanged.
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        final Task cachedConfigs = fetchHandler.e.b();
        final ck.f_2 fetchContinuation = new ck.f_2(fetchHandler, long1, headers);
        // The fetch starts only after the cached configs load; on success the fetched values are
        // activated.
        final Task t = cachedConfigs.continueWithTask(fetchHandler.c, fetchContinuation);
        final wi.o_2 executor = wi.o_2.INSTANCE;
        final Task t2 = t.onSuccessTask(executor, new u1.j_2(5));
        final d2.p0_2 t3 = new d2.p0_2(remoteConfig, 4);
        t2.onSuccessTask(remoteConfig.b, t3);

        // Apply the in-app defaults
        final bk.e_2 remoteConfig2 = (bk.e_2) remoteConfigLazy.getValue();
        final Map defaults = MapsKt.mapOf(new Pair<>("terms_url", "https://terms.example/enduserterms/08292023"));
        remoteConfig2.getClass();
        final HashMap stringDefaults = new HashMap<>();
        // Every default is stored as a string: byte arrays are decoded with the platform charset,
        // other values use toString.
        for (final Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
            final Object value2 = entry.getValue();
            if (value2 instanceof byte[]) {
                stringDefaults.put((String) entry.getKey(), new String((byte[]) value2));
                continue;
            }
            stringDefaults.put((String) entry.getKey(), value2.toString());
        }
        com.google.firebase.remoteconfig.internal.b_2 container;
        try {
            final com.google.firebase.remoteconfig.internal.b_2.a_2 builder = com.google.firebase.remoteconfig.internal.b_2.c();
            builder.a = new JSONObject(stringDefaults);
            container = builder.a();
        } catch (JSONException ex) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex);
            Tasks.forResult(null);
            return;
        }
        remoteConfig2.e.c(container).onSuccessTask(executor, new e0.d_2());
    }
}
