/*
 * Shows a venue's bookable slots for up to eight days as a grid, lets the user pick slots and goes
 * on to payment. The intent supplies the venue id, a day strip and a starting day; the schedule
 * load flattens the response into eight per-day slot lists in dayLists and tags each slot with its
 * day index. Redraws go through message codes that onMessage handles: 1123 and 1234 for the day
 * strip, 2312 for the slot grid, chosen strip and total, and 3333 for field names and start times.
 * After each toggle chosenItems is rebuilt by scanning every slot's ischose flag.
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
import cn.calrania.luoyangsports.Bean.VenueChoseOrderBean;
import cn.calrania.luoyangsports.Bean.VenueSellingsBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.VenueAddressAdapter;
import cn.calrania.luoyangsports.adapter.VenueOrderAdapter2;
import cn.calrania.luoyangsports.adapter.VenueTimeAdapter;
import cn.calrania.luoyangsports.adapter.VenueTimeDetailAdapter;
import cn.calrania.luoyangsports.adapter.VenueTimeAdapter2;
import cn.calrania.luoyangsports.untils.GridViewForScrollView;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.ListViewForScrollView;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.ObservableScrollView;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * 场地预约表格
 */
public class VenuChoseActivity1 extends UniBaseActivity implements ObservableScrollView.ObservableScrollListener{
    @InjectView(R.id.gv_timegrid)
    GridViewForScrollView gvTimegrid;
    @InjectView(R.id.hl_scroll)
    HorizontalScrollView hlScroll;
    @InjectView(R.id.lv_venuecode)
    ListViewForScrollView lvVenuecode;
    @InjectView(R.id.gv_chosetimegrid)
    GridViewForScrollView gvChosetimegrid;
    /**
     * hlScrolltime and hlDetail both report to this activity, so scrolling the time header scrolls
     * the slot grid and the reverse (see onScroll).
     */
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
    /**
     * btnGopay and rlRefersh are also the two click targets handled in onViewClicked.
     */
    @InjectView(R.id.btn_gopay)
    RelativeLayout btnGopay;
    @InjectView(R.id.rl_refersh)
    RelativeLayout rlRefersh;
    @InjectView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Read from the intent as a string and parsed with Integer.valueOf when loading, so a
     * non-numeric value throws NumberFormatException there.
     */
    private String venueId;
    private List<VenueChose1ListBean> venueChose1List;
    private VenueTimeAdapter chosenTimeAdapter;
    private VenueAddressAdapter codeAdapter;
    private VenueOrderAdapter2 lookAdapter;
    private Timer timer;
    private VenueTimeAdapter2 timeAdapter;
    private VenueTimeDetailAdapter detailAdapter;
    /**
     * Day entries for the top strip, taken from the intent rather than loaded here; their count
     * sets the strip's column count.
     */
    private List<VenueSellingsBean.RecordsBean.ListBean> timeList;
    /**
     * Index of the selected day, used to index dayLists, which holds eight entries after a load;
     * loadDayItems handles 0 to 7.
     */
    private int selectedIndex = 0;

