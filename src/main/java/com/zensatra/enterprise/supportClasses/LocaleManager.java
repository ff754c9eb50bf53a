/*
 * Stores the chosen language code in the default shared preferences under "language_key" and
 * applies it. Applying means setting the JVM default locale, updating the resources configuration
 * and building a configuration context. setLocale reads the stored code, defaulting to "en", and
 * returns the wrapped context. setNewLocale saves a new code and then applies it.
 */
package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleManager {

    private static String getLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).
                getString("language_key", "en");
    }

    private static void persistLanguage(Context context, String language) {
        // commit writes synchronously, so the value is saved before setNewLocale applies it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language_key", language).commit();
    }

    public static Context setLocale(Context c) {
        return wrap(c, getLanguage(c));
    }

    public static void setNewLocale(Context c, String language) {
        persistLanguage(c, language);
        wrap(c, language);
    }


    /**
     * Changes the Configuration object from getResources in place. updateConfiguration then
     * applies it to the passed context's resources, while the returned context is built from the
     * same configuration. Layout direction follows the locale, so a right-to-left language mirrors
     * layouts.
     */
    public static Context wrap(Context context, String language) {
        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();
        Context newContext = context;
        Locale newLocale = new Locale(language);
        Locale.setDefault(newLocale);
        // From API 24, the locale list is set as well, including the process-wide LocaleList
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(newLocale);
            LocaleList localeList = new LocaleList(newLocale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            configuration.setLayoutDirection(newLocale);
            newContext = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = newLocale;
            configuration.setLocale(newLocale);
            configuration.setLayoutDirection(newLocale);
            newContext = context.createConfigurationContext(configuration);
        }
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return newContext;
    }
}
