/*
 * Registers the networking graph in a Koin module: Retrofit, OkHttpClient, the OkHttp Cache and
 * Gson, each as a root-scope singleton. The registration order does not follow the dependency
 * order, since Retrofit is added before the client and Gson it needs. This works because
 * singletons are built lazily on first lookup, when every definition is already present. invoke is
 * the entry point the module builder calls, and it forwards to configure.
 */
package d.b.a.di;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;

import java.util.ArrayList;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

final class NetworkModule extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final NetworkModule instance = new NetworkModule();

    NetworkModule() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        configure(module);
        return Unit.INSTANCE;
    }

    public final void configure(Module $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        RetrofitFactory definition = new RetrofitFactory($receiver);
        // Kind.Single makes Koin build one Retrofit on the first request and hand that same object
        // to later lookups. The null qualifier means the definition is found by type alone.
        BeanDefinition bean = new BeanDefinition<>($receiver.getRootScope(), Reflection.getOrCreateKotlinClass(Retrofit.class), null, definition, Kind.Single, new ArrayList<>(), new Options(false, false, false), new Properties());
        $receiver.getDefinitions().add(bean);
        OkHttpClientFactory definition2 = new OkHttpClientFactory($receiver);
        BeanDefinition bean2 = new BeanDefinition<>($receiver.getRootScope(), Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, definition2, Kind.Single, new ArrayList<>(), new Options(false, false, false), new Properties());
        $receiver.getDefinitions().add(bean2);
        HttpCacheFactory definition3 = new HttpCacheFactory($receiver);
        BeanDefinition bean3 = new BeanDefinition<>($receiver.getRootScope(), Reflection.getOrCreateKotlinClass(Cache.class), null, definition3, Kind.Single, new ArrayList<>(), new Options(false, false, false), new Properties());
        $receiver.getDefinitions().add(bean3);
        // Gson reuses the shared stateless instance rather than a per-module factory, because it
        // needs nothing from the module.
        GsonFactory gsonFactory = GsonFactory.instance;
        BeanDefinition bean4 = new BeanDefinition<>($receiver.getRootScope(), Reflection.getOrCreateKotlinClass(Gson.class), null, gsonFactory, Kind.Single, new ArrayList<>(), new Options(false, false, false), new Properties());
        $receiver.getDefinitions().add(bean4);
    }
}
