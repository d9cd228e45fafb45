/*
 * Gathers the app's shared fixed values in one place: HTTP header names, timeouts and status
 * codes, request codes, Intent extra and action names, event signal names, SharedPreferences file
 * and key names, error codes, Android API level thresholds, storage paths and IM message codes.
 * Most members are plain literals. The SDK flags, the path strings and the two emoticon ints are
 * worked out when the class is first initialised, and the path strings need ApplicationProxy and
 * FileManager to be usable at that moment. The single method, getJPushAlias, reads a push alias
 * from the preferences file named here, and it creates and stores one the first time it finds
 * none.
 */
package com.rensafen.aider.other.common;

import android.content.Context;
import android.text.TextUtils;

import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.other.utils.FileManager;

import java.io.File;
import java.util.UUID;

/**
 * Static final fields with literal values are compile-time constants that the Java compiler copies
 * into the code that reads them, so reading them does not initialise this class. Reading any
 * computed or non-final field, or calling getJPushAlias, does initialise it, and that runs every
 * static initialiser below in source order, including the ApplicationProxy and FileManager calls.
 * A changed literal reaches other classes only after they are recompiled.
 */
public class Constants {
    /**
     * Names of headers for outgoing HTTP requests; only SOURCE and PLATFORM have a fixed value
     * constant beside them, while the other names get their values elsewhere.
     */
    public static final String  HTTP_HEADER_VERSION_KEY = "Version";
    public static final String  HTTP_HEADER_DEVICE_KEY = "Device";
    public static final String  HTTP_HEADER_SOURCE_KEY = "Source";
    public static final String  HTTP_HEADER_SOURCE_VALUE = "aider";
    public static final String  HTTP_HEADER_PLATFORM_KEY = "Platform";
    public static final String  HTTP_HEADER_PLATFORM_VALUE = "android";
    public static final String  HTTP_HEADER_AUTHORIZATION_KEY = "Authorization";
    /**
     * Computed in int arithmetic and then widened to long: 50 * 1024 * 1024 = 52,428,800 bytes,
     * which fits in an int, so nothing overflows before widening. A factor of 2048 or more would
     * overflow unless one operand is written as a long, such as 50L.
     */
    public static final long    HTTP_REQUEST_CACHE_MAXSIZE = 50 * 1024 * 1024;
    /**
     * These timeouts are bare numbers with no unit attached here, so the unit comes from the call
     * that consumes them, and all three have to be read in that same unit.
     */
    public static final int     HTTP_REQUEST_CONNNECT_TIMEOUT = 15;
    public static final int     HTTP_REQUEST_READ_TIMEOUT = 30;
    public static final int     HTTP_REQUEST_WRITE_TIMEOUT = 60;
    /**
     * 60 * 60 * 24 * 7 = 604,800, the number of seconds in seven days; like the timeouts above, it
     * carries no unit of its own.
     */
    public static final int     HTTP_REQUEST_MAX_STALE = 60 * 60 * 24 * 7;

    /**
     * Standard HTTP status codes kept as ints for comparison with response codes; 504 is Gateway
     * Timeout in the HTTP standard and here goes by a network-disconnected name.
     */
    public static final int     HTTP_OK = 200;
    public static final int     HTTP_BAD_REQUEST = 400;
    public static final int     HTTP_UNAUTHORIZED = 401;
    public static final int     HTTP_FORBIDDEN = 403;
    public static final int     HTTP_NOT_FOUND = 404;
    public static final int     HTTP_NOT_ACCEPTABLE = 406;
    public static final int     HTTP_EXPECTATION_FAILED = 417;
    public static final int     HTTP_INTERNAL_SERVER_ERROR = 500;
    public static final int     HTTP_NETWORK_DISCONNECTED = 504;

    /**
     * Request codes that come back in permission and activity result callbacks; the values in this
     * group, 1 to 6 and 0x100 (256), all differ, which is what lets one callback tell these
     * requests apart.
     */
    public static final int     PERMISSION_LOCATION_REQUEST_CODE = 0x01;    /// 位置请求码
    public static final int     PERMISSION_CALL_REQUEST_CODE = 0x02;    /// 拨打电话请求码
    public static final int     PERMISSION_WRITE_REQUEST_CODE = 0x03;    /// 写入请求码
    public static final int     PERMISSION_CAMERA_REQUEST_CODE = 0x04;    /// 相机请求码
    public static final int     PERMISSION_AUDIO_REQUEST_CODE = 0x05;   /// 录音请求码
    public static final int     PERMISSION_PHONE_STATE_REQUEST_CODE = 0x06;   /// 获取手机状态读取SIM卡信息请求码
    public static final int     SETTINGS_LOCATION_SERVICES_REQUEST_CODE = 0x100;   /// 系统位置服务请求码

