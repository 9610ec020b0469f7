/*
 * Draws an ImageView clipped to the largest circle that fits its bounds, then strokes a ring over
 * the edge when a thickness is set.
 */
package ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.ImageView;

/**
 * An image drawn in a circle, with a ring of the border colour around it.
 */
public class RoundImageView extends ImageView {
    private final Path circle = new Path();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderThickness;

    public RoundImageView(Context context) {
        super(context);
        // Stroke style makes drawCircle paint a ring rather than a filled disc.
        border.setStyle(Paint.Style.STROKE);
    }

    /**
     * The ring's width, in pixels.
     */
    public void setBorderThickness(int borderThickness) {
        this.borderThickness = borderThickness;
        border.setStrokeWidth(borderThickness);
        invalidate();
    }

    public void setBorderOutsideColor(int color) {
        border.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The circle fits the shorter side: a 200x100 view gives cx 100, cy 50 and radius 50.
        float radius = Math.min(cx, cy);
        circle.reset();
        circle.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
        if (borderThickness > 0) {
            // A stroke is centred on its path, so insetting by half the thickness keeps the ring
            // inside the clip: thickness 4 with radius 50 draws at 48, covering 46 to 50.
            canvas.drawCircle(cx, cy, radius - borderThickness / 2f, border);
        }
    }
}
