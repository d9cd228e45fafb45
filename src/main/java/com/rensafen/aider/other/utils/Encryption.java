/*
 * Derives a six-digit numeric PIN from two strings and a key, and renders digests as uppercase
 * hex. getPin hashes its inputs with MD5, folds the 32 hex characters down to two bytes, and maps
 * each byte to three decimal digits. sHA1 separately fingerprints the app's first signing
 * certificate as colon-separated SHA-1 hex.
 */
package com.rensafen.aider.other.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class Encryption {

    /**
     * Fallback key that getPin uses when its Key argument is null.
     */
    public String Key = "YOUR_PIN_KEY";

    public String getPin(String first, String second, String Key, Context context) {
        if (Key == null) {
            Key = this.Key;
        }

        // A successful digest is 32 uppercase hex characters, so the fold below goes 32, 16, 8, 4,
        // 2 bytes and the result has six digits.
        String v5 = MD5(first + second + Key);

        byte[] v5Bytes = null;
        try {
            v5Bytes = v5.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // Fold the digest bytes by XOR-ing mirrored pairs until at most 3 bytes remain
        byte[] shuf = v5Bytes;
        while (shuf.length > 3) {
            int l = shuf.length;
            byte[] tmp = new byte[l/2+l%2];
            for (int j = 0; j < l/2+l%2; j++) {
                // Pairs byte j with its mirror l-1-j; on odd lengths the middle byte has no
                // partner and is copied as is, e.g. length 5 gives s0^s4, s1^s3, s2.
                if (j != l-1-j && j < l-1-j) {
                    tmp[j] = (byte) (shuf[j] ^ shuf[l-1-j]);
                } else {
                    tmp[j] = shuf[j];
                }
            }
            shuf = tmp;
        }
        String res = "";
        for (int a = 0; a < shuf.length; a ++) {
            long y = shuf[a]&0xFF;
            // Cubes the unsigned byte, scales by 19 and reduces mod 999, so each chunk is 0 to
            // 998; y=2 gives 8*19=152, y=1 gives 19, padded below to 019.
            String toadd = "" + (int)((y*y*y*19)%999);
            while (toadd.length() < 3) {
                toadd = "0"+toadd;
            }
            res += toadd;
        }
        return res;
    }

    public static String MD5(String str) {
        char hexDigits[]={'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};

        try {
            byte[] btInput = str.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char str1[] = new char[j*2];
            int k = 0;
            for (int i=0; i<j; i++) {
                byte byte0 = md[i];
                // The byte widens to a sign-extended int, but masking after the shift keeps only
                // the high nibble, so 0xAB yields 'A' then 'B'.
                str1[k++] = hexDigits[byte0 >>> 4 & 0xF];
                str1[k++] = hexDigits[byte0 & 0xF];
            }
            return new String(str1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Strips the colon appended after the last byte; 20 SHA-1 bytes give 59 characters.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        }
        return null;
    }
}