    /**
     * Preference key names rather than stored values; renaming one orphans whatever was already
     * saved under the old text on devices that have run the app.
     */
    public static final String  PERMISSION_LOCATION_ALREADY_REQ = "permissionLocationAlreadyReq";   /// 请求位置权限记录
    public static final String  PERMISSION_CALL_PHONE_ALREADY_REQ = "permissionCallPhoneAlreadyReq";   /// 请求拨打电话权限记录
    public static final String  PERMISSION_CALL_ALREADY_REQ = "permissionCallAlreadyReq";   /// 请求获取电话状态权限记录
    public static final String  PERMISSION_CAMERA_ALREADY_REQ = "permissionCameraAlreadyReq";   /// 请求相机权限记录
    public static final String  PERMISSION_RECORD_AUDIO_ALREADY_REQ = "permissionRecordAudioAlreadyReq";   /// 请求录制音频权限记录
    public static final String  PERMISSION_WRITE_ALREADY_REQ = "permissionWriteAlreadyReq";    /// 请求写入权限记录
    public static final String  SHARED_PREFS_PHONE_STATE_REQUEST_PERMISSION_TIME    = "phoneStateRequestPermissionTime";    /// 请求读取设备手机状态权限记录

    /**
     * Intent extra keys are matched by their text, not by which constant holds them.
     * INTENT_SERVICE_TYPE and KEY_SERVICE_TYPE both read "ServiceType", and INTENT_WEB_ACT_TITLE
     * and INTENT_USER_SETUP_LOGIN_PASSWORD_ACT_TITLE both read "Title". Putting with one and
     * getting with the other therefore reaches the same Bundle entry, and changing either text
     * alone splits them.
     */
    public static final String  INTENT_SERVICE_QUOTE_PRICE_DETAIL_DESC_ACT_EXPLANATION  = "Explanation";    /// 报价明细描述 推荐服务点击说明信息
    public static final String  INTENT_WEB_ACT_TITLE  = "Title";    /// WebActivity 标题
    public static final String  INTENT_WEB_ACT_URL  = "WebUrl";    /// WebActivity url
    public static final String  INTENT_WEB_ACT_PAGE  = "WebPage";
    public static final String  INTENT_WEB_CAN_BACK  = "WebCanback";    /// WebActivity canBack

    public static final String  INTENT_RESET_PASSWD_ACT_EXTRA_AUTH_TOKRN  = "AuthToken";    /// ResetPasswdAct authToken

    public static final String  INTENT_BID_SHOP_ID = "BidShopId";   /// BidShopDetailAct shopId

    public static final String  INTENT_LOCATION = "Location";   /// BidingShopDetailAct location

