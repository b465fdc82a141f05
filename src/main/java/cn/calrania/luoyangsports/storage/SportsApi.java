/*
 * Wraps the sports server's HTTP endpoints in one method per request, so screens never build URLs
 * or form fields themselves. Each method fills a fresh HashMap of form fields, usually starting
 * with the session token from MyApp.appComponent. Optional fields are added only when
 * StringUtils.isEmpty reports them non-empty. The method then passes the endpoint URL, the map,
 * the stored Context and the caller's PageCallback to HttpUtils.postForm. None of the methods
 * return a value, so any response can reach the caller only through the callback. One lazily built
 * instance, obtained through getInstance, holds the Context used by every request.
 */
package cn.calrania.luoyangsports.storage;

import android.content.Context;
import android.util.Log;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.volley.HttpUtils;

import java.util.HashMap;

/**
 * Shared request builder for the app-sports endpoints. Because the constructor is private, callers
 * must go through getInstance.
 */
public class SportsApi {
    private final String tag = "DataProvider";
    /**
     * Stays null until the first getInstance call. After that, the same object serves every later
     * caller.
     */
    private static SportsApi instance = null;
    /**
     * Context given to HttpUtils.postForm by every request method. It is the one captured when the
     * instance was first built and is never reassigned.
     */
    private Context context;

    /**
     * Private so that getInstance is the only place an instance is created.
     */
    private SportsApi(Context context) {
        this.context = context;
    }

    /**
     * Builds the instance on the first call only. Later arguments are not stored: getInstance(a)
     * followed by getInstance(b) returns an object that still holds a.
     */
    public static SportsApi getInstance(Context context) {
        // The null test is the only guard, so creation happens exactly once per class load as long
        // as calls arrive one at a time.
        if (instance == null) {
            instance = new SportsApi(context);
        }
        return instance;
    }

    //分页查询场馆
    public void queryVenues(
            String name,
            String longitude,
            String latitude,
            String areaId,
            String distance,
            String orderBy,
            int category,
            int pageNumber,
            int pageSize,
            PageCallback cb) {

        // Collects the venue search filters for one page. The token and the two paging values are
        // always put into the map; every other filter is put only when present.
        HashMap<String, Object> params = new HashMap<>();

        // The token is fetched from MyApp.appComponent at call time, so a token stored after login
        // is used by the next request without rebuilding this object.
        params.put("token", MyApp.appComponent.getToken());

        // The "" + prefix hands the check a String. This endpoint takes its location keys with a
        // leading underscore, while getEquipmentAreas sends latitude and longitude without one.
        if (!StringUtils.isEmpty("" + longitude)) {
            params.put("_longitude", longitude);
        }

        if (!StringUtils.isEmpty("" + latitude)) {
            params.put("_latitude", latitude);
        }

        // The name filter goes out under the plain key name, not an underscored one.
        if (!StringUtils.isEmpty("" + name)) {
            params.put("name", name);
        }

        // Sent as _distance, matching the underscore style of the two coordinate keys above.
        if (!StringUtils.isEmpty("" + distance)) {
            params.put("_distance", distance);
        }

        // areaId is sent under the snake-case key area_id, the same key getEquipmentList and
        // getCamera use.
        if (!StringUtils.isEmpty("" + areaId)) {
            params.put("area_id", areaId);
        }

        // A sort value is forwarded as given. This method never interprets it.
        if (!StringUtils.isEmpty("" + orderBy)) {
            params.put("order_by", orderBy);
        }

        // -1 means no category filter. Any other int, including 0 and other negatives, is sent;
        // for example category 2 adds category=2 and category -1 adds nothing.
        if (category != -1) {
            params.put("category", category);
        }
        // Both paging values are put as Integers without checks, so a caller cannot leave them
        // out. The values passed in are sent unchanged.
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.size();
        // This is the same pageVenue URL that getVenuesByCategory uses. That method sends only the
        // token and category, with no filters or paging.
        HttpUtils.postForm(context, "https://www.server.example/app-sports/venue/pageVenue", params, cb);
    }

    //获取场馆参数列表
    public void getVenueParams(String column, PageCallback cb) {
        // Fetches one parameter list from the venue module. column picks the list and is put
        // without an emptiness check.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("column", column);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/venue/getParaList", params, cb);
    }

    //根据赛事type获取赛事list
    public void getMatchTypeList(int type, PageCallback cb) {
        // Unlike most methods here, no token is added, so the request carries only the type value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/match/getTypeList", params, cb);
    }

    //获取活动场馆或场馆列表
    public void getVenuesByCategory(int category, PageCallback cb) {
        // Hits the same endpoint as queryVenues but sends category even when it is -1 and sends no
        // paging fields.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("category", category);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/venue/pageVenue", params, cb);
    }

    //获取局域列表
    public void getAreaList(PageCallback cb) {
        // The token is the only field, so the result depends on nothing but the session.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        HttpUtils.postForm(context, "https://www.server.example/app-sports/area/getAreaList", params, cb);
    }

    //获取场馆详情
    public void getVenueDetail(int id, PageCallback cb) {
        // The int id is boxed into the map. An id of 0 is still sent, since ints get no emptiness
        // check.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("id", id);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/venue/venueDetail", params, cb);
    }

    //获取场馆服务
    public void getVenueSellings(int venueId, PageCallback cb) {
        // Lists the sellable services of one venue, keyed by venue_id. Compare getSellingsByArea,
        // which uses a different key and endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("venue_id", venueId);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/venue/venueSellings", params, cb);
    }

