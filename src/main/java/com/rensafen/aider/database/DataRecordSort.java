/*
 * Gives the sort direction for DataRecordCriteria.Builder.sort; each constant carries a boolean,
 * true for ascending.
 */
package com.rensafen.aider.database;

public enum DataRecordSort {
    /**
     * 升序
     */
    ASCENDING(true),
    /**
     * 降序
     */
    DESCENDING(false);

    private final boolean value;

    DataRecordSort(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
