package androidx.fragment.app;

/** Replacement for AndroidX Fragment's FragmentManager: hands on to the framework FragmentManager. */
public class FragmentManager {

    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }
}
