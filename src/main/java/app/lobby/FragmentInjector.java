/*
 * Injection hook that the audio mode dialog's base fragment casts its generated component to.
 */
package app.lobby;

public interface FragmentInjector {
    void injectFragment(AudioModeInfoDialogFragment audioModeInfoDialogFragment);
}
