/*
 * Drives MainActivity under Robolectric, then checks the texts shown in the RecyclerView rows.
 * TestMedia.provider runs before each test, and only tests that call videos add the three sample
 * files; showsNomediaWithoutVideos expects no media without them. Drawer rows are clicked through
 * the ListView shadow. The search box is found by walking the window's view tree, because it comes
 * from the options menu rather than the layout.
 */
package com.fenneria.hdvideoplayerallformat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenneria.hdvideoplayerallformat.Activity.TermsConditionsActivity;
import com.fenneria.hdvideoplayerallformat.Utiles.AppPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestMedia.provider();
    }

    private void videos() {
        // The arguments are path, size in bytes, modified time in seconds, duration in ms and
        // resolution. The durations 5000, 3723000 and 60000 should show as 0:05, 1:02:03 and 1:00.
        TestMedia.video("/sdcard/Movies/beach.mp4", 3000000, 1700000000, 5000, "1920x1080");
        TestMedia.video("/sdcard/Movies/Aurora.mkv", 1000000, 1600000000, 3723000, "1280x720");
        TestMedia.video("/sdcard/DCIM/Camera/cat.mp4", 2000000, 1650000000, 60000, "640x480");
    }

    @Test
    public void listsFoldersThenVideosOfMediaStore() {
        videos();
        MainActivity main = TestMedia.main();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // Folders keep the order their first video was added and show only the last part of the
        // path. Movies counts both beach and Aurora.
        assertEquals(Arrays.asList("Movies", "Camera"), TestMedia.texts(list, R.id.txt_folder_name));
        assertEquals(Arrays.asList("2 items", "1 items"), TestMedia.texts(list, R.id.txt_folder_video_no));
        assertEquals(View.GONE, main.findViewById(R.id.nomedia).getVisibility());

        // Drawer row 1 switches to all videos. The list is looked up again because the fragment,
        // and with it the RecyclerView, was replaced.
        shadowOf((ListView) main.findViewById(R.id.drawer_list)).performItemClick(1);
        list = main.findViewById(R.id.recyclerview);
        // The default sort value 0 orders by name, putting Aurora before beach before cat.
        assertEquals(Arrays.asList("Aurora.mkv", "beach.mp4", "cat.mp4"), TestMedia.texts(list, R.id.txt_video_name));
        assertEquals(Arrays.asList("1:02:03", "0:05", "1:00"), TestMedia.texts(list, R.id.txt_video_time));
        // The column named txt_video_size shows each video's resolution.
        assertEquals(Arrays.asList("1280x720", "1920x1080", "640x480"), TestMedia.texts(list, R.id.txt_video_size));
    }

    @Test
    public void showsNomediaWithoutVideos() {
        MainActivity main = TestMedia.main();
        assertEquals(View.VISIBLE, main.findViewById(R.id.nomedia).getVisibility());
        assertEquals(Collections.emptyList(), TestMedia.texts(main.findViewById(R.id.recyclerview), R.id.txt_folder_name));
    }

    @Test
    public void drawerTermsRowOpensTerms() {
        MainActivity main = TestMedia.main();
        // Row 2 starts the terms activity instead of swapping fragments.
        shadowOf((ListView) main.findViewById(R.id.drawer_list)).performItemClick(2);
        assertEquals(TermsConditionsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchNarrowsAndEmptyTextRestores() {
        videos();
        MainActivity main = TestMedia.main();
        SearchView search = find(main.getWindow().getDecorView(), SearchView.class);
        // With submit false, only onQueryTextChange fires. The test expects "dcim" to keep Camera,
        // whose path holds "DCIM", so matching uses the full path and ignores case.
        search.setQuery("dcim", false);
        RecyclerView list = main.findViewById(R.id.recyclerview);
        assertEquals(Collections.singletonList("Camera"), TestMedia.texts(list, R.id.txt_folder_name));
        search.setQuery("", false);
        // Empty text brings back both folders.
        assertEquals(2, TestMedia.texts(list, R.id.txt_folder_name).size());

        shadowOf((ListView) main.findViewById(R.id.drawer_list)).performItemClick(1);
        // In the video view, "BEA" is expected to find beach.mp4, again regardless of case.
        search.setQuery("BEA", false);
        list = main.findViewById(R.id.recyclerview);
        assertEquals(Collections.singletonList("beach.mp4"), TestMedia.texts(list, R.id.txt_video_name));
    }

    @Test
    public void sortChoiceIsSavedAndReordersVideos() {
        videos();
        MainActivity main = TestMedia.main();
        // A PopupMenu gives a real inflated menu to take the sort item from, without opening the
        // options menu.
        PopupMenu menu = new PopupMenu(main, main.findViewById(R.id.container));
        main.getMenuInflater().inflate(R.menu.menu_main, menu.getMenu());
        // Item 1 of the menu holds the sort submenu, and its item 3 is newest first.
        MenuItem newest = menu.getMenu().getItem(1).getSubMenu().getItem(3);

        // A true result shows the sort-group branch handled the item.
        assertTrue(main.onOptionsItemSelected(newest));
        assertEquals(3, new AppPref(main).getShort_list());
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // Newest first by modified time: 1700000000 (beach), then 1650000000 (cat), then
        // 1600000000 (Aurora).
        assertEquals(Arrays.asList("beach.mp4", "cat.mp4", "Aurora.mkv"), TestMedia.texts(list, R.id.txt_video_name));
    }

    /**
     * A depth-first search that returns the first view of the given type, the root included, or
     * null if none is found.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
