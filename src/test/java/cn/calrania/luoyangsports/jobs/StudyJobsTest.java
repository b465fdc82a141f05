/*
 * Drives the training screens end to end under Robolectric. Each test logs in through the shared
 * support helpers, builds activities from the intents that taps queue on the application shadow,
 * waits on polled conditions, and then checks both the UI and the backend's replies to direct
 * posts. Photo picking goes through a content provider registered under the media authority. Its
 * query always returns the single image that setUp writes, so every added photo is that same file.
 * Helpers empty Robolectric's started-activity queues before a tap, so the intent they return is
 * the one that tap caused.
 */
package cn.calrania.luoyangsports.jobs;

import static cn.calrania.luoyangsports.AppTestSupport.loggedIn;
import static cn.calrania.luoyangsports.AppTestSupport.post;
import static cn.calrania.luoyangsports.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;
import cn.calrania.luoyangsports.AppTestSupport;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.ApplyTrainActivity;
import cn.calrania.luoyangsports.acivity.fristpage.BigImageActivity;
import cn.calrania.luoyangsports.acivity.fristpage.PayTypeActivity;
import cn.calrania.luoyangsports.acivity.fristpage.StudyActivity;
import cn.calrania.luoyangsports.acivity.fristpage.StudyDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.TrainDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.TrainImageActivity;
import cn.calrania.luoyangsports.acivity.look.PicActivity;
import cn.calrania.luoyangsports.acivity.mine.ImageDetailActivity;
import cn.calrania.luoyangsports.acivity.mine.ImgeDeleteActivity;
import cn.calrania.luoyangsports.acivity.mine.MyImageActivity;
import cn.calrania.luoyangsports.fragment.FirstpageFragment2beifen;
import cn.calrania.luoyangsports.fragment.MineFragment;
import cn.calrania.luoyangsports.fragment.StudyFragment;
import cn.calrania.luoyangsports.fragment.TrainFragment;
import cn.calrania.luoyangsports.untils.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Training courses and coaches, from the home and mine tabs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {

    /**
     * Decoded once at class load with flag 0, the default Base64 options; setUp writes these bytes
     * to disk as the gallery's only photo.
     */
    static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);
    /**
     * Static so that the provider, which Robolectric creates itself, can read the path set in
     * setUp; it is reassigned before each test.
     */
    static File photo;

    /** The phone's media store as PicActivity reads it: one photo on disk. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection, selection and sort order, and always answers with one row
         * whose _data column holds the photo path, so PicActivity's grid shows exactly one image.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{photo.getPath()});
            return c;
        }
        /**
         * The remaining operations do nothing; only query is needed by the picker.
         */
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // The backend is started before any login or post in the test.
        AppTestSupport.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the call, camera and storage checks in the screens pass without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the mounted state, the screens see external storage as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The provider reports this path, so the file must exist before PicActivity loads its
        // thumbnails.
        photo = new File(app.getFilesDir(), "DCIM/photo1.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) { out.write(PNG); }
        // Registered under the authority media, so the screens' media queries reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    /** Logs in a user whose real name the backend has verified. */
    static void realNamed(String name, String mobile) throws Exception {
        loggedIn(name, mobile, "secret1");
        // Uses the token from the first login; the second login then runs after the verification
        // post.
        post("/login/realName", "token=" + MyApp.appComponent.getToken() + "&real_name=%E5%BC%A0%E4%B8%89&idcard=41030119900101001X");
        loggedIn(name, mobile, "secret1");
    }

    /** Clears the started-activity queue, runs the click and returns the screen it started. */
    static Intent opens(Runnable click) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The queue was drained first, so the intent waited for here can only come from this
        // click; peek leaves it queued until the final get removes it.
        click.run();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    static View tab(MainActivity main, Class<?> type) {
        // Returns the root view of the first attached fragment of the given class; a fragment
        // whose view has not been created yields null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + type);
    }

    static View page(StudyActivity study, Class<?> type) {
        for (Fragment f : study.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + type);
    }

    /** Opens the filter popup (again, until its rows have loaded) and chooses row i. */
    static void choose(View button, int i) throws Exception {
        // One-element array so the lambda can keep the list view between polls.
        ListView[] rows = new ListView[1];
        waitFor(() -> {
            // Stops only once row i exists, that is, once the adapter count exceeds i; for i = 1,
            // at least two rows must have loaded.
            if (rows[0] != null && rows[0].getAdapter().getCount() > i) return true;
            // Otherwise taps the button again and reads the newest popup, since a popup opened
            // before the rows arrived may hold an empty list.
            tap(button);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            rows[0] = popup.getContentView().findViewById(R.id.lv_siftlist);
            return false;
        });
        // Clicks row i through the ListView shadow, which runs the item click listener that the
        // popup set.
        shadowOf(rows[0]).performItemClick(i);
    }

    /** Clicks a view and runs the main looper, which re-enables butterknife's debounced taps. */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending replies arrive (about a second). */
    static void settle() throws Exception {
        int[] n = {0};
        // Returns once the condition has been polled 51 times; it checks no state, so the wait
        // length depends only on waitFor's poll interval.
        waitFor(() -> ++n[0] > 50);
    }

    /** Taps the add-photo view, takes "从相册选择" and picks the photo in PicActivity; returns the result to the screen. */
    static void addPhoto(Activity screen, int button) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        while (shadow.getNextStartedActivityForResult() != null) ;
        // Earlier requests were drained above, so the request read after this tap is the one it
        // made.
        tap(screen.findViewById(button));
        // Item 1 is the second entry of the photo-source dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(PicActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Built from the request's own intent, so the extras the screen passed reach PicActivity.
        PicActivity pic = Robolectric.buildActivity(PicActivity.class, pick.intent).setup().get();
        GridView grid = pic.findViewById(R.id.id_gridView);
        // Waits for the grid to be filled from the provider's single row.
        waitFor(() -> grid.getChildCount() > 0);
        tap(grid.getChildAt(0).findViewById(R.id.id_item_image));
        // Confirms the selection; the picker must then have set a result and be finishing.
        tap(pic.findViewById(R.id.tv_num));
        assertTrue(pic.isFinishing());
        // Passes the original request intent so the shadow matches it to the stored request code
        // and calls the screen's onActivityResult.
        shadow.receiveResult(pick.intent, shadowOf(pic).getResultCode(), shadowOf(pic).getResultIntent());
    }

    static int count(Activity screen, int grid) {
        // Item count of the grid's adapter, not the number of laid-out children.
        return ((GridView) screen.findViewById(grid)).getAdapter().getCount();
    }

    static byte[] served(String url) throws Exception {
        // Reads the whole response body; callers only check that it is not empty.
        try (InputStream in = new URL(url).openStream()) { return in.readAllBytes(); }
    }

    /** The value of "key" in the backend's reply. */
    static String field(String json, String key) {
        // The leading greedy .* makes the match take the last occurrence of the key, and the value
        // ends at a quote, comma or brace. For {"state":2,"n":"x"} and key state the result is 2,
        // and "album":"" gives an empty string. If the key is absent, nothing matches and the
        // whole reply comes back unchanged.
        return json.replaceAll("(?s).*\"" + key + "\":\"?([^\",}]*).*", "$1");
    }

    @Test
    public void enrolInChargedCourseFromHomeOpensPayment() throws Exception {
        realNamed("study1", "13177000001");
        // Built with an empty intent; the home tab's study tile must then start StudyActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        Intent open = opens(() -> tap(tab(main, FirstpageFragment2beifen.class).findViewById(R.id.rl_study)));
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class, open).setup().get();
        View courses = page(study, StudyFragment.class);
        ListView list = courses.findViewById(R.id.swipe_target);
        // Two courses show before filtering; picking row 1 of the filter popup narrows the list to
        // one and sets the filter label.
        waitFor(() -> list.getAdapter().getCount() == 2);
        choose(courses.findViewById(R.id.btn_global), 1);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("篮球", ((TextView) courses.findViewById(R.id.tv_global)).getText().toString());
        Intent detail = opens(() -> shadowOf(list).performItemClick(0));

        StudyDetailActivity screen = Robolectric.buildActivity(StudyDetailActivity.class, detail).setup().get();
        waitFor(() -> { // taps do nothing until the sign-up state has arrived
            tap(screen.findViewById(R.id.rl_signup));
            // The loop ends once a dialog with a confirm button is showing, so repeated taps made
            // before the state arrives are harmless.
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null;
        });
        assertEquals("报名中", ((TextView) screen.findViewById(R.id.tv_signup)).getText().toString());
        // Confirming queues the payment screen, whose extras carry the course type and price.
        Intent pay = opens(() -> tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok)));

        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("study", pay.getStringExtra("type"));
        assertEquals("300", pay.getStringExtra("price"));
        // Asks the backend for the enrolment state of training 1 with the current token.
        assertEquals("2", field(post("/myTraining/checkEnroll", "token=" + MyApp.appComponent.getToken() + "&training_id=1"), "state"));
    }

    @Test
    public void findCoachSeePhotosAndCall() throws Exception {
        loggedIn("study2", "13177000002", "secret1");
        // Built without an intent; tv_tab2 switches to the coach list page.
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class).setup().get();
        tap(study.findViewById(R.id.tv_tab2));
        ListView coaches = page(study, TrainFragment.class).findViewById(R.id.swipe_target);
        waitFor(() -> coaches.getAdapter().getCount() > 0);
        Intent detail = opens(() -> shadowOf(coaches).performItemClick(0));

        TrainDetailActivity coach = Robolectric.buildActivity(TrainDetailActivity.class, detail).setup().get();
        TextView name = coach.findViewById(R.id.tv_name);
        // Waits for the coach detail reply to fill the name before the phone is checked.
        waitFor(() -> "吴教练".equals(name.getText().toString()));
        assertEquals("13900000001", ((TextView) coach.findViewById(R.id.tv_rightphone)).getText().toString());
        // The first album cell opens the big-image screen with that single file name as imagelist.
        Intent album = opens(() -> shadowOf((GridView) coach.findViewById(R.id.gv_trainphotomore)).performItemClick(0));
        assertEquals(BigImageActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("album1.png", album.getStringExtra("imagelist"));
        // Setting up the big-image screen must not raise a toast, which the next assertion checks.
        Robolectric.buildActivity(BigImageActivity.class, album).setup();
        assertNull(ShadowToast.getTextOfLatestToast());

        // The certificate screen must list exactly one certificate for this coach.
        Intent more = opens(() -> tap(coach.findViewById(R.id.tv_certificatemore)));
        assertEquals(TrainImageActivity.class.getName(), more.getComponent().getClassName());
        TrainImageActivity certificates = Robolectric.buildActivity(TrainImageActivity.class, more).setup().get();
        assertEquals(1, count(certificates, R.id.gv_img));
        Intent big = opens(() -> shadowOf((GridView) certificates.findViewById(R.id.gv_img)).performItemClick(0));
        assertEquals("cert1.png", big.getStringExtra("imagelist"));
        assertTrue(served("https://www.ydly.info/img/cert1.png").length > 0);

        // Opens the call confirmation; CALL_PHONE was granted in setUp, so confirming starts a
        // direct call.
        tap(coach.findViewById(R.id.rl_phone));
        Intent call = opens(() -> tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_btok)));
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    @Test
    public void applyToBeCoachWithPhotos() throws Exception {
        realNamed("study3", "13177000003");
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class).setup().get();
        // The coach page's confirm button opens the application form.
        Intent open = opens(() -> tap(page(study, TrainFragment.class).findViewById(R.id.rl_ok)));
        assertEquals(ApplyTrainActivity.class.getName(), open.getComponent().getClassName());
        ApplyTrainActivity apply = Robolectric.buildActivity(ApplyTrainActivity.class, open).setup().get();
        // Row 0 of the project popup and row 0 of the region popup.
        choose(apply.findViewById(R.id.rl_project), 0);
        choose(apply.findViewById(R.id.rl_region), 0);
        ((TextView) apply.findViewById(R.id.et_time)).setText("5");
        ((TextView) apply.findViewById(R.id.et_address)).setText("体育中心");
        ((TextView) apply.findViewById(R.id.et_honer)).setText("二级运动员");
        // One identity photo, then two certificates, each waited on before the next so the
        // certificate count steps from 1 to 2.
        addPhoto(apply, R.id.iv_idcardimg);
        waitFor(() -> count(apply, R.id.gv_idcard) == 1);
        addPhoto(apply, R.id.iv_certificate);
        waitFor(() -> count(apply, R.id.gv_certificate) == 1);
        addPhoto(apply, R.id.iv_certificate);
        waitFor(() -> count(apply, R.id.gv_certificate) == 2);

        // Opening certificate 0 and deleting it in the detail screen, whose result is fed back to
        // the form, leaves one certificate.
        Intent view = opens(() -> shadowOf((GridView) apply.findViewById(R.id.gv_certificate)).performItemClick(0));
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, view).setup().get();
        tap(detail.findViewById(R.id.btn_delete));
        shadowOf(apply).receiveResult(view, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(1, count(apply, R.id.gv_certificate));

        // Submitting finishes the form with the pending-review toast. The backend then reports
        // is_coach 1 and project 1, and the certificate file name it stores can be fetched.
        tap(apply.findViewById(R.id.rl_ok));
        waitFor(apply::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        String me = post("/coach/getMeCoach", "token=" + MyApp.appComponent.getToken());
        assertEquals("1", field(me, "is_coach"));
        assertEquals("1", field(me, "project"));
        assertTrue(served("https://www.coach-photos.example/img/" + field(me, "certificateUrls")).length > 0);
    }

    @Test
    public void coachManagesAlbumFromMine() throws Exception {
        realNamed("study4", "13177000004");
        // Applies on the backend with project 2 and approves the coach, then logs in again after
        // the review.
        post("/coach/apply", "token=" + MyApp.appComponent.getToken() + "&project=2&coach_address=x&region_id=1");
        BackendServer.review("coach", MyApp.appComponent.getUserId(), 2);
        loggedIn("study4", "13177000004", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // item_04 selects the mine tab before its image row is tapped.
        tap(main.findViewById(R.id.item_04));
        Intent open = opens(() -> tap(tab(main, MineFragment.class).findViewById(R.id.rl_img)));
        assertEquals(MyImageActivity.class.getName(), open.getComponent().getClassName());
        MyImageActivity album = Robolectric.buildActivity(MyImageActivity.class, open).setup().get();

        addPhoto(album, R.id.iv_addimg);
        // The save toast must appear before the grid is read.
        waitFor(() -> "相册已保存".equals(ShadowToast.getTextOfLatestToast()));
        Intent[] opened = new Intent[1];                            // the album is read again in its own reply
        waitFor(() -> {
            // Each poll reopens the first cell; an empty imagelist extra means the reloaded album
            // has not arrived yet.
            opened[0] = opens(() -> shadowOf((GridView) album.findViewById(R.id.gv_myimage)).performItemClick(0));
            return opened[0].getStringExtra("imagelist") != null && !opened[0].getStringExtra("imagelist").isEmpty();
        });
        assertEquals(1, count(album, R.id.gv_myimage));
        Intent big = opened[0];
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
        String url = big.getStringExtra("imagelist");
        assertTrue(served("https://static.example/img/" + url).length > 0);

        tap(album.findViewById(R.id.tv_edit));
        // Read right after the tap, because the edit screen is started for a result.
        ShadowActivity.IntentForResult edit = shadowOf(album).getNextStartedActivityForResult();
        ImgeDeleteActivity delete = Robolectric.buildActivity(ImgeDeleteActivity.class, edit.intent).setup().get();
        waitFor(() -> count(delete, R.id.gv_myimage) == 1);
        // Selects the only photo and deletes it, leaving the edit grid empty.
        shadowOf((GridView) delete.findViewById(R.id.gv_myimage)).performItemClick(0);
        tap(delete.findViewById(R.id.rl_delete));
        assertEquals(0, count(delete, R.id.gv_myimage));
        // tv_edit finishes the edit screen with RESULT_OK, and its result intent is forwarded to
        // the album.
        tap(delete.findViewById(R.id.tv_edit));
        waitFor(delete::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());
        shadowOf(album).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(delete).getResultIntent());
        // Gives the album's reload reply time to arrive before the grid is counted.
        settle();
        assertEquals(0, count(album, R.id.gv_myimage));
        // An empty album field on the backend shows that the deletion was saved.
        assertEquals("", field(post("/coach/getMeCoach", "token=" + MyApp.appComponent.getToken()), "album"));
    }

    @Test
    public void applicationRefusesMissingFields() throws Exception {
        realNamed("study5", "13177000005");
        ApplyTrainActivity apply = Robolectric.buildActivity(ApplyTrainActivity.class).setup().get();
        // Each submit shows the toast for the first missing item. Filling the items in one at a
        // time walks the checks in the order project, region, identity photo, certificate.
        tap(apply.findViewById(R.id.rl_ok));
        assertEquals("执教项目不能为空！", ShadowToast.getTextOfLatestToast());
        choose(apply.findViewById(R.id.rl_project), 1);
        tap(apply.findViewById(R.id.rl_ok));
        assertEquals("执教区域不能为空！", ShadowToast.getTextOfLatestToast());
        choose(apply.findViewById(R.id.rl_region), 1);
        ((TextView) apply.findViewById(R.id.et_time)).setText("5");
        ((TextView) apply.findViewById(R.id.et_address)).setText("体育中心");
        ((TextView) apply.findViewById(R.id.et_honer)).setText("二级运动员");
        tap(apply.findViewById(R.id.rl_ok));
        assertEquals("请上传身份证照片！", ShadowToast.getTextOfLatestToast());
        addPhoto(apply, R.id.iv_idcardimg);
        waitFor(() -> count(apply, R.id.gv_idcard) == 1);
        tap(apply.findViewById(R.id.rl_ok));
        assertEquals("请上传证书照片！", ShadowToast.getTextOfLatestToast());
        // The form stays open after the last refusal, and the backend still reports type 0 for
        // this user.
        assertFalse(apply.isFinishing());
        assertEquals("0", field(post("/coach/getMeCoach", "token=" + MyApp.appComponent.getToken()), "type"));
    }

    @Test
    public void photoCountsAreLimited() throws Exception {
        realNamed("study6", "13177000006");
        ApplyTrainActivity apply = Robolectric.buildActivity(ApplyTrainActivity.class).setup().get();
        addPhoto(apply, R.id.iv_idcardimg);
        waitFor(() -> count(apply, R.id.gv_idcard) == 1);
        // Reset so the null check below can pass only if the second tap opened no new dialog.
        ShadowAlertDialog.reset();
        tap(apply.findViewById(R.id.iv_idcardimg));
        assertEquals("已选择图片", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Ten certificates, each waited on so the count rises by exactly one per pick.
        for (int i = 1; i <= 10; i++) {
            addPhoto(apply, R.id.iv_certificate);
            final int n = i;
            waitFor(() -> count(apply, R.id.gv_certificate) == n);
        }
        // An eleventh tap is refused with a toast naming ten photos.
        tap(apply.findViewById(R.id.iv_certificate));
        assertEquals("已选择10张图片", ShadowToast.getTextOfLatestToast());

        String token = MyApp.appComponent.getToken();
        // Makes the user an approved coach on the backend before giving them an album.
        post("/coach/apply", "token=" + token + "&project=2&coach_address=x&region_id=1");
        BackendServer.review("coach", MyApp.appComponent.getUserId(), 2);
        // Twenty files are added with module 12, and their ids are joined by commas, such as
        // 5,6,7, to form the album value.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < 20; i++)
            ids.append(i == 0 ? "" : ",").append(field(post("/file/add", "token=" + token + "&module=12&base64=iVBORw0KGgo%3D"), "fileId"));
        post("/coach/manageAlbum", "token=" + token + "&album=" + ids);
        // The album screen loads all 20, then refuses the add tap with a toast and opens no
        // photo-source dialog.
        MyImageActivity album = Robolectric.buildActivity(MyImageActivity.class).setup().get();
        waitFor(() -> count(album, R.id.gv_myimage) == 20);
        ShadowAlertDialog.reset();
        tap(album.findViewById(R.id.iv_addimg));
        assertEquals("已选择20张图片", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
