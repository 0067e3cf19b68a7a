/*
 * Follows a folder row from MainActivity to video_list_all_data and back, with two videos in
 * /sdcard/Movies and one in its old subfolder.
 */
package com.fenneria.hdvideoplayerallformat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoListAllDataTest {

    @Test
    public void folderRowOpensItsOwnVideosAndBackGoesToMain() {
        TestMedia.provider();
        TestMedia.video("/sdcard/Movies/b.mp4", 1, 1, 1000, "1x1");
        TestMedia.video("/sdcard/Movies/a.mp4", 1, 1, 1000, "1x1");
        TestMedia.video("/sdcard/Movies/old/c.mp4", 1, 1, 1000, "1x1");
        MainActivity main = TestMedia.main();
        RecyclerView folders = main.findViewById(R.id.recyclerview);
        // Called only to lay the list out, so getChildAt(0) has a row.
        TestMedia.texts(folders, R.id.txt_folder_name);
        folders.getChildAt(0).findViewById(R.id.folder_item_parent).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The first row is the Movies folder, and its path travels as the FolderPath extra.
        assertEquals("/sdcard/Movies", intent.getStringExtra("FolderPath"));

        video_list_all_data videos = TestMedia.launch(video_list_all_data.class, intent);
        // Only the folder's own files appear, not old/c.mp4, and a comes before b even though b
        // was inserted first.
        assertEquals(Arrays.asList("a.mp4", "b.mp4"), TestMedia.texts(videos.findViewById(R.id.recycler_view), R.id.txt_video_name));
        // The banner is only in place after posted work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RelativeLayout) videos.findViewById(R.id.banner_250)).getChildAt(0) instanceof Banner);

        // The back view and the system back both lead to MainActivity.
        videos.findViewById(R.id.backmate).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(videos).getNextStartedActivity().getComponent().getClassName());
        videos.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(videos).getNextStartedActivity().getComponent().getClassName());
    }
}
