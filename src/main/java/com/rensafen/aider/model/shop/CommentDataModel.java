/*
 * Bean for one page of shop comments: totals per rating class and the comments on this page, with
 * the paging fields coming from BaseModel. Parceler copies it through getters and setters,
 * including the inherited ones.
 */
package com.rensafen.aider.model.shop;

import com.rensafen.aider.model.base.BaseModel;
import java.util.List;
import org.parceler.Parcel;

/**
 * 车行点评信息（分页）
 */
@Parcel(Parcel.Serialization.BEAN)
public class CommentDataModel extends BaseModel {

    /**
     * The counts are primitive ints, so absent values read as 0 rather than null; nothing here
     * checks that they add up to totalCount.
     */
    private int totalCount; // 全部点评数
    private int praiseCount; // 好评数
    private int averageCount; // 中评数
    private int badReviewCount; // 差评数
    private int withPictureCount; // 有图点评数
    /**
     * Null until set; the parcel form keeps null distinct from an empty list.
     */
    private List<CommentModel> comments; // 点评列表

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getAverageCount() {
        return averageCount;
    }

    public void setAverageCount(int averageCount) {
        this.averageCount = averageCount;
    }

    public int getBadReviewCount() {
        return badReviewCount;
    }

    public void setBadReviewCount(int badReviewCount) {
        this.badReviewCount = badReviewCount;
    }

    public int getWithPictureCount() {
        return withPictureCount;
    }

    public void setWithPictureCount(int withPictureCount) {
        this.withPictureCount = withPictureCount;
    }

    public List<CommentModel> getComments() {
        return comments;
    }

    public void setComments(List<CommentModel> comments) {
        this.comments = comments;
    }
}
