package app.user

/** The lobby's name for the user's shown name and avatar: the same value as [profile.UserState]. */
typealias UserUpdate = profile.UserState
