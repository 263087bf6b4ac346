/*
 * Produces the PartsService implementation by asking the singleton Retrofit to generate a proxy
 * for the interface. Every endpoint call therefore goes through the configured client, Gson
 * converter and Rx adapter.
 */
package d.b.a.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import d.b.a.api.PartsService;


import retrofit2.Retrofit;

final class PartsServiceFactory extends Lambda<PartsService> implements Function2<Scope, DefinitionParameters, PartsService> {
    final Module $this_module;

    PartsServiceFactory(Module $receiver) {
        super(2);
        this.$this_module = $receiver;
    }

    @Override
    public final PartsService invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return scope.get(Retrofit.class).create(PartsService.class);
    }
}
