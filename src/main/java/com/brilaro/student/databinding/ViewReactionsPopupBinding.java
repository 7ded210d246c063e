/*
 * Binds a reactions popup laid out in a ConstraintLayout root: bind looks up four LinearLayout
 * content panels, nine reaction TextViews and a TabLayout by ID. inflate builds the layout without
 * a parent and passes it to bind. The panels come in pairs, contentReactions and contentSounds,
 * each with a Disabled counterpart, and the TabLayout is held as tabsIndicator. Every field is
 * final and set once in the constructor, and getRoot returns the ConstraintLayout.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ViewReactionsPopupBinding implements ViewBinding {
    @NonNull
    public final TextView applause;

    @NonNull
    public final TextView bands;

    @NonNull
    public final TextView cricket;

    @NonNull
    public final LinearLayout contentReactions;

    @NonNull
    public final LinearLayout contentReactionsDisabled;

    @NonNull
    public final LinearLayout contentSounds;

    @NonNull
    public final LinearLayout contentSoundsDisabled;

    @NonNull
    public final TextView dislike;

    @NonNull
    public final TextView heart;

    @NonNull
    public final TextView laugh;

    @NonNull
    public final TextView like;

    @NonNull
    public final TextView party;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView trumb;

    @NonNull
    public final TabLayout tabsIndicator;

    /**
     * The constructor takes the root, then the four panels, then the nine TextViews and finally
     * the TabLayout. This is the lookup order in bind, not the order in which the fields are
     * declared.
     */
    public ViewReactionsPopupBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
            @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
            @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
            @NonNull TabLayout tabLayout) {
        this.root = constraintLayout;
        this.contentReactions = linearLayout;
        this.contentReactionsDisabled = linearLayout2;
        this.contentSounds = linearLayout3;
        this.contentSoundsDisabled = linearLayout4;
        this.applause = textView;
        this.bands = textView2;
        this.cricket = textView3;
        this.dislike = textView4;
        this.heart = textView5;
        this.laugh = textView6;
        this.like = textView7;
        this.party = textView8;
        this.trumb = textView9;
        this.tabsIndicator = tabLayout;
    }

    @NonNull
    public static ViewReactionsPopupBinding bind(@NonNull View view) {
        // Fourteen lookups run in a fixed order, each storing its ID in i2 first, and the first
        // null falls through every nested if to the throw. A missing reactionParty, for example,
        // reports reactionParty and leaves reactionTrumb and tabs_indicator unsearched.
        int i2 = R.id.contentReactions;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
        if (linearLayout != null) {
            i2 = R.id.contentReactionsDisabled;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
            if (linearLayout2 != null) {
                i2 = R.id.contentSounds;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                if (linearLayout3 != null) {
                    i2 = R.id.contentSoundsDisabled;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                    if (linearLayout4 != null) {
                        // The reaction TextViews are searched by IDs with a reaction prefix while
                        // their fields drop it, so reactionApplause fills applause.
                        i2 = R.id.reactionApplause;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                        if (textView != null) {
                            i2 = R.id.reactionBands;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                            if (textView2 != null) {
                                i2 = R.id.reactionCricket;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i2);
                                if (textView3 != null) {
                                    // This ID is spelled reactionDisLike and fills the dislike
                                    // field; a layout using another spelling fails here with that
                                    // ID in the message.
                                    i2 = R.id.reactionDisLike;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i2);
                                    if (textView4 != null) {
                                        // Unlike its neighbours, this ID uses an underscore,
                                        // reaction_heart, and it is stored in the heart field.
                                        i2 = R.id.reaction_heart;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i2);
                                        if (textView5 != null) {
                                            i2 = R.id.reactionLaugh;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i2);
                                            if (textView6 != null) {
                                                i2 = R.id.reactionLike;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                if (textView7 != null) {
                                                    i2 = R.id.reactionParty;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                    if (textView8 != null) {
                                                        // reactionTrumb fills the field trumb, keeping the
                                                        // spelling of the ID.
                                                        i2 = R.id.reactionTrumb;
                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                        if (textView9 != null) {
                                                            i2 = R.id.tabs_indicator;
                                                            // The cast requires tabs_indicator to be a Material
                                                            // TabLayout; another view type throws
                                                            // ClassCastException before the null check.
                                                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i2);
                                                            if (tabLayout != null) {
                                                                // The view becomes the root by cast, so the layout's
                                                                // top view must be a ConstraintLayout.
                                                                return new ViewReactionsPopupBinding((ConstraintLayout) view,
                                                                        linearLayout, linearLayout2, linearLayout3, linearLayout4, textView, textView2, textView3, textView4,
                                                                        textView5, textView6, textView7, textView8, textView9, tabLayout);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID held in i2 into its resource name for the message,
        // and the failure surfaces as a NullPointerException.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static ViewReactionsPopupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing a null parent with attachToRoot false returns the popup content detached, ready
        // for the caller to place in a window or container.
        return bind(layoutInflater.inflate(R.layout.view_reactions_popup, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
