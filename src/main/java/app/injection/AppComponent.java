package app.injection;

import android.content.Context;

import app.daemon.DaemonTask;
import app.norvetia.DaemonSpec;

import com.brilaro.utils.serializers.DateTimeAdapter;
import com.fredporciuncula.flow.preferences.FlowSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import interceptors.DynamicHostInterceptor;
import interceptors.HeadersInterceptor;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.joda.time.DateTime;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's singleton component: builds each shared object once, the way the rest of this package
 * builds the activity, fragment and view model scopes. Its providers are lazy: nothing is built
 * until something asks for it. The library objects (context, Gson, preferences, HTTP client and
 * retrofit) come first, then the app's classes in the order their constructors need them.
 */
public final class AppComponent {
    public final ApplicationContextModule applicationContextModule;

    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public final Provider<Context> contextProvider = this::context;

    public Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /** Gson with the date adapter and every adapter that a DaemonSpec registers for its class. */
    public final Provider<Gson> gsonProvider = DoubleCheck.provider(() -> {
        GsonBuilder builder = new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeAdapter());
        for (DaemonSpec spec : setOfDaemonSpec()) {
            Object adapter = spec.getInstance();
            if (adapter instanceof TypeAdapterFactory) {
                builder.registerTypeAdapterFactory((TypeAdapterFactory) adapter);
            } else {
                builder.registerTypeAdapter(spec.getDaemonClass(), adapter);
            }
        }
        return builder.create();
    });

    public final Provider<FlowSharedPreferences> flowSharedPreferencesProvider = DoubleCheck.provider(() ->
            new FlowSharedPreferences(contextProvider.get().getSharedPreferences("brilaro_student", Context.MODE_PRIVATE)));

    public final Provider<app.screens2.ContextHolder> contextHolderProvider = DoubleCheck.provider(() -> new app.screens2.ContextHolder(contextProvider.get()));
    public final Provider<app.repository.ConnectionStateHolder> connectionStateHolderProvider = DoubleCheck.provider(() -> new app.repository.ConnectionStateHolder());
    public final Provider<session.repositories.SessionConnectionState> sessionConnectionStateProvider = DoubleCheck.provider(() -> new session.repositories.SessionConnectionState());
    public final Provider<session.connect.CurrentMeetingRepository> currentMeetingRepositoryProvider = DoubleCheck.provider(() -> new session.connect.CurrentMeetingRepository(sessionConnectionStateProvider.get()));
    public final Provider<com.brilaro.student.viewmodel.ConnectionStatusViewModel> connectionStatusViewModelProvider = DoubleCheck.provider(() -> new com.brilaro.student.viewmodel.ConnectionStatusViewModel(connectionStateHolderProvider.get(), currentMeetingRepositoryProvider.get()));
    public final Provider<app.storage.FlowPrefStoreImpl> flowPrefStoreImplProvider = DoubleCheck.provider(() -> new app.storage.FlowPrefStoreImpl(flowSharedPreferencesProvider.get(), gsonProvider.get()));
    public final Provider<auth.UserDataRepository> userDataRepositoryProvider = DoubleCheck.provider(() -> new auth.UserDataRepository(flowPrefStoreImplProvider.get()));
    public final Provider<navigation.NavigationRepository> navigationRepositoryProvider = DoubleCheck.provider(() -> new navigation.NavigationRepository());
    public final Provider<app.predicates.UsersInRoomRepository> usersInRoomRepositoryProvider = DoubleCheck.provider(() -> new app.predicates.UsersInRoomRepository());
    public final Provider<tables.repository.SeatingArrangementRepository> seatingArrangementRepositoryProvider = DoubleCheck.provider(() -> new tables.repository.SeatingArrangementRepository());
    public final Provider<session.repositories.AudioModeEnabledRepository> audioModeEnabledRepositoryProvider = DoubleCheck.provider(() -> new session.repositories.AudioModeEnabledRepository());
    public final Provider<conference.usecases.MeetingCleanupUseCase> meetingCleanupUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.MeetingCleanupUseCase(usersInRoomRepositoryProvider.get(), seatingArrangementRepositoryProvider.get(), audioModeEnabledRepositoryProvider.get()));
    public final Provider<conference.usecases.StopMeetingUseCase> stopMeetingUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.StopMeetingUseCase(sessionConnectionStateProvider.get(), meetingCleanupUseCaseProvider.get()));
    public final Provider<auth.AuthorizationHeadersRepository> authorizationHeadersRepositoryProvider = DoubleCheck.provider(() -> new auth.AuthorizationHeadersRepository(flowPrefStoreImplProvider.get()));
    public final Provider<platform.PlatformInfo> platformInfoProvider = DoubleCheck.provider(() -> new platform.PlatformInfo(userDataRepositoryProvider.get()));
    public final Provider<app.network.api.AndroidApiUserUseCase> androidApiUserUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiUserUseCase(gsonProvider.get(), this.retrofitProvider.get().create(app.remote.LoginApi.class), platformInfoProvider.get()));
    public final Provider<app.auth.RemoteClassesListUseCase> remoteClassesListUseCaseProvider = DoubleCheck.provider(() -> new app.auth.RemoteClassesListUseCase(androidApiUserUseCaseProvider.get()));
    public final Provider<app.network.api.AndroidApiClassUseCase> androidApiClassUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiClassUseCase(platformInfoProvider.get(), this.retrofitProvider.get().create(app.remote.MeetingApi.class), gsonProvider.get()));
    public final Provider<session.connect.ParseClassUrlUseCase> parseClassUrlUseCaseProvider = DoubleCheck.provider(() -> new session.connect.ParseClassUrlUseCase(androidApiClassUseCaseProvider.get()));
    public final Provider<session.repositories.ClassInfoConfigRepository> classInfoConfigRepositoryProvider = DoubleCheck.provider(() -> new session.repositories.ClassInfoConfigRepository(androidApiClassUseCaseProvider.get()));
    public final Provider<app.requests.ParticipantRequestStore> participantRequestStoreProvider = DoubleCheck.provider(() -> new app.requests.ParticipantRequestStore());
    public final Provider<com.brilaro.student.viewmodel.InstructorRequestViewModel> instructorRequestViewModelProvider = DoubleCheck.provider(() -> new com.brilaro.student.viewmodel.InstructorRequestViewModel(participantRequestStoreProvider.get()));
    public final Provider<app.network.api.AndroidApiConfigUseCase> androidApiConfigUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiConfigUseCase(gsonProvider.get(), this.retrofitProvider.get().create(app.remote.CsrfApi.class)));
    public final Provider<app.network.api.AndroidApiRedirectUseCase> androidApiRedirectUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiRedirectUseCase(this.retrofitProvider.get().create(app.remote.ProfileApi.class)));
    public final Provider<app.clip.mapping.VideoClipEntityMapper> videoClipEntityMapperProvider = DoubleCheck.provider(() -> new app.clip.mapping.VideoClipEntityMapper(androidApiRedirectUseCaseProvider.get()));
    public final Provider<clip.repository.VideoClipRepository> videoClipRepositoryProvider = DoubleCheck.provider(() -> new clip.repository.VideoClipRepository(videoClipEntityMapperProvider.get()));
    public final Provider<app.roomstate.RoomStateHolder> roomStateHolderProvider = DoubleCheck.provider(() -> new app.roomstate.RoomStateHolder());
    public final Provider<conference.usecases.LeaveClassUseCase> leaveClassUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.LeaveClassUseCase(navigationRepositoryProvider.get(), stopMeetingUseCaseProvider.get()));
    public final Provider<app.repository.UserPreferences> userPreferencesProvider = DoubleCheck.provider(() -> new app.repository.UserPreferences(flowPrefStoreImplProvider.get()));
    public final Provider<conference.usecases.TriggerRegistrationCallback> triggerRegistrationCallbackProvider = DoubleCheck.provider(() -> new conference.usecases.TriggerRegistrationCallback(userPreferencesProvider.get()));
    public final Provider<errors.ErrorRepository> errorRepositoryProvider = DoubleCheck.provider(() -> new errors.ErrorRepository());
    public final Provider<timer.TimerUseCase> timerUseCaseProvider = DoubleCheck.provider(() -> new timer.TimerUseCase());
    public final Provider<app.media.AppContextHolder> appContextHolderProvider = DoubleCheck.provider(() -> new app.media.AppContextHolder(contextProvider.get()));
    public final Provider<app.tips.TipsRepository> tipsRepositoryProvider = DoubleCheck.provider(() -> new app.tips.TipsRepository(flowPrefStoreImplProvider.get(), appContextHolderProvider.get()));
    public final Provider<app.chromakey.ChromakeyConfigRepository> chromakeyConfigRepositoryProvider = DoubleCheck.provider(() -> new app.chromakey.ChromakeyConfigRepository(flowPrefStoreImplProvider.get()));
    public final Provider<com.brilaro.student.viewmodel.SettingsViewModel> settingsViewModelProvider = DoubleCheck.provider(() -> new com.brilaro.student.viewmodel.SettingsViewModel(tipsRepositoryProvider.get(), chromakeyConfigRepositoryProvider.get()));
    public final Provider<app.auth.GenericLoginUseCase> genericLoginUseCaseProvider = DoubleCheck.provider(() -> new app.auth.GenericLoginUseCase(androidApiUserUseCaseProvider.get(), androidApiConfigUseCaseProvider.get(), authorizationHeadersRepositoryProvider.get(), userDataRepositoryProvider.get()));
    public final Provider<session.repositories.SessionSettings> sessionSettingsProvider = DoubleCheck.provider(() -> new session.repositories.SessionSettings(flowPrefStoreImplProvider.get()));
    public final Provider<app.auth.SandboxConfigUseCase> sandboxConfigUseCaseProvider = DoubleCheck.provider(() -> new app.auth.SandboxConfigUseCase(sessionSettingsProvider.get(), androidApiConfigUseCaseProvider.get()));
    public final Provider<app.auth.PkceStore> pkceStoreProvider = DoubleCheck.provider(() -> new app.auth.PkceStore());
    public final Provider<app.network.api.AndroidApiOidcUseCase> androidApiOidcUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiOidcUseCase(this.retrofitProvider.get().create(app.remote.OAuthApi.class), gsonProvider.get()));
    public final Provider<auth.OidcUseCaseHolder> oidcUseCaseHolderProvider = DoubleCheck.provider(() -> new auth.OidcUseCaseHolder(androidApiOidcUseCaseProvider.get()));
    public final Provider<app.auth.OidcGeneratorUseCase> oidcGeneratorUseCaseProvider = DoubleCheck.provider(() -> new app.auth.OidcGeneratorUseCase(oidcUseCaseHolderProvider.get(), appContextHolderProvider.get()));
    public final Provider<app.auth.ExternalLoginUseCase> externalLoginUseCaseProvider = DoubleCheck.provider(() -> new app.auth.ExternalLoginUseCase(genericLoginUseCaseProvider.get(), sandboxConfigUseCaseProvider.get(), pkceStoreProvider.get(), oidcGeneratorUseCaseProvider.get(), userDataRepositoryProvider.get()));
    public final Provider<app.auth.ChangeUserNameUseCase> changeUserNameUseCaseProvider = DoubleCheck.provider(() -> new app.auth.ChangeUserNameUseCase(userDataRepositoryProvider.get(), androidApiUserUseCaseProvider.get()));
    public final Provider<session.connect.DeviceIdUseCase> deviceIdUseCaseProvider = DoubleCheck.provider(() -> new session.connect.DeviceIdUseCase(sessionSettingsProvider.get()));
    public final Provider<app.auth.UserNameGeneratorUseCase> userNameGeneratorUseCaseProvider = DoubleCheck.provider(() -> new app.auth.UserNameGeneratorUseCase(deviceIdUseCaseProvider.get()));
    public final Provider<devices.DeviceFactory> deviceFactoryProvider = DoubleCheck.provider(() -> new devices.DeviceFactory(contextProvider.get()));
    public final Provider<debugui.ControlsState> controlsStateProvider = DoubleCheck.provider(() -> new debugui.ControlsState(contextProvider.get()));
    public final Provider<app.download.SessionFileRepositoryImpl> sessionFileRepositoryImplProvider = DoubleCheck.provider(() -> new app.download.SessionFileRepositoryImpl(contextProvider.get(), authorizationHeadersRepositoryProvider.get()));
    public final Provider<app.pdf.repository.ObmeRioSharingRepository> obmeRioSharingRepositoryProvider = DoubleCheck.provider(() -> new app.pdf.repository.ObmeRioSharingRepository(sessionFileRepositoryImplProvider.get(), sessionSettingsProvider.get()));
    public final Provider<app.foreground.ForegroundRepository> foregroundRepositoryProvider = DoubleCheck.provider(() -> new app.foreground.ForegroundRepository());
    public final Provider<app.daemons.ForegroundDaemon> foregroundDaemonProvider = DoubleCheck.provider(() -> new app.daemons.ForegroundDaemon(foregroundRepositoryProvider.get()));
    public final Provider<app.daemon.DaemonRegistry> daemonRegistryProvider = DoubleCheck.provider(() -> new app.daemon.DaemonRegistry(setOfDaemonTask()));

    /** Requests to the placeholder host "no_host" go to the saved school, with its cookies and CSRF token. */
    public final Provider<OkHttpClient> okHttpClientProvider = DoubleCheck.provider(() -> new OkHttpClient.Builder()
            .addInterceptor(new DynamicHostInterceptor(new session.connect.UserSettingsUrlUseCase(sessionSettingsProvider.get())))
            .addInterceptor(new HeadersInterceptor(authorizationHeadersRepositoryProvider.get(), Collections.emptyMap()))
            .build());

    public final Provider<Retrofit> retrofitProvider = DoubleCheck.provider(() -> new Retrofit.Builder()
            .baseUrl("https://no_host/")
            .client(okHttpClientProvider.get())
            .addConverterFactory(GsonConverterFactory.create(gsonProvider.get()))
            .build());

    public Set<DaemonTask> setOfDaemonTask() {
        Set<DaemonTask> set = new LinkedHashSet<>();
        set.add(foregroundDaemonProvider.get());
        return set;
    }

    public Set<DaemonSpec> setOfDaemonSpec() {
        Set<DaemonSpec> set = new LinkedHashSet<>();
        return set;
    }
}
