/*
 * Shows a venue's bookable court slots for one of up to eight days and collects the user's picks
 * for payment. The day strip comes from the launching intent. Each day tap reloads the venue
 * schedule from the server, and the reply fills dayLists, the court name list and a header of slot
 * start times. The chosen day's slots are flattened into detailList, which backs a grid whose
 * columns are the start times, and that grid scrolls sideways in step with the time header. Picks
 * are kept per day in chosenMap and merged into chosenList, which feeds the bottom list, the total
 * price and the ids sent when paying. Views are redrawn by posting message codes to handler, which
 * onMessage dispatches.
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
import cn.calrania.luoyangsports.adapter.VenueTimeAdapter2;
import cn.calrania.luoyangsports.adapter.VenueTimeDetailAdapter;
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
import java.util.Iterator;
import java.util.List;

public class VenuChoseActivity2 extends UniBaseActivity implements ObservableScrollView.ObservableScrollListener {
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
    @InjectView(R.id.btn_gopay)
    RelativeLayout btnGopay;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Index of the chosen day. It indexes both the day strip and dayLists, where 0 is today. It
     * starts at the intent's "position" extra when one is given, otherwise 0.
     */
    private int selectedPosition = 0;
    private VenueTimeAdapter2 timeAdapter;
    private VenueAddressAdapter codeAdapter;
    private VenueTimeAdapter chosetimeAdapter;
    private VenueTimeDetailAdapter venuedetailAdapter;
    private VenueOrderAdapter2 looklistAdapter;
    /**
     * Days for the top strip, taken from the intent's "timelist" extra. The strip's column count
     * is this list's size.
     */
    private List<VenueSellingsBean.RecordsBean.ListBean> timeList;
    private String venueId;
    /**
     * Per-day slot data in reply order, so index n holds today plus n days, one TodayBean per
     * court.
     */
    List<List<TodayBean>> dayLists = new ArrayList<>();
    /**
     * Court names shown in the left list, one per row of the detail grid.
     */
    List<String> timeTexts = new ArrayList<>();
    private List<TodayBean> todayAddSevenList = new ArrayList<>();
    private List<TodayBean> todayAddSixList = new ArrayList<>();
    private List<TodayBean> todayAddFiveList = new ArrayList<>();
    private List<TodayBean> todayAddFourList = new ArrayList<>();
    private List<TodayBean> todayAddThreeList = new ArrayList<>();
    private List<TodayBean> todayAddTwoList = new ArrayList<>();
    private List<TodayBean> todayAddOneList = new ArrayList<>();
    private List<TodayBean> todayList = new ArrayList<>();
    /**
     * Slot start times from the server. Their count sets the column count of both the time header
     * and the detail grid, which keeps the two aligned.
     */
    private List<String> begintimeList = new ArrayList<>();
    private List<VenueChose1ListBean> venueChose1List;
    List<TodayListBean> tempList = null;
    /**
     * Chosen slots keyed by day index. Because a day tap clears it, it holds entries for the
     * current day only.
     */
    HashMap<Integer, List<TodayListBean>> chosenMap = new HashMap<>();
    List<TodayListBean> unusedList = new ArrayList<>();
    /**
     * Flat union of every list in chosenMap, rebuilt after each change. Its order follows HashMap
     * iteration.
     */
    List<TodayListBean> chosenList = new ArrayList<>();
    /**
     * The current day's slots in court order. It holds the same TodayListBean objects as dayLists,
     * so setIschose on one is seen through the other.
     */
    List<TodayListBean> detailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venu_chose);
        ButterKnife.inject(this);
        // Both extras are read before any request is sent, because loadVenueSchedule needs
        // venueId.
        venueId = getIntent().getStringExtra("venueid");
        timeList = (List<VenueSellingsBean.RecordsBean.ListBean>) getIntent().getSerializableExtra("timelist");
        if (getIntent().getStringExtra("position") != null) {
            // The position arrives as a string, so a non-numeric value throws
            // NumberFormatException here.
            selectedPosition = Integer.valueOf(getIntent().getStringExtra("position"));
        }
        // Must follow ButterKnife.inject, since it sets adapters and listeners on the injected
        // views.
        initViews();

        initBackButton();
        loadVenueSchedule();
        // The day strip is only filled and sized when the intent supplied days. With none, it
        // keeps its layout defaults.
        if (timeList != null && timeList.size() > 0) {
            handler.sendEmptyMessage(1123);
            setTimeGridLayout();
        }
    }

    /**
     * Loads the venue's slot data for the selected day. It is called again on each day tap, so
     * dayLists grows by eight entries on every call and indices past 7 are never read.
     */
    private void loadVenueSchedule() {
        if (!StringUtils.isEmpty(venueId)) {
            // venueId must be numeric for Integer.valueOf. An empty id skips the request, so the
            // grids stay empty.
            MyApp.appInitializer.getSellingsByArea(Integer.valueOf(venueId), new PageCallback() {
                @Override
                protected void onPageChanged(int pageIndex) {

                }

                @Override
                protected int countItems(String result) {
                    // The reply is parsed here, and the result replaces every day list and the
                    // start times. A reply that fails to parse leaves the old data in place.
                    VenueChoseBean venueBeansBean = JsonUtils.fromJson(result, VenueChoseBean.class);
                    if (null != venueBeansBean) {
                        begintimeList = venueBeansBean.getBegintimeList();
                        todayList = venueBeansBean.getToday();
                        todayAddOneList = venueBeansBean.getTodayAddOne();
                        todayAddTwoList = venueBeansBean.getTodayAddTwo();
                        todayAddThreeList = venueBeansBean.getTodayAddThree();
                        todayAddFourList = venueBeansBean.getTodayAddFour();
                        todayAddFiveList = venueBeansBean.getTodayAddFive();
                        todayAddSixList = venueBeansBean.getTodayAddSix();
                        todayAddSevenList = venueBeansBean.getTodayAddSeven();
                        // This order fixes the index meaning used everywhere, so
                        // dayLists.get(selectedPosition) picks the tapped day. On the first load
                        // that covers indices 0 to 7.
                        dayLists.add(todayList);
                        dayLists.add(todayAddOneList);
                        dayLists.add(todayAddTwoList);
                        dayLists.add(todayAddThreeList);
                        dayLists.add(todayAddFourList);
                        dayLists.add(todayAddFiveList);
                        dayLists.add(todayAddSixList);
                        dayLists.add(todayAddSevenList);
                        // This check is always true because dayLists is a field that is never
                        // null. Any null day list from the response is skipped below.
                        if (dayLists != null) {
                            for (int i = 0; i < dayLists.size(); i++) {
                                for (int j = 0; dayLists.get(i) != null && j < dayLists.get(i).size(); j++) {
                                    // Every slot's chosen flag is reset, so freshly loaded data
                                    // shows nothing picked, whatever the server sent.
                                    for (int k = 0; k < dayLists.get(i).get(j).getList().size(); k++) {
                                        dayLists.get(i).get(j).getList().get(k).setIschose(false);
                                    }
                                }
                            }
                            // Court labels and the time header are queued first. refreshDayItems
                            // then fills detailList and queues the grid redraw.
                            handler.sendEmptyMessage(3333);
                            refreshDayItems(selectedPosition);
                        }
                    }
                    return 0;
                }

                @Override
                protected void onMessage(Message message) {
                    // Server messages are shown as a toast unless they are blank.
                    if (!StringUtils.isEmpty(message.obj.toString())) {
                        ToastUtils.show(MyApp.getAppContext(), message.obj.toString());
                    }
                }
            });
        }

    }

    private void initViews() {
        looklistAdapter = new VenueOrderAdapter2(this);
        gvLooklist.setAdapter(looklistAdapter);
        gvLooklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an entry in the bottom list unpicks it. The slot with the same id in
                // detailList is unflagged, and the entry is removed from the current day's chosen
                // list by position.
                List<TodayListBean> list = chosenMap.get(selectedPosition);
                for (int i = 0; i < detailList.size(); i++) {
                    if (detailList.get(i).getId() == list.get(position).getId()) {
                        detailList.get(i).setIschose(false);
                    }
                }
                list.remove(position);
                // chosenList is rebuilt from all of chosenMap's lists, so the bottom list and the
                // price reflect the removal.
                if (chosenMap != null && chosenMap.size() > 0) {
                    chosenList.clear();
                    Iterator itr = chosenMap.values().iterator();
                    while (itr.hasNext()) {
                        List<TodayListBean> value = (List<TodayListBean>) itr.next();
                        for (int i = 0; i < value.size(); i++) {
                            chosenList.add(value.get(i));
                        }
                    }
                }
                // 2312 redraws the detail grid, the bottom list and the total.
                handler.sendEmptyMessage(2312);

            }
        });
        timeAdapter = new VenueTimeAdapter2(this);
        gvTimegrid.setAdapter(timeAdapter);
        gvTimegrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The new index is stored before the reload, so the reply's callback fills the
                // grid for the tapped day.
                selectedPosition = position;
                loadVenueSchedule();
                // Picks do not carry across days. Both collections are emptied, so 1234 finds the
                // map empty and switches the bottom bar back to its default layout.
                chosenList.clear();
                chosenMap.clear();
                handler.sendEmptyMessage(1234);
            }
        });
        venuedetailAdapter = new VenueTimeDetailAdapter(this);
        gvVenuedetail.setAdapter(venuedetailAdapter);
        gvVenuedetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap toggles the slot. A chosen slot is unflagged and removed by id from the
                // current day's list.
                if (detailList.get(position).ischose()) {
                    detailList.get(position).setIschose(false);
                    for (int i = 0; i < chosenMap.get(selectedPosition).size(); i++) {
                        if (detailList.get(position).getId() == chosenMap.get(Integer.valueOf(selectedPosition)).get(i).getId()) {
                            chosenMap.get(selectedPosition).remove(i);
                        }
                    }
                    chosenMap.put(selectedPosition, tempList);
                } else {
                    // Only slots whose state is 0 can be picked, so taps on slots in any other
                    // state change nothing.
                    if (detailList.get(position).getState() == 0) {
                        detailList.get(position).setIschose(true);
                        // The day's list is emptied and refilled by scanning detailList for chosen
                        // flags. Its order therefore follows grid order, not tap order: picking
                        // grid slots 5 and then 2 gives the list [2, 5].
                        List<TodayListBean> list = chosenMap.get(selectedPosition);
                        if (list != null) {
                            list.clear();
                        } else {
                            tempList = new ArrayList<>();
                            chosenMap.put(selectedPosition, tempList);
                        }
                        for (int i = 0; i < detailList.size(); i++) {
                            if (detailList.get(i).ischose()) {
                                chosenMap.get(selectedPosition).add(detailList.get(i));
                                List<TodayListBean> value = chosenMap.get(selectedPosition);
                                List<TodayListBean> temp = chosenMap.get(selectedPosition);
                            }
                        }
                        chosenMap.put(selectedPosition, tempList);
                        int size = chosenMap.size();
                        int size1 = chosenMap.get(selectedPosition).size();
                    }
                }
                // The merged list is rebuilt after either branch, so the bottom list and the price
                // match the grid.
                if (chosenMap != null && chosenMap.size() > 0) {
                    chosenList.clear();
                    Iterator itr = chosenMap.values().iterator();
                    while (itr.hasNext()) {
                        List<TodayListBean> value = (List<TodayListBean>) itr.next();
                        for (int i = 0; i < value.size(); i++) {
                            chosenList.add(value.get(i));
                        }
                    }
                }
                handler.sendEmptyMessage(2312);
            }
        });
        chosetimeAdapter = new VenueTimeAdapter(this);
        gvChosetimegrid.setAdapter(chosetimeAdapter);
        codeAdapter = new VenueAddressAdapter(this);
        lvVenuecode.setAdapter(codeAdapter);
        // A zero divider height keeps the court rows level with the grid rows beside them.
        lvVenuecode.setDividerHeight(0);

        // Both horizontal scroll views report to onScroll, which keeps the start-time header over
        // its grid columns.
        hlScrolltime.setScrollViewListener(this);
        hlDetail.setScrollViewListener(this);
    }


    /**
     * Dispatches the redraw codes posted through handler: 1123 fills the day strip, 3333 fills the
     * court labels and time header, 1234 handles a day change, and 2312 redraws the grid, the
     * bottom list and the price.
     */
    @Override
    protected void onMessage(Message message) {
        switch (message.what) {
            case 1123:
                // The current index is passed along with the days.
                timeAdapter.setData(timeList, selectedPosition);
                timeAdapter.notifyDataSetChanged();
                break;
            // 3333 labels each court row with the field name of its first slot. This assumes every
            // row has at least one slot, and timeTexts is cleared before the labels are added.
            case 3333:
                timeTexts.clear();
                for (int i = 0; dayLists.get(selectedPosition) != null && i < dayLists.get(selectedPosition).size(); i++) {
                    timeTexts.add(dayLists.get(selectedPosition).get(i).getList().get(0).getField_name());
                }
                codeAdapter.setItems(timeTexts);
                codeAdapter.notifyDataSetChanged();
                // The time header is only filled and sized when start times exist. With none, it
                // keeps its previous state.
                if (begintimeList != null && begintimeList.size() > 0) {
                    chosetimeAdapter.setItems(begintimeList);
                    chosetimeAdapter.notifyDataSetChanged();
                    setChoseTimeGridLayout();
                }
                break;
            // 1234 runs after a day tap. It lists that day's court names, then updates the strip
            // and the bottom bar.
            case 1234:
                timeTexts.clear();
                for (int i = 0; selectedPosition < dayLists.size() && dayLists.get(selectedPosition) != null && i < dayLists.get(selectedPosition).size(); i++) {
                    timeTexts.add(dayLists.get(selectedPosition).get(i).getList().get(0).getField_name());
                }
                timeAdapter.setData(timeList, selectedPosition);
                timeAdapter.notifyDataSetChanged();
                // One of the two bottom bars is shown: the pick list when anything is chosen,
                // otherwise the default layout.
                if (chosenMap != null && chosenMap.size() > 0) {
                    rlBottomlayout.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.VISIBLE);
                    looklistAdapter.setItems(chosenList);
                    looklistAdapter.notifyDataSetChanged();
                } else {
                    rlBottomlayout.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                }
                break;
            case 2312:
                // The detail grid is only redrawn when start times are known, because its column
                // count comes from begintimeList.
                if (begintimeList != null && begintimeList.size() > 0) {
                    if (detailList != null) {
                        venuedetailAdapter.setItems(detailList);
                        venuedetailAdapter.notifyDataSetChanged();
                        setVenueDetailGridLayout();
                    }
                }
                if (chosenMap != null && chosenMap.size() > 0) {
                    rlBottom.setVisibility(View.VISIBLE);
                    looklistAdapter.setItems(chosenList);
                    looklistAdapter.notifyDataSetChanged();
                } else {
                    rlBottom.setVisibility(View.GONE);
                }
                // The total adds each chosen slot's price string as a double. For example, "30"
                // and "45.5" give 75.5, shown as "¥" plus formatMoney("75.5"). A price that is not
                // numeric throws NumberFormatException.
                double price1 = 0;
                for (int i = 0; i < chosenList.size(); i++) {
                    price1 += Double.parseDouble(chosenList.get(i).getPrice());
                }
                tvPrice.setText("¥" + StringUtils.formatMoney("" + price1));
                break;
        }
    }

    /**
     * Lays the day strip out as a single row, one column per day, each 49dp wide. For example, 8
     * days at density 3.0 give 8 × 49 × 3 = 1176 px. Columns are 45dp with 5 px spacing, which is
     * in pixels, not dp. NO_STRETCH keeps them at that width.
     */
    private void setTimeGridLayout() {
        int columnSize = timeList.size();
        //每列占宽（49dp）
        int itemWidth = 49;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (columnSize * itemWidth * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        gvTimegrid.setLayoutParams(params);
        gvTimegrid.setColumnWidth((int) (45 * density));
        gvTimegrid.setHorizontalSpacing(5);
        gvTimegrid.setStretchMode(GridView.NO_STRETCH);
        //设置列数量=列表集合数
        gvTimegrid.setNumColumns(columnSize);
    }

    /**
     * Uses the same sizing as the day strip, with one column per start time. It shares its formula
     * with setVenueDetailGridLayout, so each header column sits over its grid column.
     */
    private void setChoseTimeGridLayout() {
        int columnSize = begintimeList.size();
        //每列占宽（49dp）
        int itemWidth = 49;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (columnSize * itemWidth * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        gvChosetimegrid.setLayoutParams(params);
        gvChosetimegrid.setColumnWidth((int) (45 * density));
        gvChosetimegrid.setHorizontalSpacing(5);
        gvChosetimegrid.setStretchMode(GridView.NO_STRETCH);
        //设置列数量=列表集合数
        gvChosetimegrid.setNumColumns(columnSize);


    }


    /**
     * Sets the column count to the number of start times. detailList therefore wraps into one row
     * per court, provided each court has one slot per start time. For example, 3 courts and 10
     * start times give 30 slots in 3 rows of 10.
     */
    private void setVenueDetailGridLayout() {
        int columnSize = begintimeList.size();
        //每列占宽（49dp）
        int itemWidth = 49;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (columnSize * itemWidth * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        gvVenuedetail.setLayoutParams(params);
        gvVenuedetail.setColumnWidth((int) (45 * density));
        gvVenuedetail.setHorizontalSpacing(5);
        gvVenuedetail.setStretchMode(GridView.NO_STRETCH);
        //设置列数量=列表集合数
        gvVenuedetail.setNumColumns(columnSize);


    }


    /**
     * Mirrors a horizontal scroll of the header onto the grid, and of the grid onto the header, so
     * both show the same start times.
     */
    @Override
    public void onScroll(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (scrollView == hlScrolltime) {
            hlDetail.scrollTo(x, y);
        } else if (scrollView == hlDetail) {
            hlScrolltime.scrollTo(x, y);
        }
    }


    /**
     * Flattens the given day's courts into detailList in court order, skipping courts with no slot
     * list. Each path queues 2312 to redraw.
     */
    private void refreshDayItems(int index) {
        List<TodayBean> list = dayLists.get(index);
        // A null or empty day empties the grid.
        detailList.clear();
        if (list != null && list.size() > 0) {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    List<TodayListBean> list1 = list.get(i).getList();
                    if (list1 != null) {
                        detailList.addAll(list1);
                    }
                }
                handler.sendEmptyMessage(2312);
            }
        } else {
            handler.sendEmptyMessage(2312);
        }
        // For day 0 the grid is built again from todayList, the today list from the latest reply.
        if (index == 0) {
            detailList.clear();
            if (todayList != null && todayList.size() > 0) {
                for (int i = 0; i < todayList.size(); i++) {
                    List<TodayListBean> list1 = todayList.get(i).getList();
                    if (list1 != null) {
                        detailList.addAll(list1);
                    }
                }
                handler.sendEmptyMessage(2312);
            }
        }
    }

    /**
     * Sends the chosen slot ids to the server, joined by commas, so ids 12 and 15 become "12,15".
     * The parsed reply's records open PayVenueActivity as the "orderlist" extra. With nothing
     * chosen, only a toast is shown.
     */
    @OnClick(R.id.btn_gopay)
    public void onViewClicked() {
        List<String> list = new ArrayList<>();
        if (chosenList.size() > 0) {
            for (int i = 0; i < chosenList.size(); i++) {
                list.add(chosenList.get(i).getId() + "");
            }
            String idstr = StringUtils.join(list, ",");
            MyApp.appInitializer.getSellingInfo(idstr, new PageCallback() {
                @Override
                protected void onPageChanged(int pageIndex) {

                }

                @Override
                protected int countItems(String result) {
                    VenueChoseOrderBean venueBeansBean = JsonUtils.fromJson(result, VenueChoseOrderBean.class);
                    if (venueBeansBean != null) {
                        Intent intent = new Intent(VenuChoseActivity2.this, PayVenueActivity.class);
                        // The cast to Serializable needs the records list to be serializable to go
                        // into the intent.
                        intent.putExtra("orderlist", (Serializable) venueBeansBean.getRecords());
                        startActivity(intent);
                    }
                    return 0;
                }

                @Override
                protected void onMessage(Message message) {

                }
            });

        } else {
            ToastUtils.show(getApplicationContext(), "请选择场地！");
        }
    }
}
