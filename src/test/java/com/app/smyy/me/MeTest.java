package com.app.smyy.me;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import com.app.smyy.AppTest;
import com.app.smyy.R;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.fragment.MyFragment;
import com.lzy.okgo.OkGo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Base of the Me tab's tests: the Me tab opened as a user does, toasts, permissions and gallery files. */
abstract class MeTest extends AppTest {

    /** Starts the app as the phone's user and opens the Me tab once it shows that user. */
    static MyFragment openMe(String phone) {
        String name = login(phone).uNickname;
        MainActivity main = startApp();
        click(main.binding.bottomNavi.findViewById(R.id.my));
        MyFragment me = (MyFragment) main.getFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get();
        waitFor("the Me tab", () -> name.contentEquals(me.binding.nickname.getText()));
        return me;
    }

    /** Waits until the server has answered every call the app made and the answers are handled. */
    static void settle() {
        waitFor("the server's answers", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast, or null when none was shown. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : texts(toast.getView()).get(0);
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Puts an image into the app's Pictures folder, where the gallery offers it first. */
    static File picture(String name, Bitmap bitmap) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
