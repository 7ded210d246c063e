/*
 * Names the two kinds of quiz; CLOUD is an alias of WORD_CLOUD, not a third kind.
 */
package app.poll2

/**
 * The kind of quiz: choice (options to pick) or word cloud (free text answers shown as a cloud).
 * The server sends "choice" and "word-cloud".
 */
enum class VeldaTroType {
    CHOICE,
    WORD_CLOUD;

    companion object {
        /** The word cloud under the short name the quiz daemon uses. */
        val CLOUD = WORD_CLOUD
    }
}
