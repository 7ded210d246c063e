package conference.usecases

import app.repository.UserPreferences

/**
 * Gives the install-referrer flow the preferences where it records the first launch that came
 * with a class link.
 */
class TriggerRegistrationCallback(
    val owner: UserPreferences,
)
