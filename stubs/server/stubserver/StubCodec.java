/*
 * Server stand-in (test/dev only, not part of the app): the protocol encodings the stand-in applies.
 * RSA/ECB/PKCS1Padding with the project's private key (the app's other.utils.RSACoder holds the public
 * one): plain text is cut into 117-byte blocks, each block encrypted, the cipher blocks concatenated and
 * the whole Base64 encoded; decoding cuts the cipher bytes into key-size blocks.
 * AES/CBC/PKCS5Padding with the key and IV of the app's other.utils.AESUtils (Base64 without wrapping),
 * used for the address account field the app decrypts.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class StubCodec {

    // private key, PKCS#8 DER, Base64 (pair of the public key in RSACoder)
    private static final String PRIVATE_KEY =
            "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAMqj9E9AbydbTWtu8v7GcDez9Pi+ZBjC1NOC4bof1p5FNo0na3Gv"
            + "7/fNnmHHoiFTYkfHzea5LiwniASvk9S8FSkbE9GV9cubLx0Owd3ieOd+l1qIKGZSxRNqVwEXwKRBpak2w/moPmqxnJaBNd50Jf9k"
            + "xtYOUIQVDwgbbEoWrMBrAgMBAAECgYBMN8LKlEe6m+LQx9hp76WBrhQ0AxiPH6kBLTdN1G/a89mC2hLVngE6SYKK8JWQx1Yt/X76"
            + "iyhMv0mvyYJm/59NPDshkUds2bNiklCWpTMQfIgTevskglcbaIbmRq12SSL6htmS23cMPi4LX5skoFjkhpmFnIan6GWtqoPnrCj4"
            + "IQJBAP/xHXUKYCoZUuV6slzPh8R0pTr/7OunyzjJz4oZnzI7tn68mXfz/H/YRZDJOfAcA/LpkhyG4JpA2xBZXKq5dPMCQQDKr71I"
            + "xLjtBaCPeqFLcbDSCXNnzPFRZGIOl1JFj0od62Uq7olzDI6qy5cwidgNq9cEoVboYC5HrAcyZcJnmkSpAkEAmLqFXYZnhDfAY/gn"
            + "34Jn/i+tOdvmwWlLuAOVuU841H0VleNtoUsTbibcvF2YGVReduIysps6BFKXZtYsmiQ5SQJBAL4sZEqJogVqeTsGUZ6K/uAj0+95"
            + "4JaAvGx6WMxBZMZr3lGI3Nhg2N+yBJqbS2eQaz/B7dw8mk/PPjVwOxagLXkCQBmqg9DbN4wgv3o2QycKETXaNBModYxbHltaUTwH"
            + "7dzfUB1BTR0pO+DrFvevugQ0dhmbTaKyrtNJOxxWhKllsbw=";

    // AESUtils.AESKey / AESUtils.IVS
    private static final String AES_KEY = "YOUR_AES_KEY_16B";
    private static final String AES_IV = "24114bec4daeed11";

    private static PrivateKey privateKey;

    private StubCodec() {
    }

    static synchronized PrivateKey privateKey() throws GeneralSecurityException {
        if (privateKey == null) {
            byte[] der = Base64.getDecoder().decode(PRIVATE_KEY);
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        }
        return privateKey;
    }

    private static int keyBytes(PrivateKey key) {
        return (((RSAPrivateCrtKey) key).getModulus().bitLength() + 7) / 8;
    }

    /** Decrypts a value the app encrypted with RSACoder.encryptByPublickKey. */
    static String rsaDecrypt(String base64) throws GeneralSecurityException {
        PrivateKey key = privateKey();
        int size = keyBytes(key);
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(base64.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException(e);
        }
        if (data.length == 0 || data.length % size != 0) {
            throw new GeneralSecurityException("bad cipher length " + data.length);
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < data.length; off += size) {
            byte[] block = cipher.doFinal(data, off, size);
            out.write(block, 0, block.length);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Encrypts with the private key, for RSACoder.decryptByPublickKey on the app side. */
    static String rsaPrivateEncrypt(String plain) {
        try {
            PrivateKey key = privateKey();
            int block = keyBytes(key) - 11;
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] bytes = plain.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int off = 0; off < bytes.length; off += block) {
                byte[] enc = cipher.doFinal(bytes, off, Math.min(block, bytes.length - off));
                out.write(enc, 0, enc.length);
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES as AESUtils.encrypt(content) does it (the app decrypts with AESUtils.decrypt). */
    static String aesEncrypt(String plain) {
        if (plain == null || plain.isEmpty()) {
            return plain;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String aesDecrypt(String b64) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(b64)), StandardCharsets.UTF_8);
    }
}