    /**
     * Event signal names; the strings in this group all differ, and that matters because anything
     * matching on the string cannot tell two equal strings apart.
     */
    public static final String  SIGNAL_LOGIN_SUCCESS = "LoginSuccess";   /// 登录事件
    public static final String  SIGNAL_IM_ALL_UNREAD_MSG_COUNT = "ImAllUnreadMsgCount";   /// IM 所有未读信息数量
    public static final String  SIGNAL_FLUTTER_ACT_SAVE_MOBILE = "FlutterActSaveMobile";   /// FlutterAct 保存手机号码
    public static final String  SIGNAL_MAIN_ACT_UPDATE_LOCATION = "MainActUpdateLocation";   /// MainAct 更新可用地域信息
    public static final String  SIGNAL_APP_UPDATE_VERSION = "AppUpdateVersion";   /// App 更新版本号更新
    public static final String  SIGNAL_PUBLISH_SERVICE_SMS_CODE_ACT_SUCCESS = "PublishServiceSmsCodeActSuccess";   /// PublishServiceSmsCodeAct 发送短信验证码成功
    public static final String  SIGNAL_PUBLISH_SERVICE_ACT_SUCCESS = "PublishServiceActSuccuss";   /// PublishServiceAct 发布服务成功
    public static final String  SIGNAL_MAIN_ACT_INIT_FINISH = "MainActInitFinish";   ///  MainAct 初始化完成
    public static final String  SIGNAL_PUSH_MESSAGE_EXTRAS = "PushMessageExtras";   /// 通知消息 数据
    public static final String  SIGNAL_USER_ADD_CAR_ACT_SUCCESS = "UserAddCarActSuccess";   /// 添加车辆成功
    public static final String  SIGNAL_USER_REMOVE_CAR_ACT_SUCCESS = "UserRemoveCarActSuccess";   /// 删除车辆 成功
    public static final String  SIGNAL_PROFILE_INFO_ACT_USER_MODEL = "ProfileInfoActUserModel";   /// 修改用户信息成功
    public static final String  SIGNAL_USER_NICKNAME_ACT_SUCCESS = "UserNicknameActSuccess";   /// UserNicknameAct 修改昵称成功
    public static final String  SIGNAL_CAR_BRAND_LIST_ACT_SOURCE = "CarBrandListActSource";   /// 来源于：MainAct
    public static final String  SIGNAL_PUBLISH_SERVICE_ADD_CONTENT_ACT_SAVE_ITEM = "PublishServiceAddContentActSaveItem";   /// PublishServiceAddContentAct 保存
    public static final String  SIGNAL_PUBLISH_SERVICE_ADD_CONTENT_ACT_UPDATE_ITEM = "PublishServiceAddContentActUpdateItem";   /// PublishServiceAddContentAct 修改
    public static final String  SIGNAL_PUBLISH_SERVICE_ADD_CONTENT_ACT_DELETE_ITEM = "PublishServiceAddContentActDeleteItem";   /// PublishServiceAddContentAct 删除
    public static final String  SIGNAL_PUBLISH_SERVICE_ADD_CONTENT_ACT_SAVE_ITEM_PHOTO_FILES = "PublishServiceAddContentActSaveItemPhotoFiles";   /// PublishServiceAddContentAct 保存Item 照片 本地路径
    public static final String  SIGNAL_PUBLISH_SERVICE_ADD_CONTENT_ACT_SAVE_ITEM_PHOTO_URIS = "PublishServiceAddContentActSaveItemPhotoUris";   /// PublishServiceAddContentAct 保存Item 照片 uri路径
    public static final String  SIGNAL_PUBLISH_SERVICE_ADD_CONTENT_ACT_SAVE_ITEM_VIDEO = "PublishServiceAddContentActSaveItemVideo";   /// PublishServiceAddContentAct 保存Item 视频
    public static final String  SIGNAL_CAR_BRAND_PRODUCE_DETAILS_ACT_SELECT_PUBLISH = "CarBrandProduceDetailsActSelectPublish";   /// CarBrandProduceDetailsAct 选择发布信息
    public static final String  SIGNAL_USER_CHANGE_BINDING_MOBILE_ACT_UNBIND_SUCCESS = "UserChangeBindingMobileActUnbindSuccess";   /// UserChangeBindingMobileAct 解除绑定成功
    public static final String  SIGNAL_USER_CHANGE_BINDING_MOBILE_ACT_BIND_SUCCESS = "UserChangeBindingMobileActBindSuccess";   /// UserChangeBindingMobileAct 绑定成功
    public static final String  SIGNAL_LOGOUT_SUCCESS  = "LogOutSuccess";   /// 注销成功
    public static final String  SIGNAL_USER_GARAGE_ACT_MODIFY_DEFAULT_CAR  = "UserGarageActModifyDefaultCar";   /// UserGarageAct 修改默认车辆成功
    public static final String  SIGNAL_USER_CAR_EDIT_ACT_MODIFY_SUCCESS  = "UserCarEditActModifySuccess";   /// UserCarEditAct 修改车辆成功
    public static final String  SIGNAL_SERVICE_RESERVATION_ACT_APPOINTMENT_SUCCESS = "ServiceReservationActAppointmentSuccess";   /// ServiceReservationAct 预约成功
    public static final String  SIGNAL_BIDSHOP_DETAIL_ACT_CHANGE_COLLECT = "BidShopDetailActChangeCollect";   /// BidingShopDeatilAct 修改收藏状态
    public static final String  SIGNAL_SERVICE_APPLY_REFUND_ACT_SUCCESS = "ServiceApplyRefundActSuccess";   /// ServiceApplyRefundAct 退款申请成功
    public static final String  SIGNAL_SERVICE_DETAIL_ACT_CANCEL_SUCCESS = "ServiceDetailActCancelSuccess";   /// ServiceDetailAct 取消服务成功
    public static final String  SIGNAL_LOGIN_SUCCESS_IM  = "LoginSuccessIM";    /// 登陆成功IM
    public static final String  SIGNAL_USER_GARAGE_ACT_CAR_CHOOSE  = "UserGarageActCarChoose";    /// 选中车辆
    public static final String  SIGNAL_USER_SETUP_LOGIN_PASSWORD_ACT_SETUP_SUCCESS  = "UserSetupLoginPasswordActSetupSuccess";    /// 修改密码成功
    public static final String  SIGNAL_SERVICE_COMMENT_ACT_WRITE_SUCCESS  = "ServiceCommentActWriteSuccess";    /// ServiceCommentAct 评价成功
    public static final String  SIGNAL_USER_INTEGRAL_ACT_SIGN_IN_SUCCESS  = "UserIntegralActSignInSuccess";     /// UserIntegralAct 信息签到成功
    public static final String  SIGNAL_CONV_SEARCH_ACT_FINISH  = "ConvSearchActFinish";     /// ConvSearchAct 关闭会话搜索
    public static final String  SIGNAL_LOCATION_CITY_ACT_POSITION_SUCCESS  = "LocationCityActPositionSuccess";     /// LocationCityAct 定位成功
    public static final String  SIGNAL_EXCHANGE_COUPON_ACT_SUCCESS  = "ExchangeCouponActsuccess";   /// ExchangeCouponAct 兑换优惠券
    public static final String  SIGNAL_CAR_BRAND_PRODUCE_DETAILS_ACT_SELECT_CAR  = "CarBrandProduceDetailsActSelectCar";   /// UserAddCarAct 添加车辆

