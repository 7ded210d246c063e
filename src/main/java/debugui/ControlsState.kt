package debugui

import android.content.Context

/**
 * The application context the setup screen's view model reads its texts from.
 */
class ControlsState(val context: Context)
