package d.b.a.di;

import com.google.gson.Gson;

import g.f.b.r;

import i.H;

import l.M;

final class RetrofitFactory extends g.f.b.l_2<M> implements g.f.a.b_2<k.b.c.c.a_2, M> {
    final k.b.d.a.a_2 $this_module;

    RetrofitFactory(k.b.d.a.a_2 $receiver) {
        super(1);
        this.$this_module = $receiver;
    }

    /**
     * The Gson and H values come from the same container as this bean, so NetworkModule registers
     * both alongside M.
     */
    @Override
    public final M a(k.b.c.c.a_2 it) {
        g.f.b.k_2.b(it, "it");
        M.a_2 builder = new M.a_2();
        builder.a("https://backend.example/webApi/");
        k.b.d.a.a_2 module = this.$this_module;
        g.f.a.a_2 parameters = k.b.c.c.c_2.a();
        builder.a(l.b.a.a_2.a((Gson) module.c().a().a(new k.b.c.b.k_2("", r.a(Gson.class), null, parameters))));
        builder.a(l.a.a.h_2.a());
        k.b.d.a.a_2 module2 = this.$this_module;
        g.f.a.a_2 parameters2 = k.b.c.c.c_2.a();
        builder.a((H) module2.c().a().a(new k.b.c.b.k_2("", r.a(H.class), null, parameters2)));
        return builder.a();
    }
}
