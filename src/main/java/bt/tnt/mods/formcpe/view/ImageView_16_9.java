/*
 * Keeps the width the parent measured and replaces the height with 9/16 of it, ignoring the height
 * spec.
 */
package bt.tnt.mods.formcpe.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image whose height is 9/16 of its width.
 */
public class ImageView_16_9 extends AppCompatImageView {

    public ImageView_16_9(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Integer division truncates: width 100 gives 900 / 16 = 56.
        setMeasuredDimension(width, width * 9 / 16);
    }
}
