/*
 * Declares the no-argument injection call that PlaybackHiltDialog makes on its first attach.
 */
package app.playback.ui;

public interface PlaybackFragmentComponent {
    void inject2();
}
