/*
 * Builds one CombinedSessionDataEvent by handing the same SocketEventData to each of nineteen
 * injected parsers in turn and collecting their results. The parsers share no state beyond data;
 * those shown here return null for a part that is absent, so fields of the combined event may be
 * null while the event itself is still returned. Constructor parameter names do not always match
 * what a loader parses, so follow the types, not the names.
 */
package app.settings

import app.meeting.event.CombinedSessionDataEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser

class SettingsLoader(
	private val maxStudentsPerTableLoader: MaxStudentsPerTableDeserializer,
	private val sectionLoader: AnonymousReactionsConverter,
	private val mediaSettingsLoader: MediaSettingsDeserializer,
	private val clickableLinksLoader: ClickableLinksDeserializer,
	private val micLoader: AnonymousChatConverter,
	private val deviceLoader: AnonymousQAConverter,
	private val k12RestrictionsLoader: K12RestrictionsDeserializer,
	private val chatLoader: StaffOnlyRestrictionsConverter,
	private val raiseHandsLoader: DisabledRaiseHandsDeserializer,
	private val superTaLoader: SuperTaDeserializer,
	private val reactionsLoader: ToggleSettingThreeConverter,
	private val emojiLoader: AutoUnMuteRaisedConverter,
	private val linksLoader: MicBlockedParticipantsConverter,
	private val discussionModeLoader: DiscussionModeDeserializer,
	private val emojiReactionsLoader: PanelListConverter,
	private val notesLoader: ToggleSettingTwoConverter,
	private val enabledFlagLoader: EnabledFlagDeserializer,
	private val waitingRoomLoader: WaitingRoomDeserializer,
	private val rosterLoader: ToggleSettingConverter
) : SocketEventParser<CombinedSessionDataEvent> {
	/**
	 * The shown deserializers each call data.contentReader(), so it must yield the full content on
	 * every call; nothing here catches an exception, so one failing parser aborts the whole
	 * result.
	 */
	override fun parse(data: SocketEventData): CombinedSessionDataEvent {
		val maxStudentsPerTableEvent = maxStudentsPerTableLoader.parse(data)
		val chatSettingsEvent = clickableLinksLoader.parse(data)
		val mediaSettingsEvent = mediaSettingsLoader.parse(data)

		val anonymousReactionsEvent = sectionLoader.parse(data)
		val anonymousChatEvent = micLoader.parse(data)
		val anonymousQaEvent = deviceLoader.parse(data)

		val k12RestrictionsEvent = k12RestrictionsLoader.parse(data)
		val chatOnlyToStaffsEvent = chatLoader.parse(data)
		val disabledDalbeToEvent = raiseHandsLoader.parse(data)
		val superTaUserEvent = superTaLoader.parse(data)
		val reactionSoundsEvent = reactionsLoader.parse(data)
		val reactionEmojisEvent = notesLoader.parse(data)
		val autoUnMuteDalbeToEvent = emojiLoader.parse(data)
		val micBlockedByStaffEvent = linksLoader.parse(data)
		val discussionModeEvent = discussionModeLoader.parse(data)
		val panelListDataEvent = emojiReactionsLoader.parse(data)
		val chatOnlyToStaffEvent = enabledFlagLoader.parse(data)
		val waitingRoomEvent = waitingRoomLoader.parse(data)
		val qaDisabledEvent = rosterLoader.parse(data)

		// Arguments are positional and must follow CombinedSessionDataEvent's parameter order,
		// which differs from the order the parsers run: waitingRoomEvent comes before
		// chatOnlyToStaffEvent here.
		return CombinedSessionDataEvent(
			maxStudentsPerTableEvent,
			chatSettingsEvent,
			mediaSettingsEvent,
			anonymousReactionsEvent,
			anonymousChatEvent,
			anonymousQaEvent,
			k12RestrictionsEvent,
			chatOnlyToStaffsEvent,
			disabledDalbeToEvent,
			superTaUserEvent,
			reactionSoundsEvent,
			reactionEmojisEvent,
			autoUnMuteDalbeToEvent,
			micBlockedByStaffEvent,
			discussionModeEvent,
			panelListDataEvent,
			waitingRoomEvent,
			chatOnlyToStaffEvent,
			qaDisabledEvent,
		)
	}
}
