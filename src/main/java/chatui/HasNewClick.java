/*
 * Handles a tap on the new-messages hint by hiding the hint and jumping the chat list to its last
 * row. It holds the ChatFragment for the binding's hasNew and recycler views, and the chat's list
 * adapter, whose item count gives the target position. The adapter must be the one the recycler
 * shows, or the position will not match its rows.
 */
package chatui;

import android.view.View;
import com.brilaro.student.screens.chat.ChatFragment;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * The "new messages" hint: hides itself and scrolls to the last message. (Kind 0 of
 * app.chat.ui.MultiActionClickListener, which hands the click on to this class.)
 */
public final class HasNewClick implements View.OnClickListener {
    public final int kind;
    public final ChatFragment target;
    public final AsyncListDifferDelegationAdapter extra;

    public HasNewClick(int kind, ChatFragment chatFragment, AsyncListDifferDelegationAdapter chatAdapter) {
        this.kind = kind;
        this.target = chatFragment;
        this.extra = chatAdapter;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.extra;
        Object obj2 = this.target;
                ChatFragment chatFragment = (ChatFragment) obj2;
                AsyncListDifferDelegationAdapter chatAdapter = (AsyncListDifferDelegationAdapter) obj;
                KProperty<Object>[] holderArr = ChatFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                Intrinsics.checkNotNullParameter(chatAdapter, "$chatAdapter");
                View view2 = chatFragment.getBinding().hasNew;
                Intrinsics.checkNotNullExpressionValue(view2, "hasNew");
                // GONE, unlike INVISIBLE, also frees the hint's layout space until something makes
                // it visible again.
                view2.setVisibility(View.GONE);
                // Scrolls to the last message. With an empty list this passes -1.
                chatFragment.getBinding().recycler.scrollToPosition(((java.util.List) chatAdapter.getItems()).size() - 1);
    }
}
