/*
 * Adds nothing to AppCompatButton; its only constructor takes attributes, for layout inflation.
 */
package bt.tnt.mods.formcpe.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class Button extends AppCompatButton {

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
