/*
 * Holds a position given by a route string plus group, row and item indices, each null when
 * unknown. It can be built empty or filled from a map.
 */
package com.rensafen.aider.flutter.model;

import java.util.Map;

public class IndexPosition {
    private String route;
    private Integer group;
    private Integer row;
    private Integer item;

    public IndexPosition() {}

    /**
     * Copies only keys that are present with non-null values and leaves the rest null, so a null
     * map gives an empty position. The casts throw ClassCastException when a value has another
     * type, for example a Long stored under "row".
     */
    public IndexPosition(Map<String, Object> indexPositionMap) {
        if (indexPositionMap != null) {
            if (indexPositionMap.get("route") != null) this.route = (String) indexPositionMap.get("route");
            if (indexPositionMap.get("group") != null) this.group = (Integer) indexPositionMap.get("group");
            if (indexPositionMap.get("row") != null) this.row = (Integer) indexPositionMap.get("row");
            if (indexPositionMap.get("item") != null) this.item = (Integer) indexPositionMap.get("item");
        }
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public Integer getGroup() {
        return group;
    }

    public void setGroup(Integer group) {
        this.group = group;
    }

    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }
}
