/*
 * Callback through which the video list reports the Video whose row was tapped.
 */
package com.lanrano.rubik.interfaces;

import com.lanrano.rubik.entities.Video;

public interface IClickVideo {
    void onClickVideo(Video video);
}
