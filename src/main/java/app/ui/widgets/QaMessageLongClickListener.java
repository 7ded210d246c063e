/*
 * Long-click handler for a Q&A message. It hands the message's root view and its combined subject
 * and details text to the supplied callback. It behaves the same as QaMessageLongClickCopier.
 */
package app.ui.widgets;

import android.view.View;


import app.chat.ChatItem;
import app.chat.QaMessageEntity;
import com.brilaro.student.views.QaMessageView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class QaMessageLongClickListener implements View.OnLongClickListener {

    public final Function2 onLongAction;

    public final QaMessageView messageView;

    public final ChatItem chatItem;

    public QaMessageLongClickListener(Function2 onLongAction, QaMessageView messageView, ChatItem chatItem) {
        this.onLongAction = onLongAction;
        this.messageView = messageView;
        this.chatItem = chatItem;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int position = QaMessageView.DEFAULT_POSITION;
        Function2 onLong = this.onLongAction;
        Intrinsics.checkNotNullParameter(onLong, "$onLong");
        QaMessageView this$0 = this.messageView;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Slot 0 holds the subject and slot 1 the details, so the subject always comes first.
        String[] parts = new String[2];
        ChatItem item = this.chatItem;
        Intrinsics.checkNotNullParameter(item, "$item");
        // The root of the message's binding, not the pressed view, is given to the callback.
        View root = this$0.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        QaMessageEntity qaMessageEntity = item.entity;
        // Subject "  Q" and details "A " reach the callback as "Q\nA": they are joined with a
        // newline, then outer whitespace is trimmed.
        parts[0] = qaMessageEntity.subject;
        parts[1] = qaMessageEntity.details;
        // The argument 62 is the Kotlin default mask, so only the separator is given explicitly.
        // CollectionsKt.listOfNotNull is applied to the two parts first, which could drop null parts.
        onLong.invoke(root, StringsKt.trim(CollectionsKt.joinToString((Iterable) CollectionsKt.listOfNotNull(parts), "\n", "", "", -1, "...", null)).toString());
        // Returning true consumes the long click.
        return true;
    }
}
