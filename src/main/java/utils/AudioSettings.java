package utils;

import android.content.Context;
import android.preference.PreferenceManager;

/** Reads the music and sound settings that the settings screen stores; both are on by default. */
public class AudioSettings {

    public static boolean isMusicEnabled(Context context) {
        // The keys must match those the settings screen writes. A missing key reads as true.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("musicPref", true);
    }

    public static boolean isSoundEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("soundPref", true);
    }
}
