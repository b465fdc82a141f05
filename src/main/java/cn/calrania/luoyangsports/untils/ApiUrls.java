/*
 * Holds the networking and configuration constants for a sports client in one place. Every
 * endpoint string is built by joining a path onto appSportsUrl, which itself extends baseUrl and
 * host, so the three root fields decide where every request goes. The rest are flags, status and
 * unit values, request codes, screen dimensions, string keys and two nested holder classes of
 * action names. It also holds a JSON text table under the key "diistance", spelled that way, with
 * 96 entries each carrying minor, distancex and distancey, and minor running from 1 to 96. Nothing
 * here holds mutable state and no call order applies.
 */
package cn.calrania.luoyangsports.untils;

/**
 * Every member is a public static final constant, so any class reads them directly as ApiUrls.name
 * without creating an instance.
 */
public class ApiUrls {


    /**
     * Holds only the host name, with no scheme, port or trailing slash. baseUrl adds the scheme,
     * and every path segment below supplies its own leading slash.
     */
    public static final String host = "www.sportsportal.example";
    public static final String baseUrl = "https://" + host;

    public static final String appSportsUrl = baseUrl + "/app-sports"; // 数据接口的基础路径
    /**
     * Page-style venue query, separate from venueDetailUrl, which fetches one venue, and from
     * venueSellingsUrl, which lists what a venue offers.
     */
    public static final String venuePageUrl = appSportsUrl + "/venue/pageVenue"; //场馆分页条件查询条件
    /**
     * Carries the same trailing text as the paging endpoint's comment but points at
     * "/venue/getParaList", a different path from venuePageUrl.
     */
    public static final String venueParamListUrl = appSportsUrl + "/venue/getParaList"; // 场馆分页条件查询条件
    public static final String matchTypeListUrl = appSportsUrl + "/match/getTypeList"; //查询比赛项目
    public static final String areaListUrl = appSportsUrl + "/area/getAreaList"; //查询地区数据
    public static final String venueDetailUrl = appSportsUrl + "/venue/venueDetail"; //场馆详情
    /**
     * Venue-scoped listing under "/venue/". sellingsUrl lists under "/selling/" instead, and the
     * two paths differ only in that leading segment and the method name.
     */
    public static final String venueSellingsUrl = appSportsUrl + "/venue/venueSellings"; //查询场馆下的器材列表
    /**
     * sellingCreateUrl and sellingInfoUrl share this "/selling/" resource segment, so the three
     * calls address one resource with different verbs.
     */
    public static final String sellingsUrl = appSportsUrl + "/selling/getSellings"; //查询器材列表
    public static final String sellingCreateUrl = appSportsUrl + "/selling/create"; //上架器材
    /**
     * Both payment entries sit under the same prefix but on different resources, "/alipayPay/pay"
     * here and "/pay/appPay" on the next line. Each payment channel therefore has its own path.
     */
    public static final String alipayPayUrl = appSportsUrl + "/alipayPay/pay"; //支付宝支付入口
    public static final String appPayUrl = appSportsUrl + "/pay/appPay"; //微信支付入口
    /**
     * Looks up a single match, while activityAndMatchListUrl returns activities and matches
     * together and matchGroupUrl returns the groups of a match.
     */
    public static final String matchUrl = appSportsUrl + "/match/getMatch"; //根据ID获取比赛数据
    public static final String activityUrl = appSportsUrl + "/activity/getActivity"; // 根据ID获取活动数据
    public static final String activityAndMatchListUrl = appSportsUrl + "/activity/getAcAndMa"; //赛事和活动查询
    public static final String matchGroupUrl = appSportsUrl + "/matchGroup/getMatchGroup"; // 根据比赛ID获取比赛分组数据
    /**
     * Standard login path. selfLoginUrl uses "/login/loginAppBySelf" under the same "/login/"
     * segment, so the two logins differ only in the last path part.
     */
    public static final String loginUrl = appSportsUrl + "/login/loginAPP"; //登录并获取用户相关信息
    /**
     * Enrollment checks come in parallel forms for match, activity, training and party. Each one
     * uses "/checkEnroll" under its "my" segment, except the party form, which uses "/checkJoin".
     */
    public static final String myMatchEnrollCheckUrl = appSportsUrl + "/myMatch/checkEnroll"; //查询用户是否报名比赛
    public static final String myActivityEnrollCheckUrl = appSportsUrl + "/myActivity/checkEnroll"; //查询用户是否参与活动
    /**
     * The path ends in "enrollNoGroupLimit". matchGroupsUrl and matchPlayersUrl address groups
     * through "/myMatch/" rather than "/matchEnroll/".
     */
    public static final String matchEnrollNoGroupUrl = appSportsUrl + "/matchEnroll/enrollNoGroupLimit"; // 报名比赛
    /**
     * Order calls share the "/order/" segment: list, item list, cancel, refund and, further down,
     * queryFee. All five differ only in their last segment.
     */
    public static final String orderListUrl = appSportsUrl + "/order/getList"; // 查询用户订单列表
    public static final String orderItemListUrl = appSportsUrl + "/order/getItemList"; //查询用户相关订单明细
    public static final String orderCancelUrl = appSportsUrl + "/order/cancel"; // 订单取消
    public static final String activityEnrollSaveUrl = appSportsUrl + "/activityEnroll/saveEnroll"; //报名活动
    public static final String orderRefundUrl = appSportsUrl + "/order/refund"; // 订单退款
    /**
     * Registration uses this path and the name and mobile checks that follow, all under "/login/"
     * beside the login paths themselves.
     */
    public static final String smsCodeUrl = appSportsUrl + "/login/getSmsCode"; //发送短信验证码
    public static final String registerUrl = appSportsUrl + "/login/register"; //用户注册
    public static final String validNameUrl = appSportsUrl + "/login/validName"; //校验用户名是否重复
    /**
     * The server path segments are "inquire" here and "inquir_details" on the next line. Each
     * string must keep its exact spelling for the request to reach its path.
     */
    public static final String journalismListUrl = appSportsUrl + "/journalism/inquire"; // 查询新闻列表
    public static final String journalismDetailUrl = appSportsUrl + "/journalism/inquir_details"; //查询新闻详情
    public static final String contactsUrl = appSportsUrl + "/contacts/getContacts"; //查询运营商通讯录
    public static final String trainingListUrl = appSportsUrl + "/training/getTraining"; //查询培训列表
    /**
     * Holds the exact same path, "/training/getTraining", as trainingListUrl. The two constants
     * compare equal as strings.
     */
    public static final String trainingInfoUrl = appSportsUrl + "/training/getTraining"; //查询培训详情
    public static final String myTrainingEnrollCheckUrl = appSportsUrl + "/myTraining/checkEnroll"; //查询用户是否参与培训
    public static final String trainingEnrollSaveUrl = appSportsUrl + "/trainingEnroll/saveEnroll"; //参与培训
    /**
     * Calls "/focus/inquire_optimize". focusDetailUrl uses "/focus/focus_details" under the same
     * segment.
     */
    public static final String focusOptimizeUrl = appSportsUrl + "/focus/inquire_optimize"; //查询焦点官网数据
    public static final String bodyTestListUrl = appSportsUrl + "/bodyTest/getBodyTest"; //查询体测服务列表
    /**
     * Body-test endpoints split between "/bodyTest/", for service lists, items and booking, and
     * "/myBodyTest/", for the user's own bookings.
     */
    public static final String myBodyTestBookingUrl = appSportsUrl + "/myBodyTest/getMyBooking"; // 查询用户的正在预约的体测
    public static final String bodyTestItemUrl = appSportsUrl + "/bodyTest/getTestItem"; // 查询体测服务项目列表
    public static final String bodyTestBookingUrl = appSportsUrl + "/bodyTest/bookingTest"; // 预约体测
    /**
     * Compile-time false. Like the strings here it is inlined into readers, so changing it only
     * affects classes rebuilt afterwards. Code guarded by "if (ApiUrls.debugEnabled)" can be
     * dropped from those classes while it stays false.
     */
    public static final boolean debugEnabled = false; //用来表示是否启动Log调试打印信息
    /**
     * Compared as an exact string, "succ", so any other spelling or case of a status value will
     * not equal it.
     */
    public static final String successStatus = "succ"; //成功返回的状态字符串
    /**
     * Fixed at 1, so multiplying or dividing a quantity by it leaves the quantity unchanged.
     * Raising it rescales every value combined with it.
     */
    public static final int unitValue = 1; //场馆器材租凭价格的单位值

