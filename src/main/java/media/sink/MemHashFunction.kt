/*
 * Returns a listener's memHash so it can be passed as a function reference.
 */
package media.sink

import util.memHash

fun memHashFunction(listener: ParticipantSinkListener): String {
    return listener.memHash
}
