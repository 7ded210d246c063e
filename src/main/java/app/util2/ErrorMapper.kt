/*
 * Picks the dialog title and message for an error by testing its runtime type in a single when
 * expression. Branches are checked top to bottom and the first match wins, so a subclass listed
 * below its parent would never be reached. Some branches resolve strings at once into
 * TextMenuItem, while others pass resource ids and the context to ResourceMenuItem. ApiException
 * reads its own message, and any unmatched type falls through to a generic message. ErrorMapper
 * exposes the same mapping as static functions that delegate to the extension.
 */
package app.util2

import android.content.Context
import app.debugui.ResourceMenuItem
import app.debugui.TextMenuItem
import app.debugui.TitledContent
import app.lobby.LobbyError
import app.network.ConnectionException
import app.network.InstructorRoleException
import app.network.InvalidEnvironmentException
import app.network.PlaybackInactivityException
import app.network.RoomLockedException
import app.network.TaRoleException
import app.network.UserBlockedException
import com.brilaro.students.R
import com.brilaro.utils.exceptions.ApiException
import com.brilaro.utils.exceptions.ConnectionTimeoutException
import com.brilaro.utils.exceptions.DifferentUrlSettingsException
import com.brilaro.utils.exceptions.InvalidNameException
import com.brilaro.utils.exceptions.InvalidRoomNameException
import com.brilaro.utils.exceptions.MobileIsNotAllowedException
import com.brilaro.utils.exceptions.ServerVersionMismatchException
import com.brilaro.utils.exceptions.ToxicChatMessageException
import com.brilaro.utils.exceptions.WrongUrlSettingsException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.zendanex.droid.ZendanexException
import java.io.FileNotFoundException

/**
 * Maps an error to the title and message shown to the user; unknown errors are
 * reported to Crashlytics.
 */
@Suppress("ComplexMethod")
fun Throwable.toErrorDialog(context: Context): TitledContent = when (this) {
    is PlaybackInactivityException -> TextMenuItem(
        context.getString(R.string.sorry),
        context.getString(R.string.playback_inactivity_exception)
    )
    is UserBlockedException -> TextMenuItem(
        context.getString(R.string.cant_join_room),
        context.getString(R.string.user_blocked_message)
    )
    is ToxicChatMessageException -> TextMenuItem(
        context.getString(R.string.sorry),
        context.getString(R.string.toxic_message_error)
    )

    is ZendanexException -> TextMenuItem(
        context.getString(R.string.sorry),
        context.getString(R.string.wrong_app_load)
    )
    is LobbyError ->
        TextMenuItem(
            context.getString(R.string.camera_error),
            context.getString(R.string.camera_error_text)
        )
    is DifferentUrlSettingsException -> ResourceMenuItem(
        R.string.please_pay_attention,
        R.string.different_environment_url,
        context
    )
    is MobileIsNotAllowedException -> ResourceMenuItem(R.string.sorry, R.string.mobile_is_not_allowed_message, context)
    is ConnectionException -> ResourceMenuItem(R.string.network_error, R.string.cannot_connect_error, context)
    is ServerVersionMismatchException -> TextMenuItem(
        context.getString(R.string.network_error),
        context.getString(R.string.server_version_mismatch_message, null)
    )
    is FileNotFoundException -> ResourceMenuItem(null, R.string.pdf_load_error_message, context)
    is InstructorRoleException -> ResourceMenuItem(R.string.cant_join_room, R.string.instructor_role, context)
    is TaRoleException -> ResourceMenuItem(R.string.cant_join_room, R.string.ta_role, context)
    is RoomLockedException -> ResourceMenuItem(R.string.cant_join_room, R.string.room_is_locked, context)
    is ConnectionTimeoutException -> ResourceMenuItem(R.string.cant_join_room, R.string.room_is_not_open_message, context)
    is InvalidEnvironmentException -> ResourceMenuItem(null, R.string.invalid_environment, context)
    is InvalidNameException -> ResourceMenuItem(null, R.string.invalid_username, context)
    is InvalidRoomNameException -> TextMenuItem(
        context.getString(R.string.cant_join_room),
        context.getString(R.string.invalid_room_name)
    )
    is WrongUrlSettingsException -> ResourceMenuItem(null, R.string.invalid_environment, context)
    is ApiException -> {
        // This is an exact, case-sensitive string match. Only a message of precisely "invalid
        // token" gets the localized join-token text; any other wording, such as "Invalid token",
        // goes to the else branch.
        if (this.message == "invalid token") {
            // The title is resolved here; the message is the fixed localized text rather than the
            // server's wording.
            TextMenuItem(
                context.getString(R.string.cant_join_room),
                context.getString(R.string.invalid_join_token_error)
            )
        } else {
            // The server's own message is shown to the user as is when it is non-null. A null
            // message falls back to the unexpected_error string.
            TextMenuItem(
                context.getString(R.string.cant_join_room),
                this.message ?: context.getString(R.string.unexpected_error)
            )
        }
    }
    else -> {
        // This recording is a side effect of every call that reaches this branch. If the same
        // unmatched error is mapped twice, for example through both ErrorMapper functions, it is
        // recorded twice.
        FirebaseCrashlytics.getInstance().recordException(this)
        // The fallback always uses the cant_join_room title, whatever operation raised the error.
        TextMenuItem(
            context.getString(R.string.cant_join_room),
            context.getString(R.string.unexpected_error)
        )
    }
}

/**
 * [toErrorDialog] under the names the error observers call it by: the title and message shown to
 * the user for an error.
 */
object ErrorMapper {
    @JvmStatic
    fun toErrorDialog(context: Context, error: Throwable): TitledContent = error.toErrorDialog(context)

    /**
     * This returns exactly the same result as toErrorDialog. Any change to the mapping belongs in
     * the extension function, so both entry points stay in step.
     */
    @JvmStatic
    fun messageFor(context: Context, error: Throwable): TitledContent = error.toErrorDialog(context)
}
