package app.playback.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Encapsulates values to display / select from the OptionsFragment
 */
@Parcelize
data class OptionItem<T : Parcelable>(
    val data: T,
    val title: String,
    val subtitle: String?,
): Parcelable
