package urban.city.stories.guide;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Tells Robolectric's media stand-in that every data source is playable media, before each
 * Application starts, so that MediaPlayer.create prepares the app's raw sounds.
 */
public class MediaInfoPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // Any source gets a default MediaInfo; without a provider the shadow has no info for the
        // raw sounds.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource dataSource) -> new ShadowMediaPlayer.MediaInfo());
    }
}
