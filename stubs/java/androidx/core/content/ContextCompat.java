package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Replacement for AndroidX Core's ContextCompat: hands on to the Context's own resource calls. */
public final class ContextCompat {

    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
