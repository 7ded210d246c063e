/*
 * Wraps a user preference store, exposing an install-referrer flag defaulting to false and a Long
 * first-launch value.
 */
package app.repository

import app.storage.FlowPrefStore
import app.storage.PrefValue

class UserPreferences(userDelegate: FlowPrefStore) {
    val preferences: FlowPrefStore = userDelegate

    val installReferrer: PrefValue<Boolean> = userDelegate.booleanPref("install_referrer", false)
    val firstLaunch: PrefValue<Long> = userDelegate.longPref("first_launch")
}
