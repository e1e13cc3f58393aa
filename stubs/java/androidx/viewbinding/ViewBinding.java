package androidx.viewbinding;

import android.view.View;

/** Replacement for AndroidX ViewBinding's ViewBinding: a generated binding hands out its root view. */
public interface ViewBinding {
    View getRoot();
}
