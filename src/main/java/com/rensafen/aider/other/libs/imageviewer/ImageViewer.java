/*
 * A full-screen black overlay stays GONE until watch(position) fills a ViewPager with zoomable
 * PhotoView pages; it hides again on close, the back key, a single tap or a long enough vertical
 * drag. The chain setters only store values, which take effect at the next watch, since that call
 * builds a fresh adapter and layout. The enter and exit animations scale and move the whole pager
 * between the bound thumbnail's screen rectangle and full size, and isAnimating blocks closing,
 * taps and drags while one runs. Taps are found by a GestureDetector fed in dispatchTouchEvent;
 * drags are found in onInterceptTouchEvent and played out in onTouchEvent, with results sent to
 * the drag and browse listeners.
 */
package com.rensafen.aider.other.libs.imageviewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.rensafen.aider.other.libs.imageviewer.listener.OnBrowseStatusListener;
import com.rensafen.aider.other.libs.imageviewer.listener.OnDragStatusListener;
import com.rensafen.aider.other.libs.imageviewer.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图查看器：覆盖在页面之上（平时隐藏），左右滑动浏览图片，显示页码，单击或返回键关闭，
 * 可上下拖拽关闭。配置采用链式调用，最后 watch(position) 打开。
 */
public class ImageViewer extends FrameLayout {

    private final ViewPager mViewPager;
    private final TextView mTvIndex;
    private final GestureDetector mTapDetector;
    /**
     * The minimum vertical move, in pixels, before a gesture counts as a drag.
     */
    private final int mTouchSlop;

    /**
     * imageData copies the elements into this list, so later changes to the caller's list do not
     * reach an open pager.
     */
    private final List<Object> mImageData = new ArrayList<>();
    private ViewGroup mBindViewGroup;
    private ImageLoader mImageLoader;
    private boolean overlayStatusBar = false;
    private boolean playEnterAnim = true;
    private boolean playExitAnim = true;
    private long duration = 300L;
    private boolean showIndex = true;
    /** 1：拖拽时只移动；2：拖拽时同时缩小 */
    private int dragMode = 1;
    /**
     * Any dragMode other than 2 only moves the pager; 2 also shrinks it as the drag grows.
     */
    private boolean draggable = true;
    /**
     * isShowing runs from watch until finishClose; isAnimating covers only the enter and exit
     * animations.
     */
    private boolean isShowing = false;
    private boolean isAnimating = false;

    private OnBrowseStatusListener mOnBrowseStatusListener;
    private OnDragStatusListener mOnDragStatusListener;
    private OnItemClickListener mOnItemClickListener;

    // drag state
    private float mDownX, mDownY;
    /**
     * mDownX and mDownY hold raw screen coordinates from ACTION_DOWN and are the drag origin used
     * by onTouchEvent.
     */
    private boolean isDragging = false;

    public ImageViewer(@NonNull Context context) {
        this(context, null);
    }

