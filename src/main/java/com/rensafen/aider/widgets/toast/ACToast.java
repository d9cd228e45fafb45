/*
 * Static helpers for short user feedback: plain system toasts through makeText, custom-drawn
 * toasts through show, showSuccess, showError and showInfo, a toast built from an inflated layout,
 * and a modal loading dialog through showAnimated and dismissAnimated. The custom overloads differ
 * only in icon and in whether a completion listener is passed. They all funnel into the private
 * show, which puts the one shared ToastView into a new Toast placed near the top. State is static
 * and shared: the ToastView is created once and reused, a handler delivers completion callbacks
 * after a fixed delay, and mDialog holds the latest loading dialog.
 */
package com.rensafen.aider.widgets.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.rensafen.aider.R;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;
import com.rensafen.aider.widgets.progress.ACActivityIndicator;

/**
 * 自己实现的 Toast
 */

public class ACToast {

    /**
     * Message code that marks a delayed completion callback.
     */
    private static final int CALLBACK = 1000;
    /**
     * Created on the first custom toast with the application context and that call's screen size;
     * later calls only change its text and icon.
     */
    private static ToastView toastView;
    /**
     * The no-argument Handler binds to the looper of the thread that initializes this class, and
     * callbacks run on that thread.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CALLBACK) {
                ((OnCompleteListener) msg.obj).onComplete();
            }
        }
    };

    /**
     * Duration 0 maps to a short toast and every other value to a long one.
     */
    public static void makeText(Activity context, @StringRes int resId, int duration) {
        Toast.makeText(context, resId, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    public static void makeText(Activity context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    public static void show(Activity context, @StringRes int resId, int duration) {
        show(context, context.getString(resId), duration, null, null);
    }

    public static void show(Activity context, String msg, int duration) {
        show(context, msg, duration, null, null);
    }

    public static void show(Activity context, String msg, int duration, OnCompleteListener listener) {
        show(context, msg, duration, null, listener);
    }


    public static void show(Activity context, @StringRes int resId, int duration, OnCompleteListener listener) {
        show(context, context.getString(resId), duration, null, listener);
    }

    public static void showSuccess(Activity context, @StringRes int resId, int duration) {
        show(context, context.getString(resId), duration, R.mipmap.toast_ic_dark_success, null);
    }

    public static void showSuccess(Activity context, @StringRes int resId, int duration, OnCompleteListener listener) {
        show(context, context.getString(resId), duration, R.mipmap.toast_ic_dark_success, listener);
    }

    public static void showSuccess(Activity context, String msg, int duration, OnCompleteListener listener) {
        show(context, msg, duration, R.mipmap.toast_ic_dark_success, listener);
    }

    public static void showSuccess(Activity context, String msg, int duration) {
        show(context, msg, duration, R.mipmap.toast_ic_dark_success, null);
    }

    public static void showError(Activity context, @StringRes int resId, int duration) {
        show(context, context.getString(resId), duration, R.mipmap.toast_ic_dark_error, null);
    }

    public static void showError(Activity context, String msg, int duration) {
        show(context, msg, duration, R.mipmap.toast_ic_dark_error, null);
    }

    public static void showInfo(Activity context, @StringRes int resId, int duration, OnCompleteListener listener) {
        show(context, context.getString(resId), duration, R.mipmap.toast_ic_dark_info, listener);
    }

    public static void showInfo(Activity context, @StringRes int resId, int duration) {
        show(context, context.getString(resId), duration, R.mipmap.toast_ic_dark_info, null);
    }

    public static void showInfo(Activity context, String msg, int duration) {
        show(context, msg, duration, R.mipmap.toast_ic_dark_info, null);
    }


    private static void show(Activity context, String msg, int duration, Integer mipmapResId, OnCompleteListener listener) {
        // Toast.LENGTH_SHORT and LENGTH_LONG are 0 and 1, so these branches keep the value; any
        // other number reaches setDuration unchanged.
        if (duration == 0) {
            duration = Toast.LENGTH_SHORT;
        } else if (duration == 1) {
            duration = Toast.LENGTH_LONG;
        }
        Toast toast = new Toast(context);
        // 62 dp in pixels, e.g. 124 at density 2.0; used as the top offset and subtracted from the
        // view height.
        int marginTop = toDp(context, 62f);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        toast.setGravity(Gravity.TOP, 0, marginTop);
        toast.setDuration(duration);

        if (toastView == null) {
            // Sized to the whole screen width and the height below the offset: a 1080 x 2340
            // screen with a 124 offset gives 1080 x 2216.
            toastView = new ToastView(context.getApplicationContext(), metrics.widthPixels, metrics.heightPixels - marginTop, msg, mipmapResId);
        } else {
            toastView.setGraphic(msg, mipmapResId);
        }

        toast.setView(toastView);
        toast.show();

        if (listener != null) {
            Message message = Message.obtain();
            message.what = CALLBACK;
            message.obj = listener;
            // The delay stands in for the display time: 2000 ms when duration is 0, otherwise 3500
            // ms. It is not linked to the toast actually closing.
            handler.sendMessageDelayed(message, duration == 0 ? 2000 : 3500);
        }
    }

    /**
     * Shows an inflated layout centered on screen, with the same duration mapping as show and no
     * listener.
     */
    public static void showLayoutInflater(Activity context, @LayoutRes int layoutId, int duration) {
        if (duration == 0) {
            duration = Toast.LENGTH_SHORT;
        } else if (duration == 1) {
            duration = Toast.LENGTH_LONG;
        }
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(LayoutInflater.from(context).inflate(layoutId, null));
        toast.show();
    }


    /**
     * Converts a dp value to pixels, truncating: 17 dp at density 3.0 gives 51.
     */
    public static int toDp(Context context, float dpVal) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics()));
    }