    public static final String  INTENT_SERVICE_RESERVATION_ACT_SELECTED = "ServiceReservationActSelected";    /// 服务预约 已选择
    public static final String  INTENT_SERVICE_TYPE = "ServiceType";
    public static final String  KEY_SERVICE_TYPE = "ServiceType";
    public static final String  KEY_SERVICE_RESERVATION_ACT_RESERVE_DATE = "ReserveDate";
    public static final String  KEY_SERVICE_RESERVATION_ACT_RESERVE_TIME = "ReserveTime";
    public static final String  INTENT_SERVICE_RESERVATION_ACT_PAY_TYPE = "ServiceReservationActPayType";
    public static final String  INTENT_ORDER_FORM_ID = "OrderFormId";
    public static final String  INTENT_SERVICE_PAY_SUCCESS_ACT_SOURCE = "ActivitySource";
    public static final String  INTENT_SERVICE_PAY_SUCCESS_ACT_TITLE = "ServicePaySuccessActTitle";
    public static final String  INTENT_SERVICE_PAY_SUCCESS_ACT_DESC = "ServicePaySuccessActDesc";

    public static final String  INTENT_ORDER_FORM_MODEL = "OrderFormModel";
    public static final String  INTENT_SERVICE_DETAIL_ACT_POI = "Poi";
    public static final String  INTENT_SERVICE_APPOINTMENT_ACT_RESERVE_DATE = "ServiceAppointmentActReserveDate";
    public static final String  INTENT_SERVICE_APPOINTMENT_ACT_RESERVE_TIME = "ServiceAppointmentActReserveTime";
    public static final String  INTENT_SERVICE_APPOINTMENT_ACT_SHOP_HOURS = "ServiceAppointmentActShopHours";
    public static final String  INTENT_SERVICE_ITEM_DETAIL_ACT_ODDER_FORM_ITEM_MODEL = "OrderFormItemModel";
    public static final String  KEY_SERVICE_DETAIL_ACT_ORDER_STATUS = "OrderStatus;";
    public static final String  INTENT_USER_SETUP_LOGIN_PASSWORD_ACT_TYPE = "UserSetupLoginPasswordType";
    public static final String  INTENT_USER_SETUP_LOGIN_PASSWORD_ACT_TITLE = "Title";
    public static final String  INTENT_USER_CAR_EDIT_ACT_CAR = "UserCarEditActCar";
    public static final String  INTENT_EXCHANGE_COUPON_ACT_COUPON = "Coupon";
    public static final String  INTENT_PUBLISH_SERVICE_ACT_PLATE_ATTRIBUTION = "PlateAttribution";
    public static final String  INTENT_PUBLISH_SERVICE_ACT_USER_CAR = "PublishServiceActUserCar";
    public static final String  KEY_PUBLICH_SERVICE_BIDING_HIDE_PHONE = "BidingHidePhone";
    public static final String  INTENT_CAR_BRAND_PRODUCE_DETAILS_ACT_BRAND = "Brand";
    public static final String  INTENT_CAR_BRAND_PRODUCE_DETAILS_ACT_PRODUCE = "Produce";
    public static final String  INTENT_CAR_BRAND_PRODUCE_DETAILS_ACT_TYPE = "Type";
    public static final String  KEY_CAR_BRAND_PRODUCE_DETAILS_ACT_BRAND = "CarBrandModel";
    public static final String  KEY_CAR_BRAND_PRODUCE_DETAILS_ACT_PRODUCE = "CarBrandProduceModel";
    public static final String  KEY_CAR_BRAND_PRODUCE_DETAILS_ACT_TYPE = "CarBrandTypeModel";
    public static final String  KEY_CAR_BRAND_PRODUCE_DETAILS_ACT_MODEL = "CarBrandProduceDetailModel";
    public static final String  INTENT_USER_GARAGE_ACT_SOURCE = "UserGarageAct";
    public static final String  INTENT_BID_SHOP_MODEL = "BidShopModel";
    public static final String  INTENT_BID_SHOP_DETAIL_ACT_LOCATION_POINT = "LocationPoint";
    public static final String  INTENT_BID_SHOP_DETAIL_ROUTE_PLAN_ACT_START_POINT = "StartPoint";
    public static final String  INTENT_BID_SHOP_DETAIL_ROUTE_PLAN_ACT_END_POINT = "EndPoint";
    public static final String  INTENT_BID_SHOP_COMMENT_DETAIL_ACT_COMMENT_MODEL = "CommentModel";
    public static final String  INTENT_MAP_PICKER_ACT_LOCATION_SCREEN_SHOT = "MapViewLocScreenShot";
    public static final String  INTENT_MAP_PICKER_ACT_LOCATION_TITLE = "MapViewLocTitle";
    public static final String  INTENT_MAP_PICKER_ACT_LOCATION_STREET = "MapViewLocStreet";
    public static final String  INTENT_MAP_PICKER_ACT_SEND_LOCATION = "SendLocation";
    public static final String  INTENT_MAP_PICKER_ACT_ZOOM = "MapViewZoom";
    public static final String  INTENT_SERVICE_QR_CODE_ACT_VERIFY_CODE = "QrCode";
    public static final String  INTENT_USER_MODEL = "UserModel";
    public static final String  INTENT_CHAT_ACT_TARGET_ID = "ChatTargetId";
    public static final String  INTENT_CHAT_ACT_TARGET_APPKEY = "ChatTargetAppkey";
    public static final String  INTENT_CHAT_ACT_GROUP_ID = "ChatGroupId";
    public static final String  INTENT_CHAT_ACT_ROOM_ID = "ChatRoomId";
    public static final String  INTENT_CHAT_ACT_CONV_TYPE = "ChatConvType";
    public static final String  INTENT_CHAT_ACT_CONV_SOURCE = "ChatConvSource";
    public static final String  INTENT_CHAT_ACT_CONV = "ChatConv";
    public static final String  INTENT_CHAT_ACT_ROOM_NAME = "ChatRoomName";
    public static final String  INTENT_CHAT_ACT_TITLE = "ChatTitle";
    public static final String  INTENT_CHAT_ACT_DRAFT = "ChatDraft";
    public static final String  INTENT_CHAT_ACT_MSG_IDS = "ChatMsgIdS";
    public static final String  INTENT_CHAT_ACT_MSG_JSON_LIST = "ChatMsgJsonList";
    public static final String  INTENT_CHAT_ACT_LIST_ITEM_POSITION = "ChatListItemPostion";
    public static final String  INTENT_CHAT_ACT_EXTRAS = "ChatExtras";
    public static final String  INTENT_CHAT_ACT_AT_ALL_MSG_ID = "ChatGroupAtAllMsgId";
    public static final String  INTENT_CHAT_ACT_AT_ME_MSG_ID = "ChatGroupAtMeMsgId";
    public static final String  INTENT_MEDIA_PLAYER_ACT_URL_LIST = "MediaPlayerList";
    public static final String  INTENT_MEDIA_PLAYER_ACT_URL = "MediaPlayerUrl";
    public static final String  INTENT_MEDIA_PLAYER_ACT_MIME_TYPE = "MediaPlayerMimeType";
    /**
     * Same text as INTENT_ORDER_FORM_ID, so the two constants reach the same entry when used as
     * keys.
     */
    public static final String  KEY_ORDER_FORM_ID = "OrderFormId";
    public static final String  INTENT_USER_ADDRESS_LOCATION_ACT_KEYWORDS = "Keywords";
    public static final String  INTENT_USER_ID = "UserId";
    public static final String  INTENT_ADD_USER_ADDRESS_ACT_INDEX = "UserAddressIndex";
    public static final String  INTENT_ADD_USER_ADDRESS_ACT_DATA_MODEL = "UserAddressModel";
    public static final String  SIGNAL_ADD_USER_ADDRESS_ACT_ADD_ADDRESS = "AddUserAddressActAddAddress";
    public static final String  SIGNAL_ADD_USER_ADDRESS_ACT_UPDATE_ADDRESS = "AddUserAddressActUpdateAddress";
    public static final String  SIGNAL_ADD_USER_ADDRESS_ACT_DELETE_ADDRESS = "AddUserAddressActDeleteAddress";
    public static final String  SIGNAL_USER_ADDRESS_MANAGE_ACT_SELECT_ADDRESS = "UserAddressManageActSelectAddress";
    public static final String  INTENT_USER_ADDRESS_SEARCH_LOCATION_ACT_POI_ITEMS = "PoiItems";
    public static final String  INTENT_PROVINCE = "Province";
    public static final String  INTENT_CITY = "City";
    public static final String  INTENT_DISTRICT = "District";
    public static final String  INTENT_LATITUDE = "Latitude";
    public static final String  INTENT_LONGITUDE = "Longitude";
    public static final String  INTENT_MOBILE = "Mobile";
    /**
     * Unlike the extra keys around it, this is an Intent action string, compared with an Intent's
     * action rather than used as an extra name. Its text sits in the push library's namespace, so
     * a receiver filtering on it only fires for an action with exactly this text.
     */
    public static final String  INTENT_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";  /// 极光推送点击通知事件
    /**
     * A custom action under the app's own package name; the package-style prefix keeps it apart
     * from actions defined by other apps or libraries.
     */
    public static final String  INTENT_NOTIFICATION_ROM_TYPE = "com.rensafen.aider.intent.NOTIFICATION.ROM_TYPE";   /// 极光推送 系统类型
    public static final String  INTENT_ACTION_APP_PRIVACY_AGREE = "appPrivacyAgree";   /// 隐私政策同意
    public static final String  INTENT_LOCTION_CITY_FGM_FROM = "Form";
    public static final String  INTENT_LOCTION_CITY_FGM_SELECTED_CITY = "CityModel";


