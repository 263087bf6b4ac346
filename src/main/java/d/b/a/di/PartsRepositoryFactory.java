package d.b.a.di;

import d.b.a.api.PartsService;
import app.parts.PartsViewModel;

import g.f.b.r;

final class PartsRepositoryFactory extends g.f.b.l_2<PartsViewModel> implements g.f.a.b_2<k.b.c.c.a_2, PartsViewModel> {
    final k.b.d.a.a_2 $this_module;

    PartsRepositoryFactory(k.b.d.a.a_2 $receiver) {
        super(1);
        this.$this_module = $receiver;
    }

    /**
     * Builds a new PartsViewModel around the PartsService bean, which is registered as Single and
     * so shared.
     */
    @Override
    public final PartsViewModel a(k.b.c.c.a_2 it) {
        g.f.b.k_2.b(it, "it");
        k.b.d.a.a_2 module = this.$this_module;
        g.f.a.a_2 parameters = k.b.c.c.c_2.a();
        return new PartsViewModel((PartsService) module.c().a().a(new k.b.c.b.k_2("", r.a(PartsService.class), null, parameters)));
    }
}
