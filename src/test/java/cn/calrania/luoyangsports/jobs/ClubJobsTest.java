/*
 * Runs the club screens end to end under Robolectric against BackendServer. The flows covered are
 * listing and searching clubs, joining with and without a verified name, the join states on the
 * detail screen, calling a club, viewing its members, and the mine tab's club list. Each test
 * signs in its own user through the shared helpers. It then builds each activity from the Intent
 * that the previous tap started, and polls with waitFor until the asynchronous replies have filled
 * the views. The static helpers detail, text, row and join are shared by the tests, and detail
 * must return before any of its views are read.
 */
package cn.calrania.luoyangsports.jobs;

import static cn.calrania.luoyangsports.AppTestSupport.loggedIn;
import static cn.calrania.luoyangsports.AppTestSupport.post;
import static cn.calrania.luoyangsports.AppTestSupport.waitFor;
import static cn.calrania.luoyangsports.jobs.StudyJobsTest.field;
import static cn.calrania.luoyangsports.jobs.StudyJobsTest.opens;
import static cn.calrania.luoyangsports.jobs.StudyJobsTest.realNamed;
import static cn.calrania.luoyangsports.jobs.StudyJobsTest.tab;
import static cn.calrania.luoyangsports.jobs.StudyJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import cn.calrania.luoyangsports.AppTestSupport;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.OrganizeActivity;
import cn.calrania.luoyangsports.acivity.fristpage.OrganizeDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.OrganizePeopleActivity;
import cn.calrania.luoyangsports.acivity.fristpage.RealNameActivity;
import cn.calrania.luoyangsports.acivity.mine.MyOrganizeActivity;
import cn.calrania.luoyangsports.acivity.sport.OrganizeSearchActivity;
import cn.calrania.luoyangsports.fragment.FirstpageFragment2beifen;
import cn.calrania.luoyangsports.fragment.MineFragment;
import cn.calrania.luoyangsports.untils.MyApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Clubs, from the home and mine tabs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClubJobsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with the backend up. The tests read from it
        // and post to it directly.
        AppTestSupport.startBackend();
        // callClub expects the confirm tap to start an ACTION_CALL intent, so the permission is
        // granted up front for every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /**
     * Opens the detail screen for the club whose id is passed in the "id" extra, and returns it
     * only once its reply has been bound.
     */
    static OrganizeDetailActivity detail(String id) throws Exception {
        OrganizeDetailActivity d = Robolectric.buildActivity(OrganizeDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        // A non-empty title plus a member count ending in "人" mark the reply as shown. Callers can
        // then read any view at once without waiting again.
        waitFor(() -> !text(d, R.id.tv_title).isEmpty() && text(d, R.id.tv_peoplenum).endsWith("人"));
        return d;
    }

    /**
     * Reads the text of a TextView in the activity's own layout. A missing or non-TextView id
     * fails with an exception rather than returning empty.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of view `id` in row i of the list. */
    static String row(ListView list, int i, int id) {
        // Asks the adapter for a fresh row view with no convertView, so the text can be read even
        // before the ListView has laid out any children.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    /** Taps the join button and confirms in the dialog; returns the screen that opens. */
    static Intent join(OrganizeDetailActivity d) throws Exception {
        // The join button opens a confirm dialog rather than joining at once. The confirm tap is
        // what starts the next screen.
        tap(d.findViewById(R.id.rl_ok));
        // opens returns the Intent started by the confirm tap. In the tests below that is
        // MainActivity for a verified user and RealNameActivity for an unverified one.
        return opens(() -> tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok)));
    }

    @Test
    public void findClubsFromHomeListAndSearch() throws Exception {
        loggedIn("club1", "13277000001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // The home tab's club entry starts OrganizeActivity. That Intent is then used to build the
        // list screen.
        Intent open = opens(() -> tap(tab(main, FirstpageFragment2beifen.class).findViewById(R.id.rl_organize)));
        OrganizeActivity clubs = Robolectric.buildActivity(OrganizeActivity.class, open).setup().get();
        ListView list = clubs.findViewById(R.id.swipe_target);
        // The backend serves two clubs, and row 0 is the basketball club whose id is "1".
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("洛阳篮球俱乐部", row(list, 0, R.id.tv_title));
        Intent first = opens(() -> shadowOf(list).performItemClick(0));
        assertEquals(OrganizeDetailActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("1", first.getStringExtra("id"));

        // The search bar on the club list opens the club search screen.
        Intent search = opens(() -> tap(clubs.findViewById(R.id.layout_search_bar)));
        OrganizeSearchActivity searching = Robolectric.buildActivity(OrganizeSearchActivity.class, search).setup().get();
        ((TextView) searching.findViewById(R.id.textView2)).setText("跑团");
        // Typing alone does not search. The rl_search tap sends the query, and the match arrives
        // asynchronously.
        tap(searching.findViewById(R.id.rl_search));
        ListView found = searching.findViewById(R.id.swipe_target);
        waitFor(() -> found.getAdapter().getCount() > 0);
        assertEquals(1, found.getAdapter().getCount());
        Intent club = opens(() -> shadowOf(found).performItemClick(0));
        // The club picked from the search result is opened by its id, and the test waits for its
        // reply.
        OrganizeDetailActivity d = detail(club.getStringExtra("id"));
        assertEquals("牡丹跑团", text(d, R.id.tv_title));
        assertEquals("成立于：2019年10月", text(d, R.id.tv_time));

        ((TextView) searching.findViewById(R.id.textView2)).setText("网球");
        // A second search on the same screen with a word that has no match.
        tap(searching.findViewById(R.id.rl_search));
        // The no-result label shows the word quoted. The same list's adapter is emptied, which
        // proves the earlier match was cleared rather than kept.
        waitFor(() -> searching.findViewById(R.id.tv_nosearch).getVisibility() == View.VISIBLE);
        assertEquals("没有搜索到\"网球\"相关内容", text(searching, R.id.tv_nosearch));
        assertEquals(0, found.getAdapter().getCount());
    }

    @Test
    public void emptiedSearchLeavesNoStaleClubRow() throws Exception {
        loggedIn("club8", "13277000008", "secret1");
        OrganizeSearchActivity searching = Robolectric.buildActivity(OrganizeSearchActivity.class, new Intent()).setup().get();
        ListView found = searching.findViewById(R.id.swipe_target);
        ((TextView) searching.findViewById(R.id.textView2)).setText("跑团");
        tap(searching.findViewById(R.id.rl_search));
        // Waits for a laid-out row whose icon has loaded, not just an adapter count, so a real row
        // with its picture is on screen before the box is emptied.
        waitFor(() -> found.getChildCount() == 1 && ((ImageView) found.getChildAt(0).findViewById(R.id.iv_icon)).getDrawable() != null);
        ((TextView) searching.findViewById(R.id.textView2)).setText("");
        // Runs all pending main-thread work so the row, its image and the emptied text box have
        // settled before the empty search.
        shadowOf(Looper.getMainLooper()).idle();                    // the club's picture and the emptied box are on screen
        // An empty query shows a toast instead of searching. The assertions then check that both
        // the adapter and the visible children are gone.
        tap(searching.findViewById(R.id.rl_search));
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, found.getCount());
        assertEquals(0, found.getChildCount());                     // no club row left on screen to tap
    }

    @Test
    public void joinClubWithVerifiedName() throws Exception {
        // realNamed signs in a user who also has a verified real name, which lets the join go
        // through.
        realNamed("club2", "13277000002");
        // The join button must be visible for a user who has not applied yet.
        OrganizeDetailActivity d = detail("1");
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_ok).getVisibility());
        Intent home = join(d);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // Asks the server directly about the application. State "1" is the pending state that the
        // detail screen later shows as 审核中.
        assertEquals("1", field(post("/myParty/checkJoin", "token=" + MyApp.appComponent.getToken() + "&party_id=1"), "state"));
    }

    @Test
    public void unverifiedUserIsSentToRealNameFirst() throws Exception {
        loggedIn("club3", "13277000003", "secret1");
        Intent next = join(detail("1"));
        assertEquals(RealNameActivity.class.getName(), next.getComponent().getClassName());
        // No application was stored for the unverified user, so isJoin stays "0".
        assertEquals("0", field(post("/myParty/checkJoin", "token=" + MyApp.appComponent.getToken() + "&party_id=1"), "isJoin"));
    }

    @Test
    public void joinStatesShownOnDetail() throws Exception {
        realNamed("club4", "13277000004");
        // The user id forms the review key "clubId:userId" used by BackendServer.review below.
        String me = MyApp.appComponent.getUserId();
        // Joins club 2 through the UI, then reopens the detail to see the new state.
        join(detail("2"));
        OrganizeDetailActivity pending = detail("2");
        waitFor(() -> text(pending, R.id.tv_applystute).equals("审核中"));
        // While the application is pending, the join button stays visible but no longer takes
        // taps.
        assertFalse(pending.findViewById(R.id.rl_ok).isClickable());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.rl_ok).getVisibility());

        // Review status 3 makes the detail screen show 未通过, and the button stays unclickable.
        BackendServer.review("party", "2:" + me, 3);
        OrganizeDetailActivity rejected = detail("2");
        waitFor(() -> text(rejected, R.id.tv_applystute).equals("未通过"));
        assertFalse(rejected.findViewById(R.id.rl_ok).isClickable());

        // The member count is captured before approval so the increase can be checked. For
        // example, "12人" must become "13人".
        String before = text(rejected, R.id.tv_peoplenum);
        // Review status 2 makes the user a member. The detail then hides the join button and
        // counts one more member.
        BackendServer.review("party", "2:" + me, 2);
        OrganizeDetailActivity member = detail("2");
        waitFor(() -> member.findViewById(R.id.rl_ok).getVisibility() == View.GONE);
        assertEquals(Integer.parseInt(before.replace("人", "")) + 1, Integer.parseInt(text(member, R.id.tv_peoplenum).replace("人", "")));
    }

    @Test
    public void callClub() throws Exception {
        loggedIn("club5", "13277000005", "secret1");
        OrganizeDetailActivity d = detail("1");
        // The phone button opens a dialog that shows the club's number. Confirming with rl_btok
        // starts an ACTION_CALL intent on a tel: URI of that number.
        tap(d.findViewById(R.id.rl_phone));
        assertEquals("0379-65000001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        Intent call = opens(() -> tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_btok)));
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0379-65000001", call.getDataString());
    }

    @Test
    public void seeClubMembers() throws Exception {
        loggedIn("club6", "13277000006", "secret1");
        OrganizeDetailActivity d = detail("1");
        GridView avatars = d.findViewById(R.id.gv_chosetimegrid);
        // Waits until the avatar grid on the detail screen holds at least two members before
        // opening the full member list.
        waitFor(() -> avatars.getAdapter().getCount() >= 2);
        // The people row opens OrganizePeopleActivity, and that Intent is used to build it.
        Intent open = opens(() -> tap(d.findViewById(R.id.rl_people)));
        assertEquals(OrganizePeopleActivity.class.getName(), open.getComponent().getClassName());
        OrganizePeopleActivity people = Robolectric.buildActivity(OrganizePeopleActivity.class, open).setup().get();
        ListView list = people.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getCount() >= 2);
        // Row 0's name and row 1's sex come from the member list reply, read through freshly built
        // row views.
        assertEquals("冯会长", row(list, 0, R.id.tv_name));
        assertEquals("女", row(list, 1, R.id.tv_sex));
    }

    @Test
    public void myClubsFromMine() throws Exception {
        realNamed("club7", "13277000007");
        // Applies to club 2 through the API, skipping the UI, so the application is left pending.
        post("/party/joinParty", "token=" + MyApp.appComponent.getToken() + "&id=2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // item_04 switches MainActivity to the mine tab, which lets tab() find MineFragment's
        // view.
        tap(main.findViewById(R.id.item_04));
        Intent open = opens(() -> tap(tab(main, MineFragment.class).findViewById(R.id.rl_organization)));
        MyOrganizeActivity mine = Robolectric.buildActivity(MyOrganizeActivity.class, open).setup().get();
        ListView list = mine.findViewById(R.id.swipe_target);
        // The list fills asynchronously. It must then hold exactly the one pending club, labelled
        // 审核中.
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("牡丹跑团", row(list, 0, R.id.tv_title));
        assertEquals("审核中", row(list, 0, R.id.tv_stute));
        // Tapping the row opens that club's detail screen with id "2".
        Intent club = opens(() -> shadowOf(list).performItemClick(0));
        assertEquals(OrganizeDetailActivity.class.getName(), club.getComponent().getClassName());
        assertEquals("2", club.getStringExtra("id"));
    }
}
