/*
 * Shows a paged, pull-to-refresh list of equipment areas, with a region filter popup, a QR code
 * scanner entry, a map entry and a search entry. Paging goes through the base page activity:
 * onRefresh and onLoadMore request a page, and countItems parses each response into areaList. It
 * then posts a handler message so that onMessage pushes the list into the adapter. Region names
 * are loaded once at start-up into regionOptions, and the popup's selected position becomes
 * regionIndex, which every request turns back into a region id. Scan results come back through
 * onActivityResult and are dispatched by their prefix. A location permission check on each resume
 * toggles a banner that links to the app's settings page.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import cn.calrania.luoyangsports.BaseUi.UniBasePageActivity;
import cn.calrania.luoyangsports.Bean.EquipmentListBean;
import cn.calrania.luoyangsports.Bean.EquipmentcodeBean;
import cn.calrania.luoyangsports.Bean.MapBean;
import cn.calrania.luoyangsports.Bean.SiftListRegionBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.equipment.EquipMapActivity;
import cn.calrania.luoyangsports.acivity.fristpage.equipment.scanEquipregionDetailActivity;
import cn.calrania.luoyangsports.acivity.look.OpenOrStopActivity;
import cn.calrania.luoyangsports.acivity.sport.EquipeSearchActivity;
import cn.calrania.luoyangsports.adapter.EquipmentListAdapter;
import cn.calrania.luoyangsports.adapter.SitePopAdapter;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class EquipmentActivity extends UniBasePageActivity {
    @InjectView(R.id.rl_long)
    RelativeLayout rlLong;
    @InjectView(R.id.rl_region)
    RelativeLayout rlRegion;
    @InjectView(R.id.rl_ok)
    RelativeLayout rlOk;
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.iv_address)
    ImageView ivAddress;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.tv_long)
    TextView tvLong;
    @InjectView(R.id.iv_long)
    ImageView ivLong;
    @InjectView(R.id.tv_region)
    TextView tvRegion;
    @InjectView(R.id.iv_region)
    ImageView ivRegion;
    @InjectView(R.id.ll_top)
    LinearLayout llTop;
    @InjectView(R.id.iv_seek)
    ImageView ivSeek;
    @InjectView(R.id.textView2)
    TextView textView2;
    @InjectView(R.id.layout_search_bar)
    RelativeLayout layoutSearchBar;
    @InjectView(R.id.rl_top)
    RelativeLayout rlTop;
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
    @InjectView(R.id.rl_more)
    RelativeLayout rlMore;
    @InjectView(R.id.bt_goset)
    Button btGoset;
    @InjectView(R.id.rl_no)
    RelativeLayout rlNo;
    /**
     * Created in bindListView and filled only from onMessage, so updates to the list reach it
     * through the handler.
     */
    private EquipmentListAdapter equipmentAdapter;
    private String regionId = "";
    private String keyword = "";

    private EquipmentListBean equipmentList;
    /**
     * Accumulates every loaded page. onRefresh is the only place that clears it, and list
     * positions index straight into it.
     */
    private List<EquipmentListBean.AreasBean.ListBean> areaList = new ArrayList<>();
    private PopupWindow popupWindow;
    private SitePopAdapter siftAdapter;
    /**
     * Region records from loadRegions. Entry i of it matches popup position i + 1, because
     * position 0 of regionOptions is the extra leading entry.
     */
    private SiftListRegionBean siftRegion;
    List<String> distanceOptions = new ArrayList<>();
    /**
     * Filled by loadRegions with one leading entry and then one name per region record, in record
     * order.
     */
    List<String> regionOptions = new ArrayList<>();
    private List<MapBean> mapBeans = new ArrayList<>();

    /**
     * Either distance or region. It tells the popup's item click which index to update.
     */
    private String currentFilter;
    /**
     * The option list currently shown in the popup. It is refilled from distanceOptions or
     * regionOptions before each popup opens.
     */
    List<String> currentOptions = new ArrayList<>();
    /**
     * Minus one means no option has been picked yet. Otherwise it holds the popup position that
     * was last clicked.
     */
    private int distanceIndex = -1;
    private int regionIndex = -1;
    private CustomDialog dialog;

    /**
     * Handler callback. Message 2221 comes from countItems after a page is parsed, and 111 comes
     * from showFilterPopup after its adapter is created.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 2221:
                equipmentAdapter.setData(areaList);
                equipmentAdapter.notifyDataSetChanged();
                break;
            case 111:
                siftAdapter.setItems(currentOptions);
                siftAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Sets up the paged list. A tap opens the area detail screen with the tapped area's id and
     * camera flag passed as strings.
     */
    @Override
    protected void bindListView(ListView listView) {
        equipmentAdapter = new EquipmentListAdapter(EquipmentActivity.this);
        listView.setAdapter(equipmentAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EquipmentActivity.this, EquipregionActivity.class);
                // The position indexes areaList directly, which works because the adapter is
                // always given that same list.
                intent.putExtra("id", areaList.get(position).getId() + "");
                intent.putExtra("video", areaList.get(position).getHas_camera() + "");
                startActivity(intent);
            }
        });
    }


    /**
     * Parses one page response and appends its areas to areaList. It also collects a map marker
     * for each area that has both a latitude and a longitude. A null parse leaves everything
     * unchanged and posts nothing. The method returns 0 on every path.
     */
    @Override
    protected int countItems(String text) {
        equipmentList = JsonUtils.fromJson(text, EquipmentListBean.class);
        if (equipmentList != null) {
            List<EquipmentListBean.AreasBean.ListBean> list = equipmentList.getAreas().getList();
            // The areas are appended rather than replacing the list, so later pages extend earlier
            // ones until onRefresh clears them.
            areaList.addAll(list);
            if (areaList != null && areaList.size() > 0) {
                for (int i = 0; i < areaList.size(); i++) {
                    if (!StringUtils.isEmpty(areaList.get(i).getLatitude()) && !StringUtils.isEmpty(areaList.get(i).getLongitude())) {
                        MapBean mapBean = new MapBean();
                        mapBean.setLongitude(areaList.get(i).getLongitude());
                        mapBean.setLatitude(areaList.get(i).getLatitude());
                        mapBean.setName(areaList.get(i).getName());
                        mapBean.setAddress(areaList.get(i).getAddress());
                        mapBeans.add(mapBean);
                    }
                }
            }
            // The adapter is updated through the handler rather than here.
            handler.sendEmptyMessage(2221);
        }
        return 0;
    }

    /**
     * Inflates and binds the layout, starts the asynchronous region load, and fills the fixed
     * distance options. The distance options are added in display order, so a popup position is
     * also an index into distanceOptions.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_equipment);
        ButterKnife.inject(this);
        initBackButton();
        loadRegions();
        distanceOptions.add("附近");
        distanceOptions.add("1km");
        distanceOptions.add("3km");
        distanceOptions.add("5km");
        distanceOptions.add("10km");
        distanceOptions.add("全城");
    }

    @Override
    protected int getPageSize() {
        // Each request asks for 10 areas, starting from page 1.
        return 10;
    }

    @Override
    protected int getStartPage() {
        return 1;
    }


    /**
     * Pages forward while the helper's current page is within the server's total. For example,
     * with totalPage 3, pages 1 to 3 are requested and page 4 only shows the last-page toast.
     * Either way the load-more spinner has to be stopped here or by the request.
     */
    @Override
    public void onLoadMore() {
        // 加载更多
        if (equipmentList != null) {

            if (pageHelper.getCurrentPage() > equipmentList.getAreas().getTotalPage()) {
                ToastUtils.show(getApplicationContext(), "已经到最后一页！");
                swipeToLoadLayout.setLoadingMore(false);
            } else {
                // Maps the popup position to a region id. Minus one or 0 gives an empty id, and
                // any other value n takes the id of region record n − 1. For example, regionIndex
                // 2 uses getRecords().get(1).
                regionId = regionIndex == -1 ? "" : regionIndex == 0 ? "" : "" + siftRegion.getRecords().get(regionIndex - 1).getId();
                MyApp.appInitializer.getEquipmentAreas(regionId, keyword,
                        MyApp.appComponent.getLatitude() == "" ? "" : MyApp.appComponent.getLatitude(),
                        MyApp.appComponent.getLongitude() == "" ? "" : MyApp.appComponent.getLongitude(),
                        pageHelper.getCurrentPage(), getPageSize(), pageHelper);
            }
        } else {
            // No page has been parsed yet, so there is no total to page against and the spinner is
            // simply stopped.
            swipeToLoadLayout.setLoadingMore(false);
        }

    }


    /**
     * Empties the list and notifies the adapter first, so old rows vanish at once. It then resets
     * the pager and requests the first page with the current region, keyword and location.
     */
    @Override
    public void onRefresh() {
        // 刷新
        areaList.clear();
        equipmentAdapter.notifyDataSetChanged();
        pageHelper.resetPage();
        regionId = regionIndex == -1 ? "" : regionIndex == 0 ? "" : "" + siftRegion.getRecords().get(regionIndex - 1).getId();
        MyApp.appInitializer.getEquipmentAreas(regionId, keyword, MyApp.appComponent.getLatitude() == "" ? "" : MyApp.appComponent.getLatitude(),
                MyApp.appComponent.getLongitude() == "" ? "" : MyApp.appComponent.getLongitude(),
                pageHelper.getCurrentPage(), getPageSize(), pageHelper);
    }

    /**
     * Requests the region list once. Its callback appends the leading entry and then every
     * record's name to regionOptions, so the region popup is empty until this response arrives.
     */
    private void loadRegions() {
        final PageCallback callback = new PageCallback() {
            @Override
            protected int countItems(String text) {
                siftRegion = JsonUtils.fromJson(text, SiftListRegionBean.class);
                if (siftRegion != null) {
                    regionOptions.add("全部");
                    for (int i = 0; i < siftRegion.getRecords().size(); i++) {
                        regionOptions.add(siftRegion.getRecords().get(i).getName());
                    }
                }
                return 0;
            }

            @Override
            protected void onPageChanged(int page) {
            }

            @Override
            protected void onMessage(Message msg) {
                // The callback shows the message object as a toast when its text is not empty.
                if (!StringUtils.isEmpty(msg.obj.toString())) {
                    ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                }
            }
        };
        MyApp.appInitializer.getAreaList(callback);
    }

    /**
     * Binds the injected views once the base class has created the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * Single handler for all seven bound click views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.rl_region, R.id.rl_ok, R.id.layout_search_bar, R.id.rl_more, R.id.iv_address, R.id.rl_long, R.id.bt_goset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_region:
                currentFilter = "region";
                currentOptions.clear();
                currentOptions.addAll(regionOptions);
                showFilterPopup(view);
                break;
            case R.id.rl_ok:
                openScanner();
                break;
            case R.id.rl_more:
                // Opens the same region popup as the region button, with the same options.
                currentFilter = "region";
                currentOptions.clear();
                currentOptions.addAll(regionOptions);
                //加载区县
                showFilterPopup(view);
                break;
            case R.id.iv_address:
                Intent intent1 = new Intent(EquipmentActivity.this, EquipMapActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_long:
                // Shows the distance options. A pick still triggers a refresh through the popup's
                // item click.
                currentFilter = "distance";
                currentOptions.clear();
                currentOptions.addAll(distanceOptions);
                showFilterPopup(view);
                break;
            case R.id.layout_search_bar:
                Intent intent = new Intent(EquipmentActivity.this, EquipeSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_goset:
                // Opens this app's system settings page, which is where the location permission
                // shown by rlNo can be granted.
                Intent localIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", MyApp.getAppContext().getPackageName(), null));
                startActivity(localIntent);
                break;
        }

    }

    /**
     * Builds a new focusable popup below the tapped view each time it is called. It also creates a
     * new adapter, which onMessage fills with currentOptions once message 111 is handled. A pick
     * stores its position under currentFilter, reloads from page one and closes the popup.
     */
    private void showFilterPopup(View parentView) {

        View view = LayoutInflater.from(this).inflate(
                R.layout.siteactivity_popuplayout, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ListView sift_list = (ListView) view.findViewById(R.id.lv_siftlist);
        siftAdapter = new SitePopAdapter(EquipmentActivity.this);
        sift_list.setAdapter(siftAdapter);

        // The adapter is filled through the handler, so the items appear once message 111 is
        // handled rather than immediately.
        handler.sendEmptyMessage(111);
        sift_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (currentFilter.equals("distance")) {
                    distanceIndex = position;
                } else if (currentFilter.equals("region")) {
                    regionIndex = position;
                }
                onRefresh();
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 这里是位置显示方式,在触发View的下方
        popupWindow.showAsDropDown(parentView);
    }

    /**
     * The request code 1112 is what onActivityResult matches to recognise the scanner's reply.
     */
    public void openScanner() {
        //跳到扫描二维码页面
        Intent intent = new Intent(this, ScanActivity.class);
        startActivityForResult(intent, 1112);
    }

    /**
     * Handles only a successful scanner reply. result_type 1 carries the scanned text and
     * result_type 2 reports a decode failure. Text starting with 4# looks up equipment, and text
     * starting with 5# or 6# opens the start/stop screen. Other non-empty text is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 1112 && resultCode == RESULT_OK) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    Log.e("", "result=" + result);
                    if (!StringUtils.isEmpty(result)) {
                        if (result.startsWith("4#")) {  //查询设备
                            Log.e("2311313", "=" + result.startsWith("4", 0));
                            // On a successful lookup the detail screen gets the equipment id and
                            // its type image. Error messages from the request are shown in the
                            // message dialog instead of a toast.
                            MyApp.appInitializer.getEquipmentByQrCode(result, new PageCallback() {
                                @Override
                                protected int countItems(String text) {
                                    EquipmentcodeBean equipmentcodeBean = JsonUtils.fromJson(text, EquipmentcodeBean.class);
                                    if (equipmentcodeBean != null && equipmentcodeBean.getEquipment() != null) {
                                        EquipmentcodeBean.EquipmentBean equipmentBean = equipmentcodeBean.getEquipment();
                                        Intent intent5 = new Intent(EquipmentActivity.this, scanEquipregionDetailActivity.class);
                                        intent5.putExtra("id", "" + equipmentBean.getId());
                                        intent5.putExtra("url", equipmentBean.getTypeimage());
                                        startActivity(intent5);
                                    }
                                    return 0;
                                }

                                @Override
                                protected void onPageChanged(int page) {

                                }

                                @Override
                                protected void onMessage(Message msg) {
                                    if (!StringUtils.isEmpty(msg.obj.toString())) {
                                        showMessageDialog("" + msg.obj.toString());
                                    }
                                }
                            });


                        } else if (result.startsWith("5#") || result.startsWith("6#")) {
                            // The full scanned text is passed along, and the stute extra is 1 for
                            // 5# and 2 for 6#.
                            Intent intent5 = new Intent(EquipmentActivity.this, OpenOrStopActivity.class);
                            intent5.putExtra("result", "" + result);
                            if (result.startsWith("5#")) {
                                intent5.putExtra("stute", "1");
                            } else if (result.startsWith("6#")) {
                                intent5.putExtra("stute", "2");
                            }
                            startActivity(intent5);

                        }
                    } else {
                        // An empty scan text counts as a failure and is reported in the dialog.
                        this.showMessageDialog("扫描失败！");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    this.showMessageDialog("解析二维码失败！");
                }
            }
        }
    }

    /**
     * The permission is checked again on every resume, so the banner disappears after the user
     * grants it in settings and comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkLocationPermission();
    }

    private void checkLocationPermission() {
        // Only API 23 and later have runtime permissions, so on older versions the banner keeps
        // its layout default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(EquipmentActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                rlNo.setVisibility(View.GONE);
            } else {
                rlNo.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Shows a dialog that cannot be cancelled and that only its button closes. The dialog is four
     * fifths of the screen wide, so a 1080 px wide screen gives 1080 * 4 / 5 = 864 px. It is
     * stored in the dialog field, which the button's listener dismisses, so a newer call replaces
     * the reference that the listener uses.
     */
    public void showMessageDialog(String result) {
        View view = LayoutInflater.from(this).inflate(
                R.layout.pop_single, null);
        int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog = new CustomDialog(
                this, width, height, view, R.style.DialogTheme);
        dialog.setCancelable(false);
        dialog.show();
        TextView buttonok = (TextView) view.findViewById(R.id.buttonok);
        RelativeLayout rt_ok = (RelativeLayout) view.findViewById(R.id.rl_btok);
        TextView tv_tuihwk = (TextView) view.findViewById(R.id.tv_content);
        tv_tuihwk.setText(result+"");
        buttonok.setText("确定");
        rt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
