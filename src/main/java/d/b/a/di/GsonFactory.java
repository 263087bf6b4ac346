package d.b.a.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

final class GsonFactory extends g.f.b.l_2<Gson> implements g.f.a.b_2<k.b.c.c.a_2, Gson> {
    public static final GsonFactory instance = new GsonFactory();

    GsonFactory() {
        super(1);
    }

    /**
     * Plain GsonBuilder defaults; any type adapter or naming policy goes here.
     */
    @Override
    public final Gson a(k.b.c.c.a_2 it) {
        g.f.b.k_2.b(it, "it");
        return new GsonBuilder().create();
    }
}
