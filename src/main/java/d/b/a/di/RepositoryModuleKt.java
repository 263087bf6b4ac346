/*
 * Exposes the repository module, which is created once at class initialization by running
 * RepositoryModule with both module flags false.
 */
package d.b.a.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class RepositoryModuleKt {
    private static final Module repositoryModule = ModuleKt.module(false, false, RepositoryModule.instance);

    public static final Module getRepositoryModule() {
        return repositoryModule;
    }
}
