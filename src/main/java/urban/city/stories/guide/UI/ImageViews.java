/*
 * An ImageView that attaches an ImageTouchListener to itself as it is built, so its only
 * constructor, the XML one, brings the touch handling with it.
 */
package urban.city.stories.guide.UI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ImageViews extends ImageView {

    public ImageViews(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initTouch();
    }

    public final void initTouch() {
        // Add OnTouchListener into the view
        setOnTouchListener(new ImageTouchListener(this));
    }

}
