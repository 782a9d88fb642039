package dalrelor;

import android.graphics.Paint;
import android.graphics.Path;

import graphics.ColorHelper;

public final class DalreLor {
    public final int shadowColor;

    public DalreLor() {
        new Path();
        Paint paint = new Paint();
        Paint paintShadow = new Paint();
        // Opaque black with its alpha replaced by 68 out of 255.
        shadowColor = ColorHelper.setAlphaComponent(-16777216, 68);
        ColorHelper.setAlphaComponent(-16777216, 20);
        ColorHelper.setAlphaComponent(-16777216, 0);
        paintShadow.setColor(shadowColor);
        paint.setColor(0);
        Paint paintColor = new Paint(4);
        paintColor.setStyle(Paint.Style.FILL);
        new Paint(paintColor);
    }
}
