/*
 * One comment entry: a date and a text as Strings and a star score as a float, with plain
 * accessors.
 */
package com.mc.app.mshotel.bean;

/**
 * 评论分值评论结果类
 */
public class CommentUserR {

    String CommentDate;
    String CommentMark;
    /**
     * Defaults to 0.0 when never set, which cannot be told apart from a real zero score.
     */
    float CommentStar;

    public String getCommentDate() {
        return CommentDate;
    }

    public String getCommentMark() {
        return CommentMark;
    }

    public float getCommentStar() {
        return CommentStar;
    }

    public void setCommentDate(String commentDate) {
        CommentDate = commentDate;
    }

    public void setCommentMark(String commentMark) {
        CommentMark = commentMark;
    }

    public void setCommentStar(float commentStar) {
        CommentStar = commentStar;
    }
}
