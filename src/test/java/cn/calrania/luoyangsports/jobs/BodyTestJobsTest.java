/*
 * Books body tests at fitness stations through the app's screens, then checks the result against
 * what the backend stored. Tests create a user with the ShopJobsTest helpers, move from station
 * list to detail to booking page, and read bookings back as JSON with post and find to compare
 * fields the screens mask. Some state is set with direct backend calls, such as bookingTest,
 * realName and BackendServer.review, so that one screen can be exercised alone. The QR test
 * decodes the dialog's bitmap with ZXing to prove it encodes the booking code.
 */
package cn.calrania.luoyangsports.jobs;

import static cn.calrania.luoyangsports.AppTestSupport.loggedIn;
import static cn.calrania.luoyangsports.AppTestSupport.post;
import static cn.calrania.luoyangsports.AppTestSupport.register;
import static cn.calrania.luoyangsports.AppTestSupport.waitFor;
import static cn.calrania.luoyangsports.jobs.ShopJobsTest.open;
import static cn.calrania.luoyangsports.jobs.ShopJobsTest.started;
import static cn.calrania.luoyangsports.jobs.ShopJobsTest.tap;
import static cn.calrania.luoyangsports.jobs.ShopJobsTest.text;
import static cn.calrania.luoyangsports.jobs.ShopJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import backend.BackendServer;
import cn.calrania.luoyangsports.AppTestSupport;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.ConstitutionActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ConstitutionAppointmentActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ConstitutionDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ConstitutionOverActivity;
import cn.calrania.luoyangsports.acivity.fristpage.RepaircOverActivity;
import cn.calrania.luoyangsports.acivity.fristpage.WebConstitutionActivity;
import cn.calrania.luoyangsports.fragment.FirstpageFragment2beifen;
import cn.calrania.luoyangsports.untils.MyApp;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.net.URL;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Booking a body test against the backend stand-in: stations, booking, the booking's QR code, the report page. */
@RunWith(RobolectricTestRunner.class)
public class BodyTestJobsTest {

    @Before
    public void startBackend() {
        // Runs before each test, so every screen request finds a running backend.
        AppTestSupport.startBackend();
    }

    static String find(String json, String regex) {
        // Returns the first group of the first match; for example, "\"id\":(\\d+)" on {"id":17,…}
        // returns "17". A miss fails the assertion with the whole response as its message.
        Matcher m = Pattern.compile(regex).matcher(json);
        assertTrue(json, m.find());
        return m.group(1);
    }

