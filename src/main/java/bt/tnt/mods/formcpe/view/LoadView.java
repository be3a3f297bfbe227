/*
 * Draws a rectangle from the left edge across progress percent of the width, at full height, in
 * the progress color.
 */
package bt.tnt.mods.formcpe.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import bt.tnt.mods.formcpe.R;

/**
 * A progress bar: the share of its width given in percent, 0 to 100, is filled.
 */
public class LoadView extends View {

    private final Paint paint = new Paint();
    /**
     * Starts at 0, so the bar is empty until the first setProgress.
     */
    private float progress = 0;

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.progress));
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // invalidate() schedules onDraw, so the bar updates on the next frame.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width 200 at progress 50 fills 100 pixels; at 0 the rectangle is empty.
        canvas.drawRect(0, 0, getWidth() * progress / 100, getHeight(), paint);
    }
}
