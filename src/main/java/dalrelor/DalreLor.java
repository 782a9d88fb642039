/*
 * Computes shadowColor by passing Color.BLACK and 68 to ColorHelper.setAlphaComponent and assigns
 * it to the shadow paint; the other paints and the path exist only as locals in the constructor.
 */
package dalrelor;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import graphics.ColorHelper;

public final class DalreLor {
    public final int shadowColor;

    public DalreLor() {
        new Path();
        Paint paint = new Paint();
        Paint paintShadow = new Paint();
        shadowColor = ColorHelper.setAlphaComponent(Color.BLACK, 68);
        ColorHelper.setAlphaComponent(Color.BLACK, 20);
        ColorHelper.setAlphaComponent(Color.BLACK, 0);
        paintShadow.setColor(shadowColor);
        paint.setColor(0);
        Paint paintColor = new Paint(Paint.DITHER_FLAG);
        paintColor.setStyle(Paint.Style.FILL);
        new Paint(paintColor);
    }
}
