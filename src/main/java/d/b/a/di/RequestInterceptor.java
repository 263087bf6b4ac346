package d.b.a.di;

import i.E;
import i.O;

import java.io.IOException;

/**
 * Added to every client built by OkHttpClientFactory.
 */
public final class RequestInterceptor implements E {
    // Proceeds with a copy of the request, rebuilt unchanged from its own builder.
    @Override
    public O a(E.a_2 chain) throws IOException {
        g.f.b.k_2.b(chain, "chain");
        return chain.a(chain.m().g().a());
    }
}