    /**
     * Groups two action-name strings under their own name, so callers write
     * ApiUrls.BroadcastActions.payOverAction. The two names are distinct, so neither can be
     * mistaken for the other.
     */
    public static final class BroadcastActions {
        /**
         * The value is the plain string "pay_over". Whoever sends it and whoever checks for it
         * must use the same text, which this constant gives them.
         */
        public static final String payOverAction = "pay_over";
        /**
         * The value is "exit_app", distinct from payOverAction.
         */
        public static final String exitAppAction = "exit_app";
    }

    /**
     * A second holder class, separate from BroadcastActions, so key names and action names live in
     * different namespaces even where their values differ.
     */
    public static final class BroadcastExtras {
        /**
         * The value is "broadcast_intent".
         */
        public static final String intentAction = "broadcast_intent";
        /**
         * The value is "broadcast_filter", which differs from intentAction.
         */
        public static final String filterAction = "broadcast_filter";
    }

    /** 查询比赛下的分组 */
    public static final String matchGroupsUrl = appSportsUrl + "/myMatch/groupsInMatchE";


    /** 我的比赛—>报名列表*/
    public static final String myMatchEnrollUrl = appSportsUrl + "/myMatch/getMyEnroll";

    /** 我的活动列表 */
    public static final String myActivityListUrl = appSportsUrl + "/myActivity/getMyActivity";

