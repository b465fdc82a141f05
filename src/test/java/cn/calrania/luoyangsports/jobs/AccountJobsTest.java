/*
 * Drives account tasks end to end through the app's own activities under Robolectric: launching
 * from the logo page, registration with an SMS code, password reset and change, real-name
 * verification, profile edits, logout and forced re-login. Each test builds a screen, types into
 * views by id, taps them and follows the intents it starts with next and open, so a wrong
 * navigation fails at the step that caused it. Replies from the backend arrive asynchronously, so
 * the tests wait on toasts, isFinishing or fields of MyApp.appComponent. They then read that same
 * component to check what login, logout and profile calls stored.
 */
package cn.calrania.luoyangsports.jobs;

import static cn.calrania.luoyangsports.AppTestSupport.loggedIn;
import static cn.calrania.luoyangsports.AppTestSupport.login;
import static cn.calrania.luoyangsports.AppTestSupport.post;
import static cn.calrania.luoyangsports.AppTestSupport.register;
import static cn.calrania.luoyangsports.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.calrania.luoyangsports.AppTestSupport;
import cn.calrania.luoyangsports.LoginActivity;
import cn.calrania.luoyangsports.MainActivity;
import cn.calrania.luoyangsports.MyLogoPage;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.Register2Activity;
import cn.calrania.luoyangsports.Register3Activity;
import cn.calrania.luoyangsports.RegisterActivity;
import cn.calrania.luoyangsports.acivity.fristpage.AlterNameActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ConstitutionActivity;
import cn.calrania.luoyangsports.acivity.fristpage.GetPasswordActivity;
import cn.calrania.luoyangsports.acivity.fristpage.RealNameActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ShopDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.ShopWebDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.StudyDetailActivity;
import cn.calrania.luoyangsports.acivity.fristpage.VenueDeatilActivity;
import cn.calrania.luoyangsports.acivity.mine.MineApp;
import cn.calrania.luoyangsports.acivity.mine.MyAccountSafeActivity;
import cn.calrania.luoyangsports.acivity.mine.MySettingActivity;
import cn.calrania.luoyangsports.acivity.mine.PwsChangeActivity;
import cn.calrania.luoyangsports.acivity.sport.ExerciseDetailActivity;
import cn.calrania.luoyangsports.acivity.sport.SoprtDetailActivity;
import cn.calrania.luoyangsports.untils.MyApp;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account jobs from the app's own screens against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void startBackend() throws Exception {
        // Runs before each test, so every network call a screen makes finds a running backend.
        AppTestSupport.startBackend();
    }

    /** Logs in through LoginActivity, then forgets the screens started so far (they are app-wide). */
    private static void signedIn(String name, String mobile) throws Exception {
        // The password is fixed at "secret1"; later tests log in again with that literal, so the
        // two must stay equal.
        loggedIn(name, mobile, "secret1");
        // The loop has an empty body because each getNextStartedActivity call removes one queued
        // intent. It stops when the queue is empty, so a later next(...) cannot return the
        // MainActivity intent left by the login.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /**
     * Casting to TextView also covers EditText fields. An id that is absent or names a non-text
     * view throws instead of typing silently.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a view; idling lets ButterKnife's one-tap-per-frame guard open again. */
    private static void click(Activity a, int id) {
        // performClick runs the click listener synchronously, so local validation toasts can be
        // asserted right after this helper returns.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // Returns null until a toast has been shown. Because it is the latest toast, a toast left
        // from an earlier step with the same text can satisfy a later wait.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the screen to start another one and returns its intent. */
    private static Intent next(Activity a) throws Exception {
        // Peeking leaves the intent queued, so the get on the next line both returns it and
        // removes it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The SMS code, as the user reads it (the stand-in's reply, toasted by the screen). */
    private static String smsCode() throws Exception {
        // The null check comes first because no toast may exist yet; the pattern accepts only a
        // toast whose text ends in six digits.
        waitFor(() -> toast() != null && toast().matches(".*\\d{6}"));
        // The greedy ".*" leaves exactly the last six digits for the group, so a toast ending in
        // "…123456" yields "123456".
        return toast().replaceAll(".*(\\d{6})", "$1");
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Comparing class names first makes a wrong target fail with both names shown, instead of
        // failing later with a view lookup error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the returned activity has
        // its views and has sent its onResume requests.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MyLogoPage launch(Intent intent) {
        // The flag is written before the page is built, so it is already in place when the page's
        // creation runs.
        MyApp.appHelper.putBoolean("isFirst", true);
        return Robolectric.buildActivity(MyLogoPage.class, intent).setup().get();
    }

    @Test
    public void savedTokenLogsInAutomatically() throws Exception {
        // Signing in leaves a saved token, so the logo page must go straight to MainActivity
        // without showing a login screen.
        signedIn("acct_auto", "13700000001");
        MyLogoPage logo = launch(new Intent());
        assertEquals(MainActivity.class.getName(), next(logo).getComponent().getClassName());
    }

    @Test
    public void launchedOfflineMovesOnWhenTheUserComesBackOnline() throws Exception {
        signedIn("acct_offline", "13700000014");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored later; setting null makes the app see
        // no active network.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        MyApp.appHelper.putBoolean("isFirst", true);
        ActivityController<MyLogoPage> logo = Robolectric.buildActivity(MyLogoPage.class).setup();
        // Offline, the page shows a dialog and does not move on; its message sits in tv_content.
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("无法连接到您的网络，请检查您的网络信息！", text.getText().toString());

        // The user leaves the app to turn the network on, then comes back.
        logo.pause().stop();
        shadowOf(network).setActiveNetworkInfo(online);
        // No button on the dialog is tapped. The test expects the page to check again on its way
        // back through restart and resume.
        logo.restart().resume();
        assertEquals(MainActivity.class.getName(), next(logo.get()).getComponent().getClassName());
    }

    @Test
    public void launchLinkOpensVenueProductMatchActivityOrCourse() throws Exception {
        signedIn("acct_link", "13700000002");
        // screens and keys are parallel arrays indexed by type - 1. For example, type 4 must open
        // ExerciseDetailActivity with extra "sportid" set to "2"; types 3 and 4 share that key.
        Class<?>[] screens = {VenueDeatilActivity.class, ShopDetailActivity.class, SoprtDetailActivity.class,
                ExerciseDetailActivity.class, StudyDetailActivity.class};
        String[] keys = {"venueid", "shopid", "sportid", "sportid", "id"};
        for (int type = 1; type <= 5; type++) {
            // The BROWSABLE category limits resolution to activities whose intent filter accepts
            // links from a browser.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("luoyangsports://open?type=" + type + "&id=2"))
                    .addCategory(Intent.CATEGORY_BROWSABLE);
            // The manifest's intent filter, not the test, picks the entry screen; if nothing
            // matches, resolveActivity returns null and this line throws.
            ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
            MyApp.appHelper.putBoolean("isFirst", true);
            Activity logo = Robolectric.buildActivity(Class.forName(target.name).asSubclass(Activity.class), link).setup().get();
            Intent opened = next(logo);
            assertEquals(screens[type - 1].getName(), opened.getComponent().getClassName());
            // The link's id query parameter reaches the detail screen unchanged, as a string
            // extra.
            assertEquals("2", opened.getStringExtra(keys[type - 1]));
        }
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.bt_register);
        // The login screen is freshly built, so the only queued intent is the one the register
        // button started.
        RegisterActivity step1 = open(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        type(step1, R.id.et_phone, "13700000003");
        type(step1, R.id.et_name, "acct_new");
        type(step1, R.id.et_password, "secret1");
        type(step1, R.id.et_password2, "secret1");
        click(step1, R.id.bt_next);
        Register2Activity step2 = open(Register2Activity.class, next(step1));
        // The code typed here is the one the backend sent, read back from the toast the screen
        // shows.
        type(step2, R.id.et_code, smsCode());
        click(step2, R.id.bt_login);
        Register3Activity step3 = open(Register3Activity.class, next(step2));

        // Four seconds of looper time let Register3Activity's countdown run out, after which it
        // opens LoginActivity on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(LoginActivity.class.getName(), shadowOf(step3).getNextStartedActivity().getComponent().getClassName());
        // login returns the LoginActivity it used; MainActivity starting from it proves the new
        // account's password works.
        LoginActivity again = login("acct_new", "secret1");
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void loginTappedDuringTheCountdownOpensLoginOnce() {
        Register3Activity done = Robolectric.buildActivity(Register3Activity.class).setup().get();
        // Tapping login before the countdown ends and then letting the countdown expire must start
        // LoginActivity only once.
        click(done, R.id.bt_login);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(LoginActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // The second get is null, so the countdown did not start a second login screen after the
        // tap.
        assertNull(shadowOf(done).getNextStartedActivity());
    }

    @Test
    public void registerChecksFieldsNameAndCode() throws Exception {
        // The name is registered first, so the step-1 name check later reports it as unavailable.
        register("acct_taken", "13700000004", "secret1");
        RegisterActivity step1 = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Empty fields and the password mismatch are checked on the device: their toasts are
        // asserted at once, with no wait.
        click(step1, R.id.bt_next);
        assertEquals("请填写手机号、用户名和密码", toast());
        type(step1, R.id.et_phone, "13700000005");
        type(step1, R.id.et_name, "acct_taken");
        type(step1, R.id.et_password, "secret1");
        type(step1, R.id.et_password2, "secret2");
        click(step1, R.id.bt_next);
        assertEquals("两次输入的密码不一致", toast());
        type(step1, R.id.et_password2, "secret1");
        click(step1, R.id.bt_next);
        // The name check needs a server reply, so this step waits for the toast.
        waitFor(() -> "昵称不可用".equals(toast()));
        assertEquals("昵称不可用", toast());
        assertNull(shadowOf(step1).getNextStartedActivity());

        // Step 2 is opened directly with the extras step 1 would pass. No SMS was ever requested
        // for this number, so any code is rejected.
        Intent withoutCode = new Intent(RuntimeEnvironment.getApplication(), Register2Activity.class)
                .putExtra("user", "13700000005").putExtra("password", "secret1").putExtra("term", "acct_nocode");
        Register2Activity step2 = open(Register2Activity.class, withoutCode);
        type(step2, R.id.et_code, "123456");
        click(step2, R.id.bt_login);
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(step2).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsResetBySms() throws Exception {
        register("acct_forgot", "19912345678", "secret1");           // a 19x number is a mobile number too
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.bt_gobackpwd);
        GetPasswordActivity reset = open(GetPasswordActivity.class, shadowOf(login).getNextStartedActivity());
        type(reset, R.id.et_tphone, "19912345678");
        // btn_getsms asks for the code; smsCode then reads it from the resulting toast.
        click(reset, R.id.btn_getsms);
        type(reset, R.id.et_code, smsCode());
        type(reset, R.id.et_term, "newpass1");
        click(reset, R.id.bt_login);
        // A successful reset closes the screen, so the wait is on isFinishing rather than on the
        // toast.
        waitFor(reset::isFinishing);
        assertEquals("找回成功！", toast());

        LoginActivity again = login("acct_forgot", "newpass1");
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void resetChecksPhoneCodePasswordAndAnUnsentCode() throws Exception {
        register("acct_nosms", "13700000007", "secret1");
        GetPasswordActivity reset = Robolectric.buildActivity(GetPasswordActivity.class).setup().get();
        // The order of toasts shows the order of checks: phone format, then code, then password,
        // and only then the server.
        type(reset, R.id.et_tphone, "12345");
        click(reset, R.id.bt_login);
        assertEquals("请输入正确的手机号码！", toast());
        type(reset, R.id.et_tphone, "13700000007");
        click(reset, R.id.bt_login);
        assertEquals("验证码不能为空！！", toast());
        type(reset, R.id.et_code, "123456");
        click(reset, R.id.bt_login);
        assertEquals("密码不能为空！！", toast());
        type(reset, R.id.et_term, "newpass1");
        click(reset, R.id.bt_login);
        // 123456 passes the local checks, but no code was ever sent for this number, so the server
        // rejects it and the screen stays open.
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertFalse(reset.isFinishing());
    }

    @Test
    public void changePasswordWhenLoggedIn() throws Exception {
        signedIn("acct_change", "13700000008");
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        click(setting, R.id.rl_safe);
        MyAccountSafeActivity safe = open(MyAccountSafeActivity.class, shadowOf(setting).getNextStartedActivity());
        // The phone is masked as its first three and last three digits with four asterisks
        // between: "13700000008" shows as "137****008".
        assertEquals("137****008", ((TextView) safe.findViewById(R.id.tv_phone)).getText().toString());
        click(safe, R.id.rl_psw);
        PwsChangeActivity change = open(PwsChangeActivity.class, shadowOf(safe).getNextStartedActivity());
        // The new password is checked before the code, so the code is requested only after both
        // local checks have been seen.
        click(change, R.id.bt_login);
        assertEquals("请输入新密码！", toast());
        type(change, R.id.et_term, "secret2");
        click(change, R.id.bt_login);
        assertEquals("请输入验证码！", toast());
        click(change, R.id.btn_getsms);
        type(change, R.id.et_code, smsCode());
        click(change, R.id.bt_login);

        assertEquals(MainActivity.class.getName(), next(change).getComponent().getClassName());
        assertEquals("修改成功！", toast());
        // A successful change also clears the saved token, so the old session ends and the new
        // password is checked by a fresh login.
        assertEquals("", MyApp.appComponent.getToken());
        assertEquals(MainActivity.class.getName(), next(login("acct_change", "secret2")).getComponent().getClassName());
    }

    @Test
    public void realNameIsVerifiedFromSettings() throws Exception {
        signedIn("acct_real", "13700000009");
        // The controller is kept so that pause and resume can make settings reload its fields.
        ActivityController<MySettingActivity> settings = Robolectric.buildActivity(MySettingActivity.class).setup();
        MySettingActivity setting = settings.get();
        TextView state = setting.findViewById(R.id.tv_isreal);
        assertEquals("未实名", state.getText().toString());
        click(setting, R.id.rl_realname);
        RealNameActivity form = open(RealNameActivity.class, shadowOf(setting).getNextStartedActivity());
        click(form, R.id.rl_ok);
        assertEquals("信息不能为空！", toast());
        type(form, R.id.et_name, "张三");
        // A 14-digit number is refused locally; the 18-digit one below is accepted and sent.
        type(form, R.id.et_phone, "41030219900101");
        click(form, R.id.rl_ok);
        assertEquals("请输入正确的身份证信息！", toast());
        type(form, R.id.et_phone, "410302199001011234");
        click(form, R.id.rl_ok);
        waitFor(form::isFinishing);
        assertEquals("提交成功！", toast());

        // state is the same view object as before; only the resume reload changes its text.
        settings.pause().resume();
        assertEquals("已实名", state.getText().toString());
        // The expected 男 matches the odd 17th digit (3) of the 18-digit number entered, which is
        // the sex digit in the national ID format.
        assertEquals("男", ((TextView) setting.findViewById(R.id.tv_sex)).getText().toString());
        click(setting, R.id.rl_realname);
        RealNameActivity shown = open(RealNameActivity.class, shadowOf(setting).getNextStartedActivity());
        assertEquals("张三", ((TextView) shown.findViewById(R.id.et_name)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.is_real).getVisibility());

        // The state is reset to 0 locally, so the 2 read after the new login must come from the
        // server's login reply.
        MyApp.appComponent.setRealNameState(0);
        // login runs once; waitFor polls the bound isFinishing of the LoginActivity it returned.
        waitFor(login("acct_real", "secret1")::isFinishing);
        assertEquals(2, MyApp.appComponent.getRealNameState());
    }

    @Test
    public void profileEditsNicknameAvatarAndHeight() throws Exception {
        signedIn("acct_profile", "13700000010");
        ActivityController<MySettingActivity> settings = Robolectric.buildActivity(MySettingActivity.class).setup();
        MySettingActivity setting = settings.get();
        click(setting, R.id.ll_name);
        AlterNameActivity rename = open(AlterNameActivity.class, shadowOf(setting).getNextStartedActivity());
        // The availability check runs while typing, with no tap; "demo" is expected to be reported
        // as taken in tv_isname.
        type(rename, R.id.et_term, "demo");
        TextView taken = rename.findViewById(R.id.tv_isname);
        waitFor(() -> "昵称不可用".equals(taken.getText().toString()));
        // While the name is marked taken, submitting is refused on the device.
        click(rename, R.id.bt_login);
        assertEquals("请输入正确的昵称！", toast());
        type(rename, R.id.et_term, "acct_renamed");
        // The hint turns INVISIBLE once the server accepts the new name, and only then is submit
        // tapped.
        waitFor(() -> rename.findViewById(R.id.tv_isname).getVisibility() == View.INVISIBLE);
        click(rename, R.id.bt_login);
        waitFor(rename::isFinishing);
        settings.pause().resume();
        assertEquals("acct_renamed", ((TextView) setting.findViewById(R.id.tv_name)).getText().toString());

        // Granting the camera permission lets picking item 1 start the picker rather than a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(setting, R.id.rl_top);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent picker = shadowOf(setting).getNextStartedActivity();
        // The decoded bytes are written to a cache file, and its path is handed back as the
        // picker's result.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0));
        }
        // receiveResult delivers to the settings screen's onActivityResult a "data" list holding
        // one file path.
        shadowOf(setting).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("data", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The upload is asynchronous; the head image field fills once the server replies with the
        // stored name.
        waitFor(() -> !MyApp.appComponent.getHeadImg().isEmpty());
        String first = MyApp.appComponent.getHeadImg();
        assertTrue(first.endsWith(".png") || first.endsWith(".jpg"));
        // A second photo in the same visit replaces the first.
        click(setting, R.id.rl_top);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(setting).receiveResult(shadowOf(setting).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("data", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The second upload of the same file must change the stored name, which shows it replaced
        // the first.
        waitFor(() -> !first.equals(MyApp.appComponent.getHeadImg()));
        String avatar = MyApp.appComponent.getHeadImg();

        click(setting, R.id.rl_height);
        // Confirming the height dialog without changing it stores "150", the value the test
        // expects as its default.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_btok).performClick();
        waitFor(() -> "150".equals(MyApp.appComponent.getHeight()));
        assertEquals("150", ((TextView) setting.findViewById(R.id.tv_height)).getText().toString());

        // The server kept all three (the second avatar): a new login by the new name brings them back.
        MyApp.appComponent.setHeadImg("");
        waitFor(login("acct_renamed", "secret1")::isFinishing);
        assertEquals(avatar, MyApp.appComponent.getHeadImg());
        assertEquals("150", MyApp.appComponent.getHeight());
    }

    @Test
    public void aboutPageAndAgreementShowPlatformTexts() throws Exception {
        signedIn("acct_about", "13700000011");
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        click(setting, R.id.rl_more);
        MineApp about = open(MineApp.class, shadowOf(setting).getNextStartedActivity());
        WebView page = about.findViewById(R.id.webview);
        // The about text is loaded as HTML data with a base URL, not from a URL, so the wait is on
        // getLastLoadDataWithBaseURL.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("洛阳体育是市民运动服务平台"));

        click(setting, R.id.rl_provision);
        Intent agreement = next(setting);
        assertEquals(ShopWebDetailActivity.class.getName(), agreement.getComponent().getClassName());
        // The "url" extra holds HTML markup itself, not an address.
        assertEquals("<p>用户协议。</p>", agreement.getStringExtra("url"));
    }

    @Test
    public void logOutClearsTokenAndReturnsToLogoPage() throws Exception {
        signedIn("acct_out", "13700000012");
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        click(setting, R.id.rl_cancle);
        // Logout opens MyLogoPage and finishes settings, and also empties both the saved token and
        // the mobile.
        assertEquals(MyLogoPage.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
        assertEquals("", MyApp.appComponent.getToken());
        assertEquals("", MyApp.appComponent.getMobile());
    }

    @Test
    public void loginOnAnotherDeviceShowsDialogAndLeadsBackToStart() throws Exception {
        signedIn("acct_single", "13700000013");
        // Signing in sets the push alias to the account's mobile number.
        assertEquals("13700000013", MiPushClient.alias);
        // A second login of the same account with another uuid is sent straight to the backend,
        // outside the app.
        post("/login/loginAPP", "username=acct_single&password=secret1&uuid=another-phone&access_type=0");
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        // Settings finds out on its own that the session was replaced and shows a dialog; nothing
        // is tapped before the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("您的账户异地登录，请重新登录！", text.getText().toString());
        // Confirming the dialog sends the user to the logo page, clears the token and removes the
        // push alias.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_btok).performClick();

        assertEquals(MyLogoPage.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MyApp.appComponent.getToken());
        assertNull(MiPushClient.alias);
    }

    @Test
    public void expiredTokenOnAListScreenOpensLogin() throws Exception {
        // The backend does not know this token, so the list screen's first request fails and sends
        // the user to login with a toast.
        MyApp.appComponent.setToken("expired0token");
        ConstitutionActivity list = Robolectric.buildActivity(ConstitutionActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(list).getComponent().getClassName());
        assertEquals("token失效，请重新登录", toast());
    }
}
