/*
 * Exposes the AudioSettings constructor as a reusable function value.
 */
package app.members.participants

internal val TwoListsConstructorRef = ::AudioSettings
