/*
 * Toggles the reactions popup from the class screen's button, with the fragment's
 * ReactionsController holding the shared state: its popup field is null while the popup is closed
 * and holds a ReactionsPopupController while it is open. The opening branch highlights the button,
 * shows the overlay, copies the enable flags into the tab content, inflates the window and shows
 * it over the tabs. It then adds the two tabs and wires every reaction button to one
 * PopupSelectionHandler. The closing branch dismisses the stored window and clears the field, as
 * the overlay listener also does, so clicks alternate between the two branches.
 */
package app.ui.controls;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.brilaro.student.databinding.ViewReactionsPopupBinding;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.students.R;
import com.google.android.material.tabs.TabLayout;
import java.util.UUID;
import app.ui.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class screen's reactions button (app.chat.ui.ScreenClickListener's case 1; that dispatcher
 * stays out of the build): opens the reactions popup (emoji and sounds tabs) over the tabs, or
 * closes it when open. A chosen reaction goes to the controller's send handler.
 */
public final class ReactionsButtonClickListener implements View.OnClickListener {
    /**
     * The fragment whose reactions controller this listener toggles; every click reads the
     * controller afresh from it.
     */
    public final ConferenceFragment target;

    public ReactionsButtonClickListener(ConferenceFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                ConferenceFragment conferenceFragment = target;
                Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
                // The controller's popup field is the open-or-closed state that both branches
                // below test and update.
                ReactionsController uiReactionDisplayer = conferenceFragment.getUiReactionDisplayer2();
                ReactionsPopupController reactionsPopupController = uiReactionDisplayer.popup;
                // Toggle the reactions popup: open it when closed, otherwise dismiss it
                if (reactionsPopupController == null) {
                    AppCompatImageView appCompatImageView = uiReactionDisplayer.reactionsButton;
                    // Tints the button with the primary colour and marks it selected, so it reads
                    // as active while the popup is open.
                    appCompatImageView.setImageTintList(appCompatImageView.getContext().getResources().getColorStateList(R.color.primary, appCompatImageView.getContext() != null ? appCompatImageView.getContext().getTheme() : null));
                    appCompatImageView.setSelected(true);
                    View view2 = uiReactionDisplayer.overlay;
                    // The overlay under the popup becomes visible; it receives the close-on-tap
                    // listener set near the end.
                    view2.setVisibility(View.VISIBLE);
                    Context context = appCompatImageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "<get-context>(...)");
                    // Unset enable flags default to true, so reactions and sounds are shown until
                    // disabled.
                    Boolean reactions = uiReactionDisplayer.reactionsEnabled.getValue();
                    if (reactions == null) {
                        reactions = Boolean.TRUE;
                    }
                    // Unwrapped only after the defaults are applied, so no null Boolean is
                    // unboxed.
                    boolean booleanValue = reactions.booleanValue();
                    Boolean sounds = uiReactionDisplayer.soundsEnabled.getValue();
                    if (sounds == null) {
                        sounds = Boolean.TRUE;
                    }
                    boolean booleanValue2 = sounds.booleanValue();
                    // One handler is shared by all eight buttons, so every choice goes through the
                    // same send path with this window.
                    PopupSelectionHandler popupSelectionHandler = new PopupSelectionHandler(uiReactionDisplayer);
                    ReactionsTabContent reactionsTabContent = uiReactionDisplayer.tabContent;
                    // Calling getClass on the tab content fails at once with NullPointerException
                    // if it is missing.
                    reactionsTabContent.getClass();
                    TabLayout tabLayout = uiReactionDisplayer.tabLayout;
                    Intrinsics.checkNotNullParameter(tabLayout, "view");
                    // Both flags are set on the tab content before it is bound to the new views,
                    // so they are in place by then.
                    reactionsTabContent.setSoundsEnabled(booleanValue2);
                    reactionsTabContent.setReactionsEnabled(booleanValue);
                    LayoutInflater from = LayoutInflater.from(context);
                    Resources resources = context.getResources();
                    // Inflated without a parent, so the layout's root is handed to the window as
                    // its whole content.
                    ViewReactionsPopupBinding inflate = ViewReactionsPopupBinding.inflate(from);
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                    // The window's size comes from dimension resources rather than from measuring
                    // the inflated content.
                    PopupWindow popupWindow = new PopupWindow(inflate.root, resources.getDimensionPixelSize(R.dimen.reactions_window_width), resources.getDimensionPixelSize(R.dimen.reactions_window_height));
                    // The window is registered with the tracker before it is shown, so the tracker
                    // can reach every popup it opened.
                    reactionsTabContent.windowTracker.windows.add(popupWindow);
                    // Lets the window cover its anchor rather than opening below it, which the
                    // negative offset relies on.
                    popupWindow.setOverlapAnchor(true);
                    // Negative y offset lifts the popup over the tab layout; 8388661 is the
                    // gravity for the top-end corner.
                    popupWindow.showAsDropDown(tabLayout, 0, -resources.getDimensionPixelSize(R.dimen.popup_margin_top), 8388661);
                    // The tab listener is attached before tabs are added, so it also sees the
                    // first tab being selected.
                    inflate.tabsIndicator.addOnTabSelectedListener(new ReactionsTabListener(reactionsTabContent, inflate));
                    TabLayout tabLayout2 = inflate.tabsIndicator;
                    // The tab is kept in a variable so it can be selected explicitly once both
                    // tabs exist.
                    TabLayout.Tab reactionsTab = tabLayout2.newTab().setText(R.string.tab_reactions);
                    // The first tab added to an empty layout is selected; the sounds tab is added
                    // unselected since the list is no longer empty.
                    tabLayout2.addTab(reactionsTab, tabLayout2.getTabCount() == 0);
                    TabLayout.Tab soundsTab = tabLayout2.newTab().setText(R.string.tab_sounds);
                    tabLayout2.addTab(soundsTab, tabLayout2.getTabCount() == 0);
                    // Forces the reactions tab as the initial selection.
                    tabLayout2.selectTab(reactionsTab, true);
                    TextView textView = inflate.like;
                    Intrinsics.checkNotNullExpressionValue(textView, "reactionLike");
                    // Emoji listeners take kind first; every button here passes 0.
                    ViewUtils.setOnClick(textView, new LikeClickListener(0, popupSelectionHandler, popupWindow));
                    TextView textView2 = inflate.dislike;
                    Intrinsics.checkNotNullExpressionValue(textView2, "reactionDisLike");
                    // Thumbs-down uses the Java listener, whose constructor takes only the handler
                    // and the window.
                    ViewUtils.setOnClick(textView2, new DislikeClickListener(popupSelectionHandler, popupWindow));
                    TextView textView3 = inflate.heart;
                    Intrinsics.checkNotNullExpressionValue(textView3, "reactionHeart");
                    ViewUtils.setOnClick(textView3, new HeartClickListener(0, popupSelectionHandler, popupWindow));
                    TextView textView4 = inflate.party;
                    Intrinsics.checkNotNullExpressionValue(textView4, "reactionParty");
                    ViewUtils.setOnClick(textView4, new PartyClickListener(0, popupSelectionHandler, popupWindow));
                    TextView textView5 = inflate.laugh;
                    Intrinsics.checkNotNullExpressionValue(textView5, "reactionLaugh");
                    ViewUtils.setOnClick(textView5, new LaughClickListener(0, popupSelectionHandler, popupWindow));
                    Intrinsics.checkNotNullExpressionValue(UUID.randomUUID().toString(), "toString(...)");
                    TextView textView6 = inflate.applause;
                    // These four buttons get their emoji text here rather than from the layout.
                    // Each one is paired with a throwaway random UUID.
                    textView6.setText("👏");
                    // Sound listeners take kind last, so 0 follows the window here.
                    ViewUtils.setOnClick(textView6, new ApplauseClickListener(popupSelectionHandler, popupWindow, 0));
                    Intrinsics.checkNotNullExpressionValue(UUID.randomUUID().toString(), "toString(...)");
                    TextView textView7 = inflate.cricket;
                    textView7.setText("🦗");
                    ViewUtils.setOnClick(textView7, new CricketClickListener(popupSelectionHandler, popupWindow, 0));
                    Intrinsics.checkNotNullExpressionValue(UUID.randomUUID().toString(), "toString(...)");
                    TextView textView8 = inflate.bands;
                    textView8.setText("😱");
                    // The dramatic-sound listener is built like the emoji ones, with kind first.
                    ViewUtils.setOnClick(textView8, new BandsClickListener(0, popupSelectionHandler, popupWindow));
                    Intrinsics.checkNotNullExpressionValue(UUID.randomUUID().toString(), "toString(...)");
                    TextView textView9 = inflate.trumb;
                    textView9.setText("🎺");
                    ViewUtils.setOnClick(textView9, new TrumpetClickListener(popupSelectionHandler, popupWindow, 0));
                    // Bound only after the tabs and all click listeners are in place on the
                    // inflated views.
                    reactionsTabContent.bind(inflate);
                    // Bundles window, tab content and binding; the closing branch and the overlay
                    // listener later reach the window through it.
                    ReactionsPopupController reactionsPopupController2 = new ReactionsPopupController(popupWindow, reactionsTabContent, inflate);
                    // The dismiss listener lets outside dismissals clean up too, not just the
                    // toggle branch below.
                    popupWindow.setOnDismissListener(new PopupDismissListener(uiReactionDisplayer));
                    // Storing the controller marks the popup open, so the next button click takes
                    // the closing branch.
                    uiReactionDisplayer.popup = reactionsPopupController2;
                    // A click on the overlay behind the popup is routed back to the controller.
                    ViewUtils.setOnClick(view2, new ReactionsOverlayClickListener(uiReactionDisplayer));
                    return;
                }
                // Closing path: the field is cleared after dismiss so the next click opens a fresh
                // popup.
                reactionsPopupController.popup.dismiss();
                uiReactionDisplayer.popup = null;
    }
}
