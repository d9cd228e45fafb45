package com.rensafen.aider.database;

/**
 * 查询条件运算符
 * DataRecordCriteria writes "field <value()> literal" with single spaces, and DatabaseService splits
 * the text on those spaces and looks for the word operators by substring, so every value is one token
 * without blanks. The word operators are upper case so that lower-case field names and values (e.g.
 * "enginNo", "beijing") are not mistaken for them.
 */
public enum DataRecordCondition {

    EQ("="),                        // 等于
    NEQ("!="),                      // 不等于
    LT("<"),                        // 小于
    LTE("<="),                      // 小于等于
    GT(">"),                        // 大于
    GTE(">="),                      // 大于等于
    LIKE("LIKE"),                   // 通配符匹配(* 与 ?)
    /**
     * No space before "(", so "IN(1,2,3)" stays one token when the text is split on spaces.
     */
    IN("IN"),                       // 在列表中, 写作 "field IN(1,2,3)"
    BETWEEN("BETWEEN"),             // 区间(含两端), 写作 "field BETWEEN 1 and 9"
    CONTAINS("CONTAINS"),           // 包含字符串
    BEGINSWITH("BEGINSWITH"),       // 以字符串开头
    ENDSWITH("ENDSWITH");           // 以字符串结尾

    /**
     * This text is written verbatim into DataRecordCriteria and matched by DatabaseService, so
     * changing a value means changing both.
     */
    private final String value;

    DataRecordCondition(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
