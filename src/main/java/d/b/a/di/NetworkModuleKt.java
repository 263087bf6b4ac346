package d.b.a.di;

public final class NetworkModuleKt {
    /**
     * Built once when the class loads; every getter call returns this value.
     */
    private static final g.f.a.b_2<k.b.c.c_2, k.b.d.a.a_2> networkModule = k.b.d.c.b_2.a(null, false, false, NetworkModule.instance, 7, null);

    public static final g.f.a.b_2<k.b.c.c_2, k.b.d.a.a_2> getNetworkModule() {
        return networkModule;
    }
}
