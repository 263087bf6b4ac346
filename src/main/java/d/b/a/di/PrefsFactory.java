/*
 * Builds the e.a.a.a_2 singleton from the Android context, the fixed name "SPAC", a key returned
 * by CipherGo.prefsKey() and a false flag.
 */
package d.b.a.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import android.content.Context;

import dom.team.ciphergo.CipherGo;

import org.koin.android.ext.koin.ModuleExtKt;

final class PrefsFactory extends Lambda<e.a.a.a_2> implements Function2<Scope, DefinitionParameters, e.a.a.a_2> {
    final Module $this_module;

    PrefsFactory(Module $receiver) {
        super(2);
        this.$this_module = $receiver;
    }

    @Override
    public final e.a.a.a_2 invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext fails unless Koin was started with an Android context.
        Context context = ModuleExtKt.androidContext(scope);
        String prefsKey = CipherGo.prefsKey();
        // A null key raises a NullPointerException here, before construction, so the failure
        // surfaces at the first lookup of this definition.
        Intrinsics.checkNotNullExpressionValue((Object) prefsKey, "CipherGo.prefsKey()");
        return new e.a.a.a_2(context, "SPAC", prefsKey, false);
    }
}
