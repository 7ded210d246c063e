/*
 * Single-method callback. InjectedChatMessageView casts its generated component to this type and
 * calls perform once while it is being built.
 */
package app.ui.widgets;

public interface OnActionCallback {
    void perform();
}
