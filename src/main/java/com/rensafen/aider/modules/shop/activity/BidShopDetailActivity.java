/*
 * Shows the detail page of one bid shop. initData reads the shop and an optional location from the
 * launching Intent and asks the presenter for full details. onRequestShopDetail stores the result,
 * sets the title, feeds the list adapter and builds the photo list for the banner viewer.
 * setListener, called from initView, wires the adapter callbacks and the bottom buttons to
 * navigation, favourite, comment, phone and chat actions; the favourite, phone and chat actions
 * send a logged-out user to the login screen instead. The collect callbacks update the shared
 * bidShopModel and post an RxBus event, and scrolling fades the navigation bar in while the back
 * button fades out.
 */
package com.rensafen.aider.modules.shop.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.shop.BidShopDetailContract;
import com.rensafen.aider.databinding.ActivityBidShopDetailBinding;
import com.rensafen.aider.model.chat.IMErrorCode;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.model.local.LatLon;
import com.rensafen.aider.model.local.MapApp;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.model.shop.CommentModel;
import com.rensafen.aider.modules.chats.utils.JMessageHelper;
import com.rensafen.aider.modules.shop.adapter.BidShopDetailAdapter;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.Constants;
import com.rensafen.aider.other.helper.MapHelper;
import com.rensafen.aider.other.libs.imageviewer.ImageViewer;
import com.rensafen.aider.other.libs.imageviewer.PhotoLoader;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.DisplayUtils;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.PhoneUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.shop.BidShopDetailPresenter;
import com.rensafen.aider.widgets.dialog.ACBottomSheetAction;
import com.rensafen.aider.widgets.dialog.ACBottomSheetDialog;
import com.rensafen.aider.widgets.toast.ACToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the BidShopDetailContract view: the injected presenter answers requests through the
 * onRequest... methods at the end of the class.
 */
