package app.auth

/** The saved school (sandbox) configuration, read by the debug menu for its title. */
typealias GuestInfoUseCase = SandboxConfigUseCase
