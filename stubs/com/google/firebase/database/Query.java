// Stand-in for Firebase Realtime Database's Query: a location, optionally ordered by a child and
// limited to children whose value there equals a string, read once from the stand-in server.
package com.google.firebase.database;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class Query {
    final String path;
    private final String orderBy;
    private final String equalTo;

    Query(String path, String orderBy, String equalTo) {
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String child) {
        return new Query(path, child, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(path, orderBy, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        String url = Remote.url(path) + (orderBy == null || equalTo == null ? ""
                : "?orderBy=" + URLEncoder.encode(orderBy, StandardCharsets.UTF_8)
                + "&equalTo=" + URLEncoder.encode(equalTo, StandardCharsets.UTF_8));
        Remote.run(() -> {
            try {
                DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(path), JsonParser.parseString(Remote.call("GET", url, null)));
                Remote.post(() -> listener.onDataChange(snapshot));
            } catch (IOException e) {
                // Any I/O failure cancels here; the Firebase client instead waits for a connection
                // and cancels only on errors like denied permission.
                Remote.post(() -> listener.onCancelled(new DatabaseError(e.getMessage())));
            }
        });
    }
}
