/*
 * Decodes Base64 text with the MIME decoder, which skips characters outside the Base64 alphabet
 * such as line breaks; null or malformed input is reported as IOException.
 */
package com.rensafen.aider.other.libs.sun.misc;

import java.io.IOException;
import java.util.Base64;

/**
 * Base64 解码；忽略换行等非 Base64 字符，可读取按 76 列换行的文本
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        if (text == null) {
            throw new IOException("Base64 text is null");
        }
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
