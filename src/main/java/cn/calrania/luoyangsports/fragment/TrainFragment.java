/*
 * Shows a paged list of users fetched with getCoaches, filtered by project, region and sex, and
 * keeps an apply button in step with the user's coach status. The first createView loads region
 * and project names and fills the fixed sex options. Each filter row opens a popup whose chosen
 * position is stored in an index field, then onRefresh clears the list and requests again with all
 * three filters. Responses reach countItems, which appends to trainUsers and posts message 123128
 * so onMessage redraws the labels and adapter; onLoadMore requests later pages with the same
 * filters.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBasePageFragment;
import cn.calrania.luoyangsports.Bean.MyTrainImagebean;
import cn.calrania.luoyangsports.Bean.SiftListRecordsRegionBean;
import cn.calrania.luoyangsports.Bean.SiftListRegionBean;
import cn.calrania.luoyangsports.Bean.SiteListTitleBean;
import cn.calrania.luoyangsports.Bean.TrainListBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.ApplyTrainActivity;
import cn.calrania.luoyangsports.acivity.fristpage.RealNameActivity;
import cn.calrania.luoyangsports.acivity.fristpage.TrainDetailActivity;
import cn.calrania.luoyangsports.adapter.SitePopHighlightAdapter;
import cn.calrania.luoyangsports.adapter.TrainListAdapter;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;
import cn.calrania.luoyangsports.untils.JsonUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 陪练
 */
