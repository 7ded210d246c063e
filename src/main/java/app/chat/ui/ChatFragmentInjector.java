/*
 * Declares the injection call that InjectableFragment's onAttach uses to populate a ChatFragment.
 */
package app.chat.ui;

import com.brilaro.student.screens.chat.ChatFragment;

public interface ChatFragmentInjector {
    void inject(ChatFragment chatFragment);
}
