/*
 * Exposes the RoomState constructor as a reusable function value.
 */
package app.members.participants

internal val SettingsPairConstructorRef = ::RoomState
