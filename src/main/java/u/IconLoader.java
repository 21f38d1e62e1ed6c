package u;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawables for the context's theme. */
public class IconLoader {

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
