/*
 * Declares one suspending source of a single Float level value.
 */
package app.media3

interface FloatProvider {
    suspend fun level(): Float
}
