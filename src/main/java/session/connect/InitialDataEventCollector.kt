/*
 * Turns the first combined session data event into a single config object and resumes a waiting
 * coroutine with it. Each setting is read through a null-safe chain, so a missing part of the
 * event leaves that field null instead of failing.
 */
package session.connect

import app.meeting.event.CombinedSessionConfigData
import app.meeting.event.CombinedSessionDataEvent
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class InitialDataEventCollector(
    private val continuation: CancellableContinuation<CombinedSessionConfigData>,
) {

    fun collect(data: CombinedSessionDataEvent) {
        // A continuation may be resumed only once, and it is no longer active after cancellation,
        // so later events are ignored and cannot cause a second-resume error.
        if (continuation.isActive) {
            continuation.resume(
                CombinedSessionConfigData(
                    maxStudents = data.maxStudents?.maxStudentsPerTable,
                    chatLinksClickable = data.chatSettings?.chatLinksClickable,
                    mediaSettings = data.mediaSettings?.mediaSettings,
                    anonymousReactions = data.anonymousReactions?.anonymousReactions,
                    disabledRaiseHands = data.disabledDalbeTo?.disabled,
                    autoUnMuteDalbeTo = data.autoUnmuteDalbeTo?.enabled,
                    discussionMode = data.discussionModeEvent?.active,
                    chatOnlyStaff = data.chatOnlyToStaffEvent?.enabled,
                    qaDisabled = data.qaDisabledEvent?.disabled,
                )
            )
        }
    }

}
