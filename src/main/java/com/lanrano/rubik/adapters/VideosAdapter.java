/*
 * Lists the caller's Videos, held by reference, as title rows inflated from item_video, and passes
 * a tapped row's Video to IClickVideo.
 */
package com.lanrano.rubik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.rubik.R;
import com.lanrano.rubik.entities.Video;
import com.lanrano.rubik.interfaces.IClickVideo;

import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<Video> videos;
    private final Context context;
    private final IClickVideo iClickVideo;

    public VideosAdapter(ArrayList<Video> videos, Context context, IClickVideo iClickVideo) {
        this.videos = videos;
        this.context = context;
        this.iClickVideo = iClickVideo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass has an empty body because RecyclerView.ViewHolder is abstract.
        // The row's root must be a TextView, since binding casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Video video = videos.get(position);
        ((TextView) holder.itemView).setText(video.getTitle());
        // The listener is set again on every bind, so a recycled row reports the Video it now
        // shows rather than the one it was first bound to.
        holder.itemView.setOnClickListener(v -> iClickVideo.onClickVideo(video));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
