/*
 * Holds the network module, which is built once at class initialization by running NetworkModule
 * against a fresh Koin module.
 */
package d.b.a.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class NetworkModuleKt {
    private static final Module networkModule = ModuleKt.module(false, false, NetworkModule.instance);

    public static final Module getNetworkModule() {
        return networkModule;
    }
}