    /**
     * Each case matches a code that this class sends with handler.sendEmptyMessage; other codes
     * fall through the switch and do nothing.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // 1123 is sent only from onCreate, when timeList has entries, to highlight the
            // starting day.
            case 1123:
                timeAdapter.setData(timeList,selectedIndex);
                timeAdapter.notifyDataSetChanged();

                break;
            // 1234 follows a day tap. With slots chosen, the chosen strip rlBottom replaces
            // rlBottomlayout; with none, rlBottomlayout comes back.
            case 1234:
                timeAdapter.setData(timeList,selectedIndex);
                timeAdapter.notifyDataSetChanged();
                if (chosenItems != null && chosenItems.size() > 0) {
                    rlBottomlayout.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.VISIBLE);
                    lookAdapter.setItems(chosenItems);
                    lookAdapter.notifyDataSetChanged();
                }else {
                    rlBottomlayout.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                }
                break;
            //动态调整数据空间的长度
            case 2312:
                // Needs the start-time list and a slot list for the selected day. An empty day
                // empties the detail grid.
                if (beginTimes != null && beginTimes.size()>0 ) {
                    if (dayLists.get(selectedIndex) != null) {
                        detailAdapter.setItems(dayLists.get(selectedIndex));
                        detailAdapter.notifyDataSetChanged();
                        // Width comes from beginTimes, so the slot grid gets one column per start
                        // time; for example, 10 start times give 10 columns.
                        updateVenueDetailWidth();
                    }

                }
                // Unlike 1234, this case toggles only rlBottom and leaves rlBottomlayout as it is.
                if (chosenItems != null && chosenItems.size() > 0) {
                    rlBottom.setVisibility(View.VISIBLE);
                    lookAdapter.setItems(chosenItems);
                    lookAdapter.notifyDataSetChanged();
                }else{
                    rlBottom.setVisibility(View.GONE);
                }
                // The total restarts at zero on each pass. Prices are strings: empty ones are
                // skipped and the rest are parsed as doubles, so "30" and "45.5" give 75.5. With
                // nothing chosen, totalPrice becomes 0 but tvPrice keeps its previous text while
                // rlBottom is hidden.
                totalPrice = 0;
                if (chosenItems != null && chosenItems.size() > 0) {
                    for (int i = 0; i < chosenItems.size(); i++) {
                        if (!StringUtils.isEmpty(chosenItems.get(i).getPrice())) {
                            totalPrice = totalPrice + Double.parseDouble(chosenItems.get(i).getPrice());
                        }
                    }
                    tvPrice.setText("¥" + StringUtils.formatPrice(totalPrice + ""));
                }

                break;
            // 3333 is sent from the load callback once fieldNames and beginTimes have been filled.
            case 3333:
                codeAdapter.setItems(fieldNames);
                codeAdapter.notifyDataSetChanged();
                if (beginTimes != null && beginTimes.size()>0) {
                    chosenTimeAdapter.setItems(beginTimes);
                    // This notifies chosenTimeAdapter so the time row shows its new items.
                    chosenTimeAdapter.notifyDataSetChanged();
                    updateChosenTimeGridWidth();
                }
                break;
        }

    }
    //价格
    private double totalPrice=0;
    /**
     * Eight per-day slot lists, index 0 for today through 7. Each entry is the same object as one
     * of todayItems to addSevenItems, so clearing those lists also empties these entries.
     */
    List<List<TodayListBean>> dayLists = new ArrayList<>();
    /**
     * Field names of the selected day in slot order, shown by lvVenuecode.
     */
    List<String> fieldNames = new ArrayList<>();
    /**
     * Raw day groups from the response; each TodayBean adds the slots from its getList() to the
     * matching item list below.
     */
    private List<TodayBean> addSevenBeans = new ArrayList<>();
    private List<TodayBean> addSixBeans = new ArrayList<>();
    private List<TodayBean> addFiveBeans = new ArrayList<>();
    private List<TodayBean> addFourBeans  = new ArrayList<>();
    private List<TodayBean> addThreeBeans  = new ArrayList<>();
    private List<TodayBean> addTwoBeans  = new ArrayList<>();
    private List<TodayBean> addOneBeans  = new ArrayList<>();
    private List<TodayBean> todayBeans  = new ArrayList<>();
    /**
     * Start-time labels; their count sets the column count of both the time header and the slot
     * grid.
     */
    private List<String> beginTimes = new ArrayList<>();
    private List<TodayListBean> todayItems = new ArrayList<>();
    private List<TodayListBean> addOneItems = new ArrayList<>();
    private List<TodayListBean> addTwoItems = new ArrayList<>();
    private List<TodayListBean> addThreeItems = new ArrayList<>();
    private List<TodayListBean> addFourItems = new ArrayList<>();
    private List<TodayListBean> addFiveItems = new ArrayList<>();
    private List<TodayListBean> addSixItems = new ArrayList<>();
    private List<TodayListBean> addSevenItems = new ArrayList<>();

    List<TodayListBean> currentItems = null;
    HashMap<Integer, List<TodayListBean>> itemMap = new HashMap<>();
    List<TodayListBean> pendingItems = new ArrayList<>();
    //已选场地
    List<TodayListBean> chosenItems = new ArrayList<>();
    /**
     * Copy of one day's slots, filled by loadDayItems.
     */
    List<TodayListBean> displayItems = new ArrayList<>();

