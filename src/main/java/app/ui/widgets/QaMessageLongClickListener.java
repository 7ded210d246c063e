package app.ui.widgets;

import android.view.View;

import androidx.lifecycle.j1_2;

import app.chat.ChatItem;
import app.chat.QaMessageEntity;
import com.brilaro.student.views.QaMessageView;

/**
 * On long press, joins the Q&A subject and details with a newline, trims the result, and passes it
 * along with the root view. The long click is consumed.
 */
public final class QaMessageLongClickListener implements View.OnLongClickListener {

    public final cn.p_2 onLongAction;

    public final QaMessageView messageView;

    public final ChatItem chatItem;

    public QaMessageLongClickListener(cn.p_2 onLongAction, QaMessageView messageView, ChatItem chatItem) {
        this.onLongAction = onLongAction;
        this.messageView = messageView;
        this.chatItem = chatItem;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int position = QaMessageView.DEFAULT_POSITION;
        cn.p_2 onLong = this.onLongAction;
        dn.m_2.f(onLong, "$onLong");
        QaMessageView this$0 = this.messageView;
        dn.m_2.f(this$0, "this$0");
        String[] parts = new String[2];
        ChatItem item = this.chatItem;
        dn.m_2.f(item, "$item");
        View root = this$0.binding.root;
        dn.m_2.e(root, "getRoot(...)");
        QaMessageEntity qaMessageEntity = item.entity;
        parts[0] = qaMessageEntity.subject;
        parts[1] = qaMessageEntity.details;
        // The argument 62 is the Kotlin default mask, so only the separator is given explicitly.
        // j1_2.k is applied to the two parts first, which could drop null parts.
        onLong.invoke(root, kn.p_2.Q(qm.q_2.F((Iterable) j1_2.k(parts), "\n", null, null, null, 62)).toString());
        return true;
    }
}
