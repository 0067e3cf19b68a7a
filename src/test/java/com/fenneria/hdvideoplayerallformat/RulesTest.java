/*
 * Checks two list rules with Robolectric. The first is that the sort order saved in AppPref
 * decides the row order video_wise_adepter shows. The second is that a video's NEW label clears
 * once it is opened, while the folder row keeps its label until all its videos were opened.
 * TestMedia.texts reads a hidden label as empty text.
 */
package com.fenneria.hdvideoplayerallformat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenneria.hdvideoplayerallformat.Utiles.AppPref;
import com.fenneria.hdvideoplayerallformat.adepter.video_wise_adepter;
import com.fenneria.hdvideoplayerallformat.modul.video_l;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void savedSortOrderOrdersTheVideoRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("A.mp4", "b.mp4", "c.mp4"),
                Arrays.asList("c.mp4", "b.mp4", "A.mp4"),
                Arrays.asList("b.mp4", "c.mp4", "A.mp4"),
                Arrays.asList("A.mp4", "c.mp4", "b.mp4"),
                Arrays.asList("c.mp4", "A.mp4", "b.mp4"),
                Arrays.asList("b.mp4", "A.mp4", "c.mp4"));
        // The expected lists trace as follows. Orders 0 and 1 go by name, up and then down. Orders
        // 2 and 3 go by date, oldest and then newest first: b's stamp is earliest, and on the
        // shared day c's 11 AM precedes A's 1 PM. Orders 4 and 5 go by the last constructor value
        // as a number, 300, 1000, 2000 for c, A, b; compared as text it would give A, b, c.
        for (int order = 0; order < expected.size(); order++) {
            new AppPref(activity).setShort_list(order);
            // A new list on each pass, so every order starts from the same b, A, c input.
            ArrayList<video_l> videos = new ArrayList<>(Arrays.asList(
                    new video_l("/m/b.mp4", "b.mp4", "1000", "1x1", "15-01-2024  09:00 PM", "2000"),
                    new video_l("/m/A.mp4", "A.mp4", "1000", "1x1", "01-02-2024  01:00 PM", "1000"),
                    new video_l("/m/c.mp4", "c.mp4", "1000", "1x1", "01-02-2024  11:00 AM", "300")));
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(new video_wise_adepter(activity, videos));
            assertEquals("order " + order, expected.get(order), TestMedia.texts(list, R.id.txt_video_name));
        }
    }

    @Test
    public void newLabelGoesOnceEveryVideoWasOpened() {
        TestMedia.provider();
        TestMedia.video("/sdcard/Movies/a.mp4", 1, 1, 1000, "1x1");
        TestMedia.video("/sdcard/Movies/b.mp4", 1, 1, 1000, "1x1");
        // Both videos share one folder, so the first screen has a single row.
        assertEquals(Arrays.asList("NEW"), TestMedia.texts(TestMedia.main().findViewById(R.id.recyclerview), R.id.txt_newtab));

        MainActivity main = TestMedia.main();
        // After drawer item 1 there is one row per video, two here.
        shadowOf((ListView) main.findViewById(R.id.drawer_list)).performItemClick(1);
        RecyclerView videos = main.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("NEW", "NEW"), TestMedia.texts(videos, R.id.txt_newtab));
        // Clicking a row's path view is what counts as opening that video here.
        videos.getChildAt(0).findViewById(R.id.path).performClick();
        // Rebinding lets the opened row show its cleared label; the fresh MainActivity below shows
        // the opened state outlives the screen.
        videos.getAdapter().notifyDataSetChanged();
        assertEquals(Arrays.asList("", "NEW"), TestMedia.texts(videos, R.id.txt_newtab));
        assertEquals(Arrays.asList("NEW"), TestMedia.texts(TestMedia.main().findViewById(R.id.recyclerview), R.id.txt_newtab));

        videos.getChildAt(1).findViewById(R.id.path).performClick();
        assertEquals(Arrays.asList(""), TestMedia.texts(TestMedia.main().findViewById(R.id.recyclerview), R.id.txt_newtab));
    }
}
