/*
 * Registers PartsViewModel in a Koin module through PartsRepositoryFactory. invoke, which the
 * module builder calls, forwards to configure, and configure adds the single definition.
 */
package d.b.a.di;

import app.parts.PartsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;

import java.util.ArrayList;

final class RepositoryModule extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final RepositoryModule instance = new RepositoryModule();

    RepositoryModule() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        configure(module);
        return Unit.INSTANCE;
    }

    public final void configure(Module $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        PartsRepositoryFactory definition = new PartsRepositoryFactory($receiver);
        // Kind.Factory, unlike the Single definitions in the other modules, makes Koin call
        // PartsRepositoryFactory on every lookup. Each caller therefore receives its own
        // PartsViewModel, while the PartsService inside it is shared.
        BeanDefinition bean = new BeanDefinition<>($receiver.getRootScope(), Reflection.getOrCreateKotlinClass(PartsViewModel.class), null, definition, Kind.Factory, new ArrayList<>(), new Options(false, false, false), new Properties());
        $receiver.getDefinitions().add(bean);
    }
}
