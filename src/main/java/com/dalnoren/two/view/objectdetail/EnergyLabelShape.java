package com.dalnoren.two.view.objectdetail;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.shapes.Shape;

/**
 * Balk met een spits aan de rechterkant, halverwege de hoogte.
 */
public class EnergyLabelShape extends Shape {
    /**
     * Null until the first onResize; until then draw paints nothing.
     */
    private Path path;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if(path != null) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void onResize(float width, float height) {
        super.onResize(width, height);
        path = new Path();

        float widthPx = getWidth();
        float heightPx = getHeight();
        float halfHeight = heightPx * 0.5f;

        // Define the path geometry
        path.moveTo(0, 0);  // linksboven
        // The point's length equals half the height, so its sides meet at 45 degrees. Example:
        // width 100, height 20 gives a flat bar to x 90 and a tip at (100, 10).
        path.lineTo(widthPx - halfHeight, 0); // tot het begin van de spits
        path.lineTo(widthPx, halfHeight); // teken de spits.
        path.lineTo(widthPx - halfHeight, heightPx); // terug naar de onderkant
        path.lineTo(0, heightPx); // linksonder
        path.close(); // sluit de laatste zijde.
    }
}
