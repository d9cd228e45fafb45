package com.rensafen.aider.other.extension.components;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * split text to Spannable string.</br>
 * Text in spanned color and size can be clicked.
 */

public class ACSpannableTextView extends AppCompatTextView {

    //SpannableString
    private SpannableString mSpannableString;
    /**
     * Last colour and size applied; spanColor also becomes the normal colour of pressed-colour
     * spans.
     */
    private int spanColor;
    private int spanSize;
    /**
     * Range of the single keyword found by the last single-span setter; click listeners attach to
     * this range.
     */
    private int start;
    private int end;
    /**
     * Per-keyword ranges from the array setter, indexed like the keyword array; multi-span
     * listeners use the same index as position.
     */
    private int[] starts;
    private int[] ends;

    public ACSpannableTextView(Context context) {
        super(context);
    }

    public ACSpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ACSpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    //    cs_change_text_into_keywords
    /**
     * set span string color
     *
     * @param spanStr   span string
     * @param spanColor span color
     */
    public void setSpanStringColor(String str, String spanStr, int spanColor) {
        // A colour of 0 is treated as unset and the call is ignored.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(spanStr) && spanColor != 0) {
            // Each call rebuilds from plain text, so spans from earlier calls are dropped.
            mSpannableString = new SpannableString(str);
            this.spanColor = spanColor;
            //convert spanStr into ForegroundColorSpan in SpannableString
            start = str.indexOf(spanStr);
            end = start + spanStr.length();
            //set cs_keyword color
            mSpannableString.setSpan(new ForegroundColorSpan(spanColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //set text to app:ACSpannableTextView
            setText(mSpannableString);
        }

    }

    /**
     * set span string color
     *
     * @param spanStr   span string
     * @param spanColor span color
     */
    public void setSpanStringColor(String spanStr, int spanColor) {
        // Reads current text as plain string, so any existing spans are discarded.
        String str = this.getText().toString();
        setSpanStringColor(str, spanStr, spanColor);
    }

    /**
     * set span string color
     *
     * @param spanStrs  span string array
     * @param spanColor span color
     */
    public void setSpanStringColor(@NonNull String[] spanStrs, int spanColor) {
        String str = this.getText().toString();
        // Every keyword is located in the same original text; overlapping keywords each get their
        // own span.
        if (!TextUtils.isEmpty(str) && spanStrs.length != 0 && spanColor != 0) {
            mSpannableString = new SpannableString(str);
            // Arrays are replaced on each call, so later listener calls map to this keyword list.
            starts = new int[spanStrs.length];
            ends = new int[spanStrs.length];
            for (int i = 0; i < spanStrs.length; i++) {
                String spanStr = spanStrs[i];
                starts[i] = str.indexOf(spanStr);
                ends[i] = starts[i] + spanStr.length();
                this.spanColor = spanColor;
                mSpannableString.setSpan(new ForegroundColorSpan(spanColor), starts[i], ends[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(mSpannableString);
            }
        }
    }

    //cs_set_some_string_size

    /**
     * set span string size
     *
     * @param str,     whole string
     * @param spanStr, part need to be span
     * @param spanSize text size
     * @param isDP     is convert size to DP unit
     */
    public void setSpanStringSize(String str, String spanStr, int spanSize, boolean isDP) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(spanStr)) {
            mSpannableString = new SpannableString(str);
            //convert spanStr into AbsoluteSizeSpan in SpannableString
            start = str.indexOf(spanStr);
            end = start + spanStr.length();
            //set text size
            mSpannableString.setSpan(new AbsoluteSizeSpan(spanSize, isDP), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //set text to app:ACSpannableTextView
            setText(mSpannableString);
        }
    }

    /**
     * set span string size
     *
     * @param spanStr, part need to be span
     * @param spanSize text size
     * @param isDP     is convert size to DP unit
     */
    public void setSpanStringSize(String spanStr, int spanSize, boolean isDP) {
        String str = this.getText().toString();
        setSpanStringSize(str, spanStr, spanSize, isDP);
    }

    /**
     * set span string size
     *
     * @param spanStr   , part need to be span, default convert size to DP unit
     * @param spanSize text size
     */
    public void setSpanStringSize(String spanStr, int spanSize) {
        String str = this.getText().toString();
        setSpanStringSize(str, spanStr, spanSize, true);
    }

    //cs_keyword_size

    /**
     * set span string new size and color
     *
     * @param str,      whole string
     * @param spanStr,  part need to be span
     * @param color     span text color
     * @param spanSize, span text size
     * @param isDP      is convert size to DP unit
     */
    public void setSpanStringColorWithSize(String str, String spanStr, int color, int spanSize, boolean isDP) {
        // Colour 0 again skips the call entirely, even if a size was given.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(spanStr) && color != 0) {
            mSpannableString = new SpannableString(str);
            spanColor = color;
            this.spanSize = spanSize;
            //convert spanStr into String span in SpannableString
            start = str.indexOf(spanStr);
            end = start + spanStr.length();
            //set span info
            mSpannableString.setSpan(new ForegroundColorSpan(spanColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableString.setSpan(new AbsoluteSizeSpan(spanSize, isDP), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //set SpannableString to TextView
            setText(mSpannableString);
        }
    }

    /**
     * set span string new size and color
     *
     * @param str,      whole string
     * @param spanStr,  part need to be span
     * @param color     span text color
     * @param spanSize, span text size
     */
    public void setSpanStringColorWithSize(String str, String spanStr, int color, int spanSize) {
        setSpanStringColorWithSize(str, spanStr, color, spanSize, true);
    }

    /**
     * set span string new size and color
     *
     * @param spanStr,  part need to be span
     * @param color     span text color
     * @param spanSize, span text size
     */
    public void setSpanStringColorWithSize(String spanStr, int color, int spanSize) {
        String str = this.getText().toString();
        setSpanStringColorWithSize(str, spanStr, color, spanSize);
    }

    /**
     * set span string new size and color
     *
     * @param spanStr,  part need to be span
     * @param color     span text color
     * @param spanSize, span text size
     * @param isDP      is convert size to DP unit
     */
    public void setSpanStringColorWithSize(String spanStr, int color, int spanSize, boolean isDP) {
        String str = this.getText().toString();
        setSpanStringColorWithSize(str, spanStr, color, spanSize, isDP);
    }

    //cs_set_string_span_clickLisener
    public interface OnSpanStringClickListener {
        /**
         * when textView be clicked,this method will invoke
         *
         * @param widget the view that the link was clicked
         */
        void onClick(View widget);
    }

    public void setOnSpanStringClickListener(final OnSpanStringClickListener listener) {
        // Requires a prior span setter; otherwise nothing is attached and the listener is dropped.
        if (listener != null && mSpannableString != null) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget);
                }

                /**
                 * set link cs_keyword without underline and shadow.
                 * @param ds text paint
                 */
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            };
            // Clickable range reuses start and end from the last single-keyword setter, not the
            // array setter.
            mSpannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.setText(mSpannableString);
            // LinkMovementMethod is needed for ClickableSpan to receive taps; transparent
            // highlight hides the selection tint on press.
            this.setMovementMethod(LinkMovementMethod.getInstance());
            this.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Listener i is bound to keyword i from the array setter; starts must hold at least as many
     * entries as listeners.
     */
    public void setOnSpanStringClickListener(final OnSpanStringClickListener... listeners) {
        if (listeners != null) {
            for (int lsi = 0; lsi < listeners.length; lsi++) {
                final OnSpanStringClickListener listener = listeners[lsi];
                if (listener != null && mSpannableString != null) {
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            listener.onClick(widget);
                        }

                        /**
                         * set link cs_keyword without underline and shadow.
                         * @param ds text paint
                         */
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    };
                    mSpannableString.setSpan(clickableSpan, starts[lsi], ends[lsi], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.setText(mSpannableString);
                    this.setMovementMethod(LinkMovementMethod.getInstance());
                    this.setHighlightColor(Color.TRANSPARENT);
                }
            }
        }
    }

    public void setOnSpanStringClickListenerWithUnderline(final OnSpanStringClickListener listener) {
        if (listener != null && mSpannableString != null) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget);
                }
            };
            mSpannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Re-applies the current text colour so the link colour from ClickableSpan does not
            // replace it; the default underline stays.
            mSpannableString.setSpan(new ForegroundColorSpan(getCurrentTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.setText(mSpannableString);
            this.setMovementMethod(LinkMovementMethod.getInstance());
            this.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * set listener with pressed color
     *
     * @param pressedColor           pressed text color
     * @param onSpanStringClickListener
     */
    public void setOnSpanStringClickListenerWithPressedColor(int pressedColor, OnSpanStringClickListener onSpanStringClickListener) {
        // Pressed background 0 means no background while pressed.
        setOnSpanStringClickListenerWithPressedColor(pressedColor, 0, onSpanStringClickListener);
    }

    /**
     * set listener with pressed color and background color
     *
     * @param pressedColor           pressed text color
     * @param pressedBackgroundColor pressed bg color
     * @param onSpanStringClickListener
     */
    public void setOnSpanStringClickListenerWithPressedColor(int pressedColor, int pressedBackgroundColor, OnSpanStringClickListener onSpanStringClickListener) {
        if (onSpanStringClickListener != null && mSpannableString != null) {
            //superText set TouchableSpan
            TouchableSpan touchableSpan = new TouchableSpan(spanColor, pressedColor, pressedBackgroundColor) {
                @Override
                public void onClick(@NonNull View widget) {
                    onSpanStringClickListener.onClick(widget);
                }
            };
            mSpannableString.setSpan(touchableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(mSpannableString);
            // The custom movement method is required for the pressed state to be tracked and
            // redrawn.
            setMovementMethod(new LinkTouchMovementMethod());
            setHighlightColor(Color.TRANSPARENT); //设置背景色为透明
        }
    }

    public interface OnMultiSpanStringClickListener {
        void onClick(View widget, int position);
    }

    public void setOnMultiSpanStringClickListenerWithPressedColor(@ColorInt int pressedTextColor, OnMultiSpanStringClickListener onMultiSpanStringClickListener) {
        setOnMultiSpanStringClickListenerWithPressedColor(pressedTextColor, 0, onMultiSpanStringClickListener);
    }

    public void setOnMultiSpanStringClickListenerWithPressedColor(@ColorInt int pressedTextColor, int pressedBackgroundColor, final OnMultiSpanStringClickListener onMultiSpanStringClickListener) {
        if (onMultiSpanStringClickListener != null && mSpannableString != null) {
            // Multi-span clicks need the array setter to have run; without it nothing happens.
            if (starts == null || starts.length <= 0) return;
            for (int i = 0; i < starts.length; i++) {
                // Copied into a final local so each span reports its own index.
                final int finalI = i;
                TouchableSpan touchableSpan = new TouchableSpan(spanColor, pressedTextColor, pressedBackgroundColor) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        onMultiSpanStringClickListener.onClick(widget, finalI);
                    }
                };

                mSpannableString.setSpan(touchableSpan, starts[i], ends[i], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(mSpannableString);
                setMovementMethod(new LinkTouchMovementMethod());
                setHighlightColor(Color.TRANSPARENT); //设置背景色为透明
            }
        }
    }

    /**
     * Movement method that marks the touched TouchableSpan as pressed so it draws with the pressed
     * colours.
     */
    public class LinkTouchMovementMethod extends LinkMovementMethod {
        private TouchableSpan mPressedSpan;

        private LinkTouchMovementMethod() {
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mPressedSpan = getPressedSpan(widget, buffer, event);
                if (mPressedSpan != null) {
                    mPressedSpan.setPressed(true);
                    // Selecting the span range makes the text redraw so the pressed colour shows.
                    Selection.setSelection(buffer, buffer.getSpanStart(mPressedSpan),
                            buffer.getSpanEnd(mPressedSpan));
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                TouchableSpan touchedSpan = getPressedSpan(widget, buffer, event);
                // Dragging off the span cancels the press, so releasing elsewhere does not click.
                if (mPressedSpan != null && touchedSpan != mPressedSpan) {
                    mPressedSpan.setPressed(false);
                    mPressedSpan = null;
                    Selection.removeSelection(buffer);
                }
            } else {
                if (mPressedSpan != null) {
                    mPressedSpan.setPressed(false);
                    // Only a release over a span still pressed is forwarded, which fires the
                    // click.
                    super.onTouchEvent(widget, buffer, event);
                }
                mPressedSpan = null;
                Selection.removeSelection(buffer);
            }
            // Always consumes the event, so touches outside spans do not reach other handlers.
            return true;
        }

        private TouchableSpan getPressedSpan(TextView textView, Spannable spannable, MotionEvent event) {

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();

            x += textView.getScrollX();
            y += textView.getScrollY();

            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Zero-length query returns spans covering the offset; with overlaps only the first is
            // used.
            TouchableSpan[] link = spannable.getSpans(off, off, TouchableSpan.class);
            TouchableSpan touchedSpan = null;
            if (link.length > 0) {
                touchedSpan = link[0];
            }
            return touchedSpan;
        }
    }

    public abstract class TouchableSpan extends ClickableSpan {

        private boolean mIsPressed;
        private int mPressedTextColor;
        private int mPressedBackgroundColor;
        private int mNormalTextColor;

        public TouchableSpan(int mNormalTextColor, int mPressedTextColor, int mPressedBackgroundColor) {
            this.mNormalTextColor = mNormalTextColor;
            this.mPressedTextColor = mPressedTextColor;
            this.mPressedBackgroundColor = mPressedBackgroundColor;
        }

        public void setPressed(boolean isPressed) {
            mIsPressed = isPressed;
        }

        /**
         * set link cs_keyword colors by pressed state, without underline.
         *
         * @param ds text paint
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(mIsPressed ? mPressedTextColor : mNormalTextColor);
            // bgColor 0 clears the background when not pressed.
            ds.bgColor = mIsPressed ? mPressedBackgroundColor : 0;
            ds.setUnderlineText(false);
        }
    }

}
