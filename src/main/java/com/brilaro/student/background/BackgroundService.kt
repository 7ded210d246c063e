/*
 * Runs a foreground service with no binding that keeps an ongoing meeting notification, an
 * overlay-permission prompt and a floating participant window in step with app state.
 * onStartCommand creates the "clz" channel and starts foreground with a bare notification. It then
 * launches three collectors: mic and camera settings rebuild the ongoing notification through
 * buildNotification, overlay permission and foreground status post or cancel the prompt, and
 * permission, participants, foreground and muted state dismiss or update the lazily built
 * FloatingWindow. The collectors run in mainScope and ioScope, which onDestroy cancels after
 * dismissing the window and before removing the ongoing notification.
 */
package com.brilaro.student.background

import android.Manifest.permission
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.brilaro.student.screens.main.MainActivity
import com.brilaro.students.R
import avatar.CameraState
import avatar.CurrentUserSettings
import avatar.DeviceState
import avatar.MicState
import egl.EglContextFactory
import app.foreground.ForegroundRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import session.connect.CurrentMeetingRepository
import app.background.BaseBackgroundService
import app.background.CommandBroadcaster
import app.background.FloatingWindow
import app.background.NotificationHelper
import participants.BackgroundParticipantsUseCase
import app.audio.DrawOverPermissionsUseCase
import usecases.PlatformClassMutedUseCase
import app.participants2.CurrentUserSettingsUseCase
import videosink.VideoSinkRepository

class BackgroundService : BaseBackgroundService() {

    /**
     * Its flow of CurrentUserSettings is collected in onStartCommand, and each emission rebuilds
     * the mic and camera buttons of the ongoing notification.
     */
    @Inject
    lateinit var currentUserSettingsUserCase: CurrentUserSettingsUseCase

    /**
     * Turns each NotificationCommand into the PendingIntent behind a notification action button.
     */
    @Inject
    lateinit var backgroundCommands: CommandBroadcaster

    @Inject
    lateinit var videoSinkRepository: VideoSinkRepository

    /**
     * Its isForeground flow feeds both combines; while it is true the overlay prompt is left alone
     * and the floating window is dismissed.
     */
    @Inject
    lateinit var foregroundRepository: ForegroundRepository

    /**
     * Its flow fills the permission field of both OverlayPermissionState and ParticipantsState.
     */
    @Inject
    lateinit var drawOverPermissionsUseCase: DrawOverPermissionsUseCase

    /**
     * Supplies the session name used as the title of the ongoing notification.
     */
    @Inject
    lateinit var currentMeetingRepository: CurrentMeetingRepository

    /**
     * Its flow fills ParticipantsState.users, whose participants and placeholders the floating
     * window shows.
     */
    @Inject
    lateinit var talviZaUseCase: BackgroundParticipantsUseCase

    /**
     * Its flow fills ParticipantsState.muted, which is passed on to the floating window's update.
     */
    @Inject
    lateinit var platformClassMutedUseCase: PlatformClassMutedUseCase

    @Inject
    lateinit var eglContextFactory: EglContextFactory

    /**
     * Both scopes live as long as the service, and onDestroy cancels them; a cancelled scope
     * cannot launch again, so the collectors started in onStartCommand stop there.
     */
    val mainScope = CoroutineScope(Dispatchers.Main)
    val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Lazy, so the FloatingWindow is built on first access through controller.value; the theme
     * wrapper gives its views the app theme instead of the service's bare context.
     */
    val controller =
        lazy {
            FloatingWindow(
                ContextThemeWrapper(this, R.style.Theme_Student_App),
                videoSinkRepository,
                eglContextFactory,
                BackgroundWindowStarter(this)
            )
        }

