package d.b.a.di;

import app.parts.PartsViewModel;

import g.f.b.r;
import g.s;

final class RepositoryModule extends g.f.b.l_2 implements g.f.a.b_2 {
    public static final RepositoryModule instance = new RepositoryModule();

    RepositoryModule() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        configure((k.b.d.a.a_2) o);
        return s.a;
    }

    /**
     * Uses kind Factory, unlike the Single beans in the other modules; PartsRepositoryFactory
     * builds a new PartsViewModel on every call.
     */
    public final void configure(k.b.d.a.a_2 $receiver) {
        g.f.b.k_2.b($receiver, "$receiver");
        PartsRepositoryFactory definition = new PartsRepositoryFactory($receiver);
        k.b.d.b.c_2 kind = k.b.d.b.c_2.Factory;
        k.b.d.b.b_2 bean = new k.b.d.b.b_2<>("", r.a(PartsViewModel.class), null, null, kind, false, false, null, definition, 140, null);
        $receiver.b().add(bean);
    }
}
