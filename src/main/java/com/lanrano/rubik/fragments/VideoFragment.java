/*
 * A stack page that shows a Category's name; a tap opens ListOfVideo with that Category under the
 * extra "category". newInstance puts the Category in the fragment's arguments, which Android
 * restores when it re-creates the fragment, so pages must be made through newInstance.
 */
package com.lanrano.rubik.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrano.rubik.R;
import com.lanrano.rubik.activities.ListOfVideo;
import com.lanrano.rubik.entities.Category;

public class VideoFragment extends Fragment {

    public static VideoFragment newInstance(Category category) {
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Category category = (Category) getArguments().getSerializable("category");
        // The layout's root must be a TextView, because it is cast and returned as the whole
        // tappable page.
        TextView page = (TextView) inflater.inflate(R.layout.fragment_video, container, false);
        page.setText(category.getName());
        page.setOnClickListener(v -> startActivity(new Intent(getActivity(), ListOfVideo.class).putExtra("category", category)));
        return page;
    }
}