    /**
     * Preference key names; SHARED_PREFS_NAME and SHARED_PREFS_IM_NAME are file names instead, and
     * a key only finds its value when read from the same file it was written to.
     */
    public static final String  SHARED_PREF_USER_ID = "userId";
    public static final String  SHARED_PREF_IS_LOGIN = "isLogin";
    /**
     * The preferences file that getJPushAlias reads and writes the alias in.
     */
    public static final String  SHARED_PREFS_NAME = "rensafen";
    public static final String  SHARED_PREFS_NAME_RECENTLY_LOCATED = "recentlyLocated";
    public static final String  SHARED_PREFS_NAME_RECENTLY_LATLON   = "recentlyLatlon";
    /**
     * Same text as INTENT_MOBILE, so either constant reaches the same entry.
     */
    public static final String  KEY_MOBILE = "Mobile";
    public static final String  SHARED_PREFS_IM_NAME = "rensafen_im";
    public static final String  SHARED_PREFS_IM_CONVERSATION_TOP_CANCEL = "conversationTopCancel";
    public static final String  SHARED_PREFS_IM_USER = "userInfo";
    public static final String  SHARED_PREFS_IM_IS_OPEN = "isOpen";
    public static final String  SHARED_PREFS_IM_BIDDER_APPKEY = "imBidderAppKey";
    public static final String  SHARED_PREFS_PUBLISH_LOCATION_POPUP_TIME    = "publishLocationPopupTime";
    public static final String  SHARED_PREFS_SHOP_LOCATION_POPUP_TIME       = "shopLocationPopupTime";
    public static final String  SHARED_PREF_GEO_LOCATION = "geoLocation";
    public static final String  SHARED_PREF_TOKEN = "token";
    public static final String  SHARED_PREF_PUSH_ALIAS = "jpushAlias";
    public static final String  SHARED_PREF_ACCOUNT = "account";
    public static final String  SHARED_PREF_NOVICE_TEACH = "noviceTeach";