    /**
     * Builds the ongoing meeting notification, whose tap opens MainActivity; it carries at most
     * one mic button, at most one camera button and always a leave button. For example, mic ON and
     * not blocked with the camera blocked gives the mic_on and leave buttons.
     */
    fun buildNotification(
        mic: MicState?,
        cam: CameraState?
    ): Notification {
        val pendingIntent: PendingIntent =
            Intent(this, MainActivity::class.java).let { notificationIntent ->
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
            }
        val contentTitle = currentMeetingRepository.getSessionName()
        // The channel ID must match the channel created in onStartCommand; ongoing keeps the
        // notification from being swiped away, and only-alert-once stops repeated rebuilds under
        // the same ID from alerting again.
        return NotificationCompat.Builder(this, "clz")
            .setContentTitle(contentTitle)
            .setContentText(getText(R.string.notification_message))
            .setSmallIcon(2131231090)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
            .setStyle(NotificationCompat.BigTextStyle())
            .apply {
                setContentIntent(pendingIntent)

                // A null mic passes this check, but the when below then takes the empty else
                // branch, so no mic button appears.
                if (mic?.blocked != true) {
                    // The button mirrors the current state and sends the matching command: MicOn
                    // for ON, MicOff for OFF.
                    when (mic?.state) {
                        DeviceState.ON -> {
                            addAction(
                                NotificationCompat.Action.Builder(
                                    R.drawable.ic_microphone_on,
                                    getString(R.string.mic_on),
                                    backgroundCommands.pendingIntent(NotificationCommand.MicOn)
                                ).setAllowGeneratedReplies(false).build()
                            )
                        }
                        DeviceState.OFF -> {
                            addAction(
                                NotificationCompat.Action.Builder(
                                    R.drawable.ic_mic_off,
                                    getString(R.string.mic_off),
                                    backgroundCommands.pendingIntent(NotificationCommand.MicOff)
                                ).setAllowGeneratedReplies(false).build()
                            )
                        }
                        else -> {
                        }
                    }
                }

                // Same rule as for the mic: a blocked camera, a null one, or any state other than
                // ON or OFF adds no camera button.
                if (cam?.blocked != true) {
                    when (cam?.state) {
                        DeviceState.ON -> {
                            addAction(
                                NotificationCompat.Action.Builder(
                                    R.drawable.ic_cam_on,
                                    getString(R.string.cam_on),
                                    backgroundCommands.pendingIntent(NotificationCommand.CamOn)
                                ).setAllowGeneratedReplies(false).build()
                            )
                        }
                        DeviceState.OFF -> {
                            addAction(
                                NotificationCompat.Action.Builder(
                                    R.drawable.ic_cam_off,
                                    getString(R.string.cam_off),
                                    backgroundCommands.pendingIntent(NotificationCommand.CamOff)
                                ).setAllowGeneratedReplies(false).build()
                            )
                        }
                        else -> {
                        }
                    }
                }

                // Added unconditionally, so even a notification built from null settings lets the
                // user leave the class.
                addAction(
                    NotificationCompat.Action.Builder(
                        R.drawable.ic_exit,
                        getString(R.string.leave_class),
                        backgroundCommands.pendingIntent(NotificationCommand.Leave)
                    ).setAllowGeneratedReplies(false).build()
                )
            }
            .build()
    }

    /**
     * Shows the notification as the service's foreground notification, through NotificationHelper
     * from API 29 and through startForeground with NOTIFICATION_ID below that. runCatching catches
     * any exception and its result is dropped, so a failed start does not stop onStartCommand or
     * the collectors.
     */
    fun startForegroundNotification(settings: CurrentUserSettings?) {
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NotificationHelper.startForegroundService(
                    this,
                    buildNotification(settings?.micState, settings?.cameraState)
                )
            } else {
                startForeground(
                    NOTIFICATION_ID,
                    buildNotification(settings?.micState, settings?.cameraState)
                )
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Dismisses the window first, then cancels both scopes so no collector can update the window
     * or post again, then removes the ongoing notification. controller.value builds the window
     * here if it was never used.
     */
    override fun onDestroy() {
        controller.value.dismiss()
        mainScope.cancel()
        ioScope.cancel()
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID)
        super.onDestroy()
    }

