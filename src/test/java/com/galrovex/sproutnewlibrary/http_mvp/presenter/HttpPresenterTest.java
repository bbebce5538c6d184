/*
 * Robolectric tests that run HttpPresenter against a local MockWebServer, record what the shared
 * Callback receives in events, and then check the recorded requests and the order of events.
 * Before each test the server starts and a token is stored under the preference key "toten"; after
 * each test the server shuts down. Requests finish asynchronously, so each step waits for the
 * event count to rise before taking the request. The tests cover GET and POST with the token
 * header, the entrance call without a token, the sign-out reply code, multipart uploads, and a
 * download with progress.
 */
package com.galrovex.sproutnewlibrary.http_mvp.presenter;

import android.content.Context;
import android.preference.PreferenceManager;

import com.galrovex.projectlibrary.okhttp.okhttplib.HttpInfo;
import com.galrovex.projectlibrary.okhttp.okhttplib.callback.Callback;
import com.galrovex.sproutnewlibrary.http_mvp.view.HttpDownloadUpdateView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static com.jaldeto.sspq.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpPresenterTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final HttpPresenter presenter = new HttpPresenter(app);
    private final MockWebServer server = new MockWebServer();
    /** What the callback got, in order. */
    private final List<String> events = new ArrayList<>();
    /**
     * Each callback kind adds its own entry, so a test can check both which callbacks ran and in
     * what order; a success also records the reply body taken from getRetDetail.
     */
    private final Callback callback = new Callback() {
        @Override
        public void onSuccess(HttpInfo info) {
            events.add("success " + info.getRetDetail());
        }

        @Override
        public void onFailure(HttpInfo info) {
            events.add("failure");
        }

        @Override
        public void onOutLogin() {
            events.add("outLogin");
        }
    };

    @Before
    public void signIn() throws Exception {
        server.start();
        // The Authorization header is expected to carry this stored value; the first test clears
        // it later to send a request without it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("toten", "token-1").commit();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private String url() {
        // The running server's address with the path /api, so each request takes the next queued
        // mock response.
        return server.url("/api").toString();
    }

    private void waitForEvents(int count) throws InterruptedException {
        // Polls until at least count events are recorded. Counts add up over a whole test, so the
        // second request in a test waits for 2.
        waitFor(() -> events.size() >= count);
    }

    private File file(String name, String text) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void asyncSendsTheTokenAndReachesOnSuccessOrOnFailure() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\"}"));
        // Request type 2 is expected to go out as a GET with its query left in the URL; the empty
        // map adds nothing, so the path stays /api?name=a.
        presenter.async(2, url() + "?name=a", new HashMap<>(), 0, callback);
        waitForEvents(1);
        RecordedRequest get = server.takeRequest();
        assertEquals("GET", get.getMethod());
        assertEquals("/api?name=a", get.getPath());
        assertEquals("token-1", get.getHeader("Authorization"));
        assertEquals("application/json;charset=UTF-8", get.getHeader("Content-Type"));
        assertEquals(List.of("success {\"code\":\"200\"}"), events);

        server.enqueue(new MockResponse().setBody("{\"code\":\"200\"}"));
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        // Type 1 is expected to go out as a POST whose body is the params map as JSON, e.g.
        // pageNo=1 becomes {"pageNo":"1"}.
        presenter.async(1, url(), params, 0, callback);
        waitForEvents(2);
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals("{\"pageNo\":\"1\"}", post.getBody().readUtf8());

        // A 500 status must end in onFailure, not onSuccess.
        server.enqueue(new MockResponse().setResponseCode(500));
        presenter.async(2, url(), new HashMap<>(), 0, callback);
        waitForEvents(3);
        assertEquals("failure", events.get(2));

        // With the stored token cleared and nothing answering on that address, the connection
        // fails and must still end in onFailure.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        presenter.async(2, "http://127.0.0.1:1/api", new HashMap<>(), 0, callback);
        waitForEvents(4);
        assertEquals("failure", events.get(3));
    }

    @Test
    public void appEntranceAsyncSendsNoToken() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\"}"));
        presenter.appEntranceAsync(2, url(), new HashMap<>(), 0, callback);
        waitForEvents(1);
        // The entrance call must send no Authorization header, even though a token is stored.
        assertEquals(null, server.takeRequest().getHeader("Authorization"));
        assertEquals("success {\"code\":\"200\"}", events.get(0));
    }

    @Test
    public void codeThousandSignsOutThenSucceedsAndABodyThatIsNotJsonFails() throws Exception {
        // Reply code "1000" is expected to call onOutLogin and then onSuccess with the same body,
        // so one request gives two events and the test waits for 2.
        server.enqueue(new MockResponse().setBody("{\"code\":\"1000\"}"));
        presenter.doHttpAsync(HttpInfo.Builder().setUrl(url()).setRequestType(2).build(), callback);
        waitForEvents(2);
        // A body that is not JSON must go to onFailure, which makes the third event.
        server.enqueue(new MockResponse().setBody("not json"));
        presenter.doHttpAsync(HttpInfo.Builder().setUrl(url()).setRequestType(2).build(), callback);
        waitForEvents(3);
        assertEquals(List.of("outLogin", "success {\"code\":\"1000\"}", "failure"), events);
    }

    @Test
    public void uploadsSendEveryFileUnderItsField() throws Exception {
        File a = file("a.txt", "first file");
        File b = file("b.txt", "second file");
        Map<String, String> params = new HashMap<>();
        params.put("batchId", "7");

        server.enqueue(new MockResponse().setBody("{\"code\":\"200\"}"));
        // The batch upload is expected to send every file under the single field name "file", with
        // the params as separate form parts; "Content-Length: 1" matches the one-character value
        // 7.
        presenter.doUploadBatch(app, url(), List.of(a.getPath(), b.getPath()), params, 0, callback);
        waitForEvents(1);
        RecordedRequest batch = server.takeRequest();
        assertEquals("token-1", batch.getHeader("Authorization"));
        String body = batch.getBody().readUtf8();
        assertTrue(body.contains("name=\"batchId\"\r\nContent-Length: 1\r\n\r\n7"));
        assertTrue(body.contains("name=\"file\"; filename=\"a.txt\""));
        assertTrue(body.contains("name=\"file\"; filename=\"b.txt\""));
        assertTrue(body.contains("second file"));

        server.enqueue(new MockResponse().setBody("{\"code\":\"1000\"}"));
        // The array upload is expected to number fields by list position from 1, so two lists give
        // file1 and file2. Code 1000 again adds outLogin and then success, so the test waits for a
        // total of 3 events.
        presenter.doArrayUploadBatch(app, url(), List.of(List.of(a.getPath()), List.of(b.getPath())), params, 0, callback);
        waitForEvents(3);
        body = server.takeRequest().getBody().readUtf8();
        assertTrue(body.contains("name=\"file1\"; filename=\"a.txt\""));
        assertTrue(body.contains("name=\"file2\"; filename=\"b.txt\""));
        assertEquals(List.of("outLogin", "success {\"code\":\"1000\"}"), events.subList(1, 3));
        // The sign-out path must also show this toast text, read back through Robolectric's
        // ShadowToast.
        assertEquals("登录失败或未登录", ShadowToast.getTextOfLatestToast());

        server.enqueue(new MockResponse().setBody("<html>"));
        // With only one list the field must be plain "file" instead of file1, and the HTML body
        // must fail.
        presenter.doArrayUploadBatch(app, url(), List.of(List.of(a.getPath())), params, 0, callback);
        waitForEvents(4);
        assertTrue(server.takeRequest().getBody().readUtf8().contains("name=\"file\"; filename=\"a.txt\""));
        assertEquals("failure", events.get(3));
    }

    @Test
    public void downloadUpdateSavesTheFileAndReportsProgress() throws Exception {
        // 100000 bytes of a repeating 256-value pattern (the byte cast wraps), so the saved file
        // can be compared byte for byte and its length checked against contentLength.
        byte[] bytes = new byte[100000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(bytes)));
        File local = new File(app.getCacheDir(), "update/app.apk");
        List<Integer> percents = new ArrayList<>();
        HttpPresenter downloader = new HttpPresenter(app, new HttpDownloadUpdateView() {
            @Override
            public void onProgressMain(int percent, long bytesWritten, long contentLength, boolean done) {
                // Every report must carry the full length, and done must be true exactly when
                // percent is 100.
                percents.add(percent);
                assertEquals(bytes.length, contentLength);
                assertEquals(percent == 100, done);
            }

            @Override
            public void onResponseMain(String filePath, HttpInfo info) {
                events.add(filePath + " " + info.getRetDetail());
            }
        });
        downloader.downloadUpdate(url(), local.getPath(), 1);
        waitForEvents(1);
        // The result must report the absolute path and a detail of "200 OK" instead of a body.
        assertEquals(local.getAbsolutePath() + " 200 OK", events.get(0));
        // Only the last report is checked, so the middle percentages may vary with how the body
        // arrives.
        assertEquals(Integer.valueOf(100), percents.get(percents.size() - 1));
        assertArrayEquals(bytes, Files.readAllBytes(local.toPath()));
    }
}
