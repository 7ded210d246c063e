/*
 * Builds the student app's shared object graph by hand. Every shared object is a field holding a
 * Dagger DoubleCheck provider, which builds the object on its first get() and returns that same
 * instance to every later caller on any thread. Providers reach each other only inside their
 * lambdas, so a provider may name a field declared further down: the lambda runs long after every
 * field initializer has finished. Injecting StudentApp builds the DaemonRegistry, whose
 * setOfDaemonTask asks for every daemon and so instantiates most of the graph, including the Gson
 * built from setOfDaemonSpec, the retrofit client and the three named socket connections. The
 * activity-retained and service builders receive this instance and read its singletons from it.
 */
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
public final class AppComponent extends ChatBase {
    /**
     * Assigned in the constructor body, which Java runs only after every field initializer below.
     * The providers touch it only from lambdas, so it is read only after assignment, and no
     * initializer may call a provider's get().
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * By the time this runs, every provider already exists as an unevaluated lambda; this
     * assignment is what lets contextProvider, applicationProvider and audioManager() work.
     */
    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    /**
     * Not memoized: every get() calls context() again. Singletons that take the context keep
     * whatever this returned when they were first built.
     */
    public final Provider<Context> contextProvider = this::context;

    /**
     * Goes through Hilt's generated factory for the module; contextProvider, applicationProvider
     * and audioManager() all get their Context here.
     */
    public Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /** Gson with the date adapter and every adapter that a DaemonSpec registers for its class. */
    public final Provider<Gson> gsonProvider = DoubleCheck.provider(() -> {
        // DateTimeAdapter is registered before any spec adapter, so joda DateTime values in every
        // payload parsed with this Gson go through it unless a spec also registers for DateTime.
        GsonBuilder builder = new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeAdapter());
        // setOfDaemonSpec builds the spec singletons as a side effect and returns them in
        // insertion order. None of those specs takes Gson, so this loop never calls back into
        // gsonProvider while it is still being built.
        for (DaemonSpec spec : setOfDaemonSpec()) {
            Object adapter = spec.getInstance();
            // Gson offers a TypeAdapterFactory every type it meets, and the factory decides for
            // itself which ones it handles. So the spec's getDaemonClass() is not consulted on
            // this branch.
            if (adapter instanceof TypeAdapterFactory) {
                builder.registerTypeAdapterFactory((TypeAdapterFactory) adapter);
            } else {
                // Any other instance is bound to exactly the spec's class. Gson's
                // registerTypeAdapter accepts only serializer, deserializer, instance-creator or
                // TypeAdapter objects and throws IllegalArgumentException for anything else. That
                // exception would come out of the first gsonProvider.get(), leave DoubleCheck
                // without an instance, and repeat on the next call.
                builder.registerTypeAdapter(spec.getDaemonClass(), adapter);
            }
        }
        // Every parser, converter, deserializer and the retrofit converter receive this one
        // instance, so an adapter added through a spec takes effect in all of them at once.
        return builder.create();
    });

    /**
     * Opened once, in private mode, from the application context. FlowPrefStoreImpl is its only
     * consumer in this graph, so every persisted value is read and written through that store.
     */
    public final Provider<FlowSharedPreferences> flowSharedPreferencesProvider = DoubleCheck.provider(() ->
            new FlowSharedPreferences(contextProvider.get().getSharedPreferences("brilaro_student", Context.MODE_PRIVATE)));

    /**
     * ContextHolder keeps whatever contextProvider returned on its first build. AppContextHolder
     * further down is a separate holder of the same context.
     */
    public final Provider<app.screens2.ContextHolder> contextHolderProvider = DoubleCheck.provider(() -> new app.screens2.ContextHolder(this.contextProvider.get()));
    /**
     * ConnectionStateHolder is distinct from SessionConnectionState. ConnectionStatusDaemon is the
     * only consumer handed both; everything else here sees only SessionConnectionState.
     */
    public final Provider<app.repository.ConnectionStateHolder> connectionStateHolderProvider = DoubleCheck.provider(() -> new app.repository.ConnectionStateHolder());
    /**
     * There is one SessionConnectionState for the app. CurrentMeetingRepository,
     * StopMeetingUseCase, ConnectClassUseCase, JoinClassUseCase, UpdateMicrophoneStateUseCase and
     * several daemons all receive this instance, so a change made through one is what the others
     * observe.
     */
    public final Provider<session.repositories.SessionConnectionState> sessionConnectionStateProvider = DoubleCheck.provider(() -> new session.repositories.SessionConnectionState());
    /**
     * CurrentMeetingRepository wraps that same connection state and is the most widely shared
     * object in this graph. Chat, polls, playback, notes, whiteboard, downloads and the producing
     * and subscription daemons all read the current meeting from this one instance.
     */
    public final Provider<session.connect.CurrentMeetingRepository> currentMeetingRepositoryProvider = DoubleCheck.provider(() -> new session.connect.CurrentMeetingRepository(this.sessionConnectionStateProvider.get()));
    /**
     * FlowPrefStoreImpl pairs the preferences with the shared Gson, so stored objects use the same
     * adapters as network payloads. User data, headers, user preferences, tips, chromakey config,
     * session settings, debug flags, background images and BackgroundController all persist
     * through it.
     */
    public final Provider<app.storage.FlowPrefStoreImpl> flowPrefStoreImplProvider = DoubleCheck.provider(() -> new app.storage.FlowPrefStoreImpl(this.flowSharedPreferencesProvider.get(), this.gsonProvider.get()));
    /**
     * Needs only the preference store, so asking for user data builds no network or socket
     * objects. Login, logout, chat, Q&A, reactions, avatars, review and table lookups share this
     * instance.
     */
    public final Provider<auth.UserDataRepository> userDataRepositoryProvider = DoubleCheck.provider(() -> new auth.UserDataRepository(this.flowPrefStoreImplProvider.get()));
    /**
     * Takes no arguments. Leave, logout, cold open, exit and the table and seating daemons all
     * receive this one NavigationRepository, so they share navigation state.
     */
    public final Provider<navigation.NavigationRepository> navigationRepositoryProvider = DoubleCheck.provider(() -> new navigation.NavigationRepository());
    /**
     * One UsersInRoomRepository is handed to UsersInRoomDaemon, the mic-state daemon, cleanup, the
     * stats dumper, the super TA and co-instructor flows, and the clip content page.
     */
    public final Provider<app.predicates.UsersInRoomRepository> usersInRoomRepositoryProvider = DoubleCheck.provider(() -> new app.predicates.UsersInRoomRepository());
    /**
     * SeatingArrangementRepository is shared by the seating daemon, table use cases, stream-info
     * processing, the stats dumper and MeetingCleanupUseCase. Cleanup therefore acts on the same
     * table data the rest read.
     */
    public final Provider<tables.repository.SeatingArrangementRepository> seatingArrangementRepositoryProvider = DoubleCheck.provider(() -> new tables.repository.SeatingArrangementRepository());
    public final Provider<session.repositories.AudioModeEnabledRepository> audioModeEnabledRepositoryProvider = DoubleCheck.provider(() -> new session.repositories.AudioModeEnabledRepository());
    /**
     * Asking for this builds ClassConnectionRepository, and through it the class and media
     * connections, ProviderFactory, ServerConfigBuilder and the whole ClassConnectionRequest
     * room-loading chain. StopMeetingUseCase and everything built on it therefore depend on the
     * socket graph.
     */
    public final Provider<conference.usecases.MeetingCleanupUseCase> meetingCleanupUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.MeetingCleanupUseCase(this.usersInRoomRepositoryProvider.get(), this.seatingArrangementRepositoryProvider.get(), this.audioModeEnabledRepositoryProvider.get(), this.classConnectionRepositoryProvider.get())); // hand: closes the sockets
    /**
     * StopMeetingUseCase joins the connection state with cleanup. Leave, logout, rejoin, room
     * entry and exit all stop a meeting through this one instance.
     */
    public final Provider<conference.usecases.StopMeetingUseCase> stopMeetingUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.StopMeetingUseCase(this.sessionConnectionStateProvider.get(), this.meetingCleanupUseCaseProvider.get()));
    /**
     * The same headers repository feeds GenericLoginUseCase, LogoutUseCase, IsUserValidUseCase,
     * the OkHttp HeadersInterceptor, ProviderFactory, session files, video sources and avatars.
     * All of them read one store of headers.
     */
    public final Provider<auth.AuthorizationHeadersRepository> authorizationHeadersRepositoryProvider = DoubleCheck.provider(() -> new auth.AuthorizationHeadersRepository(this.flowPrefStoreImplProvider.get()));
    /**
     * PlatformInfo is built from user data and handed to most API use cases, socket senders and
     * parsers that need platform details, for example RoomListParser and FenneRexMapper.
     */
    public final Provider<platform.PlatformInfo> platformInfoProvider = DoubleCheck.provider(() -> new platform.PlatformInfo(this.userDataRepositoryProvider.get()));
    /**
     * retrofit create() returns a new proxy on each call. All proxies share retrofitProvider's
     * single OkHttp client and Gson, so the host rewrite and header interceptors apply to this and
     * every other API use case.
     */
    public final Provider<app.network.api.AndroidApiUserUseCase> androidApiUserUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiUserUseCase(this.gsonProvider.get(), this.retrofitProvider.get().create(app.remote.LoginApi.class), this.platformInfoProvider.get()));
    public final Provider<app.auth.RemoteClassesListUseCase> remoteClassesListUseCaseProvider = DoubleCheck.provider(() -> new app.auth.RemoteClassesListUseCase(this.androidApiUserUseCaseProvider.get()));
    /**
     * AndroidApiClassUseCase is shared by URL parsing, class info config, file downloads,
     * engagement sending, the whiteboard, meeting materials, class ratings, public playback rooms
     * and ConnectClassUseCase.
     */
    public final Provider<app.network.api.AndroidApiClassUseCase> androidApiClassUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiClassUseCase(this.platformInfoProvider.get(), this.retrofitProvider.get().create(app.remote.MeetingApi.class), this.gsonProvider.get()));
    /**
     * ParseClassUrlUseCase and ClassInfoConfigRepository below both wrap the same
     * AndroidApiClassUseCase. RoomConnectionFlowUseCase takes both, and JoinClassTokenUseCase and
     * IsUserValidUseCase reuse the parser.
     */
    public final Provider<session.connect.ParseClassUrlUseCase> parseClassUrlUseCaseProvider = DoubleCheck.provider(() -> new session.connect.ParseClassUrlUseCase(this.androidApiClassUseCaseProvider.get()));
    public final Provider<session.repositories.ClassInfoConfigRepository> classInfoConfigRepositoryProvider = DoubleCheck.provider(() -> new session.repositories.ClassInfoConfigRepository(this.androidApiClassUseCaseProvider.get()));
    /**
     * A single ParticipantRequestStore goes to InstructorRequestDaemon and BlockedRaiseHandDaemon,
     * so both work on the same store.
     */
    public final Provider<app.requests.ParticipantRequestStore> participantRequestStoreProvider = DoubleCheck.provider(() -> new app.requests.ParticipantRequestStore());
    /**
     * The config client over CsrfApi is shared by GenericLoginUseCase, SandboxConfigUseCase and
     * IsUserValidUseCase.
     */
    public final Provider<app.network.api.AndroidApiConfigUseCase> androidApiConfigUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiConfigUseCase(this.gsonProvider.get(), this.retrofitProvider.get().create(app.remote.CsrfApi.class)));
    public final Provider<app.network.api.AndroidApiRedirectUseCase> androidApiRedirectUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiRedirectUseCase(this.retrofitProvider.get().create(app.remote.ProfileApi.class)));
    /**
     * The clip mapper resolves through the redirect API client, which PlaybackMetaDataRepository
     * also shares.
     */
    public final Provider<app.clip.mapping.VideoClipEntityMapper> videoClipEntityMapperProvider = DoubleCheck.provider(() -> new app.clip.mapping.VideoClipEntityMapper(this.androidApiRedirectUseCaseProvider.get()));
    /**
     * VideoClipRepository is the one clip store. It is handed to VideoPlaybackHandler, the
     * mic-state and audio-focus daemons, participant UI data and the clip content page.
     */
    public final Provider<clip.repository.VideoClipRepository> videoClipRepositoryProvider = DoubleCheck.provider(() -> new clip.repository.VideoClipRepository(this.videoClipEntityMapperProvider.get()));
    /**
     * RoomStateHolder takes no arguments. The mic-state daemon, LeaveClassDaemonImpl and
     * LeaveClassWithoutInstructorDaemon all receive this same holder.
     */
    public final Provider<app.roomstate.RoomStateHolder> roomStateHolderProvider = DoubleCheck.provider(() -> new app.roomstate.RoomStateHolder());
    /**
     * LeaveClassUseCase combines navigation with stopping the meeting. The leave daemons,
     * inactivity timeout, end of a playback class and the background service commands all leave
     * through it.
     */
    public final Provider<conference.usecases.LeaveClassUseCase> leaveClassUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.LeaveClassUseCase(this.navigationRepositoryProvider.get(), this.stopMeetingUseCaseProvider.get()));
    public final Provider<app.repository.UserPreferences> userPreferencesProvider = DoubleCheck.provider(() -> new app.repository.UserPreferences(this.flowPrefStoreImplProvider.get()));
    /**
     * TriggerRegistrationCallback is built over UserPreferences, which itself stores through
     * FlowPrefStoreImpl.
     */
    public final Provider<conference.usecases.TriggerRegistrationCallback> triggerRegistrationCallbackProvider = DoubleCheck.provider(() -> new conference.usecases.TriggerRegistrationCallback(this.userPreferencesProvider.get()));
    /**
     * ErrorRepository takes no arguments; in this graph only PlaybackInactivityTimeoutDaemon
     * receives it.
     */
    public final Provider<errors.ErrorRepository> errorRepositoryProvider = DoubleCheck.provider(() -> new errors.ErrorRepository());
    /**
     * One TimerUseCase is shared by engagement sending, reactions, participant cleanup, draw-over
     * permissions, public playback rooms, speaking detection and play-recording events.
     */
    public final Provider<timer.TimerUseCase> timerUseCaseProvider = DoubleCheck.provider(() -> new timer.TimerUseCase());
    /**
     * AppContextHolder holds the same context as ContextHolder. It is passed to TipsRepository and
     * OidcGeneratorUseCase.
     */
    public final Provider<app.media.AppContextHolder> appContextHolderProvider = DoubleCheck.provider(() -> new app.media.AppContextHolder(this.contextProvider.get()));
    public final Provider<app.tips.TipsRepository> tipsRepositoryProvider = DoubleCheck.provider(() -> new app.tips.TipsRepository(this.flowPrefStoreImplProvider.get(), this.appContextHolderProvider.get()));
    /**
     * ChromakeyConfigRepository persists through the preference store. database.DatabaseProvider
     * and BackgroundReplacer both receive this instance.
     */
    public final Provider<app.chromakey.ChromakeyConfigRepository> chromakeyConfigRepositoryProvider = DoubleCheck.provider(() -> new app.chromakey.ChromakeyConfigRepository(this.flowPrefStoreImplProvider.get()));
    /**
     * GenericLoginUseCase combines the user and config APIs with the headers and user-data stores.
     * External and guest login reuse this instance rather than building their own.
     */
    public final Provider<app.auth.GenericLoginUseCase> genericLoginUseCaseProvider = DoubleCheck.provider(() -> new app.auth.GenericLoginUseCase(this.androidApiUserUseCaseProvider.get(), this.androidApiConfigUseCaseProvider.get(), this.authorizationHeadersRepositoryProvider.get(), this.userDataRepositoryProvider.get()));
    /**
     * SessionSettings is the persisted session configuration. It lies behind the device id,
     * sandbox config, the user-settings URL (including the OkHttp host rewrite), mic state, audio
     * mode, rejoin and room entry.
     */
    public final Provider<session.repositories.SessionSettings> sessionSettingsProvider = DoubleCheck.provider(() -> new session.repositories.SessionSettings(this.flowPrefStoreImplProvider.get()));
    /**
     * SandboxConfigUseCase reads session settings and the config API. Logins, MinVersionChecker,
     * the debug menu, JoinClassTokenUseCase and ServerConfigBuilder all share it.
     */
    public final Provider<app.auth.SandboxConfigUseCase> sandboxConfigUseCaseProvider = DoubleCheck.provider(() -> new app.auth.SandboxConfigUseCase(this.sessionSettingsProvider.get(), this.androidApiConfigUseCaseProvider.get()));
    public final Provider<app.auth.PkceStore> pkceStoreProvider = DoubleCheck.provider(() -> new app.auth.PkceStore());
    /**
     * The OIDC client uses its own retrofit proxy over OAuthApi. OidcUseCaseHolder and
     * OidcGeneratorUseCase wrap it for ExternalLoginUseCase.
     */
    public final Provider<app.network.api.AndroidApiOidcUseCase> androidApiOidcUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiOidcUseCase(this.retrofitProvider.get().create(app.remote.OAuthApi.class), this.gsonProvider.get()));
    public final Provider<auth.OidcUseCaseHolder> oidcUseCaseHolderProvider = DoubleCheck.provider(() -> new auth.OidcUseCaseHolder(this.androidApiOidcUseCaseProvider.get()));
    public final Provider<app.auth.OidcGeneratorUseCase> oidcGeneratorUseCaseProvider = DoubleCheck.provider(() -> new app.auth.OidcGeneratorUseCase(this.oidcUseCaseHolderProvider.get(), this.appContextHolderProvider.get()));
    /**
     * ExternalLoginUseCase layers PKCE and OIDC on top of GenericLoginUseCase and sandbox config.
     * PkceStore has no other consumer in this graph.
     */
    public final Provider<app.auth.ExternalLoginUseCase> externalLoginUseCaseProvider = DoubleCheck.provider(() -> new app.auth.ExternalLoginUseCase(this.genericLoginUseCaseProvider.get(), this.sandboxConfigUseCaseProvider.get(), this.pkceStoreProvider.get(), this.oidcGeneratorUseCaseProvider.get(), this.userDataRepositoryProvider.get()));
    public final Provider<app.auth.ChangeUserNameUseCase> changeUserNameUseCaseProvider = DoubleCheck.provider(() -> new app.auth.ChangeUserNameUseCase(this.userDataRepositoryProvider.get(), this.androidApiUserUseCaseProvider.get()));
    /**
     * DeviceIdUseCase reads SessionSettings; UserNameGeneratorUseCase derives from it for guest
     * login.
     */
    public final Provider<session.connect.DeviceIdUseCase> deviceIdUseCaseProvider = DoubleCheck.provider(() -> new session.connect.DeviceIdUseCase(this.sessionSettingsProvider.get()));
    public final Provider<app.auth.UserNameGeneratorUseCase> userNameGeneratorUseCaseProvider = DoubleCheck.provider(() -> new app.auth.UserNameGeneratorUseCase(this.deviceIdUseCaseProvider.get()));
    /**
     * devices.DeviceFactory takes only the context. It is a different class from
     * app.zendanex.DeviceFactory further down, which the SFU transports use.
     */
    public final Provider<devices.DeviceFactory> deviceFactoryProvider = DoubleCheck.provider(() -> new devices.DeviceFactory(this.contextProvider.get()));
    public final Provider<debugui.ControlsState> controlsStateProvider = DoubleCheck.provider(() -> new debugui.ControlsState(this.contextProvider.get()));
    /**
     * SessionFileRepositoryImpl pairs the context with the auth headers. The shared-file
     * repository, environment background images and BackgroundReplacer all reuse it.
     */
    public final Provider<app.download.SessionFileRepositoryImpl> sessionFileRepositoryImplProvider = DoubleCheck.provider(() -> new app.download.SessionFileRepositoryImpl(this.contextProvider.get(), this.authorizationHeadersRepositoryProvider.get()));
    /**
     * ObmeRioSharingRepository is shared by the ObmeRioSharing daemon, ScreensStateProvider and
     * ChangePdfPageUseCase, so they all see one sharing state.
     */
    public final Provider<app.pdf.repository.ObmeRioSharingRepository> obmeRioSharingRepositoryProvider = DoubleCheck.provider(() -> new app.pdf.repository.ObmeRioSharingRepository(this.sessionFileRepositoryImplProvider.get(), this.sessionSettingsProvider.get()));
    public final Provider<app.foreground.ForegroundRepository> foregroundRepositoryProvider = DoubleCheck.provider(() -> new app.foreground.ForegroundRepository());
    /**
     * ForegroundDaemon receives the same ForegroundRepository that DrawOverPermissionsUseCase,
     * PlaybackInactivityTimeoutDaemon and BackgroundSetupDaemon read.
     */
    public final Provider<app.daemons.ForegroundDaemon> foregroundDaemonProvider = DoubleCheck.provider(() -> new app.daemons.ForegroundDaemon(this.foregroundRepositoryProvider.get()));
    /**
     * The registry gets the daemon set once, on its first build. Because the registry is memoized,
     * this path runs setOfDaemonTask only once and constructs every daemon listed there.
     */
    public final Provider<app.daemon.DaemonRegistry> daemonRegistryProvider = DoubleCheck.provider(() -> new app.daemon.DaemonRegistry(setOfDaemonTask()));

    /**
     * AppPreferences takes no arguments. The socket senders, engagement, JWT utilities, cleanup,
     * the debug menu and several daemons share this single instance.
     */
    public final Provider<app.storage.AppPreferences> appPreferencesProvider = DoubleCheck.provider(() -> new app.storage.AppPreferences());
    /**
     * DebugFlags persists through the preference store and is read by the stats dumper and the
     * debug menu.
     */
    public final Provider<app.repository.DebugFlags> debugFlagsProvider = DoubleCheck.provider(() -> new app.repository.DebugFlags(this.flowPrefStoreImplProvider.get()));
    public final Provider<participant.state.ParticipantDataRepository> participantDataRepositoryProvider = DoubleCheck.provider(() -> new participant.state.ParticipantDataRepository());
    /**
     * ParticipantRepositoryImpl is built over the ParticipantDataRepository singleton. The holders
     * built later (ParticipantRepositoryHolder and the inline members holders) wrap these same two
     * instances.
     */
    public final Provider<participant.state.ParticipantRepositoryImpl> participantRepositoryImplProvider = DoubleCheck.provider(() -> new participant.state.ParticipantRepositoryImpl(this.participantDataRepositoryProvider.get()));
    /**
     * The sink repository receives the single-thread SFU context rather than a provider, so its
     * work shares that one thread with transports, consuming and producing.
     */
    public final Provider<media.sink.SinkRepositoryImpl> sinkRepositoryImplProvider = DoubleCheck.provider(() -> new media.sink.SinkRepositoryImpl(zendaNexContext()));
    /**
     * DefaultEvent, ParticipantStateActive and SoundUnMutedEvent (and ParticipantStateIdle and
     * ParticipantStateError further down) are argument-less singletons. The stats dumper and the
     * participant use cases each receive the same instances.
     */
    public final Provider<participant.state.DefaultEvent> defaultEventProvider = DoubleCheck.provider(() -> new participant.state.DefaultEvent());
    public final Provider<participant.state.ParticipantStateActive> participantStateActiveProvider = DoubleCheck.provider(() -> new participant.state.ParticipantStateActive());
    public final Provider<participant.state.SoundUnMutedEvent> soundUnMutedEventProvider = DoubleCheck.provider(() -> new participant.state.SoundUnMutedEvent());
    public final Provider<app.data.playtoken.BasicGsonParser> basicGsonParserProvider = DoubleCheck.provider(() -> new app.data.playtoken.BasicGsonParser(this.gsonProvider.get()));
    public final Provider<app.data.playtoken.PlayTokenParser> playTokenParserProvider = DoubleCheck.provider(() -> new app.data.playtoken.PlayTokenParser(this.gsonProvider.get()));
    /**
     * SocketMedia runs over the media connection with two Gson parsers. TransportFactory,
     * ProducingRepositoryImpl, ConsumingServiceFactory and the SFU DeviceFactory all share it.
     */
    public final Provider<app.media3.SocketMedia> socketMediaProvider = DoubleCheck.provider(() -> new app.media3.SocketMedia(this.mediaSocketProvider.get(), this.basicGsonParserProvider.get(), this.playTokenParserProvider.get()));
    /**
     * BackgroundController keeps its settings in the preference store; PeerConnectionUtilsFactory
     * is its only consumer here.
     */
    public final Provider<app.imaging.BackgroundController> backgroundControllerProvider = DoubleCheck.provider(() -> new app.imaging.BackgroundController(this.contextProvider.get(), this.flowPrefStoreImplProvider.get()));
    public final Provider<media.sink.EglContextHolder> eglContextHolderProvider = DoubleCheck.provider(() -> new media.sink.EglContextHolder());
    /**
     * SurfaceTextureFactory is built over the single EglContextHolder.
     */
    public final Provider<peer.SurfaceTextureFactory> surfaceTextureFactoryProvider = DoubleCheck.provider(() -> new peer.SurfaceTextureFactory(this.eglContextHolderProvider.get()));
    public final Provider<camera.SystemCameraInfo> systemCameraInfoProvider = DoubleCheck.provider(() -> new camera.SystemCameraInfo(this.contextProvider.get()));
    public final Provider<app.media2.AudioStateHolder> audioStateHolderProvider = DoubleCheck.provider(() -> new app.media2.AudioStateHolder());
    /**
     * CameraErrorReporter is handed the AudioStateHolder singleton built just above.
     */
    public final Provider<camera.CameraErrorReporter> cameraErrorReporterProvider = DoubleCheck.provider(() -> new camera.CameraErrorReporter(this.audioStateHolderProvider.get()));
    public final Provider<camera.FakeFrameFactory> fakeFrameFactoryProvider = DoubleCheck.provider(() -> new camera.FakeFrameFactory());
    /**
     * The camera wiring feeds SystemCameraInfo, the error reporter, the app scope and
     * FakeFrameFactory into CameraSourceConfig. It then passes through camera.DatabaseProvider
     * (not database.DatabaseProvider) to CameraSourceController.
     */
    public final Provider<camera.CameraSourceConfig> cameraSourceConfigProvider = DoubleCheck.provider(() -> new camera.CameraSourceConfig(this.systemCameraInfoProvider.get(), this.cameraErrorReporterProvider.get(), this.appScopeProvider.get(), this.fakeFrameFactoryProvider.get()));
    public final Provider<camera.DatabaseProvider> databaseProviderProvider = DoubleCheck.provider(() -> new camera.DatabaseProvider(this.cameraSourceConfigProvider.get()));
    public final Provider<camera.CameraSourceController> cameraSourceControllerProvider = DoubleCheck.provider(() -> new camera.CameraSourceController(this.databaseProviderProvider.get()));
    /**
     * segmenter() is called only here, inside a memoized lambda, so exactly one selfie segmenter
     * client is created. The resulting factory is shared by the SFU DeviceFactory, video and audio
     * producing, and ProducingRepositoryImpl.
     */
    public final Provider<peer.PeerConnectionUtilsFactory> peerConnectionUtilsFactoryProvider = DoubleCheck.provider(() -> new peer.PeerConnectionUtilsFactory(this.contextProvider.get(), this.appScopeProvider.get(), this.backgroundControllerProvider.get(), this.surfaceTextureFactoryProvider.get(), segmenter(), this.cameraSourceControllerProvider.get()));
    /**
     * The SFU DeviceFactory combines the app scope, SocketMedia and the peer-connection factory.
     * TransportFactory is its only consumer.
     */
    public final Provider<app.zendanex.DeviceFactory> zendaNexDeviceFactoryProvider = DoubleCheck.provider(() -> new app.zendanex.DeviceFactory(this.appScopeProvider.get(), this.socketMediaProvider.get(), this.peerConnectionUtilsFactoryProvider.get()));
    public final Provider<app.network.api.AndroidApiTokenUseCase> androidApiTokenUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiTokenUseCase(this.gsonProvider.get(), this.retrofitProvider.get().create(app.remote.TokenApi.class)));
    /**
     * JwtUtils reads AppPreferences; the token repository pairs it with the token API.
     */
    public final Provider<app.network.parsing.JwtUtils> jwtUtilsProvider = DoubleCheck.provider(() -> new app.network.parsing.JwtUtils(this.appPreferencesProvider.get()));
    /**
     * One token repository is shared by TransportFactory, ConnectClassUseCase, MediaEventsDaemon
     * and the stats dumper.
     */
    public final Provider<app.media.consume.ZendaNexTokensRepositoryImpl> zendaNexTokensRepositoryImplProvider = DoubleCheck.provider(() -> new app.media.consume.ZendaNexTokensRepositoryImpl(this.androidApiTokenUseCaseProvider.get(), this.jwtUtilsProvider.get()));
    /**
     * TransportFactory runs on the SFU context. Consuming, producing and ConsumingServiceFactory
     * share this one factory, so receiving and sending go through it.
     */
    public final Provider<app.zendanex.TransportFactory> transportFactoryProvider = DoubleCheck.provider(() -> new app.zendanex.TransportFactory(zendaNexContext(), this.socketMediaProvider.get(), this.zendaNexDeviceFactoryProvider.get(), this.zendaNexTokensRepositoryImplProvider.get()));
    /**
     * One SoundLevelRepository serves audio producing, the consuming service factory,
     * SoundLevelDaemon, inactivity timeout and speaking detection. It is also assigned to
     * StudentApp.analyticsTracker.
     */
    public final Provider<app.media2.SoundLevelRepository> soundLevelRepositoryProvider = DoubleCheck.provider(() -> new app.media2.SoundLevelRepository());
    /**
     * ConsumingRepository runs on the single SFU thread and reaches ConsumingServiceFactory, which
     * is declared much lower. Building it pulls in the media connection and ProviderFactory
     * through SocketMedia and TransportFactory.
     */
    public final Provider<app.media.consume.ConsumingRepository> consumingRepositoryProvider = DoubleCheck.provider(() -> new app.media.consume.ConsumingRepository(zendaNexContext(), this.participantRepositoryImplProvider.get(), this.consumingServiceFactoryProvider.get(), this.sinkRepositoryImplProvider.get(), this.currentMeetingRepositoryProvider.get(), this.transportFactoryProvider.get()));
    /**
     * Through ConsumingRepository this dumper depends on the media connection and hence on
     * ProviderFactory. That is why ProviderFactory receives the dumper through a lambda rather
     * than a direct get().
     */
    public final Provider<app.stats.ClassStatsDumper> classStatsDumperProvider = DoubleCheck.provider(() -> new app.stats.ClassStatsDumper(this.contextProvider.get(), this.participantRepositoryImplProvider.get(), this.sinkRepositoryImplProvider.get(), this.debugFlagsProvider.get(), this.defaultEventProvider.get(), this.participantStateActiveProvider.get(), this.soundUnMutedEventProvider.get(), this.seatingArrangementRepositoryProvider.get(), this.usersInRoomRepositoryProvider.get(), this.consumingRepositoryProvider.get(), this.zendaNexTokensRepositoryImplProvider.get()));
    /**
     * The debug menu is built by injectStudentApp. Through the stats dumper, that one assignment
     * builds the consuming and socket graph.
     */
    public final Provider<app.debugui.DebugMenu> debugMenuProvider = DoubleCheck.provider(() -> new app.debugui.DebugMenu(this.contextProvider.get(), this.appPreferencesProvider.get(), this.debugFlagsProvider.get(), this.classStatsDumperProvider.get(), this.sandboxConfigUseCaseProvider.get()));

    /**
     * audioManager() looks up the system service on every call, so each audio provider that calls
     * it does its own lookup once, at its first build.
     */
    public final Provider<app.audio.SelectDeviceUseCase> selectDeviceUseCaseProvider = DoubleCheck.provider(() -> new app.audio.SelectDeviceUseCase(audioManager()));
    /**
     * BluetoothAdapter.getDefaultAdapter() returns null on a device without Bluetooth, so
     * BluetoothCheckerUseCase may receive null here. applicationProvider casts the context to
     * Application.
     */
    public final Provider<app.audio.BluetoothCheckerUseCase> bluetoothCheckerUseCaseProvider = DoubleCheck.provider(() -> new app.audio.BluetoothCheckerUseCase(android.bluetooth.BluetoothAdapter.getDefaultAdapter(), this.applicationProvider.get(), audioManager()));
    /**
     * AudioSettingsUseCase joins device selection and Bluetooth checking. AudioDaemon and
     * AudioSessionInitUseCase share this instance.
     */
    public final Provider<app.audio.AudioSettingsUseCase> audioSettingsUseCaseProvider = DoubleCheck.provider(() -> new app.audio.AudioSettingsUseCase(this.selectDeviceUseCaseProvider.get(), this.bluetoothCheckerUseCaseProvider.get()));
    public final Provider<app.chromakey.UserBackgroundImagesRepository> userBackgroundImagesRepositoryProvider = DoubleCheck.provider(() -> new app.chromakey.UserBackgroundImagesRepository(this.flowPrefStoreImplProvider.get()));
    /**
     * Environment background images come from session files, and BackgroundReplacer reuses this
     * instance.
     */
    public final Provider<app.chromakey.EnvironmentBackgroundImagesRepository> environmentBackgroundImagesRepositoryProvider = DoubleCheck.provider(() -> new app.chromakey.EnvironmentBackgroundImagesRepository(this.sessionFileRepositoryImplProvider.get()));
    /**
     * database.DatabaseProvider is built from the chromakey config. It is a different class from
     * camera.DatabaseProvider above.
     */
    public final Provider<database.DatabaseProvider> databaseDatabaseProviderProvider = DoubleCheck.provider(() -> new database.DatabaseProvider(this.chromakeyConfigRepositoryProvider.get()));
    /**
     * EngagementConnection runs over the class connection. EngagementRepository adds preferences,
     * platform info and the current meeting, and SendEngagementDaemon reads the same repository.
     */
    public final Provider<engagement.EngagementConnection> engagementConnectionProvider = DoubleCheck.provider(() -> new engagement.EngagementConnection(this.classSocketProvider.get(), this.appPreferencesProvider.get()));
    public final Provider<app.engagement.EngagementRepository> engagementRepositoryProvider = DoubleCheck.provider(() -> new app.engagement.EngagementRepository(this.appPreferencesProvider.get(), this.engagementConnectionProvider.get(), this.platformInfoProvider.get(), this.currentMeetingRepositoryProvider.get()));
    /**
     * EngagementSender is the single path for engagement events. Mic, camera, tables, reactions,
     * notes, timer, polls, chat sending, playback engagements and the speaking daemon all receive
     * this instance.
     */
    public final Provider<engagement.EngagementSender> engagementSenderProvider = DoubleCheck.provider(() -> new engagement.EngagementSender(this.engagementRepositoryProvider.get()));
    /**
     * MessageSender writes chat over the class connection; ChatRepository is its only consumer
     * here.
     */
    public final Provider<app.chat4.MessageSender> messageSenderProvider = DoubleCheck.provider(() -> new app.chat4.MessageSender(this.classSocketProvider.get()));
    /**
     * The chat database is produced by the module's static method and memoized, so
     * RoomChatMessagesDataSource and everything above it use one database instance.
     */
    public final Provider<com.brilaro.db.chat.ChatDatabase> chatDatabase_ImplProvider = DoubleCheck.provider(() -> app.chat.data.ChatDatabaseModule.provideChatDatabase(new app.chat.data.ConferenceContentPagesUseCase(), this.contextProvider.get()));
    public final Provider<app.chat.data.RoomChatMessagesDataSource> roomChatMessagesDataSourceProvider = DoubleCheck.provider(() -> new app.chat.data.RoomChatMessagesDataSource(this.chatDatabase_ImplProvider.get()));
    /**
     * SendStatusResultParser is shared by ChatRepository, SendQuestionUseCase and
     * SendAnswerUseCase.
     */
    public final Provider<app.chat2.SendStatusResultParser> sendStatusResultParserProvider = DoubleCheck.provider(() -> new app.chat2.SendStatusResultParser(this.gsonProvider.get()));
    public final Provider<app.media.AndroidDownloadRepository> androidDownloadRepositoryProvider = DoubleCheck.provider(() -> new app.media.AndroidDownloadRepository(this.contextProvider.get()));
    /**
     * DownloadFileUseCase combines the Android download repository, the class API and platform
     * info with the current meeting.
     */
    public final Provider<app.chat4.DownloadFileUseCase> downloadFileUseCaseProvider = DoubleCheck.provider(() -> new app.chat4.DownloadFileUseCase(this.androidDownloadRepositoryProvider.get(), this.androidApiClassUseCaseProvider.get(), this.currentMeetingRepositoryProvider.get(), this.platformInfoProvider.get(), this.currentMeetingRepositoryProvider.get()));
    /**
     * LogoutUseCase clears through user data, headers and the participant repository, and stops
     * the meeting. ConnectClassUseCase, the deep-link parser and guest login reuse it.
     */
    public final Provider<conference.usecases.LogoutUseCase> logoutUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.LogoutUseCase(this.userDataRepositoryProvider.get(), this.navigationRepositoryProvider.get(), this.stopMeetingUseCaseProvider.get(), this.authorizationHeadersRepositoryProvider.get(), this.participantRepositoryImplProvider.get()));
    public final Provider<app.media.usecases.VideoProducing> videoProducingProvider = DoubleCheck.provider(() -> new app.media.usecases.VideoProducing(this.peerConnectionUtilsFactoryProvider.get(), this.sinkRepositoryImplProvider.get(), this.platformInfoProvider.get()));
    public final Provider<app.audio.AndroidPermissionsRepository> androidPermissionsRepositoryProvider = DoubleCheck.provider(() -> new app.audio.AndroidPermissionsRepository(this.contextProvider.get()));
    /**
     * AudioProducing takes the peer-connection factory, permissions, platform info and sound
     * levels. VideoProducing takes the same factory with the sink repository.
     */
    public final Provider<app.media.usecases.AudioProducing> audioProducingProvider = DoubleCheck.provider(() -> new app.media.usecases.AudioProducing(this.peerConnectionUtilsFactoryProvider.get(), this.androidPermissionsRepositoryProvider.get(), this.platformInfoProvider.get(), this.soundLevelRepositoryProvider.get()));
    /**
     * ProducingRepositoryImpl runs on the SFU context. The lobby permission state,
     * JoinClassUseCase, the producing daemons and PauseMediaUseCase all share it.
     */
    public final Provider<app.media.consume.ProducingRepositoryImpl> producingRepositoryImplProvider = DoubleCheck.provider(() -> new app.media.consume.ProducingRepositoryImpl(zendaNexContext(), this.videoProducingProvider.get(), this.audioProducingProvider.get(), this.socketMediaProvider.get(), this.transportFactoryProvider.get(), this.peerConnectionUtilsFactoryProvider.get()));
    /**
     * LobbyPermissionState pairs producing with the permissions repository;
     * MyParticipantStateRepository also reads permissions.
     */
    public final Provider<app.lobby.LobbyPermissionState> lobbyPermissionStateProvider = DoubleCheck.provider(() -> new app.lobby.LobbyPermissionState(this.producingRepositoryImplProvider.get(), this.androidPermissionsRepositoryProvider.get()));
    public final Provider<app.state2.StateSaver> stateSaverProvider = DoubleCheck.provider(() -> new app.state2.StateSaver());
    /**
     * SessionDataRepository is built over StateSaver. AudioSubscribeDependencies receives the same
     * StateSaver directly.
     */
    public final Provider<session.repositories.SessionDataRepository> sessionDataRepositoryProvider = DoubleCheck.provider(() -> new session.repositories.SessionDataRepository(this.stateSaverProvider.get()));
    /**
     * MyParticipantStateRepository is the user's own mic and camera state. Join, rejoin, mic and
     * camera updates, the producing and participant-state daemons and speaking detection all read
     * this instance.
     */
    public final Provider<participant.state.MyParticipantStateRepository> myParticipantStateRepositoryProvider = DoubleCheck.provider(() -> new participant.state.MyParticipantStateRepository(this.androidPermissionsRepositoryProvider.get()));
    /**
     * PlaybackHostRepository is shared by ConnectClassUseCase, host checks, UserRepository, the
     * playback daemons and the participant UI data.
     */
    public final Provider<app.playback.repository.PlaybackHostRepository> playbackHostRepositoryProvider = DoubleCheck.provider(() -> new app.playback.repository.PlaybackHostRepository(this.platformInfoProvider.get()));
    /**
     * TableCache takes no arguments. Tables, seating, table snapshots, the mapper, room switching
     * and ConnectClassUseCase share it.
     */
    public final Provider<tables.repository.TableCache> tableCacheProvider = DoubleCheck.provider(() -> new tables.repository.TableCache());
    /**
     * Each class-connection wrapper here is handed the one connection ProviderFactory created
     * under the name class, so they share that connection.
     */
    public final Provider<app.participants2.SocketConnectorHolder> socketConnectorHolderProvider = DoubleCheck.provider(() -> new app.participants2.SocketConnectorHolder(this.classSocketProvider.get()));
    public final Provider<conference.usecases.SocketMessageSender> socketMessageSenderProvider = DoubleCheck.provider(() -> new conference.usecases.SocketMessageSender(this.classSocketProvider.get(), this.appPreferencesProvider.get()));
    /**
     * SocketPair holds both the media and the class connection. Room-info loading and
     * ClassConnectionRequest use it.
     */
    public final Provider<app.room.load.SocketPair> socketPairProvider = DoubleCheck.provider(() -> new app.room.load.SocketPair(this.mediaSocketProvider.get(), this.classSocketProvider.get()));
    public final Provider<usecase.ClassEventsSocketHolder> classEventsSocketHolderProvider = DoubleCheck.provider(() -> new usecase.ClassEventsSocketHolder(this.classSocketProvider.get()));
    /**
     * Each of the nineteen setting deserializers down to ToggleSettingConverter is built once over
     * the shared Gson. SettingsLoader is their only consumer and takes them positionally.
     */
    public final Provider<app.settings.MaxStudentsPerTableDeserializer> maxStudentsPerTableDeserializerProvider = DoubleCheck.provider(() -> new app.settings.MaxStudentsPerTableDeserializer(this.gsonProvider.get()));
    public final Provider<app.settings.AnonymousReactionsConverter> anonymousReactionsConverterProvider = DoubleCheck.provider(() -> new app.settings.AnonymousReactionsConverter(this.gsonProvider.get()));
    public final Provider<app.settings.MediaSettingsDeserializer> mediaSettingsDeserializerProvider = DoubleCheck.provider(() -> new app.settings.MediaSettingsDeserializer(this.gsonProvider.get()));
    public final Provider<app.settings.ClickableLinksDeserializer> clickableLinksDeserializerProvider = DoubleCheck.provider(() -> new app.settings.ClickableLinksDeserializer(this.gsonProvider.get()));
    public final Provider<app.settings.AnonymousChatConverter> anonymousChatConverterProvider = DoubleCheck.provider(() -> new app.settings.AnonymousChatConverter(this.gsonProvider.get()));
    public final Provider<app.settings.AnonymousQAConverter> anonymousQAConverterProvider = DoubleCheck.provider(() -> new app.settings.AnonymousQAConverter(this.gsonProvider.get()));
    public final Provider<app.settings.K12RestrictionsDeserializer> k12RestrictionsDeserializerProvider = DoubleCheck.provider(() -> new app.settings.K12RestrictionsDeserializer(this.gsonProvider.get()));
    public final Provider<app.settings.StaffOnlyRestrictionsConverter> staffOnlyRestrictionsConverterProvider = DoubleCheck.provider(() -> new app.settings.StaffOnlyRestrictionsConverter(this.gsonProvider.get()));
    public final Provider<app.settings.DisabledRaiseHandsDeserializer> disabledRaiseHandsDeserializerProvider = DoubleCheck.provider(() -> new app.settings.DisabledRaiseHandsDeserializer(this.gsonProvider.get()));
    public final Provider<app.settings.SuperTaDeserializer> superTaDeserializerProvider = DoubleCheck.provider(() -> new app.settings.SuperTaDeserializer(this.gsonProvider.get()));
    public final Provider<app.settings.ToggleSettingThreeConverter> toggleSettingThreeConverterProvider = DoubleCheck.provider(() -> new app.settings.ToggleSettingThreeConverter(this.gsonProvider.get()));
    public final Provider<app.settings.AutoUnMuteRaisedConverter> autoUnMuteRaisedConverterProvider = DoubleCheck.provider(() -> new app.settings.AutoUnMuteRaisedConverter(this.gsonProvider.get()));
    public final Provider<app.settings.MicBlockedParticipantsConverter> micBlockedParticipantsConverterProvider = DoubleCheck.provider(() -> new app.settings.MicBlockedParticipantsConverter(this.gsonProvider.get()));
    public final Provider<app.settings.DiscussionModeDeserializer> discussionModeDeserializerProvider = DoubleCheck.provider(() -> new app.settings.DiscussionModeDeserializer(this.gsonProvider.get()));
    public final Provider<app.settings.PanelListConverter> panelListConverterProvider = DoubleCheck.provider(() -> new app.settings.PanelListConverter(this.gsonProvider.get()));
    public final Provider<app.settings.ToggleSettingTwoConverter> toggleSettingTwoConverterProvider = DoubleCheck.provider(() -> new app.settings.ToggleSettingTwoConverter(this.gsonProvider.get()));
    public final Provider<app.settings.EnabledFlagDeserializer> enabledFlagDeserializerProvider = DoubleCheck.provider(() -> new app.settings.EnabledFlagDeserializer(this.gsonProvider.get()));
    public final Provider<app.settings.WaitingRoomDeserializer> waitingRoomDeserializerProvider = DoubleCheck.provider(() -> new app.settings.WaitingRoomDeserializer(this.gsonProvider.get()));
    public final Provider<app.settings.ToggleSettingConverter> toggleSettingConverterProvider = DoubleCheck.provider(() -> new app.settings.ToggleSettingConverter(this.gsonProvider.get()));
    /**
     * The initial class load and SessionConfigDaemon both go through this one SettingsLoader, so
     * both apply settings the same way.
     */
    public final Provider<app.settings.SettingsLoader> settingsLoaderProvider = DoubleCheck.provider(() -> new app.settings.SettingsLoader(this.maxStudentsPerTableDeserializerProvider.get(), this.anonymousReactionsConverterProvider.get(), this.mediaSettingsDeserializerProvider.get(), this.clickableLinksDeserializerProvider.get(), this.anonymousChatConverterProvider.get(), this.anonymousQAConverterProvider.get(), this.k12RestrictionsDeserializerProvider.get(), this.staffOnlyRestrictionsConverterProvider.get(), this.disabledRaiseHandsDeserializerProvider.get(), this.superTaDeserializerProvider.get(), this.toggleSettingThreeConverterProvider.get(), this.autoUnMuteRaisedConverterProvider.get(), this.micBlockedParticipantsConverterProvider.get(), this.discussionModeDeserializerProvider.get(), this.panelListConverterProvider.get(), this.toggleSettingTwoConverterProvider.get(), this.enabledFlagDeserializerProvider.get(), this.waitingRoomDeserializerProvider.get(), this.toggleSettingConverterProvider.get()));
    /**
     * This registry listens on the class connection. The media-connection registries for
     * MediaEventsDaemon and RoomInfoDaemon are separate inline instances.
     */
    public final Provider<app.listeners2.ListenerRegistry> listenerRegistryProvider = DoubleCheck.provider(() -> new app.listeners2.ListenerRegistry(this.classSocketProvider.get()));
    public final Provider<whiteboard.annotation.SwitchableJsonParser> switchableJsonParser1Provider = DoubleCheck.provider(() -> new whiteboard.annotation.SwitchableJsonParser(this.gsonProvider.get(), 1));
    /**
     * ClassEventsUseCase is the hub through which most daemons subscribe. It pairs the
     * class-connection registry with SwitchableJsonParser built with argument 1, the same instance
     * WhiteboardDaemon receives.
     */
    public final Provider<usecase.ClassEventsUseCase> classEventsUseCaseProvider = DoubleCheck.provider(() -> new usecase.ClassEventsUseCase(this.listenerRegistryProvider.get(), this.switchableJsonParser1Provider.get()));
    /**
     * The initial session data load runs on the app scope, with class events, the settings loader
     * and the class-events socket holder.
     */
    public final Provider<session.connect.LoadInitialClassSessionDataUseCase> loadInitialClassSessionDataUseCaseProvider = DoubleCheck.provider(() -> new session.connect.LoadInitialClassSessionDataUseCase(this.classEventsSocketHolderProvider.get(), this.settingsLoaderProvider.get(), this.appScopeProvider.get(), this.classEventsUseCaseProvider.get()));
    public final Provider<app.predicates.RoomInfoRepository> roomInfoRepositoryProvider = DoubleCheck.provider(() -> new app.predicates.RoomInfoRepository());
    public final Provider<room.users.RoomInfoDeserializer> roomInfoDeserializerProvider = DoubleCheck.provider(() -> new room.users.RoomInfoDeserializer(this.gsonProvider.get()));
    public final Provider<app.room.load.StreamInfoProcessor> streamInfoProcessorProvider = DoubleCheck.provider(() -> new app.room.load.StreamInfoProcessor(this.androidApiTokenUseCaseProvider.get(), this.currentMeetingRepositoryProvider.get(), this.participantDataRepositoryProvider.get(), this.seatingArrangementRepositoryProvider.get()));
    /**
     * LoadRoomInfoUseCase stores into the RoomInfoRepository that RoomInfoDaemon and
     * ParticipantTracksDaemon also receive.
     */
    public final Provider<app.room.load.LoadRoomInfoUseCase> loadRoomInfoUseCaseProvider = DoubleCheck.provider(() -> new app.room.load.LoadRoomInfoUseCase(this.roomInfoRepositoryProvider.get(), this.roomInfoDeserializerProvider.get(), this.socketPairProvider.get(), this.streamInfoProcessorProvider.get()));
    /**
     * ClassConnectionRequest gathers the connector, sender, socket pair, platform info, initial
     * session load and room-info load. ClassConnectionRepository is its only consumer.
     */
    public final Provider<conference.usecases.ClassConnectionRequest> classConnectionRequestProvider = DoubleCheck.provider(() -> new conference.usecases.ClassConnectionRequest(this.socketConnectorHolderProvider.get(), this.socketMessageSenderProvider.get(), this.socketPairProvider.get(), this.platformInfoProvider.get(), this.loadInitialClassSessionDataUseCaseProvider.get(), this.loadRoomInfoUseCaseProvider.get()));
    /**
     * PayloadParser built with argument 2 goes to SwitchTableRequestUseCase. MediaEventsDaemon
     * builds its own PayloadParser with argument 0.
     */
    public final Provider<app.network.parsing.PayloadParser> payloadParser2Provider = DoubleCheck.provider(() -> new app.network.parsing.PayloadParser(this.gsonProvider.get(), 2));
    public final Provider<tables.usecases.SwitchTableSocketClient> switchTableSocketClientProvider = DoubleCheck.provider(() -> new tables.usecases.SwitchTableSocketClient(this.classSocketProvider.get()));
    public final Provider<tables.usecases.SwitchTableRequestUseCase> switchTableRequestUseCaseProvider = DoubleCheck.provider(() -> new tables.usecases.SwitchTableRequestUseCase(this.classEventsUseCaseProvider.get(), this.payloadParser2Provider.get(), this.appScopeProvider.get(), this.switchTableSocketClientProvider.get(), this.platformInfoProvider.get(), this.currentMeetingRepositoryProvider.get()));
    /**
     * SelectedTableRepository wraps the switch-table request. Table changes, seating, tables,
     * DalbeTo, connect and the student-page flows all read this instance.
     */
    public final Provider<tables.repository.SelectedTableRepository> selectedTableRepositoryProvider = DoubleCheck.provider(() -> new tables.repository.SelectedTableRepository(this.switchTableRequestUseCaseProvider.get()));
    public final Provider<app.media.AndroidAudioFocusRepository> androidAudioFocusRepositoryProvider = DoubleCheck.provider(() -> new app.media.AndroidAudioFocusRepository(audioManager(), this.appScopeProvider.get()));
    /**
     * AudioSessionInitUseCase combines audio settings, the focus repository and an AudioManager.
     * ConnectClassUseCase is its only consumer.
     */
    public final Provider<app.audio.AudioSessionInitUseCase> audioSessionInitUseCaseProvider = DoubleCheck.provider(() -> new app.audio.AudioSessionInitUseCase(this.audioSettingsUseCaseProvider.get(), this.androidAudioFocusRepositoryProvider.get(), audioManager()));
    /**
     * FlagHolder is shared by SeatingLockDaemon and ConnectClassUseCase.
     */
    public final Provider<tables.repository.FlagHolder> flagHolderProvider = DoubleCheck.provider(() -> new tables.repository.FlagHolder());
    /**
     * ScreenStateResetter is shared by connect, screen selection, screen state, room switching and
     * participant holders, so a reset made through it reaches all of them.
     */
    public final Provider<screens.ScreenStateResetter> screenStateResetterProvider = DoubleCheck.provider(() -> new screens.ScreenStateResetter());
    /**
     * MinVersionChecker reads sandbox config. Mic, camera, reactions, Q&A loading, answering and
     * screen mapping consult this instance.
     */
    public final Provider<app.auth.MinVersionChecker> minVersionCheckerProvider = DoubleCheck.provider(() -> new app.auth.MinVersionChecker(this.sandboxConfigUseCaseProvider.get()));
    public final Provider<app.participants2.MicChangeUseCase> micChangeUseCaseProvider = DoubleCheck.provider(() -> new app.participants2.MicChangeUseCase(this.myParticipantStateRepositoryProvider.get(), this.engagementSenderProvider.get(), this.minVersionCheckerProvider.get()));
    /**
     * UpdateMicrophoneStateUseCase is shared by join, the mic daemons, instructor requests and the
     * background service commands.
     */
    public final Provider<app.participants2.UpdateMicrophoneStateUseCase> updateMicrophoneStateUseCaseProvider = DoubleCheck.provider(() -> new app.participants2.UpdateMicrophoneStateUseCase(this.myParticipantStateRepositoryProvider.get(), this.micChangeUseCaseProvider.get(), this.sessionSettingsProvider.get(), this.sessionConnectionStateProvider.get(), this.sessionDataRepositoryProvider.get()));
    public final Provider<conference.usecases.ParticipantDependencies> participantDependenciesProvider = DoubleCheck.provider(() -> new conference.usecases.ParticipantDependencies(this.participantRepositoryImplProvider.get(), this.userDataRepositoryProvider.get()));
    public final Provider<app.chat4.ChatSocketConnector> chatSocketConnectorProvider = DoubleCheck.provider(() -> new app.chat4.ChatSocketConnector(this.classSocketProvider.get()));
    /**
     * ChatLocalStore wraps the class connection through ChatSocketConnector. Chat and Q&A loading,
     * question sending and answering all share it.
     */
    public final Provider<app.chat4.ChatLocalStore> chatLocalStoreProvider = DoubleCheck.provider(() -> new app.chat4.ChatLocalStore(this.chatSocketConnectorProvider.get()));
    public final Provider<app.chat2.QaInitialMessagesParser> qaInitialMessagesParserProvider = DoubleCheck.provider(() -> new app.chat2.QaInitialMessagesParser(this.gsonProvider.get()));
    public final Provider<app.chat3.TimeSource> timeSourceProvider = DoubleCheck.provider(() -> new app.chat3.TimeSource());
    public final Provider<conference.usecases.ScreenDependencies> screenDependenciesProvider = DoubleCheck.provider(() -> new conference.usecases.ScreenDependencies(this.contextProvider.get(), this.engagementSenderProvider.get()));
    /**
     * SocketNotifier sends playback events over the class connection. The playback modules,
     * coordinator, room holder, session sender and playback daemons share it.
     */
    public final Provider<app.playback.SocketNotifier> socketNotifierProvider = DoubleCheck.provider(() -> new app.playback.SocketNotifier(this.classSocketProvider.get(), this.appPreferencesProvider.get(), this.currentMeetingRepositoryProvider.get(), this.platformInfoProvider.get()));
    // playback: the modules list's holder carries the playback modules repository (its task taps select through it)
    public final Provider<playback.RepositoryHolder<app.playback.repository.PlaybackModulesRepository>> repositoryHolderProvider = DoubleCheck.provider(() -> {
        // The holder's repository field is assigned after construction but before the lambda
        // returns, so every get() sees it set.
        playback.RepositoryHolder<app.playback.repository.PlaybackModulesRepository> holder = new playback.RepositoryHolder<>();
        holder.repository = this.playbackModulesRepositoryProvider.get();
        return holder;
    });
    /**
     * VisibilityStateHolder is shared by VisibilityDaemon and PlaybackCoordinator.
     */
    public final Provider<app.playback.repository.VisibilityStateHolder> visibilityStateHolderProvider = DoubleCheck.provider(() -> new app.playback.repository.VisibilityStateHolder());
    /**
     * ReactionsRepositoryImpl takes no arguments and is shared by ReactionsDaemon, current-user
     * settings and participant UI data.
     */
    public final Provider<reactions.repository.ReactionsRepositoryImpl> reactionsRepositoryImplProvider = DoubleCheck.provider(() -> new reactions.repository.ReactionsRepositoryImpl());
    public final Provider<app.reactions2.ReactionSocket> reactionSocketProvider = DoubleCheck.provider(() -> new app.reactions2.ReactionSocket(this.classSocketProvider.get()));
    /**
     * SendReactionUseCase sends over its own ReactionSocket on the class connection and reports
     * through EngagementSender.
     */
    public final Provider<app.reactions2.SendReactionUseCase> sendReactionUseCaseProvider = DoubleCheck.provider(() -> new app.reactions2.SendReactionUseCase(this.userDataRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get(), this.engagementSenderProvider.get(), this.reactionSocketProvider.get()));
    /**
     * EventStreamHolder is handed to RecordingController only.
     */
    public final Provider<app.streams.EventStreamHolder> eventStreamHolderProvider = DoubleCheck.provider(() -> new app.streams.EventStreamHolder());
    public final Provider<app.doc.repository.BelraTraRepository> belraTraRepositoryProvider = DoubleCheck.provider(() -> new app.doc.repository.BelraTraRepository());
    /**
     * BelraTraRepository and BelraTraState are both argument-less singletons. The daemons that
     * receive them and ScreensStateProvider share the same instances.
     */
    public final Provider<app.doc.repository.BelraTraState> belraTraStateProvider = DoubleCheck.provider(() -> new app.doc.repository.BelraTraState());
    public final Provider<app.seating.SeatingTablesRepos> seatingTablesReposProvider = DoubleCheck.provider(() -> new app.seating.SeatingTablesRepos(this.seatingArrangementRepositoryProvider.get(), this.tableCacheProvider.get()));
    /**
     * CurrentUserTableUseCase combines the table cache, user data and seating. Table changes,
     * snapshots, BelraTraDaemon and chat channels reuse it.
     */
    public final Provider<tables.usecases.CurrentUserTableUseCase> currentUserTableUseCaseProvider = DoubleCheck.provider(() -> new tables.usecases.CurrentUserTableUseCase(this.tableCacheProvider.get(), this.userDataRepositoryProvider.get(), this.seatingArrangementRepositoryProvider.get()));
    public final Provider<tables.usecases.ChangeTableUseCase> changeTableUseCaseProvider = DoubleCheck.provider(() -> new tables.usecases.ChangeTableUseCase(this.selectedTableRepositoryProvider.get(), this.currentUserTableUseCaseProvider.get(), this.engagementSenderProvider.get()));
    public final Provider<app.participants2.AllParticipantsUseCase> allParticipantsUseCaseProvider = DoubleCheck.provider(() -> new app.participants2.AllParticipantsUseCase(this.participantRepositoryImplProvider.get()));
    /**
     * SuperTaFlowProvider feeds the super TA use case, the raise-hand and subscription settings,
     * and the students page through this one instance.
     */
    public final Provider<app.participants.SuperTaFlowProvider> superTaFlowProviderProvider = DoubleCheck.provider(() -> new app.participants.SuperTaFlowProvider(this.allParticipantsUseCaseProvider.get(), this.sessionDataRepositoryProvider.get(), this.usersInRoomRepositoryProvider.get()));
    public final Provider<participant.state.ParticipantStateError> participantStateErrorProvider = DoubleCheck.provider(() -> new participant.state.ParticipantStateError());
    public final Provider<tables.repository.KeyValueStore> keyValueStoreProvider = DoubleCheck.provider(() -> new tables.repository.KeyValueStore());
    /**
     * TableSnapshotUseCase is shared by the instructor-at-table check, participant UI data, the
     * subscription settings and chat.
     */
    public final Provider<app.seating.TableSnapshotUseCase> tableSnapshotUseCaseProvider = DoubleCheck.provider(() -> new app.seating.TableSnapshotUseCase(this.tableCacheProvider.get(), this.currentUserTableUseCaseProvider.get(), this.seatingArrangementRepositoryProvider.get(), this.participantStateErrorProvider.get(), this.keyValueStoreProvider.get(), this.participantStateActiveProvider.get()));
    public final Provider<app.participants2.CoInstructorParticipantsUseCase> coInstructorParticipantsUseCaseProvider = DoubleCheck.provider(() -> new app.participants2.CoInstructorParticipantsUseCase(this.participantRepositoryImplProvider.get()));
    public final Provider<app.participants.CoInstructorsFlowProvider> coInstructorsFlowProviderProvider = DoubleCheck.provider(() -> new app.participants.CoInstructorsFlowProvider(this.coInstructorParticipantsUseCaseProvider.get(), this.seatingArrangementRepositoryProvider.get(), this.usersInRoomRepositoryProvider.get()));
    /**
     * WaitingRoomRepository takes no arguments and is shared by session config, RenraNex and the
     * inline WaitingRoomStatusUseCase.
     */
    public final Provider<session.repositories.WaitingRoomRepository> waitingRoomRepositoryProvider = DoubleCheck.provider(() -> new session.repositories.WaitingRoomRepository());
    public final Provider<app.media.AndroidMediaPlayerRepository> androidMediaPlayerRepositoryProvider = DoubleCheck.provider(() -> new app.media.AndroidMediaPlayerRepository(this.contextProvider.get(), this.appScopeProvider.get()));
    /**
     * TimerRepository runs on the app scope with the media player. TimerEventHandler receives this
     * same instance.
     */
    public final Provider<app.timer3.TimerRepository> timerRepositoryProvider = DoubleCheck.provider(() -> new app.timer3.TimerRepository(this.engagementSenderProvider.get(), this.appScopeProvider.get(), this.androidMediaPlayerRepositoryProvider.get()));
    /**
     * These adapter providers are DaemonSpecs. setOfDaemonSpec registers them into Gson, so they
     * are built before Gson and take no arguments.
     */
    public final Provider<welneRo.PollResultGsonAdapterProvider> pollResultGsonAdapterProviderProvider = DoubleCheck.provider(() -> new welneRo.PollResultGsonAdapterProvider());
    public final Provider<welneRo.OperationTypeAdapterProvider> operationTypeAdapterProviderProvider = DoubleCheck.provider(() -> new welneRo.OperationTypeAdapterProvider());
    // misc: the poll option's Gson adapter (a DaemonSpec like its siblings)
    public final Provider<welneRo.OptionTypeAdapterProvider> optionTypeAdapterProviderProvider = DoubleCheck.provider(() -> new welneRo.OptionTypeAdapterProvider());
    public final Provider<app.fennerex.VirtualTableGroupsParser> virtualTableGroupsParserProvider = DoubleCheck.provider(() -> new app.fennerex.VirtualTableGroupsParser(this.gsonProvider.get()));
    /**
     * TablesDaemon reads class events through VirtualTableGroupsParser and writes to the shared
     * table cache and selected-table repository.
     */
    public final Provider<app.tables.TablesDaemon> tablesDaemonProvider = DoubleCheck.provider(() -> new app.tables.TablesDaemon(this.classEventsUseCaseProvider.get(), this.tableCacheProvider.get(), this.selectedTableRepositoryProvider.get(), this.navigationRepositoryProvider.get(), this.virtualTableGroupsParserProvider.get()));
    /**
     * DocumentResponseConverter built with argument 0 is shared by ObmeRioSharing and
     * CollaborativeAnnotationDaemon.
     */
    public final Provider<app.document.DocumentResponseConverter> documentResponseConverter0Provider = DoubleCheck.provider(() -> new app.document.DocumentResponseConverter(this.gsonProvider.get(), 0));
    public final Provider<app.quabetor.ObmeRioSharing> obmeRioSharingProvider = DoubleCheck.provider(() -> new app.quabetor.ObmeRioSharing(this.classEventsUseCaseProvider.get(), this.obmeRioSharingRepositoryProvider.get(), this.documentResponseConverter0Provider.get()));
    /**
     * welvimex.SocketSession is a different class from app.poll.SocketSession further down; each
     * wraps the class connection with its own arguments.
     */
    public final Provider<welvimex.SocketSession> socketSessionProvider = DoubleCheck.provider(() -> new welvimex.SocketSession(this.classSocketProvider.get(), this.appPreferencesProvider.get()));
    /**
     * WelviMexRepository is shared by its daemon, DalbeTo, TableContext, instructor requests, user
     * lists and SetWelviMexUseCase.
     */
    public final Provider<podium.repository.WelviMexRepository> welviMexRepositoryProvider = DoubleCheck.provider(() -> new podium.repository.WelviMexRepository(this.appPreferencesProvider.get(), this.platformInfoProvider.get(), this.currentMeetingRepositoryProvider.get(), this.socketSessionProvider.get()));
    public final Provider<app.participants.daemons.MyWelviMexDaemon> myWelviMexDaemonProvider = DoubleCheck.provider(() -> new app.participants.daemons.MyWelviMexDaemon(this.welviMexRepositoryProvider.get(), this.updateMicrophoneStateUseCaseProvider.get(), this.engagementSenderProvider.get(), this.appPreferencesProvider.get(), this.minVersionCheckerProvider.get()));
    /**
     * MicStateDaemon combines the clip repository, mic updates, users in room and room state.
     */
    public final Provider<app.participants.daemons.MicStateDaemon> micStateDaemonProvider = DoubleCheck.provider(() -> new app.participants.daemons.MicStateDaemon(this.videoClipRepositoryProvider.get(), this.updateMicrophoneStateUseCaseProvider.get(), this.usersInRoomRepositoryProvider.get(), this.roomStateHolderProvider.get()));
    public final Provider<participant.state.SpeakingParticipantsRepositoryImpl> speakingParticipantsRepositoryImplProvider = DoubleCheck.provider(() -> new participant.state.SpeakingParticipantsRepositoryImpl());
    public final Provider<participant.state.ParticipantStateIdle> participantStateIdleProvider = DoubleCheck.provider(() -> new participant.state.ParticipantStateIdle());
    /**
     * ParticipantStateUpdateUseCase receives the same event and state singletons as the stats
     * dumper and the UI use cases.
     */
    public final Provider<app.participants2.ParticipantStateUpdateUseCase> participantStateUpdateUseCaseProvider = DoubleCheck.provider(() -> new app.participants2.ParticipantStateUpdateUseCase(this.speakingParticipantsRepositoryImplProvider.get(), this.defaultEventProvider.get(), this.soundUnMutedEventProvider.get(), this.participantStateActiveProvider.get(), this.participantStateIdleProvider.get(), this.participantStateErrorProvider.get()));
    public final Provider<app.participant.ParticipantUpdateParser> participantUpdateParserProvider = DoubleCheck.provider(() -> new app.participant.ParticipantUpdateParser(this.gsonProvider.get()));
    /**
     * ParticipantsStateDaemon gets ParticipantStateParser built with argument 0;
     * InstructorRequestDaemon gets the one built with argument 1. Swapping them changes which
     * variant each daemon parses with.
     */
    public final Provider<app.participants.daemons.ParticipantsStateDaemon> participantsStateDaemonProvider = DoubleCheck.provider(() -> new app.participants.daemons.ParticipantsStateDaemon(this.classEventsUseCaseProvider.get(), this.participantStateUpdateUseCaseProvider.get(), this.participantUpdateParserProvider.get(), this.participantStateParser0Provider.get()));
    /**
     * ParticipantRoleModule is registered as a DaemonSpec, not as a DaemonTask.
     */
    public final Provider<app.participants.di.ParticipantRoleModule> participantRoleModuleProvider = DoubleCheck.provider(() -> new app.participants.di.ParticipantRoleModule());
    /**
     * ProducingDaemon shares the producing repository, current meeting and own participant state
     * with join and room entry.
     */
    public final Provider<app.media.daemons.ProducingDaemon> producingDaemonProvider = DoubleCheck.provider(() -> new app.media.daemons.ProducingDaemon(this.producingRepositoryImplProvider.get(), this.currentMeetingRepositoryProvider.get(), this.myParticipantStateRepositoryProvider.get()));
    public final Provider<app.chat2.IdDataResultParser> idDataResultParserProvider = DoubleCheck.provider(() -> new app.chat2.IdDataResultParser(this.gsonProvider.get()));
    public final Provider<app.chat2.VerifiedDataParser> verifiedDataParserProvider = DoubleCheck.provider(() -> new app.chat2.VerifiedDataParser(this.gsonProvider.get()));
    public final Provider<app.chat2.QaMessageParser> qaMessageParserProvider = DoubleCheck.provider(() -> new app.chat2.QaMessageParser(this.gsonProvider.get()));
    /**
     * These four Q&A and chat parsers are built over the shared Gson. QaEventHandler takes the ID,
     * verified, message and pair parsers; ChatDaemon reuses the verified-data parser.
     */
    public final Provider<app.chat2.QaPairParser> qaPairParserProvider = DoubleCheck.provider(() -> new app.chat2.QaPairParser(this.gsonProvider.get()));
    public final Provider<app.daemons.AudioDaemon> audioDaemonProvider = DoubleCheck.provider(() -> new app.daemons.AudioDaemon(this.audioSettingsUseCaseProvider.get()));
    /**
     * AudioFocusDaemon reads the same focus repository that audio session init, focus use cases
     * and the mute logic share.
     */
    public final Provider<app.clip.AudioFocusDaemon> audioFocusDaemonProvider = DoubleCheck.provider(() -> new app.clip.AudioFocusDaemon(this.androidAudioFocusRepositoryProvider.get(), this.sessionConnectionStateProvider.get(), this.videoClipRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get()));
    public final Provider<app.screen2.ScreenDataParser> screenDataParserProvider = DoubleCheck.provider(() -> new app.screen2.ScreenDataParser(this.gsonProvider.get()));
    /**
     * SelectedScreenController resets through the shared ScreenStateResetter when screen data
     * arrives from class events.
     */
    public final Provider<app.screen.switching.SelectedScreenController> selectedScreenControllerProvider = DoubleCheck.provider(() -> new app.screen.switching.SelectedScreenController(this.classEventsUseCaseProvider.get(), this.screenDataParserProvider.get(), this.screenStateResetterProvider.get()));
    /**
     * SendEngagementDaemon sends the engagement repository's data through the class API, on the
     * shared timer.
     */
    public final Provider<app.engagement.daemon.SendEngagementDaemon> sendEngagementDaemonProvider = DoubleCheck.provider(() -> new app.engagement.daemon.SendEngagementDaemon(this.androidApiClassUseCaseProvider.get(), this.engagementRepositoryProvider.get(), this.timerUseCaseProvider.get(), this.appPreferencesProvider.get()));
    public final Provider<app.reaction.ReactionParser> reactionParserProvider = DoubleCheck.provider(() -> new app.reaction.ReactionParser(this.gsonProvider.get()));
    /**
     * ReactionsDaemon receives parsed reactions into the shared reactions repository. It plays
     * sounds through the media-player repository the timer also uses.
     */
    public final Provider<app.reactions.ReactionsDaemon> reactionsDaemonProvider = DoubleCheck.provider(() -> new app.reactions.ReactionsDaemon(this.classEventsUseCaseProvider.get(), this.reactionParserProvider.get(), this.reactionsRepositoryImplProvider.get(), this.timerUseCaseProvider.get(), this.androidMediaPlayerRepositoryProvider.get(), this.sessionDataRepositoryProvider.get(), this.minVersionCheckerProvider.get()));
    /**
     * RecordingAnswersDaemon, DalbeToOrderAdapterFactory and ClassRoomDataNotificationFactory are
     * DaemonSpecs despite their names. setOfDaemonSpec, not setOfDaemonTask, lists them.
     */
    public final Provider<app.recording3.RecordingAnswersDaemon> recordingAnswersDaemonProvider = DoubleCheck.provider(() -> new app.recording3.RecordingAnswersDaemon());
    public final Provider<app.podium.dalbeto.DalbeToOrderAdapterFactory> dalbeToOrderAdapterFactoryProvider = DoubleCheck.provider(() -> new app.podium.dalbeto.DalbeToOrderAdapterFactory());
    public final Provider<app.timer2.TimerEventParser> timerEventParserProvider = DoubleCheck.provider(() -> new app.timer2.TimerEventParser(this.gsonProvider.get()));
    public final Provider<app.timer4.TimerEventHandler> timerEventHandlerProvider = DoubleCheck.provider(() -> new app.timer4.TimerEventHandler(this.classEventsUseCaseProvider.get(), this.timerRepositoryProvider.get(), this.timerEventParserProvider.get()));
    public final Provider<classroom.data.ClassRoomDataNotificationFactory> classRoomDataNotificationFactoryProvider = DoubleCheck.provider(() -> new classroom.data.ClassRoomDataNotificationFactory());
    /**
     * SoundLevelDaemon pairs sound levels with the current meeting.
     */
    public final Provider<media.SoundLevelDaemon> soundLevelDaemonProvider = DoubleCheck.provider(() -> new media.SoundLevelDaemon(this.soundLevelRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get()));
    public final Provider<app.playback.parsers.SimpleJsonParser> simpleJsonParser0Provider = DoubleCheck.provider(() -> new app.playback.parsers.SimpleJsonParser(this.gsonProvider.get(), 0));
    /**
     * HostChangeDaemon parses with SimpleJsonParser built with argument 0 and updates the shared
     * PlaybackHostRepository.
     */
    public final Provider<playback.daemons.HostChangeDaemon> hostChangeDaemonProvider = DoubleCheck.provider(() -> new playback.daemons.HostChangeDaemon(this.classEventsUseCaseProvider.get(), this.simpleJsonParser0Provider.get(), this.playbackHostRepositoryProvider.get()));
    public final Provider<app.playback.parsers.VisibilityAndListParser> visibilityAndListParser0Provider = DoubleCheck.provider(() -> new app.playback.parsers.VisibilityAndListParser(this.gsonProvider.get(), 0));
    /**
     * VisibilityDaemon gets VisibilityAndListParser built with argument 0; UsersInRoomDaemon
     * builds its own with argument 2.
     */
    public final Provider<playback.daemons.VisibilityDaemon> visibilityDaemonProvider = DoubleCheck.provider(() -> new playback.daemons.VisibilityDaemon(this.classEventsUseCaseProvider.get(), this.visibilityStateHolderProvider.get(), this.visibilityAndListParser0Provider.get()));
    public final Provider<session.repositories.PanelRepository> panelRepositoryProvider = DoubleCheck.provider(() -> new session.repositories.PanelRepository());
    /**
     * SessionConfigDaemon writes settings into session data, panels and the waiting room, using
     * the same SettingsLoader as the initial load.
     */
    public final Provider<session.daemon.SessionConfigDaemon> sessionConfigDaemonProvider = DoubleCheck.provider(() -> new session.daemon.SessionConfigDaemon(this.classEventsUseCaseProvider.get(), this.settingsLoaderProvider.get(), this.sessionDataRepositoryProvider.get(), this.panelRepositoryProvider.get(), this.waitingRoomRepositoryProvider.get()));
    /**
     * VtgStrategyAdapterProvider and ScreenAdapterDaemon are also DaemonSpecs that feed Gson.
     */
    public final Provider<session.assisted.VtgStrategyAdapterProvider> vtgStrategyAdapterProviderProvider = DoubleCheck.provider(() -> new session.assisted.VtgStrategyAdapterProvider());
    public final Provider<screen.di.ScreenAdapterDaemon> screenAdapterDaemonProvider = DoubleCheck.provider(() -> new screen.di.ScreenAdapterDaemon());
    /**
     * The poll SocketSession is shared by PollsRepository, VeldaTroRepository and
     * SendPlayRecordingEventDaemon.
     */
    public final Provider<app.poll.SocketSession> pollSocketSessionProvider = DoubleCheck.provider(() -> new app.poll.SocketSession(this.classSocketProvider.get(), this.appPreferencesProvider.get(), this.platformInfoProvider.get()));
    public final Provider<app.polls.PollsRepository> pollsRepositoryProvider = DoubleCheck.provider(() -> new app.polls.PollsRepository(this.pollSocketSessionProvider.get(), this.platformInfoProvider.get(), this.currentMeetingRepositoryProvider.get()));
    /**
     * The poll-side converters use argument 0. The whiteboard's ConnectionServiceFactory builds
     * its own MediaDataConverter, SessionConverter and StreamConverter with argument 1.
     */
    public final Provider<data.converters.MediaResultConverter> mediaResultConverter0Provider = DoubleCheck.provider(() -> new data.converters.MediaResultConverter(this.gsonProvider.get(), 0));
    public final Provider<data.converters.SessionConverter> sessionConverter0Provider = DoubleCheck.provider(() -> new data.converters.SessionConverter(this.gsonProvider.get(), 0));
    /**
     * One instance is shared by PollDaemon, VeldaTroDaemon and WhiteboardDaemon.
     */
    public final Provider<com.google.gson.internal.f_2> f_2Provider = DoubleCheck.provider(() -> new com.google.gson.internal.f_2());
    public final Provider<data.converters.StreamConverter> streamConverter0Provider = DoubleCheck.provider(() -> new data.converters.StreamConverter(this.gsonProvider.get(), 0));
    /**
     * PollDaemon refers to mediaDataConverter0Provider, declared further down; that works only
     * because the lambda runs after every field is set.
     */
    public final Provider<veldatro.PollDaemon> pollDaemonProvider = DoubleCheck.provider(() -> new veldatro.PollDaemon(this.classEventsUseCaseProvider.get(), this.pollsRepositoryProvider.get(), this.mediaResultConverter0Provider.get(), this.sessionConverter0Provider.get(), this.f_2Provider.get(), this.mediaDataConverter0Provider.get(), this.streamConverter0Provider.get()));
    public final Provider<data.converters.VeldaTroStartConverter> veldaTroStartConverterProvider = DoubleCheck.provider(() -> new data.converters.VeldaTroStartConverter(this.gsonProvider.get()));
    public final Provider<app.polls.VeldaTroRepository> veldaTroRepositoryProvider = DoubleCheck.provider(() -> new app.polls.VeldaTroRepository(this.pollSocketSessionProvider.get()));
    public final Provider<data.converters.VeldaTroLockConverter> veldaTroLockConverterProvider = DoubleCheck.provider(() -> new data.converters.VeldaTroLockConverter(this.gsonProvider.get()));
    public final Provider<data.converters.VeldaTroResultsConverter> veldaTroResultsConverterProvider = DoubleCheck.provider(() -> new data.converters.VeldaTroResultsConverter(this.gsonProvider.get()));
    public final Provider<data.converters.VeldaTroResponseMapper> veldaTroResponseMapperProvider = DoubleCheck.provider(() -> new data.converters.VeldaTroResponseMapper(this.gsonProvider.get()));
    public final Provider<data.converters.VeldaTroAnswersConverter> veldaTroAnswersConverterProvider = DoubleCheck.provider(() -> new data.converters.VeldaTroAnswersConverter(this.gsonProvider.get()));
    public final Provider<data.converters.VeldaTroRightAnswersConverter> veldaTroRightAnswersConverterProvider = DoubleCheck.provider(() -> new data.converters.VeldaTroRightAnswersConverter(this.gsonProvider.get()));
    /**
     * VeldaTroDaemon gets six dedicated converters and the VeldaTro repository, which shares the
     * poll SocketSession.
     */
    public final Provider<veldatro.VeldaTroDaemon> veldaTroDaemonProvider = DoubleCheck.provider(() -> new veldatro.VeldaTroDaemon(this.classEventsUseCaseProvider.get(), this.veldaTroStartConverterProvider.get(), this.veldaTroRepositoryProvider.get(), this.veldaTroLockConverterProvider.get(), this.veldaTroResultsConverterProvider.get(), this.veldaTroResponseMapperProvider.get(), this.veldaTroAnswersConverterProvider.get(), this.veldaTroRightAnswersConverterProvider.get(), this.f_2Provider.get()));
    public final Provider<podium.repository.ScreenApprovesRepository> screenApprovesRepositoryProvider = DoubleCheck.provider(() -> new podium.repository.ScreenApprovesRepository());
    public final Provider<app.evrelio.BelraTraParser> belraTraParser1Provider = DoubleCheck.provider(() -> new app.evrelio.BelraTraParser(this.gsonProvider.get(), 1));
    /**
     * TableContext wraps WelviMexRepository for DalbeToDaemon.
     */
    public final Provider<tablecontext.TableContext> tableContextProvider = DoubleCheck.provider(() -> new tablecontext.TableContext(this.welviMexRepositoryProvider.get()));
    /**
     * DalbeToDaemon uses BelraTraParser built with argument 1, the same instance
     * CollaborativeAnnotationDaemon receives. BelraTraDaemon builds its own with argument 0.
     */
    public final Provider<dalbeto.DalbeToDaemon> dalbeToDaemonProvider = DoubleCheck.provider(() -> new dalbeto.DalbeToDaemon(this.classEventsUseCaseProvider.get(), this.welviMexRepositoryProvider.get(), this.screenApprovesRepositoryProvider.get(), this.platformInfoProvider.get(), this.belraTraParser1Provider.get(), this.selectedTableRepositoryProvider.get(), this.tableContextProvider.get()));
    public final Provider<app.participants2.UpdateCameraStateUseCase> updateCameraStateUseCaseProvider = DoubleCheck.provider(() -> new app.participants2.UpdateCameraStateUseCase(this.myParticipantStateRepositoryProvider.get(), this.engagementSenderProvider.get(), this.minVersionCheckerProvider.get()));
    public final Provider<app.participant.ParticipantStateParser> participantStateParser1Provider = DoubleCheck.provider(() -> new app.participant.ParticipantStateParser(this.gsonProvider.get(), 1));
    public final Provider<commands.ResponseParser> responseParserProvider = DoubleCheck.provider(() -> new commands.ResponseParser(this.gsonProvider.get()));
    public final Provider<commands.RaiseHandCommandParser> raiseHandCommandParserProvider = DoubleCheck.provider(() -> new commands.RaiseHandCommandParser(this.gsonProvider.get()));
    /**
     * InstructorRequestDaemon drives mic and camera updates, the request store and session state
     * from class events, parsing with ParticipantStateParser 1, the response parser and the
     * raise-hand parser.
     */
    public final Provider<galvatra.daemons.InstructorRequestDaemon> instructorRequestDaemonProvider = DoubleCheck.provider(() -> new galvatra.daemons.InstructorRequestDaemon(this.classEventsUseCaseProvider.get(), this.updateMicrophoneStateUseCaseProvider.get(), this.updateCameraStateUseCaseProvider.get(), this.participantRequestStoreProvider.get(), this.sessionDataRepositoryProvider.get(), this.sessionConnectionStateProvider.get(), this.myParticipantStateRepositoryProvider.get(), this.platformInfoProvider.get(), this.participantStateParser1Provider.get(), this.responseParserProvider.get(), this.raiseHandCommandParserProvider.get(), this.welviMexRepositoryProvider.get()));
    public final Provider<app.data.parsing.GsonResponseParser> gsonResponseParserProvider = DoubleCheck.provider(() -> new app.data.parsing.GsonResponseParser(this.gsonProvider.get()));
    public final Provider<di.DependencyHolder> dependencyHolderProvider = DoubleCheck.provider(() -> new di.DependencyHolder());
    /**
     * TordaDorDaemon combines the response parser and DependencyHolder with participants,
     * connection state and user data.
     */
    public final Provider<tordador.state.TordaDorDaemon> tordaDorDaemonProvider = DoubleCheck.provider(() -> new tordador.state.TordaDorDaemon(this.classEventsUseCaseProvider.get(), this.gsonResponseParserProvider.get(), this.dependencyHolderProvider.get(), this.participantRepositoryImplProvider.get(), this.sessionConnectionStateProvider.get(), this.userDataRepositoryProvider.get()));
    public final Provider<app.participant.ParticipantStateParser> participantStateParser0Provider = DoubleCheck.provider(() -> new app.participant.ParticipantStateParser(this.gsonProvider.get(), 0));
    /**
     * Declared after its first use in PollDaemon's lambda; the memoized instance is shared with
     * nothing else.
     */
    public final Provider<data.converters.MediaDataConverter> mediaDataConverter0Provider = DoubleCheck.provider(() -> new data.converters.MediaDataConverter(this.gsonProvider.get(), 0));

    public final Provider<app.debugui.AppUpdateHelper> appUpdateHelperProvider = DoubleCheck.provider(() -> new app.debugui.AppUpdateHelper(this.contextProvider.get()));
    /**
     * CommandBroadcaster is shared by BackgroundSetupDaemon and the receiver that configure()
     * injects, so the notification buttons and the service setup use one broadcaster.
     */
    public final Provider<app.background.CommandBroadcaster> commandBroadcasterProvider = DoubleCheck.provider(() -> new app.background.CommandBroadcaster(this.contextProvider.get()));

    /**
     * app.participants2.ParticipantRepositoryHolder is a different class from
     * app.room.load.ParticipantRepositoryHolder below, though both wrap the same
     * ParticipantRepositoryImpl.
     */
    public final Provider<app.participants2.ParticipantRepositoryHolder> participantRepositoryHolderProvider = DoubleCheck.provider(() -> new app.participants2.ParticipantRepositoryHolder(this.participantRepositoryImplProvider.get()));
    public final Provider<app.participants.StudentsInRoomFlowProvider> studentsInRoomFlowProviderProvider = DoubleCheck.provider(() -> new app.participants.StudentsInRoomFlowProvider(this.participantRepositoryHolderProvider.get(), this.usersInRoomRepositoryProvider.get()));
    public final Provider<app.participants2.InstructorParticipantUseCase> instructorParticipantUseCaseProvider = DoubleCheck.provider(() -> new app.participants2.InstructorParticipantUseCase(this.participantRepositoryImplProvider.get()));
    /**
     * ParticipantsDependencies bundles the students-in-room, instructor and co-instructor flows.
     */
    public final Provider<app.participants.ParticipantsDependencies> participantsDependenciesProvider = DoubleCheck.provider(() -> new app.participants.ParticipantsDependencies(this.studentsInRoomFlowProviderProvider.get(), this.instructorParticipantUseCaseProvider.get(), this.coInstructorsFlowProviderProvider.get()));
    public final Provider<whiteboard.annotation.AnnotationListParser> annotationListParserProvider = DoubleCheck.provider(() -> new whiteboard.annotation.AnnotationListParser(this.gsonProvider.get()));
    public final Provider<whiteboard.annotation.ItemListParser> itemListParserProvider = DoubleCheck.provider(() -> new whiteboard.annotation.ItemListParser(this.gsonProvider.get()));
    /**
     * The annotation-list and item-list parsers go to the whiteboard ConnectionServiceFactory;
     * WhiteboardDaemon takes the event parser.
     */
    public final Provider<whiteboard.annotation.WhiteboardEventParser> whiteboardEventParserProvider = DoubleCheck.provider(() -> new whiteboard.annotation.WhiteboardEventParser(this.gsonProvider.get()));
    public final Provider<app.room.load.ParticipantRepositoryHolder> loadParticipantRepositoryHolderProvider = DoubleCheck.provider(() -> new app.room.load.ParticipantRepositoryHolder(this.participantRepositoryImplProvider.get()));
    /**
     * ParticipantTracksDaemon combines room info with the participant repository.
     */
    public final Provider<app.room.daemons.ParticipantTracksDaemon> participantTracksDaemonProvider = DoubleCheck.provider(() -> new app.room.daemons.ParticipantTracksDaemon(this.roomInfoRepositoryProvider.get(), this.loadParticipantRepositoryHolderProvider.get()));
    public final Provider<app.fennerex.GsonBodyParser> gsonBodyParserProvider = DoubleCheck.provider(() -> new app.fennerex.GsonBodyParser(this.gsonProvider.get()));
    /**
     * InstructorJoinedDaemon parses with GsonBodyParser and stores into the KeyValueStore that
     * table snapshots also read.
     */
    public final Provider<app.tables.InstructorJoinedDaemon> instructorJoinedDaemonProvider = DoubleCheck.provider(() -> new app.tables.InstructorJoinedDaemon(this.classEventsUseCaseProvider.get(), this.gsonBodyParserProvider.get(), this.keyValueStoreProvider.get()));
    public final Provider<app.fennerex.FenneRexMapper> fenneRexMapperProvider = DoubleCheck.provider(() -> new app.fennerex.FenneRexMapper(this.platformInfoProvider.get(), this.tableCacheProvider.get(), this.gsonProvider.get()));
    public final Provider<app.fennerex.RoomListParser> roomListParserProvider = DoubleCheck.provider(() -> new app.fennerex.RoomListParser(this.platformInfoProvider.get(), this.gsonProvider.get()));
    /**
     * SeatingArrangementDaemon builds its own VideoParticipantParser with argument 1.
     * MediaEventsDaemon builds one with argument 0, so the two are never shared.
     */
    public final Provider<app.tables.SeatingArrangementDaemon> seatingArrangementDaemonProvider = DoubleCheck.provider(() -> new app.tables.SeatingArrangementDaemon(this.classEventsUseCaseProvider.get(), this.sessionConnectionStateProvider.get(), this.changeTableUseCaseProvider.get(), this.seatingArrangementRepositoryProvider.get(), this.navigationRepositoryProvider.get(), this.fenneRexMapperProvider.get(), new app.network.parsing.VideoParticipantParser(this.gsonProvider.get(), 1), this.roomListParserProvider.get(), this.selectedTableRepositoryProvider.get(), this.participantDataRepositoryProvider.get(), this.platformInfoProvider.get()));
    public final Provider<app.fennerex.GsonGroupParser> gsonGroupParserProvider = DoubleCheck.provider(() -> new app.fennerex.GsonGroupParser(this.gsonProvider.get()));
    /**
     * SeatingLockDaemon sets the FlagHolder that ConnectClassUseCase also receives.
     */
    public final Provider<app.tables.SeatingLockDaemon> seatingLockDaemonProvider = DoubleCheck.provider(() -> new app.tables.SeatingLockDaemon(this.classEventsUseCaseProvider.get(), this.flagHolderProvider.get(), this.gsonGroupParserProvider.get()));
    /**
     * LeaveClassDaemonImpl combines room state and current meeting with LeaveClassUseCase.
     */
    public final Provider<app.conference.daemons.LeaveClassDaemonImpl> leaveClassDaemonImplProvider = DoubleCheck.provider(() -> new app.conference.daemons.LeaveClassDaemonImpl(this.roomStateHolderProvider.get(), this.currentMeetingRepositoryProvider.get(), this.leaveClassUseCaseProvider.get()));
    public final Provider<app.exit.ReviewExitEvents> reviewExitEventsProvider = DoubleCheck.provider(() -> new app.exit.ReviewExitEvents(this.gsonProvider.get()));
    public final Provider<app.exit.ForceExitEvents> forceExitEventsProvider = DoubleCheck.provider(() -> new app.exit.ForceExitEvents(this.gsonProvider.get()));
    /**
     * ExitMeetingDaemon parses review and force exit events separately and acts through stop,
     * navigation and user data.
     */
    public final Provider<app.exit.ExitMeetingDaemon> exitMeetingDaemonProvider = DoubleCheck.provider(() -> new app.exit.ExitMeetingDaemon(this.classEventsUseCaseProvider.get(), this.stopMeetingUseCaseProvider.get(), this.userDataRepositoryProvider.get(), this.navigationRepositoryProvider.get(), this.reviewExitEventsProvider.get(), this.forceExitEventsProvider.get(), this.currentMeetingRepositoryProvider.get()));
    public final Provider<app.participants2.SocketParticipantUpdater> socketParticipantUpdaterProvider = DoubleCheck.provider(() -> new app.participants2.SocketParticipantUpdater(this.classSocketProvider.get()));
    /**
     * MyParticipantStateDaemon sends the user's own state over the class connection through
     * SocketParticipantUpdater.
     */
    public final Provider<app.participants.daemons.MyParticipantStateDaemon> myParticipantStateDaemonProvider = DoubleCheck.provider(() -> new app.participants.daemons.MyParticipantStateDaemon(this.myParticipantStateRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get(), this.socketParticipantUpdaterProvider.get(), this.platformInfoProvider.get()));
    /**
     * ParticipantsCleanUpDaemon uses the shared timer with connection state and preferences.
     */
    public final Provider<app.participants.daemons.ParticipantsCleanUpDaemon> participantsCleanUpDaemonProvider = DoubleCheck.provider(() -> new app.participants.daemons.ParticipantsCleanUpDaemon(this.participantRepositoryImplProvider.get(), this.timerUseCaseProvider.get(), this.sessionConnectionStateProvider.get(), this.appPreferencesProvider.get()));
    /**
     * MediaEventsDaemon wraps its own ListenerRegistry over the media connection in a
     * UserSettingsUrlUseCase. It is distinct from the class-connection registry singleton and from
     * RoomInfoDaemon's registry.
     */
    public final Provider<app.media.daemons.MediaEventsDaemon> mediaEventsDaemonProvider = DoubleCheck.provider(() -> new app.media.daemons.MediaEventsDaemon(new session.connect.UserSettingsUrlUseCase(new app.listeners2.ListenerRegistry(this.mediaSocketProvider.get())), this.participantRepositoryImplProvider.get(), this.zendaNexTokensRepositoryImplProvider.get(), new app.network.parsing.VideoParticipantParser(this.gsonProvider.get(), 0), new app.network.parsing.PayloadParser(this.gsonProvider.get(), 0)));
    /**
     * ConsumingServiceFactory is declared after ConsumingRepository, which reads it lazily through
     * its provider.
     */
    public final Provider<app.consuming.ConsumingServiceFactory> consumingServiceFactoryProvider = DoubleCheck.provider(() -> new app.consuming.ConsumingServiceFactory(this.socketMediaProvider.get(), this.transportFactoryProvider.get(), this.soundLevelRepositoryProvider.get()));


    /**
     * The key's lambda reads roomId() from the current meeting on each call, so the key follows
     * whichever meeting is current rather than the one at construction.
     */
    public final Provider<app.chat4.ChatCacheKey> chatCacheKeyProvider = DoubleCheck.provider(() -> new app.chat4.ChatCacheKey(() -> this.currentMeetingRepositoryProvider.get().roomId()));
    /**
     * ChatRepository shares the cache key with QaRepository. Chat loading, channels, unread
     * counts, notifications and sending use this instance.
     */
    public final Provider<app.chat3.ChatRepository> chatRepositoryProvider = DoubleCheck.provider(() -> new app.chat3.ChatRepository(this.messageSenderProvider.get(), this.userDataRepositoryProvider.get(), this.roomChatMessagesDataSourceProvider.get(), this.appPreferencesProvider.get(), this.sendStatusResultParserProvider.get(), this.chatCacheKeyProvider.get(), this.currentMeetingRepositoryProvider.get()));
    /**
     * This singleton is built over SessionConfig's SessionSettings. The OkHttp host interceptor
     * builds a separate UserSettingsUrlUseCase over the same settings.
     */
    public final Provider<session.connect.UserSettingsUrlUseCase> userSettingsUrlUseCaseProvider = DoubleCheck.provider(() -> new session.connect.UserSettingsUrlUseCase(this.sessionSettingsProvider.get()));
    /**
     * UserAvatarUseCase combines participant data, user data, the headers and the settings URL,
     * and feeds participant UI data, notifications and Q&A.
     */
    public final Provider<app.participants2.UserAvatarUseCase> userAvatarUseCaseProvider = DoubleCheck.provider(() -> new app.participants2.UserAvatarUseCase(this.participantDataRepositoryProvider.get(), this.userDataRepositoryProvider.get(), this.authorizationHeadersRepositoryProvider.get(), this.userSettingsUrlUseCaseProvider.get()));
    public final Provider<app.chat4.NotificationsListenerContext> notificationsListenerContextProvider = DoubleCheck.provider(() -> new app.chat4.NotificationsListenerContext(this.chatRepositoryProvider.get(), this.userAvatarUseCaseProvider.get()));
    /**
     * RoomConnectionFlowUseCase combines URL parsing, class info config and the settings URL.
     */
    public final Provider<session.connect.RoomConnectionFlowUseCase> roomConnectionFlowUseCaseProvider = DoubleCheck.provider(() -> new session.connect.RoomConnectionFlowUseCase(this.parseClassUrlUseCaseProvider.get(), this.classInfoConfigRepositoryProvider.get(), this.userSettingsUrlUseCaseProvider.get()));
    public final Provider<conference.usecases.PublicPlaybackRoomsUseCase> publicPlaybackRoomsUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.PublicPlaybackRoomsUseCase(this.androidApiClassUseCaseProvider.get(), this.userSettingsUrlUseCaseProvider.get(), this.timerUseCaseProvider.get()));
    public final Provider<conference.usecases.JoinClassTokenUseCase> joinClassTokenUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.JoinClassTokenUseCase(this.sandboxConfigUseCaseProvider.get(), this.userSettingsUrlUseCaseProvider.get(), this.parseClassUrlUseCaseProvider.get()));
    public final Provider<conference.usecases.ServerConfigBuilder> serverConfigBuilderProvider = DoubleCheck.provider(() -> new conference.usecases.ServerConfigBuilder(this.userSettingsUrlUseCaseProvider.get(), this.sandboxConfigUseCaseProvider.get()));
    /**
     * ClassConnectionRepository holds both the class and media connections with the connection
     * request and server config. MeetingCleanupUseCase and ConnectClassUseCase receive this
     * instance.
     */
    public final Provider<app.repository.ClassConnectionRepository> classConnectionRepositoryProvider = DoubleCheck.provider(() -> new app.repository.ClassConnectionRepository(this.classSocketProvider.get(), this.mediaSocketProvider.get(), this.classConnectionRequestProvider.get(), this.serverConfigBuilderProvider.get()));
    /**
     * ConnectClassUseCase takes fifteen collaborators. Building it pulls in logout, the class
     * connection repository, audio session init and the token repository, so most of the network
     * graph exists once it is built.
     */
    public final Provider<conference.usecases.ConnectClassUseCase> connectClassUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.ConnectClassUseCase(this.playbackHostRepositoryProvider.get(), this.androidApiClassUseCaseProvider.get(), this.sessionSettingsProvider.get(), this.tableCacheProvider.get(), this.sessionConnectionStateProvider.get(), this.logoutUseCaseProvider.get(), this.classConnectionRepositoryProvider.get(), this.selectedTableRepositoryProvider.get(), this.sessionDataRepositoryProvider.get(), this.engagementSenderProvider.get(), this.audioSessionInitUseCaseProvider.get(), this.flagHolderProvider.get(), this.myParticipantStateRepositoryProvider.get(), this.zendaNexTokensRepositoryImplProvider.get(), this.screenStateResetterProvider.get()));
    public final Provider<app.chat4.LoadChatMessagesUseCase> loadChatMessagesUseCaseProvider = DoubleCheck.provider(() -> new app.chat4.LoadChatMessagesUseCase(this.chatLocalStoreProvider.get(), this.chatRepositoryProvider.get()));
    /**
     * The Q&A database is produced by the module's static method and memoized. Both DAO providers
     * below ask this one instance.
     */
    public final Provider<com.brilaro.db.qa.QADatabase> qADatabaseProvider = DoubleCheck.provider(() -> app.chat.data.QaDatabaseModule.provideQaDatabase(new app.chat.data.DatabaseProvider(), this.contextProvider.get()));
    /**
     * Each DAO module call gets a fresh DatabaseProvider argument, but both DAOs come from the
     * single memoized Q&A database; the cast narrows the module's return type.
     */
    public final Provider<app.db.QaMessageDao> qaMessageDaoProvider = DoubleCheck.provider(() -> (app.db.QaMessageDao) app.chat.data.QaDaoModule.provideQaDao(new app.chat.data.DatabaseProvider(), this.qADatabaseProvider.get()));
    public final Provider<app.db.ReadReceiptDao> readReceiptDaoProvider = DoubleCheck.provider(() -> (app.db.ReadReceiptDao) app.chat.data.QaSecondDaoModule.provideQaSecondDao(new app.chat.data.DatabaseProvider(), this.qADatabaseProvider.get()));
    public final Provider<app.chat.data.RoomQaMessagesDataSource> roomQaMessagesDataSourceProvider = DoubleCheck.provider(() -> new app.chat.data.RoomQaMessagesDataSource(this.qaMessageDaoProvider.get(), this.readReceiptDaoProvider.get()));
    /**
     * QaRepository shares ChatCacheKey with ChatRepository, so both key their caches by the
     * current room id.
     */
    public final Provider<app.chat3.QaRepository> qaRepositoryProvider = DoubleCheck.provider(() -> new app.chat3.QaRepository(this.userDataRepositoryProvider.get(), this.roomQaMessagesDataSourceProvider.get(), this.timeSourceProvider.get(), this.chatCacheKeyProvider.get()));
    public final Provider<app.chat4.LoadQaMessagesUseCase> loadQaMessagesUseCaseProvider = DoubleCheck.provider(() -> new app.chat4.LoadQaMessagesUseCase(this.chatLocalStoreProvider.get(), this.qaInitialMessagesParserProvider.get(), this.qaRepositoryProvider.get(), this.minVersionCheckerProvider.get()));
    /**
     * kotlin.LazyKt.lazy delays building PlaybackInviteLinksRepository until JoinClassUseCase
     * first reads the Lazy. That lazy is synchronized by default and still returns the memoized
     * singleton.
     */
    public final Provider<conference.usecases.JoinClassUseCase> joinClassUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.JoinClassUseCase(this.sessionDataRepositoryProvider.get(), this.sessionConnectionStateProvider.get(), this.myParticipantStateRepositoryProvider.get(), this.connectClassUseCaseProvider.get(), this.updateMicrophoneStateUseCaseProvider.get(), this.producingRepositoryImplProvider.get(), this.participantDependenciesProvider.get(), this.loadChatMessagesUseCaseProvider.get(), this.loadQaMessagesUseCaseProvider.get(), kotlin.LazyKt.lazy(() -> this.playbackInviteLinksRepositoryProvider.get()), this.screenDependenciesProvider.get()));
    /**
     * JoinDeepLinkParserUseCase refers to guestLoginUseCaseProvider, declared further down. This
     * works because the lambda runs after every field is set.
     */
    public final Provider<conference.usecases.JoinDeepLinkParserUseCase> joinDeepLinkParserUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.JoinDeepLinkParserUseCase(this.userSettingsUrlUseCaseProvider.get(), this.userDataRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get(), this.logoutUseCaseProvider.get(), this.guestLoginUseCaseProvider.get()));
    public final Provider<app.auth.IsUserValidUseCase> isUserValidUseCaseProvider = DoubleCheck.provider(() -> new app.auth.IsUserValidUseCase(this.androidApiUserUseCaseProvider.get(), this.androidApiConfigUseCaseProvider.get(), this.userDataRepositoryProvider.get(), this.parseClassUrlUseCaseProvider.get(), this.authorizationHeadersRepositoryProvider.get(), this.userSettingsUrlUseCaseProvider.get()));
    /**
     * DestinationOnAppColdOpenUseCase combines user validation, navigation and the current
     * meeting.
     */
    public final Provider<conference.usecases.DestinationOnAppColdOpenUseCase> destinationOnAppColdOpenUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.DestinationOnAppColdOpenUseCase(this.isUserValidUseCaseProvider.get(), this.navigationRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get()));
    /**
     * The playback API service comes from ApiServiceFactory over the shared retrofit with a fresh
     * ClientConfig.
     */
    public final Provider<app.network.api.AndroidApiPlaybackUseCase> androidApiPlaybackUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiPlaybackUseCase(this.userSettingsUrlUseCaseProvider.get(), app.runtime.ApiServiceFactory.createService(new network.ClientConfig(), this.retrofitProvider.get()), this.gsonProvider.get()));
    /**
     * PlaybackModulesRepository is shared by the repository holder, the modules list,
     * ScreensDataUseCase and PlaybackModuleDaemon.
     */
    public final Provider<app.playback.repository.PlaybackModulesRepository> playbackModulesRepositoryProvider = DoubleCheck.provider(() -> new app.playback.repository.PlaybackModulesRepository(this.androidApiPlaybackUseCaseProvider.get(), this.currentMeetingRepositoryProvider.get(), this.socketNotifierProvider.get(), this.userSettingsUrlUseCaseProvider.get()));
    public final Provider<app.playback.PlaybackModulesListUseCase> playbackModulesListUseCaseProvider = DoubleCheck.provider(() -> new app.playback.PlaybackModulesListUseCase(this.playbackModulesRepositoryProvider.get()));
    /**
     * PlaybackInviteLinksRepository is read by ValueHolder and lazily by JoinClassUseCase.
     */
    public final Provider<app.playback.repository.PlaybackInviteLinksRepository> playbackInviteLinksRepositoryProvider = DoubleCheck.provider(() -> new app.playback.repository.PlaybackInviteLinksRepository(this.androidApiPlaybackUseCaseProvider.get(), this.currentMeetingRepositoryProvider.get()));
    public final Provider<app.playback.ValueHolder> valueHolderProvider = DoubleCheck.provider(() -> new app.playback.ValueHolder(this.playbackInviteLinksRepositoryProvider.get()));
    public final Provider<app.playback.repository.PlaybackHostState> playbackHostStateProvider = DoubleCheck.provider(() -> new app.playback.repository.PlaybackHostState());
    /**
     * IsHostUseCase reads PlaybackHostRepository for ScreensDataUseCase.
     */
    public final Provider<q5.IsHostUseCase> isHostUseCaseProvider = DoubleCheck.provider(() -> new q5.IsHostUseCase(this.playbackHostRepositoryProvider.get()));
    public final Provider<app.media.VolumeRepository> volumeRepositoryProvider = DoubleCheck.provider(() -> new app.media.VolumeRepository(this.contextProvider.get()));
    /**
     * ScreensDataUseCase combines host state, host checks, volume and the playback modules
     * repository.
     */
    public final Provider<app.contentpages.ScreensDataUseCase> screensDataUseCaseProvider = DoubleCheck.provider(() -> new app.contentpages.ScreensDataUseCase(this.playbackHostStateProvider.get(), this.isHostUseCaseProvider.get(), this.volumeRepositoryProvider.get(),
        // playback2: the open self-paced module
        this.playbackModulesRepositoryProvider.get()));
    public final Provider<app.playback.PlaybackHistoryUseCase> playbackHistoryUseCaseProvider = DoubleCheck.provider(() -> new app.playback.PlaybackHistoryUseCase(this.androidApiPlaybackUseCaseProvider.get(), this.currentMeetingRepositoryProvider.get()));
    /**
     * This singleton ParticipantHolder is built from ScreenStateResetter. ChatDaemon receives a
     * separate, inline ParticipantHolder built from ParticipantDataRepository.
     */
    public final Provider<app.participants2.ParticipantHolder> participantHolderProvider = DoubleCheck.provider(() -> new app.participants2.ParticipantHolder(this.screenStateResetterProvider.get()));
    public final Provider<conference.usecases.EndPlaybackClassUseCase> endPlaybackClassUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.EndPlaybackClassUseCase(this.leaveClassUseCaseProvider.get(), this.socketNotifierProvider.get()));
    /**
     * WelviMexUsersUseCase combines the WelviMex repository with users in room, and feeds
     * current-user settings, UI data and subscriptions.
     */
    public final Provider<welvimex.WelviMexUsersUseCase> welviMexUsersUseCaseProvider = DoubleCheck.provider(() -> new welvimex.WelviMexUsersUseCase(this.welviMexRepositoryProvider.get(), this.usersInRoomRepositoryProvider.get()));
    /**
     * CurrentUserSettingsUserCase is read by meetingStateSource, SessionDataHolder and
     * BlockedRaiseHandDaemon.
     */
    public final Provider<app.participants2.CurrentUserSettingsUserCase> currentUserSettingsUserCaseProvider = DoubleCheck.provider(() -> new app.participants2.CurrentUserSettingsUserCase(this.welviMexUsersUseCaseProvider.get(), this.welviMexRepositoryProvider.get(), this.myParticipantStateRepositoryProvider.get(), this.reactionsRepositoryImplProvider.get(), this.userAvatarUseCaseProvider.get(), this.platformInfoProvider.get()));
    public final Provider<app.playback.PlaybackSessionSender> playbackSessionSenderProvider = DoubleCheck.provider(() -> new app.playback.PlaybackSessionSender(this.socketNotifierProvider.get(), this.sessionDataRepositoryProvider.get()));
    public final Provider<app.screens2.ScreensDataToUiMapper> screensDataToUiMapperProvider = DoubleCheck.provider(() -> new app.screens2.ScreensDataToUiMapper(this.minVersionCheckerProvider.get(), this.currentMeetingRepositoryProvider.get(), this.dependencyHolderProvider.get()));
    public final Provider<app.playback.repository.PlaybackYouTubeClipRepository> playbackYouTubeClipRepositoryProvider = DoubleCheck.provider(() -> new app.playback.repository.PlaybackYouTubeClipRepository());
    public final Provider<app.chat4.UnreadCountUseCase> unreadCountUseCaseProvider = DoubleCheck.provider(() -> new app.chat4.UnreadCountUseCase(this.chatRepositoryProvider.get()));
    public final Provider<app.playback.ParticipantsUseCase> participantsUseCaseProvider = DoubleCheck.provider(() -> new app.playback.ParticipantsUseCase(this.allParticipantsUseCaseProvider.get()));
    /**
     * user.UserRepository wraps PlaybackHostRepository for recordings and PlaybackCoordinator.
     */
    public final Provider<user.UserRepository> userRepositoryProvider = DoubleCheck.provider(() -> new user.UserRepository(this.playbackHostRepositoryProvider.get()));
    public final Provider<app.playback.parsers.MetadataParser> metadataParserProvider = DoubleCheck.provider(() -> new app.playback.parsers.MetadataParser(this.gsonProvider.get(), this.androidApiPlaybackUseCaseProvider.get(), this.platformInfoProvider.get()));
    public final Provider<app.playback.repository.PlaybackMetaDataRepository> playbackMetaDataRepositoryProvider = DoubleCheck.provider(() -> new app.playback.repository.PlaybackMetaDataRepository(this.metadataParserProvider.get(), this.androidApiRedirectUseCaseProvider.get()));
    /**
     * PlaybackMetaDataFetcher is shared by opening recordings and PlayRecordingDaemon.
     */
    public final Provider<app.playback.PlaybackMetaDataFetcher> playbackMetaDataFetcherProvider = DoubleCheck.provider(() -> new app.playback.PlaybackMetaDataFetcher(this.playbackMetaDataRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get()));
    /**
     * PlaybackItemFactory.INSTANCE is the Kotlin object's single instance, passed as a value
     * rather than through a provider.
     */
    public final Provider<app.playback.OpenPlaybackRecordingUseCase> openPlaybackRecordingUseCaseProvider = DoubleCheck.provider(() -> new app.playback.OpenPlaybackRecordingUseCase(this.playbackHistoryUseCaseProvider.get(), this.userRepositoryProvider.get(), this.userSettingsUrlUseCaseProvider.get(), this.androidApiPlaybackUseCaseProvider.get(), this.playbackMetaDataFetcherProvider.get(), this.playbackHostStateProvider.get(), app.playback.parsers.PlaybackItemFactory.INSTANCE, this.currentMeetingRepositoryProvider.get()));
    public final Provider<app.poll.PollAnswerUseCase> pollAnswerUseCaseProvider = DoubleCheck.provider(() -> new app.poll.PollAnswerUseCase(this.pollsRepositoryProvider.get(), this.engagementSenderProvider.get()));
    public final Provider<app.chat4.ViewerCountUseCase> viewerCountUseCaseProvider = DoubleCheck.provider(() -> new app.chat4.ViewerCountUseCase(this.qaRepositoryProvider.get()));
    public final Provider<app.poll.VeldaTroAnswerUseCase> veldaTroAnswerUseCaseProvider = DoubleCheck.provider(() -> new app.poll.VeldaTroAnswerUseCase(this.veldaTroRepositoryProvider.get()));
    /**
     * PlaybackCoordinator combines invite links, users, the notifier and visibility state.
     */
    public final Provider<app.playback.PlaybackCoordinator> playbackCoordinatorProvider = DoubleCheck.provider(() -> new app.playback.PlaybackCoordinator(this.valueHolderProvider.get(), this.userRepositoryProvider.get(), this.socketNotifierProvider.get(), this.visibilityStateHolderProvider.get()));
    /**
     * GuestLoginUseCase reuses generic login, name change, logout and the name generator.
     */
    public final Provider<conference.usecases.GuestLoginUseCase> guestLoginUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.GuestLoginUseCase(this.sandboxConfigUseCaseProvider.get(), this.genericLoginUseCaseProvider.get(), this.changeUserNameUseCaseProvider.get(), this.userDataRepositoryProvider.get(), this.logoutUseCaseProvider.get(), this.userNameGeneratorUseCaseProvider.get(), this.userSettingsUrlUseCaseProvider.get()));
    // files: the whiteboard's history, settings and removals take the converters' whiteboard kind (1; 0 reads poll events)
    public final Provider<app.whiteboard2.ConnectionServiceFactory> connectionServiceFactoryProvider = DoubleCheck.provider(() -> new app.whiteboard2.ConnectionServiceFactory(this.sessionSettingsProvider.get(), this.appScopeProvider.get(), new data.converters.MediaDataConverter(this.gsonProvider.get(), 1), new data.converters.SessionConverter(this.gsonProvider.get(), 1), this.annotationListParserProvider.get(), this.itemListParserProvider.get(), new data.converters.StreamConverter(this.gsonProvider.get(), 1), this.platformInfoProvider.get(), (app.socket2.SocketEventParser<Object>) data -> kotlin.Unit.INSTANCE, this.providerFactoryProvider.get(), this.appPreferencesProvider.get(), this.userSettingsUrlUseCaseProvider.get()));
    /**
     * PDF and screen-share annotation repositories share one ConnectionServiceFactory. That
     * factory takes ProviderFactory itself, not one of the three named connections, and its
     * SocketEventParser maps every payload to Unit.
     */
    public final Provider<app.whiteboard2.PdfAnnotationRepository> pdfAnnotationRepositoryProvider = DoubleCheck.provider(() -> new app.whiteboard2.PdfAnnotationRepository(this.connectionServiceFactoryProvider.get()));
    public final Provider<app.whiteboard2.ScreenShareAnnotationRepository> screenShareAnnotationRepositoryProvider = DoubleCheck.provider(() -> new app.whiteboard2.ScreenShareAnnotationRepository(this.connectionServiceFactoryProvider.get()));
    /**
     * CollaborativeAnnotationDaemon receives DocumentResponseConverter 0 and BelraTraParser 1, the
     * same instances ObmeRioSharing and DalbeToDaemon receive.
     */
    public final Provider<whiteboard.daemon.CollaborativeAnnotationDaemon> collaborativeAnnotationDaemonProvider = DoubleCheck.provider(() -> new whiteboard.daemon.CollaborativeAnnotationDaemon(this.classEventsUseCaseProvider.get(), this.documentResponseConverter0Provider.get(), this.belraTraParser1Provider.get(), this.pdfAnnotationRepositoryProvider.get(), this.screenShareAnnotationRepositoryProvider.get()));
    public final Provider<app.whiteboard2.WhiteboardRepository> whiteboardRepositoryProvider = DoubleCheck.provider(() -> new app.whiteboard2.WhiteboardRepository(this.currentMeetingRepositoryProvider.get(), this.androidApiClassUseCaseProvider.get(), this.connectionServiceFactoryProvider.get()));
    /**
     * WhiteboardDaemon shares the SwitchableJsonParser instance of ClassEventsUseCase.
     */
    public final Provider<whiteboard.daemon.WhiteboardDaemon> whiteboardDaemonProvider = DoubleCheck.provider(() -> new whiteboard.daemon.WhiteboardDaemon(this.classEventsUseCaseProvider.get(), this.whiteboardEventParserProvider.get(), this.whiteboardRepositoryProvider.get(), this.switchableJsonParser1Provider.get(), this.f_2Provider.get()));
    public final Provider<conference.usecases.RejoinClassUseCase> rejoinClassUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.RejoinClassUseCase(this.joinClassUseCaseProvider.get(), this.stopMeetingUseCaseProvider.get(), this.myParticipantStateRepositoryProvider.get(), this.sessionSettingsProvider.get(), this.currentMeetingRepositoryProvider.get()));
    /**
     * ConnectionStatusDaemon watches both the class and media connections and can rejoin through
     * RejoinClassUseCase.
     */
    public final Provider<app.conference.daemons.ConnectionStatusDaemon> connectionStatusDaemonProvider = DoubleCheck.provider(() -> new app.conference.daemons.ConnectionStatusDaemon(this.classSocketProvider.get(), this.mediaSocketProvider.get(), this.sessionConnectionStateProvider.get(), this.connectionStateHolderProvider.get(), this.rejoinClassUseCaseProvider.get()));
    public final Provider<app.chat.daemon.QaEventHandler> qaEventHandlerProvider = DoubleCheck.provider(() -> new app.chat.daemon.QaEventHandler(this.classEventsUseCaseProvider.get(), this.qaRepositoryProvider.get(), this.idDataResultParserProvider.get(), this.verifiedDataParserProvider.get(), this.qaMessageParserProvider.get(), this.qaPairParserProvider.get()));
    public final Provider<app.playback.repository.PlaybackStateHolder> playbackStateHolderProvider = DoubleCheck.provider(() -> new app.playback.repository.PlaybackStateHolder());
    /**
     * CurrentMetadataUseCase combines host state and playback state, and feeds the playback
     * WhiteboardDaemon and inactivity timeout.
     */
    public final Provider<app.playback.CurrentMetadataUseCase> currentMetadataUseCaseProvider = DoubleCheck.provider(() -> new app.playback.CurrentMetadataUseCase(this.playbackHostStateProvider.get(), this.playbackStateHolderProvider.get()));
    public final Provider<playback.state.CurrentPlaybackProvider> currentPlaybackProviderProvider = DoubleCheck.provider(() -> new playback.state.CurrentPlaybackProvider(this.playbackHostRepositoryProvider.get()));
    /**
     * playback.daemons.WhiteboardDaemon is a different class from
     * whiteboard.daemon.WhiteboardDaemon above; setOfDaemonTask registers both.
     */
    public final Provider<playback.daemons.WhiteboardDaemon> daemonsWhiteboardDaemonProvider = DoubleCheck.provider(() -> new playback.daemons.WhiteboardDaemon(this.currentMetadataUseCaseProvider.get(), this.currentPlaybackProviderProvider.get(), this.socketNotifierProvider.get(), this.currentMeetingRepositoryProvider.get()));
    public final Provider<app.playback.parsers.MultiTypeJsonParser> multiTypeJsonParser0Provider = DoubleCheck.provider(() -> new app.playback.parsers.MultiTypeJsonParser(this.gsonProvider.get(), 0));
    public final Provider<app.media.VideoSourceRepositoryImpl> videoSourceRepositoryImplProvider = DoubleCheck.provider(() -> new app.media.VideoSourceRepositoryImpl(this.contextProvider.get(), this.authorizationHeadersRepositoryProvider.get()));
    /**
     * PlayRecordingDaemon uses MultiTypeJsonParser 0, whereas RecordingController builds its own
     * with argument 2.
     */
    public final Provider<playback.daemons.PlayRecordingDaemon> playRecordingDaemonProvider = DoubleCheck.provider(() -> new playback.daemons.PlayRecordingDaemon(this.classEventsUseCaseProvider.get(), this.multiTypeJsonParser0Provider.get(), app.playback.parsers.PlaybackItemFactory.INSTANCE, this.playbackMetaDataFetcherProvider.get(), this.playbackHostStateProvider.get(), this.playbackHostRepositoryProvider.get(), this.androidApiPlaybackUseCaseProvider.get(), this.videoSourceRepositoryImplProvider.get(), this.currentMeetingRepositoryProvider.get()));
    public final Provider<app.playback.PlaybackRoomHolder> playbackRoomHolderProvider = DoubleCheck.provider(() -> new app.playback.PlaybackRoomHolder(this.socketNotifierProvider.get(), this.playbackHostStateProvider.get(), this.currentMeetingRepositoryProvider.get()));
    /**
     * SendPlayRecordingEventDaemon sends through the poll SocketSession shared with polls.
     */
    public final Provider<playback.daemons.SendPlayRecordingEventDaemon> sendPlayRecordingEventDaemonProvider = DoubleCheck.provider(() -> new playback.daemons.SendPlayRecordingEventDaemon(this.playbackRoomHolderProvider.get(), this.playbackStateHolderProvider.get(), this.playbackHostRepositoryProvider.get(), this.timerUseCaseProvider.get(), this.currentMeetingRepositoryProvider.get(), this.pollSocketSessionProvider.get(), this.playbackHostStateProvider.get()));
    public final Provider<playback.daemons.PlaybackEngagementsDaemon> playbackEngagementsDaemonProvider = DoubleCheck.provider(() -> new playback.daemons.PlaybackEngagementsDaemon(this.playbackHostStateProvider.get(), this.engagementSenderProvider.get()));
    /** Holders the playback screen reads the app's Q&A repository and player state through. */
    public final Provider<playback.RepositoryHolder<app.chat3.QaRepository>> qaRepositoryHolderProvider = DoubleCheck.provider(() -> {
        // The repository is assigned before the lambda returns, so callers of this provider always
        // see the Q&A repository set.
        playback.RepositoryHolder<app.chat3.QaRepository> holder = new playback.RepositoryHolder<>();
        holder.repository = this.qaRepositoryProvider.get();
        return holder;
    });
    /**
     * The same pattern wraps PlaybackStateHolder, shared with the metadata use case and the
     * play-recording event daemon.
     */
    public final Provider<playback.RepositoryHolder<app.playback.repository.PlaybackStateHolder>> episodeRepositoryProvider = DoubleCheck.provider(() -> {
        playback.RepositoryHolder<app.playback.repository.PlaybackStateHolder> holder = new playback.RepositoryHolder<>();
        holder.repository = this.playbackStateHolderProvider.get();
        return holder;
    });

    /**
     * The notes API uses its own retrofit proxy over NoteApi. NotesRepository feeds load, create
     * and delete.
     */
    public final Provider<app.network.api.AndroidApiNotesUseCase> androidApiNotesUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiNotesUseCase(this.retrofitProvider.get().create(app.remote.NoteApi.class), this.gsonProvider.get()));
    public final Provider<app.notes.NotesRepository> notesRepositoryProvider = DoubleCheck.provider(() -> new app.notes.NotesRepository(this.androidApiNotesUseCaseProvider.get()));
    public final Provider<notes.usecases.LoadNotesUseCase> loadNotesUseCaseProvider = DoubleCheck.provider(() -> new notes.usecases.LoadNotesUseCase(this.notesRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get()));
    /**
     * Creating and deleting notes both report through EngagementSender.
     */
    public final Provider<notes.usecases.CreateNoteUseCase> createNoteUseCaseProvider = DoubleCheck.provider(() -> new notes.usecases.CreateNoteUseCase(this.notesRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get(), this.engagementSenderProvider.get()));
    public final Provider<notes.usecases.DeleteNoteUseCase> deleteNoteUseCaseProvider = DoubleCheck.provider(() -> new notes.usecases.DeleteNoteUseCase(this.notesRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get(), this.engagementSenderProvider.get()));
    public final Provider<qadomain.QaSessionSource> qaSessionSourceProvider = DoubleCheck.provider(() -> new qadomain.QaSessionSource(this.qaRepositoryProvider.get(), this.userAvatarUseCaseProvider.get(), this.participantDataRepositoryProvider.get()));
    /**
     * SendQuestionUseCase sends through ChatLocalStore and reads results with the shared
     * send-status parser.
     */
    public final Provider<qadomain.SendQuestionUseCase> sendQuestionUseCaseProvider = DoubleCheck.provider(() -> new qadomain.SendQuestionUseCase(this.chatLocalStoreProvider.get(), this.userDataRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get(), this.sendStatusResultParserProvider.get()));
    public final Provider<app.chat4.ChatUseCaseDependencies2> chatUseCaseDependencies2Provider = DoubleCheck.provider(() -> new app.chat4.ChatUseCaseDependencies2(this.userDataRepositoryProvider.get(), this.userAvatarUseCaseProvider.get(), this.participantDataRepositoryProvider.get()));
    /**
     * SendAnswerUseCase takes UnsupportedChatRemoteApi.INSTANCE as its remote API, alongside the
     * local store and the version checker.
     */
    public final Provider<app.chat4.SendAnswerUseCase> sendAnswerUseCaseProvider = DoubleCheck.provider(() -> new app.chat4.SendAnswerUseCase(app.chat4.UnsupportedChatRemoteApi.INSTANCE, this.chatLocalStoreProvider.get(), this.minVersionCheckerProvider.get(), this.userDataRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get(), this.sendStatusResultParserProvider.get()));
    /**
     * AnswerRepository combines Q&A with chat dependencies and answer sending.
     */
    public final Provider<qadomain.AnswerRepository> answerRepositoryProvider = DoubleCheck.provider(() -> new qadomain.AnswerRepository(this.qaRepositoryProvider.get(), this.chatUseCaseDependencies2Provider.get(), this.sendAnswerUseCaseProvider.get()));
    public final Provider<app.chat2.ChatMessageListParser> chatMessageListParserProvider = DoubleCheck.provider(() -> new app.chat2.ChatMessageListParser(this.gsonProvider.get()));
    public final Provider<app.chat.parsers.MessageReactionListParser> messageReactionListParserProvider = DoubleCheck.provider(() -> new app.chat.parsers.MessageReactionListParser(this.gsonProvider.get()));
    public final Provider<app.chat2.ChatFileParser> chatFileParserProvider = DoubleCheck.provider(() -> new app.chat2.ChatFileParser(this.gsonProvider.get()));
    public final Provider<app.chat.parsers.EditChatMessageParser> editChatMessageParserProvider = DoubleCheck.provider(() -> new app.chat.parsers.EditChatMessageParser(this.gsonProvider.get()));
    public final Provider<app.chat2.MessageIdParser> messageIdParserProvider = DoubleCheck.provider(() -> new app.chat2.MessageIdParser(this.gsonProvider.get()));
    /**
     * ChatDaemon gets five chat parsers, the chat and Q&A repositories, a ParticipantHolder built
     * over ParticipantDataRepository, and the shared verified-data parser.
     */
    public final Provider<app.chat.daemon.ChatDaemon> chatDaemonProvider = DoubleCheck.provider(() -> new app.chat.daemon.ChatDaemon(this.classEventsUseCaseProvider.get(), this.chatRepositoryProvider.get(), this.qaRepositoryProvider.get(), this.chatMessageListParserProvider.get(), this.messageReactionListParserProvider.get(), this.chatFileParserProvider.get(), this.editChatMessageParserProvider.get(), this.messageIdParserProvider.get(), new app.participants2.ParticipantHolder(this.participantDataRepositoryProvider.get()), this.verifiedDataParserProvider.get(), this.allParticipantsUseCaseProvider.get()));
    /** Holders the playback screen reads the app's Q&A repository and player state through. */

    public final Provider<exit.review.SendClassRatingUseCase> sendClassRatingUseCaseProvider = DoubleCheck.provider(() -> new exit.review.SendClassRatingUseCase(this.androidApiClassUseCaseProvider.get(), this.currentMeetingRepositoryProvider.get()));
    /**
     * The ReviewRequestRepository returned by getReviews() on the first request is kept for the
     * component's lifetime. Later calls never ask the meeting repository again.
     */
    public final Provider<reviews.ReviewRequestRepository> reviewRequestRepositoryProvider = DoubleCheck.provider(() -> this.currentMeetingRepositoryProvider.get().getReviews());
    /**
     * AudioModeStateUseCase combines the audio-mode repository with session settings.
     */
    public final Provider<session.connect.AudioModeStateUseCase> audioModeStateUseCaseProvider = DoubleCheck.provider(() -> new session.connect.AudioModeStateUseCase(this.audioModeEnabledRepositoryProvider.get(), this.sessionSettingsProvider.get()));
    public final Provider<app.seating.InstructorAtTableUseCase> instructorAtTableUseCaseProvider = DoubleCheck.provider(() -> new app.seating.InstructorAtTableUseCase(this.instructorParticipantUseCaseProvider.get(), this.tableSnapshotUseCaseProvider.get()));
    /**
     * UiParticipantDataUseCase takes twelve collaborators and is reused by most participant use
     * cases, the flow builder and the students page.
     */
    public final Provider<app.members.participants.UiParticipantDataUseCase> uiParticipantDataUseCaseProvider = DoubleCheck.provider(() -> new app.members.participants.UiParticipantDataUseCase(this.userAvatarUseCaseProvider.get(), this.welviMexUsersUseCaseProvider.get(), this.soundUnMutedEventProvider.get(), this.reactionsRepositoryImplProvider.get(), this.defaultEventProvider.get(), this.participantStateIdleProvider.get(), this.videoClipRepositoryProvider.get(), this.audioModeStateUseCaseProvider.get(), this.tableSnapshotUseCaseProvider.get(), this.participantStateActiveProvider.get(), this.sinkRepositoryImplProvider.get(), this.playbackHostRepositoryProvider.get()));
    /**
     * ParticipantStateUseCase feeds the review and ParticipantTableUseCase.
     */
    public final Provider<app.members.participants.ParticipantStateUseCase> participantStateUseCaseProvider = DoubleCheck.provider(() -> new app.members.participants.ParticipantStateUseCase(this.welviMexUsersUseCaseProvider.get(), this.soundUnMutedEventProvider.get(), this.participantStateActiveProvider.get(), this.defaultEventProvider.get(), this.audioModeStateUseCaseProvider.get(), this.usersInRoomRepositoryProvider.get(), this.instructorAtTableUseCaseProvider.get(), this.uiParticipantDataUseCaseProvider.get(), this.participantStateIdleProvider.get(), this.sinkRepositoryImplProvider.get()));
    public final Provider<app.members.participants.ParticipantsUseCase> participantsParticipantsUseCaseProvider = DoubleCheck.provider(() -> new app.members.participants.ParticipantsUseCase(this.coInstructorParticipantsUseCaseProvider.get(), this.panelRepositoryProvider.get(), this.uiParticipantDataUseCaseProvider.get()));
    public final Provider<app.members.participants.SuperTaParticipantUseCase> superTaParticipantUseCaseProvider = DoubleCheck.provider(() -> new app.members.participants.SuperTaParticipantUseCase(this.uiParticipantDataUseCaseProvider.get(), this.superTaFlowProviderProvider.get()));
    public final Provider<app.members.participants.ParticipantDependencies> participantsParticipantDependenciesProvider = DoubleCheck.provider(() -> new app.members.participants.ParticipantDependencies(this.allParticipantsUseCaseProvider.get(), this.welviMexUsersUseCaseProvider.get(), this.uiParticipantDataUseCaseProvider.get()));
    /**
     * ParticipantTableUseCase combines state, participants, super TA and dependencies. Review,
     * screens, RenraNex, gallery state and subscriptions all use this instance.
     */
    public final Provider<app.members.participants.ParticipantTableUseCase> participantTableUseCaseProvider = DoubleCheck.provider(() -> new app.members.participants.ParticipantTableUseCase(this.participantStateUseCaseProvider.get(), this.participantsParticipantsUseCaseProvider.get(), this.superTaParticipantUseCaseProvider.get(), this.participantsParticipantDependenciesProvider.get(), this.participantStateIdleProvider.get()));
    /**
     * MeetingReviewUseCase reads the memoized review repository with participant state and table.
     */
    public final Provider<exit.review.MeetingReviewUseCase> meetingReviewUseCaseProvider = DoubleCheck.provider(() -> new exit.review.MeetingReviewUseCase(this.reviewRequestRepositoryProvider.get(), this.participantStateUseCaseProvider.get(), this.participantTableUseCaseProvider.get(), this.userDataRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get()));
    public final Provider<welvimex.SetWelviMexUseCase> setWelviMexUseCaseProvider = DoubleCheck.provider(() -> new welvimex.SetWelviMexUseCase(this.welviMexRepositoryProvider.get()));
    public final Provider<participants.AudioStateUseCase> audioStateUseCaseProvider = DoubleCheck.provider(() -> new participants.AudioStateUseCase(this.screenStateResetterProvider.get()));
    public final Provider<app.captions.repositories.CaptionsRepository> captionsRepositoryProvider = DoubleCheck.provider(() -> new app.captions.repositories.CaptionsRepository());
    /**
     * CaptionsUseCase and CaptionsDaemon share one CaptionsRepository.
     */
    public final Provider<app.captions.CaptionsUseCase> captionsUseCaseProvider = DoubleCheck.provider(() -> new app.captions.CaptionsUseCase(this.captionsRepositoryProvider.get()));
    // the class socket's caption events feed the captions repository
    public final Provider<app.captions.CaptionsDaemon> captionsDaemonProvider = DoubleCheck.provider(() -> new app.captions.CaptionsDaemon(this.classEventsUseCaseProvider.get(), this.captionsRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get(), this.gsonProvider.get()));
    /**
     * ToggleStateHolder is handed only to BlockedRaiseHandDaemon.
     */
    public final Provider<app.repository.ToggleStateHolder> toggleStateHolderProvider = DoubleCheck.provider(() -> new app.repository.ToggleStateHolder());
    public final Provider<app.audio.AudioFocusUseCase> audioFocusUseCaseProvider = DoubleCheck.provider(() -> new app.audio.AudioFocusUseCase(this.androidAudioFocusRepositoryProvider.get()));
    public final Provider<pdf.page.PdfSharingContext> pdfSharingContextProvider = DoubleCheck.provider(() -> new pdf.page.PdfSharingContext(this.classSocketProvider.get(), this.currentMeetingRepositoryProvider.get(), this.platformInfoProvider.get()));
    /**
     * ChangePdfPageUseCase pairs the sharing repository with PdfSharingContext over the class
     * connection.
     */
    public final Provider<pdf.page.ChangePdfPageUseCase> changePdfPageUseCaseProvider = DoubleCheck.provider(() -> new pdf.page.ChangePdfPageUseCase(this.obmeRioSharingRepositoryProvider.get(), this.pdfSharingContextProvider.get()));
    /**
     * RenraNexUseCase feeds leave-without-instructor, conference producing and audio settings
     * state.
     */
    public final Provider<app.renranex.RenraNexUseCase> renraNexUseCaseProvider = DoubleCheck.provider(() -> new app.renranex.RenraNexUseCase(this.participantTableUseCaseProvider.get(), this.sessionDataRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get(), this.platformInfoProvider.get(), this.waitingRoomRepositoryProvider.get()));
    /**
     * LeaveClassWithoutInstructorDaemon combines RenraNex, the current meeting and room state.
     */
    public final Provider<renranex.LeaveClassWithoutInstructorDaemon> leaveClassWithoutInstructorDaemonProvider = DoubleCheck.provider(() -> new renranex.LeaveClassWithoutInstructorDaemon(this.renraNexUseCaseProvider.get(), this.currentMeetingRepositoryProvider.get(), this.roomStateHolderProvider.get()));
    // conference: the live-class screen's sources (ClassRoomViewModel) and the sub-room join
    public final Provider<app.contentpages.ScreensStateProvider> screensStateProviderProvider = DoubleCheck.provider(() -> new app.contentpages.ScreensStateProvider(this.screenStateResetterProvider.get(), this.participantTableUseCaseProvider.get(), this.obmeRioSharingRepositoryProvider.get(), this.belraTraRepositoryProvider.get(), this.belraTraStateProvider.get(), this.whiteboardRepositoryProvider.get(), this.videoClipContentPageUseCase(), this.veldaTroRepositoryProvider.get(), this.pollsRepositoryProvider.get(), this.studentsContentPageUseCaseProvider.get(), this.selectedTableRepositoryProvider.get(), this.dependencyHolderProvider.get()));
    // gallery: the students page's source (ScreensStateProvider's Other.first).
    private app.pages.content.VideoClipContentPageUseCase videoClipContentPageUseCase() {
        // Not memoized: every call builds a new use case and MediaRepositories. Only the memoized
        // ScreensStateProvider calls it, so one instance exists in practice.
        return new app.pages.content.VideoClipContentPageUseCase(this.videoClipRepositoryProvider.get(), new app.media.usecases.MediaRepositories(this.volumeRepositoryProvider.get(), this.videoClipRepositoryProvider.get(), this.audioSettingsStateProvider.get()), this.usersInRoomRepositoryProvider.get());
    }
    /**
     * ParticipantUseCaseDeps refers to membersCurrentUserTableUsersUseCaseProvider, declared
     * further down.
     */
    public final Provider<app.members.participants.ParticipantUseCaseDeps> participantUseCaseDepsProvider = DoubleCheck.provider(() -> new app.members.participants.ParticipantUseCaseDeps(this.allParticipantsUseCaseProvider.get(), this.membersCurrentUserTableUsersUseCaseProvider.get(), this.uiParticipantDataUseCaseProvider.get(), this.superTaFlowProviderProvider.get(), this.usersInRoomRepositoryProvider.get(), this.userDataRepositoryProvider.get()));
    /**
     * GalleryPageState is built by its no-argument constructor and shared by NameUpdateLambda and
     * the students page.
     */
    public final Provider<meetings.GalleryPageState> galleryPageStateProvider = DoubleCheck.provider(meetings.GalleryPageState::new);
    public final Provider<meetings.NameUpdateLambda> nameUpdateLambdaProvider = DoubleCheck.provider(() -> new meetings.NameUpdateLambda(this.galleryPageStateProvider.get()));
    /**
     * SessionDataHolder combines current-user settings with session data.
     */
    public final Provider<conference.usecases.SessionDataHolder> sessionDataHolderProvider = DoubleCheck.provider(() -> new conference.usecases.SessionDataHolder(this.currentUserSettingsUserCaseProvider.get(), this.sessionDataRepositoryProvider.get()));
    /**
     * RoomEntryUseCase combines join, stop, meeting, own state, WelviMex and session settings for
     * SwitchRoomDaemon.
     */
    public final Provider<conference.usecases.RoomEntryUseCase> roomEntryUseCaseProvider = DoubleCheck.provider(() -> new conference.usecases.RoomEntryUseCase(this.joinClassUseCaseProvider.get(), this.stopMeetingUseCaseProvider.get(), this.currentMeetingRepositoryProvider.get(), this.myParticipantStateRepositoryProvider.get(), this.dependencyHolderProvider.get(), this.sessionDataRepositoryProvider.get(), this.welviMexRepositoryProvider.get(), this.setWelviMexUseCaseProvider.get(), this.sessionSettingsProvider.get()));
    /**
     * SwitchRoomDaemon builds its SwitchRoomConverter and DaemonExtras inline, so no other
     * consumer shares them.
     */
    public final Provider<app.switchroom.SwitchRoomDaemon> switchRoomDaemonProvider = DoubleCheck.provider(() -> new app.switchroom.SwitchRoomDaemon(this.classEventsUseCaseProvider.get(), this.roomEntryUseCaseProvider.get(), new app.switchroom2.SwitchRoomConverter(this.gsonProvider.get()), this.changeTableUseCaseProvider.get(), this.tableCacheProvider.get(), this.dependencyHolderProvider.get(), this.screenStateResetterProvider.get(), new extras.DaemonExtras()));

    /** The unread chat messages: the live-class screen's received-count badge. */
    public room.ParticipantCountSource participantCountSource() {
        // Each call returns a new lambda; each invoke delegates to the memoized
        // UnreadCountUseCase.
        return () -> unreadCountUseCaseProvider.get().invoke();
    }

    /** The current meeting's data once there is one. */
    public participants.LiveSessionSource liveSessionSource() {
        // filterNotNull drops null meeting states, so collectors wait until a meeting exists and
        // are not told when it becomes null again.
        return () -> kotlinx.coroutines.flow.FlowKt.filterNotNull(currentMeetingRepositoryProvider.get().getMeetingState());
    }

    public meeting.MeetingStateSource meetingStateSource() {
        // Each call returns a new lambda over the same CurrentUserSettingsUserCase, and listen()
        // is invoked on each lambda call.
        return () -> currentUserSettingsUserCaseProvider.get().listen();
    }

    /** One participant (by user id) as a UI participant, null once they have left. */
    public com.brilaro.student.viewmodel.FullScreenParticipantSource fullScreenParticipantSource() {
        // Each call builds a ParticipantByIdFlow over the full participant list for that id; the
        // raw Flow cast discards the element type.
        return participantId -> uiParticipantDataUseCaseProvider.get().sessionDataFlow(
                new app.members.participants.ParticipantByIdFlow((kotlinx.coroutines.flow.Flow) allParticipantsUseCaseProvider.get().listen(), participantId));
    }

    // members: the background service's sources (BackgroundService, ServiceInjector)
    public final Provider<talviza.TalviZaUseCase> talviZaUseCaseProvider = DoubleCheck.provider(() -> new talviza.TalviZaUseCase(this.participantTableUseCaseProvider.get(), this.screensStateProviderProvider.get()));
    /**
     * DrawOverPermissionsUseCase combines permissions, the timer and foreground state.
     */
    public final Provider<app.audio.DrawOverPermissionsUseCase> drawOverPermissionsUseCaseProvider = DoubleCheck.provider(() -> new app.audio.DrawOverPermissionsUseCase(this.androidPermissionsRepositoryProvider.get(), this.timerUseCaseProvider.get(), this.foregroundRepositoryProvider.get()));
    /**
     * PlatformClassMutedUseCase reads the shared audio focus repository.
     */
    public final Provider<usecases.PlatformClassMutedUseCase> platformClassMutedUseCaseProvider = DoubleCheck.provider(() -> new usecases.PlatformClassMutedUseCase(this.androidAudioFocusRepositoryProvider.get()));
    /**
     * ConferenceProducingDaemon combines RenraNex, the meeting and producing.
     */
    public final Provider<app.conference.daemons.ConferenceProducingDaemon> conferenceProducingDaemonProvider = DoubleCheck.provider(() -> new app.conference.daemons.ConferenceProducingDaemon(this.renraNexUseCaseProvider.get(), this.currentMeetingRepositoryProvider.get(), this.producingRepositoryImplProvider.get()));
    public final Provider<app.doc.repository.MeetingMaterialRepository> meetingMaterialRepositoryProvider = DoubleCheck.provider(() -> new app.doc.repository.MeetingMaterialRepository(this.androidApiClassUseCaseProvider.get(), this.currentMeetingRepositoryProvider.get()));
    /**
     * BelraTraDaemon builds BelraTraParser with argument 0 inline. The BelraTraParser 1 singleton
     * goes to DalbeTo and annotations.
     */
    public final Provider<app.belratra.BelraTraDaemon> belraTraDaemonProvider = DoubleCheck.provider(() -> new app.belratra.BelraTraDaemon(this.classEventsUseCaseProvider.get(), new app.evrelio.BelraTraParser(this.gsonProvider.get(), 0), this.belraTraRepositoryProvider.get(), this.meetingMaterialRepositoryProvider.get(), this.currentUserTableUseCaseProvider.get()));
    public final Provider<app.belratra.SharedMiroHandler> sharedMiroHandlerProvider = DoubleCheck.provider(() -> new app.belratra.SharedMiroHandler(this.classEventsUseCaseProvider.get(), new app.evrelio.SharedMiroParser(this.gsonProvider.get()), this.belraTraStateProvider.get()));
    /**
     * UsersInRoomDaemon builds VisibilityAndListParser with argument 2 inline and writes through
     * the shared repository.
     */
    public final Provider<app.room.daemons.UsersInRoomDaemon> usersInRoomDaemonProvider = DoubleCheck.provider(() -> new app.room.daemons.UsersInRoomDaemon(this.classEventsUseCaseProvider.get(), new app.playback.parsers.VisibilityAndListParser(this.gsonProvider.get(), 2), this.usersInRoomRepositoryProvider.get()));
    /**
     * RoomInfoDaemon builds its own media-connection ListenerRegistry inside a
     * UserSettingsUrlUseCase, separate from MediaEventsDaemon's.
     */
    public final Provider<app.room.daemons.RoomInfoDaemon> roomInfoDaemonProvider = DoubleCheck.provider(() -> new app.room.daemons.RoomInfoDaemon(new session.connect.UserSettingsUrlUseCase(new app.listeners2.ListenerRegistry(this.mediaSocketProvider.get())), this.roomInfoDeserializerProvider.get(), this.roomInfoRepositoryProvider.get()));
    public final Provider<app.recording.RecordingController> recordingControllerProvider = DoubleCheck.provider(() -> new app.recording.RecordingController(this.classEventsUseCaseProvider.get(), new app.playback.parsers.MultiTypeJsonParser(this.gsonProvider.get(), 2), this.eventStreamHolderProvider.get()));
    /**
     * This CurrentUserTableUsersUseCase is shared by ParticipantUseCaseDeps, the flow builder,
     * subscription settings and chat channels.
     */
    public final Provider<app.seating.CurrentUserTableUsersUseCase> membersCurrentUserTableUsersUseCaseProvider = DoubleCheck.provider(() -> new app.seating.CurrentUserTableUsersUseCase(this.selectedTableRepositoryProvider.get(), this.participantRepositoryHolderProvider.get(), this.seatingArrangementRepositoryProvider.get()));
    /**
     * ParticipantFlowBuilder wraps freshly built pairs and holders around the shared participant
     * repository and UI data.
     */
    public final Provider<app.members.participants.ParticipantFlowBuilder> participantFlowBuilderProvider = DoubleCheck.provider(() -> new app.members.participants.ParticipantFlowBuilder(
            new app.members.participants.ParticipantPair(this.participantsParticipantsUseCaseProvider.get(), new app.members.participants.ParticipantRepositoryHolder(this.participantRepositoryImplProvider.get(), this.uiParticipantDataUseCaseProvider.get())),
            new app.members.participants.ParticipantUseCaseDeps3(new app.members.participants.ParticipantUseCaseDeps2(this.participantRepositoryImplProvider.get(), this.uiParticipantDataUseCaseProvider.get()), this.membersCurrentUserTableUsersUseCaseProvider.get())));
    /**
     * PlaybackInactivityTimeoutDaemon combines foreground, sound levels, participant flows and
     * metadata, and can leave through LeaveClassUseCase.
     */
    public final Provider<app.conference.daemons.PlaybackInactivityTimeoutDaemon> playbackInactivityTimeoutDaemonProvider = DoubleCheck.provider(() -> new app.conference.daemons.PlaybackInactivityTimeoutDaemon(this.foregroundRepositoryProvider.get(), this.soundLevelRepositoryProvider.get(), this.participantFlowBuilderProvider.get(), this.currentMetadataUseCaseProvider.get(), this.currentMeetingRepositoryProvider.get(), this.leaveClassUseCaseProvider.get(), this.errorRepositoryProvider.get()));
    /**
     * PauseMediaUseCase pairs consuming and producing, so a pause covers both directions.
     */
    public final Provider<app.media.usecases.PauseMediaUseCase> pauseMediaUseCaseProvider = DoubleCheck.provider(() -> new app.media.usecases.PauseMediaUseCase(this.consumingRepositoryProvider.get(), this.producingRepositoryImplProvider.get()));
    /**
     * AudioSettingsState is declared after its first use in videoClipContentPageUseCase().
     */
    public final Provider<app.media.usecases.AudioSettingsState> audioSettingsStateProvider = DoubleCheck.provider(() -> new app.media.usecases.AudioSettingsState(this.renraNexUseCaseProvider.get(), this.volumeRepositoryProvider.get(), this.androidAudioFocusRepositoryProvider.get()));
    /**
     * GlobalClassMuteDaemon combines pausing, audio settings, the meeting and the media player.
     */
    public final Provider<app.media.daemons.GlobalClassMuteDaemon> globalClassMuteDaemonProvider = DoubleCheck.provider(() -> new app.media.daemons.GlobalClassMuteDaemon(this.pauseMediaUseCaseProvider.get(), this.audioSettingsStateProvider.get(), this.currentMeetingRepositoryProvider.get(), this.androidMediaPlayerRepositoryProvider.get()));
    /**
     * The SuperTaListenDeps and ChatDataSource here are built inline. UserSubscriptionSettings and
     * chat channels get their own copies, not a shared singleton.
     */
    public final Provider<app.conference.daemons.BlockedRaiseHandDaemon> blockedRaiseHandDaemonProvider = DoubleCheck.provider(() -> new app.conference.daemons.BlockedRaiseHandDaemon(this.toggleStateHolderProvider.get(),
            new app.seating.SuperTaListenDeps(this.superTaFlowProviderProvider.get(), this.tableSnapshotUseCaseProvider.get()), new chat.ChatDataSource(this.tableSnapshotUseCaseProvider.get(), this.coInstructorsFlowProviderProvider.get()),
            this.instructorAtTableUseCaseProvider.get(), this.sessionDataRepositoryProvider.get(), this.participantRequestStoreProvider.get(), this.currentUserSettingsUserCaseProvider.get()));
    // gallery2: the class pager's students page and gallery (StudentsPageFlatMap's inputs)
    public final Provider<app.pages.content.StudentsContentPageUseCase> studentsContentPageUseCaseProvider = DoubleCheck.provider(() -> new app.pages.content.StudentsContentPageUseCase(this.studentsPageDependencies()));

    /**
     * Builds a new dependency tree on each call. Only the memoized StudentsContentPageUseCase
     * calls it, so one tree exists.
     */
    private app.members.participants.SubscriptionDependencies studentsPageDependencies() {
        // The students page's tree nests participant data, super TA, users in room, user data and
        // gallery state around the shared singletons.
        return new app.members.participants.SubscriptionDependencies(this.participantUseCaseDepsProvider.get(),
                new app.members.participants.GalleryParticipantsDependencies(this.galleryPageStateProvider.get(),
                        new app.members.participants.ParticipantsUseCaseDependencies(
                                new app.members.participants.ParticipantUseCaseDependencies(this.participantRepositoryHolderProvider.get(), this.uiParticipantDataUseCaseProvider.get(), this.usersInRoomRepositoryProvider.get()),
                                this.superTaFlowProviderProvider.get(), this.usersInRoomRepositoryProvider.get(), this.userDataRepositoryProvider.get()),
                        new app.members.participants.GalleryStateSource(this.participantTableUseCaseProvider.get())));
    }

    // media: the users to consume (ParticipantSubscriptionDaemon) and the speaking-time report (ProducerSpeakingDaemon)
    public final Provider<app.media.usecases.UserSubscriptionSettings> userSubscriptionSettingsProvider = DoubleCheck.provider(() -> new app.media.usecases.UserSubscriptionSettings(this.membersCurrentUserTableUsersUseCaseProvider.get(), this.welviMexUsersUseCaseProvider.get(), this.panelRepositoryProvider.get(), this.participantTableUseCaseProvider.get(), this.sessionDataRepositoryProvider.get(),
            new app.seating.SuperTaListenDeps(this.superTaFlowProviderProvider.get(), this.tableSnapshotUseCaseProvider.get()), this.instructorAtTableUseCaseProvider.get(), new chat.ChatDataSource(this.tableSnapshotUseCaseProvider.get(), this.coInstructorsFlowProviderProvider.get()),
            this.soundUnMutedEventProvider.get(), this.participantFlowBuilderProvider.get(), this.userDataRepositoryProvider.get()));
    /**
     * AudioSubscribeDependencies combines participants, subscription settings, StateSaver, audio
     * mode, session settings and user data.
     */
    public final Provider<app.media.usecases.AudioSubscribeDependencies> audioSubscribeDependenciesProvider = DoubleCheck.provider(() -> new app.media.usecases.AudioSubscribeDependencies(this.participantRepositoryImplProvider.get(), this.userSubscriptionSettingsProvider.get(), this.stateSaverProvider.get(), this.audioModeEnabledRepositoryProvider.get(), this.sessionSettingsProvider.get(), this.userDataRepositoryProvider.get()));
    /**
     * ParticipantSubscriptionDaemon gets ConsumingRepository both inside ConsumingRepositoryHolder
     * and directly, so both paths act on one repository.
     */
    public final Provider<app.conference.daemons.ParticipantSubscriptionDaemon> participantSubscriptionDaemonProvider = DoubleCheck.provider(() -> new app.conference.daemons.ParticipantSubscriptionDaemon(this.currentMeetingRepositoryProvider.get(), new app.media.usecases.ConsumingRepositoryHolder(this.consumingRepositoryProvider.get()), this.audioSubscribeDependenciesProvider.get(),
            new conference.usecases.WaitingRoomStatusUseCase(this.waitingRoomRepositoryProvider.get(), this.platformInfoProvider.get()), this.consumingRepositoryProvider.get()));
    /**
     * ProducerSpeakingDaemon builds its dependency bundles and SpeakingActiveDetector inline, so
     * they belong to this daemon alone.
     */
    public final Provider<app.media.daemons.ProducerSpeakingDaemon> producerSpeakingDaemonProvider = DoubleCheck.provider(() -> new app.media.daemons.ProducerSpeakingDaemon(this.engagementSenderProvider.get(),
            new app.media.usecases.SubscriptionDependencies(this.myParticipantStateRepositoryProvider.get(), this.soundLevelRepositoryProvider.get(), this.platformInfoProvider.get()),
            new app.media.usecases.PanelSessionDependencies(this.panelRepositoryProvider.get(), this.sessionDataRepositoryProvider.get(), this.welviMexUsersUseCaseProvider.get(), this.platformInfoProvider.get()),
            this.timerUseCaseProvider.get(), this.currentMeetingRepositoryProvider.get(), new app.media.usecases.SpeakingActiveDetector(), this.myParticipantStateRepositoryProvider.get()));
    /** Holders the playback screen reads the app's Q&A repository and player state through. */

    /** One thread for everything the SFU client does (its objects are not thread-safe). */
    public final Provider<kotlinx.coroutines.ExecutorCoroutineDispatcher> zendaNexDispatcherProvider = DoubleCheck.provider(() ->
            kotlinx.coroutines.ExecutorsKt.from(java.util.concurrent.Executors.newSingleThreadExecutor()));

    /**
     * Every SFU object that takes this context runs on the one executor thread, so sink,
     * transport, consuming and producing work is serialized.
     */
    public kotlin.coroutines.CoroutineContext zendaNexContext() {
        return zendaNexDispatcherProvider.get();
    }

    /** The app-wide scope for work that outlives a screen. */
    public final Provider<app.playback.PlaybackScope> appScopeProvider = DoubleCheck.provider(app.playback.PlaybackScope::new);

    /**
     * Not memoized; the cast requires that the module's context be the Application, otherwise
     * get() throws ClassCastException.
     */
    public final Provider<android.app.Application> applicationProvider = () -> (android.app.Application) context();

    /**
     * Looks up the service on each call.
     */
    public android.media.AudioManager audioManager() {
        return (android.media.AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Returns a new client on each call. STREAM_MODE suits successive video frames, and the
     * raw-size mask is left at the model's resolution rather than scaled to the input.
     */
    public com.google.mlkit.vision.segmentation.Segmenter segmenter() {
        return com.google.mlkit.vision.segmentation.Segmentation.getClient(new com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions.Builder()
                .setDetectorMode(com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions.STREAM_MODE).enableRawSizeMask().build());
    }

    /** The class, media (SFU signalling) and whiteboard sockets: one connection each, over the sign-in headers. */
    public final Provider<app.factory.ProviderFactory> providerFactoryProvider = DoubleCheck.provider(() ->
            new app.factory.ProviderFactory(authorizationHeadersRepositoryProvider.get(), () -> classStatsDumperProvider.get()));
    /**
     * Each name gets create() once because each provider is memoized. ProviderFactory gets the
     * stats dumper through a lambda because the dumper's graph (ConsumingRepository,
     * ConsumingServiceFactory, SocketMedia, mediaSocketProvider) leads back to ProviderFactory; a
     * direct get() would re-enter this chain before it had an instance.
     */
    public final Provider<app.download.ServerConnectionRepository> classSocketProvider = DoubleCheck.provider(() -> this.providerFactoryProvider.get().create("class"));
    /**
     * The media connection is shared by SocketMedia, SocketPair, ClassConnectionRepository,
     * ConnectionStatusDaemon and the two media-side listener registries.
     */
    public final Provider<app.download.ServerConnectionRepository> mediaSocketProvider = DoubleCheck.provider(() -> this.providerFactoryProvider.get().create("media"));
    public final Provider<app.download.ServerConnectionRepository> whiteboardSocketProvider = DoubleCheck.provider(() -> this.providerFactoryProvider.get().create("whiteboard"));

    /** Requests to the placeholder host "no_host" go to the saved school, with its cookies and CSRF token. */
    public final Provider<OkHttpClient> okHttpClientProvider = DoubleCheck.provider(() -> new OkHttpClient.Builder()
            .addInterceptor(new DynamicHostInterceptor(new session.connect.UserSettingsUrlUseCase(sessionSettingsProvider.get())))
            .addInterceptor(new HeadersInterceptor(authorizationHeadersRepositoryProvider.get(), Collections.emptyMap()))
            .build());

    /**
     * OkHttp runs interceptors in the order added, so the host rewrite happens before
     * HeadersInterceptor sees the request. Retrofit requires the base URL to end with a slash, and
     * its converter uses the shared Gson.
     */
    public final Provider<Retrofit> retrofitProvider = DoubleCheck.provider(() -> new Retrofit.Builder()
            .baseUrl("https://no_host/")
            .client(okHttpClientProvider.get())
            .addConverterFactory(GsonConverterFactory.create(gsonProvider.get()))
            .build());

    // lobby: the school's virtual backgrounds (config and built-in images) kept up to date
    public final Provider<app.network.api.AndroidApiChromakeyUseCase> androidApiChromakeyUseCaseProvider = DoubleCheck.provider(() -> new app.network.api.AndroidApiChromakeyUseCase(this.retrofitProvider.get().create(app.remote.ChromakeyStorageApi.class), this.gsonProvider.get()));
    /**
     * BackgroundReplacer combines the chromakey API, config, session files and environment images.
     */
    public final Provider<replacer.BackgroundReplacer> backgroundReplacerProvider = DoubleCheck.provider(() -> new replacer.BackgroundReplacer(this.androidApiChromakeyUseCaseProvider.get(), this.chromakeyConfigRepositoryProvider.get(), this.sessionFileRepositoryImplProvider.get(), this.environmentBackgroundImagesRepositoryProvider.get()));
    /**
     * BackgroundImagesDaemon combines user data, the replacer and session settings.
     */
    public final Provider<app.background.daemons.BackgroundImagesDaemon> backgroundImagesDaemonProvider = DoubleCheck.provider(() -> new app.background.daemons.BackgroundImagesDaemon(this.userDataRepositoryProvider.get(), this.backgroundReplacerProvider.get(), this.sessionSettingsProvider.get()));

    // bg: starts and stops the background service while in a class; runs the notification's commands
    public final Provider<app.background.BackgroundSetupDaemon> backgroundSetupDaemonProvider = DoubleCheck.provider(() -> new app.background.BackgroundSetupDaemon(this.contextProvider.get(), this.foregroundRepositoryProvider.get(), this.currentMeetingRepositoryProvider.get(), this.commandBroadcasterProvider.get(), this.setWelviMexUseCaseProvider.get(), this.updateMicrophoneStateUseCaseProvider.get(), this.updateCameraStateUseCaseProvider.get(), this.leaveClassUseCaseProvider.get()));
    // files: the instructor's PLAY_VIDEO notifications feed the clip repository
    public final Provider<app.clip.VideoPlaybackHandler> videoPlaybackHandlerProvider = DoubleCheck.provider(() -> new app.clip.VideoPlaybackHandler(this.classEventsUseCaseProvider.get(), this.gsonProvider.get(), this.videoClipRepositoryProvider.get()));

    /**
     * LinkedHashSet keeps insertion order, so the registry sees daemons in this order, and an
     * equal element would be dropped. Each get() returns the memoized daemon, so repeated calls
     * yield the same instances.
     */
    public Set<DaemonTask> setOfDaemonTask() {
        Set<DaemonTask> set = new LinkedHashSet<>();
        // ForegroundDaemon comes first, ahead of everything else in the set.
        set.add(foregroundDaemonProvider.get());
        // bg:
        set.add(backgroundSetupDaemonProvider.get());
        set.add(leaveClassWithoutInstructorDaemonProvider.get());
        // members:
        set.add(conferenceProducingDaemonProvider.get());
        set.add(belraTraDaemonProvider.get());
        set.add(sharedMiroHandlerProvider.get());
        set.add(usersInRoomDaemonProvider.get());
        set.add(roomInfoDaemonProvider.get());
        set.add(recordingControllerProvider.get());
        set.add(captionsDaemonProvider.get());
        set.add(playbackInactivityTimeoutDaemonProvider.get());
        set.add(globalClassMuteDaemonProvider.get());
        set.add(blockedRaiseHandDaemonProvider.get());
        // media:
        set.add(participantSubscriptionDaemonProvider.get());
        set.add(producerSpeakingDaemonProvider.get());
        set.add(chatDaemonProvider.get());
        set.add(collaborativeAnnotationDaemonProvider.get());
        set.add(whiteboardDaemonProvider.get());
        set.add(connectionStatusDaemonProvider.get());
        set.add(qaEventHandlerProvider.get());
        set.add(daemonsWhiteboardDaemonProvider.get());
        set.add(playRecordingDaemonProvider.get());
        set.add(sendPlayRecordingEventDaemonProvider.get());
        set.add(playbackEngagementsDaemonProvider.get());
        set.add(participantTracksDaemonProvider.get());
        set.add(instructorJoinedDaemonProvider.get());
        set.add(seatingArrangementDaemonProvider.get());
        set.add(seatingLockDaemonProvider.get());
        set.add(leaveClassDaemonImplProvider.get());
        set.add(exitMeetingDaemonProvider.get());
        set.add(myParticipantStateDaemonProvider.get());
        set.add(participantsCleanUpDaemonProvider.get());
        set.add(mediaEventsDaemonProvider.get());
        set.add(tablesDaemonProvider.get());
        set.add(obmeRioSharingProvider.get());
        set.add(myWelviMexDaemonProvider.get());
        set.add(micStateDaemonProvider.get());
        set.add(participantsStateDaemonProvider.get());
        set.add(producingDaemonProvider.get());
        set.add(audioDaemonProvider.get());
        set.add(audioFocusDaemonProvider.get());
        set.add(selectedScreenControllerProvider.get());
        set.add(sendEngagementDaemonProvider.get());
        set.add(reactionsDaemonProvider.get());
        set.add(timerEventHandlerProvider.get());
        set.add(soundLevelDaemonProvider.get());
        set.add(hostChangeDaemonProvider.get());
        set.add(visibilityDaemonProvider.get());
        set.add(sessionConfigDaemonProvider.get());
        set.add(pollDaemonProvider.get());
        set.add(veldaTroDaemonProvider.get());
        set.add(dalbeToDaemonProvider.get());
        set.add(instructorRequestDaemonProvider.get());
        set.add(tordaDorDaemonProvider.get());
        // files:
        set.add(videoPlaybackHandlerProvider.get());
        // playback:
        set.add(playbackModuleDaemonProvider.get());
        // SwitchRoomDaemon sits between the playback module daemon and the background images
        // daemon.
        set.add(switchRoomDaemonProvider.get());
        // lobby:
        set.add(backgroundImagesDaemonProvider.get());
        // The returned set is new on each call, but its elements are the shared singletons.
        return set;
    }

    // playback:
    public final Provider<playback.daemons.PlaybackModuleDaemon> playbackModuleDaemonProvider = DoubleCheck.provider(() -> new playback.daemons.PlaybackModuleDaemon(this.classEventsUseCaseProvider.get(), this.playbackModulesRepositoryProvider.get(), this.socketNotifierProvider.get(), new app.playback.parsers.SafeJsonParser(this.gsonProvider.get())));

    // chat2:
    public final Provider<app.chat4.ChatChannelsUseCase> chatChannelsUseCaseProvider = DoubleCheck.provider(() -> new app.chat4.ChatChannelsUseCase(this.sessionDataRepositoryProvider.get(), new app.chat4.ChatUseCaseDependencies(new chat.ChatDataSource(this.tableSnapshotUseCaseProvider.get(), this.coInstructorsFlowProviderProvider.get()), this.membersCurrentUserTableUsersUseCaseProvider.get(), this.userDataRepositoryProvider.get()), this.allParticipantsUseCaseProvider.get(), this.chatRepositoryProvider.get(), this.currentUserTableUseCaseProvider.get()));
    /**
     * SendMessageUseCase combines the chat repository, user data and engagement.
     */
    public final Provider<app.chat4.SendMessageUseCase> sendMessageUseCaseProvider = DoubleCheck.provider(() -> new app.chat4.SendMessageUseCase(this.chatRepositoryProvider.get(), this.userDataRepositoryProvider.get(), this.engagementSenderProvider.get()));

    /**
     * Insertion order here is the order the Gson provider registers adapters in.
     */
    public Set<DaemonSpec> setOfDaemonSpec() {
        Set<DaemonSpec> set = new LinkedHashSet<>();
        set.add(pollResultGsonAdapterProviderProvider.get());
        set.add(operationTypeAdapterProviderProvider.get());
        set.add(participantRoleModuleProvider.get());
        set.add(recordingAnswersDaemonProvider.get());
        set.add(dalbeToOrderAdapterFactoryProvider.get());
        set.add(classRoomDataNotificationFactoryProvider.get());
        set.add(vtgStrategyAdapterProviderProvider.get());
        set.add(screenAdapterDaemonProvider.get());
        // misc:
        set.add(optionTypeAdapterProviderProvider.get());
        // These four are constructed directly, not through providers, so each call builds fresh
        // instances. gsonProvider is the only caller shown and runs once.
        set.add(new app.serialization.ObjectAdapterModule());
        set.add(new app.adapters.HistoryEditObjectAdapterBinding());
        set.add(new app.adapters.HistoryObjectAdapterBinding());
        set.add(new app.adapters.WhiteboardShapeAdapterBinding());
        return set;
    }

    @Override
    public void injectStudentApp(com.brilaro.student.StudentApp studentApp) {
        // Building the registry here builds every daemon listed in setOfDaemonTask.
        studentApp.daemonsService = daemonRegistryProvider.get();
        // The field receives the SoundLevelRepository singleton.
        studentApp.analyticsTracker = soundLevelRepositoryProvider.get();
        // The debug menu pulls in the stats dumper and with it the consuming graph.
        studentApp.debugMenu = debugMenuProvider.get();
    }

    /** Injects the receiver of the background notification's buttons. */
    @Override
    public void configure(app.debugui.BackgroundCommandReceiver receiver) {
        // The receiver shares the CommandBroadcaster that BackgroundSetupDaemon uses.
        receiver.backgroundCommands = commandBroadcasterProvider.get();
    }

    /** The activity's retained scope: where its view models and the activity component come from. */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder holding this component, so retained scopes share its
        // singletons.
        return new ServiceConfigurator(this);
    }

    /** The background service's component (members). */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new ServiceHolder over this component.
        return new ServiceHolder(this);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set leaves Hilt's fragment context behaviour at its default.
        return Collections.emptySet();
    }
}