public class BidShopDetailActivity
        extends ProgressStateActivity<ActivityBidShopDetailBinding, BidShopDetailPresenter>
        implements BidShopDetailContract.View {

    public ViewGroup       mViewParent;
    public RecyclerView    mRvList;
    public ImageViewer     mImageViewer;//查看大图
    public ImageButton     mIbtnBack;
    public TextView        tvTitle;
    public View            mNavBar;
    public RelativeLayout  mRlBackLayout;
    public View            mBtnChat;     // 获取底部聊天按钮对象
    public View            mBtnCall;     // 获取底部打电话按钮对象
    public String          callPhone;    // "拨打电话"提示语
    public String          callPhonePerMissionDesc;   // "拨打电话权限"提示语
    /**
     * Handed to PhoneUtils.call; the location permission request in the navigation dialog also
     * uses the literal 1, and onRequestPermissionsResult checks only for 1.
     */
    private int            CALL_PHONE_REQUEST_CODE = 1;

    private BidShopDetailAdapter mAdapter;
    /**
     * Installed map apps, filled in initData; the navigation dialog adds one action per entry, so
     * an empty list gives a dialog with only its title.
     */
    private List<MapApp>         mInstallMapAppMap;
    /**
     * Banner image URLs, facade first, then milieu pictures; stays null until a shop detail with a
     * facade image arrives, and the banner click ignores it while null or empty.
     */
    private List<String>         mPhotoUrls;
    /**
     * Starts as the model from the Intent, is replaced by the presenter result in
     * onRequestShopDetail, and has its collect flag changed by the collect callbacks; the click
     * handlers read it at click time.
     */
    private BidShopModel         bidShopModel;
    /**
     * Sent with the detail request and used as the route source for apps without a scheme; set to
     * a fixed fallback coordinate in initData when the Intent carries none.
     */
    private LatLon               locationPoint;    // 定位信息
    private MapHelper            mapHelper;  //引入地图模块

    @Override
    public ActivityBidShopDetailBinding viewBinding() {
        return ActivityBidShopDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void injectComponet() {
        // Runs BidShopDetailActivity_MembersInjector through the activity component, which sets
        // the base-class dialog and mPresenter.
        getActivityComponet().inject(this);
    }

    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.PROGRESS;
    }

    @Override
    public BaseView.ProgressStyle progressStyle() {
        return BaseView.ProgressStyle.Wave;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so full-screen mode is set before any base-class setup.
        DisplayUtils.setFullScreen(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    // 初始化并设置视图显示效果
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mViewParent = mBinding.vParent;
        // rv_list and image_viewer are looked up by id; the other views come from mBinding.
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mImageViewer = (ImageViewer) findViewById(R.id.image_viewer);
        mIbtnBack = mBinding.ibtnBack;
        tvTitle = mBinding.tvTitle;
        mNavBar = mBinding.navBar;
        mRlBackLayout = mBinding.rlBackLayout;
        mBtnChat = mBinding.llBottomChat;
        mBtnCall = mBinding.llBottomCall;
        callPhone = getString(R.string.bid_shop_detail_call_phone);
        callPhonePerMissionDesc = getString(R.string.permission_phone_prompt);

        // The nav bar grows to toolbar height H plus status bar height S, and the back layout
        // moves down by S, which keeps both clear of the status bar under the full-screen mode.
        if (Constants.IS_GT_5_0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mNavBar.getLayoutParams();
            layoutParams.height = (int) ResourcesUtils.getDimension(R.dimen.tool_bar_height) + DisplayUtils.getStatusBarHeight();
            mNavBar.setLayoutParams(layoutParams);

            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) mRlBackLayout.getLayoutParams();
            layoutParams1.topMargin = DisplayUtils.getStatusBarHeight();
            mRlBackLayout.setLayoutParams(layoutParams1);
        }

        // Starts fully transparent; onScrolled raises it as the header item scrolls away.
        mNavBar.setAlpha(0.0f);

        // The adapter gets whatever bidShopModel holds now; onRequestShopDetail later supplies the
        // full model through setDataSet.
        mAdapter = new BidShopDetailAdapter(mContext, bidShopModel);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        //设置监听
        setListener();
    }
    // 获取屏幕要显示的数据集
    @Override
    public void initData() {
        // The helper is kept in mapHelper for later navigation calls, while the installed-app list
        // is read once here.
        mInstallMapAppMap = (mapHelper = MapHelper.getInstance(this)).getInstalledMapApps();
        // Without a BidShopModel extra, nothing is requested. The request passes the id, the
        // messenger, then longitude before latitude, both as strings.
        if (getIntent() != null && getIntent().getParcelableExtra("BidShopModel") != null) {
            bidShopModel = ParcelUtils.unwrap(getIntent().getParcelableExtra("BidShopModel"));
            locationPoint = ParcelUtils.unwrap(getIntent().getParcelableExtra("LocationPoint"));
            if(locationPoint == null){//无定位信息时使用默认坐标
                locationPoint = new LatLon(23.129442, 113.264389);
            }
            //发送请求数据，结果回调onRequestShopDetail
            mPresenter.requestShopDetail(bidShopModel.getId(), bidShopModel.getMessenger(),
                    String.valueOf(locationPoint.getLongitude()),String.valueOf(locationPoint.getLatitude()));

        }
    }
    // 显示正在获取位置的提示
    private void getLocation() {
        // Reached only from onRequestPermissionsResult after request code 1 is granted; it just
        // shows the animated toast.
        ACToast.showAnimated(this, "正在获取位置..."); //显示正在获取位置
    }
    // 设置监听
    private void setListener() {
        // 返回按钮
        mIbtnBack.setOnClickListener(v -> {
            popActivity(); //返回
        });
        // 根据列表滚动位置设定导航栏的透明度
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 滚动状态改变时调用
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // onScrolled updates alpha only while position 0 is the first visible item, so
                // when a fling settles past it, the bar is forced fully opaque and the back button
                // hidden here.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0) {
                        mNavBar.setAlpha(1.0f);
                        mIbtnBack.setAlpha(0.0f);
                    }
                }

            }
            // 滚动时不断调用
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = llm.findFirstVisibleItemPosition(); //获取第一个可见条目的位置
                // Once the header item is no longer first, alpha keeps its last value until the
                // settling check above.
                if (firstVisibleItemPosition == 0) {
                    View itemView = llm.findViewByPosition(firstVisibleItemPosition);
                    //recycleView往下滚的距离
                    float top = firstVisibleItemPosition * itemView.getHeight() - itemView.getTop();
                    float defaultNavBarHeight = ResourcesUtils.getDimension(R.dimen.tool_bar_height);
                    // Distance over which the fade runs: the qb_px_220 dimension minus the toolbar
                    // height minus the qb_px_20 dimension. If that comes to 100, a top of 50 gives
                    // fraction 0.5. Values outside 0..1 are clamped, so the two alphas below
                    // always add up to 1.
                    float scrollEndValue = ResourcesUtils.getDimension(R.dimen.qb_px_220) - defaultNavBarHeight - ResourcesUtils.getDimension(R.dimen.qb_px_20);
                    float fraction = top / scrollEndValue;
                    if(fraction < 0){
                        fraction = 0;
                    }else if(fraction > 1){
                        fraction = 1;
                    }

                    mNavBar.setAlpha(fraction);
                    mIbtnBack.setAlpha(1 - fraction);
                }
            }
        });
        //设置点击图像的图像查看器，顶部列表中第一个条目
        mAdapter.setOnBannerItemClick((ViewGroup delegater, ImageView view, int position) -> {
            // Banner clicks before a photo list exists do nothing.
            if(mPhotoUrls != null && !mPhotoUrls.isEmpty()){
                // This banner viewer has no enter or exit animation and no dragging; the
                // comment-image viewer below uses the opposite settings and overlays the status
                // bar.
                mImageViewer.overlayStatusBar(false)
                            .imageData(mPhotoUrls)
                            .bindViewGroup(delegater)
                            .imageLoader(new PhotoLoader())
                            .playEnterAnim(false)
                            .playExitAnim(false)
                            .duration(300L)
                            .showIndex(true)
                            .dragMode(1)
                            .draggable(false)
                            .watch(position);
            }
        });
        //设置“收藏”按钮
        mAdapter.setOnFavoriteClickListener(new BidShopDetailAdapter.OnFavoriteClickListener() {
            @Override
            public void onClick(Long shopId, boolean isCollected) {
                // A blocking indicator stays up until one of the collect callbacks dismisses it;
                // isCollected decides between the cancel request and the collect request.
                if(AppManager.getInstance().isLogin()){
                    setProgressText(ResourcesUtils.getString(R.string.progress_text_requesting));
                    showProgressIndicator(null, BaseView.ProgressStyle.ActivityIndicator);
                    if(isCollected){ //请求取消收藏此店铺 shopId店铺id
                        mPresenter.requestCancelCollectShop(shopId);
                    }else {/* 请求收藏此店铺 shopId店铺id*/
                        mPresenter.requestCollectShop(shopId);
                    }
                }else {
                    pushLoginActivity(); //跳到登录页面
                }
            }
        });
        //设置“导航”点击功能
        mAdapter.setOnNavigationClickListener(new BidShopDetailAdapter.OnNavigationClickListener() {
            @Override
            public void onClick(String name, String lon, String lat) {
                String shopName = bidShopModel.getTitle();
                // The address joins city, district and street with no separators and skips empty
                // parts: city "X", an empty district and address "Y" give "XY". It also serves as
                // the dialog title when the shop has no title.
                StringBuilder stringBuilder = new StringBuilder();
                if(!TextUtils.isEmpty(bidShopModel.getCity())){
                    stringBuilder.append(bidShopModel.getCity());
                }
                if(!TextUtils.isEmpty(bidShopModel.getDistrict())){
                    stringBuilder.append(bidShopModel.getDistrict());
                }
                if(!TextUtils.isEmpty(bidShopModel.getAddress())){
                    stringBuilder.append(bidShopModel.getAddress());
                }

                String address = stringBuilder.toString();
                if(TextUtils.isEmpty(shopName)){//如果此无地址名称，则将地址设为名称
                    shopName = address;
                }

                ACBottomSheetDialog dialog = new ACBottomSheetDialog(mContext);
                dialog.setTitle("导航到 " + shopName); // 设定导航到 标题


                //为每个已安装的地图应用添加一个导航选项
                for (int i = 0; i <mInstallMapAppMap.size(); i++) {
                    MapApp mapApp = mInstallMapAppMap.get(i);
                    // LatLon takes latitude first, the same order as the fallback in initData.
                    LatLon destination = new LatLon(Double.parseDouble(lat), Double.parseDouble(lon));
                    dialog.addAction(new ACBottomSheetAction(mapApp.getName(), view -> {
                        // An app without a scheme gets the current location as the route source,
                        // but only with location permission. Otherwise, permission is requested
                        // with code 1 and no navigation starts on this tap. Apps with a scheme get
                        // a null source.
                        if(TextUtils.isEmpty(mapApp.getScheme())){
                            if(PhoneUtils.hasLocationPermissions(mContext)){//有定位权限
                                LatLon source = new LatLon(locationPoint.getLatitude(), locationPoint.getLongitude());
                                MapHelper.getInstance(BidShopDetailActivity.this).navigation(destination, source, mapApp.getScheme(), address);
                            }else {
                                PhoneUtils.requestLocationPermission(BidShopDetailActivity.this, 1, null);
                            }
                        }else {

                            mapHelper.navigation(destination, null, mapApp.getScheme(), address);
                        }
                    }));
                }
                dialog.show();
            }
        });
        //设置点击“图像评论”功能
        mAdapter.setOnCommentImageClickListener((view, datas, position) -> {
            mImageViewer.overlayStatusBar(true)
                        .imageData(datas)
                        .bindViewGroup(view)
                        .imageLoader(new PhotoLoader())
                        .playEnterAnim(true)
                        .playExitAnim(true)
                        .duration(300L)
                        .showIndex(true)
                        .dragMode(2)
                        .draggable(true)
                        .watch(position);
        });
        //设置点击“印象评论或条目”
        mAdapter.setOnCommentItemClickListener((CommentModel commentModel, int position) -> {
            // A null model marks the all-comments entry, which opens the list by shop id; any
            // other model opens its own detail page as a wrapped Parcelable.
            if(commentModel == null){ //全部点评
                Intent intent = new Intent(mContext, BidShopCommentListActivity.class);
                intent.putExtra("BidShopId", bidShopModel.getId().longValue());
                pushActivity(intent);
            }else { //某一条点评
                Class<?> clazz = BidShopCommentDetailActivity.class;
                Intent intent = new Intent(mContext, clazz);
                intent.putExtra("CommentModel", ParcelUtils.wrap(commentModel));
                pushActivity(intent);
            }
        });

        //监听底部“打电话”功能
        mBtnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppManager.getInstance().isLogin()){
                    ACBottomSheetDialog dialog = new ACBottomSheetDialog(mContext);

                    BidShopModel bidShopModel = BidShopDetailActivity.this.bidShopModel;
                    // The mobile number is shown split 3-4-rest, so an 11-character value reads
                    // "AAA BBBB CCCC"; getMobile must be non-null with at least 7 characters for
                    // these substrings.
                    String mobile1 = bidShopModel.getMobile().substring(0, 3);
                    String mobile2 = bidShopModel.getMobile().substring(3, 7);
                    String mobile3 = bidShopModel.getMobile().substring(7, bidShopModel.getMobile().length());

                    dialog.addAction(new ACBottomSheetAction(mobile1 + " " + mobile2 + " " + mobile3, (view1) -> {
                        callShopPhone(BidShopDetailActivity.this.bidShopModel.getMobile());
                    }));

                    // The landline action is added only when a number is present; each action
                    // dials the number from the current model.
                    if(!TextUtils.isEmpty(BidShopDetailActivity.this.bidShopModel.getTelphone())){
                        dialog.addAction(new ACBottomSheetAction(BidShopDetailActivity.this.bidShopModel.getTelphone(), (view1) -> {
                            callShopPhone(BidShopDetailActivity.this.bidShopModel.getTelphone());
                        }));
                    }
                    dialog.show();
                }else {

                    pushLoginActivity();
                }
            }
        });
        //底部“聊天”功能
        mBtnChat.setOnClickListener(view -> {
            //登陆聊天页面
            if(AppManager.getInstance().isLogin()){
                IMUserModel imUser = AppManager.getInstance().getIMUser();
                // When the app session exists but the IM client is not logged in, it logs in to
                // JMessage with the stored credentials first. The chat opens only on result code
                // 0; any other code is shown as a long toast through IMErrorCode.
                if(imUser.isLogin()){
                    JMessageHelper.pushChatActivity(this, bidShopModel.getMessenger(), ApplicationProxy.IM_BIDDER_APPKEY);
                }else {

                    JMessageClient.login(imUser.getUsername(), imUser.getPassword(), new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if(i == 0){
                                JMessageHelper.pushChatActivity(BidShopDetailActivity.this,
                                        bidShopModel.getMessenger(),ApplicationProxy.IM_BIDDER_APPKEY);
                            }else {
                                ACToast.show(BidShopDetailActivity.this, IMErrorCode.description(i), Toast.LENGTH_LONG);
                            }
                        }
                    });
                }
            }else {
                pushLoginActivity();
            }
        });
    }

    // 点击电话号码打此店铺电话
    private void callShopPhone(String mobile) {
        // Dialing is handed to PhoneUtils along with CALL_PHONE_REQUEST_CODE.
        PhoneUtils.call(this, mobile, CALL_PHONE_REQUEST_CODE);
    }

    private void pushLoginActivity(){

        // Presented with presentActivity, while the comment pages use pushActivity.
        presentActivity(LoginActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A grant for code 1 only shows the location toast; no navigation is started from here.
        if(requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            getLocation();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The image viewer sees the key first; when it reports the key as handled, the activity
        // does not process it.
        boolean handle = mImageViewer.onKeyDown(keyCode,event);
        if(handle){
            return handle;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestShopDetail(BidShopModel model) {

        // Replaces the Intent model, so later phone, chat and navigation clicks use the detailed
        // fields.
        bidShopModel = model;
        tvTitle.setText(model.getTitle()); //返回店铺title
        mAdapter.setDataSet(model);
        mAdapter.notifyDataSetChanged();

        // The photo list is rebuilt only when there is a facade image; otherwise mPhotoUrls keeps
        // its previous value. Each image uses the original URL when present and the thumbnail
        // otherwise. getMilieuPics must return a non-null list here.
        if(!TextUtils.isEmpty(model.getOrigFacade()) || !TextUtils.isEmpty(model.getThumbFacade())){
            mPhotoUrls = new ArrayList<>();
            BidShopModel.BidShopMilieuImage milieuImage = new BidShopModel.BidShopMilieuImage();
            // 优先使用原图url，没有时使用缩略图url
            mPhotoUrls.add(TextUtils.isEmpty(model.getOrigFacade()) ? model.getThumbFacade() : model.getOrigFacade());
            List<BidShopModel.BidShopMilieuImage> img = model.getMilieuPics();
            for (BidShopModel.BidShopMilieuImage milieuImage1 : img) {
                mPhotoUrls.add(TextUtils.isEmpty(milieuImage1.getOrigMilieu()) ?
                        milieuImage1.getThumbMilieu() : milieuImage1.getOrigMilieu());
            }
        }
    }

    @Override
    public void onRequestCollectShopSuccess() { // 请求收藏店铺成功
        dismissProgressIndicator();
        Toast.makeText(mContext, ResourcesUtils.getString(R.string.bid_shop_detail_collect_success), Toast.LENGTH_SHORT).show();
        // Sets the collect flag locally (1 = collected) without refetching, then redraws the list
        // and posts the change event.
        bidShopModel.setUserIsCollect(1);
        mAdapter.setDataSet(bidShopModel);
        mAdapter.notifyDataSetChanged();
        sendChangeCollectionNotification();
    }

    @Override
    public void onRequestCollectShopFail(String error) { //请求收藏店铺失败Toast
        dismissProgressIndicator();
        ACToast.showInfo(this, error, Toast.LENGTH_SHORT);
        sendChangeCollectionNotification();
    }

    @Override
    public void onRequestCancelCollectShopSuccess() { // 请求取消收藏店铺成功
        dismissProgressIndicator();
        Toast.makeText(mContext, ResourcesUtils.getString(R.string.bid_shop_detail_cancel_collect_success), Toast.LENGTH_SHORT).show();
        // 0 marks the shop as not collected.
        bidShopModel.setUserIsCollect(0);
        mAdapter.setDataSet(bidShopModel);
        mAdapter.notifyDataSetChanged();
        sendChangeCollectionNotification();
    }

    @Override
    public void onRequestCancelCollectShopFail(String error) { //请求取消收藏店铺失败Toast
        dismissProgressIndicator();
        ACToast.showInfo(this, error, Toast.LENGTH_SHORT);
    }

    // 发送收藏状态改变通知
    private void sendChangeCollectionNotification() {
        // Subscribers receive only the boolean key "BidShopDetailActChangeCollect" set to true;
        // the event carries no shop id and no new state.
        RxEvent rxEvent = new RxEvent();
        rxEvent.putBoolean("BidShopDetailActChangeCollect", true);
        RxBus.getDefault().post(rxEvent);
    }
}
