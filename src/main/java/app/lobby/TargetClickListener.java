package app.lobby;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;

import app.debugui.DialogsKt;
import app.debugui.ResourceActionItem;

import com.brilaro.student.views.TouchableWebView;
import com.brilaro.students.R;

import kotlin.reflect.KProperty;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TargetClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Object target;

    public TargetClickListener(Object obj, int classId) {
        this.$r8$classId = classId;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        Object obj = this.target;
        // classId 0 dismisses the public rooms screen. Any other value starts placing text in the
        // web view.
        switch (classId) {
            case 0:
                PublicPlaybackRoomsFragment publicPlaybackRoomsFragment = (PublicPlaybackRoomsFragment) obj;
                KProperty<Object>[] holderArr = PublicPlaybackRoomsFragment.propertyRefs;
                Intrinsics.checkNotNullParameter(publicPlaybackRoomsFragment, "this$0");
                publicPlaybackRoomsFragment.dismissPublicRooms();
                return;
            default:
                final TouchableWebView touchableWebView = (TouchableWebView) obj;
                List<String> list = TouchableWebView.COLOR_PALETTE;
                Intrinsics.checkNotNullParameter(touchableWebView, "this$0");
                // Clears the current selection before the text dialog opens.
                touchableWebView.evaluateJavascript("window.deselectAll()", null);
                Context context = touchableWebView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                DialogsKt.showInputDialog(R.string.enter_text, context, "", new ResourceActionItem(R.string.select_place, new ValueCallback() {
                    @Override // android.webkit.ValueCallback
                    public final void onReceiveValue(Object obj2) {
                        TouchableWebView touchableWebView2 = touchableWebView;
                        String str = (String) obj2;
                        List<String> list2 = TouchableWebView.COLOR_PALETTE;
                        Intrinsics.checkNotNullParameter(touchableWebView2, "this$0");
                        // The dialog must deliver non-null text. A null value throws here.
                        Intrinsics.checkNotNull(str);
                        // the entered text is passed as a quoted, escaped script literal
                        touchableWebView2.evaluateJavascript("window.selectPlace(" + JSONObject.quote(str) + ")", null);
                    }
                }), new ResourceActionItem(R.string.cancel, new ValueCallback() {
                    @Override // android.webkit.ValueCallback
                    public final void onReceiveValue(Object obj2) {
                        TouchableWebView touchableWebView2 = touchableWebView;
                        String str = (String) obj2;
                        List<String> list2 = TouchableWebView.COLOR_PALETTE;
                        Intrinsics.checkNotNullParameter(touchableWebView2, "this$0");
                        // Cancel tells the page to stop placing text. The entered value is
                        // ignored.
                        touchableWebView2.evaluateJavascript("window.endCancelPlace()", null);
                    }
                }));
                return;
        }
    }
}
