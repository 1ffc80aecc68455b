// Stand-in for youyi's photo chooser library (yychosesdk): a chosen picture, identified by its file path.
package com.youyi.yychosesdk.models.album.entity;

public class Photo {

    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
