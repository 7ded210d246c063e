/*
 * Function reference that forwards a Boolean to its ConferenceFragment receiver. Each call wraps
 * the value in a ConferenceBooleanUpdate and passes it to the fragment's runOnView; any other
 * receiver makes the cast throw.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.ConferenceFragment
import app.ui.util.runOnView
import kotlin.jvm.internal.FunctionReferenceImpl

class ConferenceBooleanHandler(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val receiver = this.receiver as ConferenceFragment
        receiver.runOnView(ConferenceBooleanUpdate(receiver, it))
    }
}
