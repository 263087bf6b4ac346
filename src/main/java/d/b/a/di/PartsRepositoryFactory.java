/*
 * Creates a PartsViewModel around the PartsService singleton. RepositoryModule registers this as a
 * factory, so each lookup yields a new view model, and all of them share one service.
 */
package d.b.a.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import d.b.a.api.PartsService;
import app.parts.PartsViewModel;


final class PartsRepositoryFactory extends Lambda<PartsViewModel> implements Function2<Scope, DefinitionParameters, PartsViewModel> {
    final Module $this_module;

    PartsRepositoryFactory(Module $receiver) {
        super(2);
        this.$this_module = $receiver;
    }

    @Override
    public final PartsViewModel invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Looking up PartsService requires the services module, and through it the network module,
        // to be loaded in the same Koin application.
        return new PartsViewModel(scope.get(PartsService.class));
    }
}
