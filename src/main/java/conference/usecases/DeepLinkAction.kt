/*
 * Represents each result of handling a deep link as a sealed hierarchy. Some variants carry
 * suspend callbacks that the UI resumes through proceed or proceedWithBundle. Each call returns
 * the next DeepLinkAction, so steps can chain. Any variant that does not override a method falls
 * back to Ignored.
 */
package conference.usecases

import android.os.Bundle
import app.playback2.UrlSettings

sealed class DeepLinkAction {
    object Ignored : DeepLinkAction()
    object Dismissed : DeepLinkAction()
    object None: DeepLinkAction()
    data class JoinRoom(val urlSettings: UrlSettings, val roomName: String) : DeepLinkAction()
    /**
     * proceedWithBundle runs proceedAction and does not read the bundle's contents.
     */
    data class ChangeUser(val proceedAction: suspend () -> DeepLinkAction, val cancelAction: suspend () -> DeepLinkAction) : DeepLinkAction() {
        // Proceeding without a bundle declines the user change
        override suspend fun proceed(): DeepLinkAction {
            return cancelAction()
        }

        override suspend fun proceedWithBundle(bundle: Bundle): DeepLinkAction {
            return proceedAction()
        }
    }
    data class Error(val ex: Throwable) : DeepLinkAction()
    data class EnterGuestName(val proceedAction: suspend (String) -> DeepLinkAction) : DeepLinkAction() {
        override suspend fun proceedWithBundle(bundle: Bundle): DeepLinkAction {
            // The bundle must hold a "name" string; if it is missing, the !! throws
            // NullPointerException instead of returning an action.
            return proceedAction(bundle.getString("name")!!)
        }
    }
    data class ChangeSandbox(val proceedAction: suspend () -> DeepLinkAction) : DeepLinkAction() {
        override suspend fun proceedWithBundle(bundle: Bundle): DeepLinkAction {
            return proceedAction()
        }
    }
    data class LeaveClass(val proceedAction: suspend () -> DeepLinkAction) : DeepLinkAction() {
        override suspend fun proceedWithBundle(bundle: Bundle): DeepLinkAction {
            return proceedAction()
        }
    }
    /**
     * Default for variants without a confirmation step, such as JoinRoom or Error: nothing further
     * happens.
     */
    open suspend fun proceed(): DeepLinkAction {
        return Ignored
    }

    open suspend fun proceedWithBundle(bundle: Bundle): DeepLinkAction {
        return Ignored
    }
}
