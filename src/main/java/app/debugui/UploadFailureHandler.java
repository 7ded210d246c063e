/*
 * On upload failure, shows a short "Upload failed" toast using the DebugMenu's context; the
 * exception is checked for null but not otherwise read.
 */
package app.debugui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFailureHandler implements OnFailureListener {
    public final DebugMenu uploader;

    public UploadFailureHandler(final DebugMenu uploader) {
		this.uploader = uploader;
	}

    @Override
    public final void onFailure(final Exception ex) {
		final DebugMenu uploader = this.uploader;
		Intrinsics.checkNotNullParameter((Object)uploader, "this$0");
		Intrinsics.checkNotNullParameter((Object)ex, "it");
		Toast.makeText(uploader.context, "Upload failed", Toast.LENGTH_SHORT).show();
	}
}