    /** The page at the address, fetched over the stand-in. */
    static String page(String url) throws Exception {
        // The "\\A" delimiter matches only at the start of the input, so next() returns the whole
        // body as one token; an empty body makes next() throw.
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    /** The station's booking page, opened from its detail page; the last day offered (never today) is chosen. */
    static ConstitutionAppointmentActivity bookingPage(String stationId) throws Exception {
        // limit_day "7" is the booking window the detail page is told to offer.
        ConstitutionDetailActivity detail = Robolectric.buildActivity(ConstitutionDetailActivity.class,
                new Intent().putExtra("id", stationId).putExtra("limit_day", "7")).setup().get();
        // The week label holds 周 only once the station has loaded, so the booking tap waits for
        // it.
        waitFor(() -> text(detail, R.id.tv_week).contains("周"));
        tap(detail.findViewById(R.id.rl_appointment));
        ConstitutionAppointmentActivity page = open(ConstitutionAppointmentActivity.class);
        AdapterView<?> days = page.findViewById(R.id.gv_venuedetail);
        // count - 1 is the last day in the grid; the clicked view is null and the id is 0.
        days.performItemClick(null, days.getAdapter().getCount() - 1, 0);
        return page;
    }

    /**
     * Empty strings are allowed, so tests can leave a field blank to trigger validation.
     */
    static void fill(Activity page, String name, String phone, String idcard) {
        ((EditText) page.findViewById(R.id.et_name)).setText(name);
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.et_idcard)).setText(idcard);
    }

    @Test
    public void bookFromTheHomeTabAndShowTheBookingsQrCode() throws Exception {
        // A real-name verified user: the booking page shows and sends the verified name and id card.
        user("body_booker", "13831000001");
        // The real-name record is set on the server before the app logs in through loggedIn, so
        // the booking page can show the verified data.
        post("/login/realName", "token=" + MyApp.appComponent.getToken() + "&real_name=张三&idcard=410302199001011234");
        loggedIn("body_booker", "13831000001", "secret1");
        MainActivity main = open(MainActivity.class);
        // The home tab is found by fragment type, and its body-test entry is tapped inside that
        // fragment's view.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof FirstpageFragment2beifen) tap(f.getView().findViewById(R.id.rl_constitution));
        ConstitutionActivity stations = open(ConstitutionActivity.class);
        ListView rows = stations.findViewById(R.id.swipe_target);
        waitFor(() -> rows.getAdapter().getCount() == 3);
        rows.performItemClick(null, 0, 0);

        ConstitutionDetailActivity detail = open(ConstitutionDetailActivity.class);
        // Both the title and the three-row list must be loaded before the texts below are read.
        waitFor(() -> text(detail, R.id.tv_title).equals("涧西体质监测站")
                && ((ListView) detail.findViewById(R.id.lv_contitution)).getAdapter().getCount() == 3);
        assertEquals("支持7日内体测预约", text(detail, R.id.tv_okday));
        assertEquals("上午：08:30-11:30", text(detail, R.id.tv_timeam));
        // With CALL_PHONE granted, confirming the dialog starts ACTION_CALL straight away instead
        // of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(detail.findViewById(R.id.iv_phone));
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_btok).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0379-64000001", call.getDataString());

        tap(detail.findViewById(R.id.rl_appointment));
        ConstitutionAppointmentActivity page = open(ConstitutionAppointmentActivity.class);
        AdapterView<?> days = page.findViewById(R.id.gv_venuedetail);
        assertEquals(5, days.getAdapter().getCount());
        // Position 4 is the last of the five days; bt_afternoon then switches to the afternoon
        // half.
        days.performItemClick(null, 4, 4);
        tap(page.findViewById(R.id.bt_afternoon));
        // The first ten characters of tv_chose are the date; the server's booking_time must equal
        // them.
        String day = text(page, R.id.tv_chose).substring(0, 10);
        assertEquals("张三", text(page, R.id.tv_name));
        // The id card is masked as its first three and last three digits with eleven asterisks
        // between, 18 characters in all.
        assertEquals("410***********234", text(page, R.id.tv_idcard));
        assertEquals(View.GONE, page.findViewById(R.id.et_name).getVisibility());
        tap(page.findViewById(R.id.rl_comment));

        RepaircOverActivity done = open(RepaircOverActivity.class);
        assertEquals("预约成功！", text(done, R.id.tv_success));
        tap(done.findViewById(R.id.bt_lookdetail));
        ConstitutionOverActivity mine = open(ConstitutionOverActivity.class);
        ListView bookings = mine.findViewById(R.id.swipe_target);
        waitFor(() -> bookings.getAdapter().getCount() == 1);
        String json = post("/myBodyTest/getMyBooking", "token=" + MyApp.appComponent.getToken());
        // The server keeps the full id card, not the masked one, and is_morning "0" records the
        // afternoon choice.
        assertTrue(json.contains("\"name\":\"张三\",\"mobile\":\"13831000001\",\"idcard\":\"410302199001011234\",\"booking_time\":\"" + day + "\",\"is_morning\":\"0\""));
        String code = find(json, "\"code\":\"(\\d+)\"");

        bookings.performItemClick(null, 0, 0);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertEquals("券码:" + code, ((android.widget.TextView) qr.findViewById(R.id.tv_code)).getText().toString());
        // The pixels are read out as ints and fed to RGBLuminanceSource. PURE_BARCODE tells the
        // reader the image holds only the code, so it skips searching for it.
        Bitmap image = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_icon)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        assertEquals(code, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }

    @Test
    public void testedBookingOpensItsReportPage() throws Exception {
        user("body_reader", "13831000002");
        LocalDate day = LocalDate.now().plusDays(1);
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) day = day.plusDays(1);
        String token = "token=" + MyApp.appComponent.getToken();
        post("/bodyTest/bookingTest", token + "&test_id=1&name=李四&mobile=13831000002&idcard=410302199001015678&booking_time=" + day + "&is_morning=1");
        String id = find(post("/myBodyTest/getMyBooking", token), "\"id\":(\\d+)");
        // review must return true for this booking id, or the report step below has no tested
        // booking to open.
        assertTrue(BackendServer.review("booking", id, 1));

        ConstitutionActivity stations = Robolectric.buildActivity(ConstitutionActivity.class).setup().get();
        // On the station list, rl_constitution opens the user's own bookings.
        tap(stations.findViewById(R.id.rl_constitution));
        ConstitutionOverActivity mine = open(ConstitutionOverActivity.class);
        ListView bookings = mine.findViewById(R.id.swipe_target);
        waitFor(() -> bookings.getAdapter().getCount() == 1);
        bookings.performItemClick(null, 0, 0);
        WebConstitutionActivity report = open(WebConstitutionActivity.class);
        String url = shadowOf((WebView) report.findViewById(R.id.webview)).getLastLoadedUrl();
        // Both start_time and end_time are the booking day, and the phone is the one the booking
        // was made with.
        assertEquals("http://weixin.acmeway.com/healthWeb/sdk/web/getReportList?phone=13831000002&code=YOUR_REPORT_API_CODE&start_time="
                + day + "&end_time=" + day, url);
        assertTrue(page(url).contains("涧西体质监测站"));              // the WebView does not fetch under Robolectric

        LocalDate later = day.plusDays(1);                             // booked but not tested: no report for that day
        while (later.getDayOfWeek() == DayOfWeek.SATURDAY || later.getDayOfWeek() == DayOfWeek.SUNDAY) later = later.plusDays(1);
        post("/bodyTest/bookingTest", token + "&test_id=1&name=李四&mobile=13831000002&idcard=410302199001015678&booking_time=" + later + "&is_morning=1");
        // The same address with the later day swapped in must return the empty-report page.
        String none = page(url.replace(day.toString(), later.toString()));
        assertTrue(none, none.contains("暂无体测报告") && !none.contains("涧西体质监测站"));
    }

    @Test
    public void stationWithNoBookableDayShowsNoBooking() throws Exception {
        user("body_closed", "13831000003");
        ConstitutionActivity stations = Robolectric.buildActivity(ConstitutionActivity.class).setup().get();
        ListView rows = stations.findViewById(R.id.swipe_target);
        waitFor(() -> rows.getAdapter().getCount() == 3);
        // The row's own booking button is tapped through a view built by the adapter, not by
        // clicking the row.
        tap(rows.getAdapter().getView(2, null, rows).findViewById(R.id.btn_appointment));
        ConstitutionAppointmentActivity page = open(ConstitutionAppointmentActivity.class);
        // With no bookable day, the empty-state block shows while the booking form and the submit
        // button are hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_nook).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_showok).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_comment).getVisibility());
    }

    @Test
    public void aFullSlotIsRefusedWhileTheOtherHalfDayIsFree() throws Exception {
        register("body_first", "13831000004", "secret1");
        // The first account logs in only on the backend and its token is read from the JSON, so
        // the app keeps the second user's session.
        String other = find(post("/login/loginAPP", "username=body_first&password=secret1&uuid=body-first&access_type=0"), "\"token\":\"(\\w+)\"");
        user("body_second", "13831000005");
        ConstitutionAppointmentActivity page = bookingPage("2");
        String day = text(page, R.id.tv_chose).substring(0, 10);
        // The other account books the same station and day in the morning, which the refusal below
        // shows fills that half-day.
        post("/bodyTest/bookingTest", "token=" + other + "&test_id=2&name=王五&mobile=13831000004&idcard=410302199001019999&booking_time=" + day + "&is_morning=1");

        fill(page, "赵六", "13831000005", "410302199001018888");
        // Without tapping afternoon, the page submits the half-day the other booking took.
        tap(page.findViewById(R.id.rl_comment));
        waitFor(() -> "该时段预约已满".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该时段预约已满", ShadowToast.getTextOfLatestToast());

        // Switching to the afternoon lets the same details go through to the success screen.
        tap(page.findViewById(R.id.bt_afternoon));
        tap(page.findViewById(R.id.rl_comment));
        started(RepaircOverActivity.class);
    }

    @Test
    public void nameAndIdCardMustBeGiven() throws Exception {
        user("body_nameless", "13831000006");
        ConstitutionAppointmentActivity page = bookingPage("1");
        fill(page, "", "13831000006", "410302199001017777");
        tap(page.findViewById(R.id.rl_comment));
        // The name is checked before the id card; both checks run on the device, so no wait is
        // needed.
        assertEquals("请填写用户名！", ShadowToast.getTextOfLatestToast());
        fill(page, "孙七", "13831000006", "");
        tap(page.findViewById(R.id.rl_comment));
        assertEquals("请填写身份证号！", ShadowToast.getTextOfLatestToast());
        // Neither refusal started any screen.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
