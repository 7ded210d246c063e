/*
 * Shows a settings screen with an audio output device list and a tips section, backed by two view
 * models. Each start launches a refresh block for the audio view model on the IO dispatcher. Once
 * the view exists, it sets up insets, back navigation and observers tied to the view lifecycle.
 * These observers push device lists into the adapter and settings into the tips binder. A tapped
 * device is first marked selected in the list, and only then is a selection block launched.
 */
package com.brilaro.student.screens.settings

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.debugui.FragmentViewBindingDelegate
import com.brilaro.student.databinding.FragmentSettingsBinding
import com.brilaro.student.screens.conference.AudioSettingsViewModel
import com.brilaro.student.viewmodel.SettingsViewModel
import com.brilaro.students.R
import app.conference.ui.AudioSettingsRefreshCoroutine
import app.conference.ui.AudioSettingsSelectContinuation
import app.conference.ui.InsetsMarginApplier
import app.conference.ui.UiAudioDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings2.InjectableFragment
import app.settings2.SettingsAdapter
import app.settings2.SettingsBackCallback
import app.settings2.TipItemBinder
import app.ui.util.setThrottledClickListener

/**
 * Отображает окно "Settings".
 *
 */
class SettingsFragment : InjectableFragment(R.layout.fragment_settings) {
    val binding by FragmentViewBindingDelegate(FragmentSettingsBinding::class.java, this)
    private val audioSettingsViewModel by viewModels<AudioSettingsViewModel>()
    private val settingsViewModel by viewModels<SettingsViewModel>()
    /**
     * Built with the fragment, so it outlives each view; onViewCreated reattaches it to the new
     * recycler.
     */
    private val audioDeviceAdapter = SettingsAdapter(::onAudioOptionSelected)

    override fun onStart() {
        super.onStart()
        val viewModel = audioSettingsViewModel
        // The block runs in viewModelScope rather than the fragment's scope, so leaving the screen
        // does not cancel it.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = AudioSettingsRefreshCoroutine(viewModel, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setOnApplyWindowInsetsListener(
            InsetsMarginApplier(binding.startSafeGuideLine, binding.endSafeGuideLine)
        )
        binding.backButton.setThrottledClickListener {
            findNavController().navigateUp()
        }
        // With no host activity, no back callback is added; the callback is removed with the view
        // lifecycle.
        activity?.onBackPressedDispatcher?.also {
            val onBackPressedCallback = SettingsBackCallback(this)
            it.addCallback(viewLifecycleOwner, onBackPressed = onBackPressedCallback)
        }
        binding.soundSettingsRecycler.adapter = audioDeviceAdapter
        audioSettingsViewModel.devices.observe(viewLifecycleOwner, ::updateSoundSettings)
        val tipItemBinder = TipItemBinder(this)
        settingsViewModel.settings.observe(viewLifecycleOwner, tipItemBinder)
    }

    private fun onAudioOptionSelected(device: UiAudioDevice) {
        val viewModel = audioSettingsViewModel
        // Only the chosen device stays marked as selected
        viewModel.mutableDevices.value = viewModel.devices.value?.map {
            // With devices A, B and C and B tapped, only B gets true via ==; every row gets false
            // last.
            UiAudioDevice(it.name, it.description, it.domainDevice, it.icon, it == device, false)
        }
        // The list update comes first, so the rows redraw before the IO work finishes.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = AudioSettingsSelectContinuation(viewModel, device, null))
    }

    /** The settings view model, as the tips row reads it. */
    val viewModel: SettingsViewModel
        get() = settingsViewModel

    /** The audio output list's handler of a tapped row. */
    fun interface AudioOptionHandler {
        fun onSelected(device: UiAudioDevice)
    }

    private fun updateSoundSettings(devices: Collection<UiAudioDevice>) {
        // Copies the collection because submitList takes a List.
        audioDeviceAdapter.submitList(devices.toList())
    }
}
