/*
 * Builds query condition text through a chained Builder, where every method appends to one shared
 * StringBuilder and returns the same Builder. A condition is written as the field, a space, a
 * DataRecordCondition operator value, a space and the value. Numbers of most types get a
 * one-letter type suffix, strings are wrapped in apostrophes, and dates and byte arrays go through
 * Convertor. No condition method adds a separator, so callers put and() or or() between
 * conditions, and sort clauses land wherever they are called in the chain. build() copies the text
 * and the separate distinct value into a DataRecordCriteria that only exposes getters.
 */
package com.rensafen.aider.database;

import java.util.Date;

public class DataRecordCriteria {
    public static final String ORDER_BY = "order by";
    public static final String DISTINCT = "distinct";
    /**
     * One-letter suffixes written right after a value to mark its type, for example a Long 7
     * becomes 7l and a Double 2.5 becomes 2.5d; Integer and Boolean values get none.
     */
    public static final String BYTE = "b";
    public static final String SHORT = "s";
    public static final String LONG = "l";
    public static final String FLOAT = "f";
    public static final String DOUBLE = "d";
    /**
     * Written after the Convertor text of a byte array.
     */
    public static final String BASE64 = "=";
    public static final String APOSTROPHE = "'";
    /**
     * and() and or() test for this trailing blank to decide whether to add their own leading
     * space.
     */
    public static final String BLANK = " ";
    public static final String ASC = "asc";
    public static final String DESC = "desc";
    public static final String AND = "and";
    public static final String OR = "or";
    /**
     * Prefixes the connector and order-by keywords, so they stand apart from the condition text
     * around them.
     */
    public static final String BAR = "|";

    /**
     * Snapshot of the builder text taken at build time.
     */
    private String mSql;
    /**
     * Kept outside the sql text and null unless Builder.distinct was called.
     */
    private String mDistinct;

    /**
     * Both constructors are private, so instances come only from Builder.build().
     */
    private DataRecordCriteria() {
    }

    private DataRecordCriteria(Builder builder) {
        // toString() takes a copy, so later appends to the same builder leave this criteria
        // unchanged.
        mSql = builder.sql.toString();
        mDistinct = builder.distinct;
    }

    public String getSql() {
        return mSql;
    }

    public String getDistinct() {
        return mDistinct;
    }

    public static class Builder {
        /**
         * Public and never cleared: every call appends here, and reusing a builder after build()
         * keeps all earlier text.
         */
        public StringBuilder sql = new StringBuilder();
        public String distinct;

        /**
         * The value goes between apostrophes as given; equalTo("city", "Paris") appends city, a
         * space, the EQ value, a space, then 'Paris'.
         */
        public Builder equalTo(String field, String value) {
            sql.append(field + " " + DataRecordCondition.EQ.value() + " " + APOSTROPHE + value
                    + APOSTROPHE);
            return this;
        }

        /**
         * Integer values are written plainly with no suffix.
         */
        public Builder equalTo(String field, Integer value) {
            sql.append(field + " " + DataRecordCondition.EQ.value() + " " + value);
            return this;
        }

        public Builder equalTo(String field, Long value) {
            // A Long 42 is written as 42l.
            sql.append(field + " " + DataRecordCondition.EQ.value() + " " + value + LONG);
            return this;
        }

        public Builder equalTo(String field, Short value) {
            sql.append(field + " " + DataRecordCondition.EQ.value() + " " + value + SHORT);
            return this;
        }

        public Builder equalTo(String field, Float value) {
            // A Float 1.5 is written as 1.5f, since Float.toString gives 1.5.
            sql.append(field + " " + DataRecordCondition.EQ.value() + " " + value + FLOAT);
            return this;
        }

        public Builder equalTo(String field, Double value) {
            sql.append(field + " " + DataRecordCondition.EQ.value() + " " + value + DOUBLE);
            return this;
        }

        public Builder equalTo(String field, Boolean value) {
            // Written as true or false with no quotes or suffix.
            sql.append(field + " " + DataRecordCondition.EQ.value() + " " + value);
            return this;
        }

