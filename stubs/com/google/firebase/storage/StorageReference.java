// Stand-in for Firebase Storage's StorageReference: a file path on the stand-in server.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(path.isEmpty() ? name : path + "/" + name);
    }

    /** Uploads what the app's ContentResolver reads from the Uri. */
    public UploadTask putFile(Uri uri) {
        // The whole file is read into memory and sent in one request, so no progress is reported
        // as Firebase's resumable upload does.
        return new UploadTask(Remote.task(() -> {
            byte[] bytes;
            try (InputStream in = ActivityThread.currentApplication().getContentResolver().openInputStream(uri)) {
                bytes = in.readAllBytes();
            }
            Remote.call("PUT", Remote.url(path), bytes);
            return new UploadTask.TaskSnapshot();
        }));
    }

    public Task<Uri> getDownloadUrl() {
        return Remote.task(() -> Uri.parse(JsonParser.parseString(Remote.call("GET", Remote.url(path) + "?meta", null))
                .getAsJsonObject().get("downloadUrl").getAsString()));
    }

    /** The files directly in this folder. */
    public Task<ListResult> listAll() {
        return Remote.task(() -> {
            List<StorageReference> items = new ArrayList<>();
            for (JsonElement item : JsonParser.parseString(Remote.call("GET", Remote.url(path) + "?list", null))
                    .getAsJsonObject().getAsJsonArray("items")) {
                items.add(new StorageReference(item.getAsString()));
            }
            return new ListResult(items);
        });
    }

    public Task<Void> delete() {
        return Remote.task(() -> {
            Remote.call("DELETE", Remote.url(path), null);
            return null;
        });
    }
}
