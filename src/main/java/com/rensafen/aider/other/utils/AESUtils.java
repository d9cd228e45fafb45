/*
 * Encrypts and decrypts strings with AES and carries the ciphertext as Base64 text. It has three
 * independent pairs of methods. encryptBySecretKey and decryptBySecretKey derive a 128-bit key
 * from a seeded SHA1PRNG generator. The private aesEncrypt and aesDecrypt chain goes through
 * encryptBytes and decryptBytes. encrypt and decrypt use the key string's bytes directly, with CBC
 * and the constant IV in IVS. Each decrypt method reverses only the steps of its own encrypt
 * counterpart, and both sides must get the same key. No state is kept between calls, and every
 * encrypting or decrypting call builds its own Cipher.
 */
package com.rensafen.aider.other.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.rensafen.aider.other.libs.sun.misc.BASE64Decoder;
import com.rensafen.aider.other.libs.sun.misc.BASE64Encoder;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密工具类
 * <p>
 * 向量方式使用 AES/CBC/PKCS5Padding，加密时需要一个初始化向量(IV)，长度同明文分组大小。
 **/
public class AESUtils {
    /**
     * A bare algorithm name: passed to Cipher.getInstance, it leaves mode and padding to the
     * provider's default, so both SecretKey methods agree only while both keep using it.
     */
    private static final String AES = "AES";
    //密钥：长度须为16、24或32字节
    public static final String AESKey = "YOUR_AES_KEY_16B";
    //初始化向量
    private static final String IVS = "24114bec4daeed11";

    /***
     * 使用密钥加密
     */
    public static String encryptBySecretKey(String content, byte[] password) throws GeneralSecurityException, IOException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(AES);
        //RNG
        SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
        //设置密匙生成的种子
        secureRandom.setSeed(password);
        //密匙长度可以是128，192，256
        keyGenerator.init(128, secureRandom);

        //生成密匙对象
        SecretKey secretKey = keyGenerator.generateKey();

        //密匙转换成字节数组
        byte[] enCodeFormat = secretKey.getEncoded();

        //创建密匙
        SecretKey seckey = new SecretKeySpec(enCodeFormat, AES);
        Cipher cipher = Cipher.getInstance(AES);
        //加密参数是原始字节数组
        cipher.init(Cipher.ENCRYPT_MODE, seckey);
        byte[] byteData = content.getBytes("UTF-8");

