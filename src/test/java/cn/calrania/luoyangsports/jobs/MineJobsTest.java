/*
 * Robolectric tests drive the mine tab of the main screen end to end against a backend started
 * before each test. Each test logs a user in, seeds orders, enrolments or red packets through
 * direct posts or BackendServer helpers, then taps through screens and checks texts, toasts,
 * dialogs and the backend's stored state. Screen chaining goes through opens, which empties the
 * started-activity queue, runs a click, waits for the next intent, checks its target class and
 * builds that activity from it, so extras the app put on the intent reach the new screen. Order
 * state is read back through items and item, letting assertions compare what a screen shows with
 * what the backend holds.
 */
package cn.calrania.luoyangsports.jobs;

import static cn.calrania.luoyangsports.AppTestSupport.loggedIn;
import static cn.calrania.luoyangsports.AppTestSupport.post;
import static cn.calrania.luoyangsports.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import backend.BackendServer;
import cn.calrania.luoyangsports.AppTestSupport;
import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.PayTypeActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ShopWebDetailActivity;
import cn.calrania.luoyangsports.acivity.mine.ImageDetailActivity;
import cn.calrania.luoyangsports.acivity.mine.LookSportGradeActivity;
import cn.calrania.luoyangsports.acivity.mine.MyExerciseActivity;
import cn.calrania.luoyangsports.acivity.mine.MySportActivity;
import cn.calrania.luoyangsports.acivity.mine.MyStudyActivity;
import cn.calrania.luoyangsports.acivity.mine.MyVenueActivity;
import cn.calrania.luoyangsports.acivity.mine.OrderBackMoney;
import cn.calrania.luoyangsports.acivity.mine.OrderBackMoneyOkActivity;
import cn.calrania.luoyangsports.acivity.mine.OrderCpmmentActivity;
import cn.calrania.luoyangsports.acivity.mine.OrderDetailActivity;
import cn.calrania.luoyangsports.acivity.mine.OrderListActivity;
import cn.calrania.luoyangsports.acivity.mine.RedpacketActivity;
import cn.calrania.luoyangsports.acivity.mine.SportOverDetailPlayer;
import cn.calrania.luoyangsports.acivity.sport.ExerciseOverDetail;
import cn.calrania.luoyangsports.acivity.sport.LookSportGradeListActivity;
import cn.calrania.luoyangsports.acivity.sport.SportOverDetail;
import cn.calrania.luoyangsports.fragment.MineFragment;
import cn.calrania.luoyangsports.untils.MyApp;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The mine tab: orders, refunds, order comments, venue tickets, my matches, activities, courses, red packets. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * The Robolectric application; its shadow is the one queue where started activities, popup
     * windows and installed packages are observed, so opens and the red-packet test both read from
     * it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Camera and external-storage permissions are granted up front, so screens that check them
        // at runtime find them already granted instead of asking.
        AppTestSupport.startBackend();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ---------------------------------------------------------------- steps

    private static String token() {
        // Reads the token of whoever is logged in at call time, so it is only meaningful after
        // loggedIn; every direct post in this class puts it first in the form body.
        return "token=" + MyApp.appComponent.getToken();
    }

    /** Books the last n free slots of the badminton hall through the backend's booking paths; returns the order id. */
    private static String venueOrder(int n) throws Exception {
        // Scans the raw JSON of the selling list for venue_area=3 and captures the id of each
        // object whose id is followed directly by field_id and whose state is 0; the lazy [^{}]*
        // keeps each match inside one flat object, so a state from a neighbouring object cannot be
        // picked up.
        Matcher m = Pattern.compile("\\{\"id\":(\\d+),\"field_id\"[^{}]*?\"state\":0,").matcher(post("/selling/getSellings", token() + "&venue_area=3"));
        List<String> free = new ArrayList<>();
        while (m.find()) free.add(m.group(1));
        // Takes the last n free ids in reply order and joins them with commas, e.g. free [11, 12,
        // 13] with n = 2 gives "12,13"; if fewer than n slots are free, subList gets a negative
        // start and throws.
        String ids = String.join(",", free.subList(free.size() - n, free.size()));
        // All joined slots go into one create call, so they become lines of a single order whose
        // order_id is returned as a string.
        return JsonParser.parseString(post("/selling/create", token() + "&selling_id=" + ids)).getAsJsonObject().get("order_id").getAsString();
    }

    /**
     * The item list sits under order.itemList in the reply; each element is one booked line, and
     * the index used by item follows this reply order.
     */
    private static JsonArray items(String orderId) throws Exception {
        return JsonParser.parseString(post("/order/getItemList", token() + "&order_id=" + orderId)).getAsJsonObject()
                .getAsJsonObject("order").getAsJsonArray("itemList");
    }

    /**
     * Re-fetches the list on every call, so it always reflects the backend's current state; an
     * index past the end or a missing key makes it throw rather than return a default.
     */
    private static String item(String orderId, int i, String key) throws Exception {
        return items(orderId).get(i).getAsJsonObject().get(key).getAsString();
    }

    /** The mine tab of the main screen. */
    private static View mineTab() {
        // A new MainActivity is built on each call, so every call yields a freshly created tab
        // that loads its data again; tap idles the main looper, so the fragment transaction has
        // run before the fragments are scanned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        tap(main.findViewById(R.id.item_04));
        // Returns the view of the first MineFragment found; the AssertionError below fires only if
        // the tab switch added none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return f.getView();
        throw new AssertionError("no mine tab");
    }

    /** Runs the click and returns the screen it starts, built and shown. */
    private <T extends Activity> T opens(Class<T> type, Runnable click) throws Exception {
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The drain loop above has emptied the queue, so the intent awaited next can only have
        // come from this click.
        click.run();
        // peek leaves the intent queued, so the get on the next line still receives it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent i = shadowOf(app).getNextStartedActivity();
        // Checking the target class makes a click that opened a different screen fail here instead
        // of later on a missing view.
        assertEquals(type.getName(), i.getComponent().getClassName());
        // Building from the captured intent hands the app's own extras (order ids and the like) to
        // the new screen; setup runs it through create, start and resume.
        return Robolectric.buildActivity(type, i).setup().get();
    }

    private static void tap(View v) {
        // Idling the main looper after the click lets posted handlers and callbacks run before the
        // caller reads any view.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if it is
        // absent from the view.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Looks up from the window's decor view, so ids in the activity's whole window are found.
        return text(a.getWindow().getDecorView(), id);
    }

    private static ListView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Row i as the list binds it; `from` is a row view the list recycles for it (null for a new one). */
    private static View row(ListView list, int i, View from) {
        // Calls the adapter directly without layout; passing a view bound for another position, as
        // in row(rows, 1, row(rows, 0, null)), checks that binding resets every property it sets
        // rather than inheriting the first row's state.
        return list.getAdapter().getView(i, from, list);
    }

    private static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null both when no dialog exists and when the latest one was dismissed, which is
        // what the assertNull checks on it depend on.
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    private static String decode(ImageView image) throws Exception {
        // Assumes the image holds a BitmapDrawable; any other drawable makes the cast throw.
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Copies the ARGB pixels row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The PURE_BARCODE hint tells ZXing the image contains only the code with no surroundings;
        // if no code is found decode throws, and the returned text is compared with the backend's
        // qrcode value.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    private OrderListActivity orders(View mine, int tab) throws Exception {
        // The tab id chooses which filtered list the same OrderListActivity opens with.
        return opens(OrderListActivity.class, () -> tap(mine.findViewById(tab)));
    }

    private static int count(ListView list) {
        return list.getAdapter().getCount();
    }

    // ---------------------------------------------------------------- orders

    @Test
    public void pendingOrderFromTheWaitingTabIsShownAndCancelled() throws Exception {
        // Each test uses its own account, which is what lets exact counts such as count(rows) == 1
        // refer only to what the test itself seeded.
        loggedIn("mine_orders", "13466000001", "secret1");
        // One slot makes a one-line order, priced at 40 as the list and detail below show.
        String orderId = venueOrder(1);
        View mine = mineTab();
        OrderListActivity waiting = orders(mine, R.id.rl_waitorder);
        ListView rows = list(waiting, R.id.swipe_target);
        waitFor(() -> count(rows) == 1);
        // tv_find carries the screen title, which follows the tab that opened the list.
        assertEquals("待支付", text(waiting, R.id.tv_find));
        View row = row(rows, 0, null);
        assertEquals("待支付", text(row, R.id.tv_status));
        assertEquals("合计：40元", text(row, R.id.tv_price));
        // For an unpaid order the row offers the pay button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_pay_order).getVisibility());

        OrderDetailActivity detail = opens(OrderDetailActivity.class, () -> tap(row.findViewById(R.id.btn_detail)));
        // The detail loads its order asynchronously, so the status text is awaited before other
        // fields are read.
        waitFor(() -> text(detail, R.id.tv_stute).equals("待支付"));
        assertEquals("需支付：40", text(detail, R.id.tv_totalprice));
        assertEquals(1, count(list(detail, R.id.lv_orderdetaillist)));
        // The id btn_detail also appears inside the order line rows, so the cancel button is found
        // through the parent of tv_totalprice; a lookup from the activity could return a line's
        // view instead.
        tap(((View) detail.findViewById(R.id.tv_totalprice).getParent()).findViewById(R.id.btn_detail)); // the order lines reuse btn_detail
        // A successful cancel finishes the detail screen, which is the signal waited on before
        // reading the toast.
        waitFor(detail::isFinishing);
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());

        // The all-orders tab still lists the cancelled order, now shown as closed, and the backend
        // agrees on the line's state.
        OrderListActivity all = orders(mine, R.id.rl_allorder);
        waitFor(() -> count(list(all, R.id.swipe_target)) == 1);
        assertEquals("已关闭", text(row(list(all, R.id.swipe_target), 0, null), R.id.tv_status));
        assertEquals("已关闭", item(orderId, 0, "stateDesc"));
    }

    /** Paying from the list counts the 20 minutes from the order's creation; the billing stand-in answers unpaid; giving up cancels. */
    @Test
    public void payPendingOrderFromTheListThenGiveUp() throws Exception {
        loggedIn("mine_pay", "13466000002", "secret1");
        String orderId = venueOrder(1);
        OrderListActivity waiting = orders(mineTab(), R.id.rl_waitorder);
        ListView rows = list(waiting, R.id.swipe_target);
        waitFor(() -> count(rows) == 1);
        // Opening pay from the list row carries the order to PayTypeActivity, whose price text
        // matches the 40 of the order.
        PayTypeActivity pay = opens(PayTypeActivity.class, () -> tap(row(rows, 0, null).findViewById(R.id.btn_pay_order)));
        assertEquals("¥40", text(pay, R.id.tv_price));
        // The order was created moments ago, so a countdown from 20 minutes must read within the
        // nineteenth minute, e.g. 6 s elapsed gives 00:19:54; the failure message shows the actual
        // text.
        assertTrue(text(pay, R.id.tv_time), text(pay, R.id.tv_time).matches("00:19:[0-5]\\d"));
        tap(pay.findViewById(R.id.rl_ok));
        // After the install-prompt toast the order must remain unpaid on the backend.
        waitFor(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待支付", item(orderId, 0, "stateDesc"));

        tap(pay.findViewById(R.id.rl_back));
        // Going back shows a confirmation dialog; confirming it gives up the payment, and the
        // order line then reads closed.
        tap(dialog().findViewById(R.id.rl_btok));
        waitFor(pay::isFinishing);
        assertEquals("已关闭", item(orderId, 0, "stateDesc"));
    }

    /** The tabs follow the order's state: unpaid, paid, to comment, refunding. */
    @Test
    public void tabsFollowTheOrderState() throws Exception {
        loggedIn("mine_tabs", "13466000004", "secret1");
        String orderId = venueOrder(1);
        View mine = mineTab();
        // The tab order here fixes the order of counts in the string listed returns.
        int[] tabs = {R.id.rl_waitorder, R.id.rl_payorder, R.id.rl_comment, R.id.refundorder};
        // A fresh unpaid order appears only under waiting.
        assertEquals("[1, 0, 0, 0]", listed(mine, tabs));
        BackendServer.markPaid(orderId);
        // Once paid, the order leaves waiting and shows both under paid and under to-comment.
        assertEquals("[0, 1, 1, 0]", listed(mine, tabs));
        post("/comment/orderComment", token() + "&order_id=" + orderId + "&content=ok&grade=5");
        // Commenting removes it from to-comment while it stays under paid.
        assertEquals("[0, 1, 0, 0]", listed(mine, tabs));
        post("/order/refund", token() + "&order_item_id=" + item(orderId, 0, "id") + "&refund_reason=0");
        // Refunding its only line adds it to the refunding tab, still counted under paid, e.g. [0,
        // 1, 0, 1].
        assertEquals("[0, 1, 0, 1]", listed(mine, tabs));
        assertEquals("退款中", item(orderId, 0, "stateDesc"));
    }

    /** How many orders each tab lists, once its reply has arrived. */
    private String listed(View mine, int[] tabs) throws Exception {
        List<Integer> n = new ArrayList<>();
        for (int tab : tabs) {
            // Each tab gets a newly built list screen, so no count carries over from another tab.
            OrderListActivity screen = orders(mine, tab);
            // Waits on the private pageHelper field's page counter passing 1, meaning the first
            // page's reply was handled even if it was empty; a row-count check alone could not
            // tell an empty reply from one still pending. The field name must match the
            // activity's.
            waitFor(() -> ReflectionHelpers.<PageCallback>getField(screen, "pageHelper").getCurrentPage() > 1);
            n.add(count(list(screen, R.id.swipe_target)));
        }
        return n.toString();
    }

    // ---------------------------------------------------------------- refund

    @Test
    public void refundOneTicketWithItsFeeAndReason() throws Exception {
        loggedIn("mine_refund", "13466000005", "secret1");
        // Two slots give a two-line order, so a single ticket can be refunded while the other
        // stays usable.
        String orderId = venueOrder(2);
        BackendServer.markPaid(orderId);
        // The detail is built directly with an orderid extra, skipping the list screens.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderid", orderId)).setup().get();
        waitFor(() -> text(detail, R.id.tv_stute).equals("已支付"));
        // Clicking the second line shows its code dialog; both the printed code and the decoded
        // image must match that line's qrcode.
        shadowOf(list(detail, R.id.lv_orderdetaillist)).performItemClick(1);
        assertEquals("券码:" + item(orderId, 1, "qrcode"), text(dialog(), R.id.tv_code));
        assertEquals(item(orderId, 1, "qrcode"), decode(dialog().findViewById(R.id.iv_icon)));
        tap(dialog().findViewById(R.id.button1));

        // On a paid order btn_delete opens the refund screen listing its lines.
        OrderBackMoney back = opens(OrderBackMoney.class, () -> tap(detail.findViewById(R.id.btn_delete)));
        ListView rows = list(back, R.id.lv_detail);
        waitFor(() -> count(rows) == 2);
        // The second row is bound into the first row's view, so any state left from the refundable
        // first row would show here.
        View second = row(rows, 1, row(rows, 0, null));             // the first row's view, recycled for the second
        OrderBackMoneyOkActivity ok = opens(OrderBackMoneyOkActivity.class, () -> tap(second.findViewById(R.id.tv_backvenue)));
        // The refund screen receives the id of the second line, not of the order.
        assertEquals(item(orderId, 1, "id"), ok.getIntent().getStringExtra("id"));
        // Fee figures arrive asynchronously; the refunded amount text is the last to fill.
        waitFor(() -> text(ok, R.id.tv_realmoney).length() > 0);
        assertEquals("¥40", text(ok, R.id.tv_countprice));
        assertEquals("¥2.00", text(ok, R.id.tv_bakmoneymore));
        // Total 40 less the 2.00 fee gives 38.00 refunded, matching the toast after submit.
        assertEquals("¥38.00", text(ok, R.id.tv_realmoney));

        tap(ok.findViewById(R.id.rl_ok));
        // Submitting before a reason is chosen only shows a toast and leaves the screen open.
        assertEquals("请选择退款原因！", ShadowToast.getTextOfLatestToast());
        tap(ok.findViewById(R.id.rl_result));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView reasons = popup.getContentView().findViewById(R.id.lv_siftlist);
        // The reason popup's list fills asynchronously; three reasons are expected before index 1
        // is picked.
        waitFor(() -> count(reasons) == 3);
        shadowOf(reasons).performItemClick(1);
        // Idling lets the item-click handler write the chosen reason into tv_result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("买错了", text(ok, R.id.tv_result));
        // Submitting opens the all-orders list; only the second line changes to refunding.
        OrderListActivity list = opens(OrderListActivity.class, () -> tap(ok.findViewById(R.id.rl_ok)));
        assertEquals("退款申请已提交，退款金额38元", ShadowToast.getTextOfLatestToast());
        assertEquals("全部订单", text(list, R.id.tv_find));
        assertEquals("可使用", item(orderId, 0, "stateDesc"));
        assertEquals("退款中", item(orderId, 1, "stateDesc"));

        // Back on the refund screen, the refunding ticket's row no longer offers 退款, though it
        // reuses the view of the still refundable first row.
        OrderBackMoney again = opens(OrderBackMoney.class, () -> tap(detail.findViewById(R.id.btn_delete)));
        ListView againRows = list(again, R.id.lv_detail);
        waitFor(() -> count(againRows) == 2);
        // The refunding row is again bound into the first row's recycled view, so its hidden
        // refund button proves binding resets visibility.
        View refunding = row(againRows, 1, row(againRows, 0, null));
        assertEquals("退款中", text(refunding, R.id.btn_detail));
        assertEquals(View.GONE, refunding.findViewById(R.id.rl_backvenue).getVisibility());
    }

    // ---------------------------------------------------------------- comment

    @Test
    public void commentOnAPaidOrderWithAPhoto() throws Exception {
        loggedIn("mine_comment", "13466000006", "secret1");
        String orderId = venueOrder(1);
        BackendServer.markPaid(orderId);
        OrderListActivity toComment = orders(mineTab(), R.id.rl_comment);
        ListView rows = list(toComment, R.id.swipe_target);
        waitFor(() -> count(rows) == 1);
        View row = row(rows, 0, null);
        // A paid, uncommented order row offers the comment button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_go_comment).getVisibility());
        OrderCpmmentActivity comment = opens(OrderCpmmentActivity.class, () -> tap(row.findViewById(R.id.btn_go_comment)));

        // Two photos are added so one can be deleted and one remains for upload.
        addPhoto(comment);
        addPhoto(comment);
        AdapterView<?> grid = comment.findViewById(R.id.gv_img);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        // Tapping a grid item opens the full-size view for that photo.
        ImageDetailActivity big = opens(ImageDetailActivity.class, () -> shadowOf(grid).performItemClick(0));
        tap(big.findViewById(R.id.btn_delete));
        // The two activities are built separately, so the delete result is handed back to the
        // comment screen by hand before the grid count is checked.
        shadowOf(comment).receiveResult(big.getIntent(), shadowOf(big).getResultCode(), shadowOf(big).getResultIntent());
        assertEquals(1, grid.getAdapter().getCount());

        ((TextView) comment.findViewById(R.id.et_commentcontent)).setText("场地干净，灯光好");
        ((RatingBar) comment.findViewById(R.id.iv_shop_pf_shanghupingfen)).setRating(4);
        tap(comment.findViewById(R.id.rl_ok));
        waitFor(comment::isFinishing);
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        // Reads one comment of type 0 for product 2 on page 1, relying on the list putting the
        // newest first.
        JsonObject newest = JsonParser.parseString(post("/comment/commentList", token() + "&type=0&product_id=2&pageNumber=1&pageSize=1"))
                .getAsJsonObject().getAsJsonObject("records").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("场地干净，灯光好", newest.get("content").getAsString());
        assertEquals(4, newest.get("grade").getAsInt());
        // The uploaded photo is stored as one file name of the form u digits_digits_digits.ext.
        assertTrue(newest.get("file_urls").getAsString().matches("u\\d+_\\d+_\\d+\\.\\w+"));
        // With the comment saved, no order remains in the to-comment list.
        assertTrue(post("/order/getList", token() + "&comment=1&pageNumber=1&pageSize=10").contains("\"list\":[]"));
    }

    /** Takes "从相册选择" on the photo dialog; the gallery hands back one photo. */
    private void addPhoto(OrderCpmmentActivity screen) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        while (shadow.getNextStartedActivityForResult() != null) ;
        // The drain loop above clears earlier for-result requests, so the one read after this tap
        // is the gallery request.
        tap(screen.findViewById(R.id.iv_img));
        // Item 1 of the alert list is the gallery choice; the request it starts is captured on the
        // next line.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // nanoTime in the name keeps each call's file distinct, so the two photos in the comment
        // test are different files.
        File photo = new File(app.getCacheDir(), "court" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes the fixed Base64 image bytes; flag 0 is the default decoding mode.
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0));
        }
        // The gallery reply carries the chosen paths as a string list under data with RESULT_OK.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The screen hides its progress bar once the photo is handled, so the next addPhoto or
        // grid check sees it in place.
        waitFor(() -> screen.findViewById(R.id.pb).getVisibility() == View.GONE);
    }

    // ---------------------------------------------------------------- venue tickets

    @Test
    public void venueTicketsShowTheirQrCodes() throws Exception {
        loggedIn("mine_tickets", "13466000007", "secret1");
        // Two paid lines give two ticket rows, so the second can be bound into a recycled view.
        String orderId = venueOrder(2);
        BackendServer.markPaid(orderId);
        View mine = mineTab();
        Activity tickets = opens(MyVenueActivity.class, () -> tap(mine.findViewById(R.id.rl_site)));
        ListView rows = list(tickets, R.id.swipe_target);
        waitFor(() -> count(rows) == 2);
        View second = row(rows, 1, row(rows, 0, null));             // recycled row
        // The line name is split on spaces; words 0 and 1 form the time text and words 3 and 4 the
        // address, word 2 is shown nowhere, e.g. "a b c d e" gives time "a b" and address "d e".
        String[] name = item(orderId, 1, "name").split(" ");
        assertEquals("西工羽毛球馆", text(second, R.id.name));
        assertEquals(name[0] + " " + name[1], text(second, R.id.time));
        assertEquals(name[3] + " " + name[4], text(second, R.id.address));
        assertEquals("40元", text(second, R.id.price));
        // A ticket row's button shows the same code dialog as the order detail.
        tap(second.findViewById(R.id.btn_detail));
        String code = item(orderId, 1, "qrcode");
        assertEquals("券码:" + code, text(dialog(), R.id.tv_code));
        assertEquals(code, decode(dialog().findViewById(R.id.iv_icon)));
    }

    // ---------------------------------------------------------------- my matches

    @Test
    public void myMatchGroupPlayersAndResult() throws Exception {
        loggedIn("mine_runner", "13466000008", "secret1");
        // Enrols the user in group 3 of match 2; the form values are URL-encoded, and the group's
        // name and free fee are what the screens below show.
        post("/matchEnroll/enrollNoGroupLimit", token() + "&name=%E5%BC%A0%E8%B7%91&idcard=410302199001011234&mobile=13466000008"
                + "&address=%E6%B6%A7%E8%A5%BF%E5%8C%BA&contacts=%E6%9D%8E%E5%9B%9B&contacts_mobile=13466000009&group_id=3&match_id=2");
        View mine = mineTab();
        Activity matches = opens(MySportActivity.class, () -> tap(mine.findViewById(R.id.rl_sporting)));
        ListView rows = list(matches, R.id.swipe_target);
        waitFor(() -> count(rows) == 1);
        // Clicking the match row opens its detail, whose group list must hold the one enrolled
        // group.
        SportOverDetail match = opens(SportOverDetail.class, () -> shadowOf(rows).performItemClick(0));
        assertEquals("牡丹城市跑", text(match, R.id.tv_name));
        ListView groups = list(match, R.id.lv_signuplist);
        waitFor(() -> count(groups) == 1);
        assertEquals("组别名称：半程马拉松", text(row(groups, 0, null), R.id.tv_groupname));
        assertEquals("已报名", text(row(groups, 0, null), R.id.tv_stute));

        // Clicking the group opens the entrant details, filled from the enrolment posted above.
        SportOverDetailPlayer players = opens(SportOverDetailPlayer.class, () -> shadowOf(groups).performItemClick(0));
        ListView people = list(players, R.id.lv_signuplist);
        waitFor(() -> count(people) == 1);
        assertEquals("报名组别: 半程马拉松", text(players, R.id.tv_group));
        assertEquals("报名费用: 免费", text(players, R.id.tv_money));
        assertEquals("联系地址: 涧西区", text(players, R.id.tv_address));
        assertEquals("紧急联系人: 李四", text(players, R.id.tv_people));

        // Unpublished results do nothing; a published group without the user's result says so; then the user's own result.
        LookSportGradeListActivity results = opens(LookSportGradeListActivity.class, () -> tap(match.findViewById(R.id.rl_myresult)));
        // Before publication the single results row reads unpublished.
        assertEquals("未发布", text(row(list(results, R.id.lv_signuplist), 0, null), R.id.tv_stute));
        shadowOf(list(results, R.id.lv_signuplist)).performItemClick(0);
        // Clicking an unpublished row starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Publishes another entrant's result with rank 1 for group 3, so the group has results but
        // none for this user.
        BackendServer.publishResult(3, "王五", "01:25:40", 1);
        // The results screen opened earlier was loaded before publication, so the match and its
        // results are opened anew.
        LookSportGradeListActivity published = resultsOf(rows);
        assertEquals("已发布", text(row(list(published, R.id.lv_signuplist), 0, null), R.id.tv_stute));
        shadowOf(list(published, R.id.lv_signuplist)).performItemClick(0);
        waitFor(() -> dialog() != null);
        // With results published but none of the user's, a dialog says so instead of opening the
        // grade screen.
        assertEquals("暂无您的成绩", text(dialog(), R.id.tv_content));
        tap(dialog().findViewById(R.id.tl_distance));
        // Now the user's own result with rank 2 is published, and the same row opens the grade
        // screen.
        BackendServer.publishResult(3, "张跑", "01:32:10", 2);
        LookSportGradeActivity grade = opens(LookSportGradeActivity.class, () -> shadowOf(list(published, R.id.lv_signuplist)).performItemClick(0));
        ListView ranking = list(grade, R.id.lv_lookgrade);
        // Waits for both ranking rows and the user's grade text, which load separately.
        waitFor(() -> count(ranking) == 2 && text(grade, R.id.tv_grade).length() > 0);
        assertEquals("牡丹城市跑", text(grade, R.id.tv_name));
        assertEquals("张跑", text(grade, R.id.tv_sign));
        assertEquals("01:32:10", text(grade, R.id.tv_grade));
        assertEquals("2", text(grade, R.id.tv_trem));
    }

    /** Opens the match again from my matches and its results list. */
    private LookSportGradeListActivity resultsOf(ListView myMatches) throws Exception {
        // Built from my matches again, so the detail screen requests fresh data.
        SportOverDetail match = opens(SportOverDetail.class, () -> shadowOf(myMatches).performItemClick(0));
        // The group row is awaited before tapping the results button, as in the first pass.
        waitFor(() -> count(list(match, R.id.lv_signuplist)) == 1);
        return opens(LookSportGradeListActivity.class, () -> tap(match.findViewById(R.id.rl_myresult)));
    }

    // ---------------------------------------------------------------- my activities and courses

    @Test
    public void myActivitiesAndCoursesOpenTheirEntryDetail() throws Exception {
        loggedIn("mine_learner", "13466000010", "secret1");
        // Enrols the same user in activity 2 and training 2, one entry each.
        post("/activityEnroll/saveEnroll", token() + "&activity_id=2&name=%E8%B5%B5%E5%85%AD&mobile=13466000010");
        post("/trainingEnroll/saveEnroll", token() + "&training_id=2&name=%E8%B5%B5%E5%85%AD&mobile=13466000010");
        View mine = mineTab();
        Activity activities = opens(MyExerciseActivity.class, () -> tap(mine.findViewById(R.id.rl_exercise)));
        ListView rows = list(activities, R.id.swipe_target);
        waitFor(() -> count(rows) == 1);
        // One detail class, ExerciseOverDetail, serves both activities and courses; the title
        // tells them apart.
        ExerciseOverDetail activity = opens(ExerciseOverDetail.class, () -> shadowOf(rows).performItemClick(0));
        assertEquals("我的活动", text(activity, R.id.tv_find));
        assertEquals("晨跑打卡", text(activity, R.id.tv_name));
        assertEquals("赵六", text(activity, R.id.tv_signname));
        // The phone text keeps a leading space.
        assertEquals(" 13466000010", text(activity, R.id.tv_phone));
        assertEquals("报名费用: 免费", text(activity, R.id.tv_money));

        // Courses open from the same mine view, without rebuilding the tab.
        Activity courses = opens(MyStudyActivity.class, () -> tap(mine.findViewById(R.id.rl_study)));
        assertEquals("我的培训", text(courses, R.id.tv_find));
        ListView courseRows = list(courses, R.id.swipe_target);
        waitFor(() -> count(courseRows) == 1);
        ExerciseOverDetail course = opens(ExerciseOverDetail.class, () -> shadowOf(courseRows).performItemClick(0));
        assertEquals("成人游泳公益课", text(course, R.id.tv_name));
        assertEquals("赵六", text(course, R.id.tv_signname));
    }

    // ---------------------------------------------------------------- red packets

    @Test
    public void redPacketCodeIsCopiedAndWeChatOpens() throws Exception {
        loggedIn("mine_red", "13466000011", "secret1");
        // The amount 500 with state 1 is shown below as an unused packet of 5.00.
        BackendServer.grantRedpacket(MyApp.appComponent.getUserId(), "新用户红包", 500, "HB2024NEW", 1);
        // State 2 with amount 288 is the used packet.
        BackendServer.grantRedpacket(MyApp.appComponent.getUserId(), "预订红包", 288, "HB2024USED", 2);
        View mine = mineTab();
        Activity red = opens(RedpacketActivity.class, () -> tap(mine.findViewById(R.id.rl_redpacket)));
        ListView rows = list(red, R.id.lv_detail);
        waitFor(() -> count(rows) == 2);
        // The amount is divided by 100 and shown with two decimals: 500 gives 5.00, 300 gives
        // 3.00.
        assertEquals("5.00元", text(row(rows, 0, null), R.id.tv_price));
        assertEquals(View.INVISIBLE, row(rows, 0, null).findViewById(R.id.rl_rightstute).getVisibility());
        // Only the used packet shows the right-side state marker.
        assertEquals(View.VISIBLE, row(rows, 1, null).findViewById(R.id.rl_rightstute).getVisibility());

        shadowOf(rows).performItemClick(1);                        // a used packet opens nothing
        assertNull(dialog());
        shadowOf(rows).performItemClick(0);
        // Confirming the packet dialog without the external package installed gives only the
        // install toast.
        tap(dialog().findViewById(R.id.rl_btok));
        assertEquals("请您先下载安装微信！", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package with this name lets the screen's installed-package check pass.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The drain loop above clears older intents, so the two read below come only from this
        // confirmation.
        shadowOf(rows).performItemClick(0);
        tap(dialog().findViewById(R.id.rl_btok));
        // Confirming copies the packet's code to the clipboard before launching.
        assertEquals("HB2024NEW", ((ClipboardManager) app.getSystemService(Application.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.tencent.mm.ui.LauncherUI", shadowOf(app).getNextStartedActivity().getComponent().getClassName()); // on top of
        // Two intents are started in order: the external launcher activity first, then
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The rules text arrives asynchronously, so each attempt builds a new rules screen until
        // one shows a title.
        waitFor(() -> !text(opens(ShopWebDetailActivity.class, () -> tap(red.findViewById(R.id.rl_redmsg))), R.id.tv_find).isEmpty()); // the rules config has come
        // Opened once more after the wait, so this screen is built with the rules already loaded.
        ShopWebDetailActivity rules = opens(ShopWebDetailActivity.class, () -> tap(red.findViewById(R.id.rl_redmsg)));
        assertEquals("红包说明", text(rules, R.id.tv_find));
        // The rules page is loaded as HTML data into the WebView, not from a URL.
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("每次预订成功可获得一个红包"));

        // Logging in as another user switches the token used by later posts and screens.
        loggedIn("mine_red2", "13466000012", "secret1");           // a second user sees only their own packet
        BackendServer.grantRedpacket(MyApp.appComponent.getUserId(), "预订红包", 300, "HB2024TWO", 1);
        Activity other = opens(RedpacketActivity.class, () -> tap(mineTab().findViewById(R.id.rl_redpacket)));
        ListView otherRows = list(other, R.id.lv_detail);
        // Waiting for any row and then asserting exactly one makes an extra row fail as an
        // assertion instead of a timeout.
        waitFor(() -> count(otherRows) > 0);
        assertEquals(1, count(otherRows));
        assertEquals("3.00元", text(row(otherRows, 0, null), R.id.tv_price));
    }
}
