package com.lt.plugin.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import app.browser.BrowserView;

import bridge.JsBridge;
import bridge.JsBridgeTest;

import com.haoyishenghuo.app.R;
import com.lt.app.App;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;
import com.lt.plugin.PluginHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * Consent: the dialog at a first start, and the page's consent calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    /**
     * Reads the URL the latest document dialog loaded, then closes it with Done so the next
     * document check starts with none open.
     */
    private static String documentShown() {
        // The document dialog is shown through the main looper.
        ShadowLooper.idleMainLooper();
        Dialog document = ShadowDialog.getLatestDialog();
        String url = shadowOf((WebView) document.findViewById(R.id.web)).getLastLoadedUrl();
        document.findViewById(R.id.done).performClick();
        return url;
    }

    @Test
    public void firstStartLoadsThePageOnlyAfterAgree() {
        // firstStart runs with no consent given yet, so the consent dialog shows and the page
        // waits.
        BaseActivity activity = AppStartTest.firstStart();
        BrowserView web = activity.pageView.getWebView();
        ShadowWebView page = shadowOf(web);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Back and outside taps cannot dismiss it; consent has to be answered.
        assertFalse(shadowOf(consent).isCancelable());
        assertNull(page.getLastLoadedUrl());

        TextView content = consent.findViewById(R.id.content);
        assertTrue(content.getText().toString().contains(activity.getString(R.string.app_name)));
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The first link opens the user agreement and the second opens the privacy policy.
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertEquals("file:///android_asset/agreement.html", documentShown());
        links[1].onClick(content);
        assertEquals("file:///android_asset/privacy.html", documentShown());

        // the page's onAgree waits for consent
        new JsBridge(web).call("agreement", "onAgree", "{}", "waiting");
        ShadowLooper.idleMainLooper();
        // The onAgree answer is held until consent, so no script has run yet.
        assertNull(page.getLastEvaluatedJavascript());

        // Agree closes the dialog, stores consent, loads the app's URL and answers the held
        // callback with code 0.
        consent.findViewById(R.id.agree).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(consent.isShowing());
        assertTrue(PluginHelper.isAgreed(activity));
        assertEquals(App.getLT().url, page.getLastLoadedUrl());
        // Answers use the form window.ltCallback&&ltCallback("<callback id>",{...}). A page
        // without ltCallback does not throw on them.
        assertTrue(page.getLastEvaluatedJavascript().startsWith("window.ltCallback&&ltCallback(\"waiting\",{\"code\":0"));

        // a later start skips the dialog
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Consent is stored, so a second first start shows no dialog and loads the URL at once.
        BaseActivity again = AppStartTest.firstStart();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(App.getLT().url, shadowOf((WebView) again.pageView.getWebView()).getLastLoadedUrl());
    }

    /**
     * Refusing ends the process, so it runs in a JVM of its own (ConsentRefusal): that JVM must
     * end with System.exit(0) at the refuse button, after the dialog was shown.
     */
    @Test
    public void refusedConsentEndsTheApp() throws Exception {
        File log = File.createTempFile("consent", ".log");
        log.deleteOnExit();
        // ConsentRefusal runs in a new JVM on this Java and classpath, so its System.exit ends
        // only the child. Its output goes to the log for the assertion messages.
        Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Drobolectric.usePreinstrumentedJars=false", "-cp", System.getProperty("java.class.path"),
                "org.junit.runner.JUnitCore", ConsentRefusal.class.getName())
                .redirectErrorStream(true).redirectOutput(log).start();
        // The wait is bounded: a hung child is killed, and the test fails with its output instead
        // of hanging.
        boolean ended = child.waitFor(5, TimeUnit.MINUTES);
        if (!ended) {
            child.destroyForcibly();
        }
        String out = new String(Files.readAllBytes(log.toPath()));
        assertTrue("the app did not end within 5 minutes:\n" + out, ended);
        assertEquals(out, 0, child.exitValue());
        // Exit code 0 alone could come from an exit before the dialog. The ASKED line proves the
        // refuse button was reached.
        assertTrue(out, out.contains(ConsentRefusal.ASKED));
    }

    @Test
    public void pageConsentCalls() throws Exception {
        BaseActivity activity = AppStartTest.start();
        assertEquals(0, JsBridgeTest.callFromPage(activity, "agreement", "agreed", "{}").getInt("code"));
        // agreed:false answers code 1 and clears consent. agreed:true answers 0 and restores it.
        assertEquals(1, JsBridgeTest.callFromPage(activity, "agreement", "agreed", "{\"agreed\":false}").getInt("code"));
        assertFalse(PluginHelper.isAgreed(activity));
        assertEquals(0, JsBridgeTest.callFromPage(activity, "agreement", "agreed", "{\"agreed\":true}").getInt("code"));
        assertEquals(0, JsBridgeTest.callFromPage(activity, "agreement", "onAgree", "{}").getInt("code"));

        // agreement shows the dialog and answers with the consent
        BrowserView web = activity.pageView.getWebView();
        // agreement shows the consent dialog again, even with consent already given.
        new JsBridge(web).call("agreement", "agreement", "{}", "ask");
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("window.ltCallback&&ltCallback(\"ask\",{\"code\":0"));

        new JsBridge(web).call("agreement", "userPrivacy", "{}", "doc");
        ShadowLooper.idleMainLooper();
        Dialog document = ShadowDialog.getLatestDialog();
        WebView docWeb = document.findViewById(R.id.web);
        assertEquals("file:///android_asset/privacy.html", shadowOf(docWeb).getLastLoadedUrl());
        // a document that fails to load falls back to the bundled one
        docWeb.loadUrl("https://example.org/privacy");
        // The error goes through the document dialog's own WebViewClient.
        shadowOf(docWeb).getWebViewClient().onReceivedError(docWeb, -2, "offline", "https://example.org/privacy");
        assertEquals("file:///android_asset/privacy.html", shadowOf(docWeb).getLastLoadedUrl());

        // a second document over the first: each Done closes its own
        new JsBridge(web).call("agreement", "userAgreement", "{}", "doc");
        ShadowLooper.idleMainLooper();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.done).performClick();
        document.findViewById(R.id.done).performClick();
        assertFalse(second.isShowing());
        assertFalse(document.isShowing());
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void documentsFollowTheLocale() throws Exception {
        BaseActivity activity = AppStartTest.start();
        new JsBridge(activity.pageView.getWebView()).call("agreement", "userAgreement", "{}", "doc");
        ShadowLooper.idleMainLooper();
        assertEquals("file:///android_asset/agreement-zh-tw.html", documentShown());
        // Every locale variant of both documents must be bundled; open throws if one is missing.
        for (String doc : new String[]{"agreement", "privacy"}) {
            for (String suffix : new String[]{"", "-zh", "-zh-tw"}) {
                activity.getAssets().open(doc + suffix + ".html").close();
            }
        }
    }
}
