package d.b.a.di;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

/**
 * Added to every client built by OkHttpClientFactory.
 */
public final class RequestInterceptor implements Interceptor {
    // Proceeds with a copy of the request, rebuilt unchanged from its own builder.
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        return chain.proceed(chain.request().newBuilder().build());
    }
}
