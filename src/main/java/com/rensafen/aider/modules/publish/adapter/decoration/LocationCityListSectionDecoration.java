/*
 * Draws alphabetical section headers for a city list in a RecyclerView. getItemOffsets reserves a
 * band of mSectionHeight pixels above each item whose section differs from the item before it, and
 * onDraw paints the background and section label into that band. onDrawOver then paints a header
 * pinned at the top for the first visible item's section, and slides it upward as the next section
 * arrives. All three passes read the shared mData and skip positions below mStartIndex, so layout
 * and painting stay in step.
 */
package com.rensafen.aider.modules.publish.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.home.CityModel;

import java.util.List;

/**
 * 定位城市列表SectionDecoration
 */

public class LocationCityListSectionDecoration extends RecyclerView.ItemDecoration {
    // 数据
    private List<CityModel> mData;
    // 高度
    private int mSectionHeight;
    // 字体大小
    private int mTextSize;
    // Section背景色
    private int mBgColor;
    // 字体颜色
    private int mTextColor;
    // 背景色画笔
    private Paint mBgPaint;
    // 文本画笔
    private TextPaint mTextPaint;
    // 边界
    private Rect mBounds;
    // 上下文
    private Context mContext;
    // 数据渲染开始索引
    private int mStartIndex;
    /**
     * startIndex is the first list position that may carry a header; the fragment passes 2 because
     * it puts two placeholder entries at the head of the list.
     */
    public LocationCityListSectionDecoration(Context context, List<CityModel> data, int startIndex) {
        mContext = context;
        mData = data;
        mStartIndex = startIndex;
        TypedValue typedValue = new TypedValue();
        mBgColor = context.getResources().getColor(R.color.colorSmoke);
        // One height serves both as the gap reserved above a section's first item and as the
        // height of the pinned header.
        mSectionHeight = context.getResources().getDimensionPixelSize(R.dimen.qb_px_30);
        mTextSize = context.getResources().getDimensionPixelSize(R.dimen.fs_px_15);
        mTextColor = context.getResources().getColor(R.color.colorTextGray);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(mBgColor);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mBounds = new Rect();
    }

    /**
     * Only replaces the list reference that the three drawing passes read.
     */
    public void setData(List<CityModel> data) {
        mData = data;
    }

    /**
     * 绘制Item之前执行
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The layout position is used directly as an index into mData, so the adapter and this
            // decoration must hold the same ordering, placeholders included.
            final int position = params.getViewLayoutPosition();
            if (null == mData || mData.isEmpty() || position > mData.size() - 1 || position <= -1 || position < mStartIndex)
                continue;
            // A band is drawn only where the section changes from the previous entry: with "A" at
            // 5, "A" at 6 and "B" at 7, position 6 gets no band and 7 gets one.
            if (null != mData.get(position).getSection() && !mData.get(position).getSection().equals(mData.get(position - 1).getSection())) {
                drawSection(c, left, right, child, params, position);
            }
        }
    }

    private void drawSection(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        // The rectangle fills exactly the gap reserved by getItemOffsets, ending at the child's
        // top minus its top margin.
        c.drawRect(left, child.getTop() - params.topMargin - mSectionHeight,
                right, child.getTop() - params.topMargin, mBgPaint);
        mTextPaint.getTextBounds(mData.get(position).getSection(), 0, mData.get(position).getSection().length(), mBounds);
        // The baseline sits (h/2 - textHeight/2) above the band's bottom; with h = 30 and a text
        // height of 12 that is 9 px, so the text spans 21 to 9 px above the child and is centred
        // in the band.
        c.drawText(mData.get(position).getSection(), getTextPaddingLeft(child),
                child.getTop() - params.topMargin - (mSectionHeight / 2 - mBounds.height() / 2), mTextPaint);
    }

    /**
     * 绘制Item之后执行
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The pinned header follows the first visible item; the cast means this decoration needs a
        // LinearLayoutManager.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // While the placeholder rows at the top are still visible, no pinned header is drawn.
        if (position < mStartIndex) return;
        if (null == mData || mData.isEmpty()) return;
        final String curSection = mData.get(position).getSection();
        final View childInContact = parent.findViewHolderForLayoutPosition(position).itemView;
        boolean showSection = false;
        int next = position + 1;
        // When the next item opens a new section and the current item's bottom edge is above
        // mSectionHeight, the header is shifted up by the difference: with a bottom at 20 and a
        // height of 30, it moves up by 10 px.
        if (next < mData.size() && null != curSection && !curSection.equals(mData.get(next).getSection()) && childInContact.getHeight() + childInContact.getTop() < mSectionHeight) {
            // The canvas is saved only in the shifted case, and the restore at the end is guarded
            // by the same flag, so save and restore always pair.
            c.save();
            showSection = true;
            c.translate(0, childInContact.getHeight() + childInContact.getTop() - mSectionHeight);
        }
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mSectionHeight, mBgPaint);
        mTextPaint.getTextBounds(curSection, 0, curSection.length(), mBounds);
        // The same centring rule as drawSection, measured from the parent's top padding: with h =
        // 30 and a text height of 12, the baseline lands 21 px below the padding.
        c.drawText(curSection, getTextPaddingLeft(childInContact),
                parent.getPaddingTop() + mSectionHeight - (mSectionHeight / 2 - mBounds.height() / 2), mTextPaint);
        if (showSection) c.restore();
    }

    /**
     * 设置item的偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the same skip and section-change test as onDraw, so every painted band has space
        // reserved for it.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (null == mData || mData.isEmpty() || position > mData.size() - 1 || position <= -1 || position < mStartIndex)
            return;
        if (null != mData.get(position).getSection() && !mData.get(position).getSection().equals(mData.get(position - 1).getSection())) {
            // Only the top offset is set, which pushes the section's first item down by one band
            // height.
            outRect.set(0, mSectionHeight, 0, 0);
        }
    }

    /**
     * 获取字体左侧对齐位置
     */
    private int getTextPaddingLeft(View child) {
        int paddingLeft = child.getPaddingLeft();
        if (paddingLeft == 0) {
            // If the item has no left padding, a fixed dimension is used, so labels in the bands
            // and in the pinned header line up with the item text.
            paddingLeft = mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_15);
        }
        return paddingLeft;
    }
}
