package d.b.a.di;

import com.google.gson.Gson;

import g.f.b.r;
import g.s;

import i.H;

import l.M;

final class NetworkModule extends g.f.b.l_2 implements g.f.a.b_2 {
    public static final NetworkModule instance = new NetworkModule();

    NetworkModule() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        configure((k.b.d.a.a_2) o);
        return s.a;
    }

    /**
     * Registers four Single beans with empty qualifiers: M, H, i.e_2 and Gson. Each factory
     * resolves what it needs inside its own a(), so building M pulls in Gson and H, and H pulls in
     * i.e_2.
     */
    public final void configure(k.b.d.a.a_2 $receiver) {
        g.f.b.k_2.b($receiver, "$receiver");
        RetrofitFactory definition = new RetrofitFactory($receiver);
        k.b.d.b.c_2 kind = k.b.d.b.c_2.Single;
        k.b.d.b.b_2 bean = new k.b.d.b.b_2<>("", r.a(M.class), null, null, kind, false, false, null, definition, 140, null);
        $receiver.b().add(bean);
        OkHttpClientFactory definition2 = new OkHttpClientFactory($receiver);
        k.b.d.b.c_2 kind2 = k.b.d.b.c_2.Single;
        k.b.d.b.b_2 bean2 = new k.b.d.b.b_2<>("", r.a(H.class), null, null, kind2, false, false, null, definition2, 140, null);
        $receiver.b().add(bean2);
        HttpCacheFactory definition3 = new HttpCacheFactory($receiver);
        k.b.d.b.c_2 kind3 = k.b.d.b.c_2.Single;
        k.b.d.b.b_2 bean3 = new k.b.d.b.b_2<>("", r.a(i.e_2.class), null, null, kind3, false, false, null, definition3, 140, null);
        $receiver.b().add(bean3);
        // GsonFactory keeps no module reference, so its static instance is reused.
        GsonFactory gsonFactory = GsonFactory.instance;
        k.b.d.b.c_2 kind4 = k.b.d.b.c_2.Single;
        k.b.d.b.b_2 bean4 = new k.b.d.b.b_2<>("", r.a(Gson.class), null, null, kind4, false, false, null, gsonFactory, 140, null);
        $receiver.b().add(bean4);
    }
}