    /**
     * 界面初始化逻辑
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // ButterKnife.inject must follow setContentView so the ids resolve, and initViews must
        // follow inject because it sets adapters on the bound views that the load's messages later
        // use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venu_chose);
        ButterKnife.inject(this);
        venueId = getIntent().getStringExtra("venueid");
        // Unchecked cast of the serializable extra; it is null when the extra is absent, and then
        // the day strip setup below is skipped.
        timeList= (List<VenueSellingsBean.RecordsBean.ListBean>) getIntent().getSerializableExtra("timelist");
        if (getIntent().getStringExtra("position")!= null){
            // position arrives as a string, and Integer.valueOf throws on a non-numeric value.
            selectedIndex = Integer.valueOf(getIntent().getStringExtra("position"));
        }

        initViews();
        initBackButton();
        loadVenueSchedule();

        if (timeList!= null && timeList.size()>0){
            handler.sendEmptyMessage(1123);
            // Runs only when timeList has entries, because updateTimeGridWidth takes its column
            // count from timeList.size().
            updateTimeGridWidth();
        }


    }

    /**
     * With no venue id it does nothing and the grid stays empty.
     */
    private void loadVenueSchedule() {
        if (StringUtils.isEmpty(venueId)) {
            return;
        }
        // The result arrives in countItems. It fills the shared lists, sends 3333 and then calls
        // loadDayItems, which sends 2312.
        MyApp.appInitializer.getSellingsByArea(Integer.valueOf(venueId), new PageCallback() {
            @Override
            protected int countItems(String responseBody) {
                VenueChoseBean venueChoseBean = JsonUtils.fromJson(responseBody, VenueChoseBean.class);
                if (venueChoseBean != null) {
                    // These fields are replaced by the response's lists, which can be null; the
                    // getter checks below keep the loops from running on a null day.
                    beginTimes = venueChoseBean.getBegintimeList();
                    todayBeans = venueChoseBean.getToday();
                    addOneBeans = venueChoseBean.getTodayAddOne();
                    addTwoBeans = venueChoseBean.getTodayAddTwo();
                    addThreeBeans = venueChoseBean.getTodayAddThree();
                    addFourBeans = venueChoseBean.getTodayAddFour();
                    addFiveBeans = venueChoseBean.getTodayAddFive();
                    addSixBeans = venueChoseBean.getTodayAddSix();
                    addSevenBeans = venueChoseBean.getTodayAddSeven();
                    // Item lists are cleared and refilled in place rather than replaced, so the
                    // entries in dayLists keep pointing at the same objects.
                    todayItems.clear();
                    addOneItems.clear();
                    addTwoItems.clear();
                    addThreeItems.clear();
                    addFourItems.clear();
                    addFiveItems.clear();
                    addSixItems.clear();
                    addSevenItems.clear();
                    dayLists.clear();
                    if (venueChoseBean.getToday()!= null) {
                        //临时数据集合转换成正式集合
                        for (int i = 0; i < todayBeans.size(); i++) {
                            todayItems.addAll(todayBeans.get(i).getList());
                        }
                    }
                    if (venueChoseBean.getTodayAddOne()!= null) {
                        //临时数据集合转换成正式集合
                        for (int i = 0; i < addOneBeans.size(); i++) {
                            addOneItems.addAll(addOneBeans.get(i).getList());

                        }
                    }
                    if (venueChoseBean.getTodayAddTwo() != null) {
                        //临时数据集合转换成正式集合
                        for (int i = 0; i < addTwoBeans.size(); i++) {
                            addTwoItems.addAll(addTwoBeans.get(i).getList());
                        }
                    }
                    if (venueChoseBean.getTodayAddThree() != null) {
                        //临时数据集合转换成正式集合
                        for (int i = 0; i < addThreeBeans.size(); i++) {
                            addThreeItems.addAll(addThreeBeans.get(i).getList());
                        }
                    }
                    if (venueChoseBean.getTodayAddFour() != null) {
                        //临时数据集合转换成正式集合
                        for (int i = 0; i < addFourBeans.size(); i++) {
                            addFourItems.addAll(addFourBeans.get(i).getList());
                        }
                    }
                    if (venueChoseBean.getTodayAddFive() != null) {
                        //临时数据集合转换成正式集合
                        for (int i = 0; i < addFiveBeans.size(); i++) {
                            addFiveItems.addAll(addFiveBeans.get(i).getList());
                        }
                    }
                    if (venueChoseBean.getTodayAddSix() != null) {
                        //临时数据集合转换成正式集合
                        for (int i = 0; i < addSixBeans.size(); i++) {
                            addSixItems.addAll(addSixBeans.get(i).getList());
                        }
                    }
                    if (venueChoseBean.getTodayAddSeven() != null) {
                        //临时数据集合转换成正式集合
                        for (int i = 0; i < addSevenBeans.size(); i++) {
                            addSevenItems.addAll(addSevenBeans.get(i).getList());
                        }
                    }
                    // Within this branch all eight days are added in fixed order, even a day that
                    // came back null; that day's list is then empty.
                    dayLists.add(todayItems);
                    dayLists.add(addOneItems);
                    dayLists.add(addTwoItems);
                    dayLists.add(addThreeItems);
                    dayLists.add(addFourItems);
                    dayLists.add(addFiveItems);
                    dayLists.add(addSixItems);
                    dayLists.add(addSevenItems);
                    if (dayLists != null) {
                        // Every slot is reset to unchosen and stamped with its day index i. The
                        // chosen-strip click later pairs this index with getId to find the slot
                        // again.
                        for (int i = 0; i < dayLists.size(); i++) {
                            for (int j = 0; j < dayLists.get(i).size(); j++) {
                                 dayLists.get(i).get(j).setIschose(false);
                                 dayLists.get(i).get(j).setSetchosenum(i);
                            }
                        }
                        //待定的场地列表获取完毕后，获取初始场地列表
                        fieldNames.clear();
                        // A name is dropped only when it equals the one right before it, so
                        // A,A,B,A yields A,B,A. Empty names are not added, but they still serve as
                        // the previous name for the next slot.
                        for (int i=0;i<dayLists.get(selectedIndex).size() ;i++){
                            if (!StringUtils.isEmpty(dayLists.get(selectedIndex).get(i).getField_name())){
                                if (i==0){
                                    fieldNames.add(dayLists.get(selectedIndex).get(i).getField_name());
                                }else{
                                    if (!dayLists.get(selectedIndex).get(i).getField_name().equals(dayLists.get(selectedIndex).get(i-1).getField_name())){
                                        fieldNames.add(dayLists.get(selectedIndex).get(i).getField_name());
                                    }
                                }
                            }
                        }
                        //场地和时间栏
                        handler.sendEmptyMessage(3333);
                        // Sends 2312 to draw the selected day's slots; this happens after 3333 is
                        // sent.
                        loadDayItems(selectedIndex);
                    }
                }

                return 0;
            }

            @Override
            protected void onPageChanged(int pageNum) {

            }

            @Override
            protected void onMessage(Message msg) {
                // Shows the error text as a toast unless it is empty; msg.obj is expected to be
                // set here.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }

    /**
     * 初始化页面数据
     */

    private void initViews() {
        // lookAdapter shows chosenItems in gvLooklist, and tapping one of them unselects it.
        lookAdapter = new VenueOrderAdapter2(this);
        gvLooklist.setAdapter(lookAdapter);
        gvLooklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped slot is found by the pair of day index and id across all days,
                // because it may belong to a day other than the one shown.
                for (int m = 0; m < dayLists.size(); m++) {
                    for (int n = 0; n < dayLists.get(m).size(); n++) {
                        if (dayLists.get(m).get(n).getSetchosenum() == chosenItems.get(i).getSetchosenum() && dayLists.get(m).get(n).getId() == chosenItems.get(i).getId()) {
                            dayLists.get(m).get(n).setIschose(false);
                        }
                    }
                }

                // The list is rebuilt instead of removing entry i, so its contents and order
                // always follow the flags in dayLists.
                chosenItems.clear();
                for (int k = 0; k < dayLists.size(); k++) {
                    for (int j = 0; j < dayLists.get(k).size(); j++) {
                        if (dayLists.get(k).get(j).ischose()) {
                            chosenItems.add(dayLists.get(k).get(j));
                        }
                    }
                }
                handler.sendEmptyMessage(2312);
            }
        });
        timeAdapter=new VenueTimeAdapter2(this);
        gvTimegrid.setAdapter(timeAdapter);
        gvTimegrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switching day keeps the selections on other days, because the flags live on the
                // slots themselves.
                selectedIndex = position;
                loadDayItems(selectedIndex);
                handler.sendEmptyMessage(1234);
            }
        });

        detailAdapter = new VenueTimeDetailAdapter(this);
        gvVenuedetail.setAdapter(detailAdapter);
        gvVenuedetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The check runs on the selection as it stands before the toggle; when it trips,
                // no slot flag changes.
                if (chosenItems.size() > (6 )) {
                    ToastUtils.show(VenuChoseActivity1.this, "最多只能选6天！");
                } else {
                    // A chosen slot toggles off whatever its state. An unchosen slot is chosen
                    // only when getState() is 0, so slots in any other state cannot be picked.
                    if (dayLists.get(selectedIndex).get(position).ischose()) {
                        dayLists.get(selectedIndex).get(position).setIschose(false);
                    } else if ((dayLists.get(selectedIndex).get(position).getState() == 0 ) && dayLists.size() > 0 ) {
                        dayLists.get(selectedIndex).get(position).setIschose(true);
                    }
                    chosenItems.clear();
                    if (dayLists != null && dayLists.size()>0 ){
                        for (int i = 0; i < dayLists.size(); i++) {
                            for (int j = 0; j < dayLists.get(i).size(); j++) {
                                if (dayLists.get(i).get(j).ischose()) {
                                    chosenItems.add(dayLists.get(i).get(j));
                                }
                            }
                        }
                    }

                    handler.sendEmptyMessage(2312);
                }
            }
        });
        chosenTimeAdapter=new VenueTimeAdapter(this);
        gvChosetimegrid.setAdapter(chosenTimeAdapter);
        codeAdapter=new VenueAddressAdapter(this);
        lvVenuecode.setAdapter(codeAdapter);
        lvVenuecode.setDividerHeight(0);
        // Both scroll views report to onScroll, so the time header and the slot grid move
        // together.
        hlScrolltime.setScrollViewListener(this);
        hlDetail.setScrollViewListener(this);
    }

    //场地日期
    private void updateTimeGridWidth() {
        // Each column is given 49 dp of width, scaled by density; for example, 7 days at density
        // 3.0 give 49*7*3 = 1029 px, and the int cast truncates any fraction.
        int itemWidth = timeList.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float scale = dm.density;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)(49 * itemWidth * scale),
                LinearLayout.LayoutParams.MATCH_PARENT);

        gvTimegrid.setLayoutParams(layoutParams); // 设置GridView的布局参数，从而改变大小
        gvTimegrid.setColumnWidth((int)(45 * scale)); // 设置列的宽度。列宽要大于单元格的宽度
        gvTimegrid.setHorizontalSpacing(5); // 设置列的间隙
        gvTimegrid.setStretchMode(GridView.NO_STRETCH);
        gvTimegrid.setNumColumns(itemWidth); // 设置列数量=列表集合数
    }
    //已经选择场地时间
    private void updateChosenTimeGridWidth() {
        // Sized the same way as updateTimeGridWidth, but with one column per start time.
        int itemWidth = beginTimes.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float scale = dm.density;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)(49 * itemWidth * scale),
                LinearLayout.LayoutParams.MATCH_PARENT);

        gvChosetimegrid.setLayoutParams(layoutParams); // 设置GridView的布局参数，从而改变大小
        gvChosetimegrid.setColumnWidth((int)(45 * scale)); // 设置列的宽度。列宽要大于单元格的宽度
        gvChosetimegrid.setHorizontalSpacing(5); // 设置列的间隙
        gvChosetimegrid.setStretchMode(GridView.NO_STRETCH);
        gvChosetimegrid.setNumColumns(itemWidth); // 设置列数量=列表集合数
    }

    //场地详细
    private void updateVenueDetailWidth() {
        // Matches updateChosenTimeGridWidth, so the header and the slot grid have equal widths and
        // column counts and line up when they scroll together.
        int itemWidth = beginTimes.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float scale = dm.density;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)(49 * itemWidth * scale),
                LinearLayout.LayoutParams.MATCH_PARENT);

        gvVenuedetail.setLayoutParams(layoutParams); // 设置GridView的布局参数，从而改变大小
        gvVenuedetail.setColumnWidth((int)(45 * scale)); // 设置列的宽度。列宽要大于单元格的宽度
        gvVenuedetail.setHorizontalSpacing(5); // 设置列的间隙
        gvVenuedetail.setStretchMode(GridView.NO_STRETCH);
        gvVenuedetail.setNumColumns(itemWidth); // 设置列数量=列表集合数
    }

    @Override
    public void onScroll(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (scrollView == hlScrolltime) {
            hlDetail.scrollTo(x, y);
        } else if (scrollView == hlDetail) {
            hlScrolltime.scrollTo(x, y);
        }
    }
    /**
     * Copies dayLists.get(position) into displayItems, and a position outside 0 to 7 leaves it
     * empty. The 2312 sent afterwards draws the grid from dayLists.get(selectedIndex), not from
     * displayItems.
     */
    private void loadDayItems(int position){
        displayItems.clear();
        if (position == 0) {
            if (dayLists.get(0) != null && dayLists.get(0).size() > 0) {
                displayItems.addAll(dayLists.get(0));
            }
        } else if (position == 1) {
            if (dayLists.get(1) != null && dayLists.get(1).size() > 0) {
                displayItems.addAll(dayLists.get(1));
            }
        } else if (position == 2) {
            if (dayLists.get(2) != null && dayLists.get(2).size() > 0) {
                displayItems.addAll(dayLists.get(2));
            }
        } else if (position == 3) {
            if (dayLists.get(3) != null && dayLists.get(3).size() > 0) {
                displayItems.addAll(dayLists.get(3));
            }
        } else if (position == 4) {
            if (dayLists.get(4) != null && dayLists.get(4).size() > 0) {
                displayItems.addAll(dayLists.get(4));
            }
        }else if (position == 5) {
            if (dayLists.get(5) != null && dayLists.get(5).size() > 0) {
                displayItems.addAll(dayLists.get(5));
            }
        }else if (position == 6) {
            if (dayLists.get(6) != null && dayLists.get(6).size() > 0) {
                displayItems.addAll(dayLists.get(6));
            }
        }else if (position == 7) {
            if (dayLists.get(7) != null && dayLists.get(7).size() > 0) {
                displayItems.addAll(dayLists.get(7));
            }
        }
        handler.sendEmptyMessage(2312);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.btn_gopay, R.id.rl_refersh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_gopay://提交订单并跳转支付页
                // The ids of all chosen slots are joined with a comma into one request parameter.
                List<String> sids = new ArrayList<>();
                if (chosenItems.size()>0) {
                    for (int i=0;i<chosenItems.size();i++)
                    sids.add(""+chosenItems.get(i).getId());
                    String sidstr = StringUtils.join(sids, ",");
                    // On a parsed response, opens PayVenueActivity with the records and
                    // totalPrice, formatted as in tvPrice but with a space after ¥. Nothing is
                    // shown on failure, because this onMessage is empty.
                    MyApp.appInitializer.getSellingInfo(sidstr, new PageCallback() {
                        @Override
                        protected int countItems(String responseBody) {
                            VenueChoseOrderBean venueChoseOrderBean = JsonUtils.fromJson(responseBody, VenueChoseOrderBean.class);
                            if (venueChoseOrderBean != null) {
                                Intent intent = new Intent(VenuChoseActivity1.this, PayVenueActivity.class);
                                // The records list is cast to Serializable for the extra, so a
                                // list that isn't serializable throws ClassCastException here.
                                intent.putExtra("orderlist", (Serializable) venueChoseOrderBean.getRecords());
                                intent.putExtra("price", "¥ " + StringUtils.formatPrice(totalPrice + ""));
                                startActivity(intent);
                            }

                            return 0;
                        }

                        @Override
                        protected void onPageChanged(int pageNum) {

                        }

                        @Override
                        protected void onMessage(Message msg) {

                        }
                    });
                }else{
                    ToastUtils.show(getApplicationContext(),"请选择场地！");
                }
                break;
            case R.id.rl_refersh:
                // The item lists are emptied before reloading; countItems also empties them before
                // it appends. The chip strip and the slot grid are emptied now; other adapters keep
                // showing the old data until the reload posts again.
                todayItems.clear();
                addOneItems.clear();
                addTwoItems.clear();
                addThreeItems.clear();
                addFourItems.clear();
                addFiveItems.clear();
                addSixItems.clear();
                addSevenItems.clear();
                dayLists.clear();
                chosenItems.clear();
                lookAdapter.setItems(chosenItems);
                lookAdapter.notifyDataSetChanged();
                rlBottom.setVisibility(View.GONE);
                detailAdapter.notifyDataSetChanged();
                // The reload refills the same list objects that were just cleared and sends 3333
                // and 2312 again.
                loadVenueSchedule();
                break;
        }
    }

}
