/*
 * Static helpers that read and write single typed values in one private preferences file shared by
 * every method. A value must be read with the loader matching the type it was saved with. Each
 * save opens an editor, puts one value and commits before returning.
 */
package addons.mcpe.minecraft.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    public static void saveStringPrefs(String prefName, String prefValue, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit();
        editor.putString(prefName, prefValue);
        // commit() writes to storage synchronously on the calling thread and returns a success
        // flag, which is ignored here.
        editor.commit();
    }

    public static void saveIntPrefs(String prefName, int prefValue, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit();
        editor.putInt(prefName, prefValue);
        editor.commit();
    }


    /**
     * Returns defaultValue when the key is absent.
     */
    public static String loadStringPrefs(String prefName, String defaultValue, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE);
        return prefs.getString(prefName, defaultValue);
    }

    public static int loadIntPrefs(String prefName, int defaultValue, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE);
        // A key stored with another type, such as one saved by saveStringPrefs, throws
        // ClassCastException instead of returning defaultValue.
        return prefs.getInt(prefName, defaultValue);
    }

    public static void saveBoolPrefs(String prefName, Boolean prefValue, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit();
        // The boxed prefValue is unboxed here, so passing null throws NullPointerException before
        // anything is stored.
        editor.putBoolean(prefName, prefValue);
        editor.commit();
    }

    public static Boolean loadBooleanPrefs(String prefName, boolean defaultValue, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE);
        // getBoolean returns a primitive, so the boxed result is never null.
        return prefs.getBoolean(prefName, defaultValue);
    }

    public static void saveLongPrefs(String prefName, Long prefValue, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit();
        // As with saveBoolPrefs, a null prefValue throws on unboxing before the commit.
        editor.putLong(prefName, prefValue);
        editor.commit();
    }

    /**
     * A null defaultValue throws when it is unboxed, even if the key exists.
     */
    public static Long loadLongPrefs(String prefName, Long defaultValue, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE);
        return prefs.getLong(prefName, defaultValue);
    }
}
