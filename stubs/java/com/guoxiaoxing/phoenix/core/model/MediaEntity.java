// Stand-in for Phoenix's MediaEntity (library not served here): one picked file by its path.
package com.guoxiaoxing.phoenix.core.model;

public class MediaEntity {

    private final String finalPath;

    public MediaEntity(String finalPath) {
        this.finalPath = finalPath;
    }

    public String getFinalPath() {
        return finalPath;
    }
}
