package androidx.fragment.app;

import android.app.Activity;

/** Replacement for AndroidX Fragment's FragmentActivity: an Activity whose support manager wraps its framework one. */
public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
