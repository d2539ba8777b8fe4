package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in one of the app's private SharedPreferences files. The third constructor
 * argument names the file ("youyoung.xml" is the file youyoung.xml). The second and fourth
 * arguments are accepted as the callers pass them and not used: values are kept as plain text.
 */
public class PreferenceFile {

    private static final String XML_SUFFIX = ".xml";

    private final SharedPreferences preferences;

    public PreferenceFile(Context context, String secret, String fileName, int iterations) {
        String name = fileName.endsWith(XML_SUFFIX)
                ? fileName.substring(0, fileName.length() - XML_SUFFIX.length())
                : fileName;
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    public static class Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }
}
