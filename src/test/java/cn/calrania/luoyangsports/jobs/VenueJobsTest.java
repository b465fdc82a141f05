/*
 * Drives the venue screens under Robolectric. setUp fixes the user's coordinates in the app
 * component, so distance filters and sorting run from one known position. Each test starts
 * activities through start, which rebinds an intent to the target class and idles the main looper.
 * Intents queued by taps are read from the application shadow with next, which removes them, or
 * peek, which does not. Booking tests check the UI against direct posts to the backend, reading
 * order status and free slots from its JSON, and feed the payment answer by posting to the
 * activity's handler.
 */
package cn.calrania.luoyangsports.jobs;

import static cn.calrania.luoyangsports.AppTestSupport.loggedIn;
import static cn.calrania.luoyangsports.AppTestSupport.post;
import static cn.calrania.luoyangsports.AppTestSupport.locate;
import static cn.calrania.luoyangsports.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;
import cn.calrania.luoyangsports.AppTestSupport;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.MapBean;
import cn.calrania.luoyangsports.Bean.VenueChoseOrderBean;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.CommentListActivity;
import cn.calrania.luoyangsports.acivity.fristpage.PayTypeActivity;
import cn.calrania.luoyangsports.acivity.fristpage.PayVenueActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ReportActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ShopWebDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.SiftListActivity;
import cn.calrania.luoyangsports.acivity.fristpage.SiftListActivity2;
import cn.calrania.luoyangsports.acivity.fristpage.SiteActivity2;
import cn.calrania.luoyangsports.acivity.fristpage.VenuChoseActivity1;
import cn.calrania.luoyangsports.acivity.fristpage.VenueDeatilActivity;
import cn.calrania.luoyangsports.acivity.fristpage.VenueDetailMoreActivity;
import cn.calrania.luoyangsports.acivity.fristpage.VenueMapActivity;
import cn.calrania.luoyangsports.acivity.mine.OrderListActivity;
import cn.calrania.luoyangsports.acivity.sport.SiteSearchActivity;
import cn.calrania.luoyangsports.untils.MyApp;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Venues from the home tab: browse, filter, search, map, detail, comments, booking and payment. */
@RunWith(RobolectricTestRunner.class)
public class VenueJobsTest {

