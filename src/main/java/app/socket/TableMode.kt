/*
 * Records whether a class was joined at a table or without one.
 */
package app.socket

/**
 * How a class was joined: at a table of the seating, or in the room without one.
 */
enum class TableMode {
    WithTable,
    WithoutTable,
}
