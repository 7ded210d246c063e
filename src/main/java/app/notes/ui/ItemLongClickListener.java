/*
 * Shared long-click handler for two kinds of list item, chosen by type. It passes the item's root
 * view and a payload to the onLong callback and always consumes the click. Type 0 treats the
 * binding as a note row and sends the bound item itself. Any other type treats it as a Q&A
 * question row and sends the question's text.
 */
package app.notes.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function2;

import com.brilaro.student.databinding.ItemNoteBinding;
import com.brilaro.student.databinding.ViewQaQuestionBinding;

import kotlin.jvm.internal.Intrinsics;

import app.qa.ui.QaQuestionItem;

import delegates.DelegateBindingBuilder;

public final class ItemLongClickListener implements View.OnLongClickListener {
  public final int type;
  public final Function2 onLongListener;
  public final DelegateBindingBuilder binding;

  public ItemLongClickListener(
      Function2 function2, DelegateBindingBuilder delegateBindingBuilder, int type) {
    this.type = type;
    this.onLongListener = function2;
    this.binding = delegateBindingBuilder;
  }

  public final boolean onLongClick(View view) {
    int i = type;
    DelegateBindingBuilder delegateBindingBuilder = binding;
    Function2 function2 = onLongListener;
    // The type must match the binding class; a mismatch fails the cast with a ClassCastException.
    switch (i) {
      case 0:
        Intrinsics.checkNotNullParameter(function2, "$onLong");
        Intrinsics.checkNotNullParameter(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
        ConstraintLayout root = ((ItemNoteBinding) delegateBindingBuilder.binding).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        function2.invoke(root, delegateBindingBuilder.getItem());
        return true;
      default:
        Intrinsics.checkNotNullParameter(function2, "$onLong");
        Intrinsics.checkNotNullParameter(delegateBindingBuilder, "$this_adapterDelegateViewBinding");
        ConstraintLayout root2 = ((ViewQaQuestionBinding) delegateBindingBuilder.binding).root;
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        // The payload is the question's title and body joined by a newline, so title "Why?" and
        // body "Because" give "Why?\nBecause".
        function2.invoke(
            root2,
            ((QaQuestionItem) delegateBindingBuilder.getItem()).item.question.title
                + "\n"
                + ((QaQuestionItem) delegateBindingBuilder.getItem()).item.question.body);
        return true;
    }
  }
}
