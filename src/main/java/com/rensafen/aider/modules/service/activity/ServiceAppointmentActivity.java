/*
 * Screen for booking a service appointment: the user picks a date from today up to three months
 * ahead, then picks one two-hour slot built from the shop's opening hours. initView binds the
 * views and listeners, and initData then reads the intent extras, builds the slot list and
 * adapter, and seeds the picker; initData relies on the views that initView found. Date changes go
 * through onDateChanged to dateChange and resetTimeInterval, which mark or unmark slots that have
 * already started today. On confirm, the chosen date and slot are posted as an RxBus event and the
 * activity is popped.
 */
package com.rensafen.aider.modules.service.activity;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ActivityServiceAppointmentBinding;
import com.rensafen.aider.model.local.ServiceAppointmentItemBean;
import com.rensafen.aider.modules.service.adapter.ServiceAppointmentAdapter;
import com.rensafen.aider.other.common.listener.recyclerview.RecyclerOnItemClickListener;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.DateUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.widgets.toast.ACToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceAppointmentActivity extends BaseActivity<ActivityServiceAppointmentBinding> implements DatePicker.OnDateChangedListener {

    //======================================================================================================================
    // 字段属性
    //======================================================================================================================

    public String shopHours;
    /**
     * The date string posted on confirm, such as "2024-03-05" when built here.
     */
    private String reserveDate;
    /**
     * The slot text posted on confirm, in the form "10:00 - 12:00"; empty or null means nothing is
     * chosen yet.
     */
    private String reserveTime;

    /**
     * One bean per two-hour slot; it stays null when no shop hours are passed in, and so does
     * mAdapter.
     */
    private List<ServiceAppointmentItemBean> mDataSet;
    private ServiceAppointmentAdapter mAdapter;

    /**
     * The selected date, with month zero-based as in Calendar; hourOfDay is the current hour,
     * taken when setYearMonthDay runs.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    private int hourOfDay;

    /**
     * Loop cursor and bound for building slots in initData, both rounded to even hours.
     */
    private int statTimeInterval;
    private int endTimeInterval;

    //======================================================================================================================
    // 视图属性
    //======================================================================================================================

    public TextView mTvTitle;
    public ImageButton mIbtnBack;
    public Button mBtnRight;
    public DatePicker mDatePicker;
    public RecyclerView mRvList;

    //======================================================================================================================
    // 方法
    //======================================================================================================================

    @Override
    public ActivityServiceAppointmentBinding viewBinding() {
        return ActivityServiceAppointmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTvTitle = findViewById(R.id.tv_title);
        mIbtnBack = findViewById(R.id.ibtn_back);
        mBtnRight = findViewById(R.id.btn_right);
        mDatePicker = findViewById(R.id.date_picker);
        mRvList = findViewById(R.id.rv_list);

        mTvTitle.setText(R.string.service_reservation_act_appointment);
        setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
        colorizeDatePicker(ResourcesUtils.getColor(R.color.colorDivideLine));
        mBtnRight.setText(ResourcesUtils.getString(R.string.button_ok_text));
        mBtnRight.setTextColor(ResourcesUtils.getColor(R.color.white));

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The earliest selectable date is now, so past days cannot be picked.
        mDatePicker.setMinDate(calendar.getTime().getTime());

        // Calendar is lenient by default, so overflow rolls into the next year: November (10) plus
        // 3 gives 13, which becomes February of the next year.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 3);
        mDatePicker.setMaxDate(calendar.getTime().getTime());

        mRvList.setLayoutManager(new LinearLayoutManager(mContext));

        mIbtnBack.setOnClickListener(this::onClick);
        mBtnRight.setOnClickListener(this::onClick);

        // Taps on expired slots are ignored; otherwise reserveTime and the adapter's highlighted
        // index are updated together, and the list is redrawn.
        mRvList.addOnItemTouchListener(new RecyclerOnItemClickListener(mRvList) {
            @Override
            public void onItemClick(View view, int position) {
                ServiceAppointmentItemBean bean = mDataSet.get(position);

                if (!bean.isExpired()) {
                    reserveTime = bean.getTimeInterval();
                    mAdapter.setSelectIndex(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        shopHours = getIntent().getStringExtra("ServiceAppointmentActShopHours");
        reserveDate = getIntent().getStringExtra("ServiceAppointmentActReserveDate");
        reserveTime = getIntent().getStringExtra("ServiceAppointmentActReserveTime");

        Calendar calendar = Calendar.getInstance();
        // A passed-in date is parsed with DateUtils; otherwise today is used and formatted by
        // hand, with month plus one because Calendar months start at 0, so March 5 gives "-03-05".
        if (!TextUtils.isEmpty(reserveDate)) {
            calendar.setTime(DateUtils.parseDate(reserveDate));
            setYearMonthDay(calendar);
        } else {
            setYearMonthDay(calendar);
            reserveDate = this.year + "-" + String.format("%02d", this.month + 1) + "-" + String.format("%02d", this.dayOfMonth);
        }

        // Also registers this activity as the date listener, so later changes reach dateChange.
        mDatePicker.init(year, month, dayOfMonth, this);

        if (TextUtils.isEmpty(shopHours)) {
            return;
        }

        // Parses the opening and closing hours, for example "09:00 - 18:00" gives "09" and "18",
        // and the leading zero is dropped to give 9 and 18.
        String[] split = shopHours.split("-");
        String stat = split[0].trim().split(":")[0];
        String end = split[1].trim().split(":")[0];

        if (stat.startsWith("0")) {
            stat = stat.substring(1);
        }

        if (end.startsWith("0")) {
            end = end.substring(1);
        }

        // An odd start hour is rounded up and an odd end hour is rounded down, so every slot
        // starts on an even hour. For 9 to 18 this gives slots 10-12, 12-14, 14-16 and 16-18; for
        // 9 to 17 the end becomes 16.
        statTimeInterval = Integer.parseInt(stat);
        if (Integer.parseInt(stat) % 2 == 1) {
            statTimeInterval = Integer.parseInt(stat) + 1;
        }

        endTimeInterval = Integer.parseInt(end);
        if (Integer.parseInt(end) % 2 == 1) {
            endTimeInterval = Integer.parseInt(end) - 1;
        }

        mDataSet = new ArrayList<>();
        while (statTimeInterval < endTimeInterval) {
            String startTime = String.format("%02d", statTimeInterval) + ":00";
            String endTime = String.format("%02d", (statTimeInterval + 2)) + ":00";

            ServiceAppointmentItemBean bean = new ServiceAppointmentItemBean();
            bean.setTimeInterval(startTime + " - " + endTime);
            // A slot counts as expired only when the selected date is today and the slot starts
            // before the current hour. At 13:00 the slots 10-12 and 12-14 are expired and 14-16 is
            // not.
            bean.setExpired(statTimeInterval < hourOfDay && isToday(year, month, dayOfMonth));
            mDataSet.add(bean);

            statTimeInterval += 2;
        }

        // Selects the slot whose text matches the passed-in reserveTime exactly; with no match the
        // index stays -1 and nothing is highlighted, but reserveTime keeps its passed-in value.
        int selectIndex = -1;
        if (!TextUtils.isEmpty(reserveTime)) {
            for (int i = 0; i < mDataSet.size(); i++) {
                if (reserveTime.equals(mDataSet.get(i).getTimeInterval())) {
                    selectIndex = i; // 默认选择
                    break;
                }
            }
        }

        mAdapter = new ServiceAppointmentAdapter(mDataSet, selectIndex);
        mRvList.setAdapter(mAdapter);
    }

    private void setYearMonthDay(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // The hour comes from the current time, not from the calendar argument, so hourOfDay is
        // always the hour at the time of the call.
        Calendar calendarToday = Calendar.getInstance();
        this.hourOfDay = calendarToday.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Compares against the device's current date; month is zero-based, like the picker's values.
     */
    private boolean isToday(int year, int month, int day) {
        Calendar calendarToday = Calendar.getInstance();
        if (year == calendarToday.get(Calendar.YEAR) && month == calendarToday.get(Calendar.MONTH) && day == calendarToday.get(Calendar.DAY_OF_MONTH)) {
            return true;
        } else {
            return false;
        }
    }

    private void dateChange(int year, int monthOfYear, int dayOfMonth) {
        // Records the new date in the same zero-padded form used in initData. reserveTime is
        // cleared if its slot is now expired.
        this.reserveDate = year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", dayOfMonth);

        // Any day other than today unmarks every slot; today marks the slots that have already
        // started.
        if (isToday(year, monthOfYear, dayOfMonth)) {
            resetTimeInterval(true);
        } else {
            resetTimeInterval(false);
        }
    }

    private void resetTimeInterval(boolean isToday) {
        // no time slots when the shop hours are unknown
        if (mDataSet == null) {
            return;
        }

        for (ServiceAppointmentItemBean bean : mDataSet) {
            if (isToday) {
                // Reads the start hour back out of the slot text, for example "14:00 - 16:00"
                // gives 14, using the same strip-and-round steps as initData.
                String stat = bean.getTimeInterval().split("-")[0].trim().split(":")[0];

                if (stat.startsWith("0")) {
                    stat = stat.substring(1);
                }

                int statTI = Integer.parseInt(stat);
                if (Integer.parseInt(stat) % 2 == 1) {
                    statTI = Integer.parseInt(stat) + 1;
                }

                bean.setExpired(statTI < hourOfDay);
                // If the chosen slot has become expired, the choice is dropped, so confirm fails
                // until a new slot is picked.
                if (bean.isExpired() && bean.getTimeInterval().equals(reserveTime)) {
                    reserveTime = null;
                    mAdapter.setSelectIndex(-1);
                }
            } else {
                bean.setExpired(false);
            }
        }

        // Pushes the updated expired flags to the adapter and redraws every row.
        mAdapter.setDataSet(mDataSet);
        mAdapter.notifyDataSetChanged();
    }

    private boolean verification() {
        // A time slot is required; the date always has a value after initData.
        if (TextUtils.isEmpty(reserveTime)) {
            ACToast.show(ServiceAppointmentActivity.this, R.string.service_appointment_act_timeInterval_null, Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    private void colorizeDatePicker(int color) {
        // Looks up the platform's internal ids for the day, month and year spinners inside
        // DatePicker.
        Resources resources = Resources.getSystem();
        int dayNumberPickerId = resources.getIdentifier("day", "id", "android");
        int monthNumberPickerId = resources.getIdentifier("month", "id", "android");
        int yearNumberPickerId = resources.getIdentifier("year", "id", "android");

        NumberPicker dayPicker = mDatePicker.findViewById(dayNumberPickerId);
        NumberPicker monthPicker = mDatePicker.findViewById(monthNumberPickerId);
        NumberPicker yearPicker = mDatePicker.findViewById(yearNumberPickerId);

        setDividerColour(dayPicker, color);
        setDividerColour(monthPicker, color);
        setDividerColour(yearPicker, color);
    }

    /**
     * Replaces the picker's private mSelectionDivider drawable through reflection. If the field is
     * missing or cannot be set, a warning is logged and the default divider stays.
     */
    private void setDividerColour(NumberPicker picker, int color) {

        int child = picker.getChildCount();
        for (int i = 0; i < child; i++) {
            try {
                Field selectionDivider = picker.getClass().getDeclaredField("mSelectionDivider");
                selectionDivider.setAccessible(true);
                selectionDivider.set(picker, new ColorDrawable(color));

                picker.invalidate();
            } catch (NoSuchFieldException e) {
                Log.w("setNumberPickerTxtClr", e);
            } catch (IllegalAccessException e) {
                Log.w("setNumberPickerTxtClr", e);
            } catch (IllegalArgumentException e) {
                Log.w("setNumberPickerTxtClr", e);
            }
        }
    }

    //======================================================================================================================
    // DatePicker.OnDateChangedListener
    //======================================================================================================================

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based and is passed on unchanged.
        dateChange(year, monthOfYear, dayOfMonth);
    }

    //======================================================================================================================
    // click
    //======================================================================================================================

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back: { // 返回
                onBackPressed();
                break;
            }
            case R.id.btn_right: { // 确定
                // Posts a map with ReserveDate and ReserveTime under the key
                // "ServiceReservationActSelected" and then closes this screen, so any listener
                // receives the event before the activity is popped.
                if (verification()) {
                    RxEvent rxEvent = new RxEvent();
                    Map<String, String> values = new HashMap<>();
                    values.put("ReserveDate", reserveDate);
                    values.put("ReserveTime", reserveTime);
                    rxEvent.put("ServiceReservationActSelected", values);
                    RxBus.getDefault().post(rxEvent);
                    popActivity();
                }
                break;
            }
        }
    }

} // public class ServiceAppointmentActivity extends BaseActivity<ActivityServiceAppointmentBinding> implements DatePicker.OnDateChangedListener
