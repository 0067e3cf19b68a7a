package com.fenneria.hdvideoplayerallformat.Utiles;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.fenneria.hdvideoplayerallformat.modul.folder_l;
import com.fenneria.hdvideoplayerallformat.modul.video_l;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

public class CommonUtilities {
    /**
     * Every video on the device, filled by MainActivity from MediaStore.
     */
    public static ArrayList<video_l> video_list = new ArrayList<>();
    /**
     * The folders that hold the videos of video_list.
     */
    public static ArrayList<folder_l> folder_List = new ArrayList<>();
    /**
     * The list that play plays from, set before it starts.
     */
    public static ArrayList<video_l> Playvideo_list = new ArrayList<>();
    public static int REQ_CODE = 101;

    /**
     * The text of the Lottie animation asset name + ".json", or null when it can't be read.
     */
    public static String readJSONFromAsset(Context context, String name) {
        try (InputStream is = context.getAssets().open(name + ".json")) {
            byte[] buffer = new byte[is.available()];
            int read = is.read(buffer);
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The paths of the videos directly in folderPath, not in its subfolders.
     */
    public static ArrayList<String> getFolderMedia(Context context, String folderPath) {
        ArrayList<String> paths = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, MediaStore.Video.Media.DATA + " LIKE ?",
                new String[]{folderPath + "/%"}, null);
        if (cursor == null)
            return paths;
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            if (folderPath.equals(new File(path).getParent()))
                paths.add(path);
        }
        cursor.close();
        return paths;
    }

    /**
     * "m:ss", or "h:mm:ss" from an hour on.
     */
    public static String milliSecondsToTimer(long milliseconds) {
        long seconds = milliseconds / 1000;
        if (seconds >= 3600)
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