public class TrainFragment extends UniBasePageFragment {

    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.iv_project)
    ImageView ivProject;
    @InjectView(R.id.rl_project)
    RelativeLayout rlProject;
    @InjectView(R.id.tv_region)
    TextView tvRegion;
    @InjectView(R.id.iv_long)
    ImageView ivLong;
    @InjectView(R.id.rl_region)
    RelativeLayout rlRegion;
    @InjectView(R.id.tv_sex)
    TextView tvSex;
    @InjectView(R.id.iv_region)
    ImageView ivRegion;
    @InjectView(R.id.rl_sex)
    RelativeLayout rlSex;
    @InjectView(R.id.ll_top)
    LinearLayout llTop;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.ivArrow)
    ImageView ivArrow;
    @InjectView(R.id.tvRefresh)
    TextView tvRefresh;
    @InjectView(R.id.swipe_target)
    ListView swipeTarget;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;
    @InjectView(R.id.ivSuccess)
    ImageView ivSuccess;
    @InjectView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @InjectView(R.id.rl_ok)
    RelativeLayout rlOk;
    @InjectView(R.id.tv_stute)
    TextView tvStute;
    /**
     * Cached root view: once set, createView returns it instead of inflating again, so the region
     * and project loads run only once per fragment instance.
     */
    private View rootView4;
    private PopupWindow filterPopup;
    private TrainListAdapter trainAdapter;
    /**
     * Working copy of whichever option list the open popup shows; onViewClicked refills it before
     * each popup.
     */
    List<String> filterOptions = new ArrayList<String>();
    List<String> sexOptions = new ArrayList<String>();
    /**
     * Accumulates rows across pages; only onRefresh clears it. The adapter and item clicks both
     * index into this list.
     */
    List<TrainListBean.ListBeanX.ListBean> trainUsers = new ArrayList<TrainListBean.ListBeanX.ListBean>();
    private SitePopHighlightAdapter filterAdapter;
    /**
     * Set to "project", "allregion" or "sex" by onViewClicked, and read by the popup's item click
     * to decide which index to store.
     */
    String filterType = "";
    /**
     * A value of -1 means no choice yet. Each index is a position in the popup list, which lines
     * up with sexOptions, projectRecords or regionBean's records.
     */
    private int sexIndex = -1;
    private int projectIndex = -1;
    private int regionIndex = -1;
    /**
     * Last parsed page response. onLoadMore reads its total page count to stop paging.
     */
    private TrainListBean trainListBean;
    /**
     * Region names in the same order as regionBean's records, so a popup position maps straight to
     * a record.
     */
    List<String> regionNames = new ArrayList<String>();
    private SiftListRegionBean regionBean;
    private List<String> projectNames = new ArrayList<String>();
    /**
     * Set by loadProjectList. Display text comes from getValue_desc, and the request value from
     * getValue at the same index.
     */
    private List<SiteListTitleBean.RecordsBean> projectRecords;

    /**
     * Runs the UI-side work queued through handler.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // Posted by showFilterPopup after it creates a fresh adapter, so the popup shows the
            // options copied into filterOptions.
            case 111:
                filterAdapter.setItems(filterOptions);
                filterAdapter.notifyDataSetChanged();
                break;
            // Rebuilds the filter labels from the stored indices, using names rather than the ids
            // sent in requests. A label changes only when its value is non-empty, so an unset
            // filter keeps its current text.
            case 123128://刷新列表
                String sex = "";
                if (sexIndex == -1) {//没有选过
                    sex = "";
                } else if (sexIndex == 0) {//选了全部
                    sex = "";
                } else {
                    // Sex is carried as its index string. For example, sexIndex 2 gives "2", and
                    // then tvSex shows sexOptions.get(2). Index 0 gives "" and leaves tvSex
                    // unchanged.
                    sex = sexIndex + "";
                }
                String project = "";
                if (projectIndex == -1) {
                    project = "";
                } else {
                    project = projectRecords.get(projectIndex).getValue_desc() + "";
                }
                String region = "";
                if (regionIndex == -1) {
                    region = "";
                } else {
                    region = regionBean.getRecords().get(regionIndex).getName() + "";
                }
                if (!StringUtils.isEmpty(region)) {
                    tvRegion.setText(region);
                }
                if (!StringUtils.isEmpty(project)) {
                    tvProject.setText(project);
                }
                if (!StringUtils.isEmpty(sex)) {
                    tvSex.setText(sexOptions.get(Integer.valueOf(sex)));
                }
                // trainUsers already holds every page loaded so far, so the adapter is given the
                // whole list each time.
                trainAdapter.setItems(trainUsers);
                trainAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Binds the adapter to the list and opens a detail screen for a tapped row.
     */
    @Override
    protected void bindListView(final ListView swipeTarget) {
        trainAdapter = new TrainListAdapter(getActivity());
        swipeTarget.setAdapter(trainAdapter);
        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), TrainDetailActivity.class);
                // The row position indexes trainUsers, which the adapter shows in the same order.
                // The user id is passed as a string extra named "id".
                intent.putExtra("id", trainUsers.get(position).getUser_id() + "");
                startActivity(intent);
            }
        });

    }

    /**
     * Parses one page of results. On a parse failure nothing is appended and no redraw is posted.
     */
    @Override
    protected int countItems(String response) {
        trainListBean = JsonUtils.fromJson(response, TrainListBean.class);
        if (trainListBean != null) {
            List<TrainListBean.ListBeanX.ListBean> infoItems = trainListBean.getList().getList();
            trainUsers.addAll(infoItems);
            // The list and labels are touched only in onMessage, reached through this message.
            handler.sendEmptyMessage(123128);
        }
        // Always returns 0, whatever the number of rows parsed.
        return 0;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        if (rootView4 != null) {
            return rootView4;
        }
        rootView4 = inflater.inflate(R.layout.fragment_train, container, false);
        // Both requests are asynchronous, so a filter popup opened before they finish shows
        // whatever names have arrived.
        loadRegionList();
        loadProjectList();
        // Order matters: index 0 means no sex filter, and indices 1 and 2 are sent as the sex
        // value itself.
        sexOptions.add("全部");
        sexOptions.add("男");
        sexOptions.add("女");
        return rootView4;

    }

    /**
     * 成为教练
     */
    private void loadTrainStatus() {
        // Sets the apply button from the server's coach status and stores it in MyApp.appComponent as
        // "0" to "3". onMessage then redraws the button from that stored state.
        MyApp.appInitializer.getMeCoach(new PageCallback() {
            @Override
            protected void onPageChanged(int page) {

            }

            // Maps the server state to the apply button. Type 0 means no application; otherwise
            // is_coach 1 and 2 grey out and disable rlOk, and 3 enables it. Each branch stores the
            // matching "0" to "3" string, and other is_coach values change nothing.
            @Override
            protected int countItems(String response) {
                MyTrainImagebean bean = JsonUtils.fromJson(response, MyTrainImagebean.class);
                if (bean != null) {
                    if (bean.getType() == 0) {//都没申请
                        tvStute.setText("申请成为教练");
                        rlOk.setClickable(true);
                        MyApp.appComponent.setIsCoach("0");
                    } else {//申请过，审核中，审核通过，审核失败
                        if (bean.getCoach().getIs_coach() == 1) {//审核中
                            rlOk.setBackgroundColor(getResources().getColor(R.color.line_gray));
                            rlOk.setClickable(false);
                            tvStute.setText("已申请");
                            MyApp.appComponent.setIsCoach("1");
                        } else if (bean.getCoach().getIs_coach() == 2) {//审核通过
                            rlOk.setBackgroundColor(getResources().getColor(R.color.line_gray));
                            rlOk.setClickable(false);
                            tvStute.setText("申请通过");
                            MyApp.appComponent.setIsCoach("2");
                        } else if (bean.getCoach().getIs_coach() == 3) {//审核失败
                            rlOk.setClickable(true);
                            tvStute.setText("申请成为教练");
                            MyApp.appComponent.setIsCoach("3");
                        }
                    }
                }
                return 0;
            }

            @Override
            protected void onMessage(Message msg) {
                // Its labels for states 1 and 2 differ from the ones countItems sets for the same
                // states.
                if (MyApp.appComponent.getIsCoach().equals("0")) {
                    tvStute.setText("申请成为教练");
                    rlOk.setClickable(true);
                } else if (MyApp.appComponent.getIsCoach().equals("1")) {
                    rlOk.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    rlOk.setClickable(false);
                    tvStute.setText("申请中");
                } else if (MyApp.appComponent.getIsCoach().equals("2")) {
                    rlOk.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    rlOk.setClickable(false);
                    tvStute.setText("申请成功");
                } else if (MyApp.appComponent.getIsCoach().equals("3")) {
                    tvStute.setText("申请成为教练");
                    rlOk.setClickable(true);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the button reflects any change made while another screen was in
        // front.
        loadTrainStatus();


    }


    @Override
    protected int getPageSize() {
        // Requests ask for 10 rows per page.
        return 10;
    }

    @Override
    protected int getStartPage() {
        return 1;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields through the generated injector's reset. rootView4 stays
        // cached for the next createView.
        ButterKnife.reset(this);
    }

    /**
     * The generated injector sets the click listeners that call this method. The three filter rows
     * copy their own option list into filterOptions before the popup opens, so each popup position
     * lines up with its source list.
     */
    @OnClick({R.id.rl_project, R.id.rl_region, R.id.rl_ok, R.id.rl_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_project:
                filterType = "project";
                filterOptions.clear();
                filterOptions.addAll(projectNames);
                showFilterPopup(view);
                break;
            case R.id.rl_region:
                filterType = "allregion";
                filterOptions.clear();
                filterOptions.addAll(regionNames);
                showFilterPopup(view);
                break;
            case R.id.rl_sex:
                filterType = "sex";
                filterOptions.clear();
                filterOptions.addAll(sexOptions);
                showFilterPopup(view);
                break;
            case R.id.rl_ok:
                // Only a real-name state of 2 opens ApplyTrainActivity. Any other value sends the
                // user to RealNameActivity first.
                if (MyApp.appComponent.getRealNameState() == 2) {
                    startActivity(new Intent(getActivity(), ApplyTrainActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), RealNameActivity.class));
                }
                break;

        }
    }

    /**
     * Builds the same filters as refreshList. It stops with a toast once the current page passes
     * totalPage from an earlier load, when one was parsed.
     */
    @Override
    public void onLoadMore() {
        String sex = "";
        if (sexIndex == -1) {//没有选过
            sex = "";
        } else if (sexIndex == 0) {//选了全部
            sex = "";
        } else {
            sex = sexIndex + "";
        }
        String project = "";
        if (projectIndex == -1) {
            project = "";
        } else {
            // Requests use the record's value and region id, while onMessage shows getValue_desc
            // and name for the same indices.
            project = projectRecords.get(projectIndex).getValue() + "";
        }
        String region = "";
        if (regionIndex == -1) {
            region = "";
        } else {
            region = regionBean.getRecords().get(regionIndex).getId() + "";
        }
        // Checks only when a page has already been parsed. For example, with a total of 3 pages
        // and a current page of 4, it shows the toast and ends the load-more spinner without a
        // request.
        if (trainListBean != null && pageHelper.getCurrentPage() > trainListBean.getList().getTotalPage()) {
            ToastUtils.show(getContext(), "已经到最后一页！");
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            // pageHelper is passed as the callback, so the response comes back through this
            // fragment's countItems.
            MyApp.appInitializer.getCoaches("", sex, project, region, pageHelper.getCurrentPage(), getPageSize(), pageHelper);
        }

    }

    @Override
    public void onRefresh() {
        // The list is emptied and the adapter notified before the new request, so old rows vanish
        // at once rather than mixing with the new results.
        trainUsers.clear();
        trainAdapter.notifyDataSetChanged();
        pageHelper.resetPage();
        String sex = "";
        if (sexIndex == -1) {//没有选过
            sex = "";
        } else if (sexIndex == 0) {//选了全部
            sex = "";
        } else {
            sex = sexIndex + "";
        }
        String project = "";
        if (projectIndex == -1) {
            project = "";
        } else {
            project = projectRecords.get(projectIndex).getValue() + "";
        }
        String region = "";
        if (regionIndex == -1) {
            region = "";
        } else {
            region = regionBean.getRecords().get(regionIndex).getId() + "";
        }
        // Sends the same filter values onLoadMore builds, at the page pageHelper holds after
        // resetPage.
        MyApp.appInitializer.getCoaches("", sex, project, region, pageHelper.getCurrentPage(), getPageSize(), pageHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @InjectView fields and click listeners to the view the base class returns.
        ButterKnife.inject(this, view);
        return view;
    }

    private void loadRegionList() {
        MyApp.appInitializer.getAreaList(new PageCallback() {

            @Override
            protected void onPageChanged(int page) {

            }

            @Override
            protected int countItems(String response) {
                regionBean = JsonUtils.fromJson(response, SiftListRegionBean.class);

                if (regionBean != null) {
                    // Names are appended without clearing regionNames first, so the list relies on
                    // this load running once.
                    for (int i = 0; i < regionBean.getRecords().size(); i++) {
                        regionNames.add(regionBean.getRecords().get(i).getName());
                    }
                }
                return 0;
            }

            @Override
            protected void onMessage(Message msg) {
                // Shows a toast with the message text whenever it is non-empty.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }

    private void showFilterPopup(View anchorView) {
        View showView = LayoutInflater.from(getActivity()).inflate(R.layout.siteactivity_popuplayout, null);
        // A new popup and adapter are built on every open. The true argument makes the popup
        // focusable, so a tap outside it dismisses it.
        filterPopup = new PopupWindow(showView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        filterPopup.setContentView(showView);
        filterPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ListView lv = (ListView) showView.findViewById(R.id.lv_siftlist);
        filterAdapter = new SitePopHighlightAdapter(getActivity());
        lv.setAdapter(filterAdapter);
        // Fills the new adapter through the handler (case 111) rather than directly.
        handler.sendEmptyMessage(111);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the raw position. The filter lists are only appended to or rebuilt in the
                // same order, so positions stay valid against the record lists.
                if (filterType.equals("project")) {
                    projectIndex = position;
                } else if (filterType.equals("sex")) {
                    sexIndex = position;
                } else if (filterType.equals("allregion")) {
                    regionIndex = position;
                }
                // Refreshes with the new choice before closing the popup. Other filters keep their
                // earlier indices.
                onRefresh();
                filterPopup.dismiss();
            }
        });

        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        filterPopup.showAsDropDown(anchorView);
    }

    private void loadProjectList() {
        MyApp.appInitializer.getVenueParams("app_temper.sports", new PageCallback() {

            @Override
            protected void onPageChanged(int page) {

            }

            @Override
            protected int countItems(String response) {
                SiteListTitleBean siteTitleBean = JsonUtils.fromJson(response, SiteListTitleBean.class);

                if (siteTitleBean != null && siteTitleBean.getRecords() != null) {
                    // projectNames is rebuilt here and projectRecords replaced together, so
                    // positions in both keep matching.
                    projectNames.clear();
                    projectRecords = siteTitleBean.getRecords();
                    for (int i = 0; i < siteTitleBean.getRecords().size(); i++) {
                        projectNames.add(siteTitleBean.getRecords().get(i).getValue_desc());
                    }
                }
                return 0;
            }

            @Override
            protected void onMessage(Message msg) {
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        });
    }


}
