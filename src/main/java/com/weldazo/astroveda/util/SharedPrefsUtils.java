package com.weldazo.astroveda.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * A utility class for manipulating Shared Preferences.
 */
public final class SharedPrefsUtils {
    /**
     * Default private constructor to prevent object instantiation.
     */
    private SharedPrefsUtils() {
        // This class is not publicly instantiable
    }

    /**
     * Gets a string shared preference value for the specified key.
     *
     * @param context The context to access the shared preference.
     * @param key     The key to lookup in shared preferences.
     * @return The retrieved value from shared preferences. Returns null if there is no shared
     * preference value.
     */
    public static String getStringPreference(Context context, String key) {
        String value = null;
        // Every helper uses the context's default preferences file, so keys share one namespace
        // with any other default-preference users.
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            // A null default means an absent key returns null.
            value = sharedPreferences.getString(key, null);
        }
        return value;
    }

    /**
     * Sets a string shared preference value for the specified key.
     *
     * @param context The context to access the shared preference.
     * @param key     The key to store this shared preference.
     * @param value   The value to put into shared preferences.
     * @return True if the preference was set false otherwise.
     */
    public static boolean setStringPreference(Context context, String key, String value) {
        boolean successful = false;
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Only this setter checks the key. A null or empty key writes nothing and returns false.
        if (sharedPreferences != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Putting a null value is equivalent to removing the key.
            editor.putString(key, value);
            // commit() writes to disk synchronously and blocks the calling thread. Its return
            // value is what this method reports.
            successful = editor.commit();
        }
        return successful;
    }

    /**
     * Gets a float shared preference value for the specified key.
     *
     * @param context The context to access the shared preference.
     * @param key     The key to lookup in shared preferences.
     * @param defVal  The value to return if there isn't a shared preference value.
     * @return The retrieved shared preference value. Returns the defVal if the key is not found.
     */
    public static float getFloatPreference(
            Context context,
            String key,
            float defVal) {
        float value = defVal;
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            // A key stored under another type makes getFloat throw ClassCastException instead of
            // returning defVal.
            value = sharedPreferences.getFloat(key, defVal);
        }
        return value;
    }

    /**
     * Sets a float shared preference value for the specified key.
     *
     * @param context The context to access the shared preference.
     * @param key     The key to store this shared preference.
     * @param value   The value to put into shared preferences.
     * @return True if the preference was set false otherwise.
     */
    public static boolean setFloatPreference(
            Context context,
            String key,
            float value) {
        boolean successful = false;
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The key must be read back with getFloatPreference. Other typed getters throw
            // ClassCastException for it.
            editor.putFloat(key, value);
            successful = editor.commit();
        }
        return successful;
    }

    /**
     * Gets an long shared preference value for the specified key.
     *
     * @param context The context to access the shared preference.
     * @param key     The key to lookup in shared preferences.
     * @param defVal  The value to return if there isn't a shared preference value.
     * @return The retrieved shared preference value. Returns the defVal if the key is not found.
     */
    public static long getLongPreference(
            Context context,
            String key,
            long defVal) {
        long value = defVal;
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            // A key stored under another type makes this throw ClassCastException.
            value = sharedPreferences.getLong(key, defVal);
        }
        return value;
    }

    /**
     * Sets a long shared preference value for the specified key.
     *
     * @param context The context to access the shared preference.
     * @param key     The key to store this shared preference.
     * @param value   The value to put into shared preferences.
     * @return True if the preference was set false otherwise.
     */
    public static boolean setLongPreference(
            Context context,
            String key,
            long value) {
        boolean successful = false;
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong(key, value);
            successful = editor.commit();
        }
        return successful;
    }

    /**
     * Gets an integer shared preference value for the specified key.
     *
     * @param context The context to access the shared preference.
     * @param key     The key to lookup in shared preferences.
     * @param defVal  The value to return if there isn't a shared preference value.
     * @return The retrieved shared preference value. Returns the defVal if the key is not found.
     */
    public static int getIntegerPreference(
            Context context,
            String key,
            int defVal) {
        int value = defVal;
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            // A key stored under another type makes this throw ClassCastException.
            value = sharedPreferences.getInt(key, defVal);
        }
        return value;
    }

    /**
     * Sets a int shared preference value for the specified key.
     *
     * @param context The context to access the shared preference.
     * @param key     The key to store this shared preference.
     * @param value   The value to put into shared preferences.
     * @return True if the preference was set false otherwise.
     */
    public static boolean setIntegerPreference(
            Context context,
            String key,
            int value) {
        boolean successful = false;
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(key, value);
            successful = editor.commit();
        }
        return successful;
    }

    /**
     * Gets a boolean shared preference value for the specified key.
     *
     * @param context The context to access the shared preference.
     * @param key     The key to lookup in shared preferences.
     * @param defVal  The value to return if there isn't a shared preference value.
     * @return The retrieved shared preference value. Returns the defVal if the key is not found.
     */
    public static boolean getBooleanPreference(
            Context context,
            String key,
            boolean defVal) {
        boolean value = defVal;
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            // A key stored under another type makes this throw ClassCastException.
            value = sharedPreferences.getBoolean(key, defVal);
        }
        return value;
    }

    /**
     * Sets a boolean shared preference value for the specified key.
     *
     * @param context The context to access the shared preference.
     * @param key     The key to store this shared preference.
     * @param value   The value to put into shared preferences.
     * @return True if the preference was set false otherwise.
     */
    public static boolean setBooleanPreference(
            Context context,
            String key,
            boolean value) {
        boolean successful = false;
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(key, value);
            successful = editor.commit();
        }
        return successful;
    }

}
