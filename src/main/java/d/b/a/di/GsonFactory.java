/*
 * Supplies the Gson used by the Retrofit converter. It captures no state, so one shared instance
 * serves as the Koin definition.
 */
package d.b.a.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

final class GsonFactory extends Lambda<Gson> implements Function2<Scope, DefinitionParameters, Gson> {
    public static final GsonFactory instance = new GsonFactory();

    GsonFactory() {
        super(2);
    }

    @Override
    public final Gson invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A default GsonBuilder gives stock Gson settings, with no custom type adapters or naming
        // policy.
        return new GsonBuilder().create();
    }
}
