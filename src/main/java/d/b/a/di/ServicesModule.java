/*
 * Registers two root-scope singletons: PartsService, generated from Retrofit, and an e.a.a.a_2
 * built by PrefsFactory. invoke forwards to configure when the module builder runs this lambda.
 * Both are built lazily, so PartsService can reach Retrofit in the network module, provided that
 * module is loaded before the first lookup.
 */
package d.b.a.di;

import d.b.a.api.PartsService;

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

final class ServicesModule extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ServicesModule instance = new ServicesModule();

    ServicesModule() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        configure(module);
        return Unit.INSTANCE;
    }

    public final void configure(Module $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        PartsServiceFactory definition = new PartsServiceFactory($receiver);
        // One PartsService proxy is created and then reused by every PartsViewModel that
        // RepositoryModule's factory builds.
        BeanDefinition bean = new BeanDefinition<>($receiver.getRootScope(), Reflection.getOrCreateKotlinClass(PartsService.class), null, definition, Kind.Single, new ArrayList<>(), new Options(false, false, false), new Properties());
        $receiver.getDefinitions().add(bean);
        PrefsFactory definition2 = new PrefsFactory($receiver);
        // The class registered here must match the type PrefsFactory returns, because Koin
        // resolves each definition by its registered type.
        BeanDefinition bean2 = new BeanDefinition<>($receiver.getRootScope(), Reflection.getOrCreateKotlinClass(e.a.a.a_2.class), null, definition2, Kind.Single, new ArrayList<>(), new Options(false, false, false), new Properties());
        $receiver.getDefinitions().add(bean2);
    }
}
