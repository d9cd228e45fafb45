/*
 * Binds a list of RecyclerViewAdapterBean rows into one row layout with an optional image, title,
 * subtitle or detail, accessory icon and divider. Styling lives in adapter fields that start at
 * sentinel values, and onBindViewHolder applies only those a setter has changed, so a setting
 * reaches rows bound after it is made. Item height and minimum height are read when holders are
 * created, not when they are bound. scrollToSection finds the first row whose section starts with
 * the same character as a search string and scrolls the LinearLayoutManager supplied through
 * setLayoutManager to it.
 */
package com.rensafen.aider.other.common.adaper;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.local.RecyclerViewAdapterBean;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.utils.DensityUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private Context context;
    private List<? extends RecyclerViewAdapterBean> dataSet;
    private LinearLayoutManager mLayoutManager;

    /**
     * Sentinels meaning "not set"; a setter given a value equal to its sentinel is treated as
     * unset, e.g. setTextColor(0) or setPaddingLeft(-100) have no effect.
     */
    private final int initValue = -100;
    private final int initColorValue = 0;
    private final int initPosition = -2;
    private final int initUnit = -3;
    private float textSize = initValue;
    private int textUnit = initUnit;
    private int textColor = initColorValue;
    private float subTitleSize = initValue;
    private int subTitleUnit = initUnit;
    private int subTitleColor = initColorValue;
    private float detailSize = initValue;
    private int detailUnit = initUnit;
    private int detailColor = initColorValue;
    private int imageWidth = initValue;
    private int imageHeight = initValue;
    private int paddingLeft = initValue;
    private int paddingRight = initValue;
    private int itemHeight = initValue;
    private int itemMinHeight = initValue;
    private int separatorColor = initColorValue;
    private int selectedTextColor = initColorValue;
    private int selectedPosition = initPosition;

    private boolean stateChanged;

    public RecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public RecyclerViewAdapter(Context context, List<? extends RecyclerViewAdapterBean> dataSet) {
        this.context = context;
        this.dataSet = dataSet;
    }

    public RecyclerViewAdapter(List<? extends RecyclerViewAdapterBean> dataSet) {
        this.dataSet = dataSet;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The list-only constructor leaves context null, so the parent's context is taken here and
        // kept for binding and image loading.
        if (null == context) context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recyclerview, parent, false);

        // Height and minimum height go through DensityUtils.toDp, unlike image size and paddings,
        // which are applied as given.
        if (itemHeight != initValue) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = DensityUtils.toDp(itemHeight);
            itemView.setLayoutParams(params);
        }

        if (itemMinHeight != initValue) {
            itemView.setMinimumHeight(DensityUtils.toDp(itemMinHeight));
        }

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecyclerViewAdapterBean bean = dataSet.get(position);
        // A named image wins over a Drawable; it is loaded through ImageLoader, with the bean's
        // placeholder when one is present.
        if (!TextUtils.isEmpty(bean.getImageName())) {
            if (null != bean.getPlaceholder())
                ImageLoader.with(context, bean.getImageName(), bean.getPlaceholder(), holder.image);
            else ImageLoader.with(context, bean.getImageName(), holder.image);
            holder.image.setVisibility(View.VISIBLE);

            setImageSize(holder.image);
        } else if (null != bean.getImage()) {
            holder.image.setImageDrawable(bean.getImage());
            holder.image.setVisibility(View.VISIBLE);

            setImageSize(holder.image);
        }
        if (!TextUtils.isEmpty(bean.getText())) {
            holder.text.setText(bean.getText());
            // With a unit set, setTextSize(unit, size) is used; a size alone goes through
            // setTextSize(float), which TextView reads as scaled pixels.
            if (textUnit != initUnit && textSize != initValue) {
                holder.text.setTextSize(textUnit, textSize);
            } else if (textSize != initValue) holder.text.setTextSize(textSize);
            // The row chosen by setTextColorForPosition takes selectedTextColor ahead of the
            // general text color, as long as that color is non-zero.
            if (selectedPosition != initPosition && selectedPosition == position && selectedTextColor != 0) {
                holder.text.setTextColor(selectedTextColor);
            } else if (textColor != initColorValue) {
                // textColor is first resolved as a color resource through ResourcesUtils; if that
                // throws, the value itself is used as the color.
                try {
                    holder.text.setTextColor(ResourcesUtils.getColor(textColor));
                } catch (Exception e) {
                    holder.text.setTextColor(textColor);
                }
            }
            holder.text.setGravity(Gravity.CENTER_VERTICAL);
        }
        if (!TextUtils.isEmpty(bean.getSubTitle())) {
            holder.subTitle.setText(bean.getSubTitle());
            holder.subTitle.setVisibility(View.VISIBLE);
            if (subTitleUnit != initUnit && subTitleSize != initValue) {
                holder.subTitle.setTextSize(subTitleUnit, subTitleSize);
            } else if (subTitleSize != initValue) holder.subTitle.setTextSize(subTitleSize);
            if (subTitleColor != initColorValue) holder.subTitle.setTextColor(subTitleColor);

            // With a subtitle shown the title's gravity changes to BOTTOM; otherwise it keeps the
            // CENTER_VERTICAL set above.
            holder.text.setGravity(Gravity.BOTTOM);
        } else if (!TextUtils.isEmpty(bean.getDetail())) {
            holder.detail.setText(bean.getDetail());
            holder.detail.setVisibility(View.VISIBLE);
            if (detailUnit != initUnit && detailSize != initValue) {
                holder.detail.setTextSize(detailUnit, detailSize);
            } else if (detailSize != initValue) holder.detail.setTextSize(detailSize);
            if (detailColor != initColorValue) holder.detail.setTextColor(detailColor);
        }
        if (null != bean.getAccessory()) {
            holder.accessory.setImageDrawable(bean.getAccessory());

            if (paddingRight != initValue) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.accessory.getLayoutParams();
                layoutParams.setMarginEnd(paddingRight);
                holder.accessory.setLayoutParams(layoutParams);
            }

            holder.accessory.setVisibility(View.VISIBLE);
        } else {
            holder.accessory.setImageDrawable(null);
            holder.accessory.setVisibility(View.GONE);
        }
        if (separatorColor != initColorValue) {
            holder.divide.setBackgroundColor(separatorColor);
        }
        // INVISIBLE rather than GONE: the last row's divider is hidden but keeps its space.
        holder.divide.setVisibility(position == dataSet.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        // Right padding becomes the end margin of the divider and accessory, left padding the
        // start margin of the divider and image; start and end follow the layout direction.
        if (paddingRight != initValue) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.divide.getLayoutParams();
            layoutParams.setMarginEnd(paddingRight);
            holder.divide.setLayoutParams(layoutParams);

            layoutParams = (ConstraintLayout.LayoutParams) holder.accessory.getLayoutParams();
            layoutParams.setMarginEnd(paddingRight);
            holder.accessory.setLayoutParams(layoutParams);
        }
        if (paddingLeft != initValue) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.divide.getLayoutParams();
            layoutParams.setMarginStart(paddingLeft);
            holder.divide.setLayoutParams(layoutParams);

            layoutParams = (ConstraintLayout.LayoutParams) holder.image.getLayoutParams();
            layoutParams.setMarginStart(paddingLeft);
            holder.image.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == dataSet ? 0 : dataSet.size();
    }

    /**
     * Replaces the list without notifying; the RecyclerView only rebinds after one of the
     * adapter's notify methods is called.
     */
    public void setDataSet(List<? extends RecyclerViewAdapterBean> dataSet) {
        this.dataSet = dataSet;
    }

    /**
     * Width, height and start margin are set in pixels exactly as stored, each only when its
     * setter has been used.
     */
    private void setImageSize(ImageView imageView) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        if (imageWidth != initValue) {
            params.width = imageWidth;
        }
        if (imageHeight != initValue) {
            params.height = imageHeight;
        }

        if (paddingLeft != initValue) {
            params.setMarginStart(paddingLeft);
        }

        imageView.setLayoutParams(params);
    }

    /**
     * scrollToSection scrolls only after this has been called.
     */
    public void setLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
    }

    /**
     * Only first characters are compared, e.g. "Bob" matches a row whose section starts with "B";
     * the first match is scrolled to the top with offset 0 and the loop stops. Every section must
     * be non-empty for substring(0, 1), and with no layout manager the loop finds matches but
     * never scrolls.
     */
    public void scrollToSection(String searchLetter) {
        if (null == dataSet || dataSet.isEmpty()) return;
        if (TextUtils.isEmpty(searchLetter)) return;

        for (int i = 0, len = dataSet.size(); i < len; i++) {
            if (TextUtils.equals(searchLetter.substring(0, 1), dataSet.get(i).getSection().substring(0, 1))) {
                if (null != mLayoutManager) {
                    mLayoutManager.scrollToPositionWithOffset(i, 0);

                    // Searching "#" also schedules, one second later on the current thread's
                    // looper, a rebind of row 0 when stateChanged is true.
                    if (TextUtils.equals(searchLetter.substring(0, 1), "#")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (stateChanged) notifyItemChanged(0);
                            }
                        }, 1000L);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Looks up the six row views once per holder; the casts require item_recyclerview to declare
     * these IDs with these view types.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView text;
        public TextView subTitle;
        public TextView detail;
        public ImageView accessory;
        public View divide;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this.image = (ImageView) itemView.findViewById(R.id.iv_icon);
            this.text = (TextView) itemView.findViewById(R.id.tv_text);
            this.subTitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
            this.detail = (TextView) itemView.findViewById(R.id.tv_detail);
            this.accessory = (ImageView) itemView.findViewById(R.id.iv_accessory);
            this.divide = (View) itemView.findViewById(R.id.v_item_divide);
        }
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * unit is a TypedValue complex unit as accepted by TextView.setTextSize(int, float), e.g.
     * TypedValue.COMPLEX_UNIT_DIP.
     */
    public void setTextSize(int unit, float size) {
        this.textUnit = unit;
        this.textSize = size;
    }

    public int getTextUnit() {
        return textUnit;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Takes a color resource ID, resolved at bind time through ResourcesUtils.
     */
    public void setTextColor(@ColorRes int textColor) {
        this.textColor = textColor;
    }

    public float getSubTitleSize() {
        return subTitleSize;
    }

    public void setSubTitleSize(float subTitleSize) {
        this.subTitleSize = subTitleSize;
    }

    public void setSubTitleSize(int unit, float size) {
        this.subTitleUnit = unit;
        this.subTitleSize = size;
    }

    public int getSubTitleColor() {
        return subTitleColor;
    }

    public void setSubTitleColor(@ColorRes int subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public float getDetailSize() {
        return detailSize;
    }

    public void setDetailSize(float detailSize) {
        this.detailSize = detailSize;
    }

    public void setDetailSize(int unit, float size) {
        this.detailUnit = unit;
        this.detailSize = size;
    }

    public int getDetailColor() {
        return detailColor;
    }

    public void setDetailColor(@ColorRes int detailColor) {
        this.detailColor = detailColor;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    /**
     * Pixels, applied unchanged in setImageSize; setImageHeight works the same way.
     */
    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /**
     * Read in onCreateViewHolder, so only holders created after this call get the new height;
     * setItemMinHeight behaves alike.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setItemMinHeight(int itemMinHeight) {
        this.itemMinHeight = itemMinHeight;
    }

    public int getSeparatorColor() {
        return separatorColor;
    }

    public void setSeparatorColor(@ColorRes int separatorColor) {
        this.separatorColor = separatorColor;
    }

    /**
     * Highlights one row's title; a color of 0 turns the highlight off, because onBindViewHolder
     * requires a non-zero color. The old and new rows must be rebound for a change to appear.
     */
    public void setTextColorForPosition(@ColorRes int colorId, int position) {
        this.selectedTextColor = colorId;
        this.selectedPosition = position;
    }
}
