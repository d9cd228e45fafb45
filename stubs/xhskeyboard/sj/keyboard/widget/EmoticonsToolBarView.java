/*
 * Stand-in for sj.keyboard.widget.EmoticonsToolBarView (library XhsEmoticonsKeyboard, not served): the
 * bar of emoticon-set tabs under the pager, a RelativeLayout.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class EmoticonsToolBarView extends RelativeLayout {

    public EmoticonsToolBarView(Context context) {
        super(context);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
