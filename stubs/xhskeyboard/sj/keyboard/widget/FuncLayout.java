/*
 * Stand-in for sj.keyboard.widget.FuncLayout (library XhsEmoticonsKeyboard, not served): the panel
 * under the chat input that holds the keyboard's function views, a vertical LinearLayout.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FuncLayout extends LinearLayout {

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
