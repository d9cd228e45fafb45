/*
 * City bean that is both a Realm record and a parcelable BEAN. Parceler copies it through its
 * getters and setters, while cid serves as the Realm primary key and JsonExclude keeps it out of
 * JSON. getSection derives the index heading from namePinyin.
 */
package com.rensafen.aider.model.home;

import com.rensafen.aider.model.base.JsonExclude;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;
import org.parceler.Parcel;

/**
 * 城市（assets/proj_city.json）; 最近定位的城市保存在数据库中
 */
@Parcel(Parcel.Serialization.BEAN)
public class CityModel extends RealmObject {

    @PrimaryKey
    @JsonExclude
    private Long cid; // ID（数据库自增主键）
    private String id; // 城市ID
    private String name; // 城市名称
    private String province; // 所属省份
    private String namePinyin; // 城市名称拼音
    private String firstLetter; // 拼音首字母
    private Date createTime; // 保存时间

    /**
     * Realm requires a public no-argument constructor, and the parcel reader also creates cities
     * with it.
     */
    public CityModel() {
    }

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * 分组标题: 拼音首字母大写; 拼音不以字母开头（如"定位城市"）时原样返回; 没有拼音时为 "#"。
     */
    public String getSection() {
        // Examples: null or "" gives "#", "beijing" gives "B", and "Shanghai" gives "S".
        if (namePinyin == null || namePinyin.isEmpty()) {
            return "#";
        }
        char first = namePinyin.charAt(0);
        // Only ASCII letters count. A digit or a Chinese first character falls through, and the
        // whole pinyin string is returned, not just its first character.
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        return namePinyin;
    }
}
