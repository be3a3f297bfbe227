/*
 * Adds nothing to AppCompatTextView; its single constructor takes attributes, so instances come
 * from layout inflation.
 */
package bt.tnt.mods.formcpe.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextView extends AppCompatTextView {

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
