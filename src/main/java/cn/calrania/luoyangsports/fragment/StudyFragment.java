/*
 * Lists trainings page by page, with three dropdown filters for type, region and status.
 * createView inflates the layout once, starts requests for the region and type option lists, and
 * fills the status options. A filter button copies its option list into popupItems and opens a
 * popup. Picking an entry stores the chosen position and calls onRefresh, which resets paging,
 * clears the items and queries trainings with ids derived from the stored positions. Each response
 * reaches countItems, which parses and appends it and posts message 1321, so onMessage refreshes
 * the adapter and the button labels. onLoadMore derives the same ids and stops once the current
 * page passes the total page count.
 */
package cn.calrania.luoyangsports.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBasePageFragment;
import cn.calrania.luoyangsports.Bean.SiftListRegionBean;
import cn.calrania.luoyangsports.Bean.SiteListTitleBean;
import cn.calrania.luoyangsports.Bean.StudyListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.StudyDetailActivity;
import cn.calrania.luoyangsports.adapter.SitePopAdapter;
import cn.calrania.luoyangsports.adapter.StudyListAdapter;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;

import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends UniBasePageFragment {
    @InjectView(R.id.tv_global)
    TextView tvGlobal;
    @InjectView(R.id.btn_global)
    RelativeLayout btnGlobal;
    @InjectView(R.id.tv_region)
    TextView tvRegion;
    @InjectView(R.id.btn_distance)
    RelativeLayout btnDistance;
    @InjectView(R.id.tv_more)
    TextView tvMore;
    @InjectView(R.id.btn_sequence)
    RelativeLayout btnSequence;


    private View rootView3;

    /**
     * A new popup is built on every button click and dismissed after an entry is picked.
     */
    private PopupWindow popupWindow;
    private StudyListAdapter listAdapter;
    private SitePopAdapter siftAdapter;
    private SiftListRegionBean regionResponse;
    private StudyListBean studyResponse;
    /**
     * Holds every page loaded since the last refresh. Row clicks index into it by list position,
     * so it must match the adapter's contents.
     */
    private List<StudyListBean.RecordsBean.ListBean> studyItems = new ArrayList<>();

    //0代表全部区域，1开始代表所选区域的具体的Id：id=regionIndex-1
    private int regionIndex = -1;

    //第一个按钮，选择主题 allstyle 0是代表全部主题，Id是styleIndex-1
    private int styleIndex = -1;
    /**
     * Set to allstyle, allregion or isall by onViewClicked; the popup's click handler reads it to
     * decide which position to update.
     */
    private String filterType = "";

    //排序弹窗第0~3项依次对应 0、2、4、5
    private int sequenceCode = -1;

    /**
     * Starts with the all-regions entry, so popup position p above 0 maps to regionResponse record
     * p-1.
     */
    List<String> regionOptions = new ArrayList<>();
    /**
     * Replaced as a whole by loadStyles; style position p above 0 reads record p-1.
     */
    private List<SiteListTitleBean.RecordsBean> styleRecords = new ArrayList<>();
    private List<String> styleOptions = new ArrayList<>();
    /**
     * The list the popup adapter shows, overwritten with the matching options on each button
     * click.
     */
    List<String> popupItems = new ArrayList<>();
    private int pageNumber = 1;

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // Fired after a page has been appended; it pushes studyItems into the adapter and then
            // relabels the buttons.
            case 1321:
                listAdapter.setItems(studyItems);
                listAdapter.notifyDataSetChanged();

                // Position -1 (no choice yet) leaves the region label untouched. 0 shows the
                // all-regions text, and 3 shows the name of record 2.
                String region = "";
                if (regionIndex == -1)
                    region = "";
                else if (regionIndex == 0)
                    region = "全部区域";
                else
                    region = region + regionResponse.getRecords().get(regionIndex - 1).getName();

                String title = "";
                if (styleIndex == -1)
                    title = "";
                else if (styleIndex == 0)
                    title = "全部类型";
                else
                    title = title + styleRecords.get(styleIndex - 1).getValue_desc();


                // The label uses the popup position, not the mapped code. -1 and 0 both give "0",
                // and 2 gives "2", which selects the third status entry.
                String time = "";
                if (sequenceIndex == -1)
                    time = "0";
                else if (sequenceIndex == 0)
                    time = "0";
                else
                    time = time + sequenceIndex;

                if (!StringUtils.isEmpty(title))
                    tvGlobal.setText(title);

                if (!StringUtils.isEmpty(region))
                    tvRegion.setText(region);

                // time is always a digit here, so it indexes statusOptions directly.
                if (statusOptions != null && !StringUtils.isEmpty(time))
                    if (!StringUtils.isEmpty(statusOptions.get(Integer.valueOf(time))))
                        tvMore.setText(statusOptions.get(Integer.valueOf(time)));
                break;
            case 111:
                // Fills the adapter created in showPopup with the current popupItems.
                siftAdapter.setItems(popupItems);
                siftAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Appends the parsed page to studyItems and keeps the response so onLoadMore can read its
     * total page count. A response that cannot be parsed changes nothing. Zero is returned
     * whatever the list size.
     */
    @Override
    protected int countItems(String resultJson) {
        pageNumber++;
        studyResponse = JsonUtils.fromJson(resultJson, StudyListBean.class);
        if (studyResponse != null) {
            List<StudyListBean.RecordsBean.ListBean> list = studyResponse.getRecords().getList();
            studyItems.addAll(list);
            handler.sendEmptyMessage(1321);
        }
        return 0;
    }

    @Override
    protected void bindListView(ListView listView) {
        listAdapter = new StudyListAdapter(getActivity());
        listView.setAdapter(listAdapter);
        // The id of the tapped training is passed to StudyDetailActivity as a string extra named
        // id. This list has no header, so position indexes studyItems directly.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), StudyDetailActivity.class);
                intent.putExtra("id", studyItems.get(position).getId() + "");
                startActivity(intent);
            }
        });
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Returning the cached view skips every step below on later calls. This matters because
        // initFilterOptions appends without clearing, so running it again would repeat the status
        // entries.
        if (null != rootView3)
            return rootView3;
        rootView3 = inflater.inflate(R.layout.fragment_study, container, false);
        // The view is injected here and again in onCreateView, on the view that the base class
        // returns.
        ButterKnife.inject(this, rootView3);
        // The two option requests are started before any popup can open; their lists stay empty
        // until the responses arrive.
        loadRegions();
        loadStyles();
        initFilterOptions();
        return rootView3;
    }


    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected int getStartPage() {
        return 1;
    }


    List<String> sortOptions = new ArrayList<>();
    List<String> statusOptions = new ArrayList<>();


    /**
     * The order of the status entries matters: popup position p selects entry p for the label and
     * is mapped to a status code in showPopup.
     */
    private void initFilterOptions() {


        statusOptions.add("默认排序");
        statusOptions.add("报名中");
        statusOptions.add("进行中");
        statusOptions.add("已结束");

        sortOptions.add("综合排序");
        sortOptions.add("好评优先");
        sortOptions.add("人气优先");


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    /**
     * Each case sets filterType before it shows the popup, because the popup's click handler
     * branches on that value.
     */
    @OnClick({R.id.btn_global, R.id.btn_distance, R.id.btn_sequence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_global:
                filterType = "allstyle";
                popupItems.clear();
                popupItems.addAll(styleOptions);
                showPopup(view);
                break;
            case R.id.btn_distance:
                filterType = "allregion";
                popupItems.clear();
                popupItems.addAll(regionOptions);
                showPopup(view);

                break;
            case R.id.btn_sequence:
                filterType = "isall";
                popupItems.clear();
                popupItems.addAll(statusOptions);
                showPopup(view);
                break;
        }
    }

    /**
     * The adapter is filled through message 111 rather than directly. Because the popup has a
     * background, is focusable and responds to outside touches, a tap outside it dismisses it.
     */
    private void showPopup(View view) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.siteactivity_popuplayout, null);
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(v);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ListView siftListView = (ListView) v.findViewById(R.id.lv_siftlist);
        siftAdapter = new SitePopAdapter(getActivity());
        siftListView.setAdapter(siftAdapter);

        handler.sendEmptyMessage(111);

        siftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (filterType.equals("allstyle")) {
                    styleIndex = position;
                    onRefresh();
                } else if (filterType.equals("allregion")) {
                    regionIndex = position;
                    onRefresh();
                } else if (filterType.equals("isall")) {
                    // sequenceIndex keeps the raw position for the label. A position above 3
                    // leaves sequenceCode at its previous value.
                    sequenceIndex = position;
                    if (position == 0)
                        sequenceCode = 0;
                    else if (position == 1)
                        sequenceCode = 2;
                    else if (position == 2)
                        sequenceCode = 4;
                    else if (position == 3)
                        sequenceCode = 5;
                    onRefresh();
                }
                // The popup closes after any pick, including one made when filterType matched no
                // case.
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);
    }


    /**
     * The status popup position last picked, or -1 before any pick.
     */
    private int sequenceIndex = -1;

    /**
     * Fetches the area list. regionResponse is kept because the region id for the query is read
     * from its records at regionIndex-1.
     */
    private void loadRegions() {

        MyApp.appInitializer.getAreaList(new PageCallback() {

            @Override
            protected int countItems(String resultJson) {
                regionResponse = JsonUtils.fromJson(resultJson, SiftListRegionBean.class);
                if (regionResponse != null) {
                    // Entries are appended without clearing, so the all-regions entry always comes
                    // first in each batch.
                    regionOptions.add("全部区域");
                    for (int i = 0; i < regionResponse.getRecords().size(); i++) {
                        regionOptions.add(regionResponse.getRecords().get(i).getName());
                    }

                }

                return 0;
            }

            @Override
            protected void onPageChanged(int currentPage) {

            }

            @Override
            protected void onMessage(Message msg) {
                // Shows the callback's message text as a toast when it is not empty.
                if (!StringUtils.isEmpty(msg.obj.toString()))
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
            }
        });

    }

    private void loadStyles() {
        // Asks for the parameter list under app_temper.sports. The all-types entry is placed
        // first, so type positions line up with styleRecords shifted by one.
        MyApp.appInitializer.getVenueParams("app_temper.sports", new PageCallback() {
            @Override
            protected int countItems(String resultJson) {
                SiteListTitleBean bean = JsonUtils.fromJson(resultJson, SiteListTitleBean.class);
                if (bean != null && bean.getRecords() != null) {
                    styleRecords = bean.getRecords();
                    styleOptions.clear();
                    styleOptions.add("全部类型");
                    for (int i = 0; i < bean.getRecords().size(); i++) {
                        styleOptions.add(bean.getRecords().get(i).getValue_desc());
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int currentPage) {

            }

            @Override
            protected void onMessage(Message msg) {
                if (!StringUtils.isEmpty(msg.obj.toString()))
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
            }
        });
    }

    /**
     * Builds the same filters as onRefresh.
     */
    @Override
    public void onLoadMore() {
        // Both -1 and 0 send an empty region id, meaning no region filter. For example,
        // regionIndex 2 sends the id of record 1.
        String regionId = "";
        if (regionIndex == -1)
            regionId = "";
        else if (regionIndex == 0)
            regionId = "";
        else
            regionId = regionId + regionResponse.getRecords().get(regionIndex - 1).getId();

        String styleId = "";
        if (styleIndex == -1)
            styleId = "";
        else if (styleIndex == 0)
            styleId = "";
        else
            styleId = styleId + styleRecords.get(styleIndex - 1).getValue();

        // The default status maps to code 0 and is sent as empty, like no choice at all. Position
        // 2 maps to code 4, which is sent as "4".
        String sequenceId = "";
        if (sequenceCode == -1)
            sequenceId = "";
        else if (sequenceCode == 0)
            sequenceId = "";
        else
            sequenceId = sequenceId + sequenceCode;

        // Before the first response arrives, no further page is requested.
        if (studyResponse != null) {
            // With a total of 3 pages, a current page of 4 stops the loading-more indicator and
            // shows the last-page toast.
            if (pageHelper.getCurrentPage() > studyResponse.getRecords().getTotalPage()) {
                swipeLayout.setLoadingMore(false);
                ToastUtils.show(getActivity(), "已经到最后一页！");
            } else {
                MyApp.appInitializer.queryTrainings(regionId, sequenceId, styleId, pageHelper.getCurrentPage(), getPageSize(), pageHelper);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The page is reset and the list emptied before the request, so the old rows disappear at
        // once.
        pageHelper.resetPage();
        studyItems.clear();
        listAdapter.notifyDataSetChanged();

        String regionId = "";
        if (regionIndex == -1)
            regionId = "";
        else if (regionIndex == 0)
            regionId = "";
        else
            regionId = regionId + regionResponse.getRecords().get(regionIndex - 1).getId();

        String styleId = "";
        if (styleIndex == -1)
            styleId = "";
        else if (styleIndex == 0)
            styleId = "";
        else
            styleId = styleId + styleRecords.get(styleIndex - 1).getValue();

        String sequenceId = "";
        if (sequenceCode == -1)
            sequenceId = "";
        else if (sequenceCode == 0)
            sequenceId = "";
        else
            sequenceId = sequenceId + sequenceCode;

        // The arguments are passed in the order region, status, type, then page number and size;
        // the shared pageHelper receives the response.
        MyApp.appInitializer.queryTrainings(regionId, sequenceId, styleId, pageHelper.getCurrentPage(), getPageSize(), pageHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, fragView);
        return fragView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of the analytics page, paired with onPageEnd under the same name in
        // onPause.
        TCAgent.onPageStart(getActivity(),"培训");
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getActivity(),"培训");
    }
}
