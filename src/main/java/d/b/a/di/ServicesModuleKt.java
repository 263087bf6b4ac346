/*
 * Exposes the services module, which is created once at class initialization by running
 * ServicesModule with both module flags false.
 */
package d.b.a.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class ServicesModuleKt {
    private static final Module servicesModule = ModuleKt.module(false, false, ServicesModule.instance);

    public static final Module getServicesModule() {
        return servicesModule;
    }
}
