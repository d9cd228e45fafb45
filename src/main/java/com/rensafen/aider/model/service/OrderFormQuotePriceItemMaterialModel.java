/*
 * Holds one material line of a custom quote: name, quantity, purchase channel, unit price and
 * subtotal. Prices are kept as text, and nothing here computes the subtotal from the others.
 * Parceler's BEAN mode carries it through its getter and setter pairs. The nested converter lets a
 * list of these be stored item by item, each wrapped as its own Parcelable.
 */
package com.rensafen.aider.model.service;

import android.os.Parcel;
import org.parceler.Parcels;
import org.parceler.converter.ArrayListParcelConverter;

/**
 * 工单自定义报价表材料
 */
@org.parceler.Parcel(org.parceler.Parcel.Serialization.BEAN)
public class OrderFormQuotePriceItemMaterialModel {

    private Long id; // 材料主键ID
    private String materielName; // 材料名称
    /**
     * Boxed count, so null is a separate state from 0.
     */
    private Integer materielNum; // 材料数量
    private String materielSource; // 采购渠道
    private String materielUnitPrice; // 材料单价
    private String materielSubtotalPrice; // 材料小计

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMaterielName() {
        return materielName;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    public Integer getMaterielNum() {
        return materielNum;
    }

    public void setMaterielNum(Integer materielNum) {
        this.materielNum = materielNum;
    }

    public String getMaterielSource() {
        return materielSource;
    }

    public void setMaterielSource(String materielSource) {
        this.materielSource = materielSource;
    }

    public String getMaterielUnitPrice() {
        return materielUnitPrice;
    }

    public void setMaterielUnitPrice(String materielUnitPrice) {
        this.materielUnitPrice = materielUnitPrice;
    }

    public String getMaterielSubtotalPrice() {
        return materielSubtotalPrice;
    }

    public void setMaterielSubtotalPrice(String materielSubtotalPrice) {
        this.materielSubtotalPrice = materielSubtotalPrice;
    }

    /**
     * 材料列表的 Parcel 转换器, 每个材料经由自己的 Parcelable 包装写入
     */
    public static class ListParcelConverter extends ArrayListParcelConverter<OrderFormQuotePriceItemMaterialModel> {

        @Override
        public void itemToParcel(OrderFormQuotePriceItemMaterialModel input, Parcel parcel) {
            // writeParcelable records the wrapper's class before its contents, with flags 0. That
            // class record is what lets readParcelable below find the right Creator.
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        @Override
        public OrderFormQuotePriceItemMaterialModel itemFromParcel(Parcel parcel) {
            // The model's class loader resolves the wrapper class written above, and unwrap then
            // returns the model that wrapper carries.
            return Parcels.unwrap(parcel.readParcelable(OrderFormQuotePriceItemMaterialModel.class.getClassLoader()));
        }
    }
}