    /** 已报名的比赛 */
    public static final String enrolledMatchesUrl = appSportsUrl + "/myMatch/enrolledMatches";

    /** 我的训练—>参加列表*/
    public static final String myTrainingListUrl = appSportsUrl + "/myTraining/getMyTraining";

    /** 查询赛道列表url */
    public static final String walkwayListUrl = appSportsUrl + "/walkway/getWalkwayList";


    /** 查询器材信息 */
    public static final String sellingInfoUrl = appSportsUrl + "/selling/info";


    /** 查询某用户的可用跑步数据 */
    public static final String walkrunHistoryUrl = appSportsUrl + "/walkrun/history";

    /** 上传跑步数据 */
    public static final String walkrunUploadUrl = appSportsUrl + "/walkrun/upload";


    /** 查询商品列表 */
    public static final String productPageUrl = appSportsUrl + "/product/pageProducts";

    /** 通过商品ID查询商品详情 */
    public static final String productDetailUrl = appSportsUrl + "/product/productDetail";

    /** 商品详情页  */
    public static final String productInfoUrl = appSportsUrl + "/product/info";

    /** 创建商品*/
    public static final String productCreateUrl = appSportsUrl+ "/product/create";

    /**查询带蓝牙数据的赛道列表*/
    public static final String walkwayBluetoothListUrl = appSportsUrl + "/walkway/listBluetooth";

    /**从导流app上传垫子数据到数据库*/
    public static final String walkwayUpdateDataUrl = appSportsUrl + "/walkway/updateData";

    /** 查询天气 */
    public static final String weatherUrl = appSportsUrl + "/weather/inquire";

    /** 校验手机号码 */
    public static final String validateMobileUrl = appSportsUrl + "/login/validateMobile";

    /** 领取红包的地址 */
    public static final String redPacketUrl = appSportsUrl + "/redpacket/getRedpacket";

    /** 分组成绩 */
    public static final String groupResultUrl = appSportsUrl + "/myMatch/getGroupResult";

    /** 赛事成绩列表 */
    public static final String matchResultListUrl = appSportsUrl + "/myMatch/getResultListNew";

    /** 本日走跑排行数据 */
    public static final String daysRankUrl = appSportsUrl + "/walkway/getDaysRank";

