/*
 * Adds nothing to AppCompatEditText; its only constructor takes attributes, so it is inflated from
 * layouts.
 */
package bt.tnt.mods.formcpe.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class EditText extends AppCompatEditText {

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
