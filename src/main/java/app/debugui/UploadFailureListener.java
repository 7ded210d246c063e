/*
 * Failure callback that shows a short "Upload failed" toast on the DebugMenu's context, ignoring
 * the exception's details.
 */
package app.debugui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public final class UploadFailureListener implements OnFailureListener {

	public final DebugMenu uploader;

	public UploadFailureListener(final DebugMenu uploader) {
		this.uploader = uploader;
	}

	@Override
    public final void onFailure(final Exception ex) {
		Toast.makeText(this.uploader.context, "Upload failed", Toast.LENGTH_SHORT).show();
	}
}
