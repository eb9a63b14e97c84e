/*
 * Shows the videos of the category passed in the intent as a two-column grid. It fetches the full
 * list once, then reveals it in pages as the user scrolls down. request_get_videos picks the
 * request by isFromIran and parses the XML reply into videos. initial_recycler copies the first
 * page into shownVideos, the list the adapter displays, and the scroll listener calls
 * load_more_videos to append later pages. A tapped video is stored and opened in DetailVideo
 * through show_inner_ad(1) and onShowInnerAd. A missing connection or an empty result goes to
 * show_warning_dialog.
 */
package com.lanrano.rubik.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrano.rubik.PTAManager;
import com.lanrano.rubik.R;
import com.lanrano.rubik.adapters.VideosAdapter;
import com.lanrano.rubik.connections.NetworkUtil;
import com.lanrano.rubik.connections.OkHttpConnection;
import com.lanrano.rubik.customviews.RtlGridLayoutManager;
import com.lanrano.rubik.dialogs.WarningDialog;
import com.lanrano.rubik.entities.Category;
import com.lanrano.rubik.entities.Video;
import com.lanrano.rubik.interfaces.IClickVideo;
import com.lanrano.rubik.utils.DetectSimCart;
import com.lanrano.rubik.utils.Utils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class ListOfVideo extends BaseActivity implements View.OnClickListener {

    private static String TAG = ListOfVideo.class.getSimpleName();
    private static String ad_type = "";
    public static boolean flag_banner = true;

    @BindView(R.id.lBack_videos)
    LinearLayout lBack;

    @BindView(R.id.lAd_videos)
    LinearLayout lAd;

    @BindView(R.id.title_toolbar_videos)
    TextView txtTitle;

    @BindView(R.id.Videos_recycler)
    RecyclerView Videos_recycler;

    @BindView(R.id.avd_progress)
    AVLoadingIndicatorView avd_progress;

    @BindView(R.id.lRetry_all_videos)
    LinearLayout lRetry;

    private Category category = new Category();
    private VideosAdapter adapter;
    private ArrayList<Video> videos = new ArrayList<>(), shownVideos = new ArrayList<>();
    private boolean isWarningDialogCancelled = false;

    /**
     * limit is the page size; offset is the index of the first item of the most recently revealed
     * page.
     */
    private int limit = 20, offset = 0;

    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * True only while videos still holds unrevealed items. It is cleared before each page load so
     * one scroll event cannot trigger two loads.
     */
    private boolean loading = true;
    private RtlGridLayoutManager layoutManager;

    /**
     * The last tapped video, kept so onShowInnerAd can open it once the ad step has run.
     */
    private Video video = new Video();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_of_video);
        initialViews();
    }

    private void initialViews() {
        ButterKnife.bind(this);
        ad_type = getResources().getString(R.string.ad_type);
        // The "category" extra must be present; otherwise category becomes null and getName on the
        // next line throws.
        category = (Category) getIntent().getSerializableExtra("category");
        txtTitle.setText(category.getName());
        lBack.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lRetry.setOnClickListener(this);
        request_get_videos();
        // layoutManager is assigned only in initial_recycler. Downward scroll events need items in
        // the grid, and only initial_recycler provides those.
        Videos_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // Fires when the last item is on screen. For example, first visible
                        // position 16 with 4 visible children and 20 items gives 20 >= 20, so the
                        // next page loads.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            load_more_videos();
                            Log.e(TAG, "Last Item Wow !" + offset + "" + limit + " " + visibleItemCount + " " + totalItemCount + " " + pastVisiblesItems);
                        }
                    }
                }
            }
        });
    }

    private void request_get_videos() {
        String url = "";
        if (DetectSimCart.getInstance(this).isFromIran())
            url = "http://api1.media-catalog.example/api/v1/getVideosByTag.php?pid=" + getResources().getString(R.string.issimiran) + "&tid=" + category.getId();
        else
            url = "http://api1.media-catalog.example/api/v1/getVideosByTag.php?pid=" + getResources().getString(R.string.issimforeign) + "&tid=" + category.getId();
        if (NetworkUtil.getInstance(this).haveNetworkConnection()) {
            new OkHttpConnection().getXmlData(url, result -> {
                // The reply may parse to null or an empty list; initial_recycler checks for both
                // before building the grid.
                videos = Utils.parse_xml_videos(result);
                initial_recycler();
            });
        } else
            show_warning_dialog();
    }

    private void initial_recycler() {
        avd_progress.hide();
        if (videos != null && videos.size() > 0) {
            // The paging state is reset whenever a fetch succeeds, so the first page always starts
            // at index 0.
            limit = 20;
            offset = 0;
            // With 45 videos the first page ends at 20 and loading stays true; with 12 videos it
            // ends at 12 and loading becomes false.
            int end_value = (videos.size() > limit) ? limit : videos.size();
            for (int i = offset; i < end_value; i++)
                shownVideos.add(videos.get(i));
            loading = videos.size() > limit;
            layoutManager = new RtlGridLayoutManager(this, 2);
            Videos_recycler.setLayoutManager(layoutManager);
            Videos_recycler.setHasFixedSize(true);
            Videos_recycler.setNestedScrollingEnabled(false);
            adapter = new VideosAdapter(shownVideos, this, new IClickVideo() {
                @Override
                public void onClickVideo(Video _video) {
                    video = _video;
                    // Key 1 skips the interstitial in show_inner_ad and goes straight to
                    // onShowInnerAd, which opens the detail screen.
                    show_inner_ad(1);
                }
            });
            Videos_recycler.setAdapter(adapter);
        } else
            show_warning_dialog();
    }

    private void load_more_videos() {
        // Trace with 45 videos: the first call sets offset 20 and compare_value 40, adds items 20
        // to 39, and leaves loading true because 45 > 40. The second call sets offset 40 and
        // compare_value 60, stops at 45, adds items 40 to 44, and sets loading false.
        offset = offset + limit;
        int compare_value = offset + limit;
        int end_value = (videos.size() > compare_value) ? compare_value : videos.size();
        for (int i = offset; i < end_value; i++) {
            shownVideos.add(videos.get(i));
            // Each appended item is announced at its own position, so the adapter shows inserts
            // rather than a full refresh.
            adapter.notifyItemInserted(shownVideos.size() - 1);
        }
        Log.e(TAG, shownVideos.size() + "= load_more_videos");
        loading = videos.size() > compare_value;
    }

    @Override
    public void onShowInnerAd(int key) {
        super.onShowInnerAd(key);
        // Only a video tap (key 1) opens the detail screen; the ad button's -1 stops after the
        // interstitial.
        if (key == 1)
            start_detail_activity(video);
    }

    private void start_detail_activity(Video video) {
        try {
            Intent intent = new Intent(this, DetailVideo.class);
            intent.putExtra("video", video);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lBack_videos:
                onBackPressed();
                break;
            case R.id.lAd_videos:
                show_inner_ad(-1);
                break;
            case R.id.lRetry_all_videos:
                lRetry.setVisibility(View.GONE);
                // The spinner is shown again because initial_recycler hides it only when a reply
                // arrives.
                avd_progress.show();
                request_get_videos();
                break;
        }
    }

    public void show_warning_dialog() {
        // After the dialog has been cancelled once, later failures show the retry button again.
        if (isWarningDialogCancelled) {
            lRetry.setVisibility(View.VISIBLE);
            avd_progress.hide();
        } else {
            // The dialog's retry action reissues the same request; a failure after the retry comes
            // back here.
            WarningDialog warningDialog = new WarningDialog(this, () -> request_get_videos(), 1);
            warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            warningDialog.setOnCancelListener(dialogInterface -> {
                isWarningDialogCancelled = true;
                lRetry.setVisibility(View.VISIBLE);
                avd_progress.hide();
            });
            warningDialog.show();
        }
    }

    @Override
    protected void onResume() {
        // The banner is requested on every resume, before super.onResume runs.
        setup_banner();
        super.onResume();
    }

    private void setup_banner() {
        PTAManager.getInstance(this).showPTAManagerBannerAd(findViewById(R.id.adBanner));
    }
}
