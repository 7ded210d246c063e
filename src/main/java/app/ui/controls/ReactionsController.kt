package app.ui.controls

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import com.brilaro.student.screens.conference.ReactionsMessageHandler
import com.google.android.material.tabs.TabLayout

/**
 * Wires the reaction button, tabs and sound and emoji state to the reactions popup.
 */
class ReactionsController (
    @JvmField val reactionButton: AppCompatImageView,
    @JvmField val view: View,
    private val tabState: ReactionsTabContent,
    private val tabs: TabLayout,
    private val reactionSound: LiveData<Boolean>,
    private val reactionEmoji: LiveData<Boolean>,
    val onSelected: ReactionsMessageHandler
) {
    /**
     * Null until a popup controller is assigned.
     */
    @JvmField var popup: ReactionsPopupController? = null

    // The names the reactions button's listener reads: the button, the overlay behind the popup,
    // the tabs' content and the class's emoji reactions and sounds settings.
    @JvmField val reactionsButton: AppCompatImageView = reactionButton
    @JvmField val overlay: View = view
    @JvmField val tabContent: ReactionsTabContent = tabState
    @JvmField val tabLayout: TabLayout = tabs
    @JvmField val reactionsEnabled: LiveData<Boolean> = reactionEmoji
    @JvmField val soundsEnabled: LiveData<Boolean> = reactionSound

}
