package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Replacement for AndroidX AppCompat's AppCompatActivity: a FragmentActivity on a framework theme. */
public class AppCompatActivity extends FragmentActivity {
}
