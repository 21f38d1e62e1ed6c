package y2;

import android.os.RemoteException;

/** Stand-in for the other ad SDK's service proxy (not served here): holds its ad manager. */
public class AdServiceProxy {

    public AdManager adManager;

    public interface AdManager {
        boolean isLoaded() throws RemoteException;
    }
}
