/*
 * Assembles the singleton Retrofit from the shared Gson and OkHttpClient. It adds an RxJava2 call
 * adapter so that PartsService methods can return Single.
 */
package d.b.a.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.google.gson.Gson;


import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

final class RetrofitFactory extends Lambda<Retrofit> implements Function2<Scope, DefinitionParameters, Retrofit> {
    final Module $this_module;

    RetrofitFactory(Module $receiver) {
        super(2);
        this.$this_module = $receiver;
    }

    @Override
    public final Retrofit invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL comes from the spac.backend system property and falls back to the built-in
        // default. Retrofit rejects a base URL without a trailing slash, and relative paths such
        // as parts/{id} are resolved against it.
        builder.baseUrl(System.getProperty("spac.backend", "https://backend.example/webApi/"));
        builder.addConverterFactory(GsonConverterFactory.create(scope.get(Gson.class)));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(scope.get(OkHttpClient.class));
        return builder.build();
    }
}
