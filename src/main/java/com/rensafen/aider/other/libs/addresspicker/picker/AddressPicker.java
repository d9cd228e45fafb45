/*
 * Drives a bottom dialog in which the user walks down a four-level province, city, district and
 * street tree, with a tab strip on top and a ViewPager below that holds one list page per level.
 * All selection state is the mSelected array, one index per level with -1 for none. names(level)
 * derives each level's entries from the indexes above it, levelCount turns that state into a page
 * count, and refresh rebuilds the tabs and pages from it. A tap in a list goes through
 * onItemSelected, which clears every deeper choice and then either opens the next level or, when
 * the next level is empty, reports the names to the listener and dismisses the dialog.
 */
package com.rensafen.aider.other.libs.addresspicker.picker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.rensafen.aider.R;
import com.rensafen.aider.databinding.PickerAddressBinding;
import com.rensafen.aider.databinding.PickerAddressItemBinding;
import com.rensafen.aider.databinding.PickerAddressViewpagerItemBinding;
import com.rensafen.aider.other.libs.addresspicker.bean.AddressPickerTabItem;
import com.rensafen.aider.other.libs.addresspicker.bean.ProvinceCityDistrict;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 省 / 市 / 区县 / 街道 逐级选择器（底部弹框）。
 * 顶部页签显示已选的各级名称和下一级“请选择”，下面每级一页列表；
 * 选到没有下一级的那一级时回调 OnAddressChooseListener 并关闭。
 */
public class AddressPicker {

    /**
     * Tab label for a level whose index in mSelected is -1, i.e. a level the user still has to
     * pick.
     */
    private static final String PLEASE_CHOOSE = "请选择";
    /**
     * These constants are both indexes into mSelected and tab/page positions, so they must stay 0
     * to 3 with no gaps.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_DISTRICT = 2;
    private static final int LEVEL_STREET = 3;

    private final Context mContext;
    private final AppCompatDialog mDialog;
    private final PickerAddressBinding mBinding;
    /**
     * Its page count is read live from levelCount, so the number of pages follows mSelected after
     * each notifyDataSetChanged.
     */
    private final LevelPagerAdapter mPagerAdapter = new LevelPagerAdapter();

    /**
     * setData replaces a null argument with an empty list, so the code below never has to
     * null-check this field; the caller's list is kept as given, not copied.
     */
    private ArrayList<ProvinceCityDistrict.Province> mProvinces = new ArrayList<>();
    /** 各级选中的下标，-1 表示未选 */
    private final int[] mSelected = {-1, -1, -1, -1};
    private OnAddressChooseListener mOnAddressChooseListener;

