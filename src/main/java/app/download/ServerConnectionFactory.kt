/*
 * Creates a ServerConnectionRepository for a given name; implementations choose how it is built.
 */
package app.download

interface ServerConnectionFactory {
    fun create(name: String): ServerConnectionRepository
}
