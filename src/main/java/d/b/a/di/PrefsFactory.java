package d.b.a.di;

import android.content.Context;

import dom.team.ciphergo.CipherGo;

final class PrefsFactory extends g.f.b.l_2<e.a.a.a_2> implements g.f.a.b_2<k.b.c.c.a_2, e.a.a.a_2> {
    final k.b.d.a.a_2 $this_module;

    PrefsFactory(k.b.d.a.a_2 $receiver) {
        super(1);
        this.$this_module = $receiver;
    }

    /**
     * Every call uses the application context, the fixed name "SPAC" and the key returned by
     * CipherGo.prefsKey().
     */
    @Override
    public final e.a.a.a_2 a(k.b.c.c.a_2 it) {
        g.f.b.k_2.b(it, "it");
        Context context = k.b.a.a.b.a_2.b(this.$this_module);
        String prefsKey = CipherGo.prefsKey();
        g.f.b.k_2.a((Object) prefsKey, "CipherGo.prefsKey()");
        return new e.a.a.a_2(context, "SPAC", prefsKey, false, 8, null);
    }
}
