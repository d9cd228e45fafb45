/*
 * Renders text into Android bitmaps with ZXing: QR codes in chosen colours, QR codes with a
 * smaller image centred on top, and CODE_128 barcodes with an optional text label underneath. For
 * the labelled barcode, creatBarcode chains three steps: encodeAsBitmap draws the bars,
 * creatCodeBitmap draws the text through an off-screen TextView, and mixtureBitmap stacks the two.
 * Each method is static, keeps no state, and returns null instead of throwing on the failures it
 * checks for.
 */
package com.rensafen.aider.other.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class ZXingQRCodeUtil {
    /**
     * 生成二维码
     *
     * @param content 要生成二维码的内容
     * @param w       生成的二维码宽度
     * @param h       生成的二维码高度
     * @return 生成的二维码
     */
    public static Bitmap createQRCode(String content, int w, int h) {
        // Defaults are UTF-8, error correction level Q, a quiet-zone margin of 1, and opaque black
        // on opaque white.
        return createQRCode(content,w,h,"UTF-8","Q","1",0xFF000000,0xFFFFFFFF);
    }

    public static Bitmap createQRCode(String content, int w, int h, @ColorInt int colorQrCode, @ColorInt int colorBg) {
        return createQRCode(content,w,h,"UTF-8","Q","1",colorQrCode,colorBg);
    }

    /**
     * Null or empty hint strings are left out, so ZXing falls back to its own default for that
     * hint.
     */
    public static Bitmap createQRCode(String content, int w, int h, @Nullable String characterSet, @Nullable String errorCorrectionLevel, @Nullable String margin, @ColorInt int colorQrCode, @ColorInt int colorBg){
        try {
            // 判断内容是否为空
            if (content == null || "".equals(content) || content.length() < 1) {
                // Callers must handle null here, because empty content gives no bitmap at all.
                return null;
            }
            // Hashtable rejects null values, which is why each hint is put only when its string is
            // non-empty.
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            if(!TextUtils.isEmpty(characterSet)){
                hst.put(EncodeHintType.CHARACTER_SET,characterSet);
            }
            if(!TextUtils.isEmpty(errorCorrectionLevel)){
                hst.put(EncodeHintType.ERROR_CORRECTION,errorCorrectionLevel);
            }
            if(!TextUtils.isEmpty(margin)){
                hst.put(EncodeHintType.MARGIN,margin);
            }
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, w, h, hst);
            // Pixels are stored row by row, so cell (x, y) lands at index y*w+x; for example,
            // w=200, x=5, y=2 gives 405.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * w + x] = colorQrCode;
                    } else {
                        pixels[y * w + x] = colorBg;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure prints its stack trace and falls through to the null return
            // below.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将二维码与头像或者其他图像合成生成一个二维码
     * @param bitmap 二维码
     * @param portrait 头像
     * @return
     */
    public static Bitmap createSealQRCode(Bitmap bitmap, Bitmap portrait){
        // With no QR bitmap the result is null; with no portrait, the QR bitmap itself is returned
        // unchanged.
        Bitmap mixtureBitmap = null;
        if(bitmap == null){
            return null;
        }
        if(portrait == null){
            return bitmap;
        }
        // 二维码宽度和高度
        int qrWidth = bitmap.getWidth();
        int qrHeight = bitmap.getHeight();
        // 头像宽度和高度
        int specificWidth = portrait.getWidth();
        int specificHeight = portrait.getHeight();
        // 绘制整张图像的尺寸缩放比
        float scale = ((float) qrWidth * 1.0f / 4) / ((float) specificWidth);

        Bitmap canvasBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap
                .Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(canvasBitmap);
            // 先将二维码背景图像填充至画布
            canvas.drawBitmap(bitmap, 0, 0,null);
            // The scale is applied only after the QR is drawn, so the QR stays full size. It
            // pivots on the QR centre, so the portrait placed at ((qrWidth-specificWidth)/2,
            // (qrHeight-specificHeight)/2) comes out centred after scaling.
            canvas.scale(scale,scale,qrWidth/2,qrHeight/2);
            canvas.drawBitmap(portrait,(qrWidth-specificWidth)/2,(qrHeight-specificHeight)/2,null);

            canvas.save();
            canvas.restore();
            mixtureBitmap = canvasBitmap;
        } catch (Exception e) {
            e.getStackTrace();
        }
        return mixtureBitmap;
    }


    //--------------------------------------------条形码---------------------------------------------

    /**
     *
     * @param context
     * @param contents
     * @param desiredWidth
     * @param desiredHeight
     * @param isShowText
     * @return
     */
    public static Bitmap creatBarcode(Context context, String contents, int desiredWidth, int desiredHeight, boolean isShowText) {
        // Both branches encode CODE_128 at the requested size; only the labelled branch builds and
        // attaches the text image.
        Bitmap ruseltBitmap = null ;
        // 如果要显示文字
        if (isShowText) {
            // 生成条形码图片
            Bitmap  barcodeBitmap =  encodeAsBitmap(contents,BarcodeFormat.CODE_128, desiredWidth, desiredHeight);
            // 构建一个能显示条形码内容的图片
            Bitmap codeBitmap = creatCodeBitmap(contents, desiredWidth + 40, desiredHeight, context  );
            // 混合两张图片
            ruseltBitmap = mixtureBitmap(barcodeBitmap, codeBitmap,new PointF(0,desiredHeight));
        } else {
            // 只显示生成的条形码
            Bitmap  barcodeBitmap =  encodeAsBitmap(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight);
            ruseltBitmap = barcodeBitmap ;
        }

        return ruseltBitmap ;
    }
    // 1、编写生成条形码的方法：
    public static  Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight) {
        final int WHITE = 0xFFFFFFFF;
        final int BLACK = 0xFF000000;
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result = null;
        try {
            // Null hints leave every encoding option at ZXing's defaults, and MultiFormatWriter
            // chooses the encoder from the format.
            result = writer.encode(contents, format, desiredWidth, desiredHeight, null);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // The matrix's own size is used rather than the requested one, since ZXing may return a
        // matrix of a different size.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;

    }
    //2、文字生成图片，在生成条形码的文字会显示在条形码的下方：
    /**
     * 生成一个显示条形码的内容的图片
     *
     * @param contents
     * @param width
     * @param height
     * @param context
     * @return
     */
    public static  Bitmap creatCodeBitmap(String contents, int width, int height,
                                                      Context context) {
        // The TextView is never attached to a window, so it must be measured and laid out by hand
        // before it can draw.
        TextView tv = new TextView(context );
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT  );
        tv.setLayoutParams(layoutParams);
        tv.setText( contents  );
        tv.setHeight(height  );
        tv.setGravity(Gravity.CENTER_HORIZONTAL );
        tv.setWidth(width  );
        tv.setDrawingCacheEnabled( true );
        tv.setTextColor(Color. BLACK);
        // setWidth and setHeight already fix the TextView's size, so measuring with UNSPECIFIED
        // specs still yields width by height.
        tv.measure(View.MeasureSpec. makeMeasureSpec(0 ,
                View.MeasureSpec. UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0 ,
                View.MeasureSpec. UNSPECIFIED));
        // Layout gives the view its bounds; the drawing cache is built from these bounds.
        tv.layout(0 , 0 , tv.getMeasuredWidth(), tv.getMeasuredHeight());

        tv.buildDrawingCache( );
        // The bitmap returned is the TextView's own drawing cache.
        Bitmap bitmapCode = tv.getDrawingCache( );
        return bitmapCode;
    }
    //3、将生成条形码的bitmap和文字的bitmap合并为一个bitmap，类似生成二维码时添加LOGO
    /**
     * 将两个bitmap 合并成一个
     *
     * @param first
     * @param second
     * @return
     */

    public  static Bitmap mixtureBitmap(Bitmap first, Bitmap second, PointF fromPoint) {
        if (first == null  || second == null  || fromPoint == null  ) {
            return null ;
        }
        // The first bitmap is drawn 20 px from the left edge, and the canvas is widened by the
        // same 20 px so its right side still fits.
        int marginW =  20 ;
        // The height is the sum of both heights; the width is the wider of the shifted first
        // bitmap and the second at its x offset. ARGB_4444 uses less memory and gives lower colour
        // depth.
        Bitmap newBitmap = Bitmap.createBitmap(Math.max(first.getWidth() + marginW, (int) fromPoint.x + second.getWidth()),
                first.getHeight() + second.getHeight(), Bitmap.Config. ARGB_4444);
        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(first, marginW, 0, null );
        // The second bitmap goes at fromPoint; creatBarcode passes y = desiredHeight, so the label
        // starts directly below the barcode.
        cv.drawBitmap(second, fromPoint.x, fromPoint.y, null );
        cv.save( );
        cv.restore( );
        return newBitmap;
    }
}
