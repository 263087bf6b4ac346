/*
 * Builds the shared OkHttpClient for Retrofit. It wires in the singleton Cache, 15-second connect,
 * read and write timeouts, retry on connection failure, and two application interceptors.
 */
package d.b.a.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

final class OkHttpClientFactory extends Lambda<OkHttpClient> implements Function2<Scope, DefinitionParameters, OkHttpClient> {
    final Module $this_module;

    OkHttpClientFactory(Module $receiver) {
        super(2);
        this.$this_module = $receiver;
    }

    @Override
    public final OkHttpClient invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(it, "it");
        RequestInterceptor interceptor = new RequestInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The Cache comes from Koin, so responses are stored in the single cache directory that
        // HttpCacheFactory set up.
        builder.cache(scope.get(Cache.class));
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(15L, TimeUnit.SECONDS);
        builder.writeTimeout(15L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // Interceptors run in the order they are added, so the logging interceptor sees the
        // request that RequestInterceptor passes on.
        builder.addInterceptor(interceptor);
        builder.addInterceptor(new HttpLoggingInterceptor());
        return builder.build();
    }
}
