package callbacks

/** The receiver of an addCallback back-press block (SettingsBackCallback): the OnBackPressedCallback itself. */
typealias ParticipantUpdateLambda = androidx.activity.OnBackPressedCallback
