package d.b.a.di;

import d.b.a.api.PartsService;

import g.f.b.r;
import g.s;

final class ServicesModule extends g.f.b.l_2 implements g.f.a.b_2 {
    public static final ServicesModule instance = new ServicesModule();

    ServicesModule() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        configure((k.b.d.a.a_2) o);
        return s.a;
    }

    /**
     * Adds two Single beans with empty qualifiers: PartsService and the e.a.a.a_2 store. Each
     * factory keeps this module so it can resolve its own dependencies when called.
     */
    public final void configure(k.b.d.a.a_2 $receiver) {
        g.f.b.k_2.b($receiver, "$receiver");
        PartsServiceFactory definition = new PartsServiceFactory($receiver);
        k.b.d.b.c_2 kind = k.b.d.b.c_2.Single;
        k.b.d.b.b_2 bean = new k.b.d.b.b_2<>("", r.a(PartsService.class), null, null, kind, false, false, null, definition, 140, null);
        $receiver.b().add(bean);
        PrefsFactory definition2 = new PrefsFactory($receiver);
        k.b.d.b.c_2 kind2 = k.b.d.b.c_2.Single;
        k.b.d.b.b_2 bean2 = new k.b.d.b.b_2<>("", r.a(e.a.a.a_2.class), null, null, kind2, false, false, null, definition2, 140, null);
        $receiver.b().add(bean2);
    }
}
