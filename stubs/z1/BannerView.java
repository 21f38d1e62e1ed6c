package z1;

import android.content.Context;
import android.view.View;

/** Stand-in for the other ad SDK's banner (not served here): a plain view. */
public class BannerView extends View {

    public BannerView(Context context) {
        super(context);
    }
}
