/*
 * Reads and writes string values by key in a PreferenceFile named "youyoung.xml", with a default
 * returned when a key is absent.
 */
package app.support;

import android.content.Context;

import app.prefs.PreferenceFile;

public class PreferenceStore {
    private PreferenceFile prefs;

    public PreferenceStore(Context context) {
        prefs = new PreferenceFile(context, "", "youyoung.xml", 500);
    }

    public String getValue(String key, String default_value) {
        return prefs.getString(key, default_value);
    }

    public void putValue(String key, String value) {
        PreferenceFile.Editor editor = prefs.edit();

        editor.putString(key, value);
        // Each putValue commits its single change through its own editor.
        editor.apply();
    }
}
