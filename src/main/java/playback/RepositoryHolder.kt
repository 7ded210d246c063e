/*
 * Generic holder for one non-null value that must be set before any read, or the read throws.
 */
package playback

/**
 * Holds the repository a view model is handed by the injection code (the playback modules
 * repository for the modules list, the Q&A repository for the Q&A screen); the field is set
 * right after construction.
 */
class RepositoryHolder<T : Any> {
    lateinit var repository: T
}