        public Builder equalTo(String field, Date value) {
            // The Convertor text is appended as is, with no apostrophes added here.
            sql.append(field + " " + DataRecordCondition.EQ.value() + " "
                    + Convertor.dataToString(value));
            return this;
        }

        public Builder equalTo(String field, Byte value) {
            sql.append(field + " " + DataRecordCondition.EQ.value() + " " + value + BYTE);
            return this;
        }

        public Builder equalTo(String field, byte[] value) {
            // The array is converted by Convertor and then followed by the BASE64 marker.
            sql.append(field + " " + DataRecordCondition.EQ.value() + " "
                    + Convertor.byteArrayToBase64(value) + BASE64);
            return this;
        }

        /**
         * Each notEqualTo overload formats its value exactly like the matching equalTo overload
         * and differs only in using the NEQ operator.
         */
        public Builder notEqualTo(String field, String value) {
            sql.append(field + " " + DataRecordCondition.NEQ.value() + " " + APOSTROPHE
                    + value + APOSTROPHE);
            return this;
        }

        public Builder notEqualTo(String field, Integer value) {
            sql.append(field + " " + DataRecordCondition.NEQ.value() + " " + value);
            return this;
        }

        public Builder notEqualTo(String field, Long value) {
            sql.append(field + " " + DataRecordCondition.NEQ.value() + " " + value + LONG);
            return this;
        }

        public Builder notEqualTo(String field, Short value) {
            sql.append(field + " " + DataRecordCondition.NEQ.value() + " " + value + SHORT);
            return this;
        }

        public Builder notEqualTo(String field, Float value) {
            sql.append(field + " " + DataRecordCondition.NEQ.value() + " " + value + FLOAT);
            return this;
        }

        public Builder notEqualTo(String field, Double value) {
            sql.append(field + " " + DataRecordCondition.NEQ.value() + " " + value + DOUBLE);
            return this;
        }

        public Builder notEqualTo(String field, Date value) {
            sql.append(field + " " + DataRecordCondition.NEQ.value() + " "
                    + Convertor.dataToString(value));
            return this;
        }

        public Builder notEqualTo(String field, Byte value) {
            sql.append(field + " " + DataRecordCondition.NEQ.value() + " " + value + BYTE);
            return this;
        }

        public Builder notEqualTo(String field, byte[] value) {
            sql.append(field + " " + DataRecordCondition.NEQ.value() + " "
                    + Convertor.byteArrayToBase64(value) + BASE64);
            return this;
        }

        public Builder notEqualTo(String field, Boolean value){
            sql.append(field + " " + DataRecordCondition.NEQ.value() + " " + value);
            return this;
        }

        /**
         * The ordering comparisons, lessThan through greaterThanOrEqualTo, exist only for Integer,
         * Long, Double, Float and Date, with the same suffix and Convertor rules as equalTo.
         */
        public Builder lessThan(String field, Integer value) {
            sql.append(field + " " + DataRecordCondition.LT.value() + " " + value);
            return this;
        }

        public Builder lessThan(String field, Long value) {
            sql.append(field + " " + DataRecordCondition.LT.value() + " " + value + LONG);
            return this;
        }

        public Builder lessThan(String field, Double value) {
            sql.append(field + " " + DataRecordCondition.LT.value() + " " + value + DOUBLE);
            return this;
        }

        public Builder lessThan(String field, Float value) {
            sql.append(field + " " + DataRecordCondition.LT.value() + " " + value + FLOAT);
            return this;
        }

        public Builder lessThan(String field, Date value) {
            sql.append(field + " " + DataRecordCondition.LT.value() + " "
                    + Convertor.dataToString(value));
            return this;
        }

        /**
         * Same as lessThan but with the LTE operator.
         */
        public Builder lessThanOrEqualTo(String field, Integer value) {
            sql.append(field + " " + DataRecordCondition.LTE.value() + " " + value);
            return this;
        }

