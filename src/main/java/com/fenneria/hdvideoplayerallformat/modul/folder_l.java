package com.fenneria.hdvideoplayerallformat.modul;

/**
 * One folder that holds videos: its full path and how many videos are directly in it.
 */
public class folder_l {
    private String folder_name;
    private int items;
    private boolean newtab;

    public folder_l(String folder_name, int items) {
        this.folder_name = folder_name;
        this.items = items;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public int getItems() {
        return items;
    }

    public boolean isNewtab() {
        return newtab;
    }

    public void setNewtab(boolean newtab) {
        this.newtab = newtab;
    }
}
