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
public final class AppComponent implements AppInjectorBase {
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

    public final Provider<app.screens2.ContextHolder> contextHolderProvider = DoubleCheck.provider(() -> new app.screens2.ContextHolder(this.contextProvider.get()));
    public final Provider<app.repository.ConnectionStateHolder> connectionStateHolderProvider = DoubleCheck.provider(() -> new app.repository.ConnectionStateHolder());
    public final Provider<session.repositories.SessionConnectionState> sessionConnectionStateProvider = DoubleCheck.provider(() -> new session.repositories.SessionConnectionState());
    public final Provider<session.connect.CurrentMeetingRepository> currentMeetingRepositoryProvider = DoubleCheck.provider(() -> new session.connect.CurrentMeetingRepository(this.sessionConnectionStateProvider.get()));
    public final Provider<com.brilaro.student.viewmodel.ConnectionStatusViewModel> connectionStatusViewModelProvider = DoubleCheck.provider(() -> new com.brilaro.student.viewmodel.ConnectionStatusViewModel(this.connectionStateHolderProvider.get(), this.currentMeetingRepositoryProvider.get()));
    public final Provider<app.storage.FlowPrefStoreImpl> flowPrefStoreImplProvider = DoubleCheck.provider(() -> new app.storage.FlowPrefStoreImpl(this.flowSharedPreferencesProvider.get(), this.gsonProvider.get()));
    public final Provider<auth.UserDataRepository> userDataRepositoryProvider = DoubleCheck.provider(() -> new auth.UserDataRepository(this.flowPrefStoreImplProvider.get()));
    public final Provider<navigation.NavigationRepository> navigationRepositoryProvider = DoubleCheck.provider(() -> new navigation.NavigationRepository());
    public final Provider<app.predicates.UsersInRoomRepository> usersInRoomRepositoryProvider = DoubleCheck.provider(() -> new app.predicates.UsersInRoomRepository());
    public final Provider<tables.repository.SeatingArrangementRepository> seatingArrangementRepositoryProvider = DoubleCheck.provider(() -> new tables.repository.SeatingArrangementRepository());
    public final Provider<session.repositories.AudioModeEnabledRepository> audioModeEnabledRepositoryProvider = DoubleCheck.provider(() -> new session.repositories.AudioModeEnabledRepository());
    public final Provider<conference.usecases.MeetingCleanupUseCase> meetingCleanupUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.MeetingCleanupUseCase(this.usersInRoomRepositoryProvider.get(), this.seatingArrangementRepositoryProvider.get(), this.audioModeEnabledRepositoryProvider.get()));
    public final Provider<conference.usecases.StopMeetingUseCase> stopMeetingUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.StopMeetingUseCase(this.sessionConnectionStateProvider.get(), this.meetingCleanupUseCaseProvider.get()));
    public final Provider<auth.AuthorizationHeadersRepository> authorizationHeadersRepositoryProvider = DoubleCheck.provider(() -> new auth.AuthorizationHeadersRepository(this.flowPrefStoreImplProvider.get()));
    public final Provider<platform.PlatformInfo> platformInfoProvider = DoubleCheck.provider(() -> new platform.PlatformInfo(this.userDataRepositoryProvider.get()));
    public final Provider<app.network.api.AndroidApiUserUseCase> androidApiUserUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiUserUseCase(this.gsonProvider.get(), this.retrofitProvider.get().create(app.remote.LoginApi.class), this.platformInfoProvider.get()));
    public final Provider<app.auth.RemoteClassesListUseCase> remoteClassesListUseCaseProvider = DoubleCheck.provider(() -> new app.auth.RemoteClassesListUseCase(this.androidApiUserUseCaseProvider.get()));
    public final Provider<app.network.api.AndroidApiClassUseCase> androidApiClassUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiClassUseCase(this.platformInfoProvider.get(), this.retrofitProvider.get().create(app.remote.MeetingApi.class), this.gsonProvider.get()));
    public final Provider<session.connect.ParseClassUrlUseCase> parseClassUrlUseCaseProvider = DoubleCheck.provider(() -> new session.connect.ParseClassUrlUseCase(this.androidApiClassUseCaseProvider.get()));
    public final Provider<session.repositories.ClassInfoConfigRepository> classInfoConfigRepositoryProvider = DoubleCheck.provider(() -> new session.repositories.ClassInfoConfigRepository(this.androidApiClassUseCaseProvider.get()));
    public final Provider<app.requests.ParticipantRequestStore> participantRequestStoreProvider = DoubleCheck.provider(() -> new app.requests.ParticipantRequestStore());
    public final Provider<com.brilaro.student.viewmodel.InstructorRequestViewModel> instructorRequestViewModelProvider = DoubleCheck.provider(() -> new com.brilaro.student.viewmodel.InstructorRequestViewModel(this.participantRequestStoreProvider.get()));
    public final Provider<app.network.api.AndroidApiConfigUseCase> androidApiConfigUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiConfigUseCase(this.gsonProvider.get(), this.retrofitProvider.get().create(app.remote.CsrfApi.class)));
    public final Provider<app.network.api.AndroidApiRedirectUseCase> androidApiRedirectUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiRedirectUseCase(this.retrofitProvider.get().create(app.remote.ProfileApi.class)));
    public final Provider<app.clip.mapping.VideoClipEntityMapper> videoClipEntityMapperProvider = DoubleCheck.provider(() -> new app.clip.mapping.VideoClipEntityMapper(this.androidApiRedirectUseCaseProvider.get()));
    public final Provider<clip.repository.VideoClipRepository> videoClipRepositoryProvider = DoubleCheck.provider(() -> new clip.repository.VideoClipRepository(this.videoClipEntityMapperProvider.get()));
    public final Provider<app.roomstate.RoomStateHolder> roomStateHolderProvider = DoubleCheck.provider(() -> new app.roomstate.RoomStateHolder());
    public final Provider<conference.usecases.LeaveClassUseCase> leaveClassUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.LeaveClassUseCase(this.navigationRepositoryProvider.get(), this.stopMeetingUseCaseProvider.get()));
    public final Provider<app.repository.UserPreferences> userPreferencesProvider = DoubleCheck.provider(() -> new app.repository.UserPreferences(this.flowPrefStoreImplProvider.get()));
    public final Provider<conference.usecases.TriggerRegistrationCallback> triggerRegistrationCallbackProvider = DoubleCheck.provider(() -> new conference.usecases.TriggerRegistrationCallback(this.userPreferencesProvider.get()));
    public final Provider<errors.ErrorRepository> errorRepositoryProvider = DoubleCheck.provider(() -> new errors.ErrorRepository());
    public final Provider<timer.TimerUseCase> timerUseCaseProvider = DoubleCheck.provider(() -> new timer.TimerUseCase());
    public final Provider<app.media.AppContextHolder> appContextHolderProvider = DoubleCheck.provider(() -> new app.media.AppContextHolder(this.contextProvider.get()));
    public final Provider<app.tips.TipsRepository> tipsRepositoryProvider = DoubleCheck.provider(() -> new app.tips.TipsRepository(this.flowPrefStoreImplProvider.get(), this.appContextHolderProvider.get()));
    public final Provider<app.chromakey.ChromakeyConfigRepository> chromakeyConfigRepositoryProvider = DoubleCheck.provider(() -> new app.chromakey.ChromakeyConfigRepository(this.flowPrefStoreImplProvider.get()));
    public final Provider<com.brilaro.student.viewmodel.SettingsViewModel> settingsViewModelProvider = DoubleCheck.provider(() -> new com.brilaro.student.viewmodel.SettingsViewModel(this.tipsRepositoryProvider.get(), this.chromakeyConfigRepositoryProvider.get()));
    public final Provider<app.auth.GenericLoginUseCase> genericLoginUseCaseProvider = DoubleCheck.provider(() -> new app.auth.GenericLoginUseCase(this.androidApiUserUseCaseProvider.get(), this.androidApiConfigUseCaseProvider.get(), this.authorizationHeadersRepositoryProvider.get(), this.userDataRepositoryProvider.get()));
    public final Provider<session.repositories.SessionSettings> sessionSettingsProvider = DoubleCheck.provider(() -> new session.repositories.SessionSettings(this.flowPrefStoreImplProvider.get()));
    public final Provider<app.auth.SandboxConfigUseCase> sandboxConfigUseCaseProvider = DoubleCheck.provider(() -> new app.auth.SandboxConfigUseCase(this.sessionSettingsProvider.get(), this.androidApiConfigUseCaseProvider.get()));
    public final Provider<app.auth.PkceStore> pkceStoreProvider = DoubleCheck.provider(() -> new app.auth.PkceStore());
    public final Provider<app.network.api.AndroidApiOidcUseCase> androidApiOidcUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiOidcUseCase(this.retrofitProvider.get().create(app.remote.OAuthApi.class), this.gsonProvider.get()));
    public final Provider<auth.OidcUseCaseHolder> oidcUseCaseHolderProvider = DoubleCheck.provider(() -> new auth.OidcUseCaseHolder(this.androidApiOidcUseCaseProvider.get()));
    public final Provider<app.auth.OidcGeneratorUseCase> oidcGeneratorUseCaseProvider = DoubleCheck.provider(() -> new app.auth.OidcGeneratorUseCase(this.oidcUseCaseHolderProvider.get(), this.appContextHolderProvider.get()));
    public final Provider<app.auth.ExternalLoginUseCase> externalLoginUseCaseProvider = DoubleCheck.provider(() -> new app.auth.ExternalLoginUseCase(this.genericLoginUseCaseProvider.get(), this.sandboxConfigUseCaseProvider.get(), this.pkceStoreProvider.get(), this.oidcGeneratorUseCaseProvider.get(), this.userDataRepositoryProvider.get()));
    public final Provider<app.auth.ChangeUserNameUseCase> changeUserNameUseCaseProvider = DoubleCheck.provider(() -> new app.auth.ChangeUserNameUseCase(this.userDataRepositoryProvider.get(), this.androidApiUserUseCaseProvider.get()));
    public final Provider<session.connect.DeviceIdUseCase> deviceIdUseCaseProvider = DoubleCheck.provider(() -> new session.connect.DeviceIdUseCase(this.sessionSettingsProvider.get()));
    public final Provider<app.auth.UserNameGeneratorUseCase> userNameGeneratorUseCaseProvider = DoubleCheck.provider(() -> new app.auth.UserNameGeneratorUseCase(this.deviceIdUseCaseProvider.get()));
    public final Provider<devices.DeviceFactory> deviceFactoryProvider = DoubleCheck.provider(() -> new devices.DeviceFactory(this.contextProvider.get()));
    public final Provider<debugui.ControlsState> controlsStateProvider = DoubleCheck.provider(() -> new debugui.ControlsState(this.contextProvider.get()));
    public final Provider<app.download.SessionFileRepositoryImpl> sessionFileRepositoryImplProvider = DoubleCheck.provider(() -> new app.download.SessionFileRepositoryImpl(this.contextProvider.get(), this.authorizationHeadersRepositoryProvider.get()));
    public final Provider<app.pdf.repository.ObmeRioSharingRepository> obmeRioSharingRepositoryProvider = DoubleCheck.provider(() -> new app.pdf.repository.ObmeRioSharingRepository(this.sessionFileRepositoryImplProvider.get(), this.sessionSettingsProvider.get()));
    public final Provider<app.foreground.ForegroundRepository> foregroundRepositoryProvider = DoubleCheck.provider(() -> new app.foreground.ForegroundRepository());
    public final Provider<app.daemons.ForegroundDaemon> foregroundDaemonProvider = DoubleCheck.provider(() -> new app.daemons.ForegroundDaemon(this.foregroundRepositoryProvider.get()));
    public final Provider<app.daemon.DaemonRegistry> daemonRegistryProvider = DoubleCheck.provider(() -> new app.daemon.DaemonRegistry(setOfDaemonTask()));

    public final Provider<app.storage.AppPreferences> appPreferencesProvider = DoubleCheck.provider(() -> new app.storage.AppPreferences());
    public final Provider<app.repository.DebugFlags> debugFlagsProvider = DoubleCheck.provider(() -> new app.repository.DebugFlags(this.flowPrefStoreImplProvider.get()));
    public final Provider<participant.state.ParticipantDataRepository> participantDataRepositoryProvider = DoubleCheck.provider(() -> new participant.state.ParticipantDataRepository());
    public final Provider<participant.state.ParticipantRepositoryImpl> participantRepositoryImplProvider = DoubleCheck.provider(() -> new participant.state.ParticipantRepositoryImpl(this.participantDataRepositoryProvider.get()));
    public final Provider<media.sink.SinkRepositoryImpl> sinkRepositoryImplProvider = DoubleCheck.provider(() -> new media.sink.SinkRepositoryImpl(zendaNexContext()));
    public final Provider<participant.state.DefaultEvent> defaultEventProvider = DoubleCheck.provider(() -> new participant.state.DefaultEvent());
    public final Provider<participant.state.ParticipantStateActive> participantStateActiveProvider = DoubleCheck.provider(() -> new participant.state.ParticipantStateActive());
    public final Provider<participant.state.SoundUnMutedEvent> soundUnMutedEventProvider = DoubleCheck.provider(() -> new participant.state.SoundUnMutedEvent());
    public final Provider<app.data.playtoken.BasicGsonParser> basicGsonParserProvider = DoubleCheck.provider(() -> new app.data.playtoken.BasicGsonParser(this.gsonProvider.get()));
    public final Provider<app.data.playtoken.PlayTokenParser> playTokenParserProvider = DoubleCheck.provider(() -> new app.data.playtoken.PlayTokenParser(this.gsonProvider.get()));
    public final Provider<app.media3.SocketMedia> socketMediaProvider = DoubleCheck.provider(() -> new app.media3.SocketMedia(this.mediaSocketProvider.get(), this.basicGsonParserProvider.get(), this.playTokenParserProvider.get()));
    public final Provider<app.imaging.BackgroundController> backgroundControllerProvider = DoubleCheck.provider(() -> new app.imaging.BackgroundController(this.contextProvider.get(), this.flowPrefStoreImplProvider.get()));
    public final Provider<media.sink.EglContextHolder> eglContextHolderProvider = DoubleCheck.provider(() -> new media.sink.EglContextHolder());
    public final Provider<peer.SurfaceTextureFactory> surfaceTextureFactoryProvider = DoubleCheck.provider(() -> new peer.SurfaceTextureFactory(this.eglContextHolderProvider.get()));
    public final Provider<camera.SystemCameraInfo> systemCameraInfoProvider = DoubleCheck.provider(() -> new camera.SystemCameraInfo(this.contextProvider.get()));
    public final Provider<app.media2.AudioStateHolder> audioStateHolderProvider = DoubleCheck.provider(() -> new app.media2.AudioStateHolder());
    public final Provider<camera.CameraErrorReporter> cameraErrorReporterProvider = DoubleCheck.provider(() -> new camera.CameraErrorReporter(this.audioStateHolderProvider.get()));
    public final Provider<camera.FakeFrameFactory> fakeFrameFactoryProvider = DoubleCheck.provider(() -> new camera.FakeFrameFactory());
    public final Provider<camera.CameraSourceConfig> cameraSourceConfigProvider = DoubleCheck.provider(() -> new camera.CameraSourceConfig(this.systemCameraInfoProvider.get(), this.cameraErrorReporterProvider.get(), this.appScopeProvider.get(), this.fakeFrameFactoryProvider.get()));
    public final Provider<camera.DatabaseProvider> databaseProviderProvider = DoubleCheck.provider(() -> new camera.DatabaseProvider(this.cameraSourceConfigProvider.get()));
    public final Provider<camera.CameraSourceController> cameraSourceControllerProvider = DoubleCheck.provider(() -> new camera.CameraSourceController(this.databaseProviderProvider.get()));
    public final Provider<peer.PeerConnectionUtilsFactory> peerConnectionUtilsFactoryProvider = DoubleCheck.provider(() -> new peer.PeerConnectionUtilsFactory(this.contextProvider.get(), this.appScopeProvider.get(), this.backgroundControllerProvider.get(), this.surfaceTextureFactoryProvider.get(), segmenter(), this.cameraSourceControllerProvider.get()));
    public final Provider<app.zendanex.DeviceFactory> zendaNexDeviceFactoryProvider = DoubleCheck.provider(() -> new app.zendanex.DeviceFactory(this.appScopeProvider.get(), this.socketMediaProvider.get(), this.peerConnectionUtilsFactoryProvider.get()));
    public final Provider<app.network.api.AndroidApiTokenUseCase> androidApiTokenUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiTokenUseCase(this.gsonProvider.get(), this.retrofitProvider.get().create(app.remote.TokenApi.class)));
    public final Provider<app.network.parsing.JwtUtils> jwtUtilsProvider = DoubleCheck.provider(() -> new app.network.parsing.JwtUtils(this.appPreferencesProvider.get()));
    public final Provider<app.media.consume.ZendaNexTokensRepositoryImpl> zendaNexTokensRepositoryImplProvider = DoubleCheck.provider(() -> new app.media.consume.ZendaNexTokensRepositoryImpl(this.androidApiTokenUseCaseProvider.get(), this.jwtUtilsProvider.get()));
    public final Provider<app.zendanex.TransportFactory> transportFactoryProvider = DoubleCheck.provider(() -> new app.zendanex.TransportFactory(zendaNexContext(), this.socketMediaProvider.get(), this.zendaNexDeviceFactoryProvider.get(), this.zendaNexTokensRepositoryImplProvider.get()));
    public final Provider<app.media2.SoundLevelRepository> soundLevelRepositoryProvider = DoubleCheck.provider(() -> new app.media2.SoundLevelRepository());
    public final Provider<app.media.consume.ConsumingRepository> consumingRepositoryProvider = DoubleCheck.provider(() -> new app.media.consume.ConsumingRepository(zendaNexContext(), this.participantRepositoryImplProvider.get(), null /* ConsumingServiceFactory: not built yet */, this.sinkRepositoryImplProvider.get(), this.currentMeetingRepositoryProvider.get(), this.transportFactoryProvider.get()));
    public final Provider<app.stats.ClassStatsDumper> classStatsDumperProvider = DoubleCheck.provider(() -> new app.stats.ClassStatsDumper(this.contextProvider.get(), this.participantRepositoryImplProvider.get(), this.sinkRepositoryImplProvider.get(), this.debugFlagsProvider.get(), this.defaultEventProvider.get(), this.participantStateActiveProvider.get(), this.soundUnMutedEventProvider.get(), this.seatingArrangementRepositoryProvider.get(), this.usersInRoomRepositoryProvider.get(), this.consumingRepositoryProvider.get(), this.zendaNexTokensRepositoryImplProvider.get()));
    public final Provider<app.debugui.DebugMenu> debugMenuProvider = DoubleCheck.provider(() -> new app.debugui.DebugMenu(this.contextProvider.get(), this.appPreferencesProvider.get(), this.debugFlagsProvider.get(), this.classStatsDumperProvider.get(), this.sandboxConfigUseCaseProvider.get()));

    /** One thread for everything the SFU client does (its objects are not thread-safe). */
    public final Provider<kotlinx.coroutines.ExecutorCoroutineDispatcher> zendaNexDispatcherProvider = DoubleCheck.provider(() ->
            kotlinx.coroutines.ExecutorsKt.from(java.util.concurrent.Executors.newSingleThreadExecutor()));

    public kotlin.coroutines.CoroutineContext zendaNexContext() {
        return zendaNexDispatcherProvider.get();
    }

    /** The app-wide scope for work that outlives a screen. */
    public final Provider<app.playback.PlaybackScope> appScopeProvider = DoubleCheck.provider(app.playback.PlaybackScope::new);

    public com.google.mlkit.vision.segmentation.Segmenter segmenter() {
        return com.google.mlkit.vision.segmentation.Segmentation.getClient(new com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions.Builder()
                .setDetectorMode(com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions.STREAM_MODE).enableRawSizeMask().build());
    }

    /** The class, media (SFU signalling) and whiteboard sockets: one connection each, over the sign-in headers. */
    public final Provider<app.factory.ProviderFactory> providerFactoryProvider = DoubleCheck.provider(() ->
            new app.factory.ProviderFactory(authorizationHeadersRepositoryProvider.get(), () -> classStatsDumperProvider.get()));
    public final Provider<app.download.ServerConnectionRepository> classSocketProvider = DoubleCheck.provider(() -> this.providerFactoryProvider.get().create("class"));
    public final Provider<app.download.ServerConnectionRepository> mediaSocketProvider = DoubleCheck.provider(() -> this.providerFactoryProvider.get().create("media"));
    public final Provider<app.download.ServerConnectionRepository> whiteboardSocketProvider = DoubleCheck.provider(() -> this.providerFactoryProvider.get().create("whiteboard"));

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

    @Override
    public void injectStudentApp(com.brilaro.student.StudentApp studentApp) {
        studentApp.daemonsService = daemonRegistryProvider.get();
        studentApp.analyticsTracker = soundLevelRepositoryProvider.get();
        studentApp.debugMenu = debugMenuProvider.get();
    }
}