    /** 近七日走跑排行数据 */
    public static final String sevenDaysRankUrl = appSportsUrl + "/walkway/get7DaysRank";

    /** 用户点赞url  */
    public static final String likeUrl = appSportsUrl + "/walkway/Ilike";

    /**我的实时排行*/
    public static final String myNowUrl = appSportsUrl + "/walkway/getMyNow";

    /**总实时排行*/
    public static final String rankNowUrl = appSportsUrl + "/walkway/getRankNow";


    /** 包含健身器材的场馆列表查询详情 */
    public static final String equipmentAreaListUrl = appSportsUrl + "/equipment/getAreaList";

    /** 通过所在区域查询区域下的健身器材 */
    public static final String equipmentListUrl = appSportsUrl + "/equipment/getEquipmentList";

    /**查询健身器材分页详情*/
    public static final String equipmentInfoUrl = appSportsUrl + "/equipment/getEquipmentInfo";

    /**器材故障上报*/
    public static final String equipmentRepairUrl = appSportsUrl + "/equipment/needRepair";

    /**查询某用户故障上报列表*/
    public static final String myEquipmentRepairUrl = appSportsUrl + "/equipment/getMyRepair";
    /** 评论列表 */
    public static final String commentListUrl = appSportsUrl + "/comment/commentList";
    /** 评论 */
    public static final String commentUrl = appSportsUrl + "/comment/comment";

    /**
     * The first of three request-code integers. The values 123123, 123128 and 123126 are all
     * different, so an equality check against one never matches another.
     */
    public static final int requestCodeMain = 123123;

    /** 根据器材二维码或赛道编号查询器材/赛道详情 */
    public static final String equipmentQrInfoUrl = appSportsUrl + "/equipment/getEquipmentInfoByQRCode";

    /** 跑道三步走接口 */
    public static final String deviceOperationUrl = appSportsUrl + "/equipment/deviceOperation";

    /**评论点赞*/
    public static final String commentThumbUpUrl = appSportsUrl + "/comment/thumbUp";

    /**评论举报*/
    public static final String commentTipOffUrl = appSportsUrl + "/comment/tipOff";

    /**我的-->我的教练*/
    public static final String myCoachUrl = appSportsUrl + "/coach/getMeCoach";

    /** 查询教练 */
    public static final String coachUrl = appSportsUrl + "/coach/getCoach";

    /** 申请教练 */
    public static final String coachApplyUrl = appSportsUrl + "/coach/apply";

    /** 查询某用户未评价订单列表-->我要评价 */
    public static final String orderCommentUrl = appSportsUrl + "/comment/orderComment";

    /** 上传文件（图片/声音） */
    public static final String fileAddUrl = appSportsUrl + "/file/add";

    /** 查询焦点官网相关数据 */
    public static final String focusDetailUrl = appSportsUrl + "/focus/focus_details";

    /**
     * Another "/login/" call, beside register, validName, validateMobile, editUserInfo and
     * editPassword.
     */
    public static final String realNameUrl = appSportsUrl + "/login/realName";

    /** 全部党组织url */
    public static final String partyUrl = appSportsUrl + "/party/getParty";

    /**党组织成员*/
    public static final String partyMemberUrl = appSportsUrl + "/partyMember/getPartyMember";

    /** 是否已加入党组织 */
    public static final String myPartyJoinCheckUrl = appSportsUrl + "/myParty/checkJoin";

    /**我的党组织*/
    public static final String myPartyUrl = appSportsUrl + "/myParty/getMyParty";

    /**
     * Sits under "/party/", next to partyUrl, while the join check and the user's own party list
     * use "/myParty/". The path segment alone does not tell joining apart from querying.
     */
    public static final String joinPartyUrl = appSportsUrl + "/party/joinParty";

    //不再显示的下标
    public static final String changeNotShowUrl = appSportsUrl + "/walkway/changeNotShow";

    //点亮灯光
    public static final String notShowUrl = appSportsUrl +"/walkway/getNotShow";


