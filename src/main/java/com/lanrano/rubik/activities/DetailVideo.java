/*
 * Shows the title of the Video passed in the Intent extra "video" and plays that video's URL in a
 * VideoView once the screen is created.
 */
package com.lanrano.rubik.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.lanrano.rubik.R;
import com.lanrano.rubik.entities.Video;

public class DetailVideo extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_video);
        Video video = (Video) getIntent().getSerializableExtra("video");
        ((TextView) findViewById(R.id.title_detail)).setText(video.getTitle());
        VideoView videoView = findViewById(R.id.video_detail);
        videoView.setVideoURI(Uri.parse(video.getUrl()));
        // Calling start() before the source is prepared is allowed; VideoView begins playback once
        // the source is ready.
        videoView.start();
    }
}
