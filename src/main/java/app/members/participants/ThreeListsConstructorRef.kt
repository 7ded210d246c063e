/*
 * Exposes the VideoSettings constructor as a reusable function value.
 */
package app.members.participants

internal val ThreeListsConstructorRef = ::VideoSettings
