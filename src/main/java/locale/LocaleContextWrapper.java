/*
 * Both entry points end in localized, which builds a new context rather than changing the given
 * one.
 */
package locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the language the user chose and hands every screen a context in it: setLocale stores a
 * code such as "fr", and wrap, called from each screen's attachBaseContext, applies the stored one.
 */
public class LocaleContextWrapper {
    private static final String PREFS = "locale_prefs";
    private static final String KEY = "language_code";

    public static Context wrap(Context context) {
        // Null when no language has been chosen yet, and then the context goes back unchanged.
        String code = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        return code == null ? context : localized(context, code);
    }

    public static Context setLocale(Context context, String code) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // apply writes later, but the preferences in memory already hold the code, so the next
        // wrap reads it.
        prefs.edit().putString(KEY, code).apply();
        return localized(context, code);
    }

    private static Context localized(Context context, String code) {
        Locale locale = new Locale(code);
        // Sets the JVM's default locale too, so formatting that relies on it follows the chosen
        // language process-wide.
        Locale.setDefault(locale);
        // Copies the current configuration so that only the locale differs from the screen's own
        // settings.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Returns a new context; callers must use it, such as by passing it on from
        // attachBaseContext.
        return context.createConfigurationContext(configuration);
    }
}
