/*
 * Robolectric tests that drive the app's screens against a local catalogue server and check what
 * each screen shows and which screen it starts. Ad calls are seen only as messages logged under
 * the PTAManager tag. Replies come from OkHttp threads and are posted to the paused main looper,
 * so tests poll with await and advance time with idle. The nested Start class walks from the
 * splash through every started screen, printing each one's text.
 */
package com.lanrano.rubik;

import static com.lanrano.rubik.AppTest.Start.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.*;
import android.telephony.TelephonyManager;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import catalog.CatalogServer;

import com.bartoszlipinski.flippablestackview.FlippableStackView;
import com.lanrano.rubik.activities.*;
import com.lanrano.rubik.adapters.FragmentAdapter;
import com.lanrano.rubik.dialogs.*;
import com.lanrano.rubik.entities.*;
import com.lanrano.rubik.utils.Utils;

import java.io.Serializable;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);

    @BeforeClass
    public static void startCatalog() throws Exception {
        // Started once for the whole class. It sets the JVM's HTTP proxy to itself, so the app's
        // catalogue requests reach it.
        CatalogServer.start();
    }

    private static boolean adServiceCalled(String call) {
        return ShadowLog.getLogsForTag("PTAManager").stream().anyMatch(log -> log.msg.equals(call));
    }

    private <T extends Activity> T open(Class<T> screen, String extra, Serializable value) {
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra(extra, value)).setup().get();
    }

    private static Serializable startedWith(Activity from, Class<?> screen, String extra) {
        // Takes and removes the oldest Intent the screen started, so each call checks the next
        // one; the test fails when no screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent.getSerializableExtra(extra);
    }

    private static String categoriesOfMainStartedBy(SplashActivity splash) throws Exception {
        await(splash::isFinishing);
        // await gives up silently when its rounds run out, so this assertion is what fails if the
        // splash never finishes.
        assertTrue(splash.isFinishing());
        String names = "";
        for (Category category : (List<Category>) startedWith(splash, MainActivity.class, "categories"))
            names += category.getName() + ";";
        return names;
    }

    @Test
    public void splashOpensMainWithTheCategoriesOfTheSimRegion() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(adServiceCalled("initializePandora"));
        assertEquals("Beginner method;Speedcubing;Blindfolded;", categoriesOfMainStartedBy(splash));
        // A second splash, created after the SIM country is set to "ir", must receive a different
        // list, so the request has to depend on the SIM country.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("ir");
        assertEquals("روش مبتدی;حل سریع;", categoriesOfMainStartedBy(Robolectric.setupActivity(SplashActivity.class)));
    }

    @Test
    public void offlineWarningRetriesTheRequest() throws Exception {
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog warning = ShadowDialog.getLatestDialog();
        // While offline, the splash must show a WarningDialog that cannot be cancelled.
        assertTrue(warning instanceof WarningDialog && !shadowOf(warning).isCancelable());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network restored, tapping retry must repeat the request and go on to
        // MainActivity.
        warning.findViewById(R.id.action_dialog).performClick();
        categoriesOfMainStartedBy(splash);
    }

    @Test
    public void parsersGiveNoItemsForMissingOrUnreadableXml() {
        assertTrue(Utils.parse_xml_categories(null).isEmpty() && Utils.parse_xml_videos("<videos><video>").isEmpty());
    }

    private MainActivity main() {
        // The list is wrapped in an ArrayList because open takes a Serializable; two categories
        // let the top page and the tapped id be told apart.
        return open(MainActivity.class, "categories", new ArrayList<>(List.of(new Category("1", "A"), new Category("2", "B"))));
    }

    @Test
    public void stackShowsFirstCategoryOnTopAndTapOpensIt() {
        MainActivity main = main();
        FlippableStackView stack = main.findViewById(R.id.flippable_stack_view);
        assertEquals(2, stack.getAdapter().getCount());
        TextView top = (TextView) ((FragmentAdapter) stack.getAdapter()).getItem(stack.getCurrentItem()).getView();
        assertEquals("A", top.getText().toString());
        top.performClick();
        assertEquals("1", ((Category) startedWith(main, ListOfVideo.class, "category")).getId());
    }

    @Test
    public void privacyButtonOpensThePolicy() {
        MainActivity main = main();
        main.findViewById(R.id.lPrivacy_main).performClick();
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(main.getString(R.string.privacy_policy_url), policy.getDataString());
    }

    @Test
    public void adButtonOnlyAsksForAnInterstitial() {
        MainActivity main = main();
        // Opening MainActivity must already request a banner. The ad button then requests an
        // interstitial and starts no screen.
        assertTrue(adServiceCalled("showPTAManagerBannerAd"));
        main.findViewById(R.id.lAd_main).performClick();
        assertTrue(adServiceCalled("showPTAManagerInterstitialAd"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeExitingExceptForFiveSecondsAfterACancel() {
        MainActivity main = main();
        main.onBackPressed();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked instanceof ExitDialog);
        asked.cancel();
        // Five seconds after a cancel, the next back press asks again.
        idle(5000);
        main.onBackPressed();
        // Java evaluates the first argument before the assignment in the second, so this compares
        // the old dialog with the newest one.
        assertNotSame(asked, asked = ShadowDialog.getLatestDialog());
        asked.cancel();
        idle(0);
        // With no time passed since the cancel, back finishes MainActivity without showing a
        // dialog.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        main = main();
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_dialog).performClick();
        assertTrue(main.isFinishing() && adServiceCalled("showPandoraEndSplash"));
    }

    private static RecyclerView loaded(ListOfVideo list) throws Exception {
        RecyclerView recycler = list.findViewById(R.id.Videos_recycler);
        // Waits until the list has an adapter, which these tests take to mean that the first page
        // of videos has arrived.
        await(() -> recycler.getAdapter() != null);
        return recycler;
    }

    @Test
    public void showsTwentyVideosRightToLeftAndPagesOnScroll() throws Exception {
        ListOfVideo list = open(ListOfVideo.class, "category", new Category("20", "Beginner method"));
        assertEquals("Beginner method", ((TextView) list.findViewById(R.id.title_toolbar_videos)).getText().toString());
        RecyclerView recycler = loaded(list);
        // Child 0 lying to the right of child 1 shows that the grid runs right to left.
        assertTrue(recycler.getChildAt(0).getLeft() > recycler.getChildAt(1).getLeft());
        // Each scroll to the bottom must load the next page of 20 until the total stops at 45: 20,
        // then 40, then 45, and 45 again once nothing is left.
        for (int expected : new int[]{20, 40, 45, 45}) {
            assertEquals(expected, recycler.getAdapter().getItemCount());
            recycler.scrollBy(0, 100_000);
            idle(100);
        }
    }

    @Test
    public void failureOffersRetryWhichFailsSafelyOffline() throws Exception {
        ListOfVideo list = open(ListOfVideo.class, "category", new Category("22", "Blindfolded"));
        // The load for category 22 must end in a WarningDialog, and this one is cancelable.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning instanceof WarningDialog && shadowOf(warning).isCancelable());
        View retry = list.findViewById(R.id.lRetry_all_videos), spinner = list.findViewById(R.id.avd_progress);
        warning.cancel();
        idle(0);
        assertTrue(retry.isShown() && !spinner.isShown());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        retry.performClick();
        assertTrue(retry.isShown() && !spinner.isShown());
        list.findViewById(R.id.lBack_videos).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void tappingAVideoOpensItsDetailWithoutAnAd() throws Exception {
        ListOfVideo list = open(ListOfVideo.class, "category", new Category("21", "Speedcubing"));
        loaded(list).getChildAt(0).performClick();
        assertFalse(adServiceCalled("showPTAManagerInterstitialAd"));
        Video video = (Video) startedWith(list, DetailVideo.class, "video");
        DetailVideo detail = open(DetailVideo.class, "video", video);
        // The catalogue titles each video as the category name plus ", lesson n", so the first row
        // shows lesson 1.
        assertEquals("Speedcubing, lesson 1", ((TextView) detail.findViewById(R.id.title_detail)).getText().toString());
        assertEquals(video.getUrl(), shadowOf((VideoView) detail.findViewById(R.id.video_detail)).getVideoURIString());
    }

    /** The start (surefire leaves out nested classes): prints what each screen shows. */
    @RunWith(RobolectricTestRunner.class)
    public static class Start {

        /**
         * Moves the paused main looper's clock forward by millis and runs every task due by then;
         * with 0 it runs only the tasks already due.
         */
        static void idle(long millis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }

        /** Runs the main looper until done holds or 3 s pass. */
        static void await(BooleanSupplier done) throws InterruptedException {
            // Real 10 ms sleeps let OkHttp threads post their replies, and each round then runs
            // 100 ms of looper time. When the rounds run out, it returns without failing.
            for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
                Thread.sleep(10);
                idle(100);
            }
        }

        @Test
        public void run() throws Exception {
            // Started here as well, because the outer class's BeforeClass does not run for this
            // separately run class.
            CatalogServer.start();
            // Each screen is built from the Intent its predecessor started, found by class name.
            // The walk ends when a screen starts nothing within await's time.
            for (Activity screen = Robolectric.setupActivity(SplashActivity.class); screen != null; ) {
                System.out.println(screen.getClass().getSimpleName() + ": " + shadowOf(screen.getWindow().getDecorView()).innerText());
                Activity shown = screen;
                await(() -> shadowOf(shown).peekNextStartedActivity() != null);
                Intent next = shadowOf(shown).getNextStartedActivity();
                screen = next == null ? null : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
    }
}
