/*
 * Exposes the ParticipantSettings2 constructor as a reusable function value.
 */
package app.members.participants

internal val SettingsConstructorRef = ::ParticipantSettings2
