/*
 * Suspends for the view's lifetime and reattaches the tab mediator each time the view reaches
 * STARTED, so the tabs are rebuilt from current data.
 */
package com.brilaro.student.screens.playback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator

suspend fun PlaybackFragment.refreshTabsOnStart() {

    suspend fun TabLayoutMediator.refreshTabs() {
        // Attaching a mediator that is already attached throws, so it is detached first.
        if (isAttached) {
            detach()
        }
        attach()

    }
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        tabLayoutMediator.tabMediator.refreshTabs()
    }
}
