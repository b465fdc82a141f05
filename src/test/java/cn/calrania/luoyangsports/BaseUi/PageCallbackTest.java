/*
 * Drives a PageCallback built with 10 and 1 directly through onSuccess and onFailure, with the
 * item count set by each test, and records every page change and every message it emits. The
 * assertions pin the paging rule and the what and obj each kind of reply produces: a reply of 10
 * items moves the page from 1 to 2 without a report, and one of 3 moves it to 3 and reports 3.
 */
package cn.calrania.luoyangsports.BaseUi;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How a server reply moves the page counter and which message it turns into. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageCallbackTest {

    private final List<Message> messages = new ArrayList<>();
    private final List<Integer> pageChanges = new ArrayList<>();
    private int itemsOnPage;

    /**
     * countItems returns itemsOnPage instead of reading the reply, so the JSON bodies only need
     * the success and msg fields.
     */
    private final PageCallback callback = new PageCallback(10, 1, null) {
        @Override
        protected int countItems(String result) {
            return itemsOnPage;
        }

        @Override
        protected void onPageChanged(int currentPage) {
            pageChanges.add(currentPage);
        }

        @Override
        protected void onMessage(Message msg) {
            // The test keeps its own copy of each Message, so later assertions read what and obj
            // as they were when delivered.
            Message copy = new Message();
            copy.copyFrom(msg);
            messages.add(copy);
        }
    };

    @Test
    public void fullPageAdvancesSilentlyAndShortPageReportsTheLastPage() {
        itemsOnPage = 10;
        callback.onSuccess(200, "{\"success\":1}");
        assertEquals(2, callback.getCurrentPage());
        assertEquals(0, pageChanges.size());

        itemsOnPage = 3;
        callback.onSuccess(200, "{\"success\":1}");
        assertEquals(3, callback.getCurrentPage());
        assertEquals(Integer.valueOf(3), pageChanges.get(0));
        assertEquals(0, messages.size());

        callback.resetPage();
        assertEquals(1, callback.getCurrentPage());
    }

    @Test
    public void successMinusOneMeansLoggedInElsewhere() {
        // A success of -1 gives what 11 with an empty obj and leaves the page at 1.
        callback.onSuccess(200, "{\"success\":-1,\"msg\":\"x\"}");
        assertEquals(11, messages.get(0).what);
        assertEquals("", messages.get(0).obj);
        assertEquals(1, callback.getCurrentPage());
    }

    @Test
    public void otherSuccessValuesCarryTheServerMessage() {
        callback.onSuccess(200, "{\"success\":0,\"msg\":\"手机号已注册\"}");
        assertEquals(123126, messages.get(0).what);
        assertEquals("手机号已注册", messages.get(0).obj);
    }

    @Test
    public void unparsableReplyGivesTheParseFailureMessage() {
        // A body that is not JSON still arrives through onSuccess with status 200.
        callback.onSuccess(200, "<html>502 Bad Gateway</html>");
        assertEquals(123126, messages.get(0).what);
        assertEquals("解析服务器返回的json失败", messages.get(0).obj);
    }

    @Test
    public void failuresWithoutResponseUse999AndOthers123126() {
        callback.onFailure(999, "timeout");
        callback.onFailure(500, "server error");
        assertEquals(999, messages.get(0).what);
        assertEquals(123126, messages.get(1).what);
        assertEquals("请求失败", messages.get(1).obj);
    }
}
