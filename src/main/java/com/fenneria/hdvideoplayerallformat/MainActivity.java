/*
 * Builds the main screen from one MediaStore scan. onCreate fills the shared lists in
 * CommonUtilities first, then wires the drawer and places the folder view. The showFolders flag
 * records which fragment show last put in the container, and the search listener reads it to
 * choose whose static adapter to filter. Drawer rows and sort items both end in show, which
 * replaces the fragment at once. A sort choice is saved to AppPref before the video view is
 * rebuilt.
 */
package com.fenneria.hdvideoplayerallformat;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.fenneria.hdvideoplayerallformat.Activity.TermsConditionsActivity;
import com.fenneria.hdvideoplayerallformat.Utiles.AppPref;
import com.fenneria.hdvideoplayerallformat.Utiles.CommonUtilities;
import com.fenneria.hdvideoplayerallformat.fragment.folder_wise_fragment;
import com.fenneria.hdvideoplayerallformat.fragment.video_fragment;
import com.fenneria.hdvideoplayerallformat.modul.folder_l;
import com.fenneria.hdvideoplayerallformat.modul.video_l;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Main screen: the device's videos by folder or all together, a drawer, search and sort.
 */
public class MainActivity extends AppCompatActivity {

    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    /**
     * True while the folder fragment is in the container. show keeps it in step, and the search
     * listener reads it on every keystroke.
     */
    boolean showFolders = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This runs before the first show, so the shared lists are filled before any fragment is
        // placed. If the query returns no cursor, it returns early and leaves both lists empty.
        load_media();

        drawer = findViewById(R.id.drawer);
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // syncState draws the toggle's icon to match the drawer's current open or closed state.
        toggle.syncState();

        ListView drawer_list = findViewById(R.id.drawer_list);
        drawer_list.setAdapter(new DrawerItemCustomAdapter(this,
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.drawer_titles))),
                getResources().getStringArray(R.array.drawer_icons)));
        // Row 2 opens the terms screen. Row 0 shows folders, and every other row shows all videos,
        // so row 1 and any row past 2 both land on the video list.
        drawer_list.setOnItemClickListener((parent, view, position, id) -> {
            drawer.closeDrawers();
            if (position == 2) {
                startActivity(new Intent(this, TermsConditionsActivity.class));
            } else {
                show(position == 0);
            }
        });
        // Folders are the first view, which matches the starting value of showFolders.
        show(true);
    }

    /**
     * Fills CommonUtilities.video_list from MediaStore and folder_List with each parent folder and
     * its count.
     */
    private void load_media() {
        // The lists are static and outlive the activity. Without clearing them, a second onCreate
        // would add each video and folder again.
        CommonUtilities.video_list.clear();
        CommonUtilities.folder_List.clear();
        // The column order fixes the cursor indexes read below: 0 path, 1 duration, 2 modified
        // date, 3 name, 4 size, 5 resolution.
        String[] proj = {MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.RESOLUTION};
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy  hh:mm a");
        // A LinkedHashMap keeps folders in the order their first video comes from the cursor, not
        // in hash order. With Movies videos first, Movies is listed before Camera.
        Map<String, Integer> folders = new LinkedHashMap<>();
        // There is no selection and no sort order, so this reads every external video in the
        // provider's default order.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, null, null, null);
        if (cursor == null)
            return;
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // DATE_MODIFIED is in seconds, so it is multiplied by 1000 for Date: 1700000000
            // becomes 1700000000000 ms. The size is bytes divided by 1024 in integer division, so
            // 3000000 bytes gives "2929".
            CommonUtilities.video_list.add(new video_l(path, cursor.getString(3), String.valueOf(cursor.getLong(1)),
                    cursor.getString(5), sdf.format(new Date(cursor.getLong(2) * 1000)),
                    String.valueOf(cursor.getLong(4) / 1024)));
            // merge starts a folder at 1 and adds 1 for each further video.
            // "/sdcard/Movies/beach.mp4" and "/sdcard/Movies/Aurora.mkv" both give the parent
            // "/sdcard/Movies" and a count of 2.
            folders.merge(new File(path).getParent(), 1, Integer::sum);
        }
        cursor.close();
        // Each distinct parent folder becomes one folder_l, holding its path and count.
        for (Map.Entry<String, Integer> folder : folders.entrySet()) {
            CommonUtilities.folder_List.add(new folder_l(folder.getKey(), folder.getValue()));
        }
    }

    private void show(boolean folders) {
        // The flag is set before the swap, so search always targets the fragment being placed.
        showFolders = folders;
        Fragment fragment = folders ? folder_wise_fragment.newInstance("") : video_fragment.newInstance("");
        // commitNow finishes the replacement before returning, so the new fragment's views exist
        // as soon as show ends.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, because
                // filtering has already happened on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The filter goes through the static adapter of whichever fragment showFolders
                // marks as on screen. Empty text is passed through too, which restores the full
                // list.
                if (showFolders) {
                    folder_wise_fragment.adapter.filter(newText);
                } else {
                    video_fragment.adapter.filter(newText);
                }
                return true;
            }
        });
        return true;
    }

    /**
     * A sort item's order in the menu is the AppPref sort order; the video list is shown anew in it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the first look, so the home button opens and closes the drawer before
        // any other handling.
        if (toggle.onOptionsItemSelected(item))
            return true;
        // Any item in the sort group counts, whatever its id. Its order in the menu is the value
        // saved, so the item with order 3 saves newest first.
        if (item.getGroupId() == R.id.sort_group) {
            new AppPref(this).setShort_list(item.getOrder());
            // This switches to the video view even if folders were showing, so the new order is
            // seen at once.
            show(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
