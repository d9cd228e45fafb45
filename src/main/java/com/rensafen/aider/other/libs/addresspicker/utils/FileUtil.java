/*
 * Reads a whole text asset from the app package into one string.
 */
package com.rensafen.aider.other.libs.addresspicker.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class FileUtil {

    /**
     * desc:获得Assets文件夹下的文件
     */
    public static String getFromAssets(Context mContext, String fileName) {
        StringBuffer sb = new StringBuffer();
        try {
            InputStreamReader isr = new InputStreamReader(mContext.getResources().getAssets().open(fileName));
            BufferedReader reader = new BufferedReader(isr);
            String line = "";
            // readLine drops the line breaks, so lines are joined with no separator; for example,
            // "a\nb" comes back as "ab".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

}
