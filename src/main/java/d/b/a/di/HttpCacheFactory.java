/*
 * Builds the OkHttp response cache in the Android application's cache directory. Its size limit is
 * 10485760 bytes, which is 10 × 1024 × 1024, or 10 MiB.
 */
package d.b.a.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import java.io.File;

import okhttp3.Cache;

import org.koin.android.ext.koin.ModuleExtKt;

final class HttpCacheFactory extends Lambda<Cache> implements Function2<Scope, DefinitionParameters, Cache> {
    final Module $this_module;

    HttpCacheFactory(Module $receiver) {
        super(2);
        this.$this_module = $receiver;
    }

    @Override
    public final Cache invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving the application through the scope fails unless an Android context was given to
        // Koin at startup.
        File cacheDir = ModuleExtKt.androidApplication(scope).getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "androidApplication().cacheDir");
        return new Cache(cacheDir, 10485760L);
    }
}