        public Builder lessThanOrEqualTo(String field, Long value) {
            sql.append(field + " " + DataRecordCondition.LTE.value() + " " + value + LONG);
            return this;
        }

        public Builder lessThanOrEqualTo(String field, Double value) {
            sql.append(field + " " + DataRecordCondition.LTE.value() + " " + value + DOUBLE);
            return this;
        }

        public Builder lessThanOrEqualTo(String field, Float value) {
            sql.append(field + " " + DataRecordCondition.LTE.value() + " " + value + FLOAT);
            return this;
        }

        public Builder lessThanOrEqualTo(String field, Date value) {
            sql.append(field + " " + DataRecordCondition.LTE.value() + " "
                    + Convertor.dataToString(value));
            return this;
        }

        /**
         * Same formatting with the GT operator.
         */
        public Builder greaterThan(String field, Integer value) {
            sql.append(field + " " + DataRecordCondition.GT.value() + " " + value);
            return this;
        }

        public Builder greaterThan(String field, Long value) {
            sql.append(field + " " + DataRecordCondition.GT.value() + " " + value + LONG);
            return this;
        }

        public Builder greaterThan(String field, Double value) {
            sql.append(field + " " + DataRecordCondition.GT.value() + " " + value + DOUBLE);
            return this;
        }

        public Builder greaterThan(String field, Float value) {
            sql.append(field + " " + DataRecordCondition.GT.value() + " " + value + FLOAT);
            return this;
        }

        public Builder greaterThan(String field, Date value) {
            sql.append(field + " " + DataRecordCondition.GT.value() + " "
                    + Convertor.dataToString(value));
            return this;
        }

        /**
         * Same formatting with the GTE operator.
         */
        public Builder greaterThanOrEqualTo(String field, Integer value) {
            sql.append(field + " " + DataRecordCondition.GTE.value() + " " + value);
            return this;
        }

        public Builder greaterThanOrEqualTo(String field, Long value) {
            sql.append(field + " " + DataRecordCondition.GTE.value() + " " + value + LONG);
            return this;
        }

        public Builder greaterThanOrEqualTo(String field, Double value) {
            sql.append(field + " " + DataRecordCondition.GTE.value() + " " + value + DOUBLE);
            return this;
        }

        public Builder greaterThanOrEqualTo(String field, Float value) {
            sql.append(field + " " + DataRecordCondition.GTE.value() + " " + value + FLOAT);
            return this;
        }

        public Builder greaterThanOrEqualTo(String field, Date value) {
            sql.append(field + " " + DataRecordCondition.GTE.value() + " "
                    + Convertor.dataToString(value));
            return this;
        }

        public Builder like(String field, String value) {
            // Unlike the string overloads of equalTo, the value is not wrapped in apostrophes, so
            // the caller passes any quotes and wildcards inside it.
            sql.append(field + " " + DataRecordCondition.LIKE.value() + " " + value);
            return this;
        }

        /**
         * Writes the field and IN operator, then each value with its suffix and a comma. The last
         * comma is deleted before the closing parenthesis, so in("id", new Byte[]{1, 2}) ends in
         * (1b,2b). The array must be non-null because its length is read directly.
         */
        public Builder in(String field, Byte[] value) {
            // No space is written between the IN operator value and the opening parenthesis.
            sql.append(field + " " + DataRecordCondition.IN.value() + "(");
            for (int i = 0; i < value.length; i++) {
                sql.append(value[i] + BYTE + ",");
            }
            // Removes the comma left after the last element.
            sql.deleteCharAt(sql.toString().length() - 1);
            sql.append(")");
            return this;
        }

        public Builder in(String field, Date[] value) {
            sql.append(field + " " + DataRecordCondition.IN.value() + "(");
            for (int i = 0; i < value.length; i++) {
                // Each date is written through Convertor with no quotes.
                sql.append(Convertor.dataToString(value[i]) + ",");
            }
            sql.deleteCharAt(sql.toString().length() - 1);
            sql.append(")");
            return this;
        }

