/*
 * Bundles one optional wrapper object per session setting into a single value, from table size and
 * chat settings through reactions and the waiting room to qaDisabledEvent. All nineteen fields are
 * nullable, so any number of them, from none to all, can be null.
 */
package app.meeting.event

/**
 * Unlike CombinedSessionConfigData, which holds raw values, each field here is a wrapper object,
 * and copy() or equality act on each field separately.
 */
data class CombinedSessionDataEvent(
    val maxStudents: MaxStudentsPerTableEvent?,
    val chatSettings: ChatSettingsEvent?,
    val mediaSettings: MediaSettingsEvent?,
    val anonymousReactions: AnonymousReactionsEvent?,
    val anonymousChat: AnonymousChatEvent?,
    val anonymousQa: AnonymousQaEvent?,
    val k12Restrictions: K12RestrictionsEvent?,
    val staffOnlyEvent: StaffOnlyEvent?,
    val disabledDalbeTo: DisabledRaiseHandsEvent?,
    val superTa: SuperTaUserEvent?,
    val reactionSounds: ReactionSoundsEvent?,
    val reactionEmojis: ReactionEmojisEvent?,
    val autoUnmuteDalbeTo: AutoUnMuteDalbeTo?,
    val micBlockedByStaffEvent: MicBlockedByStaffEvent?,
    val discussionModeEvent: DiscussionModeEvent?,
    val panelListDataEvent: PanelListDataEvent?,
    val waitingRoomDataEvent: WaitingRoomDataEvent?,
    val chatOnlyToStaffEvent: ChatOnlyToStaffEvent?,
    val qaDisabledEvent: QaDisabledEvent?
)