    /** 摄像头 */
    public static final String cameraUrl = appSportsUrl + "/equipment/getCamera";

    /** 教练上传图片接口 */
    public static final String manageAlbumUrl = appSportsUrl + "/coach/manageAlbum";

    /**
     * 123128 differs from both requestCodeMain and requestCodeTertiary.
     */
    public static final int requestCodeSecondary = 123128;

    /**
     * 123126 lies between the other two codes numerically but still differs from each of them.
     */
    public static final int requestCodeTertiary = 123126;

    /**
     * Width 1080 and height 1920 keep a 9:16 ratio (1080 / 1920 = 0.5625). A value scaled against
     * one can be mapped to the other by that ratio.
     */
    public static final int screenWidth = 1080;
    /**
     * Paired with screenWidth. Changing one without the other alters the 9:16 ratio that the pair
     * keeps.
     */
    public static final int screenHeight = 1920;

    /**
     * String key "location_in_background". A stored value can only be read back with the same key
     * that wrote it, and this constant gives both sides that text.
     */
    public static final String locationInBackgroundKey = "location_in_background";

    /**
     * 获取用户的今日跑数及排行
     *
     */
    public static final String myTodayUrl = appSportsUrl + "/walkway/getMyToday";

    /**
     * 今日排行
     *
     */
    public static final String rankTodayUrl = appSportsUrl + "/walkway/getRankToday";


    /** 订单费用请求 */
    public static final String orderFeeUrl = appSportsUrl + "/order/queryFee";

    /** 更新用户数据 */
    public static final String editUserInfoUrl = appSportsUrl + "/login/editUserInfo";

    /** 自有场馆登录 */
    public static final String selfLoginUrl = appSportsUrl + "/login/loginAppBySelf";

    /** 修改密码 */
    public static final String editPasswordUrl = appSportsUrl + "/login/editPassword";


    /** 查看版本更新 */
    public static final String androidVersionUrl = appSportsUrl+"/system/androidVersion";

    /** 平台审核 */
    public static final String platformExamineUrl = appSportsUrl+"/platform/examine";

    /** 相关页面跳转 /about_look*/
    public static final String aboutLookUrl =  appSportsUrl+"/platform/about_look";

    /** 添加用户的点赞事件 */
    public static final String activityThumbUpUrl = appSportsUrl + "/activity/thumbUp";
    /**
     * Same "/thumbUp" suffix as activityThumbUpUrl above, but under "/training/". The three like
     * endpoints differ only in their resource segment.
     */
    public static final String trainingThumbUpUrl = appSportsUrl + "/training/thumbUp";
    /**
     * The match variant of the three "/thumbUp" paths.
     */
    public static final String matchThumbUpUrl = appSportsUrl + "/match/thumbUp";

    /**
     * Third "/walkrun/" call after history and upload, and it fetches trails.
     */
    public static final String walkrunTrailsUrl = appSportsUrl + "/walkrun/getTrails";

    /**
     * Lists the user's matches via "/myMatch/getMyMatch". myMatchEnrollUrl ("/getMyEnroll") and
     * enrolledMatchesUrl ("/enrolledMatches") sit under the same segment with different method
     * names.
     */
    public static  final String  myMatchListUrl=appSportsUrl+"/myMatch/getMyMatch";

    /**
     * Resolves to the same string as myActivityListUrl, "/myActivity/getMyActivity", so either
     * constant addresses the same path.
     */
    public static  final String  myActivityRecordUrl=appSportsUrl+"/myActivity/getMyActivity";

    /**
     * Resolves to the same string as myTrainingListUrl, "/myTraining/getMyTraining". In the same
     * way, androidVersionCheckUrl equals androidVersionUrl.
     */
    public static  final String  myTrainingRecordUrl=appSportsUrl+"/myTraining/getMyTraining";

    /** 查询版本更新*/
        public static  final String androidVersionCheckUrl= appSportsUrl+"/system/androidVersion";

    /**上传数据从app到数据库*/
    public static final String walkwayUpdateFromAppUrl =appSportsUrl+"/walkway/updateDataFromAPP";