        public Builder in(String field, Long[] value) {
            sql.append(field + " " + DataRecordCondition.IN.value() + "(");
            for (int i = 0; i < value.length; i++) {
                // new Long[]{1L, 2L} gives (1l,2l).
                sql.append(value[i] + LONG + ",");
            }
            sql.deleteCharAt(sql.toString().length() - 1);
            sql.append(")");
            return this;
        }

        public Builder in(String field, String[] value) {
            sql.append(field + " " + DataRecordCondition.IN.value() + "(");
            for (int i = 0; i < value.length; i++) {
                // Each string is quoted separately, so {"a", "b"} gives ('a','b').
                sql.append(APOSTROPHE + value[i] + APOSTROPHE + ",");
            }
            sql.deleteCharAt(sql.toString().length() - 1);
            sql.append(")");
            return this;
        }

        public Builder in(String field, Integer[] value) {
            sql.append(field + " " + DataRecordCondition.IN.value() + "(");
            for (int i = 0; i < value.length; i++) {
                // Integer elements carry no suffix, and the same holds for the Boolean overload
                // below.
                sql.append(value[i] + ",");
            }
            sql.deleteCharAt(sql.toString().length() - 1);
            sql.append(")");
            return this;
        }

        public Builder in(String field, Double[] value) {
            sql.append(field + " " + DataRecordCondition.IN.value() + "(");
            for (int i = 0; i < value.length; i++) {
                sql.append(value[i] + DOUBLE + ",");
            }
            sql.deleteCharAt(sql.toString().length() - 1);
            sql.append(")");
            return this;
        }

        public Builder in(String field, Float[] value) {
            sql.append(field + " " + DataRecordCondition.IN.value() + "(");
            for (int i = 0; i < value.length; i++) {
                sql.append(value[i] + FLOAT + ",");
            }
            sql.deleteCharAt(sql.toString().length() - 1);
            sql.append(")");
            return this;
        }

        public Builder in(String field, Short[] value) {
            sql.append(field + " " + DataRecordCondition.IN.value() + "(");
            for (int i = 0; i < value.length; i++) {
                sql.append(value[i] + SHORT + ",");
            }
            sql.deleteCharAt(sql.toString().length() - 1);
            sql.append(")");
            return this;
        }

        public Builder in(String field, Boolean[] value) {
            sql.append(field + " " + DataRecordCondition.IN.value() + "(");
            for (int i = 0; i < value.length; i++) {
                sql.append(value[i] + ",");
            }
            sql.deleteCharAt(sql.toString().length() - 1);
            sql.append(")");
            return this;
        }

        /**
         * The two bounds are joined by a plain lowercase " and " without bars, so between("p",
         * 1.0, 2.0) appends p, the BETWEEN value, then 1.0d and 2.0d.
         */
        public Builder between(String field, Double value1, Double value2) {
            sql.append(field + " " + DataRecordCondition.BETWEEN.value() + " " + value1 + DOUBLE
                    + " and " + value2 + DOUBLE);
            return this;
        }

        public Builder between(String field, Float value1, Float value2) {
            sql.append(field + " " + DataRecordCondition.BETWEEN.value() + " " + value1 + FLOAT
                    + " and " + value2 + FLOAT);
            return this;
        }

        /**
         * Integer bounds carry no suffix.
         */
        public Builder between(String field, Integer value1, Integer value2) {
            sql.append(field + " " + DataRecordCondition.BETWEEN.value() + " " + value1 + " and "
                    + value2);
            return this;
        }

        public Builder between(String field, Long value1, Long value2) {
            sql.append(field + " " + DataRecordCondition.BETWEEN.value() + " " + value1 + LONG
                    + " and " + value2 + LONG);
            return this;
        }

        public Builder between(String field, Date value1, Date value2) {
            // Both bounds are written through Convertor.
            sql.append(field + " " + DataRecordCondition.BETWEEN.value() + " "
                    + Convertor.dataToString(value1) + " and " + Convertor.dataToString(value2)
                    + LONG);
            return this;
        }

