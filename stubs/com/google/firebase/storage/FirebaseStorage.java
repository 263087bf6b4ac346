// Stand-in for Firebase Storage's FirebaseStorage: the entry point whose references address the
// stand-in server's stored files.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** The reference of a download URL (https://host/storage/PATH). */
    public StorageReference getReferenceFromUrl(String url) {
        int at = url.indexOf("/storage/");
        if (at < 0) {
            throw new IllegalArgumentException("Not a storage URL: " + url);
        }
        return new StorageReference(url.substring(at + "/storage/".length()));
    }
}
