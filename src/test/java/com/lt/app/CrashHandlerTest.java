/*
 * After a normal start, the crash handler must be the default uncaught-exception handler.
 * handleCrash must write the exception, device fields such as MODEL and the package name to
 * crash.log in the files directory, show the sys_exception toast, and return false for a null
 * throwable.
 */
package com.lt.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.hybrid.CrashHandler;

import com.haoyishenghuo.app.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void crashIsLoggedAndShown() throws Exception {
        AppStartTest.start();
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertTrue(CrashHandler.getInstance().handleCrash(new IllegalStateException("boom")));
        String log = new String(Files.readAllBytes(new File(App.getInstance().getFilesDir(), "crash.log").toPath()));
        assertTrue(log.contains("IllegalStateException: boom"));
        assertTrue(log.contains("MODEL:"));
        assertTrue(log.contains(App.getInstance().getPackageName()));
        // The toast may appear after handleCrash returns, so the test waits on it with await
        // instead of checking once.
        AppStartTest.await("no crash message", () -> ShadowToast.showedToast(App.getInstance().getString(R.string.sys_exception)));
        assertFalse(CrashHandler.getInstance().handleCrash(null));
    }
}
