/*
 * Function reference that pushes each CameraState it gets to the avatar in its CurrentUserView
 * receiver's binding; any other receiver makes the cast throw.
 */
package app.conference.ui

import com.brilaro.student.views.CurrentUserView
import avatar.CameraState
import kotlin.jvm.internal.FunctionReferenceImpl

class CurrentUserUpdater(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (CameraState) -> Unit {
    override fun invoke(it: CameraState) {
        (this.receiver as CurrentUserView).binding.avatar.setCameraState(it)
    }
}
