/*
 * These Robolectric tests drive the shop against the local backend that AppTestSupport starts
 * before each test: browsing from the home tab, searching, buying with a spec and a count, leaving
 * payment, and the web-text pages. Each screen is followed by finding the intent the previous one
 * started with started(), then building that activity from it with open(). This mirrors the app's
 * navigation without a real activity stack. Some checks go past the UI and query the backend with
 * post(), or call BackendServer.markPaid() to stand for the billing service.
 */
package cn.calrania.luoyangsports.jobs;

import static cn.calrania.luoyangsports.AppTestSupport.loggedIn;
import static cn.calrania.luoyangsports.AppTestSupport.post;
import static cn.calrania.luoyangsports.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import cn.calrania.luoyangsports.AppTestSupport;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.ConfirmActivity;
import cn.calrania.luoyangsports.acivity.fristpage.PayTypeActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ShopDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ShopWebDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ShopWebDetailActivity2;
import cn.calrania.luoyangsports.acivity.fristpage.ShoppingActivity3;
import cn.calrania.luoyangsports.acivity.fristpage.ShoppingListMoreActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ShopspecActivity;
import cn.calrania.luoyangsports.acivity.sport.ShopSearchActivity;
import cn.calrania.luoyangsports.fragment.FirstpageFragment2beifen;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.NumberView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop against the backend stand-in: browse, buy with a spec and count, pay; detail and agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Before
    public void startBackend() {
        // The backend has to be up before any login or shop request.
        AppTestSupport.startBackend();
    }

    /** Waits until the app starts an activity of this type (dropping the others started before it) and returns its intent. */
    static Intent started(Class<? extends Activity> type) throws Exception {
        // This is a one-slot array so the lambda can store the match.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains started activities until one has this class as its component. Non-matching
            // intents are consumed and lost, and any queued after the match are left for the next
            // call.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        // This gives a readable failure when waitFor returns without the wanted activity having
        // been started.
        assertNotNull("not started: " + type.getSimpleName(), found[0]);
        return found[0];
    }

    static <T extends Activity> T open(Class<T> type) throws Exception {
        // Builds the screen from the intent the app actually sent, so extras passed between
        // screens are part of what is tested.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Logs in through LoginActivity, which then starts MainActivity. */
    static void user(String name, String mobile) throws Exception {
        loggedIn(name, mobile, "secret1");
        // This also clears the queued start of MainActivity, so later started() calls don't meet
        // it first.
        started(MainActivity.class);
    }

    /** Clicks the view, then lets the main looper run: ButterKnife's click listeners ignore a click until the previous one's frame has passed. */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String html(Activity a) {
        // Returns the HTML the page passed to loadDataWithBaseURL most recently.
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void buyFromTheHomeTabLeavesAnUnpaidOrderUntilPaid() throws Exception {
        loggedIn("shop_buyer", "13826000001", "secret1");
        MainActivity main = open(MainActivity.class);
        // Only the home tab's fragment has the shop entry. Its click is the one that starts
        // ShoppingActivity3.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof FirstpageFragment2beifen) tap(f.getView().findViewById(R.id.rl_shop));
        ShoppingActivity3 shop = open(ShoppingActivity3.class);
        AdapterView<?> hot = shop.findViewById(R.id.gv_hotshop);
        // The first category title and the two hot items load from the server, so both are
        // awaited.
        waitFor(() -> text(shop, R.id.tv_title1).equals("门票") && hot.getAdapter().getCount() == 2);

        tap(shop.findViewById(R.id.tv_title1));
        ShoppingListMoreActivity list = open(ShoppingListMoreActivity.class);
        AdapterView<?> rows = list.findViewById(R.id.swipe_target);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        assertEquals("门票", text(list, R.id.tv_global));
        // The category list holds one product, and clicking row 0 opens its detail.
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);

        ShopDetailActivity detail = open(ShopDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_topname).equals("篮球馆月卡"));
        // The header shows the lowest and highest spec prices.
        assertEquals("¥ 99-199", text(detail, R.id.tv_topmoney));
        tap(detail.findViewById(R.id.rl_shopping));

        ShopspecActivity spec = open(ShopspecActivity.class);
        ((AdapterView<?>) spec.findViewById(R.id.gv_spec)).performItemClick(null, 1, 1);
        tap(((NumberView) spec.findViewById(R.id.nv_num)).getChildAt(2));
        assertEquals("¥198", text(spec, R.id.tv_price));
        tap(spec.findViewById(R.id.go_pay));

        ConfirmActivity confirm = open(ConfirmActivity.class);
        assertEquals("篮球馆月卡 学生", text(confirm, R.id.tv_top));
        assertEquals("2", text(confirm, R.id.tv_num));
        assertEquals("¥198", text(confirm, R.id.tv_rightmoney));
        tap(confirm.findViewById(R.id.rl_shopping));

        PayTypeActivity pay = open(PayTypeActivity.class);
        // The order id is read from the extra the confirm screen set, for use in the direct
        // backend queries below.
        String orderId = pay.getIntent().getStringExtra("orderid");
        assertEquals("¥198", text(pay, R.id.tv_price));
        tap(pay.findViewById(R.id.rl_ok));
        // With no WeChat installed, paying only shows a toast. The order stays unpaid, and the
        // spec's stock is checked as 48 on the server.
        waitFor(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
        String token = "token=" + MyApp.appComponent.getToken();
        assertTrue(post("/order/getItemList", token + "&order_id=" + orderId).contains("\"order_status\":0"));
        assertTrue(post("/product/productDetail", token + "&id=1").contains("\"name\":\"学生\",\"price\":99,\"stock\":48"));

        // Giving up goes back to the product page it came from; the order stays payable until the billing service pays it.
        tap(pay.findViewById(R.id.rl_back));
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_btok).performClick();
        Intent back = shadowOf(pay).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Marking the order paid on the server turns its status from 0 to 1.
        assertTrue(BackendServer.markPaid(orderId));
        assertTrue(post("/order/getItemList", token + "&order_id=" + orderId).contains("\"order_status\":1"));
    }

    @Test
    public void searchListsMatchesOrSaysNothingFound() throws Exception {
        user("shop_finder", "13826000002");
        // The shop screen is opened directly here; no intent is needed to reach the search bar.
        ShoppingActivity3 shop = Robolectric.buildActivity(ShoppingActivity3.class).setup().get();
        tap(shop.findViewById(R.id.layout_search_bar));
        ShopSearchActivity search = open(ShopSearchActivity.class);
        AdapterView<?> rows = search.findViewById(R.id.swipe_target);
        EditText box = search.findViewById(R.id.textView2);

        // A term with no matches shows the not-found text, which quotes the term. A term with two
        // matches fills the list instead.
        box.setText("游泳");
        tap(search.findViewById(R.id.rl_search));
        waitFor(() -> text(search, R.id.tv_nosearch).equals("没有搜索到\"游泳\"相关内容"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_nosearch).getVisibility());

        box.setText("篮球");
        tap(search.findViewById(R.id.rl_search));
        waitFor(() -> rows.getAdapter().getCount() == 2);
        // Row 1 of the search results opens the second match's detail page.
        rows.performItemClick(null, 1, 1);
        ShopDetailActivity detail = open(ShopDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_topname).equals("比赛用篮球"));
    }

    @Test
    public void detailNoticeAgreementAndRefundPagesShowTheirTexts() throws Exception {
        user("shop_reader", "13826000003");
        // Opening the detail with shopid 1 loads that product directly, without going through the
        // list.
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("shopid", "1")).setup().get();
        waitFor(() -> text(detail, R.id.tv_topname).equals("篮球馆月卡"));
        tap(detail.findViewById(R.id.rl_inroduce_more_));
        // The introduction and notice pages each get their own activity with server-provided HTML.
        // The notice page sets its own title.
        assertTrue(html(open(ShopWebDetailActivity.class)).contains("<p>仅限本人使用。</p>"));
        tap(detail.findViewById(R.id.rl_needknow_more));
        ShopWebDetailActivity2 notice = open(ShopWebDetailActivity2.class);
        assertEquals("购票须知", text(notice, R.id.tv_find));
        assertTrue(html(notice).contains("售出不退"));

        // ConfirmActivity is built bare here. Only its agreement and refund links are used, and
        // each opens ShopWebDetailActivity with a different title and text.
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class).setup().get();
        tap(confirm.findViewById(R.id.tv_negotiate));
        ShopWebDetailActivity agreement = open(ShopWebDetailActivity.class);
        assertEquals("平台协议", text(agreement, R.id.tv_find));
        assertTrue(html(agreement).contains("<p>用户协议。</p>"));
        tap(confirm.findViewById(R.id.tv_backmoney));
        ShopWebDetailActivity refund = open(ShopWebDetailActivity.class);
        assertEquals("退换款约定", text(refund, R.id.tv_find));
        assertTrue(html(refund).contains("开场前2小时可退"));
    }

    @Test
    public void specMustBeChosenAndCountMustBeInStock() throws Exception {
        user("shop_checker", "13826000004");
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("shopid", "2")).setup().get();
        waitFor(() -> text(detail, R.id.tv_topname).equals("比赛用篮球"));
        tap(detail.findViewById(R.id.rl_shopping));
        // The intent that the detail screen sends carries the spec list. It is reused below both
        // with and without a spec chosen.
        Intent withSpecs = open(ShopspecActivity.class).getIntent();

        ShopspecActivity unchosen = Robolectric.buildActivity(ShopspecActivity.class,
                new Intent().putExtra("specdata", withSpecs.getSerializableExtra("specdata"))).setup().get();
        tap(unchosen.findViewById(R.id.go_pay));
        assertEquals("请选择规格！", ShadowToast.getTextOfLatestToast());

        ShopspecActivity tooMany = Robolectric.buildActivity(ShopspecActivity.class, withSpecs).setup().get();
        NumberView count = tooMany.findViewById(R.id.nv_num);
        // Five increments take the count from 1 to 6, one more than the 5 in stock.
        for (int i = 0; i < 5; i++) count.getChildAt(2).performClick();
        tap(tooMany.findViewById(R.id.go_pay));
        waitFor(() -> "库存不足，仅剩5件".equals(ShadowToast.getTextOfLatestToast()));
        // A stock shortfall stops the flow: no next activity is started.
        assertNull(shadowOf(tooMany).getNextStartedActivity());
    }
}
