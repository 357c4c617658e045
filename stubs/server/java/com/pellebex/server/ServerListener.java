/*
 * Part of the stand-in for the app's own HTTP server: surefire runs this listener outside
 * Robolectric's sandboxes, so one server serves every test of the run, and the app's settings
 * (HttpConfig's "pellebex.*" system properties) point at it before any test loads HttpConfig.
 * Tests reach what it holds over HTTP (System.getProperty("pellebex.BASE_URL")).
 */
package com.pellebex.server;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

public class ServerListener extends RunListener {

    private PelleBexServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        server = PelleBexServer.startForApp();
    }

    @Override
    public void testRunFinished(Result result) {
        if (server != null) server.stop();
    }
}
