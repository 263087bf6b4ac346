package d.b.a.di;

import java.io.File;

final class HttpCacheFactory extends g.f.b.l_2<i.e_2> implements g.f.a.b_2<k.b.c.c.a_2, i.e_2> {
    final k.b.d.a.a_2 $this_module;

    HttpCacheFactory(k.b.d.a.a_2 $receiver) {
        super(1);
        this.$this_module = $receiver;
    }

    @Override
    public final i.e_2 a(k.b.c.c.a_2 it) {
        g.f.b.k_2.b(it, "it");
        File cacheDir = k.b.a.a.b.a_2.a(this.$this_module).getCacheDir();
        g.f.b.k_2.a(cacheDir, "androidApplication().cacheDir");
        // Sits in the application's cache directory; 10485760 is 10 × 1024 × 1024.
        return new i.e_2(cacheDir, 10485760L);
    }
}
