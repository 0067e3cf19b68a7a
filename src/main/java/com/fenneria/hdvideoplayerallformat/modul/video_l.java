/*
 * Holds one video's MediaStore values as display strings, set once in the constructor. Only the
 * newtab flag can change afterwards, and it starts false because the constructor never sets it.
 */
package com.fenneria.hdvideoplayerallformat.modul;

/**
 * One video row from MediaStore. txt_video_size holds the duration in ms, space the size in KB,
 * lastModDate the date as "dd-MM-yyyy  hh:mm a".
 */
public class video_l {
    /**
     * The full file path from MediaStore's DATA column, as MainActivity passes it.
     */
    private String path;
    private String txt_video_name;
    private String txt_video_size;
    private String mp_resolution;
    private String lastModDate;
    private String space;
    private boolean newtab;

    /**
     * The arguments follow the order MainActivity passes them in: path, display name, duration,
     * resolution, formatted date, then size.
     */
    public video_l(String path, String txt_video_name, String txt_video_size, String mp_resolution, String lastModDate, String space) {
        this.path = path;
        this.txt_video_name = txt_video_name;
        this.txt_video_size = txt_video_size;
        this.mp_resolution = mp_resolution;
        this.lastModDate = lastModDate;
        this.space = space;
    }

    public String getPath() {
        return path;
    }

    public String getTxt_video_name() {
        return txt_video_name;
    }

    public String getTxt_video_size() {
        return txt_video_size;
    }

    public String getMp_resolution() {
        return mp_resolution;
    }

    public String getLastModDate() {
        return lastModDate;
    }

    public String getSpace() {
        return space;
    }

    public boolean isNewtab() {
        return newtab;
    }

    public void setNewtab(boolean newtab) {
        this.newtab = newtab;
    }
}
