package app.participants2

/** [CurrentUserSettingsUserCase] under the name its users inject it by. */
typealias CurrentUserSettingsUseCase = CurrentUserSettingsUserCase