    /**
     * Application whose shadow holds the started-activity queue and the latest popup; set in
     * setUp.
     */
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        // the position MainActivity's location fix stores: at 洛阳体育中心
        MyApp.appComponent.setLatitude("34.6630");
        // Set before any screen starts, so the distance sort and the distance filter measure from
        // these values.
        MyApp.appComponent.setLongitude("112.3920");
    }

    @Test
    public void moreCategoriesOpenTheTappedCategoryAndItsVenue() throws Exception {
        // Waits for the first page of ten venues and for the category tiles to carry their labels
        // before tile 4 is tapped.
        SiteActivity2 site = start(SiteActivity2.class, null);
        ListView list = site.findViewById(R.id.swipe_target);
        waitFor(() -> names(list).size() == 10 && "游泳".equals(text(site, R.id.tv_table2)));
        click(site.findViewById(R.id.rl_table4));
        VenueDetailMoreActivity more = start(VenueDetailMoreActivity.class, next());
        GridView grid = more.findViewById(R.id.gv_more);
        // Position 1 of the more-category grid; the list it opens holds one venue, whose id goes
        // to the detail screen.
        grid.performItemClick(null, 1, 0);

        SiftListActivity sift = start(SiftListActivity.class, next());
        ListView venues = sift.findViewById(R.id.swipe_target);
        waitFor(() -> !names(venues).isEmpty());
        assertEquals(Collections.singletonList("西工羽毛球馆"), names(venues));
        assertEquals("羽毛球", text(sift, R.id.tv_global));
        venues.performItemClick(null, 0, 0);
        Intent detail = next();
        assertEquals(VenueDeatilActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("venueid"));
    }

    @Test
    public void listSortsFiltersByDistanceAndRegionAndPages() throws Exception {
        SiteActivity2 site = start(SiteActivity2.class, null);
        ListView list = site.findViewById(R.id.swipe_target);
        // The first page holds ten venues; loading more adds the eleventh and last.
        waitFor(() -> names(list).size() == 10);
        ((SwipeToLoadLayout) site.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> names(list).size() == 11);
        ((SwipeToLoadLayout) site.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // A second load-more finds no further page and only shows a toast.
        assertEquals("已经到最后一页！", ShadowToast.getTextOfLatestToast());
        click(site.findViewById(R.id.rl_map));                      // the map holds each loaded venue once
        // Unchecked cast of the serializable extra; its names must equal the list's names, in the
        // same order.
        List<MapBean> points = (List<MapBean>) next().getSerializableExtra("MapList");
        assertEquals(names(list), points.stream().map(MapBean::getName).collect(Collectors.toList()));

        click(site.findViewById(R.id.btn_sequence));
        // Row 3 of the sort popup sorts by distance, so the venue at the user's position comes
        // first.
        popupList(R.id.lv_siftlist).performItemClick(null, 3, 0);
        waitFor(() -> names(list).size() == 10 && "离我最近".equals(text(site, R.id.tv_more)));
        assertEquals("洛阳体育中心", names(list).get(0));

        click(site.findViewById(R.id.btn_distance));
        // Row 1 of the distance pane keeps only the venue within the radius that the label then
        // shows.
        popupList(R.id.lv_right).performItemClick(null, 1, 0);
        waitFor(() -> names(list).size() == 1);
        assertEquals(Collections.singletonList("洛阳体育中心"), names(list));
        assertEquals("1km", text(site, R.id.tv_price));

        click(site.findViewById(R.id.btn_distance));
        // Left row 1 switches the right pane to regions, which arrive in a later reply; right row
        // 1 then filters by region.
        popupList(R.id.lv_leftlist).performItemClick(null, 1, 0);
        waitFor(() -> popupList(R.id.lv_right).getAdapter().getCount() > 1);     // the regions come in their own reply
        popupList(R.id.lv_right).performItemClick(null, 1, 0);
        waitFor(() -> "西工区".equals(text(site, R.id.tv_price)));
        assertEquals(Collections.singletonList("西工羽毛球馆"), names(list));
    }

    @Test
    public void theOtherVenueListOpenedWithoutACategoryListsAllVenues() throws Exception {
        // With an empty recordlist extra, the list shows the full first page of ten.
        SiftListActivity2 sift = start(SiftListActivity2.class, new Intent().putExtra("recordlist", new ArrayList<>()));
        ListView venues = sift.findViewById(R.id.lv_siftlist);
        waitFor(() -> names(venues).size() == 10);
    }

    @Test
    public void categoryTilesListTheirCategoryNearTheUser() throws Exception {
        SiteActivity2 site = start(SiteActivity2.class, null);
        waitFor(() -> "游泳".equals(text(site, R.id.tv_table2)));
        click(site.findViewById(R.id.rl_table2));
        SiftListActivity swim = start(SiftListActivity.class, next());
        ListView swimList = swim.findViewById(R.id.swipe_target);
        waitFor(() -> !names(swimList).isEmpty());
        assertEquals(Collections.singletonList("洛龙游泳馆"), names(swimList));
        click(swim.findViewById(R.id.btn_distance));                // the region pane closed without a pick
        popupList(R.id.lv_leftlist).performItemClick(null, 1, 0);
        // Dismissing without a pick must leave the list unfiltered: after sorting, the swim venue
        // is still the only row.
        shadowOf(app).getLatestPopupWindow().dismiss();
        click(swim.findViewById(R.id.btn_sequence));
        popupList(R.id.lv_siftlist).performItemClick(null, 1, 0);
        waitFor(() -> "好评优先".equals(text(swim, R.id.tv_more)) && !names(swimList).isEmpty());
        assertEquals(Collections.singletonList("洛龙游泳馆"), names(swimList));

        click(site.findViewById(R.id.rl_table0));
        SiftListActivity ball = start(SiftListActivity.class, next());
        ListView ballList = ball.findViewById(R.id.swipe_target);
        // Tile 0's category lists nine venues, and row 1 of the distance pane narrows it to the
        // one at the user's position.
        waitFor(() -> names(ballList).size() == 9);
        click(ball.findViewById(R.id.btn_distance));
        popupList(R.id.lv_right).performItemClick(null, 1, 0);
        waitFor(() -> names(ballList).size() == 1);
        assertEquals(Collections.singletonList("洛阳体育中心"), names(ballList));
    }

    @Test
    public void searchFindsVenuesByName() throws Exception {
        SiteSearchActivity search = start(SiteSearchActivity.class, null);
        ListView list = search.findViewById(R.id.swipe_target);
        ((TextView) search.findViewById(R.id.textView2)).setText("不存在的球馆");
        click(search.findViewById(R.id.rl_search));
        // The no-result text is filled once the empty reply arrives, and it quotes the query.
        waitFor(() -> text(search, R.id.tv_nosearch).length() > 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_nosearch).getVisibility());
        assertEquals("没有搜索到\"不存在的球馆\"相关内容", text(search, R.id.tv_nosearch));

        ((TextView) search.findViewById(R.id.textView2)).setText("羽毛球");
        click(search.findViewById(R.id.rl_search));
        waitFor(() -> !names(list).isEmpty());
        assertEquals(Collections.singletonList("西工羽毛球馆"), names(list));
        // The single match opens its detail screen with venue id 2.
        list.performItemClick(null, 0, 0);
        assertEquals("2", next().getStringExtra("venueid"));
    }

    @Test
    public void mapShowsTheFilteredVenuesAndOpensOne() throws Exception {
        SiteActivity2 site = start(SiteActivity2.class, null);
        waitFor(() -> "游泳".equals(text(site, R.id.tv_table2)));
        click(site.findViewById(R.id.rl_table2));
        SiftListActivity swim = start(SiftListActivity.class, next());
        waitFor(() -> !names(swim.findViewById(R.id.swipe_target)).isEmpty());
        click(swim.findViewById(R.id.rl_map));

        // Granted before the map starts so its location request can run.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        VenueMapActivity map = start(VenueMapActivity.class, next());
        MapView mapView = map.findViewById(R.id.mapView);
        // a GPS fix 150 m west of the pool (the SDK turns it into map coordinates)
        locate(34.6190, 112.4480, () -> !venueMarkers(mapView).isEmpty());
        // Markers without a venue object are ignored and duplicates collapse, so exactly one venue
        // is shown for the filtered list.
        assertEquals(1, venueMarkers(mapView).size());
        // A marker click shows the detail panel, whose venue row opens venue 3.
        mapView.performMarkerClick(venueMarkers(mapView).get(0));
        waitFor(() -> map.findViewById(R.id.poi_detail).getVisibility() == View.VISIBLE);
        assertEquals("洛龙游泳馆", text(map, R.id.poi_name));
        click(map.findViewById(R.id.rl_venue));
        assertEquals("3", next().getStringExtra("venueid"));
    }

    @Test
    public void aResultSearchedFromTheMapShowsItsVenueThere() throws Exception {
        // Started without an intent.
        VenueMapActivity map = start(VenueMapActivity.class, null);
        click(map.findViewById(R.id.layout_search_bar));
        SiteSearchActivity search = start(SiteSearchActivity.class, next());
        ListView list = search.findViewById(R.id.swipe_target);
        ((TextView) search.findViewById(R.id.textView2)).setText("羽毛球");
        click(search.findViewById(R.id.rl_search));
        waitFor(() -> !names(list).isEmpty());
        // A result picked in a search started from the map opens a new map screen, whose panel is
        // visible at once with the chosen venue.
        list.performItemClick(null, 0, 0);

        VenueMapActivity jump = start(VenueMapActivity.class, next());
        assertEquals(View.VISIBLE, jump.findViewById(R.id.poi_detail).getVisibility());
        assertEquals("西工羽毛球馆", text(jump, R.id.poi_name));
        click(jump.findViewById(R.id.rl_venue));
        assertEquals("2", next().getStringExtra("venueid"));
    }

    @Test
    public void venueDetailShowsTheVenueCallsItAndOpensItsIntroduction() throws Exception {
        // Waits for the title, so the other fields have been filled by the same reply.
        VenueDeatilActivity detail = start(VenueDeatilActivity.class, new Intent().putExtra("venueid", "1"));
        waitFor(() -> text(detail, R.id.tv_venuetitle).length() > 0);
        assertEquals("洛阳体育中心", text(detail, R.id.tv_venuetitle));
        assertEquals("涧西区体育路1号", text(detail, R.id.tv_address));
        assertEquals("周一到周五：08:00--22:00", text(detail, R.id.tv_day1));

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The phone row shows a confirmation with the number; confirming starts a direct call
        // because CALL_PHONE is granted.
        click(detail.findViewById(R.id.rl_right));
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("0379-60000001", ((TextView) call.findViewById(R.id.tv_content)).getText().toString());
        call.findViewById(R.id.rl_btok).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0379-60000001", dial.getDataString());

        click(detail.findViewById(R.id.rl_address));                // Baidu navigation only once it is installed
        Dialog maps = ShadowDialog.getLatestDialog();
        // While the navigation package is not installed, choosing it starts nothing; after
        // installPackage, the same choice targets that package.
        maps.findViewById(R.id.choosePhoto).performClick();
        assertNull(next());
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baidu);
        maps.findViewById(R.id.choosePhoto).performClick();
        assertEquals("com.baidu.BaiduMap", next().getPackage());

        // The introduction row passes the venue's HTML text in the url extra.
        click(detail.findViewById(R.id.rl_venueintroduce));
        Intent intro = next();
        assertEquals(ShopWebDetailActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("<p>请穿运动鞋入场。</p>", intro.getStringExtra("url"));
    }

    @Test
    public void commentsCanBeLikedAndReported() throws Exception {
        login("venue_fan", "13709000001");
        VenueDeatilActivity detail = start(VenueDeatilActivity.class, new Intent().putExtra("venueid", "1"));
        // The comment count header appears once the detail reply has arrived.
        waitFor(() -> text(detail, R.id.tv_commetnnum).startsWith("评论（"));
        detail.findViewById(R.id.bt_more_venue).performClick();
        CommentListActivity comments = start(CommentListActivity.class, next());
        ListView list = comments.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // The row is found by its content rather than its position, since the order comes from the
        // backend.
        int row = rowWith(list, "场地很好");
        // Adapter views are built fresh with no convertView, so clicks go through the listeners
        // the adapter sets on that row.
        View rowView = list.getAdapter().getView(row, null, list);
        rowView.findViewById(R.id.rl_good).performClick();
        // The like is first confirmed on the backend, queried with the user's token.
        waitFor(() -> commentList("token=" + MyApp.appComponent.getToken()).contains("\"had_thumb_up\":true"));
        // The like reloads the list: report from the row once it shows the like.
        waitFor(() -> list.getAdapter().getCount() > row && shadowOf(((ImageView) list.getAdapter().getView(row, null, list)
                .findViewById(R.id.iv_good)).getDrawable()).getCreatedFromResId() == R.drawable.good_blue);

        // The row's more button opens the report screen.
        list.getAdapter().getView(row, null, list).findViewById(R.id.rl_more).performClick();
        ReportActivity report = start(ReportActivity.class, next());
        GridView types = report.findViewById(R.id.gv_list);
        waitFor(() -> types.getAdapter().getCount() == 3);
        // Submitting with no type selected is refused; picking type 1 then succeeds and closes the
        // screen.
        click(report.findViewById(R.id.rl_ok));
        assertEquals("请选择举报类型！", ShadowToast.getTextOfLatestToast());
        types.performItemClick(null, 1, 0);
        click(report.findViewById(R.id.rl_ok));
        waitFor(report::isFinishing);
        assertEquals("举报完成！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookedSlotsArePaidAndTheOrderListOpens() throws Exception {
        login("venue_booker", "13709000002");
        // Set up, then paused and stopped, so it can be resumed after payment, when it opens the
        // order list.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        // Drains the screens started so far, so later next calls see only what this test's taps
        // start.
        while (next() != null) { }
        VenueDeatilActivity detail = start(VenueDeatilActivity.class, new Intent().putExtra("venueid", "1"));
        ListView days = detail.findViewById(R.id.lv_detail);
        waitFor(() -> days.getAdapter().getCount() > 2);
        View recycled = days.getAdapter().getView(0, null, days);   // a recycled row reserves the day it shows
        // Position 1 is bound into row 0's view; its button must book the day of position 1, as
        // the position extra then shows.
        days.getAdapter().getView(1, recycled, days).findViewById(R.id.bt_isok).performClick();

        // start is given peek, so the intent stays queued for the assertion that removes it.
        VenuChoseActivity1 chose = start(VenuChoseActivity1.class, peek());
        assertEquals("1", next().getStringExtra("position"));
        GridView grid = chose.findViewById(R.id.gv_venuedetail);
        // Two free cells are picked; the total of 120.00 on the next screen comes from these two.
        waitFor(() -> freeCells(grid).size() >= 2);
        List<Integer> free = freeCells(grid);
        grid.performItemClick(null, free.get(0), 0);
        grid.performItemClick(null, free.get(1), 0);
        click(chose.findViewById(R.id.btn_gopay));
        waitFor(() -> peek() != null);
        PayVenueActivity payVenue = start(PayVenueActivity.class, next());
        assertEquals("洛阳体育中心", text(payVenue, R.id.venuwname));
        assertEquals("¥ 120.00", text(payVenue, R.id.tv_price));
        click(payVenue.findViewById(R.id.btn_gopay));
        waitFor(() -> peek() != null);

        Intent payIntent = next();
        String orderId = payIntent.getStringExtra("orderid");
        PayTypeActivity pay = start(PayTypeActivity.class, payIntent);
        // After five seconds of looper time, the countdown reads 00:19:5 followed by one more
        // digit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(text(pay, R.id.tv_time).startsWith("00:19:5"));
        assertEquals("¥120", text(pay, R.id.tv_price));
        // The tap only shows a toast, and the order stays at status 0.
        click(pay.findViewById(R.id.rl_ok));
        waitFor(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order(orderId).get("order_status").getAsInt());

        // The backend marks the order paid before the app's answer is fed in.
        assertTrue(BackendServer.markPaid(orderId));
        // With status 9000 the screen finishes and starts a screen with payover 1.
        payAppAnswers(pay, "9000");
        assertTrue(pay.isFinishing());
        assertEquals("1", next().getStringExtra("payover"));
        // Resuming MainActivity then opens the order list with orderstute 1.
        main.restart().resume();
        Intent orders = next();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("1", orders.getStringExtra("orderstute"));
        assertEquals(1, order(orderId).get("order_status").getAsInt());
    }

    @Test
    public void aSlotTakenMeanwhileCannotBeBooked() throws Exception {
        login("venue_rival", "13709000003");
        // Kept before the second login replaces the token in the app component.
        String rivalToken = MyApp.appComponent.getToken();
        login("venue_late", "13709000004");
        // Opened directly for venue 3 at day position 2.
        VenuChoseActivity1 chose = start(VenuChoseActivity1.class, new Intent().putExtra("venueid", "3").putExtra("position", "2"));
        GridView grid = chose.findViewById(R.id.gv_venuedetail);
        waitFor(() -> !freeCells(grid).isEmpty());
        int cell = freeCells(grid).get(0);
        grid.performItemClick(null, cell, 0);
        click(chose.findViewById(R.id.btn_gopay));
        waitFor(() -> peek() != null);
        Intent payVenueIntent = next();
        // The slot id is read from the pay screen's extra, and the rival books that slot before
        // the late user pays.
        String slotId = ((List<VenueChoseOrderBean.RecordsBean>) payVenueIntent.getSerializableExtra("orderlist")).get(0).getId();
        post("/selling/create", "token=" + rivalToken + "&selling_id=" + slotId);

        PayVenueActivity payVenue = start(PayVenueActivity.class, payVenueIntent);
        click(payVenue.findViewById(R.id.btn_gopay));
        // The late user's order is refused with a toast, and no screen opens.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("已被预订"));
        assertNull(peek());

        click(chose.findViewById(R.id.rl_refersh));
        // After a refresh, the taken cell is no longer free and the bottom bar is hidden; clicking
        // that cell again keeps the bar hidden.
        waitFor(() -> !freeCells(grid).isEmpty() && !freeCells(grid).contains(cell) && chose.findViewById(R.id.rl_bottom).getVisibility() == View.GONE);
        grid.performItemClick(null, cell, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, chose.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void anAbandonedOrTimedOutPaymentCancelsTheOrderAndFreesItsSlots() throws Exception {
        login("venue_quitter", "13709000005");
        String token = MyApp.appComponent.getToken();
        // Free slots of area 4 on today plus three, booked together in one order.
        List<String> slots = freeSlots(4, 3);
        String orderId = JsonParser.parseString(post("/selling/create", "token=" + token + "&selling_id=" + String.join(",", slots)))
                .getAsJsonObject().get("order_id").getAsString();
        PayTypeActivity pay = start(PayTypeActivity.class, payIntent(orderId));
        // Back asks for confirmation, and confirming cancels the order.
        click(pay.findViewById(R.id.rl_back));
        Dialog abandon = ShadowDialog.getLatestDialog();
        assertEquals("您确认放弃本次交易?", ((TextView) abandon.findViewById(R.id.tv_content)).getText().toString());
        abandon.findViewById(R.id.rl_btok).performClick();
        waitFor(pay::isFinishing);
        Intent back = next();
        assertEquals(VenueDeatilActivity.class.getName(), back.getComponent().getClassName());
        // The detail screen is reopened with CLEAR_TOP; the order is then at status 2, and its
        // slots are free again.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(2, order(orderId).get("order_status").getAsInt());
        assertTrue(freeSlots(4, 3).containsAll(slots));

        // The same slots are ordered again, so the timeout path starts from a fresh unpaid order.
        String late = JsonParser.parseString(post("/selling/create", "token=" + token + "&selling_id=" + String.join(",", slots)))
                .getAsJsonObject().get("order_id").getAsString();
        PayTypeActivity slow = start(PayTypeActivity.class, payIntent(late));
        // Twenty minutes of looper time run out the countdown and show the timeout dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        Dialog timeout = ShadowDialog.getLatestDialog();
        assertEquals("支付超时，请重新下单!", ((TextView) timeout.findViewById(R.id.tv_content)).getText().toString());
        timeout.findViewById(R.id.rl_btok).performClick();
        waitFor(slow::isFinishing);
        // Confirming the timeout cancels the order and frees the slots, just as abandoning does.
        assertEquals(2, order(late).get("order_status").getAsInt());
        assertTrue(freeSlots(4, 3).containsAll(slots));
    }

    @Test
    public void aClosedPayScreenNoLongerTimesOut() throws Exception {
        login("venue_prompt", "13709000006");
        // One free slot of area 3 on today plus two.
        String orderId = JsonParser.parseString(post("/selling/create", "token=" + MyApp.appComponent.getToken() + "&selling_id=" + freeSlots(3, 2).get(0)))
                .getAsJsonObject().get("order_id").getAsString();
        ActivityController<PayTypeActivity> pay = Robolectric.buildActivity(PayTypeActivity.class, payIntent(orderId).setClass(app, PayTypeActivity.class)).setup();
        assertTrue(BackendServer.markPaid(orderId));
        payAppAnswers(pay.get(), "9000");
        assertTrue(pay.get().isFinishing());
        // The screen is destroyed before its countdown would run out.
        pay.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21));
        Dialog late = ShadowDialog.getLatestDialog();
        // Passes only when no dialog has been shown, since a shown dialog's text is never null.
        assertNull(late == null ? null : ((TextView) late.findViewById(R.id.tv_content)).getText().toString());
        // The paid order keeps status 1.
        assertEquals(1, order(orderId).get("order_status").getAsInt());
    }

    // ---------------------------------------------------------------- steps

    /** Logs in through LoginActivity and drops the screens that login started. */
    private void login(String name, String mobile) throws Exception {
        // Drains the screens that the login started.
        loggedIn(name, mobile, "venue123");
        while (next() != null) { }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass points the intent's component at the type being built, and a null intent stays
        // null; the idle runs work posted during setup.
        T a = Robolectric.buildActivity(type, intent == null ? null : intent.setClass(app, type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Taps a view; the main looper then runs ButterKnife's re-enable of clicks. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // Removes the oldest started intent, or returns null when there is none.
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent peek() {
        // Like next, but leaves the intent queued.
        return shadowOf(app).peekNextStartedActivity();
    }

    /** The text of a screen's own view, before that of a list row or header with the same id. */
    private static String text(Activity a, int id) {
        // Falls back to findViewById only when the id occurs solely inside adapter views.
        View v = own(a.getWindow().getDecorView(), id);
        return ((TextView) (v != null ? v : a.findViewById(id))).getText().toString();
    }

    private static View own(View v, int id) {
        if (v.getId() == id) return v;
        // An AdapterView's own id is still checked above, but its rows are skipped; a non-matching
        // leaf returns null.
        if (!(v instanceof ViewGroup) || v instanceof AdapterView) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = own(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static ListView popupList(int id) {
        // Idles first, so a popup shown by the last click is the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /** Venue names shown by a list of SiteListAdapter rows (a list header has none). */
    private static List<String> names(ListView list) {
        List<String> r = new ArrayList<>();
        // Empty while the adapter is unset.
        if (list.getAdapter() == null) return r;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is bound fresh; rows without a title, such as a header, are skipped.
            TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_title);
            if (title != null) r.add(title.getText().toString());
        }
        return r;
    }

    private static int rowWith(ListView list, String content) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (content.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_content)).getText().toString())) return i;
        }
        // Fails the test, naming the content, when no row matches.
        throw new AssertionError(content);
    }

    /** Grid cells of slots that can still be booked (the others read 已预订). */
    private static List<Integer> freeCells(GridView grid) {
        List<Integer> r = new ArrayList<>();
        // The adapter null check runs on each pass, so an unset adapter gives an empty list.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            if (((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_price)).getText().toString().startsWith("¥")) r.add(i);
        }
        return r;
    }

    /** The venue markers on the map, one per venue (the screen may draw a venue twice). */
    private static List<Marker> venueMarkers(MapView mapView) {
        Map<Object, Marker> r = new LinkedHashMap<>();
        // Keyed by the marker's object and keeping the first marker per object in map order;
        // markers with no object are left out.
        for (Marker m : mapView.getMap().markers) if (m.getObject() != null) r.putIfAbsent(m.getObject(), m);
        return new ArrayList<>(r.values());
    }

    /** What PayTask's thread hands PayTypeActivity once the payment app has answered. */
    private static void payAppAnswers(PayTypeActivity pay, String status) throws Exception {
        // Reads the private handler field of the base activity by reflection.
        java.lang.reflect.Field f = UniBaseActivity.class.getDeclaredField("handler");
        f.setAccessible(true);
        Message m = Message.obtain();
        m.what = 1;
        m.obj = Collections.singletonMap("resultStatus", status);
        ((Handler) f.get(pay)).sendMessage(m);
        // The idle delivers the message on the main looper before this method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent payIntent(String orderId) {
        // The extras a pay screen is opened with for a venue order; only the order id varies.
        return new Intent().putExtra("price", "25").putExtra("orderid", orderId).putExtra("type", "venue");
    }

    private static JsonObject order(String orderId) throws Exception {
        // Returns the order object from the item list reply, queried with the current user's
        // token.
        return JsonParser.parseString(post("/order/getItemList", "token=" + MyApp.appComponent.getToken() + "&order_id=" + orderId))
                .getAsJsonObject().getAsJsonObject("order");
    }

    private static String commentList(String auth) throws Exception {
        // The first page of up to 50 comments of type 0 for product 1.
        return post("/comment/commentList", auth + "&type=0&product_id=1&pageNumber=1&pageSize=50");
    }

    /** Ids of the free slots of a venue area on today + day. */
    private static List<String> freeSlots(int area, int day) throws Exception {
        // day indexes the five keys, from 0 for today up to 4; a larger day throws
        // IndexOutOfBoundsException.
        String key = Arrays.asList("today", "todayAddOne", "todayAddTwo", "todayAddThree", "todayAddFour").get(day);
        List<String> r = new ArrayList<>();
        // Posted without a token.
        JsonObject all = JsonParser.parseString(post("/selling/getSellings", "venue_area=" + area)).getAsJsonObject();
        all.getAsJsonArray(key).forEach(f -> f.getAsJsonObject().getAsJsonArray("list").forEach(s -> {
            // Slots in state 0 count as free.
            if (s.getAsJsonObject().get("state").getAsInt() == 0) r.add(s.getAsJsonObject().get("id").getAsString());
        }));
        return r;
    }
}
