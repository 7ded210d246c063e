/*
 * Sets the fragment's anonymous switch to the given value, then applies anonymous mode to the
 * anonymousOn view in the fragment's lifecycle scope.
 */
package app.chat.ui

import app.debugui.AnonymousModeView
import com.brilaro.student.screens.chat.ChatFragment
import kotlin.jvm.internal.Ref
import androidx.lifecycle.lifecycleScope

class AnonymousToggleHandler(
    private val updatingFlag: Ref.BooleanRef,
    private val fragment: ChatFragment
) : (Boolean) -> Unit {
    override fun invoke(chatAnonymousEnabled: Boolean) {
        // The shared flag is false while isChecked changes and true afterwards, so code reading it
        // during that change sees false.
        updatingFlag.element = false
        fragment.binding.anonymous.isChecked = chatAnonymousEnabled
        updatingFlag.element = true
        AnonymousModeView.applyAnonymousMode(
            anonymousMode = chatAnonymousEnabled,
            scope = fragment.lifecycleScope,
            anonymousModeView = fragment.binding.anonymousOn
        )
    }
}
