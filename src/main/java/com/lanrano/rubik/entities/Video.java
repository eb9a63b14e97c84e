/*
 * Carries a video's title and stream URL; it is Serializable so the whole Video can travel to the
 * detail screen in an Intent extra.
 */
package com.lanrano.rubik.entities;

import java.io.Serializable;

public class Video implements Serializable {

    private String title;
    private String url;

    public Video() {
    }

    public Video(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
