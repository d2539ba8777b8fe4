/*
 * Wraps a private SharedPreferences file so that values pass through AES-GCM on the way in and on
 * the way out. The constructor fixes the file, loads or creates its salt and derives the key.
 * getString decrypts with that key, and the Editor from edit() runs each value through encrypt
 * before handing it to the platform editor.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * String values in one of the app's private SharedPreferences files. The third constructor
 * argument names the file ("youyoung.xml" is the file youyoung.xml). Values are stored encrypted
 * (AES-GCM) under a key derived with PBKDF2 from the secret, a random salt kept in the file and
 * the iteration count; keys stay plain. A value that does not decrypt reads as the default.
 */
public class PreferenceFile {

    private static final String XML_SUFFIX = ".xml";
    private static final String SALT_KEY = "__salt";
    private static final int IV_LENGTH = 12;

    private final SharedPreferences preferences;
    private final SecretKey key;

    public PreferenceFile(Context context, String secret, String fileName, int iterations) {
        // Android adds .xml to the name itself, so "prefs.xml" is cut to "prefs" and both
        // spellings open the same file.
        String name = fileName.endsWith(XML_SUFFIX)
                ? fileName.substring(0, fileName.length() - XML_SUFFIX.length())
                : fileName;
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);

        String salt = preferences.getString(SALT_KEY, null);
        // The first open of a file makes a 16-byte random salt. commit writes it before the key is
        // derived, so each later open with the same secret and iteration count derives the same
        // key.
        if (salt == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            salt = Base64.encodeToString(bytes, Base64.NO_WRAP);
            preferences.edit().putString(SALT_KEY, salt).commit();
        }
        try {
            PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(), Base64.decode(salt, Base64.NO_WRAP), iterations, 256);
            // The 256-bit PBKDF2 output is used directly as an AES-256 key.
            byte[] keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            key = new SecretKeySpec(keyBytes, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getString(String key, String defaultValue) {
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV, and the rest is ciphertext plus the 16-byte tag. A
            // wrong key, altered text or data too short fails here or in doFinal, and the caller
            // gets the default.
            cipher.init(Cipher.DECRYPT_MODE, this.key, new GCMParameterSpec(128, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return defaultValue;
        }
    }

    private String encrypt(String value) {
        try {
            // A fresh random IV for each value means the same text stored twice gives different
            // output; for example, "abc" becomes 12 IV bytes + 3 + 16 tag bytes = 31 bytes, which
            // is 44 Base64 characters.
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] data = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, data, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, data, IV_LENGTH, sealed.length);
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    public class Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor putString(String key, String value) {
            // Null is passed through unencrypted, which removes the key, so a later getString
            // returns its default.
            editor.putString(key, value == null ? null : encrypt(value));
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }
}
