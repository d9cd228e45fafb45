/*
 * Producer bean that groups cars under one brand: an id, a producer name and the list of
 * CarBrandProduceModel cars. Both classes use BEAN serialization, so Parceler copies them through
 * their getters and setters. The list's element type is itself annotated, so the producer can
 * travel together with its cars.
 */
package com.rensafen.aider.model.home;

import java.util.List;
import org.parceler.Parcel;

/**
 * 汽车品牌下的厂商（车系分组）及其车型
 */
@Parcel(Parcel.Serialization.BEAN)
public class CarBrandTypeModel {

    private Long id; // 厂商ID
    private String producerName; // 厂商名称
    /**
     * Stored as given and may be null; the parcel wrapper restores a null list as null rather than
     * as an empty list.
     */
    private List<CarBrandProduceModel> brandProduceCar; // 厂商车型列表

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProducerName() {
        return producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }

    public List<CarBrandProduceModel> getBrandProduceCar() {
        return brandProduceCar;
    }

    public void setBrandProduceCar(List<CarBrandProduceModel> brandProduceCar) {
        this.brandProduceCar = brandProduceCar;
    }

    /**
     * 车型
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class CarBrandProduceModel {
        private Long id; // 车型ID
        private String carName; // 车型名称
        /**
         * Boxed, so a car not yet linked to a producer keeps a null value.
         */
        private Long brandTypeId; // 所属厂商ID（本地设置）

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public Long getBrandTypeId() {
            return brandTypeId;
        }

        public void setBrandTypeId(Long brandTypeId) {
            this.brandTypeId = brandTypeId;
        }
    }
}
