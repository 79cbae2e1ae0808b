/*
 * Keeps one Encoder per process, which init builds on first use. getInstance runs init on every
 * call, but init returns early once the instance exists. encrypt and decrypt share one format: the
 * 16-byte IV, then the ciphertext, Base64-encoded without line breaks. A null value passes through
 * as null, and any cipher failure becomes an IllegalStateException.
 */
package crypto;

import android.util.Base64;

import com.syvino.nationalexpress.NXApplication;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import storage.preferences.AppPreferences;

/**
 * Encrypts the stored personal data (AES, a fresh IV per value, Base64 text). The key is made
 * once and kept in AppPreferences' encryptKey.
 */
public class Encoder {

    private static Encoder instance;

    private final SecretKey key;
    /**
     * One generator reused for the IV of every encrypt call.
     */
    private final SecureRandom random = new SecureRandom();

    private Encoder(SecretKey key) {
        this.key = key;
    }

    /**
     * Synchronized so that concurrent first calls cannot both create or store a key.
     */
    public static synchronized void init() {
        if (instance != null) {
            return;
        }
        AppPreferences prefs = AppPreferences.getInstance(NXApplication.getInstance());
        String stored = prefs.getEncryptKey();
        try {
            // With an empty stored value, a new 128-bit AES key is generated and saved
            // Base64-encoded. Otherwise the stored text is decoded back into the key.
            if (stored.isEmpty()) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(128);
                SecretKey key = generator.generateKey();
                prefs.setEncryptKey(Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP));
                instance = new Encoder(key);
            } else {
                instance = new Encoder(new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES"));
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Encoder getInstance() {
        init();
        return instance;
    }

    public String encrypt(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Example: a 5-byte UTF-8 value pads to one 16-byte block. Placed after the 16-byte
            // IV, that gives 32 bytes, which encode to 44 Base64 characters.
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] data = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + data.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(data, 0, out, iv.length, data.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives exactly the same result as encrypt.
     */
    public String encode(String value) {
        return encrypt(value);
    }

    public String decrypt(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is read from the first 16 decoded bytes and the rest is decrypted. A value
            // made with a different key usually fails its padding check and is thrown as
            // IllegalStateException.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
