package com.brilaro.student.screens.playback

import com.brilaro.student.databinding.FragmentPlaybackBinding

// Detaches the adapters and clears the overlay listener of the released binding.
class BindingReleaser : (FragmentPlaybackBinding) -> Unit {
    override fun invoke(binding: FragmentPlaybackBinding) {
        // Any exception from tearing down the binding is swallowed so that releasing the binding
        // never throws.
        runCatching {
            binding.screensViewPager.adapter = null
            binding.instructorRequestsList.adapter = null
            binding.controlsOverlay.listener.clear()
        }
    }

}
