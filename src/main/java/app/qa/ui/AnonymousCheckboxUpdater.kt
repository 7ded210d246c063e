/*
 * Applies an anonymous-mode value to the QA screen by setting the anonymous checkbox and then
 * passing the mode to AnonymousModeView for the anonymousOn view.
 */
package app.qa.ui

import androidx.lifecycle.lifecycleScope
import com.brilaro.student.screens.qa.QAFragment
import app.debugui.AnonymousModeView
import kotlin.jvm.internal.Ref

class AnonymousCheckboxUpdater(
    private val updating: Ref.BooleanRef,
    private val fragment: QAFragment
) : (Boolean) -> Unit {
    override fun invoke(anonymous: Boolean) {
        // The shared flag is false only while isChecked is written, so other code holding the same
        // Ref can detect that write.
        updating.element = false
        fragment.binding.anonymous.isChecked = anonymous
        updating.element = true
        AnonymousModeView.applyAnonymousMode(
            anonymous,
            fragment.lifecycleScope,
            fragment.binding.anonymousOn
        )
    }
}
