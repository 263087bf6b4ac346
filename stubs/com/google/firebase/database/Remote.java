// Stand-in for the Firebase Realtime Database client's connection to the stand-in server's /db/
// endpoints (through stubserver.Client), with results delivered on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import stubserver.Client;

final class Remote {
    private Remote() {
    }

    static String url(String path) {
        return Client.url("db/" + path);
    }

    static String call(String method, String url, String body) throws IOException {
        return Client.call(method, url, body == null ? null : body.getBytes(StandardCharsets.UTF_8),
                "application/json; charset=utf-8");
    }

    static <T> Task<T> task(Callable<T> work) {
        return Client.task(work);
    }

    static void run(Runnable work) {
        Client.run(work);
    }

    static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