    /**
     * A fixed coordinate pair in decimal degrees. Latitude has to stay within -90 to 90 and
     * longitude within -180 to 180, so swapping the two would give a latitude of 113.26, outside
     * the valid range.
     */
    public static final double  LATITUDE = 23.129442;    ///纬度
    public static final double  LONGITUDE = 113.264389;  ///经度

    /**
     * App-level result codes. None of them falls in the 200 to 504 span of the HTTP constants or
     * the -11 to -26 span of the WebView codes, so one int compared against all three groups
     * matches at most one of them.
     */
    public static final int     CONNECT_TIMEOUT_STATE_CODE = 1;
    public static final int     SERVER_ERROR_STATE_CODE = 2;
    public static final int     NETWORK_DISCONNECTED_STATE_CODE = -2;
    public static final int     NETWORK_ERROR_STATE_CODE = -3;
    public static final int     NETWORK_UNKNOWN_ERROR_STATE_CODE = -4;
    public static final int     JSON_SYNTAX_ERROR_STATE_CODE = -5;
    public static final int     NOT_LOGGED_IN = -6;
    public static final int     UNKNOWN_ERROR_STATE_CODE = -100;

    /**
     * Each value is the matching Android WebViewClient ERROR_* constant shifted down by ten. For
     * example, host lookup -2 becomes -12 and unsafe resource -16 becomes -26, which keeps them
     * clear of the state codes above; converting between the two sets is a shift of ten.
     */
    public static final int     WEBVIEW_UNKNOWN_ERROR_CODE = -11;
    public static final int     WEBVIEW_ERROR_HOST_LOOKUP_CODE = -12;
    public static final int     WEBVIEW_ERROR_UNSUPPORTED_AUTH_SCHEME_CODE = -13;
    public static final int     WEBVIEW_ERROR_AUTHENTICATION_CODE = -14;
    public static final int     WEBVIEW_ERROR_PROXY_AUTHENTICATION_CODE = -15;
    public static final int     WEBVIEW_ERROR_CONNECT_CODE = -16;
    public static final int     WEBVIEW_ERROR_IO_CODE = -17;
    public static final int     WEBVIEW_ERROR_TIMEOUT_CODE = -18;
    public static final int     WEBVIEW_ERROR_REDIRECT_LOOP_CODE = -19;
    public static final int     WEBVIEW_ERROR_UNSUPPORTED_SCHEME_CODE = -20;
    public static final int     WEBVIEW_ERROR_FAILED_SSL_HANDSHAKE_CODE = -21;
    public static final int     WEBVIEW_ERROR_BAD_URL_CODE = -22;
    public static final int     WEBVIEW_ERROR_FILE_CODE = -23;
    public static final int     WEBVIEW_ERROR_FILE_NOT_FOUND_CODE = -24;
    public static final int     WEBVIEW_ERROR_TOO_MANY_REQUESTS_CODE = -25;
    public static final int     WEBVIEW_ERROR_UNSAFE_RESOURCE_CODE = -26;