    /**
     * Runs on every start request; creating a channel whose ID already exists only updates its
     * name and description.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            NotificationChannel(
                "clz",
                getString(R.string.channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = getString(R.string.channel_description)
            }
        )

        // Starts foreground at once with null settings, so only the leave button shows until the
        // first settings arrive; this call does not wait for the POST_NOTIFICATIONS check below.
        startForegroundNotification(null)

        // Refresh the foreground notification when the mic or camera state changes
        mainScope.launch {
            // collectLatest cancels a rebuild still running when new settings arrive, so the
            // notification ends on the newest mic and camera state.
            currentUserSettingsUserCase.invoke()
                .collectLatest { settings ->
                    // POST_NOTIFICATIONS exists from API 33; below it notifications need no grant.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                        ContextCompat.checkSelfPermission(
                            this@BackgroundService,
                            permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        startForegroundNotification(settings)
                    }
                }
        }

        // Notification asking for overlay permission
        ioScope.launch {
            // Pairs overlay permission with foreground status, and a new value from either flow
            // re-runs the when below.
            combine(
                drawOverPermissionsUseCase.invoke(),
                foregroundRepository.isForeground,
                ::OverlayPermissionState
            )
                .collectLatest { state ->
                    val notificationManager = NotificationManagerCompat.from(this@BackgroundService)
                    when {
                        // Checked first, so while the app is in the foreground nothing is posted
                        // or cancelled, even when the permission is missing.
                        state.foreground -> {
                            // nothing to show while in the foreground
                        }
                        // Permission granted while in the background removes any prompt posted
                        // earlier.
                        state.permission -> {
                            notificationManager.cancel(NOTIFICATION_ID_2)
                        }
                        else -> {
                            // Permission missing while in the background: post an auto-cancelling
                            // prompt whose tap opens the system overlay-permission settings.
                            val notification =
                                NotificationCompat.Builder(this@BackgroundService, "clz")
                                    .setContentTitle(getString(R.string.missing_permission))
                                    .setContentText(getText(R.string.missing_permission_text))
                                    .setSmallIcon(2131231090)
                                    .setOnlyAlertOnce(true)
                                    .setAutoCancel(true)
                                    .setShowWhen(false)
                                    .setContentIntent(
                                        PendingIntent.getActivity(
                                            this@BackgroundService,
                                            0,
                                            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION),
                                            PendingIntent.FLAG_IMMUTABLE
                                        )
                                    )
                                    .build()
                            // NOTIFICATION_ID_2 keeps the prompt apart from the ongoing
                            // notification, and posting it again replaces the earlier prompt.
                            notificationManager.notify(
                                NOTIFICATION_ID_2,
                                notification
                            )
                        }
                    }
                }
        }

        // Floating window

        mainScope.launch {
            // Argument order maps onto ParticipantsState as permission, users, foreground, muted.
            combine(
                drawOverPermissionsUseCase.invoke(),
                talviZaUseCase.invoke(),
                foregroundRepository.isForeground,
                platformClassMutedUseCase.invoke(),
                ::ParticipantsState
            ).collectLatest { state ->
                when {
                    // The overlay right is read from Settings here, not from state.permission. For
                    // example, with the app in the background, the right granted, two participants
                    // and no placeholders, the else branch updates the window.
                    !Settings.canDrawOverlays(this@BackgroundService) || state.foreground -> controller.value.dismiss()
                    // With both lists empty the window keeps whatever it last showed.
                    state.users.participants.isEmpty() && state.users.placeholders.isEmpty() -> {
                        // keep the window as it is when there is nobody to show
                    }
                    else -> controller.value.update(
                        state.users.participants,
                        state.users.placeholders,
                        state.muted
                    )
                }
            }
        }

        // The system will not recreate this service on its own after killing it.
        return START_NOT_STICKY
    }

    companion object {
        /**
         * Distinct IDs let the ongoing notification and the permission prompt be shown and
         * cancelled separately.
         */
        const val NOTIFICATION_ID = 0x100
        const val NOTIFICATION_ID_2 = 0x200
    }
}
