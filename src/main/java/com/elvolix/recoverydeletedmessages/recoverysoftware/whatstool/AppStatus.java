package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool;

/**
 * The "app_status" record of the Firebase database, filled through its public fields.
 * showDialog "true" makes FirstActivity show the update dialog with the title, description and
 * image; Update opens appUrl.
 */
public class AppStatus {

    public String showDialog;
    public String title;
    public String description;
    public String imageUrl;
    public String appUrl;

    public String getShowDialog() {
        return showDialog;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
