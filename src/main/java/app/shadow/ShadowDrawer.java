package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public class ShadowDrawer {

    private static final float[] linearPositions = new float[]{0, .5f, 1f};
    private static final float[] radialPositions = new float[]{0, 0, .5f, 1f};
    // Stop colors for radial gradient
    private static final int[] radialColors = new int[4];
    // Stop colors for the inner edge gradient
    private static final int[] linearColors = new int[3];
    /**
     * The path of the corner arc that is cut out of the corner shadow.
     */
    private final Path cornerPath = new Path();
    // Transparent paint used to draw the corner path
    private Paint pathPaint = new Paint();
    /**
     * Paint in the start color of the shadow.
     */
    private final Paint shadowPaint = new Paint();
    private final Paint edgePaint;
    private final Paint cornerPaint;
    // Holds the start color to use on the inner side of the shadow.
    private int startColor;
    // Holds the middle color to use on the inner side of the shadow.
    private int midColor;
    // Holds the end color to use on the inner side of the shadow.
    private int endColor;

    public ShadowDrawer() {
        this(Color.BLACK);
    }

    public ShadowDrawer(int shadowColor) {
        setShadowColor(shadowColor);
        pathPaint.setColor(Color.TRANSPARENT);
        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(cornerPaint);
    }

    /**
     * Draws the shadow of a rounded corner.
     */
    public void drawCornerShadow(
                                 Canvas canvas,
                                 Matrix matrix,
                                 RectF bounds,
                                 int shadowSize,
                                 float startAngle,
                                 float endAngle) {
        boolean inverse = endAngle < 0;
        Path path = this.cornerPath;
        if (inverse) {
            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = this.endColor;
            radialColors[2] = this.midColor;
            radialColors[3] = this.startColor;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, endAngle);
            path.close();
            float inset = -shadowSize;
            bounds.inset(inset, inset);
            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = this.startColor;
            radialColors[2] = this.midColor;
            radialColors[3] = this.endColor;
        }
        float originalRadius = bounds.width() / 2f;
        if (originalRadius <= 0f) {
            return;
        }
        float startRatio = 1f - shadowSize / originalRadius;
        radialPositions[1] = startRatio;
        radialPositions[2] = startRatio + ((1f - startRatio) / 2f);
        RadialGradient gradient = new RadialGradient(bounds.centerX(), bounds.centerY(), originalRadius, radialColors, radialPositions, Shader.TileMode.CLAMP);
        cornerPaint.setShader(gradient);
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(1, bounds.height() / bounds.width());
        if (!inverse) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, pathPaint);
        }
        canvas.drawArc(bounds, startAngle, endAngle, true, cornerPaint);
        canvas.restore();
    }

    public void drawEdgeShadow(
                               Canvas canvas,
                               Matrix matrix,
                               RectF bounds,
                               int shadowSize) {
        // Move the top up by the shadow size while keeping the bottom in place
        bounds.bottom += shadowSize;
        bounds.offset(0, -shadowSize);

        linearColors[0] = this.endColor;
        linearColors[1] = this.midColor;
        linearColors[2] = this.startColor;
        LinearGradient linearGradient = new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, linearColors, linearPositions, Shader.TileMode.CLAMP);
        edgePaint.setShader(linearGradient);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, edgePaint);
        canvas.restore();
    }

    public Paint getPaint() {
        return shadowPaint;
    }

    public void setShadowColor(int shadowColor) {
        startColor = androidx.core.graphics.ColorUtils.setAlphaComponent(shadowColor, 68);
        midColor = androidx.core.graphics.ColorUtils.setAlphaComponent(shadowColor, 20);
        endColor = androidx.core.graphics.ColorUtils.setAlphaComponent(shadowColor, 0);
        shadowPaint.setColor(startColor);
    }
}
