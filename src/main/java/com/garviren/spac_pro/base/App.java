package com.garviren.spac_pro.base;

import android.app.Application;
import android.content.Context;

import d.b.a.di.NetworkModuleKt;
import d.b.a.di.RepositoryModuleKt;
import d.b.a.di.ServicesModuleKt;

import d.c.g.a.a.c_2;

import g.a.h_2;

import kotlin.jvm.functions.Function1;

public final class App extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        // super.attachBaseContext must run first so that the base context is set before this is
        // passed on.
        super.attachBaseContext(base);
        b.n.a_2.a(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        c_2.a(this);

        // Receives the services, network and repository module factories as one list, in that
        // order.
        k.b.a.a.a.a_2.a(
                this,
                this,
                h_2.b(new Function1[]{
                        ServicesModuleKt.getServicesModule(),
                        NetworkModuleKt.getNetworkModule(),
                        RepositoryModuleKt.getRepositoryModule()
                }),
                null,
                false,
                null,
                28,
                null
        );
    }

}
