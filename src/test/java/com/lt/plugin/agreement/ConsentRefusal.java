package com.lt.plugin.agreement;

import com.haoyishenghuo.app.R;
import com.lt.app.AppStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Run by AgreementTest in a JVM of its own (its name is not a test name, so the build's test run
 * leaves it out): a first start, then refuse. The refuse button ends the process with exit code
 * 0; were it to return, the error below would end JUnit with code 1.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentRefusal {
    /**
     * Printed before refusing, so the parent can tell that the dialog was reached.
     */
    static final String ASKED = "consent asked";

    @Test
    public void refuse() {
        // firstStart shows the consent dialog whose refuse button is clicked below.
        AppStartTest.firstStart();
        System.out.println(ASKED);
        ShadowDialog.getLatestDialog().findViewById(R.id.refuse).performClick();
        throw new AssertionError("the app goes on after refuse");
    }
}
