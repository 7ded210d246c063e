/*
 * Injection hook that ClassInfoDialogBase calls once, on first attach.
 */
package app.conference.ui;

public interface ClassInfoDialogInjector {
    void injectClassInfoDialog();
}
