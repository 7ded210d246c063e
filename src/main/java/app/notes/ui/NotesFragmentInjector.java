/*
 * Lets HiltFragment's generated component inject dependencies into a NotesFragment.
 */
package app.notes.ui;

import com.brilaro.student.screens.notes.NotesFragment;

public interface NotesFragmentInjector {
    void inject(NotesFragment fragment);
}
