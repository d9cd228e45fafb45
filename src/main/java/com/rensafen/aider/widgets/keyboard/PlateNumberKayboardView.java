/*
 * KeyboardView that lets the base class draw every key, then paints over each delete key with its
 * own background and a centered delete icon. The (Context, AttributeSet) constructor is the one
 * used when the view is inflated from an XML layout.
 */
package com.rensafen.aider.widgets.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.rensafen.aider.R;

import java.util.List;

public class PlateNumberKayboardView extends KeyboardView {


    public PlateNumberKayboardView(Context context, AttributeSet attrs) {//必须要有
        super(context, attrs);
    }

    public PlateNumberKayboardView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The base keys are drawn first so the delete key art ends up on top of them.
        super.onDraw(canvas);
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }

        List<Keyboard.Key> keys = keyboard.getKeys();
        if (keys != null && keys.size() > 0) {
            Paint textPaint = new Paint();
            textPaint.setTextAlign(Paint.Align.CENTER);//绘制在中间
            Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            textPaint.setTypeface(typeface);
            textPaint.setAntiAlias(true);
            for (Keyboard.Key key : keys) {
                // Only keys whose first code is the delete code are redrawn; every other key keeps
                // the base look.
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    Drawable keyBackground = getContext().getResources().getDrawable(R.drawable.bg_license_plate_del_key);
                    // The background fills the key's whole rectangle, hiding the default key drawn
                    // beneath it.
                    keyBackground.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    keyBackground.draw(canvas);
                    Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_plate_delete);

                    int delDrawableWidth = drawable.getIntrinsicWidth();
                    int delDrawableHeight = drawable.getIntrinsicHeight();
                    // Centers the icon at its own size; for example a key at x 0 with width 120
                    // and a 40 px icon gives deX = 0 + (120 - 40) / 2 = 40.
                    int deX = key.x + (key.width - delDrawableWidth) / 2;
                    int deY = key.y + (key.height - delDrawableHeight) / 2;
                    drawable.setBounds(deX, deY, deX + delDrawableWidth, deY + delDrawableHeight);
                    drawable.draw(canvas);
                }
            }
        }
    }
}
