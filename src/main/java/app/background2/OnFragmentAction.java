/*
 * Callback contract for code that acts on a BackgroundSelectFragment it is handed.
 */
package app.background2;

public interface OnFragmentAction {
    void handle(BackgroundSelectFragment backgroundSelectFragment);
}
