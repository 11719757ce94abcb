/*
 * One checked room item that is built only through its setters.
 */
package com.mc.app.mshotel.bean;

/**
 * 查房提交的一项物品：物品编号、数量及类型（1损坏 2缺失 3补充商品 4脏布草 5客赠 6临时增加）
 */
public class SaveRoomItemInfo {

    int PKID;
    /**
     * The quantity is kept as text, not as a number.
     */
    String Num;
    /**
     * The kind code from the class comment, also kept as text, such as "2".
     */
    String Type;

    public void setPKID(int PKID) {
        this.PKID = PKID;
    }

    public void setNum(String num) {
        Num = num;
    }

    public void setType(String type) {
        Type = type;
    }
}
