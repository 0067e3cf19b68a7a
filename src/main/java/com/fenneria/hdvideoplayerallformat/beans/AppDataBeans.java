/*
 * Holds eleven string values, all set together through the constructor, each readable and
 * replaceable through its own getter and setter. Nothing is validated, parsed or copied, so
 * whatever a caller passes, including null or an empty string, comes back unchanged. A value used
 * as a number stays plain text until the caller converts it.
 */
package com.fenneria.hdvideoplayerallformat.beans;

public class AppDataBeans {
    private String cat_id;
    private String app_name;
    private String app_id;
    private String keyid;
    private String accountid;
    private String package_name;
    private String short_disc;
    private String download;
    /**
     * Kept as text like every other field, so a caller that needs it as a number must parse it and
     * handle a null or non-numeric value itself.
     */
    private String rate;
    private String logo;
    private String promo;



    /**
     * Arguments are assigned by position to the field of the same name. Since all eleven are
     * String, swapping two arguments at a call site still compiles and only shows up as wrong
     * data.
     */
    public AppDataBeans(String cat_id, String app_name, String app_id, String keyid, String accountid, String package_name, String short_disc, String download, String rate, String logo, String promo) {
        this.cat_id = cat_id;
        this.app_name = app_name;
        this.app_id = app_id;
        this.keyid = keyid;
        this.accountid = accountid;
        this.package_name = package_name;
        this.short_disc = short_disc;
        this.download = download;
        this.rate = rate;
        this.logo = logo;
        this.promo = promo;
    }

    public String getCat_id() {
        return cat_id;
    }

    /**
     * Each setter replaces one value in place, so every holder of the same instance sees the
     * change.
     */
    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getShort_disc() {
        return short_disc;
    }

    public void setShort_disc(String short_disc) {
        this.short_disc = short_disc;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPromo() {
        return promo;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }
}
