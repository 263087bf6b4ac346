/*
 * Process-wide startup: MultiDex is installed as the base context attaches, then onCreate
 * initialises Fresco and starts Koin with the services, network and repository modules, logging
 * only errors.
 */
package com.garviren.spac_pro.base;

import android.app.Application;
import android.content.Context;

import d.b.a.di.NetworkModuleKt;
import d.b.a.di.RepositoryModuleKt;
import d.b.a.di.ServicesModuleKt;

import androidx.multidex.MultiDex;

import com.facebook.drawee.backends.pipeline.Fresco;

import kotlin.collections.CollectionsKt;

import org.koin.android.java.KoinAndroidApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

public final class App extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so that everything that follows can load classes from
        // secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fresco.initialize(this);

        // Koin has to be started before any component resolves a dependency, such as the view
        // model that AddItemActivity obtains lazily.
        GlobalContextExtKt.startKoin(
                GlobalContext.INSTANCE,
                KoinAndroidApplication.create(this, Level.ERROR).modules(CollectionsKt.listOf(new Module[]{
                        ServicesModuleKt.getServicesModule(),
                        NetworkModuleKt.getNetworkModule(),
                        RepositoryModuleKt.getRepositoryModule()
                }))
        );
    }

}
