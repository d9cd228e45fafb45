/*
 * Holds every endpoint URL the app calls as static final strings: private base paths per service
 * and API version, and public constants that append a route to one of them. All of them are
 * compile-time constant expressions, so the compiler copies their values into each class that uses
 * them, and those classes must be rebuilt after a change. The base paths spell out their hosts as
 * literals rather than building on baseUrl, ssoUrl or webUrl, so editing one of those hosts does
 * not move them.
 */
package com.rensafen.aider.network.apis;

/**
 * Api 接口
 */
public class BaseApi {
    /**
     * 环境
     */
    private static final boolean ENV_PROD = true;

    // H5 测试环境
    private static final String testUrl = "http://192.168.0.102";

    // api 地址
    public static final String baseUrl = "https://api.autohub.example";

    // sso 地址
    public static final String ssoUrl = "https://sso.autohub.example";

    // Web Url 地址
    public static final String webUrl = "https://m.autohub.example";

    /**
     * Version-1 sign-on path; only the SMS login-code request is built on it, while both login
     * calls use ssoPathV2.
     */
    private static final String ssoPath = "https://sso.autohub.example";

    /**
     * Version-2 sign-on path, used for SMS-code login and password login.
     */
    private static final String ssoPathV2 = "https://sso.autohub.example/v2";

    /**
     * Base of the user routes: info, password, phone binding, coupons, addresses, cars, favourite
     * shops, logout and daily sign-in. The three SSOResetPasswd constants are also built on it,
     * not on a sign-on path.
     */
    private static final String userPath = "https://api.autohub.example/v1/user";

    /**
     * Base of the shop routes for the nearby list and the shop detail.
     */
    private static final String bidshopPath = "https://api.autohub.example/v1/bidshop";

    /**
     * Base of the web pages: agreement, privacy policy, merchant application and the two teach
     * pages. WebActivity opens the first two from its WebPage cases.
     */
    private static final String webPath = "https://m.autohub.example/app/aider";

    /**
     * Base of the feedback submission route.
     */
    private static final String feedbackBasePath = "https://api.autohub.example/v1/content/feedback";

    /**
     * Shared by every upload route: order-item images, a single image, a byte-array image,
     * multiple images, video and comment images.
     */
    private static final String fileuploadBasePath = "https://api.autohub.example/v1/fileupload";

    /**
     * Version-1 order routes: sending and checking the publish SMS code, cancel, refund request,
     * payment and the two quote lookups.
     */
    private static final String orderFormBasePath = "https://api.autohub.example/v1/orderform";

    /**
     * Version-2 order routes, used only for the order list and the order detail.
     */
    private static final String orderFormBasePathV2 = "https://api.autohub.example/v2/orderform";

    /**
     * Version-3 order route, used only by OrderFormPublish; the SMS steps before publishing stay
     * on version 1.
     */
    private static final String orderFormBasePathV3 = "https://api.autohub.example/v3/orderform";

    /**
     * Base of the car catalogue routes: brands, hot brands, brand type groups and produce-year
     * details.
     */
    private static final String carPath = "https://api.autohub.example/v1/content/car";

    /**
     * Base of the application routes for version detection and the IM app key.
     */
    private static final String applicationPath = "https://api.autohub.example/v1/application";

    /**
     * Base of the comment routes for a shop's comment list and for writing a comment; comment
     * image uploads use fileuploadBasePath instead.
     */
    private static final String commentPath = "https://api.autohub.example/v1/comment";

    /**
     * 官网网址
     */
    public static final String website = "https://www.autohub.example/app/website";

    /**
     * 协议页
     */
    public static final String WebAgreement = webPath + "/agreement";

    /**
     * 隐私政策
     */
    public static final String WebPrivacyPolicy = webPath + "/privacy";

    /**
     * 入驻申请
     */
    public static final String WebMerchantSettled = webPath + "/merchantSettled";

    /**
     * No WebPage case maps to this page, so WebActivity shows it only when its URL is passed as
     * the WebUrl extra.
     */
    public static final String WebTeachReserve = webPath + "/teach/reserve";