    public AddressPicker(Context context) {
        this.mContext = context;
        this.mBinding = PickerAddressBinding.inflate(LayoutInflater.from(context));
        this.mDialog = new AppCompatDialog(context);
        mDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mBinding.getRoot());
        mDialog.setCanceledOnTouchOutside(true);
        mBinding.getRoot().setBackgroundColor(Color.WHITE);
        mBinding.ivClose.setImageResource(R.mipmap.btn_clear);
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        // The adapter is set before the tab strip is bound, so the strip can follow the pager's
        // page changes, and its tab clicks move the pager.
        mBinding.vpAddress.setAdapter(mPagerAdapter);
        mBinding.stCity.setViewPager(mBinding.vpAddress);
    }

    public void setTitle(String title) {
        mBinding.tvPickerTitle.setText(title);
    }

    /**
     * 省市区数据（省下挂市，市下挂区县，区县下挂街道名称）
     */
    public void setData(ArrayList<ProvinceCityDistrict.Province> provinces) {
        mProvinces = provinces == null ? new ArrayList<>() : provinces;
        // Stale indexes from earlier data could point into the new lists, so every level is
        // cleared and refresh(0) shows just the province tab.
        for (int i = 0; i < mSelected.length; i++) mSelected[i] = -1;
        refresh(0);
    }

    /**
     * 按名称预选已有地址（名称可省略“省/市”等后缀；直辖市可直接给区县名作为第二级）
     */
    public void initAddress(String province, String city, String district) {
        for (int i = 0; i < mSelected.length; i++) mSelected[i] = -1;
        // indexOf falls back to prefix matching, so a name such as "广东" still finds "广东省".
        int p = indexOf(names(LEVEL_PROVINCE), province);
        if (p < 0) {
            refresh(0);
            return;
        }
        mSelected[LEVEL_PROVINCE] = p;
        int c = indexOf(names(LEVEL_CITY), city);
        // When the second name is not a city of the province, each city is tried in turn:
        // mSelected[LEVEL_CITY] is set to it so names(LEVEL_DISTRICT) lists that city's districts,
        // and the first city whose districts match wins, with the name moved into district.
        if (c < 0 && !TextUtils.isEmpty(city)) {
            // "北京市 东城区": the second part is a district of one of the province's cities.
            List<ProvinceCityDistrict.City> cities = mProvinces.get(p).cities;
            for (int i = 0; cities != null && i < cities.size() && c < 0; i++) {
                mSelected[LEVEL_CITY] = i;
                if (indexOf(names(LEVEL_DISTRICT), city) >= 0) {
                    c = i;
                    district = city;
                }
            }
            // Undo the last probe index when no city matched, so the city level reads as unchosen.
            if (c < 0) mSelected[LEVEL_CITY] = -1;
        }
        // The district is only looked up once a city is known; an unmatched district stays -1 and
        // its tab shows the please-choose label.
        if (c >= 0) {
            mSelected[LEVEL_CITY] = c;
            int d = indexOf(names(LEVEL_DISTRICT), district);
            if (d >= 0) mSelected[LEVEL_DISTRICT] = d;
        }
        // Opens the deepest visible page: the first unchosen level, or the last chosen one when
        // nothing lies below it.
        refresh(lastLevel());
    }

    public void setOnAddressChooseListener(OnAddressChooseListener listener) {
        this.mOnAddressChooseListener = listener;
    }

    public void show() {
        // Rebuilds the tabs and pages from the current state each time the dialog opens.
        refresh(lastLevel());
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /*---------------------------------------------- 数据 ----------------------------------------------*/

    /**
     * 某一级的候选名称（依赖上一级的选中项），上一级未选或没有下级时为空
     */
    private List<String> names(int level) {
        // Each parent is resolved with bounds and null checks, so an unchosen parent, an index
        // past its list or a null child list gives an empty result instead of an exception.
        List<String> result = new ArrayList<>();
        ProvinceCityDistrict.Province province = mSelected[LEVEL_PROVINCE] >= 0 && mSelected[LEVEL_PROVINCE] < mProvinces.size()
                ? mProvinces.get(mSelected[LEVEL_PROVINCE]) : null;
        ProvinceCityDistrict.City city = province != null && province.cities != null
                && mSelected[LEVEL_CITY] >= 0 && mSelected[LEVEL_CITY] < province.cities.size()
                ? province.cities.get(mSelected[LEVEL_CITY]) : null;
        ProvinceCityDistrict.District district = city != null && city.districts != null
                && mSelected[LEVEL_DISTRICT] >= 0 && mSelected[LEVEL_DISTRICT] < city.districts.size()
                ? city.districts.get(mSelected[LEVEL_DISTRICT]) : null;
        switch (level) {
            case LEVEL_PROVINCE:
                for (ProvinceCityDistrict.Province item : mProvinces) result.add(item.name);
                break;
            case LEVEL_CITY:
                if (province != null && province.cities != null)
                    for (ProvinceCityDistrict.City item : province.cities) result.add(item.name);
                break;
            case LEVEL_DISTRICT:
                if (city != null && city.districts != null)
                    for (ProvinceCityDistrict.District item : city.districts) result.add(item.name);
                break;
            case LEVEL_STREET:
                // The street level is a plain string list on the district, not a further bean
                // type.
                if (district != null && district.villages != null) result.addAll(district.villages);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Returns null for an unchosen or out-of-range index; refresh maps that null to the
     * please-choose label.
     */
    private String selectedName(int level) {
        List<String> names = names(level);
        int index = mSelected[level];
        return index >= 0 && index < names.size() ? names.get(index) : null;
    }

    /**
     * Exact matches are tried first, so an exact name beats an earlier prefix hit; the second pass
     * accepts either string as a prefix of the other, e.g. "广州" against ["广州市"] gives 0. An empty
     * name gives -1, and empty items are skipped because every string starts with "".
     */
    private static int indexOf(List<String> names, String name) {
        if (TextUtils.isEmpty(name)) return -1;
        for (int i = 0; i < names.size(); i++) {
            if (name.equals(names.get(i))) return i;
        }
        for (int i = 0; i < names.size(); i++) {
            String item = names.get(i);
            if (!TextUtils.isEmpty(item) && (item.startsWith(name) || name.startsWith(item))) return i;
        }
        return -1;
    }

    /**
     * 可见的级数：已选的各级，加上下一级（有数据时）
     */
    private int levelCount() {
        // Example: provinces loaded, province 2 chosen, no city chosen. Level 0 has entries and is
        // chosen (count 1); level 1 has entries but is unchosen (count 2, stop). The result is two
        // tabs, the province name and the please-choose label. With no data at all the loop stops
        // at once, and max(1, …) still gives one empty page.
        int count = 0;
        for (int level = LEVEL_PROVINCE; level <= LEVEL_STREET; level++) {
            if (names(level).isEmpty()) break;
            count++;
            if (mSelected[level] < 0) break;
        }
        return Math.max(1, count);
    }

    private int lastLevel() {
        return levelCount() - 1;
    }

    /**
     * Tabs are rebuilt before the pager is notified; since getItemPosition returns POSITION_NONE,
     * every page is recreated with a fresh list snapshot.
     */
    private void refresh(int currentLevel) {
        List<AddressPickerTabItem> tabs = new ArrayList<>();
        int count = levelCount();
        for (int level = 0; level < count; level++) {
            String name = selectedName(level);
            tabs.add(new AddressPickerTabItem(name == null ? PLEASE_CHOOSE : name));
        }
        mBinding.stCity.setTabs(tabs);
        mPagerAdapter.notifyDataSetChanged();
        // Clamped into 0..count-1, so a stale level such as 3 after a reset falls back to the last
        // visible page.
        int current = Math.max(0, Math.min(currentLevel, count - 1));
        mBinding.vpAddress.setCurrentItem(current, false);
        // Set explicitly as well, because the pager raises no page-selected event when it is
        // already on that item.
        mBinding.stCity.setCurrentTab(current);
    }

    /**
     * Example: choosing city 4 sets mSelected to {p, 4, -1, -1}; if that city has districts, the
     * district page opens, otherwise the choice is complete.
     */
    private void onItemSelected(int level, int index) {
        mSelected[level] = index;
        for (int deeper = level + 1; deeper < mSelected.length; deeper++) mSelected[deeper] = -1;
        // Street is the last level, so a street pick always completes the choice.
        if (level < LEVEL_STREET && !names(level + 1).isEmpty()) {
            refresh(level + 1);
            return;
        }
        // No lower level: the choice is complete.
        refresh(level);
        String province = selectedName(LEVEL_PROVINCE);
        String city = selectedName(LEVEL_CITY);
        String district = selectedName(LEVEL_DISTRICT);
        String street = selectedName(LEVEL_STREET);
        if (mOnAddressChooseListener != null) {
            // City and district become "" when unreached; the street is passed as is and is null
            // when there is no street level.
            mOnAddressChooseListener.onAddressChoose(province,
                    city == null ? "" : city, district == null ? "" : district, street);
        }
        dismiss();
    }

    /*---------------------------------------------- 视图 ----------------------------------------------*/

    private class LevelPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Grows and shrinks with the selection: chosen levels plus one open level.
            return levelCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Forces every existing page to be destroyed and rebuilt on notifyDataSetChanged,
            // since each page's list is a snapshot.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PickerAddressViewpagerItemBinding binding = PickerAddressViewpagerItemBinding.inflate(
                    LayoutInflater.from(container.getContext()), container, false);
            binding.rvAddress.setLayoutManager(new LinearLayoutManager(container.getContext()));
            // Each page gets its own adapter bound to its level, built from that level's names at
            // this moment.
            binding.rvAddress.setAdapter(new LevelListAdapter(position));
            container.addView(binding.getRoot());
            return binding.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private class LevelListAdapter extends RecyclerView.Adapter<LevelListAdapter.ItemViewHolder> {

        private final int level;
        private final List<String> names;

        LevelListAdapter(int level) {
            this.level = level;
            // The names are captured once; this stays correct because every selection change goes
            // through refresh, which recreates the pages.
            this.names = names(level);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PickerAddressItemBinding binding = PickerAddressItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            binding.getRoot().setOrientation(android.widget.LinearLayout.HORIZONTAL);
            binding.getRoot().setGravity(Gravity.CENTER_VERTICAL);
            return new ItemViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // The check mark and blue text mark the entry whose index equals this level's stored
            // selection.
            boolean selected = mSelected[level] == position;
            holder.binding.tvAddress.setText(names.get(position));
            holder.binding.tvAddress.setTextColor(ResourcesUtils.getColor(selected ? R.color.colorMainBlue : R.color.colorTextBlack));
            holder.binding.ivChoose.setImageResource(R.mipmap.ic_check_blue);
            holder.binding.ivChoose.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            // The position is read when the click happens rather than at bind time, so it matches
            // the row even after recycling.
            holder.binding.getRoot().setOnClickListener(v -> onItemSelected(level, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            final PickerAddressItemBinding binding;

            ItemViewHolder(PickerAddressItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * 选择完成回调；未到达的级别为空字符串，没有街道时 street 为 null
     */
    public interface OnAddressChooseListener {
        /**
         * Called once, just before the dialog closes, when the user picks an entry that has no
         * lower level.
         */
        void onAddressChoose(String province, String city, String district, String street);
    }
}
