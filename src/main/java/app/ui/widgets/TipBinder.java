/*
 * Single-method hook. InjectedTipView casts its generated component to this type to bind a newly
 * built TipView.
 */
package app.ui.widgets;

import com.brilaro.student.views.TipView;

public interface TipBinder {
    void bindTipView(TipView tipView);
}
