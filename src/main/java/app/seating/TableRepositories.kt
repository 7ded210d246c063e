package app.seating

/** The instructor and the table lookups, under the name the participant use cases hold them by. */
typealias TableRepositories = InstructorAtTableUseCase
