// Stand-in for EasyPhotos' Photo (library not served here): a picked image as a file path.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {

    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
