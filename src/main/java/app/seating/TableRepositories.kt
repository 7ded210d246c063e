package app.seating

/** The instructor and the table lookups, under the name the participant use cases hold them by. */
typealias TableRepositories = InstructorAtTableUseCase

/** The users at the current user's table, under the name the participant use cases hold it by. */
typealias CurrentTableUsersUseCase = CurrentUserTableUsersUseCase

/** The ids of the students seated at the current user's table. */
fun CurrentUserTableUsersUseCase.listTableMemberNames() = list()