    /// 系统版本号
    public static final int     V_4_0 = 14;
    /**
     * Values are Android API levels: 4.0 is level 14 and 8.0 is level 26. Levels 15, 20, 25 and 27
     * have no constant, so a check that falls between two listed versions has to use a
     * neighbouring one.
     */
    public static final int     V_4_1 = 16;
    public static final int     V_4_2 = 17;
    public static final int     V_4_3 = 18;
    public static final int     V_4_4 = 19;
    public static final int     V_5_0 = 21;
    public static final int     V_5_1 = 22;
    public static final int     V_6_0 = 23;
    public static final int     V_7_0 = 24;
    public static final int     V_8_0 = 26;
    public static final int     V_9_0 = 28;
    public static final int     V_10_0 = 29;
    public static final int     V_11_0 = 30;
    /**
     * Evaluated once, at class initialisation, from the running device's SDK_INT; being computed,
     * these are not compile-time constants, and reading one initialises the class. Each IS_LT flag
     * is true strictly below its level, so on API 21 IS_LT_5_0 is false.
     */
    public static final boolean IS_LT_5_0 = android.os.Build.VERSION.SDK_INT < V_5_0;
    public static final boolean IS_LT_5_1 = android.os.Build.VERSION.SDK_INT < V_5_1;
    public static final boolean IS_LT_6_0 = android.os.Build.VERSION.SDK_INT < V_6_0;
    public static final boolean IS_LT_7_0 = android.os.Build.VERSION.SDK_INT < V_7_0;
    public static final boolean IS_LT_8_0 = android.os.Build.VERSION.SDK_INT < V_8_0;
    public static final boolean IS_LT_9_0 = android.os.Build.VERSION.SDK_INT < V_9_0;
    /**
     * The four-series flags compare with a strict greater-than while the 5.0-and-later ones use
     * greater-or-equal. On API 19, IS_GT_4_4 is false and only turns true at 20, whereas IS_GT_5_0
     * is already true at 21, making it the exact inverse of IS_LT_5_0.
     */
    public static final boolean IS_GT_4_0 = android.os.Build.VERSION.SDK_INT > V_4_0;
    public static final boolean IS_GT_4_1 = android.os.Build.VERSION.SDK_INT > V_4_1;
    public static final boolean IS_GT_4_2 = android.os.Build.VERSION.SDK_INT > V_4_2;
    public static final boolean IS_GT_4_3 = android.os.Build.VERSION.SDK_INT > V_4_3;
    public static final boolean IS_GT_4_4 = android.os.Build.VERSION.SDK_INT > V_4_4;
    public static final boolean IS_GT_5_0 = android.os.Build.VERSION.SDK_INT >= V_5_0;
    public static final boolean IS_GT_5_1 = android.os.Build.VERSION.SDK_INT >= V_5_1;
    public static final boolean IS_GT_6_0 = android.os.Build.VERSION.SDK_INT >= V_6_0;
    public static final boolean IS_GT_7_0 = android.os.Build.VERSION.SDK_INT >= V_7_0;
    public static final boolean IS_GT_8_0 = android.os.Build.VERSION.SDK_INT >= V_8_0;
    public static final boolean IS_GT_9_0 = android.os.Build.VERSION.SDK_INT >= V_9_0;
    public static final boolean IS_GT_10_0 = android.os.Build.VERSION.SDK_INT >= V_10_0;
    public static final boolean IS_GT_11_0 = android.os.Build.VERSION.SDK_INT >= V_11_0;


    /**
     * Built at class initialisation from the application's cache directory, so
     * ApplicationProxy.getInstance() has to return the running application before this class is
     * first initialised. With a cache directory of /a/cache this yields /a/cache/data, and
     * PATH_CACHE below becomes /a/cache/data/NetCache.
     */
    public static final String PATH_DATA = ApplicationProxy.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    public static final String PATH_CACHE = PATH_DATA + "/NetCache";
    /**
     * Relative fragments with a leading slash and no trailing one, so appending one to a base path
     * that has no trailing slash, such as PATH_DATA, gives /a/cache/data/comment in the example
     * above.
     */
    public static final String DIR_PATH_COMMENT = "/comment";
    public static final String DIR_PATH_PUBLISH = "/publish";

