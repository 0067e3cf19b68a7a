/*
 * Exercises playback, the equalizer dialog and the details dialog, starting from MainActivity's
 * video list and clicking rows as a user would. videos registers each path with both the media
 * provider and ShadowMediaPlayer, so the player can prepare it. The play helper clicks a row and
 * launches the activity the main screen asked for. DeviceEqualizer is configured for the whole
 * class, giving the dialog five bands, three presets and a live count. Static state, such as
 * play.player and the shared lists, is read directly to check what each screen did.
 */
package com.fenneria.hdvideoplayerallformat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenneria.hdvideoplayerallformat.Utiles.AppPref;
import com.fenneria.hdvideoplayerallformat.Utiles.CommonUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceEqualizer.class)
public class PlayTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The main screen's video list with two videos the device can decode.
     */
    private RecyclerView videos(String... paths) {
        TestMedia.provider();
        for (String path : paths) {
            // The file's real length is used as the size, which is 0 for paths that do not exist.
            // Every video is given 65000 ms.
            TestMedia.video(path, new File(path).length(), 1700000000, 65000, "1920x1080");
            // MediaInfo(65000, 0) describes a 65-second video with no preparation delay, so
            // prepare and start succeed at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65000, 0));
        }
        MainActivity main = TestMedia.main();
        // Drawer row 1 shows all videos, which is the list these tests click.
        shadowOf((ListView) main.findViewById(R.id.drawer_list)).performItemClick(1);
        RecyclerView list = main.findViewById(R.id.recyclerview);
        TestMedia.texts(list, R.id.txt_video_name);
        return list;
    }

    private play play(RecyclerView list, int row) {
        // Clicking the row's path view makes the main screen start play for a result. Robolectric
        // does not start that activity itself, so its intent is launched by hand.
        list.getChildAt(row).findViewById(R.id.path).performClick();
        MainActivity main = (MainActivity) list.getContext();
        return TestMedia.launch(play.class, shadowOf(main).getNextStartedActivityForResult().intent);
    }

    private play play() {
        // In name order, a.mp4 is row 0 and b.mp4 is row 1.
        return play(videos("/sdcard/Movies/a.mp4", "/sdcard/Movies/b.mp4"), 1);
    }

    @Test
    public void tappedRowPlaysThatVideoAndMarksItOpened() {
        RecyclerView list = videos("/sdcard/Movies/a.mp4", "/sdcard/Movies/b.mp4");
        play screen = play(list, 1);
        assertEquals(1, screen.getIntent().getIntExtra("position", -1));
        // The tapped path is recorded in AppPref as the only opened video.
        assertEquals(Collections.singletonList("/sdcard/Movies/b.mp4"), new AppPref(screen).getNewtab());
        assertEquals("b.mp4", screen.getTitle());
        assertEquals(DataSource.toDataSource("/sdcard/Movies/b.mp4"), shadowOf(play.player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(play.player).getState());
        // Before any search, the play list is the whole video list.
        assertEquals(CommonUtilities.video_list, CommonUtilities.Playvideo_list);

        // After the filter, b.mp4 is row 0. The test expects tapping it to still play b.mp4, so
        // the position must match the filtered list.
        MainActivityTest.find(((MainActivity) list.getContext()).getWindow().getDecorView(), SearchView.class).setQuery("b.mp4", false);
        assertEquals(Collections.singletonList("b.mp4"), TestMedia.texts(list, R.id.txt_video_name));
        screen = play(list, 0);
        assertEquals("b.mp4", screen.getTitle());
        assertEquals(DataSource.toDataSource("/sdcard/Movies/b.mp4"), shadowOf(play.player).getDataSource());
    }

    private Dialog equalizer(play screen) {
        screen.findViewById(R.id.equalizer).performClick();
        // Idling runs the main thread's posted work, so the dialog is fully built before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void equalizerAppliesPresetsAndKeepsACustomCurve() {
        play screen = play();
        // live is read after play starts and before the first dialog, so the last check counts
        // only equalizers the dialog leaves open.
        int live = DeviceEqualizer.live;
        Dialog dialog = equalizer(screen);
        Spinner presets = dialog.findViewById(R.id.spinner);
        // Custom is the last spinner entry, after the device's presets.
        int custom = presets.getCount() - 1;
        assertEquals("Custom", presets.getItemAtPosition(custom));
        assertTrue(((TextView) dialog.findViewById(R.id.eqTextView0)).getText().toString().endsWith(" Hz"));
        assertTrue(((TextView) dialog.findViewById(R.id.minDbTextView4)).getText().toString().endsWith(" dB"));

        presets.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Bar progress is the level minus the -1500 minimum, so preset 1's 500 at band 0 gives
        // 2000.
        assertEquals(1500 + DeviceEqualizer.PRESET_LEVELS[1][0], ((SeekBar) dialog.findViewById(R.id.bar0)).getProgress());
        // Choosing a device preset leaves the custom flag off.
        assertFalse(new AppPref(screen).getCustom());

        SeekBar bar = dialog.findViewById(R.id.bar2);
        int level = bar.getMax() / 4;
        SeekBar.OnSeekBarChangeListener user = shadowOf(bar).getOnSeekBarChangeListener();
        // Start and stop tracking wrap setProgress so the change looks like a user drag. The test
        // expects that drag to select Custom and save it.
        user.onStartTrackingTouch(bar);
        bar.setProgress(level);
        user.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(custom, presets.getSelectedItemPosition());
        assertTrue(new AppPref(screen).getCustom());
        dialog.dismiss();

        Dialog reopened = equalizer(screen);
        // Reopening should show Custom still selected and the dragged bar where it was left.
        assertEquals(custom, ((Spinner) reopened.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals(level, ((SeekBar) reopened.findViewById(R.id.bar2)).getProgress());
        // Exactly one equalizer was added across both openings, because play keeps and reuses a
        // single dialog.
        assertEquals(live + 1, DeviceEqualizer.live);
    }

    private Dialog details(RecyclerView list, int row) {
        // Opens the row's popup menu, then clicks its details item through the stored listener.
        list.getChildAt(row).findViewById(R.id.img_video_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_add_details));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void detailsShowTheFileWithWidthFirst() throws Exception {
        File file = folder.newFile("clip.mp4");
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            // This makes a file of 3 MB plus 5000 bytes, 3150728 bytes in all. That is about
            // 3.0047 MB, which the dialog shows as "3.0 MB".
            data.setLength(3 * 1024 * 1024 + 5000);
        }
        MediaPlayer[] created = new MediaPlayer[1];
        // From here on, every MediaPlayer created reports 1920x1080, and the last one made is kept
        // to check it gets released.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            created[0] = player;
            ReflectionHelpers.setField(shadow, "videoWidth", 1920);
            ReflectionHelpers.setField(shadow, "videoHeight", 1080);
        });
        // An empty file whose name sorts before clip.mp4, so it is row 0 and clip.mp4 is row 1.
        String broken = folder.newFile("broken.mp4").getPath();
        RecyclerView list = videos(file.getPath(), broken);
        Dialog details = details(list, 1);
        // Format is expected to show the file name, and Length the 65000 ms registered in videos,
        // as 1:05.
        String[] expected = {"clip.mp4", file.getParent(), "3.0 MB",
                new SimpleDateFormat("dd-MM-yyyy  hh:mm a").format(new Date(file.lastModified())), "clip.mp4", "1920x1080", "1:05"};
        int[] ids = {R.id.file, R.id.Location, R.id.Size, R.id.Date, R.id.Format, R.id.Resolution, R.id.Length};
        for (int i = 0; i < ids.length; i++)
            assertEquals(expected[i], ((TextView) details.findViewById(ids[i])).getText().toString());
        // END means the player the details dialog used was released after it read the file.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(created[0]).getState());

        // From here on, opening broken.mp4 throws. The test expects the dialog to fall back to 0x0
        // and 0:00.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new IOException("unreadable"));
        details = details(list, 0);
        assertEquals("broken.mp4", ((TextView) details.findViewById(R.id.file)).getText().toString());
        assertEquals("0x0", ((TextView) details.findViewById(R.id.Resolution)).getText().toString());
        assertEquals("0:00", ((TextView) details.findViewById(R.id.Length)).getText().toString());
    }
}