        //加密目的
        byte[] byteEncrypt = cipher.doFinal(byteData);
        // The ciphertext is turned into text by the project's BASE64Encoder; decryptBySecretKey
        // reverses this with BASE64Decoder.decodeBuffer before its doFinal.
        return new String(new BASE64Encoder().encode(byteEncrypt));
    }

    /***
     * 使用密钥解密
     */
    public static String decryptBySecretKey(String content, byte[] password) throws GeneralSecurityException, IOException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(AES);
        //RNG
        SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
        //设置密匙生成的种子
        secureRandom.setSeed(password);
        //密匙长度可以是128，192，256
        keyGenerator.init(128, secureRandom);

        //生成密匙对象
        SecretKey secretKey = keyGenerator.generateKey();

        //密匙转换成字节数组
        byte[] enCodeFormat = secretKey.getEncoded();

        //创建密匙
        SecretKey seckey = new SecretKeySpec(enCodeFormat, AES);
        Cipher cipher = Cipher.getInstance(AES);
        //初始化为解密模式
        cipher.init(Cipher.DECRYPT_MODE, seckey);
        byte[] byteData = new BASE64Decoder().decodeBuffer(content);

        //解密目的
        byte[] byteDecrypt = cipher.doFinal(byteData);
        return new String(byteDecrypt, "UTF-8");
    }

    /**
     * AES加密
     *
     * @param content    待加密内容
     * @param encryptKey 加密的密钥
     * @return
     */
    private static byte[] encryptBytes(String content, String encryptKey) throws GeneralSecurityException, IOException {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        // The key string becomes bytes in the platform default charset and seeds the SecureRandom
        // that KeyGenerator draws the 128-bit key from; decryptBytes repeats this derivation from
        // its password.
        kgen.init(128, new SecureRandom(encryptKey.getBytes()));

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); // 创建密码器
        byte[] byteContent = content.getBytes("UTF-8");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(kgen.generateKey().getEncoded(), "AES")); // 初始化

        return cipher.doFinal(byteContent); // 加密
    }

    /**
     * AES解密
     *
     * @param content 待解密内容
     * @param password   加密的密钥
     * @return
     */
    private static String decryptBytes(byte[] content, String password) throws GeneralSecurityException {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128, new SecureRandom(password.getBytes()));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); // 创建密码器
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(kgen.generateKey().getEncoded(), "AES")); // 初始化

        byte[] result = cipher.doFinal(content); // 解密

        return new String(result);
    }

    /***
     * base64字节数组编码
     */
    private static String base64Encode(byte[] bytes) {
        return new BASE64Encoder().encode(bytes);
    }

    /***
     * base64解码
     */
    private static byte[] base64Decode(String base64Code) throws Exception {
        return (base64Code == null || base64Code.equals("")) ? null : new BASE64Decoder()
                .decodeBuffer(base64Code);
    }

    /***
     * base64指定字符串解密
     */
    private static String aesDecrypt(String base64Code, String password) throws Exception {
        // Null or empty input returns null before decoding; otherwise the text is Base64-decoded
        // and handed to decryptBytes with the same password.
        return (base64Code == null || base64Code.equals("")) ? null : decryptBytes(base64Decode(base64Code), password);
    }

    /***
     * 加密并进行base64编码
     */
    private static String aesEncrypt(String content, String password) throws Exception {
        // Pairs with aesDecrypt: encryptBytes produces the ciphertext and base64Encode turns it
        // into text.
        return base64Encode(encryptBytes(content, password));
    }

    /**************加密向量方式*****************/
    /**
     * 加密
     *
     * @param content 需要加密的内容
     * @param key     加密密码
     * @return
     */
    public static String encrypt(String content, String key) throws GeneralSecurityException, IOException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//算法/模式/补码方式
        //加密秘钥
        byte[] raw = key.getBytes();
        // The key string's bytes are the AES key itself, so there must be 16, 24 or 32 of them, or
        // cipher.init throws InvalidKeyException.
        SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);

        IvParameterSpec iv = new IvParameterSpec(IVS.getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        // The plaintext is encoded as UTF-8, and the padded ciphertext is then Base64-encoded with
        // NO_WRAP, so the result has no line breaks.
        byte[] encrypted = cipher.doFinal(content.getBytes("UTF-8"));
        //此处使用BASE64做转码功能
        return android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
    }

    /**
     * 解密
     *
     * @param content 待解密内容
     * @param key     解密密钥
     * @return
     */
    public static String decrypt(String content, String key) throws GeneralSecurityException, IOException {
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec(IVS.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        // Undoes the Base64 step of encrypt before decrypting; text that is not valid Base64 makes
        // Base64.decode throw IllegalArgumentException.
        byte[] encrypted1 = android.util.Base64.decode(content,android.util.Base64.NO_WRAP);//先用base64解码
        byte[] original = cipher.doFinal(encrypted1);
        return new String(original, "UTF-8");
    }

    /**
     * 加密
     *
     * @param content 需要加密的内容
     * @return
     */
    public static String encrypt(String content) throws GeneralSecurityException, IOException {
        // Null or empty content returns null without touching the cipher; any other text is
        // encrypted with AESKey.
        return TextUtils.isEmpty(content) ? null : encrypt(content,AESKey);
    }

    /**
     * 解密
     *
     * @param content 待解密内容
     * @return
     */
    public static String decrypt(String content) throws GeneralSecurityException, IOException {
        // Uses the same null/empty short-circuit as encrypt(String), so decrypt(encrypt(s)) gives
        // back s for non-empty s and null for null or empty s.
        return TextUtils.isEmpty(content) ? null : decrypt(content, AESKey);
    }
}
