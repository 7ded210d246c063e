/*
 * Function reference whose receiver must be a ConferenceFragment. Every Boolean it gets is wrapped
 * in a ConferenceFlagUpdate and handed to that fragment's runOnView.
 */
package app.conference.ui

import com.brilaro.student.screens.conference.ConferenceFragment
import app.ui.util.runOnView
import kotlin.jvm.internal.FunctionReferenceImpl

class ConferenceFlagHandler(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val receiver = this.receiver as ConferenceFragment
        receiver.runOnView(ConferenceFlagUpdate(receiver, it))
    }
}
