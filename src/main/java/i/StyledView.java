package i;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Image view base of the app's image buttons. */
public class StyledView extends ImageView {

    public StyledView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
