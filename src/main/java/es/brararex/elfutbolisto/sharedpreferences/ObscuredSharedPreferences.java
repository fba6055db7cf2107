/*
 * Wraps a SharedPreferences file so each value is stored AES-encrypted and Base64-encoded while
 * keys stay plain. The key is derived once in the constructor from the package name and the
 * device's ANDROID_ID. Getters decrypt and parse, and the Editor encrypts every value as a string
 * before writing, so ints and booleans are also kept as encrypted strings.
 */
package es.brararex.elfutbolisto.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wraps a SharedPreferences file so that every value is stored AES-encrypted and Base64-encoded.
 * The key is derived from the device's ANDROID_ID and the app's package name; keys stay plain.
 */
public class ObscuredSharedPreferences {

	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final int IV_LENGTH = 16;

	private final SharedPreferences delegate;
	private final SecretKeySpec key;
	private final SecureRandom random = new SecureRandom();

	public ObscuredSharedPreferences(Context context, SharedPreferences delegate) {
		this.delegate = delegate;
		String androidId = Settings.Secure.getString(context.getContentResolver(),
			Settings.Secure.ANDROID_ID);
		try {
			// SHA-256 of "<package>:<androidId>", cut to its first 16 bytes, gives a 128-bit AES
			// key; data written on another device or under another ANDROID_ID will not decrypt to
			// the same values.
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(
				(context.getPackageName() + ":" + androidId).getBytes(UTF8));
			this.key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e);
		}
	}

	public Editor edit() {
		return new Editor(delegate.edit());
	}

	public String getString(String key, String defValue) {
		String value = delegate.getString(key, null);
		return value != null ? decrypt(value) : defValue;
	}

	public int getInt(String key, int defValue) {
		String value = delegate.getString(key, null);
		// Values of every type are stored as strings, so ints are read with getString and parsed;
		// a stored value that is not a number makes parseInt throw NumberFormatException.
		return value != null ? Integer.parseInt(decrypt(value)) : defValue;
	}

	public boolean getBoolean(String key, boolean defValue) {
		String value = delegate.getString(key, null);
		// parseBoolean returns true only for "true", ignoring case, and false for any other text.
		return value != null ? Boolean.parseBoolean(decrypt(value)) : defValue;
	}

	private String encrypt(String value) {
		try {
			byte[] iv = new byte[IV_LENGTH];
			// A fresh random IV is drawn for each value, so writing the same value twice gives
			// different stored text.
			random.nextBytes(iv);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(value.getBytes(UTF8));
			// Stored layout is the 16-byte IV followed by the ciphertext. Example: "true" is 4
			// bytes, padded to one 16-byte block, so 32 bytes are stored and Base64 turns them
			// into 44 characters.
			byte[] stored = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
			System.arraycopy(encrypted, 0, stored, IV_LENGTH, encrypted.length);
			return Base64.encodeToString(stored, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e);
		}
	}

	private String decrypt(String value) {
		try {
			byte[] stored = Base64.decode(value, Base64.NO_WRAP);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			// The first 16 bytes are read back as the IV and the rest is decrypted, reversing the
			// layout written by encrypt.
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(stored, 0, IV_LENGTH));
			return new String(cipher.doFinal(stored, IV_LENGTH, stored.length - IV_LENGTH), UTF8);
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Encrypts each value on its way into the wrapped file's editor.
	 */
	public class Editor {

		/**
		 * The class is inner rather than static so its put methods can call the outer encrypt and
		 * use the derived key.
		 */
		private final SharedPreferences.Editor delegate;

		Editor(SharedPreferences.Editor delegate) {
			this.delegate = delegate;
		}

		public Editor putString(String key, String value) {
			// A null value removes the key, as in SharedPreferences.
			delegate.putString(key, value != null ? encrypt(value) : null);
			return this;
		}

		public Editor putInt(String key, int value) {
			delegate.putString(key, encrypt(Integer.toString(value)));
			return this;
		}

		public Editor putBoolean(String key, boolean value) {
			delegate.putString(key, encrypt(Boolean.toString(value)));
			return this;
		}

		public Editor remove(String key) {
			delegate.remove(key);
			return this;
		}

		public Editor clear() {
			delegate.clear();
			return this;
		}

		public boolean commit() {
			return delegate.commit();
		}
	}
}