    public ImageViewer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        // Being clickable makes the overlay consume touches, so they do not fall through to views
        // beneath it.
        setClickable(true);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTvIndex = new TextView(context);
        mTvIndex.setTextColor(Color.WHITE);
        mTvIndex.setTextSize(16);
        LayoutParams indexParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // A 16dp top margin converted to pixels.
        indexParams.topMargin = Math.round(16 * getResources().getDisplayMetrics().density);
        addView(mTvIndex, indexParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex(position);
            }
        });

        mTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onItemTapped();
                return true;
            }
        });

        setVisibility(GONE);
    }

    /*---------------------------------------------- 链式配置 ----------------------------------------------*/

    /**
     * true：查看器覆盖状态栏；false：内容从状态栏下方开始
     */
    public ImageViewer overlayStatusBar(boolean overlay) {
        this.overlayStatusBar = overlay;
        return this;
    }

    /**
     * 图片数据：Uri、File、网络地址等，交给图片加载器处理
     */
    public ImageViewer imageData(List<?> data) {
        mImageData.clear();
        if (data != null) mImageData.addAll(data);
        return this;
    }

    /**
     * 缩略图所在的容器，第 i 个子 View 对应第 i 张图片（用于打开/关闭动画的起止位置）
     */
    public ImageViewer bindViewGroup(ViewGroup viewGroup) {
        this.mBindViewGroup = viewGroup;
        return this;
    }

    public ImageViewer imageLoader(ImageLoader loader) {
        this.mImageLoader = loader;
        return this;
    }

    public ImageViewer playEnterAnim(boolean play) {
        this.playEnterAnim = play;
        return this;
    }

    public ImageViewer playExitAnim(boolean play) {
        this.playExitAnim = play;
        return this;
    }

    public ImageViewer duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ImageViewer showIndex(boolean show) {
        this.showIndex = show;
        return this;
    }

    public ImageViewer dragMode(int mode) {
        this.dragMode = mode;
        return this;
    }

    public ImageViewer draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public void setOnBrowseStatusListener(OnBrowseStatusListener listener) {
        this.mOnBrowseStatusListener = listener;
    }

    public void setOnDragStatusListener(OnDragStatusListener listener) {
        this.mOnDragStatusListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public int getCurrentPosition() {
        return mViewPager.getCurrentItem();
    }

    /*---------------------------------------------- 打开/关闭 ----------------------------------------------*/

    /**
     * 打开查看器并定位到 position
     */
    public void watch(int position) {
        // With no images nothing happens at all, not even a browse-status callback.
        if (mImageData.isEmpty()) return;
        if (mImageLoader == null) mImageLoader = new PhotoLoader();
        // Clamped into range: with 5 images, 9 becomes 4 and -1 becomes 0.
        int index = Math.max(0, Math.min(position, mImageData.size() - 1));
        // Without overlay the content starts below the status bar through top padding.
        setPadding(0, overlayStatusBar ? 0 : statusBarHeight(), 0, 0);
        mViewPager.setAdapter(new PhotoPagerAdapter());
        mViewPager.setCurrentItem(index, false);
        updateIndex(index);
        mTvIndex.setVisibility(showIndex && mImageData.size() > 0 ? VISIBLE : GONE);
        // Clears any transform left from an earlier drag or exit animation.
        resetPagerTransform();
        isShowing = true;
        setVisibility(VISIBLE);
        // Raised above its siblings so the overlay covers the rest of the parent.
        bringToFront();
        notifyBrowseStatus(OnBrowseStatusListener.BROWSE_STATUS_OPEN_BEGIN);

        View source = sourceView(index);
        // The animation needs both the thumbnail and this view laid out; before the first layout
        // the width is 0, so the viewer just appears and OPEN_END is reported at once.
        if (playEnterAnim && source != null && getWidth() > 0 && getHeight() > 0) {
            isAnimating = true;
            // The background stays transparent while the pager grows, so the page behind shows
            // around it; black comes back at the end.
            setBackgroundColor(Color.TRANSPARENT);
            applySourceTransform(source);
            mViewPager.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                    .setDuration(duration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The view's animator is shared, so its listener is cleared here or it
                            // would fire again on later animations.
                            mViewPager.animate().setListener(null);
                            isAnimating = false;
                            setBackgroundColor(Color.BLACK);
                            notifyBrowseStatus(OnBrowseStatusListener.BROWSE_STATUS_OPEN_END);
                        }
                    }).start();
        } else {
            notifyBrowseStatus(OnBrowseStatusListener.BROWSE_STATUS_OPEN_END);
        }
    }

    /**
     * 关闭查看器
     */
    public void close() {
        // Does nothing while hidden or mid-animation, so repeated back presses or taps cannot
        // start a second exit.
        if (!isShowing || isAnimating) return;
        notifyBrowseStatus(OnBrowseStatusListener.BROWSE_STATUS_CLOSE_BEGIN);
        // The exit targets the thumbnail of the page now showing, which may differ from the one
        // that was opened.
        View source = sourceView(mViewPager.getCurrentItem());
        if (playExitAnim && source != null && getWidth() > 0 && getHeight() > 0) {
            isAnimating = true;
            setBackgroundColor(Color.TRANSPARENT);
            float[] target = sourceTransform(source);
            // Pivot at the top-left corner, so scaling shrinks toward the corner that the
            // translation places on the thumbnail's corner.
            mViewPager.setPivotX(0f);
            mViewPager.setPivotY(0f);
            mViewPager.animate().scaleX(target[0]).scaleY(target[1]).translationX(target[2]).translationY(target[3])
                    .setDuration(duration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mViewPager.animate().setListener(null);
                            isAnimating = false;
                            finishClose();
                        }
                    }).start();
        } else {
            finishClose();
        }
    }

    /**
     * Dropping the adapter destroys the pages, which clears their drawables; CLOSE_END and then
     * IDLE are reported only after the view is hidden and reset.
     */
    private void finishClose() {
        isShowing = false;
        setVisibility(GONE);
        setBackgroundColor(Color.BLACK);
        resetPagerTransform();
        mViewPager.setAdapter(null);
        notifyBrowseStatus(OnBrowseStatusListener.BROWSE_STATUS_CLOSE_END);
        notifyBrowseStatus(OnBrowseStatusListener.BROWSE_STATUS_IDLE);
    }

    /**
     * 返回键：查看器显示时关闭它并消费事件
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The host can forward key events here; true means the back press closed the viewer.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing) {
            close();
            return true;
        }
        return false;
    }

    /*---------------------------------------------- 触摸 ----------------------------------------------*/

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While showing, the tap detector sees every event before normal dispatch, including those
        // a page consumes; its result is ignored, so paging and zoom still work.
        if (!isShowing) return super.dispatchTouchEvent(ev);
        mTapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Drag detection is off when hidden, not draggable or animating, leaving the events to the
        // pager.
        if (!isShowing || !draggable || isAnimating) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getRawX() - mDownX;
                float dy = ev.getRawY() - mDownY;
                // Only a mainly vertical move starts a drag; horizontal moves page the viewer.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx) * 2) {
                    isDragging = true;
                    notifyDragStatus(OnDragStatusListener.DRAG_STATUS_BEGIN);
                    // Returning true takes the rest of the gesture from the pager, so the
                    // following events reach onTouchEvent.
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an active drag the event gets default handling, which consumes it because the
        // view is clickable.
        if (!isDragging) return super.onTouchEvent(event);
        float dy = event.getRawY() - mDownY;
        float dx = event.getRawX() - mDownX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // Example: height 2000 and dy 500 give fraction 0.25, background alpha 191, and
                // scale 0.875 in mode 2.
                float fraction = Math.min(1f, Math.abs(dy) / Math.max(1, getHeight()));
                mViewPager.setTranslationX(dx);
                mViewPager.setTranslationY(dy);
                if (dragMode == 2) {
                    float scale = 1f - fraction * 0.5f;
                    mViewPager.setScaleX(scale);
                    mViewPager.setScaleY(scale);
                }
                getBackground().setAlpha(Math.round(255 * (1f - fraction)));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                isDragging = false;
                // Past a quarter of the height the viewer closes at once, with no exit animation;
                // CLOSE_BEGIN is still sent so listeners see the usual pair. A shorter drag
                // springs back.
                if (Math.abs(dy) > getHeight() / 4f) {
                    notifyDragStatus(OnDragStatusListener.DRAG_STATUS_EXIT);
                    getBackground().setAlpha(255);
                    resetPagerTransform();
                    notifyBrowseStatus(OnBrowseStatusListener.BROWSE_STATUS_CLOSE_BEGIN);
                    finishClose();
                } else {
                    getBackground().setAlpha(255);
                    resetPagerTransform();
                    notifyDragStatus(OnDragStatusListener.DRAG_STATUS_RESTORE);
                }
                return true;
            }
            default:
                // Other actions, such as extra pointers, are swallowed while a drag is in
                // progress.
                return true;
        }
    }

    /**
     * Reached from the tap detector and from each page's click listener; once a close has started,
     * the isShowing and isAnimating checks make later calls do nothing.
     */
    private void onItemTapped() {
        if (!isShowing || isAnimating || isDragging) return;
        int position = mViewPager.getCurrentItem();
        View current = currentPageView();
        // A listener that returns true keeps the viewer open; no listener, or a false result,
        // closes it.
        boolean handled = mOnItemClickListener != null && mOnItemClickListener.onItemClick(position, current);
        if (!handled) close();
    }

    /*---------------------------------------------- 工具 ----------------------------------------------*/

    private void updateIndex(int position) {
        // Shown 1-based: position 0 of 5 images reads "1/5".
        mTvIndex.setText((position + 1) + "/" + mImageData.size());
    }

    /**
     * Pages carry their position as a tag, set in instantiateItem; when none matches, the pager
     * itself is returned.
     */
    private View currentPageView() {
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View child = mViewPager.getChildAt(i);
            if (child.getTag() instanceof Integer && (Integer) child.getTag() == current) return child;
        }
        return mViewPager;
    }

    /**
     * Returns null, which turns off the open or close animation, when no group is bound, the group
     * has fewer children than the position, or the child is not laid out.
     */
    private View sourceView(int position) {
        if (mBindViewGroup == null || position < 0 || position >= mBindViewGroup.getChildCount()) return null;
        View child = mBindViewGroup.getChildAt(position);
        return child != null && child.getWidth() > 0 && child.getHeight() > 0 ? child : null;
    }

    /**
     * {scaleX, scaleY, translationX, translationY} that put the full-size pager over the source view
     */
    private float[] sourceTransform(View source) {
        // Example: a 200px-wide thumbnail at screen (100, 400) and a 1080px pager at (0, 72) give
        // scaleX 0.185, translationX 100 and translationY 328. The pager's own translation is
        // added back because its screen position already includes it.
        int[] sourceLoc = new int[2];
        int[] selfLoc = new int[2];
        source.getLocationOnScreen(sourceLoc);
        mViewPager.getLocationOnScreen(selfLoc);
        float scaleX = source.getWidth() / (float) Math.max(1, mViewPager.getWidth());
        float scaleY = source.getHeight() / (float) Math.max(1, mViewPager.getHeight());
        return new float[]{scaleX, scaleY, sourceLoc[0] - selfLoc[0] + mViewPager.getTranslationX(),
                sourceLoc[1] - selfLoc[1] + mViewPager.getTranslationY()};
    }

    /**
     * Puts the pager exactly over the thumbnail, the start frame for the enter animation.
     */
    private void applySourceTransform(View source) {
        float[] t = sourceTransform(source);
        mViewPager.setPivotX(0f);
        mViewPager.setPivotY(0f);
        mViewPager.setScaleX(t[0]);
        mViewPager.setScaleY(t[1]);
        mViewPager.setTranslationX(t[2]);
        mViewPager.setTranslationY(t[3]);
    }

    /**
     * Cancelling first stops a running animation from overwriting the reset values.
     */
    private void resetPagerTransform() {
        mViewPager.animate().cancel();
        mViewPager.setScaleX(1f);
        mViewPager.setScaleY(1f);
        mViewPager.setTranslationX(0f);
        mViewPager.setTranslationY(0f);
    }

    /**
     * Reads the platform's status-bar dimension resource; 0 when it is not found.
     */
    private int statusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    private void notifyBrowseStatus(int status) {
        if (mOnBrowseStatusListener != null) mOnBrowseStatusListener.onBrowseStatus(status);
    }

    private void notifyDragStatus(int status) {
        if (mOnDragStatusListener != null) mOnDragStatusListener.onDragStatus(status);
    }

    /**
     * 每页一个可缩放的 PhotoView
     */
    private class PhotoPagerAdapter extends PagerAdapter {

        /**
         * One page per image, fixed when watch sets the adapter.
         */
        @Override
        public int getCount() {
            return mImageData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // The tag lets currentPageView find the page that is showing.
            photoView.setTag(position);
            photoView.setOnClickListener(v -> onItemTapped());
            container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Loading is left entirely to the loader, which gets the raw data item and the page
            // view.
            mImageLoader.displayImage(mImageData.get(position), photoView, null);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Clearing the drawable drops the page's reference to its image before the view is
            // removed.
            if (object instanceof ImageView) ((ImageView) object).setImageDrawable(null);
            container.removeView((View) object);
        }
    }
}
