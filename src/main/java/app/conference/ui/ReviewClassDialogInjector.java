package app.conference.ui;

/**
 * The component from c() in ReviewClassDialogBase is cast to this type.
 */
public interface ReviewClassDialogInjector {
    void injectReviewClassDialog();
}
