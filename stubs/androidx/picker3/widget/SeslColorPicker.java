/*
 * Stand-in for the Samsung SESL colour picker view: a preview of the new colour, the current and
 * recently used colours, a small palette and an opacity bar; picking a colour updates the preview
 * and tells the listener.
 */
package androidx.picker3.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class SeslColorPicker extends LinearLayout {
    private final View mPreview;
    private final SeekBar mOpacityBar;
    private OnColorChangedListener mListener;
    private int mColor;

    public SeslColorPicker(Context context, int currentColor, int[] recentColors) {
        super(context);
        setOrientation(VERTICAL);
        mColor = currentColor;
        LinearLayout recent = addRow();
        mPreview = addSwatch(recent, currentColor);
        mPreview.setOnClickListener(null);
        addSwatch(recent, currentColor);
        if (recentColors != null) {
            for (int color : recentColors) {
                addSwatch(recent, color);
            }
        }
        LinearLayout palette = addRow();
        for (int i = 0; i < 12; i++) {
            addSwatch(palette, Color.HSVToColor(new float[] {i * 30f, 1f, 1f}));
        }
        addSwatch(palette, Color.WHITE);
        addSwatch(palette, Color.BLACK);
        mOpacityBar = new SeekBar(context);
        mOpacityBar.setMax(255);
        mOpacityBar.setProgress(Color.alpha(currentColor));
        mOpacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    pick((progress << 24) | (mColor & 0xFFFFFF));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        addView(mOpacityBar);
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row);
        return row;
    }

    private View addSwatch(LinearLayout row, int color) {
        View swatch = new View(getContext());
        swatch.setBackgroundColor(color);
        swatch.setOnClickListener(v -> pick(color));
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        row.addView(swatch, new LayoutParams(size, size));
        return swatch;
    }

    private void pick(int color) {
        mColor = color;
        mPreview.setBackgroundColor(color);
        mOpacityBar.setProgress(Color.alpha(color));
        if (mListener != null) {
            mListener.onColorChanged(color);
        }
    }

    public int getColor() {
        return mColor;
    }

    public void setOpacityBarEnabled(boolean enabled) {
        mOpacityBar.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
