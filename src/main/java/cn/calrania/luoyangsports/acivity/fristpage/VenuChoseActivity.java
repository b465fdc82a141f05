/*
 * Lets the user pick bookable time slots at one venue across a run of days and passes the picks to
 * the pay screen. The intent supplies the venue id, the day headers ("timelist") and the starting
 * day index. getSellingsByArea returns begin times plus one list of fields per day, and these are
 * collected into dayLists. The tab index selectedPosition chooses which day fills the field-name
 * list and the seat grid. Tapping a free slot adds it to selectedNumList, which drives the bottom
 * preview bar. Screen updates are posted as message codes and handled in onMessage, while the time
 * header and the seat grid scroll together sideways.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.TodayBean;
import cn.calrania.luoyangsports.Bean.TodayListBean;
import cn.calrania.luoyangsports.Bean.VenueChose1ListBean;
import cn.calrania.luoyangsports.Bean.VenueChoseBean;
import cn.calrania.luoyangsports.Bean.VenueSellingsBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.VenueOrderAdapter2;
import cn.calrania.luoyangsports.adapter.VenueAddressAdapter;
import cn.calrania.luoyangsports.adapter.VenueTimeAdapter;
import cn.calrania.luoyangsports.adapter.VenueTimeDetailAdapter;
import cn.calrania.luoyangsports.adapter.VenueTimeAdapter2;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ObservableScrollView;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing ObservableScrollListener lets both hlScrolltime and hlDetail report to the same
 * onScroll.
 */
public class VenuChoseActivity extends UniBaseActivity implements ObservableScrollView.ObservableScrollListener {

