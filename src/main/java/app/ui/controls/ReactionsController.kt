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
    private val reactionButton: AppCompatImageView,
    private val view: View,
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

}