    /**
     * Like WebTeachReserve, it has no WebPage case and opens in WebActivity only through the
     * WebUrl extra.
     */
    public static final String WebTeachPulish = webPath + "/teach/publish";

    /**
     * 发送短信验证码
     */
    public static final String SSOSendSmsVerifyCode = ssoPath + "/user/m/send_login_verify_code";

    /**
     * 短信验证码登录
     */
    public static final String SSOSmsVerifyCodeLogin = ssoPathV2 + "/user/m/verify_code_login";

    /**
     * 密码登录
     */
    public static final String SSOPassLogin = ssoPathV2 + "/user/m/pass_login";

    /**
     * 当前用户Id
     */
    public static final String UserId = userPath + "/id";

    /**
     * 获取用户信息
     */
    public static final String UserInfo = userPath + "/info";

    /**
     * 获取当前用户聊天用户信息
     */
    public static final String UserIMInfo = userPath + "/im/info";

    /**
     * 设置用户密码
     */
    public static final String UserSetupPassword = userPath + "/setupPassword";

    /**
     * 修改用户密码
     */
    public static final String UserModifyPassword = userPath + "/modifyPassword";

    /**
     * 修改用户信息
     */
    public static final String UserModifyInfo = userPath + "/modify/info";

    /**
     * 修改用户头像
     */
    public static final String UserModifyAvatar = userPath + "/modify/avatar";

    /**
     * 根据重置密码发送短信验证码
     */
    public static final String SSOResetPasswdSendSmsVerifyCode = userPath + "/resetpassword/sendSmsVerifyCode";

    /**
     * 重置密码短信验证码校验
     */
    public static final String SSOResetPasswdCheckSmsVerifyCode = userPath + "/resetpassword/checkSmsVerifyCode";

    /**
     * 重置密码
     */
    public static final String SSOResetPasswd = userPath + "/resetpassword";

    /**
     * 绑定手机号发送短信验证码
     */
    public static final String UserBindSendSmsVerifyCode = userPath + "/mobile/bind/sendSmsVerifyCode";

    /**
     * 解绑手机号发送短信验证码
     */
    public static final String UserUnbindSendSmsVerifyCode = userPath + "/mobile/unbind/sendSmsVerifyCode";

    /**
     * 绑定手机号短信验证码校验
     */
    public static final String UserBindCheckSmsVerifyCode = userPath + "/mobile/bind/checkSmsVerifyCode";

    /**
     * 解绑手机号短信验证码校验
     */
    public static final String UserUnbindCheckSmsVerifyCode = userPath + "/mobile/unbind/checkSmsVerifyCode";

    /**
     * 我的优惠券列表
     */
    public static final String UserCouponList = userPath + "/couponList";

    /**
     * 兑换优惠券
     */
    public static final String UserExchangeCoupon = userPath + "/exchangeCoupon";

    /**
     * 用户地址列表
     */
    public static final String UserAddressList = userPath + "/address/list";

    /**
     * 添加用户地址
     */
    public static final String UserAddAddress = userPath + "/address/add";

    /**
     * 修改用户地址
     */
    public static final String UserAddressModify = userPath + "/address/modify";

    /**
     * 删除用户地址
     */
    public static final String UserAddressDelete = userPath + "/address/delete";

    /**
     * 我的车辆列表
     */
    public static final String UserCarList = userPath + "/myCarList";

    /**
     * 修改我的车辆
     */
    public static final String UserModifyCar = userPath + "/modifyMyCar";

    /**
     * 设置默认爱车
     */
    public static final String UserSetCarDefault = userPath + "/setCarDefault";

    /**
     * 添加爱车
     */
    public static final String UserAddCar = userPath + "/addMyCar";

    /**
     * 删除爱车
     */
    public static final String UserDeleteCar = userPath + "/deleteMyCar";

    /**
     * 用户登出
     */
    public static final String UserLogout = userPath + "/m/loginOut";

    /**
     * 发布订单 发送短信验证码
     */
    public static final String OrderFormPublishSendSmsVerifyCode = orderFormBasePath + "/publish/sendSmsVerifyCode";

