/*
 * Builds the PlaybackApi client by having Retrofit generate an implementation of that interface.
 * The ClientConfig argument is only checked for null, and a null Retrofit or result throws at
 * once.
 */
package app.runtime;

import kotlin.jvm.internal.Intrinsics;

import app.remote.PlaybackApi;

import network.ClientConfig;

import inject.Factory;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory {
    public static PlaybackApi createService(ClientConfig config, Retrofit retrofit) {
        // throws if the module is null
        config.getClass();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(PlaybackApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (PlaybackApi) create;
    }
}
