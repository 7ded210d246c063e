/*
 * Shows the current user's microphone and camera toggles and keeps their look in step with the
 * device states passed in. The layout is inflated once in init. bindPermissionToggles puts each
 * toggle's callback behind its own permission-aware click listener and click guard.
 * updateCameraState and updateMicrophoneState each map a state to selection, clickability, a
 * loading spinner and an icon description. They are meant to run each time a state changes.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brilaro.student.databinding.ViewCurrentUserControlsBinding
import com.brilaro.students.R
import app.ui.util.setEnabledWithAlpha
import app.ui.util.setThrottledClickListener
import avatar.CameraState
import avatar.DeviceState
import avatar.MicState
import app.ui.widgets.CameraClickGuard
import app.permissions.PermissionHelper
import app.ui.controls.ControlActionClickListener
import app.ui.controls.ControlToggleClickListener
import app.conference.ui.ConferenceClickHandler

class CurrentUserControlsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        const val NONE = 0
    }

    /** Receives the microphone's new state once its permission is held. */
    fun interface MicrophoneToggleListener {
        fun onChanged(value: Boolean)
    }

    /** Receives the camera's new state once its permission is held. */
    fun interface CameraToggleListener {
        fun onChanged(value: Boolean)
    }

    private val binding: ViewCurrentUserControlsBinding

    init {
        val inflater = LayoutInflater.from(context)
        // The view is inflated without attaching it and then added by hand, so the binding is
        // bound to that child inside this FrameLayout.
        val view = inflater.inflate(R.layout.view_current_user_controls, this, false)
        addView(view)
        binding = ViewCurrentUserControlsBinding.bind(view)
    }

    /**
     * The microphone uses ControlActionClickListener wrapped in ConferenceClickHandler. The camera
     * uses ControlToggleClickListener wrapped in CameraClickGuard. Both are installed through
     * setThrottledClickListener, and each plain callback is first wrapped in its fun interface.
     */
    fun bindPermissionToggles(permissionHelper: PermissionHelper, microphoneCallback: (Boolean) -> Unit, cameraCallback: (Boolean) -> Unit) {
        val microphoneToggle = binding.microphoneStateToggle
        val microphoneListener = MicrophoneToggleListener(microphoneCallback)
        val microphoneClickListener = ControlActionClickListener(microphoneToggle, permissionHelper, microphoneListener)
        microphoneToggle.setThrottledClickListener(ConferenceClickHandler(3, this, microphoneClickListener))

        val cameraToggle = binding.cameraStateToggle
        val cameraListener = CameraToggleListener(cameraCallback)
        val cameraClickListener = ControlToggleClickListener(cameraToggle, permissionHelper, cameraListener)
        cameraToggle.setThrottledClickListener(CameraClickGuard(this, cameraClickListener))
    }

    fun updateCameraState(state: CameraState) {
        val cameraToggle = binding.cameraStateToggle
        
        val isClickable = state.state != DeviceState.Changing
        cameraToggle.isClickable = isClickable
        
        // Only ON selects the toggle. OFF and Changing both show it unselected.
        val isSelected = state.state == DeviceState.ON
        cameraToggle.isSelected = isSelected
        binding.cameraState.isSelected = isSelected // the icon in the toggle shows its state in words
        
        val isChanging = state.state == DeviceState.Changing
        // The spinner shows only while the state is Changing.
        binding.cameraStateLoading.visibility = if (isChanging) VISIBLE else GONE
        
        val isBlocked = state.blocked
        val icon = binding.cameraState
        val isEnabled = !isBlocked
        // A blocked camera dims its icon but leaves the selection as it is.
        icon.setEnabledWithAlpha(isEnabled)
        
        // The description is the enum's toString unless the device is blocked, so for example ON
        // with blocked = false reads "ON".
        val contentDescription = if (isBlocked) "blocked" else state.state.toString()
        icon.contentDescription = contentDescription
        
        // This assignment sets the final clickability: blocked or Changing each turns taps off.
        // For example, ON with blocked = true gives a selected, dimmed, unclickable toggle
        // described as "blocked".
        cameraToggle.isClickable = isEnabled && (state.state != DeviceState.Changing)
    }

    fun updateMicrophoneState(state: MicState) {
        val microphoneToggle = binding.microphoneStateToggle
        val isBlocked = state.blocked
        // The same rule as the camera, checked in one step: blocked or Changing makes the toggle
        // unclickable.
        val isEnabled = !isBlocked && state.state != DeviceState.Changing
        microphoneToggle.isClickable = isEnabled
        
        val isSelected = state.state == DeviceState.ON
        binding.microphoneStateToggle.isSelected = isSelected
        binding.microphoneStateIcon.isSelected = isSelected
        
        // The microphone swaps its icon when blocked, where the camera only dims its icon. The
        // selection state set above still applies to whichever drawable is set here.
        val iconRes = if (isBlocked) R.drawable.ic_mic_blocked else R.drawable.sl_microphone
        binding.microphoneStateIcon.setImageResource(iconRes)
        
        val contentDescription = if (isBlocked) "blocked" else state.state.toString()
        binding.microphoneStateIcon.contentDescription = contentDescription
        // isEnabled is switched directly here, without the alpha change the camera icon gets.
        binding.microphoneStateIcon.isEnabled = !isBlocked
        
        val isChanging = state.state == DeviceState.Changing
        binding.microphoneStateLoading.visibility = if (isChanging) VISIBLE else GONE
    }
}

/** The camera state icon (R.id.camera_state_icon) under the name CurrentUserControlsView reads. */
val com.brilaro.student.databinding.ViewCurrentUserControlsBinding.cameraState: androidx.appcompat.widget.AppCompatImageView
    get() = cameraStateIcon
