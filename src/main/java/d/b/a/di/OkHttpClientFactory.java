package d.b.a.di;

import g.f.b.r;

import i.E;
import i.H;

import java.util.concurrent.TimeUnit;

final class OkHttpClientFactory extends g.f.b.l_2<H> implements g.f.a.b_2<k.b.c.c.a_2, H> {
    final k.b.d.a.a_2 $this_module;

    OkHttpClientFactory(k.b.d.a.a_2 $receiver) {
        super(1);
        this.$this_module = $receiver;
    }

    @Override
    public final H a(k.b.c.c.a_2 it) {
        g.f.b.k_2.b(it, "it");
        E.b_2 companion = E.a;
        RequestInterceptor interceptor = new RequestInterceptor();
        // Takes the Single i.e_2 bean from HttpCacheFactory, so every client built here shares one
        // instance over one directory.
        H.a_2 builder = new H.a_2();
        k.b.d.a.a_2 module = this.$this_module;
        g.f.a.a_2 parameters = k.b.c.c.c_2.a();
        builder.a((i.e_2) module.c().a().a(new k.b.c.b.k_2("", r.a(i.e_2.class), null, parameters)));
        // Three separate settings, all 15 seconds; keep them equal.
        builder.a(15L, TimeUnit.SECONDS);
        builder.c(15L, TimeUnit.SECONDS);
        builder.b(15L, TimeUnit.SECONDS);
        builder.a(true);
        builder.a(interceptor);
        builder.a(new i.b.a_2(null, 1, null));
        return builder.a();
    }
}
