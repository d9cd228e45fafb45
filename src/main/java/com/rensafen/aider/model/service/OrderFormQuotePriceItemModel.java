/*
 * Holds one labour line of a quote: item name, hours, unit and subtotal prices and a list of
 * materials, reached only through plain getters and setters. Prices are kept as text, and nothing
 * here derives the subtotal from hours and unit price. The parcel reader builds it with the
 * implicit no-argument constructor, so that constructor must remain available.
 */
package com.rensafen.aider.model.service;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * 工单自定义报价表工时
 */
@Parcel(Parcel.Serialization.BEAN)
public class OrderFormQuotePriceItemModel {
    // 工时主键ID
    private Long id;
    /**
     * 工时项名称
     */
    private String itemName;
    /**
     * 工时数
     */
    private Double workingHours;
    /**
     * 工时单价
     */
    private String workingHoursUnitPrice;
    /**
     * 工时小计
     */
    private String workingHoursSubtotalPrice;

    /**
     * Points Parceler at the list converter declared in OrderFormQuotePriceItemMaterialModel for
     * this field.
     */
    @ParcelPropertyConverter(OrderFormQuotePriceItemMaterialModel.ListParcelConverter.class)
    private List<OrderFormQuotePriceItemMaterialModel> quotePriceItemMaterials;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * May be null; as a Double it keeps fractional hours such as 1.5.
     */
    public Double getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(Double workingHours) {
        this.workingHours = workingHours;
    }

    public String getWorkingHoursUnitPrice() {
        return workingHoursUnitPrice;
    }

    public void setWorkingHoursUnitPrice(String workingHoursUnitPrice) {
        this.workingHoursUnitPrice = workingHoursUnitPrice;
    }

    public String getWorkingHoursSubtotalPrice() {
        return workingHoursSubtotalPrice;
    }

    public void setWorkingHoursSubtotalPrice(String workingHoursSubtotalPrice) {
        this.workingHoursSubtotalPrice = workingHoursSubtotalPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this model.
     */
    public List<OrderFormQuotePriceItemMaterialModel> getQuotePriceItemMaterials() {
        return quotePriceItemMaterials;
    }

    public void setQuotePriceItemMaterials(List<OrderFormQuotePriceItemMaterialModel> quotePriceItemMaterials) {
        this.quotePriceItemMaterials = quotePriceItemMaterials;
    }
}
