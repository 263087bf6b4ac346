package d.b.a.di;

import d.b.a.api.PartsService;

import g.f.b.r;

import l.M;

final class PartsServiceFactory extends g.f.b.l_2<PartsService> implements g.f.a.b_2<k.b.c.c.a_2, PartsService> {
    final k.b.d.a.a_2 $this_module;

    PartsServiceFactory(k.b.d.a.a_2 $receiver) {
        super(1);
        this.$this_module = $receiver;
    }

    /**
     * Resolves the M bean with an empty qualifier and no parameters, then asks it for a
     * PartsService.
     */
    @Override
    public final PartsService a(k.b.c.c.a_2 it) {
        g.f.b.k_2.b(it, "it");
        k.b.d.a.a_2 module = this.$this_module;
        g.f.a.a_2 parameters = k.b.c.c.c_2.a();
        return ((M) module.c().a().a(new k.b.c.b.k_2("", r.a(M.class), null, parameters))).a(PartsService.class);
    }
}
