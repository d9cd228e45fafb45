/*
 * Encrypts text with a bundled RSA public key and decrypts data encrypted with the matching
 * private key, splitting the work into blocks sized from the key's modulus. The key is parsed on
 * first use and cached in a static field behind a synchronized getter, so both directions share
 * it. Encryption reports failure by returning null, while decryption throws, and both return null
 * or empty input unchanged.
 */
package com.rensafen.aider.other.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA 加解密工具类（接口协议编码）
 * <p>
 * RSA/ECB/PKCS1Padding，客户端只持有公钥：
 * 上行字段用公钥加密（encryptByPublickKey），服务端用私钥解密；
 * 服务端用私钥加密的字段（如 IM 密码）用公钥解密（decryptByPublickKey）。
 * 明文按 UTF-8 字节每 117 字节（密钥长度/8 - 11）分块加密，各密文块直接拼接后整体 Base64 编码；
 * 解密时按密钥长度/8 字节切分密文块，逐块解密后拼接。
 */
public class RSACoder {

    private static final String KEY_ALGORITHM = "RSA";

    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";

    // PKCS#1 v1.5 填充占用 11 字节
    private static final int PADDING_LENGTH = 11;

    // 公钥（X.509 SubjectPublicKeyInfo，Base64）
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDKo/RPQG8nW01rbvL+xnA3s/T4vmQYwtTTguG6H9aeRTaNJ2txr+/3zZ5hx6IhU2JHx83muS4sJ4gEr5PUvBUpGxPRlfXLmy8dDsHd4njnfpdaiChmUsUTalcBF8CkQaWpNsP5qD5qsZyWgTXedCX/ZMbWDlCEFQ8IG2xKFqzAawIDAQAB";

    /**
     * Holds the parsed key after the first getPublicKey call and is guarded by that method's
     * class-level lock.
     */
    private static PublicKey sPublicKey;

    /**
     * Synchronized so concurrent first calls cannot parse the key twice or read the field before
     * it is fully set.
     */
    private static synchronized PublicKey getPublicKey() throws GeneralSecurityException {
        if (sPublicKey == null) {
            byte[] keyBytes = Base64.getDecoder().decode(PUBLIC_KEY);
            sPublicKey = KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(keyBytes));
        }
        return sPublicKey;
    }

    /**
     * 公钥加密
     *
     * @param data 明文；null 或空串原样返回
     * @return Base64 密文，加密失败返回 null
     */
    public static String encryptByPublickKey(String data) {
        if (data == null || data.length() == 0) {
            return data;
        }
        try {
            PublicKey publicKey = getPublicKey();
            // Rounds the modulus bit length up to whole bytes: a 1024-bit modulus gives (1024 + 7)
            // / 8 = 128, so each plaintext block holds at most 128 - 11 = 117 bytes.
            int keyBytes = (((RSAPublicKey) publicKey).getModulus().bitLength() + 7) / 8;
            int blockSize = keyBytes - PADDING_LENGTH;
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] plain = data.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Splits by UTF-8 bytes, not characters, so a multi-byte character may straddle two
            // blocks; decryption rejoins the bytes before decoding, which restores it. For 250
            // bytes the blocks are 117, 117 and 16, giving 3 × 128 = 384 bytes of ciphertext.
            for (int offset = 0; offset < plain.length; offset += blockSize) {
                // doFinal resets the cipher after each call, so the same instance is reused for
                // every block.
                out.write(cipher.doFinal(plain, offset, Math.min(blockSize, plain.length - offset)));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 公钥解密（服务端私钥加密的内容）
     *
     * @param data Base64 密文；null 或空串原样返回
     * @return 明文
     * @throws GeneralSecurityException 密钥或密文无效
     * @throws IOException               密文 Base64 格式错误
     */
    public static String decryptByPublickKey(String data) throws GeneralSecurityException, IOException {
        if (data == null || data.length() == 0) {
            return data;
        }
        PublicKey publicKey = getPublicKey();
        // Ciphertext blocks are exactly the modulus length, 128 bytes for a 1024-bit key, so no
        // padding allowance is subtracted here.
        int keyBytes = (((RSAPublicKey) publicKey).getModulus().bitLength() + 7) / 8;
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        byte[] encrypted;
        try {
            // The MIME decoder skips line breaks and other characters outside the Base64 alphabet,
            // so wrapped input still decodes.
            encrypted = Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            // Rewrapping the decoder's unchecked exception lets callers handle bad Base64 through
            // the declared IOException.
            throw new IOException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += keyBytes) {
            out.write(cipher.doFinal(encrypted, offset, Math.min(keyBytes, encrypted.length - offset)));
        }
        // Decoding happens only after all blocks are joined, so characters split across block
        // boundaries come back whole.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
