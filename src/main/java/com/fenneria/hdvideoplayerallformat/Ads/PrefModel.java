/*
 * Holds one ad setting row: network name, slot name, key value and a status string. Ads_Ids reads
 * these through the getters to choose the preference key and value.
 */
package com.fenneria.hdvideoplayerallformat.Ads;

public class PrefModel {

    public String name;
    public String sname;
    public String revStatus;

    public PrefModel(String name, String sname, String keyData, String revStatus) {
        this.name = name;
        this.sname = sname;
        this.keyData = keyData;
        this.revStatus = revStatus;
    }

    public String keyData;

    public String getName() {
        return name;
    }

    public String getSname() {
        return sname;
    }

    public String getKeyData() {
        return keyData;
    }

    public String getRevStatus() {
        return revStatus;
    }

}
