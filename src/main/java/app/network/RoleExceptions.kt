package app.network

/** The server's room locked answer (see AndroidApiClassUseCase). */
typealias RoomLockedException = exceptions.RoomLockedException

/** A teaching assistant cannot join as a student (see AndroidApiClassUseCase). */
typealias TaRoleException = exceptions.TaRoleException
