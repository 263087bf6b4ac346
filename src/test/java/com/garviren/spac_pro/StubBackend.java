/*
 * JUnit rule plus looper helpers for the tests: before starts StubServer on a free port with
 * stub-data.json and points the trust store, backend and Firebase properties at it; after closes
 * the server and stops Koin. until, settle and await spin the main Robolectric looper with 20 ms
 * sleeps, so that work posted from background threads is delivered while the test waits, and they
 * fail after 20 s.
 */
package com.garviren.spac_pro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.rules.ExternalResource;
import org.koin.core.context.GlobalContextExtKt;

import java.io.File;
import java.net.URISyntaxException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stand-in server from src/test/resources/stub-data.json for each test, points the app's
 * backend and Firebase settings at it, and stops Koin after the test (App starts it per test).
 */
public final class StubBackend extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system choose a free port, so tests never clash over one.
        server = StubServer.start(0, data());
        // The trust store comes from the server, so HTTPS connections to it are accepted by the
        // JVM.
        System.setProperty("javax.net.ssl.trustStore", StubServer.trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        // Set only after start, so the URLs carry the port that was actually chosen.
        System.setProperty("spac.backend", server.backendUrl());
        System.setProperty("spac.firebase", server.url());
    }

    @Override
    protected void after() {
        server.close();
        // Koin is stopped so that the next test's application can start it again.
        GlobalContextExtKt.stopKoin();
    }

    private static File data() throws URISyntaxException {
        // toURI only yields a usable file path while the resource lies in a directory on the
        // classpath, not inside a jar.
        return new File(StubBackend.class.getResource("/stub-data.json").toURI());
    }

    /** Runs the main looper until the condition holds (20 s at most). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        // The condition is checked before any idling, so one that already holds returns without
        // running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // idle runs every task due now; the short sleep then gives background threads time to
            // post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given wall-clock time, so that background replies land. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // With settle(1500) the loop idles about every 20 ms until 1.5 s have passed.
        until(() -> System.currentTimeMillis() > end);
    }

    /** The live data's value once it has one. */
    public static <T> T await(LiveData<T> data) {
        // null counts as no value, so a LiveData that still holds an older non-null value returns
        // at once; tests clear it to null before a new request.
        until(() -> data.getValue() != null);
        return data.getValue();
    }
}
