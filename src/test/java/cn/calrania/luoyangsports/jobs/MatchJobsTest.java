/*
 * Exercises the match and activity flows reached from the home tab under Robolectric against the
 * local backend. It covers browsing and filtering lists, search, entering free and charged
 * matches, joining an activity, real-name checks, full groups, duplicate entries and comments.
 * Tests log in through account or verified, then move from screen to screen with next, which reads
 * the intent the current activity started, checks its target and builds that activity from the
 * same intent. Some server state is set directly with post, using the token of the login made
 * last, and BackendServer marks an order paid. Responses arrive asynchronously, so each step polls
 * with waitFor for the expected view state.
 */
package cn.calrania.luoyangsports.jobs;

import static cn.calrania.luoyangsports.AppTestSupport.post;
import static cn.calrania.luoyangsports.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;
import cn.calrania.luoyangsports.AppTestSupport;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.PayTypeActivity;
import cn.calrania.luoyangsports.acivity.fristpage.RealNameActivity;
import cn.calrania.luoyangsports.acivity.fristpage.SportActivity;
import cn.calrania.luoyangsports.acivity.mine.MyExerciseActivity;
import cn.calrania.luoyangsports.acivity.mine.MySportActivity;
import cn.calrania.luoyangsports.acivity.sport.ExerciseDetailActivity;
import cn.calrania.luoyangsports.acivity.sport.SignUpOverActivity;
import cn.calrania.luoyangsports.acivity.sport.SignupActivity;
import cn.calrania.luoyangsports.acivity.sport.SignupDetailActivity;
import cn.calrania.luoyangsports.acivity.sport.SoprtDetailActivity;
import cn.calrania.luoyangsports.acivity.sport.SportCommentListActivity;
import cn.calrania.luoyangsports.acivity.sport.SportSearchActivity;
import cn.calrania.luoyangsports.fragment.FirstpageFragment2beifen;
import cn.calrania.luoyangsports.untils.MyApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Matches and activities from the home tab: browse, sign up, join, comment (against stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {

    /**
     * ID number for every real-name and enrolment request; the charged-match teammates use its
     * first 17 digits followed by the member number k.
     */
    private static final String IDCARD = "410302199001011234";

    @Before
    public void startBackend() throws Exception {
        AppTestSupport.startBackend();
    }

    @Test
    public void browseFilterAndSearchMatchesAndActivities() throws Exception {
        account("match_browse", "13550000001", "secret1");
        // The home fragment's training tile is tapped directly; it must start SportActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof FirstpageFragment2beifen) f.getView().findViewById(R.id.rl_train).performClick();
        SportActivity sport = next(main, SportActivity.class);
        ListView list = sport.findViewById(R.id.swipe_target);
        // All five entries before any filter.
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals(5, list.getAdapter().getCount());

        // pick opens a header's popup and clicks one of its rows: the type filter narrows 5
        // entries to 3, then the state filter narrows them to 2.
        pick(sport, R.id.rl_sportandexercise, 1);          // 赛事
        waitFor(() -> list.getAdapter().getCount() == 3);
        pick(sport, R.id.rl_isall, 2);                     // 报名中
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("赛事", ((TextView) sport.findViewById(R.id.tv_sportandexercise)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());

        sport.findViewById(R.id.rl_search).performClick();
        SportSearchActivity search = next(sport, SportSearchActivity.class);
        ((TextView) search.findViewById(R.id.textView2)).setText("跑");
        // Searching the typed keyword gives two results; row 0 is an activity, so it opens
        // ExerciseDetailActivity with sportid 2.
        search.findViewById(R.id.rl_search).performClick();
        ListView found = search.findViewById(R.id.swipe_target);
        waitFor(() -> found.getAdapter().getCount() == 2);
        assertEquals(2, found.getAdapter().getCount());
        rowClick(found, 0);                                // 晨跑打卡, the earlier one
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ExerciseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("sportid"));
    }

    @Test
    public void enterFreeMatchEndsOnDonePageAndInMyMatches() throws Exception {
        // A verified account, so tapping sign-up on the match leads to the group list and not to
        // RealNameActivity.
        verified("match_free", "13550000002");
        SignupActivity groups = openGroups("2");
        // A one-person group, so the form needs only the contact fields.
        rowClick(groups.findViewById(R.id.lv_sportlist), 0);           // 半程马拉松, one a team
        SignupDetailActivity form = next(groups, SignupDetailActivity.class);
        contact(form);
        form.findViewById(R.id.rl_ok).performClick();
        // The entry result comes back later, hence the peek, which leaves the intent queued for
        // next to consume.
        confirm();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        SignUpOverActivity done = next(form, SignUpOverActivity.class);

        // The done page leads to the user's match list, now one entry long, and a freshly opened
        // group list shows this group as entered.
        done.findViewById(R.id.bt_lookdetail).performClick();
        MySportActivity mine = next(done, MySportActivity.class);
        ListView list = mine.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("已报名", groupState(openGroups("2"), 0));
    }

    @Test
    public void enterChargedMatchGoesToPaymentAndIsEnteredOncePaid() throws Exception {
        verified("match_paid", "13550000003");
        SignupActivity groups = openGroups("1");
        rowClick(groups.findViewById(R.id.lv_sportlist), 0);           // 男子组, five a team
        SignupDetailActivity form = next(groups, SignupDetailActivity.class);
        // A five-person team needs four teammates besides the user, so k runs 1 to 4 over fields
        // whose ids are looked up by numbered name.
        for (int k = 1; k <= 4; k++) {
            text(form, "et_frientname" + k, "队员" + k);
            text(form, "et_frientphone" + k, "1355100000" + k);
            text(form, "et_frienidcart" + k, "41030219900101123" + k);
        }
        contact(form);
        form.findViewById(R.id.rl_ok).performClick();
        confirm();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        // A charged group leads to payment with type sport and the order id in the intent, showing
        // the fee of 250.
        PayTypeActivity pay = next(form, PayTypeActivity.class);
        assertEquals("sport", pay.getIntent().getStringExtra("type"));
        assertEquals("¥250", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());

        // Before payment the group shows as pending; once the backend marks the order paid,
        // reloading the list shows it as entered.
        assertEquals("待支付", groupState(openGroups("1"), 0));
        assertTrue(BackendServer.markPaid(pay.getIntent().getStringExtra("orderid")));
        assertEquals("已报名", groupState(openGroups("1"), 0));
    }

    @Test
    public void joinActivityThroughConfirmDialogAndSeeItInMyActivities() throws Exception {
        verified("match_join", "13550000004");
        // signUpTo taps until the confirm dialog shows; after confirming, the latest dialog must
        // be the success dialog.
        signUpTo(openActivity("2"));
        confirm();
        waitFor(() -> "报名成功".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_title)));
        assertEquals("报名成功", text(ShadowDialog.getLatestDialog(), R.id.tv_title));

        // A fresh page for the same activity shows the entered state, and the user's activity list
        // holds one entry.
        TextView state = openActivity("2").findViewById(R.id.tv_signup);
        waitFor(() -> "已报名".equals(state.getText().toString()));
        assertEquals("已报名", state.getText().toString());
        MyExerciseActivity mine = Robolectric.buildActivity(MyExerciseActivity.class).setup().get();
        ListView list = mine.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void commentOnMatchThenLikeIt() throws Exception {
        account("match_talk", "13550000005", "secret1");
        // Opens match 3 directly; its comment-count row leads to the comment list.
        SoprtDetailActivity match = Robolectric.buildActivity(SoprtDetailActivity.class,
                new Intent().putExtra("sportid", "3")).setup().get();
        match.findViewById(R.id.rl_commentnum).performClick();
        SportCommentListActivity comments = next(match, SportCommentListActivity.class);
        ListView list = comments.findViewById(R.id.swipe_target);
        // say waits until the new comment is row 0, so the list is newest first: after both, row 0
        // holds the second.
        say(comments, "第一条");
        say(comments, "第二条");
        waitFor(() -> list.getAdapter().getCount() == 2);

        // Row 0 drawn into the view recycled from row 1: the like goes to the row shown.
        View row = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list);
        // Only row 0 may show the liked icon afterwards; a like sent for row 1, whose view was
        // reused, would fail both assertions.
        row.findViewById(R.id.rl_good).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2 && liked(list, 0));
        assertTrue(liked(list, 0));
        assertFalse(liked(list, 1));
    }

    @Test
    public void unverifiedUserIsSentToRealNameBeforeEitherSignUp() throws Exception {
        account("match_unver", "13550000006", "secret1");
        ExerciseDetailActivity activity = openActivity("2");
        // For an activity, the unverified user reaches the confirm dialog, and confirming sends
        // them to RealNameActivity.
        signUpTo(activity);
        confirm();
        assertEquals(RealNameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SoprtDetailActivity match = openMatch("2");
        // For a match, the sign-up tap goes to RealNameActivity at once, with no dialog.
        match.findViewById(R.id.rl_signup).performClick();
        RealNameActivity realName = next(match, RealNameActivity.class);
        text(realName, "et_name", "赵六");
        text(realName, "et_phone", IDCARD);
        // Submitting finishes RealNameActivity once accepted; the same match page then opens the
        // group list on the next tap, without being rebuilt.
        realName.findViewById(R.id.rl_ok).performClick();
        waitFor(realName::isFinishing);
        match.findViewById(R.id.rl_signup).performClick();
        assertEquals(SignupActivity.class.getName(), shadowOf(match).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fullGroupShowsFullAndTheServerRefusesTheEntry() throws Exception {
        verified("match_first", "13550000007");
        // A first verified account fills the group through the server; a second account then finds
        // that group, row 1 of match 2, shown as full.
        enrolByServer("5");                                             // 领跑员 takes one team
        verified("match_late", "13550000008");
        SignupActivity groups = openGroups("2");
        assertEquals("名额已满", groupState(groups, 1));
        // The form still opens for a full group; the refusal comes back from the server as a
        // toast, and no next screen starts.
        rowClick(groups.findViewById(R.id.lv_sportlist), 1);
        SignupDetailActivity form = next(groups, SignupDetailActivity.class);
        contact(form);
        form.findViewById(R.id.rl_ok).performClick();
        confirm();
        waitFor(() -> "报名人数已满".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("报名人数已满", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void alreadyEnteredShowsATipInsteadOfAnotherForm() throws Exception {
        verified("match_again", "13550000009");
        // Enters this user into group 3 of match 2 and into activity 2 directly on the server, so
        // both sign-up paths start out already entered.
        enrolByServer("3");
        post("/activityEnroll/saveEnroll", "token=" + MyApp.appComponent.getToken() + "&activity_id=2&name=x&mobile=13550000009");

        SignupActivity groups = openGroups("2");
        // Tapping the group starts no form and shows a dialog whose content begins with the
        // already-entered tip.
        rowClick(groups.findViewById(R.id.lv_sportlist), 0);
        assertNull(shadowOf(groups).getNextStartedActivity());
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tv_content).startsWith("您已报名"));

        ExerciseDetailActivity activity = openActivity("2");
        TextView state = activity.findViewById(R.id.tv_signup);
        waitFor(() -> "已报名".equals(state.getText().toString()));
        // Once the page shows the entered state, tapping sign-up opens no new dialog (compared by
        // identity) and starts nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.rl_signup).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyCommentIsRefusedOnTheDevice() throws Exception {
        account("match_quiet", "13550000010", "secret1");
        // Opened directly with type and typeid extras; submitting with the input left empty is
        // refused with a toast before anything is sent.
        SportCommentListActivity comments = Robolectric.buildActivity(SportCommentListActivity.class,
                new Intent().putExtra("type", "2").putExtra("typeid", "1")).setup().get();
        comments.findViewById(R.id.tv_ok).performClick();
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
    }

    // ---- steps

    /** Logs in through LoginActivity and forgets the MainActivity it starts. */
    private static void account(String name, String mobile, String password) throws Exception {
        AppTestSupport.loggedIn(name, mobile, password);
        // A successful login starts MainActivity; draining the application's queue keeps that
        // intent from answering a later read of started activities.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    /** An account whose real name the server has verified, logged in again so the app stores it. */
    private static void verified(String name, String mobile) throws Exception {
        account(name, mobile, "secret1");
        // Uses the token of the login just made, so this post must sit between the two account
        // calls.
        post("/login/realName", "token=" + MyApp.appComponent.getToken() + "&real_name=%E5%BC%A0%E4%B8%89&idcard=" + IDCARD);
        account(name, mobile, "secret1");
    }

    private static void enrolByServer(String group) throws Exception {
        // Enrols the current user into the given group of match 2 through an endpoint that skips
        // the group limit, with fixed contact data.
        post("/matchEnroll/enrollNoGroupLimit", "token=" + MyApp.appComponent.getToken() + "&name=a&idcard=" + IDCARD
                + "&mobile=13550000000&address=x&contacts=b&contacts_mobile=13550000000&group_id=" + group + "&match_id=2");
    }

    private static SoprtDetailActivity openMatch(String id) throws Exception {
        SoprtDetailActivity match = Robolectric.buildActivity(SoprtDetailActivity.class,
                new Intent().putExtra("sportid", id)).setup().get();
        TextView state = match.findViewById(R.id.tv_signup);
        // Returns only once the state label shows the open-for-sign-up text, so callers tap
        // sign-up on a loaded page.
        waitFor(() -> "报名中".equals(state.getText().toString()));
        return match;
    }

    private static ExerciseDetailActivity openActivity(String id) throws Exception {
        ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class,
                new Intent().putExtra("sportid", id)).setup().get();
        TextView state = detail.findViewById(R.id.tv_signup);
        // Unlike openMatch, any state text will do, since the activity may show either open or
        // entered.
        waitFor(() -> state.getText().length() > 0);
        return detail;
    }

    /** Taps 立即报名 until the enrol check has answered and the confirm dialog opens. */
    private static void signUpTo(ExerciseDetailActivity detail) throws Exception {
        // The tap is repeated on every poll, so taps made before the enrol check answers do not
        // leave the test stuck.
        waitFor(() -> {
            detail.findViewById(R.id.rl_signup).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
    }

    /** From the match page to its group list, as a verified user taps 立即报名. */
    private static SignupActivity openGroups(String matchId) throws Exception {
        SoprtDetailActivity match = openMatch(matchId);
        match.findViewById(R.id.rl_signup).performClick();
        SignupActivity groups = next(match, SignupActivity.class);
        ListView list = groups.findViewById(R.id.lv_sportlist);
        waitFor(() -> list.getAdapter().getCount() > 0);
        return groups;
    }

    private static String groupState(SignupActivity groups, int row) {
        ListView list = groups.findViewById(R.id.lv_sportlist);
        // Builds the row fresh from the adapter with no recycled view, so the state comes from the
        // adapter's data, not from what is on screen.
        return text(list.getAdapter().getView(row, null, list), R.id.tv_stute);
    }

    private static void contact(SignupDetailActivity form) {
        text(form, "et_name", "李四");
        text(form, "et_phone", "13559999999");
        text(form, "et_address", "洛阳市涧西区");
    }

    /** Taps 确定 in the sign-up confirm dialog. */
    private static void confirm() {
        // Throws when no dialog has been shown yet, so callers open one first.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    private static void say(SportCommentListActivity comments, String words) throws Exception {
        TextView input = comments.findViewById(R.id.et_comment);
        input.setText(words);
        comments.findViewById(R.id.tv_ok).performClick();
        ListView list = comments.findViewById(R.id.swipe_target);
        // Waits until row 0 holds the words just sent.
        waitFor(() -> list.getAdapter().getCount() > 0 && words.equals(text(list.getAdapter().getView(0, null, list), R.id.tv_content)));
    }

    private static boolean liked(ListView list, int row) {
        ImageView icon = list.getAdapter().getView(row, null, list).findViewById(R.id.iv_good);
        // The liked state is read from the resource id the icon was made from: good_blue means
        // liked.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.good_blue;
    }

    private static void pick(SportActivity sport, int header, int row) {
        sport.findViewById(header).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the header opens a popup once the looper has run; the latest popup's filter
        // list gets the click at that row.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.lv_siftlist)).performItemClick(null, row, 0);
    }

    private static void rowClick(ListView list, int row) {
        // Passes a freshly built row view for that position as the clicked view, for listeners
        // that read it.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
    }

    private static void text(Activity a, String idName, String value) {
        // Resolves the id by name at run time, so numbered fields can be filled in a loop; an
        // unknown name gives 0 from getIdentifier.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        // Gives an empty string when there is no dialog or no such view, so it can run inside
        // waitFor before the dialog exists.
        TextView v = d == null ? null : (TextView) d.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the started intent, asserts its target class, and builds that activity through
        // setup with the same intent so its extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
