/*
 * Editor action listener that handles no action: returning false lets the default IME behaviour
 * run.
 */
package app.debugui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ImeActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(final TextView view, final int n, final KeyEvent keyEvent) {
		return false;
	}
}
