package com.velnenor.androidapp.cameraaddon.infoeye;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.EndpointsModule;
import com.velnenor.androidapp.cameraaddon.infoeye.data.ApiEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.server.StandIn;

/**
 * The app's host: starts the stand-in servers on loopback and points the app's endpoint setting at
 * them, starts the application from the manifest and its launcher activity, lets the main looper
 * run, prints each visible view with its id and text, and writes a picture of the screen to
 * target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class Start {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Started " + application.getClass().getName());
        // A device always has an id; the host's settings start without one.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c41d07be865");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        ResolveInfo info = application.getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> activityClass =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        try (StandIn standIn = StandIn.start()) {
            standIn.mapForThisRun();
            PreferenceManager.getDefaultSharedPreferences(application).edit()
                    .putString(EndpointsModule.API_ENDPOINT_KEY, ApiEndpoints.LOCAL.getUrl())
                    .putString(EndpointsModule.CORTICA_ENDPOINT_KEY, CorticaEndpoints.LOCAL.getUrl())
                    .commit();
            System.out.println("Stand-in servers on " + standIn.address());
            show(Robolectric.buildActivity(activityClass, launcher).setup().get(),
                    new File(System.getProperty("screen", "target/screen.png")));
        }
    }

    /**
     * Prints each visible view of the activity's screen (and of a dialog on top) with its id and
     * text, and writes a picture of it to file. The library's example shows its scan screen so too.
     */
    public static void show(Activity activity, File file) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogRoot = null;
        if (dialog != null && dialog.isShowing()) {
            dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("Dialog:");
            print(dialogRoot, "  ");
        }
        writePicture(root, dialogRoot, file);
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Draws the activity's window, and a dialog's window centred over it.
     */
    private static void writePicture(View root, View dialogRoot, File file) throws IOException {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogRoot != null) {
            canvas.drawColor(0x99000000);
            canvas.translate((width - dialogRoot.getWidth()) / 2f, (height - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + file.getAbsolutePath());
    }
}
