/*
 * Encodes bytes as a single-line, padded Base64 string in the standard alphabet.
 */
package com.rensafen.aider.other.libs.sun.misc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 编码（标准字母表，不换行）
 */
public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return new String(Base64.getEncoder().encode(bytes), StandardCharsets.US_ASCII);
    }
}
