/*
 * Opens the class screen's menu dialog on each click. A new binding and AlertDialog are built per
 * click, and the dialog is registered with the fragment's DialogManager. Each menu entry gets a
 * listener that holds this same dialog and the fragment, so it can dismiss the menu before acting.
 * A dismiss listener and a transparent window background are set before the dialog is shown.
 */
package app.conference.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.brilaro.student.databinding.ViewMoreDialogBinding;
import com.brilaro.student.screens.conference.ConferenceFragment;
import app.stats.DialogManager;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.ViewUtils;

/**
 * The class screen's "more" button (ViewMoreClickListener's case 0; the screen sets this one
 * itself): the menu dialog with class info, the help centre (ActionClickListener case 0, the
 * class's help link), settings and leave class.
 */
public final class ConferenceMoreClickListener implements View.OnClickListener {
    public final ConferenceFragment fragment;

    public ConferenceMoreClickListener(ConferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
                ConferenceFragment conferenceFragment = fragment;
                // A null fragment fails here, before anything is inflated.
                Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
                // The fragment creates its inflater once and caches it, so later clicks reuse it.
                LayoutInflater layoutInflater = conferenceFragment.getLayoutInflater();
                // Nothing is reused between clicks: each click gets a fresh view tree and a fresh
                // dialog.
                ViewMoreDialogBinding inflate = ViewMoreDialogBinding.inflate(layoutInflater);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                // create builds the dialog without showing it. The dialog appears only at the show
                // call, once every entry is wired.
                AlertDialog create = new AlertDialog.Builder(conferenceFragment.requireContext()).setView(inflate.rootLayout).create();
                DialogManager dialogManager = conferenceFragment.dialogsHolder;
                if (dialogManager != null) {
                    Intrinsics.checkNotNull(create);
                    // The dialog is registered with the fragment's dialog manager before any
                    // listener is wired.
                    dialogManager.addDialog(create);
                    TextView textView = inflate.classInfoText;
                    Intrinsics.checkNotNullExpressionValue(textView, "classInfo");
                    // Every entry goes through ViewUtils.setThrottledClickListener rather than a
                    // plain click listener. The help centre listener learns which action to run
                    // from its first argument, 0.
                    ViewUtils.setThrottledClickListener(textView, new ClassInfoMenuClickListener(create, conferenceFragment));
                    ViewUtils.setThrottledClickListener(inflate.helpCenterText, new ActionClickListener(0, create, conferenceFragment));
                    TextView settingsView = inflate.settingsText;
                    Intrinsics.checkNotNullExpressionValue(settingsView, "settings");
                    ViewUtils.setThrottledClickListener(settingsView, new SettingsMenuClickListener(create, conferenceFragment));
                    TextView leaveClassView = inflate.leaveClassText;
                    Intrinsics.checkNotNullExpressionValue(leaveClassView, "leaveClass");
                    // Leave class dismisses this dialog and then opens the leave dialog.
                    ViewUtils.setThrottledClickListener(leaveClassView, new LeaveClassMenuClickListener(create, conferenceFragment));
                    // MenuDismissListener runs however the menu closes: through an entry's own
                    // dismiss, the back button, or a tap outside.
                    create.setOnDismissListener(new MenuDismissListener(conferenceFragment));
                    Window window = create.getWindow();
                    if (window != null) {
                        // Transparent window background, so the layout's own shape shows without
                        // the default frame.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    create.show();
                    // Returning here means the uninitialised-property path below is reached only
                    // when dialogsHolder is null.
                    return;
                }
                // dialogsHolder is late-initialised; clicking before it is set throws.
                Intrinsics.throwUninitializedPropertyAccessException("dialogsHolder");
                // Never reached, because the call above always throws
                // UninitializedPropertyAccessException.
                throw null;
    }
}
