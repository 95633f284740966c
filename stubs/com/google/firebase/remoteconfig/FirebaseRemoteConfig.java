// Stand-in for Firebase Remote Config (not served by the registry): serves the in-app defaults the app sets,
// read from a defaults XML resource; nothing is fetched.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Values are the defaults given with {@link #setDefaultsAsync(int)}; {@link #fetchAndActivate()}
 * completes at once with false (nothing new was activated). The Context for the resources comes
 * from {@link #getInstance(Context)} or, failing that, from the initialized default FirebaseApp.
 */
public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private volatile Context context;
    private volatile Map<String, String> defaults = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    /** The one instance; its Context is the default FirebaseApp's, unless one was given to {@link #getInstance(Context)}. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** The one instance, using {@code context} to read resources. */
    public static synchronized FirebaseRemoteConfig getInstance(Context context) {
        FirebaseRemoteConfig config = getInstance();
        if (context != null) config.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return config;
    }

    /**
     * Reads {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>} from the XML
     * resource; the returned Task is already complete (failed when the resource cannot be read).
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Context ctx = context();
        if (ctx == null) {
            return Tasks.forException(new IllegalStateException("No Context: call FirebaseRemoteConfig.getInstance(context)"
                    + " or initialize the default FirebaseApp first"));
        }
        Map<String, String> parsed = new HashMap<>();
        XmlResourceParser parser = null;
        try {
            parser = ctx.getResources().getXml(resourceId);
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        parsed.put(key.trim(), value != null ? value : "");
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) key = key == null ? parser.getText() : key + parser.getText();
                    else if ("value".equals(tag)) value = value == null ? parser.getText() : value + parser.getText();
                }
                event = parser.next();
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        } finally {
            if (parser != null) parser.close();
        }
        Map<String, String> merged = new HashMap<>(defaults);
        merged.putAll(parsed);
        defaults = Collections.unmodifiableMap(merged);
        return Tasks.forResult(null);
    }

    /** As the library's overload: the given defaults (values as text) replace those with the same keys. */
    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        Map<String, String> merged = new HashMap<>(defaults);
        for (Map.Entry<String, Object> e : values.entrySet()) merged.put(e.getKey(), String.valueOf(e.getValue()));
        defaults = Collections.unmodifiableMap(merged);
        return Tasks.forResult(null);
    }

    /** Nothing is fetched: completes at once with false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String v = defaults.get(key);
        return v != null ? v : DEFAULT_VALUE_FOR_STRING;
    }

    public long getLong(String key) {
        String v = defaults.get(key);
        if (v == null) return DEFAULT_VALUE_FOR_LONG;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        String v = defaults.get(key);
        if (v == null) return DEFAULT_VALUE_FOR_DOUBLE;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    public boolean getBoolean(String key) {
        String v = defaults.get(key);
        if (v == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        if (TRUE.matcher(v.trim()).matches()) return true;
        if (FALSE.matcher(v.trim()).matches()) return false;
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    private Context context() {
        if (context != null) return context;
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
