package app.auth

/**
 * The school's sandbox configuration as read by the class connection and the debug menu: the same
 * [SandboxConfigUseCase] under the name those callers use.
 */
typealias GuestInfoUseCase = SandboxConfigUseCase