    //获取场馆服务
    public void getSellingsByArea(int venueArea, PageCallback cb) {
        // Queries the selling module instead of the venue module, filtering by venue_area rather
        // than venue_id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("venue_area", venueArea);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/selling/getSellings", params, cb);
    }

    //创建预订单
    public void createSelling(String sellingId, PageCallback cb) {
        // selling_id is a String here, whereas the venue lookups take int ids. The value is put
        // unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("selling_id", sellingId);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/selling/create", params, cb);
    }

    //支付宝支付
    public void payOrderAlipay(String orderId, PageCallback cb) {
        // Sends the same two fields as payOrderApp. Only the endpoint path differs, so the caller
        // chooses the payment route by choosing the method.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("order_id", orderId);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/alipayPay/pay", params, cb);
    }

    //APP支付
    public void payOrderApp(String orderId, PageCallback cb) {
        // Mirror of payOrderAlipay with the pay/appPay path. order_id is sent without checks.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("order_id", orderId);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/pay/appPay", params, cb);
    }

    //查询赛事
    public void queryMatches(String regionId,
                             String type,
                             String situation,
                             int pageNumber,
                             int pageSize,
                             PageCallback cb) {

        // Match search. Unlike queryVenues, these filters are tested directly rather than through
        // "" + concatenation.
        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());

