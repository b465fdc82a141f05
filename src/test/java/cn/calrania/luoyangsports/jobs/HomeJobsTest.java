/*
 * Drives the app's home screen under Robolectric against a backend started before each test. It
 * covers the home feed, its banner, a news detail and sharing, the release check, pass-through
 * push notifications and page analytics. Most tests log in an account of their own, build
 * MainActivity or a detail activity, then poll with waitFor until asynchronous responses have
 * filled a view before asserting. Navigation is checked by reading the next started-activity
 * intent from the shadow activity or application instead of launching it. A few tests then build
 * that intent's activity themselves to go one screen further.
 */
package cn.calrania.luoyangsports.jobs;

import static cn.calrania.luoyangsports.AppTestSupport.loggedIn;
import static cn.calrania.luoyangsports.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import cn.calrania.luoyangsports.AppTestSupport;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.NewsDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.OrganizeActivity;
import cn.calrania.luoyangsports.acivity.fristpage.SiteActivity2;
import cn.calrania.luoyangsports.acivity.fristpage.StudyDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.VenueDeatilActivity;
import cn.calrania.luoyangsports.acivity.fristpage.WebDetailActivity;
import cn.calrania.luoyangsports.acivity.mine.MySettingActivity;
import cn.calrania.luoyangsports.acivity.mine.RedpacketActivity;
import cn.calrania.luoyangsports.acivity.sport.ExerciseDetailActivity;
import cn.calrania.luoyangsports.acivity.sport.SoprtDetailActivity;
import cn.calrania.luoyangsports.fragment.FirstpageFragment2beifen;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.socialize.ShareAction;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home feed, news, app update, push and analytics, from MainActivity's home tab (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Robolectric's application; the permission, package, push and started-activity helpers all go
     * through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each test's requests reach a running backend.
     */
    @Before
    public void startBackend() throws Exception {
        AppTestSupport.startBackend();
    }

    /**
     * Finds the home tab by type among the support fragments MainActivity has attached and returns
     * its root view, failing the test when no such fragment is attached.
     */
    private static View home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof FirstpageFragment2beifen) return f.getView();
        throw new AssertionError("no home tab");
    }

    /** Taps a view, then lets the main looper run (ButterKnife re-enables its clicks there). */
    private static void click(View v) {
        v.performClick();
        // Idling runs everything posted to the main looper so far, so work a click handler posts
        // has happened before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity as a user who granted its start-up permissions sees it, once the news arrived. */
    private static MainActivity main() throws Exception {
        // Granted before the activity is built, so MainActivity's start-up permission checks
        // already see these three as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // setup() takes the activity through create, start, resume and visible, so the home
        // fragment is attached and has a view to search.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ListView news = home(main).findViewById(R.id.swipe_target);
        // Position 0 of the list is a header, so a count above one means at least one news row has
        // arrived.
        waitFor(() -> news.getAdapter().getCount() > 1);
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Returns the HTML last passed to loadDataWithBaseURL; before any load the shadow returns null
     * and reading data throws, which is why callers wait for it first.
     */
    private static String webData(View web) {
        return shadowOf((WebView) web).getLastLoadDataWithBaseURL().data;
    }

    /** Swipes the banner to page i and taps it. */
    private static void tapBanner(ConvenientBanner<?> banner, int i) throws Exception {
        // The banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Switches without smooth scrolling, then waits for the pager to lay out and scroll to
        // that page.
        pager.setCurrentItem(i, false);
        // The page on screen is found by position, not child index: it is the child whose left
        // edge equals the pager's scrollX.
        waitFor(() -> { for (int c = 0; c < pager.getChildCount(); c++) if (pager.getChildAt(c).getLeft() == pager.getScrollX()) return true; return false; });
        // Taps that on-screen child and stops; if none matched, nothing is tapped and the caller's
        // next assertion fails.
        for (int c = 0; c < pager.getChildCount(); c++)
            if (pager.getChildAt(c).getLeft() == pager.getScrollX()) { click(pager.getChildAt(c)); return; }
    }

    @Test
    public void homeFeedShowsTabsTilesNewsAndServicePhone() throws Exception {
        loggedIn("home_feed", "13946630001", "secret1");
        MainActivity main = main();
        View home = home(main);
        // Labels fill in asynchronously, so one home-fragment label and one bottom-tab label are
        // polled before the rest are read once.
        waitFor(() -> text(home, R.id.tv_report).equals("器材") && text(main, R.id.tv_me).equals("我的"));
        assertEquals("运动", text(main, R.id.tv_look));
        assertEquals("首页", text(main, R.id.tv_first));
        assertEquals("场馆", text(home, R.id.tv_site));

        ListView news = home.findViewById(R.id.swipe_target);
        assertEquals("header + page 1 of size 10 (both news items)", 1 + 2, news.getAdapter().getCount());
        news.setSelection(1); // scrolled down to the news: the window's next layout pass draws the row
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt takes an on-screen index, so adapter position 1 is shifted by the first
        // visible position to reach the drawn row.
        View row = news.getChildAt(1 - news.getFirstVisiblePosition());
        assertEquals("城市跑报名开启", text(row, R.id.tv_title));
        assertFalse(text(row, R.id.tv_style).isEmpty());
        // Position 1 is the first news row; its click must start NewsDetailActivity with that
        // item's id, 2, as a string extra.
        news.performItemClick(null, 1, 0);
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("2", read.getStringExtra("id"));

        click(home.findViewById(R.id.rl_site));
        assertEquals(SiteActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Granted first, since confirming the dialog is expected to start ACTION_CALL, which needs
        // this permission.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(home.findViewById(R.id.service_phone));
        // The dialog shows after the click has been handled, so the test polls for it instead of
        // reading it once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("客服电话：0379-60000000", text(call.getWindow().getDecorView(), R.id.tv_content));
        // Confirming dials the number shown in the dialog; the tel: URI keeps the hyphen.
        click(call.findViewById(R.id.rl_btok));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0379-60000000", dial.getDataString());
    }

    @Test
    public void bannerOpensTheScreenItsLinkTypeNames() throws Exception {
        loggedIn("home_banner", "13946630002", "secret1");
        MainActivity main = main();
        ConvenientBanner<?> banner = home(main).findViewById(R.id.banner);
        // The pager gets its adapter only once banner data has loaded.
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        // Six pages: the first five each open a screen and the sixth opens none.
        assertEquals(6, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // Row i gives the screen page i must start, the extra that carries the id (id, sportid or
        // venueid, depending on the screen) and its value.
        String[][] expected = {{WebDetailActivity.class.getName(), "id", "1"}, {SoprtDetailActivity.class.getName(), "sportid", "1"},
                {VenueDeatilActivity.class.getName(), "venueid", "1"}, {StudyDetailActivity.class.getName(), "id", "1"},
                {ExerciseDetailActivity.class.getName(), "sportid", "1"}};
        Intent article = null;
        for (int i = 0; i < expected.length; i++) {
            tapBanner(banner, i);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(expected[i][0], next.getComponent().getClassName());
            assertEquals(expected[i][2], next.getStringExtra(expected[i][1]));
            // Keeps page 0's intent, to open the article from it afterwards.
            if (i == 0) article = next;
        }
        // Clears earlier toasts and drains every intent still queued on the application, so the
        // next assertions see only what tapping page 5 produces.
        ShadowToast.reset();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // Page 5 starts nothing and shows a not-found toast instead.
        tapBanner(banner, 5);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("无法找到相关内容！", ShadowToast.getTextOfLatestToast());

        // Builds the article screen from the exact intent page 0 produced, then waits until its
        // WebView has been given HTML.
        WebDetailActivity web = Robolectric.buildActivity(WebDetailActivity.class, article).setup().get();
        waitFor(() -> shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        assertEquals("全民健身日", text(web, R.id.tv_name));
        assertTrue(webData(web.findViewById(R.id.webview)).contains("<p>全民健身日详情。</p>"));
    }

    @Test
    public void readNewsAndShareItToWeChat() throws Exception {
        loggedIn("home_news", "13946630003", "secret1");
        // Opens the detail screen directly with an id and an image URL, without passing through
        // the list.
        Intent open = new Intent(app, NewsDetailActivity.class).putExtra("id", "1").putExtra("img", "https://www.sports-app.example/img/news1.png");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        waitFor(() -> text(detail, R.id.tv_title).equals("全民健身日活动启动"));
        assertEquals("通知", text(detail, R.id.tv_stype));
        // The body is HTML loaded into the WebView tv_content, so the loaded data is searched for
        // the expected text.
        assertTrue(webData(detail.findViewById(R.id.tv_content)).contains("8月8日全市场馆免费开放"));

        // Registers an installed package under the share client's package name, so the share flow
        // finds that client present.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // The next button opens the share dialog; its share button records the share in
        // ShareAction.lastShared, which the assertions read.
        click(detail.findViewById(R.id.next));
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.btn_share_wx));
        // The shared link is built from the news id 1, and the shared title is the article title.
        assertEquals("https://www.news-portal.example/news-page.html?id=1", ShareAction.lastShared.media.url);
        assertEquals("全民健身日活动启动", ShareAction.lastShared.media.title);
        assertEquals("微信好友  分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerReleaseOffersReleaseNotesAndTheDownloadPage() throws Exception {
        loggedIn("home_update", "13946630004", "secret1");
        // Publishes a newer release with these notes before MainActivity starts, so its start-up
        // version check finds an update.
        BackendServer.release(2, 1, 0, "<p>新增场馆预约。</p>");
        try {
            MainActivity main = main();
            // Waits for the update dialog that MainActivity's start-up check raises.
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("新的更新", text(update.getWindow().getDecorView(), R.id.tv_title));
            assertTrue(webData(update.findViewById(R.id.tv_content)).contains("<p>新增场馆预约。</p>"));
            // Confirming opens the download page with ACTION_VIEW, and MainActivity is not
            // finished by it.
            click(update.findViewById(R.id.rl_btok));
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("https://www.sports-app.example/app-download.html", page.getDataString());
            assertFalse(main.isFinishing());

            // Settings checks the same release on its own: a marker view turns visible, and the
            // row's AlertDialog prefixes the notes and its positive button also opens the download
            // page.
            MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class, new Intent()).setup().get();
            waitFor(() -> settings.findViewById(R.id.rl_app_newimg).getVisibility() == View.VISIBLE);
            click(settings.findViewById(R.id.rl_app_new));
            AlertDialog notes = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("有新的版本:<p>新增场馆预约。</p>", text(notes.getWindow().getDecorView(), android.R.id.message));
            click(notes.getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
        } finally {
            // Restored in finally, so later tests see no newer release even when an assertion
            // above fails.
            BackendServer.release(0, 0, 0, "<p>当前已是最新版本。</p>");
        }
    }

    @Test
    public void noNewerReleaseShowsNoDialogAndSettingsSaysUpToDate() throws Exception {
        loggedIn("home_current", "13946630005", "secret1");
        // Clears the recorded latest dialog so only dialogs shown in this test can fail the null
        // check below.
        ShadowDialog.reset();
        MainActivity main = main();
        waitFor(() -> text(main, R.id.tv_me).equals("我的"));
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class, new Intent()).setup().get();
        // waitFor is used only as a delay: ++turns[0] gives 1 to 25 (false) and then 26 (true), so
        // pending responses get 26 polls to arrive before absence is asserted.
        int[] turns = {0};
        waitFor(() -> ++turns[0] > 25);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, settings.findViewById(R.id.rl_app_newimg).getVisibility());
        // With no newer release, the settings row answers with an up-to-date message.
        click(settings.findViewById(R.id.rl_app_new));
        assertEquals("已是最新版本", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }

    /** Delivers a pass-through push to the receiver the manifest registers for Xiaomi push. */
    private Notification push(String type, String id) throws Exception {
        // Looks the receiver up by the push SDK's receive action, limited to this package, so the
        // test calls whichever class the manifest registers; get(0) fails when none is registered.
        ResolveInfo r = app.getPackageManager().queryBroadcastReceivers(
                new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName()), 0).get(0);
        MiPushMessage m = new MiPushMessage();
        m.title = "云动洛阳";
        m.content = "push " + type;
        // type and id travel in the message extras; the receiver picks the notification's target
        // from them.
        m.extra.put("type", type);
        m.extra.put("id", id);
        ((PushMessageReceiver) Class.forName(r.activityInfo.name).newInstance()).onReceivePassThroughMessage(app, m);
        // Reads the notification posted under id 1, the id these tests expect the receiver to use.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private Intent tap(Notification n) throws Exception {
        // Fires the PendingIntent as a tap would; a null contentIntent would throw here, so the
        // unknown-type test checks it directly instead.
        n.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushShowsNotificationThatOpensMatchClubsOrRedPackets() throws Exception {
        // Type 1 opens the match detail with the id as sportid; types 2 and 3 open their screens
        // even with an empty id.
        Notification match = push("1", "1");
        assertEquals("push 1", shadowOf(match).getContentText());
        Intent open = tap(match);
        assertEquals(SoprtDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("sportid"));
        assertEquals(OrganizeActivity.class.getName(), tap(push("2", "")).getComponent().getClassName());
        assertEquals(RedpacketActivity.class.getName(), tap(push("3", "")).getComponent().getClassName());
    }

    @Test
    public void pushOfUnknownTypeShowsNotificationThatOpensNothing() throws Exception {
        Notification n = push("9", "1");
        assertEquals("push 9", shadowOf(n).getContentText());
        // An unknown type still posts the notification, but with no content intent, so tapping it
        // opens nothing.
        assertNull(n.contentIntent);
    }

    @Test
    public void homeTabRecordsPageStartAndEnd() throws Exception {
        // TCAgent.events records page events as strings; clearing it makes the last entry come
        // from this test's activity.
        TCAgent.events.clear();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // Drains posted work before the last recorded event is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("start:首页", TCAgent.events.get(TCAgent.events.size() - 1));
        // Pausing must record the end event for the same page that was started.
        c.pause();
        assertEquals("end:首页", TCAgent.events.get(TCAgent.events.size() - 1));
    }
}
