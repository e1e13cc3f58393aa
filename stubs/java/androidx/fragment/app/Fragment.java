package androidx.fragment.app;

import android.app.Activity;

/**
 * Replacement for AndroidX Fragment's Fragment: the framework Fragment, so the host activity's own
 * fragment manager attaches, creates, shows and resumes it.
 */
public class Fragment extends android.app.Fragment {

    public final FragmentActivity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (FragmentActivity) activity;
    }
}