        // Region, type and situation are each optional. A blank argument drops its key, so the
        // server receives only the filters actually set.
        if (!StringUtils.isEmpty(regionId)) {
            params.put("region_id", regionId);
        }

        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }

        if (!StringUtils.isEmpty(situation)) {
            params.put("situation", situation);
        }
        // Paging fields are always sent. queryActivities, queryTrainings and
        // queryActivitiesAndMatches follow the same layout.
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        // getMatchDetail posts to this same match/getMatch URL, sending an id instead of filters
        // and paging.
        HttpUtils.postForm(context, "https://www.server.example/app-sports/match/getMatch", params, cb);
    }

    //查询活动
    public void queryActivities(String regionId,
                                String type,
                                String situation,
                                int pageNumber,
                                int pageSize,
                                PageCallback cb) {

        // Same field layout as queryMatches but aimed at the activity module. The parameter order
        // is identical: regionId, type, situation.
        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());

        // Each filter is checked on its own. For example, regionId "3" with empty type and
        // situation sends only region_id, the token and paging.
        if (!StringUtils.isEmpty(regionId)) {
            params.put("region_id", regionId);
        }

        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }

        if (!StringUtils.isEmpty(situation)) {
            params.put("situation", situation);
        }
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        // getActivityDetail posts to this same URL with just the token and an id.
        HttpUtils.postForm(context, "https://www.server.example/app-sports/activity/getActivity", params, cb);
    }

    /**
     * Combined search over activities and matches. It adds an optional name filter in front of the
     * usual region, type and situation filters.
     */
    public void queryActivitiesAndMatches(String name, String regionId,
                                          String type, String situation,
                                          int pageNumber, int pageSize, PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        // The name is dropped when empty, so a blank search box gives an unfiltered combined list.
        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }
        if (!StringUtils.isEmpty(regionId)) {
            params.put("region_id", regionId);
        }

        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }

        if (!StringUtils.isEmpty(situation)) {
            params.put("situation", situation);
        }
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        // Uses the activity module's getAcAndMa path, even though the results cover matches as
        // well.
        HttpUtils.postForm(context, "https://www.server.example/app-sports/activity/getAcAndMa", params, cb);
    }

    /**
     * Reuses the listing URL of queryMatches. A single lookup differs only in sending an id and no
     * paging fields.
     */
    public void getMatchDetail(int id, PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        // The int id is always put, so 0 is sent as a real value.
        params.put("id", id);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/match/getMatch", params, cb);
    }

    /**
     * Same pattern as getMatchDetail, applied to the activity listing URL used by queryActivities.
     */
    public void getActivityDetail(int id, PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("id", id);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/activity/getActivity", params, cb);
    }

    /**
     * Fetches the groups of one match, keyed by match_id. The String id goes out unchanged.
     */
    public void getMatchGroups(String matchId, PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("match_id", matchId);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/matchGroup/getMatchGroup", params, cb);
    }

    /**
     * Runs before a session token exists, so no token field is added. The credentials and uuid are
     * sent as given.
     */
    public void login(String username,
                      String password,
                      String uuid,
                      PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("username", username);
        params.put("password", password);
        params.put("uuid", uuid);
        // access_type is fixed at 0 for every login from this method. The caller cannot choose
        // another value.
        params.put("access_type", 0);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/login/loginAPP", params, cb);
    }

    /**
     * Enrollment check for a match. checkActivityEnroll and checkTrainingEnroll follow the same
     * shape: token plus one id under a module-specific key.
     */
    public void checkMatchEnroll(String matchId,
                                 PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());
        params.put("match_id", matchId);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/myMatch/checkEnroll", params, cb);
    }

    /**
     * Same shape as checkMatchEnroll, but it sends activity_id to the myActivity module.
     */
    public void checkActivityEnroll(String activityId,
                                    PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());
        params.put("activity_id", activityId);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/myActivity/checkEnroll", params, cb);
    }

    /**
     * Registers one person for a match. All eight fields are put without emptiness checks, so any
     * validation has to happen before this call.
     */
    public void enrollMatchNoGroup(String name,
                                   String idcard,
                                   String mobile,
                                   String address,
                                   String contacts,
                                   String contactsMobile,
                                   String groupId,
                                   String matchId,
                                   PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());
        params.put("name", name);
        params.put("idcard", idcard);
        params.put("mobile", mobile);
        params.put("address", address);
        params.put("contacts", contacts);
        // The camel-case parameter contactsMobile is sent under the snake-case key
        // contacts_mobile.
        params.put("contacts_mobile", contactsMobile);
        params.put("group_id", groupId);
        params.put("match_id", matchId);

        // Uses the enrollNoGroupLimit path of the matchEnroll module.
        HttpUtils.postForm(context, "https://www.server.example/app-sports/matchEnroll/enrollNoGroupLimit", params, cb);
    }

    /**
     * Loads one page of orders. The four String filters are optional and are put in a different
     * order than they are declared, which a HashMap does not preserve anyway.
     */
    public void queryOrders(String type,
                            String orderStatus,
                            String refund,
                            String comment,
                            int pageNumber,
                            int pageSize,
                            PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();
        // The "00" suffix exists only in the logged text. For pageNumber 3 the log shows 300,
        // while the map receives 3.
        Log.e("pageNumber===",pageNumber+"00");
        Log.e("pageSize=====",pageSize+"00");
        params.put("token", MyApp.appComponent.getToken());

        // order_status, refund, type and comment are each sent only when non-empty. For example,
        // passing only refund narrows the list to that refund value.
        if (!StringUtils.isEmpty(orderStatus)) {
            params.put("order_status", orderStatus);
        }

        if (!StringUtils.isEmpty(refund)) {
            params.put("refund", refund);
        }

        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }

        if (!StringUtils.isEmpty(comment)) {
            params.put("comment", comment);
        }
        // Paging is sent whatever the filters are.
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/order/getList", params, cb);
    }

    /**
     * Lists the items inside one order. Their ids feed refundOrder and queryFee, which both work
     * on order_item_id.
     */
    public void getOrderItems(String orderId, PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        // Writes the order id to the log at error level before the request is built.
        Log.e("订单id",orderId);
        params.put("token", MyApp.appComponent.getToken());
        params.put("order_id", orderId);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/order/getItemList", params, cb);
    }

    /**
     * Cancels a whole order by order_id. Compare refundOrder, which works on a single order item.
     */
    public void cancelOrder(String orderId, PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());
        params.put("order_id", orderId);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/order/cancel", params, cb);
    }

    /**
     * Enrollment form for an activity. The id, name and mobile are all sent unchecked.
     */
    public void enrollActivity(String activityId,
                               String name,
                               String mobile,
                               PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());
        params.put("activity_id", activityId);
        params.put("name", name);
        params.put("mobile", mobile);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/activityEnroll/saveEnroll", params, cb);
    }

    /**
     * Refunds at the order-item level. The reason text is sent as given, even when empty.
     */
    public void refundOrder(String orderItemId,
                            String refundReason,
                            PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());
        params.put("order_item_id", orderItemId);
        params.put("refund_reason", refundReason);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/order/refund", params, cb);
    }

    /**
     * No token is added, since this is called around registration and password reset, where the
     * user may not be logged in.
     */
    public void sendSmsCode(String mobile,
                            PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("mobile", mobile);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/login/getSmsCode", params, cb);
    }


    /**
     * Account creation without a token. validCode is sent as valid_code, the same key editPassword
     * uses.
     */
    public void register(String name,
                         String password,
                         String mobile,
                         String validCode,
                         PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("name", name);
        params.put("password", password);
        params.put("mobile", mobile);
        params.put("valid_code", validCode);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/login/register", params, cb);
    }

    /**
     * Name availability check. Only the name field is sent, with no token.
     */
    public void validateUserName(String name,
                                 PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("name", name);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/login/validName", params, cb);
    }

    /**
     * Parameters arrive as ps then pn. A call queryJournalism(10, 2, cb) sends ps=10 and pn=2, so
     * swapping the arguments changes the page size.
     */
    public void queryJournalism(int ps,
                                int pn,
                                PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        MyApp.appComponent.getToken();
        // The token is put before the paging fields; this endpoint uses the short pn and ps keys
        // instead of pageNumber and pageSize.
        params.put("token", MyApp.appComponent.getToken());

        params.put("pn", pn);
        params.put("ps", ps);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/journalism/inquire", params, cb);
    }

    /**
     * Looks up one news item by String id. The endpoint path is spelled inquir_details.
     */
    public void getJournalismDetail(String id,
                                    PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        MyApp.appComponent.getToken();
        params.put("token", MyApp.appComponent.getToken());

        params.put("id", id);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/journalism/inquir_details", params, cb);
    }

    /**
     * Sends only the id, with no token.
     */
    public void getContacts(String id,
                            PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("id", id);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/contacts/getContacts", params, cb);
    }

    /**
     * Note the parameter order regionId, situation, type. It differs from queryMatches and
     * queryActivities, which take type before situation.
     */
    public void queryTrainings(String regionId,
                               String situation,
                               String type,
                               int pageNumber,
                               int pageSize,
                               PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());

        // Each filter is dropped when empty. The paging fields are always sent.
        if (!StringUtils.isEmpty(regionId)) {
            params.put("region_id", regionId);
        }

        if (!StringUtils.isEmpty(situation)) {
            params.put("situation", situation);
        }

        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/training/getTraining", params, cb);
    }

    /**
     * Shares the training/getTraining URL with queryTrainings, sending an id and no paging.
     */
    public void getTrainingDetail(String id, PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("id", id);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/training/getTraining", params, cb);
    }

    /**
     * Enrollment check for a training, keyed by training_id under the myTraining module.
     */
    public void checkTrainingEnroll(String trainingId,
                                    PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());
        params.put("training_id", trainingId);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/myTraining/checkEnroll", params, cb);
    }

    /**
     * Parameter order name, mobile, trainingId differs from enrollActivity, which takes the id
     * first.
     */
    public void enrollTraining(String name,
                               String mobile,
                               String trainingId,
                               PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());
        params.put("training_id", trainingId);
        params.put("name", name);
        params.put("mobile", mobile);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/trainingEnroll/saveEnroll", params, cb);
    }

    /**
     * type is sent without an emptiness check, unlike getFocusDetails where it is optional.
     */
    public void queryFocusOptimized(String type,
                                    PageCallback cb) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());
        params.put("type", type);

        HttpUtils.postForm(context, "https://www.server.example/app-sports/focus/inquire_optimize", params, cb);
    }

    //获取体测信息
    public void getBodyTest(String id, PageCallback cb) {
        // With an empty id only the token is sent, so the same endpoint serves both a general
        // query and a single lookup.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/bodyTest/getBodyTest", params, cb);
    }

    //获取体测信息
    public void getBodyTestById(String id,
                                int pageNumber,
                                int pageSize,
                                PageCallback cb) {
        // Sends the same fields to the same bodyTest/getBodyTest URL as getBodyTest with that id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/bodyTest/getBodyTest", params, cb);
    }

    //获取体测记录
    public void getMyBodyTestBookings(String id,
                                      int pageNumber,
                                      int pageSize,
                                      PageCallback cb) {
        // Booking history for body tests. Paging uses the long key names, and the id is optional.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/myBodyTest/getMyBooking", params, cb);
    }

    //获取体测服务项目
    public void getBodyTestItems(String testId, PageCallback cb) {
        // Lists the items of one test when testId is given. Otherwise the request carries only the
        // token.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(testId)) {
            params.put("test_id", testId);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/bodyTest/getTestItem", params, cb);
    }

    //预约体测
    public void bookBodyTest(String testId,
                             String name,
                             String mobile,
                             String idcard,
                             String bookingTime,
                             String isMorning,
                             PageCallback cb) {

        // Every booking field is optional here, so the map can shrink down to just the token.
        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());

        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }

        if (!StringUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }

        // test_id is put after name and mobile. Key order has no effect in a HashMap.
        if (!StringUtils.isEmpty(testId)) {
            params.put("test_id", testId);
        }

        if (!StringUtils.isEmpty(idcard)) {
            params.put("idcard", idcard);
        }

        // booking_time is added only for a non-empty bookingTime.
        if (!StringUtils.isEmpty(bookingTime)) {
            params.put("booking_time", bookingTime);
        }

        if (!StringUtils.isEmpty(bookingTime)) {
            params.put("is_morning", isMorning);
        }

        HttpUtils.postForm(context, "https://www.server.example/app-sports/bodyTest/bookingTest", params, cb);
    }

    //获取器材室列表
    public void getEquipmentAreas(String appAreaId,
                                  String name,
                                  String latitude,
                                  String longitude,
                                  int pn,
                                  int ps,
                                  PageCallback cb) {
        // Paged equipment-room search. The paging uses pn/ps, and the coordinates use plain
        // latitude/longitude keys without the underscore that queryVenues adds.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(appAreaId)) {
            params.put("app_area_id", appAreaId);
        }

        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }

        // The parameters run latitude then longitude, the reverse of queryVenues, which takes
        // longitude first.
        if (!StringUtils.isEmpty(latitude)) {
            params.put("latitude", latitude);
        }

        if (!StringUtils.isEmpty(longitude)) {
            params.put("longitude", longitude);
        }
        // pn and ps are always sent, even when no other filter is set.
        params.put("pn", pn);
        params.put("ps", ps);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/equipment/getAreaList", params, cb);
    }

    //获取器材列表
    public void getEquipmentList(String areaId,
                                 PageCallback cb) {
        // An empty areaId drops area_id, so the request carries only the token.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(areaId)) {
            params.put("area_id", areaId);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/equipment/getEquipmentList", params, cb);
    }

    //获取器材详情
    public void getEquipmentInfo(String id,
                                 PageCallback cb) {
        // Equipment detail by String id. Compare getEquipmentByQrCode, which finds the same kind
        // of record by qrcode.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/equipment/getEquipmentInfo", params, cb);
    }

    public void reportRepair(String id,
                             String remark,
                             String pic,
                             PageCallback cb) {
        // Repair report. id, remark and pic are each optional.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!StringUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        if (!StringUtils.isEmpty(pic)) {
            params.put("pic", pic);
        }
        // The channel is fixed to the text "app" for every report made through this method.
        params.put("repair_channel", "app");
        HttpUtils.postForm(context, "https://www.server.example/app-sports/equipment/needRepair", params, cb);
    }

    /**
     * Lists the repair reports tied to the current token.
     */
    public void getMyRepairs(PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        HttpUtils.postForm(context, "https://www.server.example/app-sports/equipment/getMyRepair", params, cb);
    }

    public void getComments(String type,
                            String productId,
                            int pageNumber,
                            int pageSize,
                            PageCallback cb) {
        // All four fields are sent unchecked, including type and product_id, which name what is
        // being commented on.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("type", type);
        params.put("product_id", productId);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/comment/commentList", params, cb);
    }


    public void postComment(String type,
                            String content,
                            String productId,
                            int pageNumber,
                            int pageSize,
                            PageCallback cb) {
        // Posts a comment. It also carries pageNumber and pageSize, which are put into the map
        // like any other field.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("type", type);
        params.put("product_id", productId);
        params.put("pageNumber", pageNumber);
        params.put("content", content);
        params.put("pageSize", pageSize);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/comment/comment", params, cb);
    }

    public void getEquipmentByQrCode(String qrcode,
                                     PageCallback cb) {
        // Sends the scanned code unchanged under the qrcode key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("qrcode", qrcode);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/equipment/getEquipmentInfoByQRCode", params, cb);
    }

    public void operateDevice(String qrcode,
                              String order,
                              PageCallback cb) {
        // Sends a command string for the device found by qrcode. This class does not check order.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("qrcode", qrcode);
        params.put("order", order);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/equipment/deviceOperation", params, cb);
    }

    public void thumbUpComment(String commentId,

                               PageCallback cb) {

        // comment_id is optional, so an empty id sends only the token.
        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());

        if (!StringUtils.isEmpty(commentId)) {
            params.put("comment_id", commentId);
        }

        HttpUtils.postForm(context, "https://www.server.example/app-sports/comment/thumbUp", params, cb);
    }

    public void reportComment(String commentId,
                              String type,
                              PageCallback cb) {

        // comment_id is dropped when empty, but type is always put.
        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(commentId)) {
            params.put("comment_id", commentId);
        }
        params.put("type", type);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/comment/tipOff", params, cb);
    }

    public void getCoaches(String userId,
                           String sex,
                           String project,
                           String regionId,
                           int pageNumber,
                           int pageSize,
                           PageCallback cb) {
        // Coach search with four optional filters and always-present paging.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        // userId goes out as user_id only when non-empty, narrowing the list to one user's coach
        // entry.
        if (!StringUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }

        if (!StringUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }

        if (!StringUtils.isEmpty(project)) {
            params.put("project", project);
        }
        if (!StringUtils.isEmpty(regionId)) {
            params.put("region_id", regionId);
        }

        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/coach/getCoach", params, cb);
    }

    public void applyCoach(String regionId,
                           String project,
                           String honor,
                           String certificate,
                           String coachingYear,
                           String idcardPhoto,
                           String description,
                           String coachAddress,
                           PageCallback cb) {
        // Coach application. regionId is the first parameter, yet it is handled last in the body.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());

        // The project, honor, certificate, years, photo, description and address fields are each
        // added only when non-empty.
        if (!StringUtils.isEmpty(project)) {
            params.put("project", project);
        }
        if (!StringUtils.isEmpty(honor)) {
            params.put("honor", honor);
        }
        if (!StringUtils.isEmpty(certificate)) {
            params.put("certificate", certificate);
        }
        if (!StringUtils.isEmpty(coachingYear)) {
            params.put("coaching_year", coachingYear);
        }
        if (!StringUtils.isEmpty(idcardPhoto)) {
            params.put("idcard_photo", idcardPhoto);
        }
        if (!StringUtils.isEmpty(description)) {
            params.put("description", description);
        }
        if (!StringUtils.isEmpty(coachAddress)) {
            params.put("coach_address", coachAddress);
        }
        if (!StringUtils.isEmpty(coachAddress)) {
            params.put("region_id", regionId);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/coach/apply", params, cb);
    }

    public void submitOrderComment(String orderId,
                                   String content,
                                   String fileId,
                                   String grade,
                                   PageCallback cb) {
        // Order review. Each field is optional, and fileId keeps its camel-case key while the
        // others are snake case.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(orderId)) {
            params.put("order_id", orderId);
        }
        if (!StringUtils.isEmpty(content)) {
            params.put("content", content);
        }
        // fileId goes out under the camel-case key fileId, not file_id.
        if (!StringUtils.isEmpty(fileId)) {
            params.put("fileId", fileId);
        }
        if (!StringUtils.isEmpty(grade)) {
            params.put("grade", grade);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/comment/orderComment", params, cb);
    }

    public void uploadFile(String base64,
                           String module,
                           PageCallback cb) {
        // The file content travels as base64 text in a form field. module is optional and is
        // dropped when empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(base64)) {
            params.put("base64", base64);
        }
        if (!StringUtils.isEmpty(module)) {
            params.put("module", module);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/file/add", params, cb);
    }

    public void getFocusDetails(String id,
                                String type,
                                PageCallback cb) {
        // Focus item detail. Both id and type are optional, unlike queryFocusOptimized, where type
        // is always sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/focus/focus_details", params, cb);
    }

    public void realNameAuth(String id,
                             String realName,
                             String idcard,
                             PageCallback cb) {
        // Real-name verification. id, real_name and idcard are each optional.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!StringUtils.isEmpty(realName)) {
            params.put("real_name", realName);
        }
        if (!StringUtils.isEmpty(idcard)) {
            params.put("idcard", idcard);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/login/realName", params, cb);
    }

    public void getParties(String id,
                           String name,
                           String type,
                           int pageNumber,
                           int pageSize,
                           PageCallback cb) {
        // Party search with optional id, name and type filters and required paging.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }
        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/party/getParty", params, cb);
    }

    public void getPartyMembers(String partyId,
                                int pageNumber,
                                int pageSize,
                                PageCallback cb) {
        // Lists members of one party. party_id is optional.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(partyId)) {
            params.put("party_id", partyId);
        }
        // The int becomes its decimal text only for the emptiness test. The map still receives the
        // Integer, so pageNumber 2 is put as 2.
        if (!StringUtils.isEmpty("" + pageNumber)) {
            params.put("pageNumber", pageNumber);
        }
        if (!StringUtils.isEmpty("" + pageSize)) {
            params.put("pageSize", pageSize);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/partyMember/getPartyMember", params, cb);
    }

    public void checkPartyJoin(String partyId,
                               PageCallback cb) {
        // Checks whether the token's user has joined a party. party_id is omitted when empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(partyId)) {
            params.put("party_id", partyId);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/myParty/checkJoin", params, cb);
    }

    public void getMyParties(int pageNumber,
                             int pageSize,
                             PageCallback cb) {
        // The token's own parties, paged with pageNumber and pageSize.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/myParty/getMyParty", params, cb);
    }

    public void joinParty(String id,
                          PageCallback cb) {
        // Sends the party id unchecked under the plain key id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("id", id);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/party/joinParty", params, cb);
    }

    public void validateMobile(String mobile,
                               PageCallback cb) {
        // No token is sent; only the mobile number goes out.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/login/validateMobile", params, cb);
    }

    public void getGroupResult(String groupId,
                               PageCallback cb) {
        // Result of one match group. getResultListNew sends the same two fields to a different
        // path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("group_id", groupId);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/myMatch/getGroupResult", params, cb);
    }

    public void getResultListNew(String groupId,
                                 PageCallback cb) {
        // Same fields as getGroupResult, aimed at the getResultListNew path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("group_id", groupId);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/myMatch/getResultListNew", params, cb);
    }

    public void getRedPacket(PageCallback cb) {
        // Only the token is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());

        HttpUtils.postForm(context, "https://www.server.example/app-sports/redpacket/getRedpacket", params, cb);
    }

    public void changeNotShow(String isShow,
                              PageCallback cb) {
        // isShow is a String sent under its camel-case key. getNotShow reads the same walkway
        // setting path family.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("isShow", isShow);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkway/changeNotShow", params, cb);
    }

    /**
     * Token-only read that pairs with changeNotShow.
     */
    public void getNotShow(PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkway/getNotShow", params, cb);
    }

    public void queryWeather(String location,
                             String parentCity,
                             PageCallback cb) {
        // Weather lookup. location and parent_city are each optional.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(location)) {
            params.put("location", location);
        }
        if (!StringUtils.isEmpty(parentCity)) {
            params.put("parent_city", parentCity);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/weather/inquire", params, cb);
    }

    public void getCamera(String areaId,
                          PageCallback cb) {
        // Camera list. area_id is optional.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(areaId)) {
            params.put("area_id", areaId);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/equipment/getCamera", params, cb);
    }


    /**
     * Sends an empty map with no token, so the request depends on no session state.
     */
    public void examinePlatform(PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.postForm(context, "https://www.server.example/app-sports/platform/examine", params, cb);
    }

    /**
     * Empty request to system/androidVersion. getAppVersion sends the identical request.
     */
    public void getAndroidVersion(PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.postForm(context, "https://www.server.example/app-sports/system/androidVersion", params, cb);
    }

    public void getTrails(String walkRunId,
                          PageCallback cb) {
        // Fetches the trail of one walk or run. walk_run_id is omitted when empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(walkRunId)) {
            params.put("walk_run_id", walkRunId);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkrun/getTrails", params, cb);
    }

    /**
     * Token-only ranking read for the walkway module.
     */
    public void getRankNow(PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkway/getRankNow", params, cb);
    }

    public void getMyToday(String theDay,
                           PageCallback cb) {
        // theDay is dropped when empty, so the server receives only the token.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(theDay)) {
            params.put("theDay", theDay);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkway/getMyToday", params, cb);
    }

    public void getRunHistory(int pageNumber,
                              int pageSize,
                              PageCallback cb) {
        // Run history paged with pageNumber and pageSize, both always present.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkrun/history", params, cb);
    }

    public void manageAlbum(String album,
                            PageCallback cb) {
        // album is sent unchanged under the key album.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("album", album);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/coach/manageAlbum", params, cb);
    }

    /**
     * Token-only read of the coach record tied to the current session.
     */
    public void getMeCoach(PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        HttpUtils.postForm(context, "https://www.server.example/app-sports/coach/getMeCoach", params, cb);
    }

    public void getMyActivities(int pageNumber,
                                int pageSize,
                                PageCallback cb) {
        // pageSize is put before pageNumber. The order has no effect in a HashMap.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("pageSize", pageSize);
        params.put("pageNumber", pageNumber);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/myActivity/getMyActivity", params, cb);
    }

    public void getEnrolledMatches(String matchName,
                                   int pageNumber,
                                   int pageSize,
                                   PageCallback cb) {
        // matchName uses a camel-case key, unlike the snake-case match_id in getMyEnroll.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(matchName)) {
            params.put("matchName", matchName);
        }
        params.put("pageSize", pageSize);
        params.put("pageNumber", pageNumber);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/myMatch/enrolledMatches", params, cb);
    }

    /**
     * Both ids are optional, so a call with only matchId leaves out group_id.
     */
    public void getMyEnroll(String matchId, String groupId, PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(matchId)) {
            params.put("match_id", matchId);
        }
        if (!StringUtils.isEmpty(groupId)) {
            params.put("group_id", groupId);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/myMatch/getMyEnroll", params, cb);
    }

    /**
     * Lists the groups of a match. match_id is omitted when empty.
     */
    public void getGroupsInMatch(String matchId, PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(matchId)) {
            params.put("match_id", matchId);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/myMatch/groupsInMatchE", params, cb);
    }

    public void getMyTrainings(int pageNumber,
                               int pageSize,
                               PageCallback cb) {
        // The token's trainings, paged like getMyActivities.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("pageSize", pageSize);
        params.put("pageNumber", pageNumber);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/myTraining/getMyTraining", params, cb);
    }

    //根据服务id查询详情
    public void getSellingInfo(String sellingId,
                               PageCallback cb) {
        // selling_id is sent unchecked, matching the key createSelling uses.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("selling_id", sellingId);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/selling/info", params, cb);
    }

    //跑步上传
    public void uploadWalkRun(String distance,
                              String calories,
                              String averageSpeed,
                              String timeSpent,
                              String timeStart,
                              String trail,
                              PageCallback cb) {
        // Every run metric travels as a String and is dropped when empty. A call with an empty
        // trail sends the stats without a trail key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(distance)) {
            params.put("distance", distance);
        }
        if (!StringUtils.isEmpty(calories)) {
            params.put("calories", calories);
        }
        if (!StringUtils.isEmpty(averageSpeed)) {
            // averageSpeed, timeSpent and timeStart map to the snake-case keys average_speed,
            // time_spent and time_start.
            params.put("average_speed", averageSpeed);
        }
        if (!StringUtils.isEmpty(timeSpent)) {
            params.put("time_spent", timeSpent);
        }
        if (!StringUtils.isEmpty(timeStart)) {
            params.put("time_start", timeStart);
        }
        if (!StringUtils.isEmpty(trail)) {
            params.put("trail", trail);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkrun/upload", params, cb);
    }

    //分页查询商品
    public void queryProducts(String name,
                              String type,
                              String startTime,
                              String orderBy, //排序
                              int pageNumber,
                              int pageSize,
                              PageCallback cb) {

        // Product search. name, type, start_time and order_by are each optional, and paging is
        // always sent.
        HashMap<String, Object> params = new HashMap<>();

        params.put("token", MyApp.appComponent.getToken());

        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }

        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }

        if (!StringUtils.isEmpty(startTime)) {
            params.put("start_time", startTime);
        }

        if (!StringUtils.isEmpty(orderBy)) {
            params.put("order_by", orderBy);
        }

        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/product/pageProducts", params, cb);
    }

    //查询商品详情
    public void getProductDetail(String id,
                                 PageCallback cb) {
        // Sends the product id unchecked.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("id", id);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/product/productDetail", params, cb);
    }

    //查询产品的信息
    public void getProductInfo(String specificationId,
                               String num,
                               PageCallback cb) {
        // Product info by specification. num is a String and is omitted when empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(specificationId)) {
            params.put("specification_id", specificationId);
        }
        if (!StringUtils.isEmpty(num)) {
            params.put("num", num);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/product/info", params, cb);
    }

    //创建预订单
    public void createProduct(String specificationId,
                              String num,
                              String remark,
                              PageCallback cb) {
        // Pre-order for a product. specification_id, num and remark are each optional, unlike
        // createSelling, which always sends its id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        if (!StringUtils.isEmpty(specificationId)) {
            params.put("specification_id", specificationId);
        }
        if (!StringUtils.isEmpty(num)) {
            params.put("num", num);
        }
        if (!StringUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/product/create", params, cb);
    }

    //获取路径列表
    public void getWalkwayList(PageCallback cb) {
        // Token-only list of walkways.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkway/getWalkwayList", params, cb);
    }

    //获取蓝牙设备
    public void listBluetooth(String walkwayId,
                              PageCallback cb) {
        // walkway_id is sent unchecked.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("walkway_id", walkwayId);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkway/listBluetooth", params, cb);
    }

    //更新步道数据
    public void updateWalkwayData(String major, String minor, PageCallback cb) {
        // major and minor are both put without checks. updateWalkwayDataFromApp sends the same two
        // keys with more fields.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("major", major);
        params.put("minor", minor);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkway/updateData", params, cb);
    }

    //获取排行榜数据，后两个字符串参数不参与请求
    public void getDaysRank(int pn,
                            int ps,
                            String userId,
                            String extraParam,
                            String otherParam,
                            PageCallback cb) {
        // user_id is put without a check, and paging uses pn/ps.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("user_id", userId);
        params.put("pn", pn);
        params.put("ps", ps);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkway/getDaysRank", params, cb);
    }

    //获取7日排行数据
    public void get7DaysRank(String userId, PageCallback cb) {
        // Sends the token and user_id without checks.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("user_id", userId);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkway/get7DaysRank", params, cb);
    }

    //点赞
    public void likeRank(String rankId, PageCallback cb) {
        // rank_id is sent unchecked to the walkway/Ilike path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("rank_id", rankId);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkway/Ilike", params, cb);
    }

    //今日进度
    public void getMyWalkwayNow(PageCallback cb) {
        // Token-only read of today's progress.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkway/getMyNow", params, cb);
    }


    //今日排行
    public void getRankToday(String theDay, PageCallback cb) {
        // theDay is put before the token. Insertion order has no effect on the map.
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(theDay)) {
            params.put("theDay", theDay);
        }
        params.put("token", MyApp.appComponent.getToken());
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkway/getRankToday", params, cb);
    }


    //服务费
    public void queryFee(String orderItemId,
                         PageCallback cb) {
        // Fee lookup for one order item. order_item_id is dropped when empty.
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(orderItemId)) {
            params.put("order_item_id", orderItemId);
        }
        params.put("token", MyApp.appComponent.getToken());
        HttpUtils.postForm(context, "https://www.server.example/app-sports/order/queryFee", params, cb);
    }

    //通过token登录
    public void loginBySelf(String token,
                            String uuid,
                            PageCallback cb) {
        // The token comes from the argument, not from MyApp.appComponent. An empty token sends no
        // token field at all.
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(uuid)) {
            params.put("uuid", uuid);
        }
        if (!StringUtils.isEmpty(token)) {
            params.put("token", token);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/login/loginAppBySelf", params, cb);
    }

    public void editPassword(String mobile, String password, String validCode,
                             PageCallback cb) {
        // No session token is added. The request relies on mobile plus valid_code, each dropped
        // when empty.
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(password)) {
            params.put("password", password);
        }
        if (!StringUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        if (!StringUtils.isEmpty(validCode)) {
            params.put("valid_code", validCode);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/login/editPassword", params, cb);
    }

    /**
     * Like activity by activity_id. thumbUpMatch and thumbUpTraining follow the same pattern in
     * their own modules.
     */
    public void thumbUpActivity(String activityId, PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(activityId)) {
            params.put("activity_id", activityId);
        }
        params.put("token", MyApp.appComponent.getToken());
        HttpUtils.postForm(context, "https://www.server.example/app-sports/activity/thumbUp", params, cb);
    }

    /**
     * Like match by match_id under the match module.
     */
    public void thumbUpMatch(String matchId, PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(matchId)) {
            params.put("match_id", matchId);
        }
        params.put("token", MyApp.appComponent.getToken());
        HttpUtils.postForm(context, "https://www.server.example/app-sports/match/thumbUp", params, cb);
    }

    /**
     * Like training by training_id under the training module.
     */
    public void thumbUpTraining(String trainingId, PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(trainingId)) {
            params.put("training_id", trainingId);
        }
        params.put("token", MyApp.appComponent.getToken());
        HttpUtils.postForm(context, "https://www.server.example/app-sports/training/thumbUp", params, cb);
    }

    /**
     * Token-only request to the platform module's about_look path.
     */
    public void getAboutLook(PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        HttpUtils.postForm(context, "https://www.server.example/app-sports/platform/about_look", params, cb);
    }

    /**
     * Builds the same empty request to the same URL as getAndroidVersion.
     */
    public void getAppVersion(PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.postForm(context, "https://www.server.example/app-sports/system/androidVersion", params, cb);
    }

    //按位置获取图标列表
    public void getIconList(String position,
                            PageCallback cb) {
        // Sends only position, with no token.
        HashMap<String, Object> params = new HashMap<>();
        params.put("position", position);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/file/getIconList", params, cb);
    }

    /**
     * The parameter g_id is sent under the key group_id.
     */
    public void getPlayersInGroup(String g_id, PageCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("group_id", g_id);
        HttpUtils.postForm(context, "https://www.server.example/app-sports/myMatch/playersInGroupE", params, cb);
    }

    //上传步道数据
    public void updateWalkwayDataFromApp(String major,
                                         String minor,
                                         String distance,
                                         String second,
                                         String update_time,
                                         String minorArray,
                                         String timeArray,
                                         PageCallback cb) {
        // major, minor, distance, seconds and update_time are always put. Only the two array
        // fields are optional.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyApp.appComponent.getToken());
        params.put("major", major);
        params.put("minor", minor);
        params.put("distance", distance);
        // The parameter second goes out under the plural key seconds.
        params.put("seconds", second);
        params.put("update_time", update_time);
        // minorArray and timeArray are Strings sent under camel-case keys and left out when empty.
        if (!StringUtils.isEmpty(minorArray)) {
            params.put("minorArray", minorArray);
        }
        if (!StringUtils.isEmpty(timeArray)) {
            params.put("timeArray", timeArray);
        }
        HttpUtils.postForm(context, "https://www.server.example/app-sports/walkway/updateDataFromAPP", params, cb);
    }

    public void editUserInfo(String id,
                             String pic,
                             String sex,
                             String name,
                             String height,
                             String weight,
                             PageCallback cb) {
        // Profile edit. Each field is optional, so an update with only height sends just height
        // and the token.
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!StringUtils.isEmpty(pic)) {
            params.put("pic", pic);
        }
        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }
        if (!StringUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        if (!StringUtils.isEmpty(height)) {
            params.put("height", height);
        }
        if (!StringUtils.isEmpty(weight)) {
            params.put("weight", weight);
        }
        // The token is put last, after the optional profile fields. This placement has no effect
        // on the request.
        params.put("token", MyApp.appComponent.getToken());
        HttpUtils.postForm(context, "https://www.server.example/app-sports/login/editUserInfo", params, cb);
    }
}
