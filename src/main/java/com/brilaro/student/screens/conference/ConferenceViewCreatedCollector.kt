/*
 * Suspends until the fragment's view lifecycle is at least started, then resets mediatorTab2 once.
 */
package com.brilaro.student.screens.conference

import androidx.lifecycle.whenStarted

class ConferenceViewCreatedCollector(
    private val fragment: ConferenceFragment
) {
    suspend fun collect() {
        with (fragment) {
            viewLifecycleOwner.whenStarted {
                mediatorTab2.reset()
            }
        }
    }
}
