package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Replacement for AndroidX AppCompat's AppCompatImageView: the framework ImageView. */
public class AppCompatImageView extends ImageView {

    public AppCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