        /**
         * contains, beginsWith and endsWith quote the value like equalTo and leave any matching
         * behavior to the operator value from DataRecordCondition.
         */
        public Builder contains(String field, String value) {
            sql.append(field + " " + DataRecordCondition.CONTAINS.value() + " " + APOSTROPHE
                    + value + APOSTROPHE);
            return this;
        }

        public Builder beginsWith(String field, String value) {
            sql.append(field + " " + DataRecordCondition.BEGINSWITH.value() + " " + APOSTROPHE
                    + value + APOSTROPHE);
            return this;
        }

        public Builder endsWith(String field, String value) {
            sql.append(field + " " + DataRecordCondition.ENDSWITH.value() + " " + APOSTROPHE
                    + value + APOSTROPHE);
            return this;
        }

        /**
         * Only stored, not appended to sql; a later call replaces the earlier value.
         */
        public Builder distinct(String distinct) {
            this.distinct = distinct;
            return this;
        }

        public Builder sort(String field) {
            // Appends "| order by field" with no leading blank and no direction keyword.
            sql.append(BAR + " " + ORDER_BY + " " + field);
            return this;
        }

        /**
         * A null direction falls back to sort(field); sort("price", DESCENDING) appends "| order
         * by price desc".
         */
        public Builder sort(String field, DataRecordSort ascending) {
            if (ascending != null) {
                switch (ascending) {
                    case ASCENDING:
                        sql.append(BAR + " " + ORDER_BY + " " + field + " " + ASC);
                        break;
                    case DESCENDING:
                        sql.append(BAR + " " + ORDER_BY + " " + field + " " + DESC);
                        break;
                    default:
                        break;
                }
            } else {
                this.sort(field);
            }
            return this;
        }

        public Builder sort(String[] fields, DataRecordSort[] ascendings) {
            // If either array is null or empty, or the lengths differ, nothing is appended and the
            // builder comes back unchanged.
            if (fields != null && fields.length > 0 && ascendings != null && ascendings.length > 0
                    && fields.length == ascendings.length) {
                // One order-by prefix is written for all fields, and the fields follow separated
                // by commas.
                sql.append(BAR + " " + ORDER_BY + " ");
                for (int i = 0; i < fields.length; i ++) {
                    String field = fields[i];
                    DataRecordSort ascending = ascendings[i];
                    // Each element of ascendings must be non-null, because a switch on a null enum
                    // throws NullPointerException.
                    switch (ascending) {
                        case ASCENDING:
                            sql.append(field + " " + ASC);
                            break;
                        case DESCENDING:
                            sql.append(field + " " + DESC);
                            break;
                        default:
                            break;
                    }
                    sql.append(",");
                }
                // Drops the comma after the last field, so {"a","b"} with {ASCENDING, DESCENDING}
                // yields "| order by a asc,b desc". deleteCharAt returns the same buffer, so the
                // assignment keeps the same object.
                sql = sql.deleteCharAt(sql.toString().length() - 1);
            }
            return this;
        }

        public Builder and() {
            // Adds a leading blank only when the text does not already end in one. After a
            // condition it appends " | and | ", while a second connector in a row appends "| and |
            // ". On an empty buffer the test fails, so the text starts with a blank. The result
            // always ends in a space.
            if (sql.toString().endsWith(BLANK)) {
                sql.append(BAR + " " + AND + " " + BAR + " ");
            } else {
                sql.append(BLANK + BAR + " " + AND + " " + BAR + " ");
            }
            return this;
        }

        public Builder or() {
            // Same spacing rule as and(), with OR in place of AND.
            if (sql.toString().endsWith(BLANK)) {
                sql.append(BAR + " " + OR + " " + BAR + " ");
            } else {
                sql.append(BLANK + BAR + " " + OR + " " + BAR + " ");
            }
            return this;
        }

        /**
         * Can be called more than once; each call returns a new criteria holding the text built so
         * far.
         */
        public DataRecordCriteria build() {
            return new DataRecordCriteria(this);
        }
    }
}
