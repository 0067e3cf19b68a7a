/*
 * Helpers the tests share. provider registers MediaProvider under the media authority and must run
 * before video inserts rows into it. main and launch take an activity through create, start,
 * resume and visible. texts lays a RecyclerView out so its rows exist.
 */
package com.fenneria.hdvideoplayerallformat;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's side for the tests: the media provider and its video rows, and reading rows off
 * the screen.
 */
class TestMedia {

    static void provider() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    static void video(String path, long size, long dateModified, long duration, String resolution) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, path);
        // The name is the part after the last slash: /sdcard/Movies/a.mp4 gives a.mp4, and a path
        // without a slash stays whole, since lastIndexOf gives -1.
        values.put(MediaStore.Video.Media.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1));
        values.put(MediaStore.Video.Media.SIZE, size);
        // Stored as given, unlike Start, which turns milliseconds into seconds.
        values.put(MediaStore.Video.Media.DATE_MODIFIED, dateModified);
        values.put(MediaStore.Video.Media.DURATION, duration);
        values.put(MediaStore.Video.Media.RESOLUTION, resolution);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * The texts of the view with this id in each shown row.
     */
    static List<String> texts(RecyclerView list, int id) {
        // A RecyclerView makes no child views until it is laid out. The fixed 1080 by 4000 px size
        // sets how many rows exist, so rows past that height are never read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row without this id gives null here and the next line throws.
            TextView text = list.getChildAt(i).findViewById(id);
            texts.add(text.getVisibility() == View.VISIBLE ? text.getText().toString() : "");
        }
        return texts;
    }
}