    /** 通过比赛id获取比赛选手查询地址 */
    public static final String matchPlayersUrl =appSportsUrl+"/myMatch/playersInGroupE";

    /** 图片请求地址 */
    public static final String iconListUrl = appSportsUrl+"/file/getIconList";

    /** 距离表*/

    public static final String distanceTableJson = "{\n" +
            "\t\"diistance\": [{\n" +
            "\t\t\"minor\": 1,\n" +
            "\t\t\"distancex\": 1616,\n" +
            "\t\t\"distancey\": 1695\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 2,\n" +
            "\t\t\"distancex\": 1572,\n" +
            "\t\t\"distancey\": 1695\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 3,\n" +
            "\t\t\"distancex\": 1529,\n" +
            "\t\t\"distancey\": 1695\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 4,\n" +
            "\t\t\"distancex\": 1485,\n" +
            "\t\t\"distancey\": 1695\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 5,\n" +
            "\t\t\"distancex\": 1442,\n" +
            "\t\t\"distancey\": 1695\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 6,\n" +
            "\t\t\"distancex\": 1392,\n" +
            "\t\t\"distancey\": 1689\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 7,\n" +
            "\t\t\"distancex\": 1341,\n" +
            "\t\t\"distancey\": 1704\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 8,\n" +
            "\t\t\"distancex\": 1307,\n" +
            "\t\t\"distancey\": 1726\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 9,\n" +
            "\t\t\"distancex\": 1276,\n" +
            "\t\t\"distancey\": 1767\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 10,\n" +
            "\t\t\"distancex\": 1238,\n" +
            "\t\t\"distancey\": 1800\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 11,\n" +
            "\t\t\"distancex\": 1206,\n" +
            "\t\t\"distancey\": 1830\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 12,\n" +
            "\t\t\"distancex\": 1164,\n" +
            "\t\t\"distancey\": 1857\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 13,\n" +
            "\t\t\"distancex\": 1125,\n" +
            "\t\t\"distancey\": 1875\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 14,\n" +
            "\t\t\"distancex\": 1069,\n" +
            "\t\t\"distancey\": 1888\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 15,\n" +
            "\t\t\"distancex\": 1017,\n" +
            "\t\t\"distancey\": 1893\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 16,\n" +
            "\t\t\"distancex\": 965,\n" +
            "\t\t\"distancey\": 1884\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 17,\n" +
            "\t\t\"distancex\": 913,\n" +
            "\t\t\"distancey\": 1866\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 18,\n" +
            "\t\t\"distancex\": 861,\n" +
            "\t\t\"distancey\": 1839\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 19,\n" +
            "\t\t\"distancex\": 803,\n" +
            "\t\t\"distancey\": 1821\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 20,\n" +
            "\t\t\"distancex\": 743,\n" +
            "\t\t\"distancey\": 1812\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 21,\n" +
            "\t\t\"distancex\": 696,\n" +
            "\t\t\"distancey\": 1864\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 22,\n" +
            "\t\t\"distancex\": 650,\n" +
            "\t\t\"distancey\": 1864\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 23,\n" +
            "\t\t\"distancex\": 588,\n" +
            "\t\t\"distancey\": 1795\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 24,\n" +
            "\t\t\"distancex\": 551,\n" +
            "\t\t\"distancey\": 1735\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 25,\n" +
            "\t\t\"distancex\": 515,\n" +
            "\t\t\"distancey\": 1648\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 26,\n" +
            "\t\t\"distancex\": 504,\n" +
            "\t\t\"distancey\": 1563\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 27,\n" +
            "\t\t\"distancex\": 505,\n" +
            "\t\t\"distancey\": 1500\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 28,\n" +
            "\t\t\"distancex\": 513,\n" +
            "\t\t\"distancey\": 1441\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 29,\n" +
            "\t\t\"distancex\": 520,\n" +
            "\t\t\"distancey\": 1377\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 30,\n" +
            "\t\t\"distancex\": 522,\n" +
            "\t\t\"distancey\": 1319\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 31,\n" +
            "\t\t\"distancex\": 522,\n" +
            "\t\t\"distancey\": 1205\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 32,\n" +
            "\t\t\"distancex\": 519,\n" +
            "\t\t\"distancey\": 1145\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 33,\n" +
            "\t\t\"distancex\": 516,\n" +
            "\t\t\"distancey\": 1695\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 34,\n" +
            "\t\t\"distancex\": 507,\n" +
            "\t\t\"distancey\": 1085\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 35,\n" +
            "\t\t\"distancex\": 495,\n" +
            "\t\t\"distancey\": 1023\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 36,\n" +
            "\t\t\"distancex\": 482,\n" +
            "\t\t\"distancey\": 967\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 37,\n" +
            "\t\t\"distancex\": 463,\n" +
            "\t\t\"distancey\": 908\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 38,\n" +
            "\t\t\"distancex\": 445,\n" +
            "\t\t\"distancey\": 857\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 39,\n" +
            "\t\t\"distancex\": 418,\n" +
            "\t\t\"distancey\": 741\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 40,\n" +
            "\t\t\"distancex\": 398,\n" +
            "\t\t\"distancey\": 677\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 41,\n" +
            "\t\t\"distancex\": 367,\n" +
            "\t\t\"distancey\": 1695\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 42,\n" +
            "\t\t\"distancex\": 333,\n" +
            "\t\t\"distancey\": 622\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 43,\n" +
            "\t\t\"distancex\": 306,\n" +
            "\t\t\"distancey\": 571\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 44,\n" +
            "\t\t\"distancex\": 287,\n" +
            "\t\t\"distancey\": 532\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 45,\n" +
            "\t\t\"distancex\": 271,\n" +
            "\t\t\"distancey\": 487\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 46,\n" +
            "\t\t\"distancex\": 262,\n" +
            "\t\t\"distancey\": 439\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 47,\n" +
            "\t\t\"distancex\": 253,\n" +
            "\t\t\"distancey\": 394\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 48,\n" +
            "\t\t\"distancex\": 253,\n" +
            "\t\t\"distancey\": 349\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 49,\n" +
            "\t\t\"distancex\": 253,\n" +
            "\t\t\"distancey\": 304\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 50,\n" +
            "\t\t\"distancex\": 280,\n" +
            "\t\t\"distancey\": 275\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 51,\n" +
            "\t\t\"distancex\": 335,\n" +
            "\t\t\"distancey\": 248\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 52,\n" +
            "\t\t\"distancex\": 398,\n" +
            "\t\t\"distancey\": 222\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 53,\n" +
            "\t\t\"distancex\": 472,\n" +
            "\t\t\"distancey\": 213\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 54,\n" +
            "\t\t\"distancex\": 542,\n" +
            "\t\t\"distancey\": 220\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 55,\n" +
            "\t\t\"distancex\": 616,\n" +
            "\t\t\"distancey\": 238\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 56,\n" +
            "\t\t\"distancex\": 687,\n" +
            "\t\t\"distancey\": 257\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 57,\n" +
            "\t\t\"distancex\": 761,\n" +
            "\t\t\"distancey\": 275\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 58,\n" +
            "\t\t\"distancex\": 843,\n" +
            "\t\t\"distancey\": 275\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 59,\n" +
            "\t\t\"distancex\": 913,\n" +
            "\t\t\"distancey\": 256\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 60,\n" +
            "\t\t\"distancex\": 974,\n" +
            "\t\t\"distancey\": 231\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 61,\n" +
            "\t\t\"distancex\": 1026,\n" +
            "\t\t\"distancey\": 204\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 62,\n" +
            "\t\t\"distancex\": 1087,\n" +
            "\t\t\"distancey\": 175\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 63,\n" +
            "\t\t\"distancex\": 1155,\n" +
            "\t\t\"distancey\": 162\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 64,\n" +
            "\t\t\"distancex\": 1215,\n" +
            "\t\t\"distancey\": 166\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 65,\n" +
            "\t\t\"distancex\": 1276,\n" +
            "\t\t\"distancey\": 184\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 66,\n" +
            "\t\t\"distancex\": 1341,\n" +
            "\t\t\"distancey\": 211\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 67,\n" +
            "\t\t\"distancex\": 1383,\n" +
            "\t\t\"distancey\": 266\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 68,\n" +
            "\t\t\"distancex\": 1405,\n" +
            "\t\t\"distancey\": 349\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 69,\n" +
            "\t\t\"distancex\": 1423,\n" +
            "\t\t\"distancey\": 421\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 70,\n" +
            "\t\t\"distancex\": 1414,\n" +
            "\t\t\"distancey\": 505\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 71,\n" +
            "\t\t\"distancex\": 1374,\n" +
            "\t\t\"distancey\": 559\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 72,\n" +
            "\t\t\"distancex\": 1332,\n" +
            "\t\t\"distancey\": 622\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 73,\n" +
            "\t\t\"distancex\": 1307,\n" +
            "\t\t\"distancey\": 695\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 74,\n" +
            "\t\t\"distancex\": 1298,\n" +
            "\t\t\"distancey\": 777\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 75,\n" +
            "\t\t\"distancex\": 1305,\n" +
            "\t\t\"distancey\": 848\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 76,\n" +
            "\t\t\"distancex\": 1323,\n" +
            "\t\t\"distancey\": 917\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 77,\n" +
            "\t\t\"distancex\": 1356,\n" +
            "\t\t\"distancey\": 985\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 78,\n" +
            "\t\t\"distancex\": 1401,\n" +
            "\t\t\"distancey\": 1041\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 79,\n" +
            "\t\t\"distancex\": 1414,\n" +
            "\t\t\"distancey\": 1103\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 80,\n" +
            "\t\t\"distancex\": 1365,\n" +
            "\t\t\"distancey\": 1132\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 81,\n" +
            "\t\t\"distancex\": 1294,\n" +
            "\t\t\"distancey\": 1128\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 82,\n" +
            "\t\t\"distancex\": 1224,\n" +
            "\t\t\"distancey\": 1128\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 83,\n" +
            "\t\t\"distancex\": 1164,\n" +
            "\t\t\"distancey\": 1153\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 84,\n" +
            "\t\t\"distancex\": 1119,\n" +
            "\t\t\"distancey\": 1196\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 85,\n" +
            "\t\t\"distancex\": 1092,\n" +
            "\t\t\"distancey\": 1325\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 86,\n" +
            "\t\t\"distancex\": 1087,\n" +
            "\t\t\"distancey\": 1325\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 87,\n" +
            "\t\t\"distancex\": 1107,\n" +
            "\t\t\"distancey\": 1395\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 88,\n" +
            "\t\t\"distancex\": 1146,\n" +
            "\t\t\"distancey\": 1441\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 89,\n" +
            "\t\t\"distancex\": 1206,\n" +
            "\t\t\"distancey\": 1477\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 90,\n" +
            "\t\t\"distancex\": 1276,\n" +
            "\t\t\"distancey\": 1495\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 91,\n" +
            "\t\t\"distancex\": 1332,\n" +
            "\t\t\"distancey\": 1518\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 92,\n" +
            "\t\t\"distancex\": 1383,\n" +
            "\t\t\"distancey\": 1554\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 93,\n" +
            "\t\t\"distancex\": 1433,\n" +
            "\t\t\"distancey\": 1593\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 94,\n" +
            "\t\t\"distancex\": 1486,\n" +
            "\t\t\"distancey\": 1615\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 95,\n" +
            "\t\t\"distancex\": 1557,\n" +
            "\t\t\"distancey\": 1630\n" +
            "\t}, {\n" +
            "\t\t\"minor\": 96,\n" +
            "\t\t\"distancex\": 1619,\n" +
            "\t\t\"distancey\": 1639\n" +
            "\t}]\n" +
            "}";

    /* 微信相关 */
    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
    /**
     * The value is exactly "weixinreault". Any code that matches this action must use the
     * constant, or the same spelling, for the strings to compare equal.
     */
    public static final String wechatResultAction = "weixinreault";

}
