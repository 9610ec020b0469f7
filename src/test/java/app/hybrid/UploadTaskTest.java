/*
 * Runs the page's bridge calls against a loopback HttpServer on a free port. Each exchange the
 * server handles appends one record to seen: method, URI, X-Token, Content-Type and the raw body.
 * It then answers "done <method>". Upload tests feed a picked file or photo back as an activity
 * result and step the main looper task by task, collecting each page callback until the final one.
 * The last test holds the seen lock to keep the server from answering while progress reports are
 * queued.
 */
package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;

import app.browser.BrowserView;

import bridge.JsBridge;
import bridge.JsCallback;
import bridge.JsBridgeTest;

import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The page's HTTP request and upload (app.request / app.upload) against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTaskTest {
    private HttpServer server;
    /**
     * It is written on the server's threads and read by the test, so writes lock on it. The last
     * test also holds this lock to stall the handler.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which url() reads back; a backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            synchronized (seen) {
                // ISO-8859-1 maps each byte to one char, so binary bodies such as the JPEG can be
                // matched byte for byte using the same decoding.
                seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " token=" + exchange.getRequestHeaders().getFirst("X-Token")
                        + " type=" + exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body.toString(StandardCharsets.ISO_8859_1.name()));
            }
            byte[] answer = ("done " + exchange.getRequestMethod()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * A bridge answer must have code 0. Its msg holds a JSON string, and the tests read that
     * string's a and b keys.
     */
    private static JSONObject result(JSONObject answer) throws Exception {
        assertEquals(0, answer.getInt("code"));
        return new JSONObject(answer.getString("msg"));
    }

    @Test
    public void pageGetAndPostReachTheServer() throws Exception {
        BaseActivity activity = AppStartTest.start();
        JSONObject get = result(JsBridgeTest.callFromPage(activity, "app", "request",
                "{\"url\":\"" + url("/get") + "\",\"params\":{\"q\":\"x y\",\"n\":1},\"headers\":{\"X-Token\":\"t1\"}}"));
        assertEquals(1, get.getInt("a"));
        assertEquals("done GET", get.getString("b"));
        // The params become the query string in order, with the space encoded as %20, and the
        // header arrives as X-Token.
        assertTrue(seen.get(0), seen.get(0).startsWith("GET /get?q=x%20y&n=1 token=t1"));

        JSONObject post = result(JsBridgeTest.callFromPage(activity, "app", "request",
                "{\"url\":\"" + url("/post") + "\",\"method\":\"post\",\"body\":\"{\\\"n\\\":1}\",\"headers\":{\"X-Token\":\"t2\"}}"));
        assertEquals("done POST", post.getString("b"));
        assertTrue(seen.get(1), seen.get(1).startsWith("POST /post token=t2"));
        assertTrue(seen.get(1), seen.get(1).endsWith("\n{\"n\":1}"));

        result(JsBridgeTest.callFromPage(activity, "app", "request",
                "{\"url\":\"" + url("/form") + "\",\"method\":\"POST\",\"params\":{\"k\":\"v\"}}"));
        // A POST with params and no body sends them form-encoded as k=v, with that Content-Type.
        assertTrue(seen.get(2), seen.get(2).contains("type=application/x-www-form-urlencoded") && seen.get(2).endsWith("\nk=v"));
    }

    @Test
    public void failingRequestsReportAnError() throws Exception {
        BaseActivity activity = AppStartTest.start();
        // A scheme other than http or https is refused before any connection, answering a=2 with
        // this exact text.
        JSONObject badUrl = result(JsBridgeTest.callFromPage(activity, "app", "request", "{\"url\":\"ftp://example.org/\"}"));
        assertEquals(2, badUrl.getInt("a"));
        assertEquals("url should start with http:// or https://", badUrl.getString("b"));

        String closed = url("/gone");
        // Stopping the server after taking its URL makes the connection fail, and that failure
        // also answers a=2.
        server.stop(0);
        JSONObject refused = result(JsBridgeTest.callFromPage(activity, "app", "request", "{\"url\":\"" + closed + "\"}"));
        assertEquals(2, refused.getInt("a"));
    }

    @Test
    public void uploadSendsThePickedFileWithProgress() throws Exception {
        BaseActivity activity = AppStartTest.start();
        BrowserView web = activity.pageView.getWebView();
        Intent chooser = startUpload(activity, "{\"url\":\"" + url("/up") + "\",\"name\":\"photo\",\"params\":{\"album\":\"a1\"}}");
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        File picked = new File(activity.getFilesDir(), "picked.txt");
        Files.write(picked.toPath(), "file body".getBytes(StandardCharsets.UTF_8));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        List<JSONObject> answers = uploadAnswers(web);
        // Progress answers (a=0) come before the final a=1 answer. The upload sends no X-Token,
        // hence token=null below.
        assertEquals(0, answers.get(0).getInt("a"));
        JSONObject done = answers.get(answers.size() - 1);
        assertEquals(1, done.getInt("a"));
        assertEquals("done POST", done.getString("b"));
        String request = seen.get(0);
        assertTrue(request, request.startsWith("POST /up token=null type=multipart/form-data;"));
        assertTrue(request, request.contains("name=\"album\"") && request.contains("a1"));
        assertTrue(request, request.contains("name=\"photo\"; filename=\"picked.txt\"") && request.contains("file body"));
    }

    @Test
    public void photoTakenForAnUploadReachesTheServerWithItsBytes() throws Exception {
        BaseActivity activity = AppStartTest.start();
        BrowserView web = activity.pageView.getWebView();
        // menu item 2 alone: "Take a photo" starts at once
        Intent camera = startUpload(activity, "{\"url\":\"" + url("/up") + "\",\"menuItems\":2}");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries an 8x8 red bitmap in the data extra, and a capture_ file then
        // holds it in the files dir.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        List<JSONObject> answers = uploadAnswers(web);
        assertEquals("done POST", answers.get(answers.size() - 1).getString("b"));
        File[] taken = activity.getFilesDir().listFiles((dir, name) -> name.startsWith("capture_"));
        byte[] jpeg = Files.readAllBytes(taken[0].toPath());
        assertTrue(jpeg.length > 0);
        String request = seen.get(0);
        // The body must name that saved file and contain its exact bytes, decoded the same
        // ISO-8859-1 way the handler used.
        assertTrue(request, request.contains("filename=\"" + taken[0].getName() + "\"")
                && request.contains(new String(jpeg, StandardCharsets.ISO_8859_1)));
    }

    @Test
    public void unreadablePickAnswersAnErrorAndLateProgressFindsTheDialogGone() throws Exception {
        BaseActivity activity = AppStartTest.start();
        BrowserView web = activity.pageView.getWebView();
        Intent chooser = startUpload(activity, "{\"url\":\"" + url("/up") + "\"}");
        // gone.txt is never created, so reading the pick fails: the last answer has a=2 and the
        // server sees no request.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(activity.getFilesDir(), "gone.txt"))));
        List<JSONObject> answers = uploadAnswers(web);
        assertEquals(2, answers.get(answers.size() - 1).getInt("a"));
        assertTrue(seen.isEmpty());

        // two progress reports at 100% queued from the upload's thread before either runs
        File picked = new File(activity.getFilesDir(), "picked.txt");
        Files.write(picked.toPath(), "file body".getBytes(StandardCharsets.UTF_8));
        http.HttpRequest request = new http.HttpRequest();
        request.url = url("/up");
        // The task is built directly so that onProgress can be called by hand; callback id "up" is
        // the id uploadAnswers filters on.
        UploadTask task = new UploadTask(activity, true, request, new JsCallback(web, "up"));
        synchronized (seen) { // the server answers once this is left
            // The upload's request reaches the handler, but its answer waits on the seen lock held
            // here, so the reports below are queued before it completes.
            task.upload(new Uri[]{Uri.fromFile(picked)});
            Thread progress = new Thread(() -> {
                // Both reports, at 9 of 9, are posted from a thread other than main.
                task.onProgress(9, 9);
                task.onProgress(9, 9);
            });
            progress.start();
            progress.join();
            // Runs both queued reports while the upload is still pending; the test goes on only if
            // this does not throw.
            ShadowLooper.idleMainLooper();
        }
        answers = uploadAnswers(web);
        // Leaving the lock lets the handler answer, so the final answer still arrives as done
        // POST.
        assertEquals("done POST", answers.get(answers.size() - 1).getString("b"));
    }

    /**
     * Starts the page's upload "up" with these arguments; returns the intent of the screen it
     * opens to get the file.
     */
    private static Intent startUpload(BaseActivity activity, String args) {
        // Dispatches the page's app.upload with callback id "up"; idling the main looper lets it
        // get as far as startActivityForResult.
        new JsBridge(activity.pageView.getWebView()).call("app", "upload", args, "up");
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /**
     * The page's answers to upload "up" one by one, as each task of the main thread runs, up to
     * the last one (a != 0).
     */
    private static List<JSONObject> uploadAnswers(WebView web) throws Exception {
        List<JSONObject> answers = new ArrayList<>();
        String last = null;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Gives up after 10 s of wall-clock time, because the upload thread and the server run in
        // real time; the answers collected so far are returned.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (answers.isEmpty() || answers.get(answers.size() - 1).getInt("a") == 0)) {
            // When nothing is queued it sleeps 1 ms so other threads can post; otherwise it runs
            // one task, so each evaluated callback is seen before the next one replaces it.
            if (main.isIdle()) {
                Thread.sleep(1);
            } else {
                main.runOneTask();
            }
            String js = shadowOf(web).getLastEvaluatedJavascript();
            // Only new JS for "up" counts, so an answer equal to the previous string is taken
            // once.
            if (js != null && !js.equals(last) && js.startsWith("window.ltCallback&&ltCallback(\"up\",")) {
                // The answer JSON lies between the comma after "up" and the last comma, so commas
                // inside the JSON do not cut it short.
                answers.add(result(new JSONObject(js.substring(js.indexOf(',') + 1, js.lastIndexOf(',')))));
            }
            last = js;
        }
        return answers;
    }
}
