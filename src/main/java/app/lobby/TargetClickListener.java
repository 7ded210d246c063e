/*
 * Click listener that dispatches on the id it was built with: id 0 closes the public playback
 * rooms panel, and any other id hands the click to a WhiteboardTextClickListener built from the
 * same target and id.
 */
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
        switch (classId) {
            case 0:
                PublicPlaybackRoomsFragment publicPlaybackRoomsFragment = (PublicPlaybackRoomsFragment) obj;
                Intrinsics.checkNotNullParameter(publicPlaybackRoomsFragment, "this$0");
                publicPlaybackRoomsFragment.dismissPublicRooms();
                return;
            default:
                // A fresh delegate is created on every click, so nothing carries over between
                // clicks; the target must suit WhiteboardTextClickListener for that id.
                new app.conference.ui.WhiteboardTextClickListener(obj, classId).onClick(view);
                return;
        }
    }
}
