// Stand-in for Firebase Storage (com.google.firebase.storage), not served at the versions tried: one bucket kept in memory for this process.
package com.google.firebase.storage;

import java.util.concurrent.ConcurrentHashMap;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    final ConcurrentHashMap<String, byte[]> objects = new ConcurrentHashMap<>();

    public static FirebaseStorage getInstance() { return INSTANCE; }

    public StorageReference getReference() { return new StorageReference(this, ""); }
}
