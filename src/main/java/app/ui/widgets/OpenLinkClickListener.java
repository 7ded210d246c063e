/*
 * Click listener for a link page's open button. On a tap it casts its two stored values back to
 * the link and the LinkItemHolder. It then starts a VIEW intent for the link, wrapped in a chooser
 * titled with the open_with string and started from the holder's context.
 */
package app.ui.widgets;

import android.view.View;
import android.content.Intent;
import android.net.Uri;
import com.brilaro.students.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * A shared document's or board's open button (PlaybackRoomMenuClickListener's link case): opens the link through a chooser.
 */
public final class OpenLinkClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public OpenLinkClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object second = this.second;
        Object first = this.first;
        // first must be the String link and second the LinkItemHolder, as LinkItemHolder.show
        // passes them; any other types throw ClassCastException here.
        String str = (String) first;
        LinkItemHolder linkItemHolder = (LinkItemHolder) second;
        Intrinsics.checkNotNullParameter(str, "$link");
        Intrinsics.checkNotNullParameter(linkItemHolder, "this$0");
        // Opens the link through a chooser, so the user picks the app each time.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        linkItemHolder.context.startActivity(Intent.createChooser(intent, linkItemHolder.context.getString(R.string.open_with)));
    }
}