    @InjectView(R.id.gv_timegrid)
    GridViewForScrollView gvTimegrid;
    @InjectView(R.id.hl_scroll)
    HorizontalScrollView hlScroll;
    @InjectView(R.id.lv_venuecode)
    ListViewForScrollView lvVenuecode;
    @InjectView(R.id.gv_chosetimegrid)
    GridViewForScrollView gvChosetimegrid;
    @InjectView(R.id.hl_scrolltime)
    ObservableScrollView hlScrolltime;
    @InjectView(R.id.gv_venuedetail)
    GridViewForScrollView gvVenuedetail;
    @InjectView(R.id.hl_detail)
    ObservableScrollView hlDetail;
    @InjectView(R.id.sl_detail)
    ScrollView slDetail;
    @InjectView(R.id.rl_bottomlayout)
    RelativeLayout rlBottomlayout;
    @InjectView(R.id.gv_looklist)
    GridView gvLooklist;
    @InjectView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.btn_gopay)
    RelativeLayout btnGopay;
    private VenueOrderAdapter2 lookListAdapter;
    private VenueTimeAdapter2 timeAdapter;
    /**
     * Day headers from the intent; when null or empty the day grid is never sized or filled.
     */
    private List<VenueSellingsBean.RecordsBean.ListBean> timeList;
    private VenueTimeDetailAdapter seatDetailAdapter;
    /**
     * 默认哪一天 即tab
     */
    private int selectedPosition = 0;
    private String venueId;
    /**
     * Filled by the schedule callback, with index 0 the today list and index n the todayAddN list.
     * It is empty until the callback runs, which is why the lookups below check its size.
     */
    List<List<TodayBean>> dayLists = new ArrayList<>();
    /**
     * One name per field of the selected day, in the same order as that day's fields in seatList.
     */
    List<String> fieldNames = new ArrayList<>();
    private List<TodayBean> todayAddSevenList = new ArrayList<>();
    private List<TodayBean> todayAddSixList = new ArrayList<>();
    private List<TodayBean> todayAddFiveList = new ArrayList<>();
    private List<TodayBean> todayAddFourList = new ArrayList<>();
    private List<TodayBean> todayAddThreeList = new ArrayList<>();
    private List<TodayBean> todayAddTwoList = new ArrayList<>();
    private List<TodayBean> todayAddOneList = new ArrayList<>();
    private List<TodayBean> todayList = new ArrayList<>();
    //开始时间段
    private VenueTimeAdapter beginTimeAdapter;
    private VenueAddressAdapter venueCodeAdapter;
    /**
     * Column headers of the slot area; its size is the column count of both the begin-time grid
     * and the seat grid.
     */
    private List<String> beginTimeList = new ArrayList<>();
    /**
     * Slots the user has chosen, in tap order. It is not cleared when the day tab changes, so
     * picks from several days add up.
     */
    List<TodayListBean> selectedNumList = new ArrayList<>();
    private List<VenueChose1ListBean> venueChoseList;
    /**
     * All slots of the selected day, flattened by appending each field's list in field order.
     */
    List<TodayListBean> seatList = new ArrayList<>();

    /**
     * Codes: 1123 fills the day headers, 1234 follows a day-tab tap, 3333 follows a finished
     * schedule load, and 2312 redraws the seats and the selection bar.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1123:
                timeAdapter.setData(timeList, selectedPosition);
                timeAdapter.notifyDataSetChanged();
                break;
            case 1234:
                timeAdapter.setData(timeList, selectedPosition);
                timeAdapter.notifyDataSetChanged();
                // Starts at 0 like 3333; fieldNames is cleared first so each tab tap shows only
                // that day's fields, and nothing is added before the schedule has loaded.
                fieldNames.clear();
                for (int i = 0; selectedPosition < dayLists.size() && i < dayLists.get(selectedPosition).size(); i++) {
                    fieldNames.add(dayLists.get(selectedPosition).get(i).getList().get(0).getField_name());
                }
                venueCodeAdapter.setItems(fieldNames);
                venueCodeAdapter.notifyDataSetChanged();
                break;
            case 3333:
                // The first slot of each field supplies that field's name.
                for (int i = 0; i < dayLists.get(selectedPosition).size(); i++) {
                    fieldNames.add(dayLists.get(selectedPosition).get(i).getList().get(0).getField_name());
                }
                venueCodeAdapter.setItems(fieldNames);
                venueCodeAdapter.notifyDataSetChanged();
                // The begin-time grid is filled and sized only when there is at least one begin
                // time.
                if (beginTimeList != null && beginTimeList.size() > 0) {
                    beginTimeAdapter.setItems(beginTimeList);
                    beginTimeAdapter.notifyDataSetChanged();
                    setupBeginTimeGrid();
                }
                break;
            case 2312:
                // The seat grid is only resized when the begin times are present, since its column
                // count comes from beginTimeList; an empty day empties it.
                if (beginTimeList != null && beginTimeList.size() > 0 && seatList != null) {
                    seatDetailAdapter.setItems(seatList);
                    seatDetailAdapter.notifyDataSetChanged();
                    setupSeatGrid();
                }
                // The bottom bar is hidden while nothing is chosen and shown with the preview list
                // once at least one slot is picked.
                if (selectedNumList == null || selectedNumList.size() <= 0) {
                    rlBottom.setVisibility(View.GONE);
                } else {
                    rlBottom.setVisibility(View.VISIBLE);
                    lookListAdapter.setItems(selectedNumList);
                    lookListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venu_chose);
        ButterKnife.inject(this);
        venueId = getIntent().getStringExtra("venueid");
        // Unchecked cast: the extra is read as a serializable list of ListBean.
        timeList = (List<VenueSellingsBean.RecordsBean.ListBean>) getIntent().getSerializableExtra("timelist");
        if (getIntent().getStringExtra("position") != null) {
            // The day index arrives as a decimal string, e.g. "2" selects dayLists index 2 (the
            // todayAddTwo list). Without the extra it stays 0.
            selectedPosition = Integer.valueOf(getIntent().getStringExtra("position"));
        }
        // initViews must run first, because the adapters it creates are used by every message case
        // and by the schedule callback.
        initViews();
        loadVenueSchedule();
        // The day grid is sized here only when headers exist; setupTimeGrid reads timeList.size(),
        // so it is skipped for a null list.
        if (timeList != null && timeList.size() > 0) {
            handler.sendEmptyMessage(1123);
            setupTimeGrid();
        }
    }


    /**
     * Nothing is fetched when venueid is empty, and Integer.valueOf throws on a non-numeric id.
     */
    private void loadVenueSchedule() {
        if (!StringUtils.isEmpty(venueId)) {
            MyApp.appInitializer.getSellingsByArea(Integer.valueOf(venueId), new PageCallback() {
                @Override
                protected int countItems(String result) {
                    // countItems is where the response is parsed and stored; its return value is
                    // always 0 here.
                    VenueChoseBean bean = JsonUtils.fromJson(result, VenueChoseBean.class);
                    if (bean != null) {
                        beginTimeList = bean.getBegintimeList();
                        todayList = bean.getToday();
                        todayAddOneList = bean.getTodayAddOne();
                        todayAddTwoList = bean.getTodayAddTwo();
                        todayAddThreeList = bean.getTodayAddThree();
                        todayAddFourList = bean.getTodayAddFour();
                        todayAddFiveList = bean.getTodayAddFive();
                        todayAddSixList = bean.getTodayAddSix();
                        todayAddSevenList = bean.getTodayAddSeven();
                        // The day order is fixed, and the same index is used by the day tabs and
                        // updateSeatList.
                        dayLists.add(todayList);
                        dayLists.add(todayAddOneList);
                        dayLists.add(todayAddTwoList);
                        dayLists.add(todayAddThreeList);
                        dayLists.add(todayAddFourList);
                        dayLists.add(todayAddFiveList);
                        dayLists.add(todayAddSixList);
                        dayLists.add(todayAddSevenList);
                        if (dayLists != null) {
                            for (int i = 0; i < dayLists.size(); i++) {
                                for (int j = 0; j < dayLists.get(i).size(); j++) {
                                    for (int z = 0; z < dayLists.get(i).get(j).getList().size(); z++) {
                                        // Every slot's chosen flag is reset, so a fresh load
                                        // starts with nothing marked as picked.
                                        dayLists.get(i).get(j).getList().get(z).setIschose(false);
                                    }
                                }
                            }
                            // Message 3333 fills the field names and begin times, and
                            // updateSeatList then fills and posts the seat grid for the current
                            // day.
                            handler.sendEmptyMessage(3333);
                            updateSeatList(selectedPosition);
                        }
                    }
                    return 0;
                }

                @Override
                protected void onPageChanged(int page) {

                }

                @Override
                protected void onMessage(Message msg1) {
                    // Any non-empty message text from the request callback is shown as a toast.
                    if (!StringUtils.isEmpty(msg1.obj.toString())) {
                        ToastUtils.show(MyApp.getAppContext(), msg1.obj.toString());
                    }
                }
            });

        }
    }

    private void initViews() {
        //底部场地时间预订预览界面adapter
        lookListAdapter = new VenueOrderAdapter2(this);
        gvLooklist.setAdapter(lookListAdapter);
        gvLooklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a preview item changes no selection; it only reposts 2312 to redraw the
                // seats and the bar.
                handler.sendEmptyMessage(2312);
            }
        });

        //顶部周几 月份 adapter
        timeAdapter = new VenueTimeAdapter2(this);
        gvTimegrid.setAdapter(timeAdapter);
        gvTimegrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position becomes the day index, so the header order must match the
                // order of dayLists.
                selectedPosition = position;
                updateSeatList(selectedPosition);
                handler.sendEmptyMessage(1234);
            }
        });
        //中间场地时间段界面adapter
        seatDetailAdapter = new VenueTimeDetailAdapter(this);
        gvVenuedetail.setAdapter(seatDetailAdapter);
        gvVenuedetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A chosen slot can always be unchosen, but a slot becomes chosen only when
                // getState() is 0, so taps on other states do nothing. Example: tapping a free
                // slot twice adds it to selectedNumList and then removes that same object again.
                if (seatList.get(position).ischose()) {
                    seatList.get(position).setIschose(false);
                    selectedNumList.remove(seatList.get(position));
                } else {
                    if (seatList.get(position).getState() == 0) {
                        seatList.get(position).setIschose(true);
                        selectedNumList.add(seatList.get(position));
                    }
                }
                handler.sendEmptyMessage(2312);
                // Shows the tapped index as a toast, e.g. "5" for the sixth cell.
                ToastUtils.show(getApplicationContext(), position + "");
            }
        });

        //开始时间段adapter
        beginTimeAdapter = new VenueTimeAdapter(this);
        gvChosetimegrid.setAdapter(beginTimeAdapter);
        //左侧场地编号adapter
        venueCodeAdapter = new VenueAddressAdapter(this);
        lvVenuecode.setAdapter(venueCodeAdapter);
        //设置水平方向的滚动联动
        hlScrolltime.setScrollViewListener(this);
        hlDetail.setScrollViewListener(this);

    }

    private void setupTimeGrid() {
        int size = timeList.size();
        // The width allows 104 dp per column, which is the 100 dp column plus slack for spacing.
        // Example: 8 headers at density 2.0 give 832 dp, so the grid is 1664 px wide with 200 px
        // columns.
        int width = 104 * size;
        int itemWidth = 100;
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) (width * density), LinearLayout.LayoutParams.MATCH_PARENT);
        gvTimegrid.setLayoutParams(params);
        // Layout sizes and column widths take pixels, so the dp values are multiplied by density;
        // the spacing of 5 is passed as raw pixels.
        gvTimegrid.setColumnWidth((int) (density * itemWidth));
        gvTimegrid.setHorizontalSpacing(5);
        gvTimegrid.setStretchMode(GridView.NO_STRETCH);
        gvTimegrid.setNumColumns(size);

    }

    private void setupBeginTimeGrid() {
        int size = beginTimeList.size();
        // Example: 10 begin times at density 3.0 give 640 dp, so the grid is 1920 px wide with 180
        // px columns.
        int width = 64 * size;
        int itemWidth = 60;
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) (width * density), LinearLayout.LayoutParams.MATCH_PARENT);
        gvChosetimegrid.setLayoutParams(params);
        gvChosetimegrid.setColumnWidth((int) (density * itemWidth));
        gvChosetimegrid.setHorizontalSpacing(5);
        gvChosetimegrid.setStretchMode(GridView.NO_STRETCH);
        gvChosetimegrid.setNumColumns(size);

    }

    private void setupSeatGrid() {
        // The sizing matches setupBeginTimeGrid, so each seat column sits under its begin time.
        int size = beginTimeList.size();
        int width = 64 * size;
        int itemWidth = 60;
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) (width * density), LinearLayout.LayoutParams.MATCH_PARENT);
        gvVenuedetail.setLayoutParams(params);
        gvVenuedetail.setColumnWidth((int) (density * itemWidth));
        gvVenuedetail.setHorizontalSpacing(5);
        gvVenuedetail.setStretchMode(GridView.NO_STRETCH);
        // With one column per begin time, seatList wraps into rows. When every field has exactly
        // one slot per begin time, each row is one field, which lines up with lvVenuecode.
        gvVenuedetail.setNumColumns(size);

    }

    @Override
    public void onScroll(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
        if (scrollView == hlScrolltime) {
            hlDetail.scrollTo(x, y);
        } else if (scrollView == hlDetail) {
            hlScrolltime.scrollTo(x, y);
        }
    }
    private void updateSeatList(int selectedPosition) {
        // Does nothing if the schedule has not loaded or selectedPosition is past the loaded days.
        if (selectedPosition >= dayLists.size()) {
            return;
        }
        List<TodayBean> todayBeans = dayLists.get(selectedPosition);
        if (todayBeans == null) {
            return;
        } else if (todayBeans.size() <= 0) {
            // An empty day clears seatList, while a null day returns earlier and leaves the
            // previous day's slots in place.
            seatList.clear();
            handler.sendEmptyMessage(2312);
            return;
        } else if (todayBeans != null && todayBeans.size() > 0) {
            seatList.clear();
            for (int i = 0; i < todayBeans.size(); i++) {
                List<TodayListBean> list1 = todayBeans.get(i).getList();
                // A field whose slot list is null adds no cells.
                if (list1 != null) {
                    seatList.addAll(list1);
                }
            }
            handler.sendEmptyMessage(2312);
        }
    }
    @OnClick(R.id.btn_gopay)
    public void onViewClicked() {
        Intent intent=new Intent(VenuChoseActivity.this,PayVenueActivity.class);
        // selectedNumList is created as an ArrayList and never reassigned, so the cast to
        // Serializable holds.
        intent.putExtra("numlist",(Serializable) selectedNumList);
        startActivity(intent);
    }
}
