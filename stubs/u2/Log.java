package u2;

/** Stand-in for the other ad SDK's logger (not served here): hands on to android.util.Log. */
public class Log {

    public static void warn(String message, Throwable throwable) {
        android.util.Log.w("Ads", message, throwable);
    }
}
