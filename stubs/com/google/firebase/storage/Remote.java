// Stand-in for the Firebase Storage client's connection to the stand-in server's /storage/
// endpoints (through stubserver.Client); task listeners run on the main looper.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.Client;

final class Remote {
    private Remote() {
    }

    static String url(String path) {
        return Client.url("storage/" + path);
    }

    static String call(String method, String url, byte[] body) throws IOException {
        return Client.call(method, url, body, "application/octet-stream");
    }

    static <T> Task<T> task(Callable<T> work) {
        return Client.task(work);
    }
}
