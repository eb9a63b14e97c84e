/*
 * Full-screen launch screen that calls initializePandora and fetches the category list, choosing
 * the request by isFromIran. On a non-empty result it waits two seconds, starts MainActivity with
 * the categories and finishes itself. A missing connection or a null or empty result shows
 * WarningDialog, whose retry repeats the request. No cancel handler is set on that dialog, so
 * there is no retry-button fallback here. Back presses are ignored.
 */
package com.lanrano.rubik.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.rubik.PTAManager;
import com.lanrano.rubik.R;
import com.lanrano.rubik.connections.NetworkUtil;
import com.lanrano.rubik.connections.OkHttpConnection;
import com.lanrano.rubik.dialogs.WarningDialog;
import com.lanrano.rubik.entities.Category;
import com.lanrano.rubik.utils.DetectSimCart;
import com.lanrano.rubik.utils.Utils;

import java.util.ArrayList;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PTAManager.getInstance(this).initializePandora();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        request_get_categories();
    }

    private void request_get_categories() {
        String url = "";
        if (DetectSimCart.getInstance(this).isFromIran())
            url = "http://api1.media-catalog.example/api/v1/getTagList.php?pid=" + getResources().getString(R.string.issimiran);
        else
            url = "http://api1.media-catalog.example/api/v1/getTagList.php?pid=" + getResources().getString(R.string.issimforeign);
        if (NetworkUtil.getInstance(this).haveNetworkConnection()) {
            // Parsing happens inside the reply callback, and start_next_activity decides between
            // continuing and showing the warning.
            new OkHttpConnection().getXmlData(url, result -> start_next_activity(Utils.parse_xml_categories(result)));
        } else
            show_warning_dialog();
    }

    private void start_next_activity(ArrayList<Category> categories) {
        if (categories != null && categories.size() > 0) {
            // The 2000 ms delay keeps the splash layout visible before MainActivity starts.
            new Handler().postDelayed(() -> {
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                i.putExtra("categories", categories);
                startActivity(i);
                // Finishing removes the splash from the back stack, so back from MainActivity does
                // not return here.
                finish();
            }, 2000);
        } else
            show_warning_dialog();
    }

    public void show_warning_dialog() {
        WarningDialog warningDialog = new WarningDialog(this, () -> request_get_categories(), 0);
        warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        warningDialog.show();
    }

    /**
     * The empty body swallows back presses, so the user cannot leave while the categories are
     * loading.
     */
    @Override
    public void onBackPressed() {

    }
}
