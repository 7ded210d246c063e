/*
 * Maps each poll operation to its wire name and back.
 */
package app.poll2

/**
 * A poll's operation, sent as pollOperation: one button, several buttons, or free text.
 * [a] (also [value]) is its wire name.
 */
enum class PollType(val a: String) {
    SingleButton("SINGLE"),
    MultipleButtons("MULTIPLE"),
    Text("TEXT");

    val value: String get() = a

    /**
     * from compares wire names ignoring case, so "multiple" gives MultipleButtons; an unknown name
     * gives null.
     */
    companion object {
        /** PollView's names: one-button polls show oval options, several-button polls square ones. */
        @JvmField val OVAL = SingleButton
        /**
         * These are the existing constants, not new values, so equality treats SQUARE as
         * MultipleButtons.
         */
        @JvmField val SQUARE = MultipleButtons
        @JvmField val TEXT_FIELD = Text

        /** The operation for a wire name; null for one this app does not know. */
        @JvmStatic
        fun from(value: String): PollType? = values().firstOrNull { it.a.equals(value, ignoreCase = true) }
    }
}
