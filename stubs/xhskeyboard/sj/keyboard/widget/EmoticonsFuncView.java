/*
 * Stand-in for sj.keyboard.widget.EmoticonsFuncView (library XhsEmoticonsKeyboard, not served): the
 * pager of emoticon pages, a ViewPager.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class EmoticonsFuncView extends ViewPager {

    public EmoticonsFuncView(Context context) {
        super(context);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
