package d.b.a.di;

public final class RepositoryModuleKt {
    /**
     * Built once when the class loads; every getter call returns this value.
     */
    private static final g.f.a.b_2<k.b.c.c_2, k.b.d.a.a_2> repositoryModule = k.b.d.c.b_2.a(null, false, false, RepositoryModule.instance, 7, null);

    public static final g.f.a.b_2<k.b.c.c_2, k.b.d.a.a_2> getRepositoryModule() {
        return repositoryModule;
    }
}
