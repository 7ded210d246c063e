/*
 * Takes a parsed class link and returns one DeepLinkAction for the UI. Actions that need the
 * user's answer carry suspend callbacks, which continue the decision once the user answers.
 * proceed checks the link's validity, any active meeting and the saved school in that order.
 * proceedOnSandbox then decides by who is signed in.
 */
package conference.usecases

import app.errors.ClassUrlParseException
import app.playback2.UrlSettings
import auth.UserDataRepository
import session.connect.CurrentMeetingRepository
import session.connect.UserSettingsUrlUseCase

/**
 * Decides what a class link opened from outside the app leads to: leaving the current class
 * first, switching to the link's school, changing the signed-in user, asking a guest for a name,
 * or joining the room the link names (R query) on the saved school.
 */
class JoinDeepLinkParserUseCase(
    private val urlSettingsUseCase: UserSettingsUrlUseCase,
    private val userDataRepository: UserDataRepository,
    private val currentMeetingRepository: CurrentMeetingRepository,
    private val logoutUseCase: LogoutUseCase,
    private val guestLoginUseCase: GuestLoginUseCase,
) {
    /**
     * [https] is true for links that come from outside the app (https links, install referrer,
     * join callbacks): a link for another school then asks first; otherwise the school is switched
     * at once.
     */
    suspend fun proceed(url: UrlSettings?, https: Boolean): DeepLinkAction {
        // A null or invalid link ends at an Error action before any state is touched.
        if (url == null || !url.isValid) return DeepLinkAction.Error(ClassUrlParseException())
        if (currentMeetingRepository.isMeetingActive()) {
            // The callback runs the whole decision again after the class is left, so this check
            // passes on the second run.
            return DeepLinkAction.LeaveClass { proceed(url, https) }
        }
        val saved = urlSettingsUseCase.getSavedUrl()
        // When the saved school differs, the user is logged out and the link's URL is saved. The
        // flow then continues with the same-sandbox check action instead of the plain one.
        if (saved != null && !isSameSandbox(saved, url)) {
            val change: suspend () -> DeepLinkAction = {
                logoutUseCase.logout(false)
                urlSettingsUseCase.saveUrl(url)
                proceedOnSandbox(url) { ProceedWithSameSandBoxCheckAction(url, url.queryValueR)() }
            }
            // A non-https link runs the change at once, without asking the user.
            return if (https) DeepLinkAction.ChangeSandbox(change) else change()
        }
        // With no saved school yet, the link's school becomes the saved one.
        if (saved == null) urlSettingsUseCase.saveUrl(url)
        return proceedOnSandbox(url) { ProceedWithSameSandBoxAction(url, url.queryValueR)() }
    }

    /**
     * On the link's school: nobody signed in → a guest name first (or sign-in when the link
     * names no room); a signed-in user and an invitation link (j query) → ask whether to change
     * the user; else join.
     */
    private suspend fun proceedOnSandbox(url: UrlSettings, join: suspend () -> DeepLinkAction): DeepLinkAction {
        val roomName = url.queryValueR
        // The name signs the guest in with the link, as the setup's Guest button does.
        val guestName: suspend (String) -> DeepLinkAction = { name ->
            guestLoginUseCase.login(url, name, null, false)
            ProceedWithTokenVerifyAction(url, roomName)()
        }
        // An empty email means nobody is signed in. With no room name there is nothing to join, so
        // the result is Dismissed.
        if (userDataRepository.email.get().isEmpty()) {
            return if (roomName.isNullOrEmpty()) DeepLinkAction.Dismissed else DeepLinkAction.EnterGuestName(guestName)
        }
        // Only a signed-in non-guest user with a j query gets the change-user choice. Cancelling
        // joins as the current user.
        if (!url.queryValueJ.isNullOrEmpty() && !userDataRepository.isGuest.get()) {
            return DeepLinkAction.ChangeUser(
                proceedAction = {
                    logoutUseCase.logout(false)
                    DeepLinkAction.EnterGuestName(guestName)
                },
                cancelAction = join,
            )
        }
        return join()
    }

    /**
     * The host is compared ignoring case and the first path segment exactly: hosts "Abc" and "abc"
     * match, but segments "a" and "A" do not.
     */
    private fun isSameSandbox(saved: UrlSettings, url: UrlSettings) =
        saved.host.equals(url.host, ignoreCase = true) && saved.firstPathSegment == url.firstPathSegment
}
