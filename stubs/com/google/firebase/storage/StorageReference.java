// Stand-in for Firebase Storage (com.google.firebase.storage), not served at the versions tried: a path in the bucket; uploads store the bytes, the download URL names the stored object.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public String getPath() { return "/" + path; }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /**
     * Reads the whole stream on the calling thread before returning, unlike Firebase, which
     * uploads in the background.
     */
    public UploadTask putStream(InputStream stream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = stream.read(buf)) > 0; ) out.write(buf, 0, n);
            storage.objects.put(path, out.toByteArray());
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(this, out.size())));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    public Task<Uri> getDownloadUrl() {
        if (!storage.objects.containsKey(path)) return Tasks.forException(new IOException("Object does not exist: " + path));
        return Tasks.forResult(Uri.parse("gs://local/" + path));
    }

    @Override public String toString() { return "gs://local/" + path; }
}
