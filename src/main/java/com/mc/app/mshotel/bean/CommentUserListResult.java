/*
 * Groups three String summary fields with a list of CommentUserR entries; the list is whatever
 * reference setComments last received, kept without copying, and null until then.
 */
package com.mc.app.mshotel.bean;

import java.util.List;

/**
 * 评论-洗衣订单List结果类
 */
public class CommentUserListResult {

    String ClearNums;
    String RealName;
    /**
     * Kept as a String, unlike the float star score in CommentUserR, and nothing here computes it
     * from the Comments list.
     */
    String TotalStar;
    List<CommentUserR> Comments;


    public List<CommentUserR> getComments() {
        return Comments;
    }

    public void setComments(List<CommentUserR> comments) {
        Comments = comments;
    }

    public String getClearNums() {
        return ClearNums;
    }

    public String getRealName() {
        return RealName;
    }

    public String getTotalStar() {
        return TotalStar;
    }

    public void setClearNums(String clearNums) {
        ClearNums = clearNums;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public void setTotalStar(String totalStar) {
        TotalStar = totalStar;
    }
}
