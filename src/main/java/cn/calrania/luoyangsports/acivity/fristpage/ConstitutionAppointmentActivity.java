/*
 * Runs the screen where a user books a physical test. onCreate reads the test id, the day limit,
 * the morning and afternoon ranges and the allowed weekday names from the starting intent, builds
 * the bookable dates, shows either the stored profile or input fields, and requests test details
 * from the server. Picking a date or tapping a period button re-checks both periods through
 * updateButtons or onViewClicked and isSlotAvailable, which set enabled state, colors and the
 * shared period flag. Screen text changes are posted as message codes to handler and applied in
 * onMessage. Tapping the submit row re-checks the chosen period, then submitAppointment validates
 * the inputs and sends the booking.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.ConstitutionChoseBean;
import cn.calrania.luoyangsports.Bean.Constitutionover;
import cn.calrania.luoyangsports.Bean.ConstutionDetailBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.ConstitutionApplyTimeAdapter;
import cn.calrania.luoyangsports.untils.DateUtils;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ObservableScrollView;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 体质报名页面(体测预定)
 */
public class ConstitutionAppointmentActivity extends UniBaseActivity {

    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_idcard)
    TextView tvIdcard;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_idcard)
    EditText etIdcard;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.tv_chose)
    TextView tvChose;
    @InjectView(R.id.gv_venuedetail)
    GridViewForScrollView gvVenuedetail;
    @InjectView(R.id.bt_morning)
    Button btMorning;
    @InjectView(R.id.bt_afternoon)
    Button btAfternoon;
    @InjectView(R.id.tv_week)
    TextView tvWeek;
    @InjectView(R.id.tv_okday)
    TextView tvOkday;
    @InjectView(R.id.ll_nook)
    LinearLayout llNook;
    @InjectView(R.id.hl_detail)
    ObservableScrollView hlDetail;
    @InjectView(R.id.ll_showok)
    LinearLayout llShowok;
    @InjectView(R.id.rl_chose)
    RelativeLayout rlChose;
    @InjectView(R.id.rl_comment)
    RelativeLayout rlComment;

    private Calendar calendar;
    private ConstitutionApplyTimeAdapter timeAdapter;
    /**
     * Weekday names allowed for testing, taken from the listdata extra; a date is kept only when
     * DateUtils.getWeekName returns a string equal to one of these.
     */
    private List<String> weekList;
    /**
     * Number of days ahead that may be booked, kept as the intent's string and parsed with
     * Integer.valueOf in onCreate.
     */
    private String limitDay;

    private String testId;
    /**
     * Set by the detail request callback and read when code 1351 is handled; that code is posted
     * only after this is non-null.
     */
    private ConstutionDetailBean.BodyTestBean bodyTest;
    private String userName, phone, idCard;
    /**
     * Real-name state from the app component; the value 2 switches the form to masked read-only
     * profile text and makes submission use the stored profile values.
     */
    private int userType;
    /**
     * Index into choseList of the picked date; 0 selects the first bookable date until the grid is
     * tapped.
     */
    private int selectedIndex = 0;
    /**
     * Bookable dates in ascending order, each holding a yyyy-MM-dd string and its weekday name;
     * filled once in onCreate.
     */
    List<ConstitutionChoseBean> choseList = new ArrayList<>();

    /**
     * Ranges are read as start-end, with the end given as hour:minute, for example 08:00-11:30.
     * Only the part after the dash is used as the slot's end, and a range whose start equals its
     * end is treated as having no slot.
     */
    private String amRange;
    private String pmRange;

    /**
     * Both fields start on the morning period. periodFlag is what the booking request carries, 1
     * for morning and 0 for afternoon, and the submit row checks it to decide which range to
     * re-validate.
     */
    private String period = "上午";
    private String periodFlag = "1";

    @Override
    protected void onMessage(Message msg) {
        // Handles the message codes posted to handler elsewhere in this class; unknown codes are
        // ignored.
        switch (msg.what) {
            case 1341://提交体测时间完成，更新ui
                // Code 1341 pushes the list and the selected index into the adapter so the grid
                // redraws with the current selection.
                timeAdapter.setData(choseList, selectedIndex);
                timeAdapter.notifyDataSetChanged();
                if (choseList != null && choseList.size() > 0 && choseList.size() >= selectedIndex) {
                    // The chosen-date text is the date, a space and the weekday; submitAppointment
                    // later reads its first ten characters as the date.
                    tvChose.setText(choseList.get(selectedIndex).getTime() + " " + choseList.get(selectedIndex).getWeek());
                } else {
                    // With no bookable dates, the no-date panel replaces the date area and the
                    // submit row is hidden; this is the only place the submit row is hidden.
                    llNook.setVisibility(View.VISIBLE);
                    llShowok.setVisibility(View.GONE);
                    rlComment.setVisibility(View.GONE);
                }
                break;
            case 1351:
                // Code 1351 shows the working days from the fetched test details.
                tvWeek.setText(bodyTest.getWork_day());
                break;
            case 1511:
                // Code 1511 only refreshes the chosen-date text, without touching the grid.
                if (choseList != null && choseList.size() > 0 && choseList.size() >= selectedIndex) {
                    tvChose.setText(choseList.get(selectedIndex).getTime() + " " + choseList.get(selectedIndex).getWeek());
                }
                break;
            case 1352:
                // Code 1352 shows how many days ahead may be booked.
                tvOkday.setText("支持" + limitDay + "日内体测预约");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constitution_appointment);
        // Injection needs the layout set just above, and every field use below depends on it.
        ButterKnife.inject(this);
        initBackButton();
        testId = getIntent().getStringExtra("test_id");
        limitDay = getIntent().getStringExtra("limit_day");
        amRange = getIntent().getStringExtra("am");
        pmRange = getIntent().getStringExtra("pm");

        // Buttons are first evaluated for today. This must come after amRange and pmRange are
        // read, because updateButtons parses them; at this point choseList is still empty.
        int date = Calendar.getInstance().get(Calendar.DATE);//当前日期
        updateButtons(date);
        weekList = (List<String>) getIntent().getSerializableExtra("listdata");
        // Profile values come from the app-wide component and may be null when none are stored.
        idCard = MyApp.appComponent.getIdcard();
        userName = MyApp.appComponent.getRealName();
        phone = MyApp.appComponent.getMobile();
        userType = MyApp.appComponent.getRealNameState();
        timeAdapter = new ConstitutionApplyTimeAdapter(this);

        gvVenuedetail.setAdapter(timeAdapter);
        gvVenuedetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a date re-evaluates both periods for that day. The last two characters
                // of its yyyy-MM-dd string give the day of month, so a date ending in -07 passes 7
                // to updateButtons.
                selectedIndex = position;
                String s = choseList.get(selectedIndex).getTime();
                int tag = Integer.valueOf(s.substring(s.length() - 2, s.length()));
                updateButtons(tag);
                // Code 1341 then redraws the grid with the new selection and updates the
                // chosen-date text.
                handler.sendEmptyMessage(1341);
            }
        });

        if (!StringUtils.isEmpty(limitDay)) {
            handler.sendEmptyMessage(1352);
        }
        // Dates are built only when both the weekday list and the day limit are present. For each
        // offset from 0 up to limitDay minus 1, the date that many days ahead is added once for
        // every list entry naming its weekday. With limitDay 7 and two distinct names in
        // getWeekName's format, the seven days hold each weekday once, so two dates are added; a
        // repeated name adds its date twice.
        if (weekList != null && weekList.size() > 0 && !StringUtils.isEmpty(limitDay)) {
            for (int i = 0; i < Integer.valueOf(limitDay); i++) {
                for (int j = 0; j < weekList.size(); j++) {
                    if (DateUtils.getWeekName(getDateAfterDays(i)).equals(weekList.get(j))) {
                        ConstitutionChoseBean beans = new ConstitutionChoseBean();
                        beans.setTime(getDateAfterDays(i));
                        beans.setWeek(weekList.get(j));
                        choseList.add(beans);
                    }
                }
            }

            // The grid is sized only after the list is complete, since its width and column count
            // come from the list size.
            updateGridLayout();
            handler.sendEmptyMessage(1341);
        }
        // Read-only profile text replaces the input fields only for state 2; in every other state
        // the user types name, phone and ID.
        if (userType == 2) {
            etName.setVisibility(View.GONE);
            etPhone.setVisibility(View.GONE);
            etIdcard.setVisibility(View.GONE);
            tvIdcard.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);

        } else {
            tvIdcard.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
            etName.setVisibility(View.VISIBLE);
            etPhone.setVisibility(View.VISIBLE);
            etIdcard.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(idCard)) {
            // The ID card is masked to its first and last three characters.
            String sBuf = idCard.substring(0, 3) + "***********" + idCard.substring(idCard.length() - 3, idCard.length());
            tvIdcard.setText(sBuf);
        }
        // These two blocks test idCard but read userName and phone; a phone shorter than three
        // characters is not shown.
        if (idCard != null) {
            tvName.setText(userName);
        }
        if (idCard != null && phone != null && phone.length() >= 3) {
            // For an 11-digit phone this shows the first three digits, four stars and the last
            // three.
            String sBuf = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 3, phone.length());
            tvPhone.setText(sBuf);
        }

        // Runs last; its result arrives later through the callback and updates the working-days
        // text.
        loadBodyTest();
    }

    //上下午可预约时间是否可供预约
    private void updateButtons(int times) {

        // Takes a day of month and restyles both period buttons for it. When amRange is set, both
        // branches reset the selection to morning, so a date change leaves periodFlag at 1 even if
        // the morning button ends up disabled. The afternoon is painted unselected grey when its
        // range is open and in the disabled color when it is closed.
        if (amRange != null) {
            //上午的可预定时间截取
            String data = amRange.substring(amRange.indexOf("-") + 1);
            String s = data.substring(0, data.indexOf(":"));
            String ss = data.substring(data.indexOf(":") + 1);
            // pmRange may be null here; split then gives an empty list, which counts as no
            // afternoon slot.
            List<String> amlist = StringUtils.split(amRange, "-");//上午的可定时间
            List<String> pmlist = StringUtils.split(pmRange, "-");//下午的可定时间
            // The afternoon counts as closed when its range splits into fewer than two parts or
            // its start equals its end.
            boolean pmClosed = pmlist.size() < 2 || pmlist.get(0).equals(pmlist.get(1));
            // Morning is enabled only when its start differs from its end and, for today, its end
            // time has not yet passed.
            if (!amlist.get(0).equals(amlist.get(1)) && isSlotAvailable(times, Integer.valueOf(s), Integer.valueOf(ss))) {
                btMorning.setEnabled(true);
                period = "上午";
                periodFlag = "1";
                btMorning.setBackgroundResource(R.color.systemcolor);
                btMorning.setTextColor(Color.parseColor("#ffffff"));
                Log.e("212", "" + pmClosed);
                if (pmClosed) {
                    btAfternoon.setBackgroundColor(getResources().getColor(R.color.popcontentcolor));
                    btAfternoon.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    btAfternoon.setBackgroundResource(R.drawable.bg_gray);
                    btAfternoon.setTextColor(Color.parseColor("#222222"));
                }
                handler.sendEmptyMessage(1511);
            } else {
                btMorning.setEnabled(false);
                period = "上午";
                periodFlag = "1";
                btMorning.setBackgroundColor(getResources().getColor(R.color.popcontentcolor));
                btMorning.setTextColor(Color.parseColor("#ffffff"));
                if (pmClosed) {
                    btAfternoon.setBackgroundColor(getResources().getColor(R.color.popcontentcolor));
                    btAfternoon.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    btAfternoon.setBackgroundResource(R.drawable.bg_gray);
                    btAfternoon.setTextColor(Color.parseColor("#222222"));
                }
                handler.sendEmptyMessage(1511);
            }
        }
        // This block only decides whether the afternoon is tappable; when it is not, it overrides
        // the afternoon colors set above with the disabled ones.
        if (pmRange != null) {
            //下午的可预定时间截取
            String datas = pmRange.substring(pmRange.indexOf("-") + 1);
            String sss = datas.substring(0, datas.indexOf(":"));
            String sbsb = datas.substring(datas.indexOf(":") + 1);

            List<String> pmlist = StringUtils.split(pmRange, "-");//下午的可定时间
            if (!pmlist.get(0).equals(pmlist.get(1)) && isSlotAvailable(times, Integer.valueOf(sss), Integer.valueOf(sbsb))) {
                btAfternoon.setEnabled(true);
            } else {
                btAfternoon.setEnabled(false);
                btAfternoon.setTextColor(Color.parseColor("#ffffff"));
                btAfternoon.setBackgroundColor(getResources().getColor(R.color.popcontentcolor));
            }
        }
    }

    //是否可操作时间判断
    private boolean isSlotAvailable(int slottime, int hourtime, int minutetime) {//    选项，小时数， 分钟数
        // 获取当前时间
        Calendar rightNow = Calendar.getInstance();
        // Only the day of month is compared with the slot's day, not the month or year; for any
        // other day the slot is available regardless of the time.
        int currentDay = rightNow.get(Calendar.DAY_OF_MONTH);
        int currentHour = rightNow.get(Calendar.HOUR_OF_DAY);
        int currentMinuteOfDay = currentHour * 60 + rightNow.get(Calendar.MINUTE);
        // Times are compared as minutes since midnight. An end of 11:30 gives 690, so the slot is
        // still available at 11:30 (690) but not at 11:31 (691).
        int realhour = hourtime * 60 + minutetime;
        Log.e("2121", "daytime" + slottime + "day" + currentDay + "hour" + currentHour + "minuteOfDay" + currentMinuteOfDay + "endhourtime" + realhour + "endsstime" + minutetime + "" + (currentMinuteOfDay <= realhour));
        if (slottime == currentDay) {
            if (currentMinuteOfDay <= realhour) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    private void loadBodyTest() {
        // Requests the details for testId. countItems parses the response, stores the body-test
        // part and posts 1351 only when that part is present, and returns 0 in every case.
        MyApp.appInitializer.getBodyTest(testId, new PageCallback() {

            @Override
            protected int countItems(String reponse) {
                ConstutionDetailBean bean = JsonUtils.fromJson(reponse, ConstutionDetailBean.class);
                if (bean != null) {
                    bodyTest = bean.getBodyTest();
                    if (bodyTest != null) {
                        handler.sendEmptyMessage(1351);
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int start) {

            }

            @Override
            protected void onMessage(Message msg) {
                // Server or network messages are shown as a toast when their text is not empty.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.showToast(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }

    //获取当前日期的未来天数的日期
    public String getDateAfterDays(int eek) {
        // Returns the date eek days from now as yyyy-MM-dd, so 0 gives today; the day-of-month
        // parsing elsewhere relies on the last two characters of this format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, eek);
        return sdf.format(calendar.getTime());
    }

    @OnClick({R.id.bt_morning, R.id.bt_afternoon, R.id.rl_chose, R.id.rl_comment})
    public void onViewClicked(View view) {
        // One handler for the bound views, chosen by id. Each period case checks the selected
        // date's day with isSlotAvailable before it changes the period.
        switch (view.getId()) {
            case R.id.bt_morning: {
                List<String> datas = StringUtils.split(pmRange, "-");
                List<String> amList = StringUtils.split(amRange, "-");
                String str = choseList.get(selectedIndex).getTime();//获取到时间
                int lasttime = Integer.valueOf(str.substring(str.length() - 2, str.length()));
                if (amRange != null) {
                    //判断上午是否可操作
                    String data = amRange.substring(amRange.indexOf("-") + 1);
                    String s = data.substring(0, data.indexOf(":"));
                    String ss = data.substring(data.indexOf(":") + 1);

                    // An open morning becomes the selected period with flag 1, and the afternoon
                    // is repainted as open or closed from its own range.
                    if (!amList.get(0).equals(amList.get(1)) && isSlotAvailable(lasttime, Integer.valueOf(s), Integer.valueOf(ss))) {
                        btMorning.setEnabled(true);
                        period = "上午";
                        periodFlag = "1";
                        btMorning.setBackgroundResource(R.color.systemcolor);
                        btMorning.setTextColor(Color.parseColor("#ffffff"));
                        if (datas.size() < 2 || datas.get(0).equals(datas.get(1))) {
                            btAfternoon.setBackgroundColor(getResources().getColor(R.color.popcontentcolor));
                            btAfternoon.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            btAfternoon.setBackgroundResource(R.color.systemcolor);
                            btAfternoon.setTextColor(Color.parseColor("#ffffff"));
                        }
                        handler.sendEmptyMessage(1511);
                    } else {
                        // A morning that is closed or already past is disabled, and the current
                        // period is left unchanged.
                        btMorning.setEnabled(false);
                        btMorning.setTextColor(Color.parseColor("#ffffff"));
                        btMorning.setBackgroundColor(getResources().getColor(R.color.popcontentcolor));
                    }
                }
                break;
            }
            case R.id.bt_afternoon: {
                String times = choseList.get(selectedIndex).getTime();//获取到关于选项的时间
                int realtime = Integer.valueOf(times.substring(times.length() - 2, times.length()));
                if (pmRange != null) {
                    String data = pmRange.substring(pmRange.indexOf("-") + 1);
                    String s = data.substring(0, data.indexOf(":"));
                    String ss = data.substring(data.indexOf(":") + 1);
                    List<String> datas = StringUtils.split(pmRange, "-");
                    // An open afternoon becomes the selected period with flag 0.
                    if (!datas.get(0).equals(datas.get(1)) && isSlotAvailable(realtime, Integer.valueOf(s), Integer.valueOf(ss))) {
                        btAfternoon.setEnabled(true);
                        period = "下午";
                        periodFlag = "0";
                        if (datas.get(0).equals(datas.get(1))) {
                            btAfternoon.setBackgroundColor(getResources().getColor(R.color.popcontentcolor));
                            btAfternoon.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            btAfternoon.setBackgroundResource(R.color.systemcolor);
                            btAfternoon.setTextColor(Color.parseColor("#ffffff"));
                        }
                        //上午的
                        if (amRange != null) {
                            //上午的可预定时间截取
                            String as = amRange.substring(amRange.indexOf("-") + 1);
                            String s1 = as.substring(0, as.indexOf(":"));
                            List<String> amlist = StringUtils.split(amRange, "-");//上午的可定时间
                            String ss1 = as.substring(as.indexOf(":") + 1);

                            if (!amlist.get(0).equals(amlist.get(1)) && isSlotAvailable(realtime, Integer.valueOf(s1), Integer.valueOf(ss1))) {
                                btMorning.setBackgroundResource(R.drawable.bg_gray);
                                btMorning.setTextColor(Color.parseColor("#222222"));
                            } else {
                                btMorning.setTextColor(Color.parseColor("#ffffff"));
                                btMorning.setBackgroundColor(getResources().getColor(R.color.popcontentcolor));
                            }

                        }
                        handler.sendEmptyMessage(1511);
                    } else {
                        btAfternoon.setEnabled(false);
                        btAfternoon.setTextColor(Color.parseColor("#ffffff"));
                        btAfternoon.setBackgroundColor(getResources().getColor(R.color.popcontentcolor));
                    }
                }
                break;
            }

            // Submission re-checks the chosen period against the clock at tap time, since its end
            // may have passed after the buttons were painted.
            case R.id.rl_comment: {
                String time = choseList.get(selectedIndex).getTime();
                int realday = Integer.valueOf(time.substring(time.length() - 2, time.length()));
                if (periodFlag.equals("1")) {//上午
                    if (amRange != null) {
                        //上午的可预定时间截取
                        String data = amRange.substring(amRange.indexOf("-") + 1);
                        String s = data.substring(0, data.indexOf(":"));
                        String ss = data.substring(data.indexOf(":") + 1);
                        if (isSlotAvailable(realday, Integer.valueOf(s), Integer.valueOf(ss))) {
                            // State 2 submits the stored profile values. Other states use the
                            // trimmed text of the input fields, whose locals shadow the phone and
                            // idCard fields.
                            if (userType == 2) {
                                submitAppointment(idCard, userName, phone);
                            } else {
                                String name = etName.getText().toString().trim();
                                String phone = etPhone.getText().toString().trim();
                                String idCard = etIdcard.getText().toString().trim();
                                submitAppointment(idCard, name, phone);
                            }
                        } else {
                            ToastUtils.showToast(this, "不在可预定时间内，请选择正确的体测时间！");
                        }
                    }
                } else if (periodFlag.equals("0")) {//下午
                    if (pmRange != null) {
                        //下午的可预定时间截取
                        String data = pmRange.substring(pmRange.indexOf("-") + 1);
                        String s = data.substring(0, data.indexOf(":"));
                        String ss = data.substring(data.indexOf(":") + 1);
                        if (isSlotAvailable(realday, Integer.valueOf(s), Integer.valueOf(ss))) {
                            if (userType == 2) {
                                submitAppointment(idCard, userName, phone);
                            } else {
                                String name = etName.getText().toString().trim();
                                String phone = etPhone.getText().toString().trim();
                                String idCard = etIdcard.getText().toString().trim();
                                submitAppointment(idCard, name, phone);
                            }
                        } else {
                            ToastUtils.showToast(this, "不在可预定时间内，请选择正确的体测时间！");
                        }
                    }
                } else {
                    // Any other flag value stops submission with an error toast.
                    ToastUtils.showToast(getApplicationContext(), "信息错误！");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 报名
     */
    private void submitAppointment(String idCard, final String name, final String phone) {
        // The date comes from the on-screen text set by codes 1341 and 1511, not from choseList.
        final String dateTiemStr = tvChose.getText().toString().trim();
        // Checks run in the order date, name, phone, ID; the first empty one shows its toast and
        // returns before any request is sent.
        if (StringUtils.isEmpty(dateTiemStr)) {
            ToastUtils.showToast(getApplicationContext(), "请选择体测时间！");
            return;
        }
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showToast(getApplicationContext(), "请填写用户名！");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(getApplicationContext(), "请填写手机号！");
            return;
        }
        if (StringUtils.isEmpty(idCard)) {
            ToastUtils.showToast(getApplicationContext(), "请填写身份证号！");
            return;
        }
        // The booking sends the first ten characters of the chosen-date text, its yyyy-MM-dd part,
        // together with periodFlag.
        MyApp.appInitializer.bookBodyTest(
                testId,
                name,
                phone,
                idCard,
                StringUtils.isEmpty(dateTiemStr) ? "" : dateTiemStr.substring(0, 10),
                StringUtils.isEmpty(dateTiemStr) ? "" : periodFlag,
                new PageCallback() {

                    @Override
                    protected int countItems(String reponse) {
                        // A parsed response opens the completion screen with activitysign set to
                        // constitution; the activity finishes whether or not parsing succeeded.
                        Constitutionover bean = JsonUtils.fromJson(reponse, Constitutionover.class);
                        if (bean != null) {
                            Intent intent = new Intent(ConstitutionAppointmentActivity.this, RepaircOverActivity.class);
                            intent.putExtra("activitysign", "constitution");
                            startActivity(intent);
                        }
                        finish();
                        return 0;
                    }

                    @Override
                    protected void onPageChanged(int start) {

                    }

                    @Override
                    protected void onMessage(Message msg) {
                        if (!StringUtils.isEmpty(msg.obj.toString())) {
                            ToastUtils.showToast(MyApp.getAppContext(), msg.obj.toString());
                        }
                    }
                });


    }

    /**
     * 当前时间24小时后的时间戳
     */
    public long getTimeIn24Hours() {
        // Returns epoch milliseconds 24 hours after now; adding to HOUR moves the instant by that
        // many hours.
        Calendar c = Calendar.getInstance();
        long now = System.currentTimeMillis();
        Date nowDate = new Date(now);
        c.setTime(nowDate);
        c.add(Calendar.HOUR, 24);
        return c.getTimeInMillis();
    }

    /**
     * 最大预定时间
     */
    public long getMaxBookTime() {
        // Same as above with 720 hours, which is 30 days ahead.
        Calendar c = Calendar.getInstance();
        long now = System.currentTimeMillis();
        Date nowDate = new Date(now);
        c.setTime(nowDate);
        c.add(Calendar.HOUR, 720);
        return c.getTimeInMillis();
    }

    private void updateGridLayout() {
        // Lays the grid out as a single row, with one column per date, each 85 dp wide, and a grid
        // width of 89 dp per date. At density 2 with 3 dates, the grid is 534 px wide and each
        // column is 170 px.
        int count = choseList.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final float scale = dm.density;
        int gridviewWidth = (int) (count * (85 + 4) * scale);
        int itemWidth = (int) (85 * scale);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gvVenuedetail.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        gvVenuedetail.setColumnWidth(itemWidth); // 设置列表项宽
        gvVenuedetail.setHorizontalSpacing(0); // 设置列表项水平间距
        // NO_STRETCH keeps the columns at exactly the set width instead of spreading them to fill
        // the grid.
        gvVenuedetail.setStretchMode(GridView.NO_STRETCH);
        gvVenuedetail.setNumColumns(count); // 设置列数量=列表集合数
    }
}
