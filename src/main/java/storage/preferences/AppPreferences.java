/*
 * Keeps one process-wide wrapper over a private SharedPreferences file holding session, encryption
 * and mode settings. Callers get it through getInstance, and the setters write with apply(), so
 * the getters see new values at once while the disk write happens in the background.
 */
package storage.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {

	/**
	 * Created on the first getInstance call; getInstance is synchronized, so concurrent first
	 * calls still create only one.
	 */
	private static AppPreferences instance;
	private SharedPreferences preferences;

	private AppPreferences(Context context) {
		// Uses the application context so the instance holds no Activity; a context passed on
		// later calls is ignored.
		preferences = context.getApplicationContext().getSharedPreferences("com.syvino.nationalexpress.preferences", Context.MODE_PRIVATE);
	}

	public static synchronized AppPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new AppPreferences(context);
		}
		return instance;
	}

	/**
	 * An absent key returns an empty string, as does getSessionId.
	 */
	public String getEncryptKey() {
		return preferences.getString("encryptKey", "");
	}

	public String getSessionId() {
		return preferences.getString("sessionId", "");
	}

	public boolean isEncryptFlag() {
		return preferences.getBoolean("encryptFlag", false);
	}

	public boolean isUserLoggedIn() {
		return preferences.getBoolean("isUserLoggedIn", false);
	}

	/**
	 * Unlike the other flags, this one defaults to true when never set.
	 */
	public boolean isNative() {
		return preferences.getBoolean("isNative", true);
	}

	public void setEncryptKey(String encryptKey) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("encryptKey", encryptKey);
		editor.apply();
	}

	public void setNative(boolean isNative) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isNative", isNative);
		editor.apply();
	}

	public void setEncryptFlag(boolean flag) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("encryptFlag", flag);
		editor.apply();
	}

	public void setSessionId(String sessionId) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("sessionId", sessionId);
		editor.apply();
	}
}