    /**
     * 发布订单 短信验证码校验
     */
    public static final String OrderFormPublishValidSmsVerifyCode = orderFormBasePath + "/publish/validSmsVerifyCode";

    /**
     * 获取 可竞价门店列表
     */
    public static final String BidShopLocNearbyList = bidshopPath + "/locNearbyList";

    /**
     * 发布订单
     */
    public static final String OrderFormPublish = orderFormBasePathV3 + "/publish";

    /**
     * 上传服务项目图片
     */
    public static final String OrderFormItemUploadImages = fileuploadBasePath + "/orderitem/images";

    /**
     * 上传图片
     */
    public static final String UploadImage = fileuploadBasePath + "/image";

    /**
     * 上传图片
     */
    public static final String UploadImageByteArray = fileuploadBasePath + "/image/byteArray";

    /**
     * 上传图片
     */
    public static final String UploadImages = fileuploadBasePath + "/images";

    /**
     * 上传视频
     */
    public static final String UploadVideo = fileuploadBasePath + "/video";

    /**
     * 获取 门店信息
     */
    public static final String BidShopDetail = bidshopPath + "/detail";

    /**
     * 获取 用户收藏门店列表
     */
    public static final String UserCollects = userPath + "/collects";

    /**
     * 添加收藏门店
     */
    public static final String UserAddBidShopCollect = userPath + "/addBidShopCollect";

    /**
     * 取消收藏门店
     */
    public static final String UserCancelBidShopCollect = userPath + "/cancelBidShopCollect";

    /**
     * 系统反馈
     */
    public static final String FeedbackUserSubmit = feedbackBasePath + "/userSubmit";

    /**
     * 订单列表
     */
    public static final String OrderFormList = orderFormBasePathV2 + "/userOrderList";

    /**
     * 订单详情
     */
    public static final String OrderFormDetail = orderFormBasePathV2 + "/userOrderDetail";

    /**
     * 取消订单
     */
    public static final String OrderFormCancel = orderFormBasePath + "/cancelOrderForm";

    /**
     * 申请退款
     */
    public static final String OrderFormApplyRefund = orderFormBasePath + "/applyRefund";

    /**
     * 订单支付
     */
    public static final String OrderFormPayment = orderFormBasePath + "/payment";

    /**
     * 获取车型品牌列表
     */
    public static final String CarBrands = carPath + "/brands";

    /**
     * 获取热门车型品牌列表
     */
    public static final String CarHotBrands = carPath + "/hotBrands";

    /**
     * 报价详情
     */
    public static final String OrderFormQuotedPriceDetail = orderFormBasePath + "/getShopQuotedPriceDetail";

    /**
     * 报价单的报价信息
     */
    public static final String OrderFormQuotedShops = orderFormBasePath + "/aider/getOrderFormQuotedShops";

    /**
     * 获取品牌的车型分类
     */
    public static final String CarBrandTypeProduces = carPath + "/brand/typeProduces";

    /**
     * 获取品牌车型生产年份的详细信息
     */
    public static final String CarBrandProduceDetails = carPath + "/brand/produceDetails";

    /**
     * app 版本检测
     */
    public static final String AppVersionDetection = applicationPath + "/aider/versionDetection";

    /**
     * 获取 IM 接入方 AppKey
     */
    public static final String IMBidderAppKey = applicationPath + "/im/bidder/appkey";

    /**
     * 获取门店评价列表
     */
    public static final String CommentBidShopList = commentPath + "/bidShopCommentList";

    /**
     * 评价上传图片
     */
    public static final String CommentUploadImages = fileuploadBasePath + "/comment/images";

    /**
     * 发表评价
     */
    public static final String CommentWrite = commentPath + "/write";

    /**
     * 删除收藏门店
     */
    public static final String UserDeleteCollectBidShop = userPath + "/deleteCollectBidShop";

    /**
     * 用户签到
     */
    public static final String UserDailySignIn = userPath + "/dailySignIn";
}
