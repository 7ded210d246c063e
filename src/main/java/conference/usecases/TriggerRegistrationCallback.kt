/*
 * Wraps the firstLaunch preference: zero means no launch is recorded, and setFirstLaunch stores a
 * time in milliseconds.
 */
package conference.usecases

import app.repository.UserPreferences

/**
 * Gives the install-referrer flow the preferences where it records the first launch that came
 * with a class link.
 */
class TriggerRegistrationCallback(
    val owner: UserPreferences,
) {
    /** No launch has been recorded yet (neither by a referrer link nor by a finished tutorial). */
    fun isFirstLaunch(): Boolean = owner.firstLaunch.get() == 0L

    /**
     * Storing 0 would make isFirstLaunch true again.
     */
    fun setFirstLaunch(millis: Long) = owner.firstLaunch.set(millis)
}
