/*
 * Back-arrow click listener: on a tap it takes the stored ChatFragment and navigates up through
 * its nav controller, leaving the chat for the previous destination.
 */
package chatui;

import android.view.View;
import androidx.navigation.fragment.NavHostFragment;
import com.brilaro.student.screens.chat.ChatFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * The chat's back arrow. (Kind 0 of app.chat.ui.FragmentClickListener, which hands the click on to
 * this class.)
 */
public final class BackClick implements View.OnClickListener {
    public final ChatFragment target;
    public final int kind;

    public BackClick(ChatFragment chatFragment, int kind) {
        this.target = chatFragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
                ChatFragment chatFragment = (ChatFragment) obj;
                KProperty<Object>[] holderArr = ChatFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                // findNavController throws IllegalStateException when the fragment sits outside
                // any NavHostFragment.
                NavHostFragment.findNavController(chatFragment).navigateUp();
    }
}