    /**
     * Converts an sp value to pixels, so the user's font scale affects the result.
     */
    public static int toSp(Context context, float spVal) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.getResources().getDisplayMetrics()));
    }


    public static void showAnimated(Context context) {
        showAnimated(context, null);
    }

    /**
     * Holds only the latest loading dialog; calling showAnimated again replaces it, so
     * dismissAnimated closes just the newest one.
     */
    private static ACAlertDialog mDialog;

    public static void showAnimated(Context context, String msg) {
        ACActivityIndicator activityIndicator = new ACActivityIndicator(context);
        if (!TextUtils.isEmpty(msg)) {
            activityIndicator.setText(msg);
        }
        mDialog = new ACAlertDialog(context);
        mDialog.showTransparentProgressBar(activityIndicator);
    }

    public static void showAnimated(Context context, @StringRes int mspRsid) {
        showAnimated(context, context.getResources().getString(mspRsid));
    }

    public static void dismissAnimated() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            // Cleared so that a repeat dismissAnimated does nothing.
            mDialog = null;
        }
    }


    /**
     * 自定义 ToastView
     */
    public static class ToastView extends View {
        private Context mContext;
        /**
         * Pixel sizes: the fixed view size, the square icon edge (17 dp) and a margin (10 dp).
         */
        private int mWidth, mHeight, mIconW, mMargin;
        private float mIconX, mTextX;
        private String mMsg;
        private Integer mMipmapResId;
        private Paint mPaint = new Paint();
        private Paint.FontMetrics mFM;
        private TextPaint mTextPaint = new TextPaint();

        public ToastView(Context context, int width, int height, String msg, Integer mipmapResid) {
            super(context);
            mContext = context;
            mWidth = width;
            mHeight = height;
            mMsg = msg;
            mMipmapResId = mipmapResid;
            mIconW = toDp(mContext, 17f);
            mMargin = toDp(mContext, 10f);
        }


        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Always takes the size given at construction, whatever the parent offers.
            setMeasuredDimension(mWidth, mHeight);
        }


        @Override
        public void onDraw(Canvas canvas) {
            int leftMargin = toDp(mContext, 15f), vSpace = toDp(mContext, 10f),
                    hSpace = toDp(mContext, 10f), radius = toDp(mContext, 4f);

            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setAlpha(255);
            mTextPaint.setAntiAlias(true);
            mTextPaint.setTextSize(toSp(mContext, 14f));
            float textW = mTextPaint.measureText(mMsg);
            mFM = mTextPaint.getFontMetrics();

            Layout.Alignment textAlignment;
            StaticLayout StaticLayout;
            // Text width leaves two leftMargins on each side: a view 1080 wide with leftMargin 45
            // (15 dp at density 3.0) gives 900.
            int contentW = getWidth() - leftMargin * 4;

            if (mMipmapResId == null) {
                // Without an icon, text that fits on one line is centered and longer text is left
                // aligned; either way it starts two leftMargins in.
                textAlignment = textW < contentW ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_NORMAL;
                mTextX = leftMargin * 2;
            } else {
                // If icon, gap and text fit on one line, icon and text are centered as a group:
                // width 1080, icon 51, gap 30 and text 300 give an icon x of 540 - 190.5 = 349.5.
                if (mIconW + textW + vSpace < contentW) {
                    textAlignment = Layout.Alignment.ALIGN_CENTER;
                    mIconX = getWidth() * 0.5f - (mIconW + hSpace + textW) / 2;
                    mTextX = leftMargin * 2 + mIconW + hSpace;
                } else {
                    textAlignment = Layout.Alignment.ALIGN_NORMAL;
                    mIconX = leftMargin * 2;
                    mTextX = mIconX + mIconW + hSpace;
                }
                // The icon and gap come out of the wrap width, so the text never runs under the
                // icon.
                contentW = contentW - mIconW - hSpace;
            }
            // Wraps the message at contentW with line spacing 1.1, which gives the height the
            // background needs.
            StaticLayout = new StaticLayout(mMsg, mTextPaint, contentW, textAlignment, 1.1f, 0, true);

            canvas.save();
            mPaint.setColor(0xFF0C0C0C);
            mPaint.setAntiAlias(true);
            // Alpha 204 of 255 makes the near-black background about 80% opaque.
            mPaint.setAlpha(204);
            // The background spans the width minus leftMargin on each side and is as tall as the
            // text plus vSpace above and below, starting at the view's top.
            RectF rectF = new RectF(leftMargin, 0, getWidth() - leftMargin, StaticLayout.getHeight() + vSpace * 2);
            canvas.drawRoundRect(rectF, radius, radius, mPaint);
            canvas.restore();

            canvas.save();
            canvas.translate(mTextX, vSpace);
            StaticLayout.draw(canvas);
            canvas.restore();

            if (mMipmapResId != null) {
                canvas.save();
                // Decoded and scaled to a mIconW square on every draw; OPTIONS_RECYCLE_INPUT frees
                // the full-size bitmap after scaling.
                Bitmap bitmap0 = BitmapFactory.decodeResource(mContext.getResources(), mMipmapResId);
                Bitmap bitmap1 = ThumbnailUtils.extractThumbnail(bitmap0, mIconW, mIconW, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                // Centered vertically in the background: a background 90 px tall with a 51 px icon
                // puts the icon at 45 - 25 = 20.
                canvas.drawBitmap(bitmap1, mIconX, rectF.height() / 2 - mIconW / 2, mPaint);
                canvas.restore();
            }
        }

        public void setGraphic(String msg, Integer mipmapResId) {
            mMsg = msg;
            mMipmapResId = mipmapResId;
            // Only the text and icon change; the size stays as measured, and invalidate triggers a
            // redraw with the new values.
            invalidate();
        }
    }


    /**
     * Called once after the delay chosen in show, on the handler's thread.
     */
    public interface OnCompleteListener {
        void onComplete();
    }
}