    /// flutter常量
    public static final String FLUTTER_CHANNEL = "channel";
    public static final String FLUTTER_ROUTE = "route";
    public static final String INSTALLED = "installed";

    /**
     * Not final, so these are ordinary static fields: they can be reassigned at runtime, every
     * reader sees the new value, and reading one initialises the class.
     */
    public static int EMOTICON_CLICK_TEXT = 1;  ///点击表情
    public static int EMOTICON_CLICK_BIGIMAGE = 2;  ///大表情

    //发送文件 - 文件管理器
    public static final int IM_REQUEST_CODE_SEND_FILE = 0x1a;
    //发送文件 - 文件管理器返回
    public static final int IM_RESULT_CODE_SEND_FILE = 0x1b;

    /**
     * 接收文件和图片的存储路径
     */
    public static String IM_PICTURE_DIR = FileManager.getPrivateDirectory()
            .getAbsolutePath() + "/im/pictures/";

    ///接收到文件的存储路径
    public static String IM_FILE_DIR = FileManager.getPrivateDirectory()
            .getAbsolutePath() + "/im/recvFiles/";
    /**
     * Like the two directory strings above it, this is computed from
     * FileManager.getPrivateDirectory() at class initialisation and ends in a slash, so a file
     * name such as a.mp4 can be concatenated directly to give <private dir>/im/video/a.mp4. The
     * string only names the folder; nothing here creates it.
     */
    public static String IM_VIDEO_DIR = FileManager.getPrivateDirectory()
            .getAbsolutePath() + "/im/video/";



    /**
     * Message kind codes 1 to 7, all distinct within this group. They share numbers with request
     * codes elsewhere in the class, such as 1 with PERMISSION_LOCATION_REQUEST_CODE, so a bare
     * value of 1 only has meaning together with the group it was taken from.
     */
    public static final int     IM_IMAGE_MESSAGE = 1;   /// 发送消息：图片
    public static final int     IM_TAKE_PHOTO_MESSAGE = 2;  /// 拍照消息
    public static final int     IM_TAKE_LOCATION = 3;   /// 选择位置消息
    public static final int     IM_FILE_MESSAGE = 4;   /// 如果是发送的文件
    public static final int     IM_TACK_VIDEO = 5;   /// 摄像
    public static final int     IM_TACK_VOICE = 6;   /// 录音
    public static final int     IM_BUSINESS_CARD = 7;   /// 名片



    //发送图片-本地相册选择
    public static final int IM_RESULT_CODE_SELECT_PICTURE = 8;

    /**
     * 跟好友的聊天信息界面
     */
    //查看图片
    public static final int IM_RESULT_CODE_BROWSER_PICTURE = 13;
    //选择地理位置：高德地图
    public static final int IM_REQUEST_CODE_SEND_LOCATION = 24;
    /**
     * The location request code is 24 and this result code is the next number, 25. This is the
     * same pairing as IM_REQUEST_CODE_SEND_FILE 0x1a (26) with IM_RESULT_CODE_SEND_FILE 0x1b (27).
     */
    public static final int IM_RESULT_CODE_SEND_LOCATION = 25;

    //@消息
    public static final int INTENT_CHAT_REQUEST_CODE_AT_MEMBER = 30;

    /// 获取推送别名，未保存时生成并保存
    public static String getJPushAlias(){
        // The context comes from the application object rather than from a caller, so this can be
        // called without a Context at hand, but only once ApplicationProxy has an instance.
        ApplicationProxy application = ApplicationProxy.getInstance();
        Context context = application.getContext();
        // This reads from the shared "rensafen" preferences file, so clearing that file also
        // drops the alias.
        String alias = AppManager.getInstance().getPrefString(context, Constants.SHARED_PREFS_NAME, Constants.SHARED_PREF_PUSH_ALIAS, "");
        // TextUtils.isEmpty is true for both null and "", and the read above defaults to "", so a
        // missing entry and an empty stored value both lead to a new alias.
        if(TextUtils.isEmpty(alias)){
            // UUID.toString gives 36 characters in 8-4-4-4-12 groups. Removing the four hyphens
            // leaves 32 hex characters, and toLowerCase fixes their case.
            alias = UUID.randomUUID().toString().toLowerCase().replaceAll("-", "");
            // Stored before returning, so later calls read this value back and return the same
            // alias instead of making a new one each time.
            AppManager.getInstance().setPrefString(context, Constants.SHARED_PREFS_NAME, Constants.SHARED_PREF_PUSH_ALIAS, alias);
        }
        return alias;
    }
}
