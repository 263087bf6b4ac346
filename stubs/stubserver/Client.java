// Client side of the stand-in server, shared by the Firebase Database and Storage stand-ins: HTTPS
// requests to its endpoints (root URL from the system property spac.firebase), run off the main
// thread; task listeners run on the main looper.
package stubserver;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Client {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(work -> {
        Thread thread = new Thread(work, "firebase-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private Client() {
    }

    /** The URL of a path below the server's root. */
    public static String url(String path) {
        return System.getProperty("spac.firebase", "https://firebase.example/") + path;
    }

    /** The response text of a request; an error status throws. */
    public static String call(String method, String url, byte[] body, String type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", type);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        if (status >= 400) {
            throw new IOException("HTTP " + status + " " + text);
        }
        return text;
    }

    /** A task that the work completes on a background thread; its listeners run on the main looper. */
    public static <T> Task<T> task(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        run(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public static void run(Runnable work) {
        EXECUTOR.execute(work);
    }
}
