/*
 * Renders a quote breakdown as a list: one card per quote item, followed by a single order-info
 * row holding the order number and creation time. getItemCount adds one to the item count,
 * getItemViewType sends the position equal to that count to the order-info layout, and
 * onBindViewHolder dispatches on the same type. Each item card fills its text fields from the item
 * model, adds a computed item total for bidding services, and hands the item's materials to a
 * nested ServiceQuotePriceDetailMaterialAdapter. mData is read by every method and swapped by
 * setDataSet.
 */
package com.rensafen.aider.modules.service.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.local.ServiceQuotePriceItemBean;
import com.rensafen.aider.model.service.OrderFormQuotePriceItemModel;
import com.rensafen.aider.model.service.OrderFormQuotePriceModel;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.other.extension.BaseViewHolder;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.List;
import java.util.Locale;

/**
 * ClassName:ServiceQuotePriceDetailAdapter
 * Package:com.rensafen.aider.modules.service.adapter
 * Description: 报价明细Adapter
 */
public class ServiceQuotePriceDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Placeholder text shown wherever a name, price or hours value is empty or zero.
     */
    private String barNumber = "－";
    private ServiceType serviceType;
    private OrderFormQuotePriceModel mData;
    private String serviceCategory;
    private String[] itemNos;
    private String rmb;
    /**
     * View type ids that getItemViewType returns and the create and bind steps compare against, so
     * the two values must stay distinct.
     */
    public final int ITME_QUOTE_PRICE_TYPE = 1;
    public final int ITME_ORDER_INFO_TYPE = 3;

    public ServiceQuotePriceDetailAdapter(ServiceType serviceType,
                                          OrderFormQuotePriceModel orderFormQuotePriceModel,
                                          String serviceCategory) {
        this.serviceType = serviceType;
        this.mData = orderFormQuotePriceModel;
        this.serviceCategory = serviceCategory;
        // Item number labels indexed by adapter position; an item at a position past the array's
        // end makes binding throw ArrayIndexOutOfBoundsException.
        itemNos = ResourcesUtils.getStringArray(R.array.service_quote_price_act_header_tab_titles);
        rmb = ResourcesUtils.getString(R.string.rmb);
    }


    @Override
    public int getItemViewType(int position) {
        // Items occupy positions 0 to size-1, so position size is the extra row; with three items,
        // position 3 is the order-info row.
        if (mData.getQuotePriceItems().size() == position) {
            return ITME_ORDER_INFO_TYPE;
        } else {
            return ITME_QUOTE_PRICE_TYPE;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITME_QUOTE_PRICE_TYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_service_quote_price_detail, parent, false);
            return new QuotePriceViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_service_quote_price_detail_order_info, parent, false);
            return new OrderInfoViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ITME_QUOTE_PRICE_TYPE) {
            setQuotePriceViewGroupData((QuotePriceViewHolder) holder, position);
        } else {
            // Only the order-info holder reaches here, because onCreateViewHolder builds it for
            // every type other than the quote type.
            OrderInfoViewHolder orderInfoViewHolder = (OrderInfoViewHolder) holder;
            orderInfoViewHolder.tvOrderNo.setText(mData.getOrderNo());
            orderInfoViewHolder.tvOrderBidTime.setText(mData.getCreateTime());
        }
    }

    @Override
    public int getItemCount() {
        // A null model or a null item list gives an empty list; an empty but non-null item list
        // still yields one row, the order-info row.
        if (mData == null) {
            return 0;
        } else if (mData.getQuotePriceItems() != null) {
            return mData.getQuotePriceItems().size() + 1;
        } else {
            return 0;
        }
    }

    public void setDataSet(OrderFormQuotePriceModel orderFormQuotePriceModel, List<ServiceQuotePriceItemBean> dataSet) {
        // Only the model is stored; the adapter does not notify itself, so callers refresh the
        // list after swapping.
        mData = orderFormQuotePriceModel;
    }


    private void setQuotePriceViewGroupData(QuotePriceViewHolder viewHolder, final int position) {
        final OrderFormQuotePriceItemModel orderFormQuotePriceItemModel = mData.getQuotePriceItems().get(position);
        // Bidding quotes show a per-item total; every other service type hides the total view.
        if (serviceType == ServiceType.Bidding) {
            viewHolder.tvItemTotalPrice.setVisibility(View.VISIBLE);
            // The hours subtotal plus every material subtotal, each parsed with
            // Double.parseDouble, so these strings must be non-null and numeric. Example: hours
            // "120" and materials "30.5" and "10" give 160.5, shown as the currency prefix plus
            // "160.50".
            double hoursCost = Double.parseDouble(orderFormQuotePriceItemModel.getWorkingHoursSubtotalPrice());
            double materielCost = 0;
            for (int i = 0; i < orderFormQuotePriceItemModel.getQuotePriceItemMaterials().size(); i++) {
                materielCost += Double.parseDouble(orderFormQuotePriceItemModel.getQuotePriceItemMaterials().get(i).getMaterielSubtotalPrice());
            }
            double totalPrice = hoursCost + materielCost;
            // A zero total is printed as a bare "0" rather than "0.00".
            if (totalPrice == 0) {
                viewHolder.tvItemTotalPrice.setText(rmb + "0");
            } else {
                viewHolder.tvItemTotalPrice.setText(rmb + String.format("%.2f", totalPrice));
            }
            // Passes the currency prefix and the fs_px_10 dimension, rounded to whole pixels, to
            // the span sizer so only that prefix takes the size.
            viewHolder.tvItemTotalPrice.setSpanStringSize(rmb, Math.round(ResourcesUtils.getDimension(R.dimen.fs_px_10)), false);
        } else {
            viewHolder.tvItemTotalPrice.setVisibility(View.GONE);
        }
        viewHolder.tvItemNo.setText(itemNos[position]);
        viewHolder.tvItemName.setText(TextUtils.isEmpty(orderFormQuotePriceItemModel.getItemName()) ? barNumber : orderFormQuotePriceItemModel.getItemName());
        viewHolder.tvItemType.setText(serviceCategory);
        // Dash when the unit price is empty or exactly "0"; a string such as "0.00" is still shown
        // with the prefix.
        if (TextUtils.isEmpty(orderFormQuotePriceItemModel.getWorkingHoursUnitPrice())
                || orderFormQuotePriceItemModel.getWorkingHoursUnitPrice().equals("0")) {
            viewHolder.tvItemWorkingHoursUnitPrice.setText(barNumber);
        } else {
            viewHolder.tvItemWorkingHoursUnitPrice.setText(rmb + orderFormQuotePriceItemModel.getWorkingHoursUnitPrice());
        }
        // Null or zero hours show the dash.
        if (orderFormQuotePriceItemModel.getWorkingHours() == null
                || orderFormQuotePriceItemModel.getWorkingHours() == 0) {
            viewHolder.tvItemWorkingHours.setText(barNumber);
        } else {
            // Only values whose text holds a decimal point go through rounding; whole values print
            // unchanged in the else branch.
            if (String.valueOf(orderFormQuotePriceItemModel.getWorkingHours()).contains(".")) {
                // Two decimals, trailing zeros dropped
                String aDouble = String.format(Locale.US, "%.2f", Double.parseDouble(String.valueOf(orderFormQuotePriceItemModel.getWorkingHours())));
                // Locale.US keeps '.' as the separator this split relies on. Example: 3.0 formats
                // to "3.00" and shows "3"; 2.5 gives "2.50" and shows "2.5"; 1.25 stays "1.25".
                String[] split = aDouble.split("\\.");
                if (split[1].equals("00")) {
                    String str = split[0];
                    viewHolder.tvItemWorkingHours.setText("" + str);
                } else if (String.valueOf(split[1].charAt(1)).equals("0")) {
                    String substring = aDouble.substring(0, aDouble.length() - 1);
                    viewHolder.tvItemWorkingHours.setText(substring);
                } else {
                    viewHolder.tvItemWorkingHours.setText(aDouble);
                }
            } else {
                viewHolder.tvItemWorkingHours.setText("" + orderFormQuotePriceItemModel.getWorkingHours());
            }
        }
        // Dash when the unit price is empty or the hours subtotal is exactly "0"; otherwise the
        // subtotal is shown after the currency prefix.
        if (TextUtils.isEmpty(orderFormQuotePriceItemModel.getWorkingHoursUnitPrice())
                || orderFormQuotePriceItemModel.getWorkingHoursSubtotalPrice().equals("0")) {
            viewHolder.tvItemWorkingHoursCost.setText(barNumber);
        } else {
            viewHolder.tvItemWorkingHoursCost.setText(rmb + orderFormQuotePriceItemModel.getWorkingHoursSubtotalPrice());
        }

        // The nested list gets a new layout manager and adapter on every bind, so a recycled card
        // never keeps the previous item's materials.
        viewHolder.rvMeterialList.setLayoutManager(new LinearLayoutManager(viewHolder.itemView.getContext()));
        // Stops the inner list from dispatching nested-scroll events to its scrolling parent.
        viewHolder.rvMeterialList.setNestedScrollingEnabled(false);
        viewHolder.rvMeterialList.setHasFixedSize(true);
        // Only the last quote item passes a qb_px_10 margin; the material adapter applies it to
        // its own last row, so if that item has no materials no margin appears.
        int bottomMargin = (mData.getQuotePriceItems().size() - 1 == position) ? Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_10)) : 0;
        ServiceQuotePriceDetailMaterialAdapter serviceQuotePriceDetailMaterialAdapter = new ServiceQuotePriceDetailMaterialAdapter(orderFormQuotePriceItemModel.getQuotePriceItemMaterials(), bottomMargin);
        viewHolder.rvMeterialList.setAdapter(serviceQuotePriceDetailMaterialAdapter);
    }

    /**
     * Holder for the trailing row, showing the order number and creation time.
     */
    public static class OrderInfoViewHolder extends BaseViewHolder {
        public TextView tvOrderNo;
        public TextView tvOrderBidTime;

        public OrderInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderNo = (TextView) itemView.findViewById(R.id.tv_order_no);
            tvOrderBidTime = (TextView) itemView.findViewById(R.id.tv_order_bid_time);
        }
    }

    public static class QuotePriceViewHolder extends BaseViewHolder {
        public ACSpannableTextView tvItemTotalPrice;
        public TextView tvItemNo;
        public TextView tvItemName;
        public TextView tvItemType;
        public TextView tvItemWorkingHoursUnitPrice;
        public TextView tvItemWorkingHours;
        public TextView tvItemWorkingHoursCost;
        public RecyclerView rvMeterialList;

        public QuotePriceViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItemTotalPrice = (ACSpannableTextView) itemView.findViewById(R.id.tv_item_total_price);
            tvItemNo = (TextView) itemView.findViewById(R.id.tv_item_no);
            tvItemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            tvItemType = (TextView) itemView.findViewById(R.id.tv_item_type);
            tvItemWorkingHoursUnitPrice = (TextView) itemView.findViewById(R.id.tv_item_working_hours_unit_price);
            tvItemWorkingHours = (TextView) itemView.findViewById(R.id.tv_item_working_hours);
            tvItemWorkingHoursCost = (TextView) itemView.findViewById(R.id.tv_item_working_hours_cost);
            rvMeterialList = (RecyclerView) itemView.findViewById(R.id.rv_material_list);
            // The cast holds because the layout is inflated with the RecyclerView as parent, which
            // yields RecyclerView.LayoutParams; each card gets its qb_px_10 top margin once, at
            // creation.
            RecyclerView.LayoutParams itemViewLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            itemViewLayoutParams.topMargin = Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_10));
            itemView.setLayoutParams(itemViewLayoutParams);
        }
    }
}
