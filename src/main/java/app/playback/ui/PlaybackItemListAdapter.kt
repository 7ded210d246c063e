/*
 * DelegateAdapter for UiState items that forwards its diff callback and every given adapter
 * delegate to the base class.
 */
package app.playback.ui

import androidx.recyclerview.widget.DiffUtil
import app.screen.UiState
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateAdapter

internal class PlaybackItemListAdapter(
    config: DiffUtil.ItemCallback<UiState>,
    vararg delegates: AdapterDelegate<UiState>,
) : DelegateAdapter<UiState>(config, *delegates)
