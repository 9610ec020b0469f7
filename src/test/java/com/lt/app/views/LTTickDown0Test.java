package com.lt.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LTTickDown0Test {

    @Test
    public void measuresSquareAndDrawsRingProgress() {
        LTTickDown0 view = new LTTickDown0(RuntimeEnvironment.getApplication());
        view.setBgColor(Color.BLUE).setBorderColor(Color.RED).setText("3");
        view.setProgress(0.25f);
        // The spec is exactly 120 wide and 80 high, yet the view measures 120 by 120. It keeps
        // itself square at the width.
        view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        assertEquals(120, view.getMeasuredWidth());
        assertEquals(120, view.getMeasuredHeight());
        view.layout(0, 0, 120, 120);

        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // the disc is filled with the background colour inside the ring
        assertEquals(Color.BLUE, bitmap.getPixel(60, 100));
        // the quarter arc runs from twelve to three o'clock at the rim: red there, not at nine
        assertEquals(Color.RED, bitmap.getPixel(60 + 40, 60 - 40));
        // The point at (20, 20) lies between nine and twelve o'clock, outside a quarter arc that
        // starts at twelve. Both sampled points are 40 px off centre on each axis, about 56.6 px
        // out, near the 60 px rim.
        assertNotEquals(Color.RED, bitmap.getPixel(60 - 40, 60 - 40));
        // the label is drawn in the default white over the disc
        int brightest = 0;
        // Scans the central 20 by 20 square for the highest red channel. The blue disc has red 0
        // and white text has 255, so a value over 128 means the label was drawn.
        for (int x = 50; x < 70; x++) {
            for (int y = 50; y < 70; y++) {
                brightest = Math.max(brightest, Color.red(bitmap.getPixel(x, y)));
            }
        }
        assertTrue(brightest > 128);
    }
}
