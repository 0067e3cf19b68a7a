/*
 * Brings the app up from its launcher entry on the JVM and follows it to the first screen that
 * stays open. Video rows are inserted into MediaProvider before launch, so the app's queries see
 * them. Each activity that finishes after starting another is replaced by a build of that next
 * intent. Drawing the final window into real pixels relies on the native graphics mode set on the
 * class.
 */
package com.fenneria.hdvideoplayerallformat;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric, doing the host's part only:
 * mvn test -Dtest=Start -Dvideos=FOLDER
 * The device's media provider holds the video files of FOLDER; the launcher activity starts, the
 * storage permissions are granted as a user tapping Allow would, the main looper runs past the
 * splash, and the screen it ends on is printed and saved as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Uses the working directory when the property is unset; listFiles gives null when the
        // path is no readable directory, which leaves the provider empty.
        File[] files = new File(System.getProperty("videos", ".")).getAbsoluteFile().listFiles();
        for (File file : files == null ? new File[0] : files) {
            // The match ignores case and needs at least one character before the dot: Clip.MKV
            // matches, while a file named just .mp4 or clip.mp4.part does not.
            if (file.isFile() && file.getName().matches("(?i).+\\.(mp4|m4v|mkv|webm|3gp|avi|mov|flv|wmv|ts)")) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DATA, file.getPath());
                values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Video.Media.SIZE, file.length());
                // MediaStore keeps this column in seconds, while lastModified is in milliseconds:
                // 5999 ms becomes 5.
                values.put(MediaStore.Video.Media.DATE_MODIFIED, file.lastModified() / 1000);
                app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            }
        }

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Null when the activity requested nothing, as when the permissions are already held.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            shadowOf(activity).getNextStartedActivity(); // the system's permission screen
            // Granting on the app first makes later permission checks agree with the reply sent
            // next.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // A new int array holds only zeros, and zero is PERMISSION_GRANTED, so every
            // permission is answered as granted.
            int[] granted = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        // Four seconds of virtual time covers the splash's three-second wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next;
        // The next intent is taken before the finishing check. When the current activity stays
        // open, the intent it started is dropped and that activity is the one shown.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && activity.isFinishing()) {
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(root);
        // The size comes from the layout pass that setup ran; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    /**
     * Walks the tree parent first. A view that is not VISIBLE hides its whole subtree, and empty
     * TextViews print nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
