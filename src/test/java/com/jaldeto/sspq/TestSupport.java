package com.jaldeto.sspq;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the tests: the stub goods server of stubs/ on the app's default address, and waiting
 * on the main looper for replies that arrive from OkHttp's threads.
 */
public class TestSupport {

    public static final String GOODS_SERVER = "http://127.0.0.1:8765/";
    private static Process server;

    /**
     * Starts stubs/goods_server.py unless a goods server answers already.
     */
    public static synchronized void startGoodsServer() throws Exception {
        if (answers()) {
            return;
        }
        if (server == null) {
            server = new ProcessBuilder("python3", new File("stubs/goods_server.py").getAbsolutePath(), "8765")
                    .inheritIO().start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        }
        for (int i = 0; i < 100 && !answers(); i++) {
            Thread.sleep(100);
        }
        assertTrue("goods server started", answers());
    }

    private static boolean answers() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(GOODS_SERVER + "images/blank.png").openConnection();
            connection.setConnectTimeout(500);
            return connection.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs the main looper until condition holds, for 10 s at the most.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
