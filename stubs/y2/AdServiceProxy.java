package y2;

/** Stand-in for the other ad SDK's service proxy (not served here): holds its ad manager. */
public class AdServiceProxy {

    public AdManager adManager;

    public interface AdManager {
        boolean isLoaded();
    }
}
