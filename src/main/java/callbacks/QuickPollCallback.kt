/*
 * One callback method, taking the poll id and the chosen answer text.
 */
package callbacks

/** A quick poll's answer: [text] chosen for the poll [id]. */
interface QuickPollCallback {
    fun onAnswer(id: String, text: String)
}
