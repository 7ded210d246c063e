/*
 * Declares the member-injection call that PlaybackHiltFragment makes for itself on its first
 * attach.
 */
package app.playback.ui;

import com.brilaro.student.screens.playback.PlaybackFragment;

public interface PlaybackFragmentInjector {
    void injectPlaybackFragment(PlaybackFragment playbackFragment);
}
