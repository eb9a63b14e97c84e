/*
 * Home screen that turns the categories received from the splash screen into a flippable stack of
 * VideoFragment pages. It shows a banner on each resume and guards exit with a confirmation
 * dialog. Ads are initialized in onCreate before the views are bound. The first back press shows
 * ExitDialog, and confirming it exits. Cancelling the dialog sets isExitEnable for 5000 ms, so a
 * second back press within that window exits without the dialog.
 */
package com.lanrano.rubik.activities;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bartoszlipinski.flippablestackview.FlippableStackView;
import com.bartoszlipinski.flippablestackview.StackPageTransformer;
import com.lanrano.rubik.PTAManager;
import com.lanrano.rubik.R;
import com.lanrano.rubik.adapters.FragmentAdapter;
import com.lanrano.rubik.dialogs.ExitDialog;
import com.lanrano.rubik.entities.Category;
import com.lanrano.rubik.fragments.VideoFragment;
import com.lanrano.rubik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static String ad_type = "";
    public static boolean flag_banner = true;

    @BindView(R.id.lPrivacy_main)
    LinearLayout lPrivacy;

    @BindView(R.id.lAd_main)
    LinearLayout lAd;

    @BindView(R.id.flippable_stack_view)
    FlippableStackView mFlippableStack;

    private FragmentAdapter mPageAdapter;
    private List<Fragment> mViewPagerFragments;
    private ArrayList<Category> categories = new ArrayList<>();
    private boolean isExitEnable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PTAManager.getInstance(this).initializePTAAds();
        initialViews();
    }

    private void initialViews() {
        ButterKnife.bind(this);
        ad_type = getResources().getString(R.string.ad_type);
        // This is an unchecked cast. The extra must be present, or initial_viewpager throws on
        // categories.size().
        categories = (ArrayList<Category>) getIntent().getSerializableExtra("categories");
        initial_viewpager();
        lAd.setOnClickListener(this);
        lPrivacy.setOnClickListener(this);
    }

    private void initial_viewpager() {
        mViewPagerFragments = new ArrayList<>();
        // Fragments are added in reverse order, so categories [A, B, C] become pages C, B, A.
        for (int index = categories.size() - 1; index >= 0; index--) {
            mViewPagerFragments.add(VideoFragment.newInstance(categories.get(index)));
        }
        mPageAdapter = new FragmentAdapter(getSupportFragmentManager(), mViewPagerFragments);
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // The stack orientation follows the screen orientation at creation time: vertical in
        // portrait, horizontal otherwise.
        mFlippableStack.initStack(4, isPortrait ? StackPageTransformer.Orientation.VERTICAL : StackPageTransformer.Orientation.HORIZONTAL);
        mFlippableStack.setAdapter(mPageAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lAd_main:
                show_inner_ad(-1);
                break;
            case R.id.lPrivacy_main:
                Utils.privacyPolicy(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        setup_banner();
        super.onResume();
    }


    private void setup_banner() {
        PTAManager.getInstance(this).showPTAManagerBannerAd(findViewById(R.id.adBanner));
    }

    @Override
    public void onBackPressed() {
        if (isExitEnable)
            exit();
        else
            showExitDialog();
    }

    private void showExitDialog() {
        ExitDialog exitDialog = new ExitDialog(this, () -> exit());
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.setOnCancelListener(dialogInterface -> {
            isExitEnable = true;
            // After five seconds the handler disarms the shortcut, and the next back press shows
            // the dialog again.
            new Handler().postDelayed(() -> isExitEnable = false, 5000);
        });
        exitDialog.show();
    }

    private void exit() {
        // The default back handling runs first, and the end splash is requested afterwards.
        super.onBackPressed();
        PTAManager.getInstance(this).showPandoraEndSplash();
    }

}
