// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the stand-in
// server's data tree that can be written, pushed to and removed.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path, null, null);
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(path + "/" + key);
    }

    public DatabaseReference push() {
        return child(stubserver.StubServer.pushKey());
    }

    /** Stores the object's fields (as Gson writes them; null fields are left out). */
    public Task<Void> setValue(Object value) {
        String json = new Gson().toJson(value);
        return Remote.task(() -> {
            Remote.call("PUT", Remote.url(path), json);
            return null;
        });
    }

    public Task<Void> removeValue() {
        return Remote.task(() -> {
            Remote.call("DELETE", Remote.url(path), null);
            return null;
        });
    }
}
