/*
 * Carries one set of occupancy statistics for room types, counts, average prices and rates, as
 * strings with plain getters and setters. Nothing here computes or checks a value, so rates and
 * averages are not derived from the counts and stay as the caller set them, and an unset field
 * reads as null.
 */
package com.mc.app.mshotel.bean;

/**
 * 类型当前入住统计表命名实体类
 */

public class RoomTypeIncountBean {
    /**
     * Every field is a String, so sums or comparisons need parsing first, and a value that is not
     * a number is stored just the same.
     */
    private String allcount;//房间数量
    private String incount;//在住数
    private String ylcount;//预离数
    private String cmcount;//长租个数
    private String staecount;//维修个数
    private String fpcount;//房屏个数
    private String kycount;//空逾个数
    private String TcmCount;//退长个数
    private String jccount;//今日进店个数
    private String YesterDay;//昨日平均房价
    /**
     * ThisDay and AvgPrice are separate fields filled independently; setting one does not change
     * the other.
     */
    private String ThisDay;//今日平均房价
    private String AvgPrice;//今日平均房价
    /**
     * A ready-made text value, not calculated from incount and allcount in this class, so whoever
     * fills the bean must keep the two consistent.
     */
    private String InCountPer;//当前出租率
    private String StaecountPer;//明日抵离

    public String getInCountPer() {
        return InCountPer;
    }

    public void setInCountPer(String inCountPer) {
        InCountPer = inCountPer;
    }

    public String getStaecountPer() {
        return StaecountPer;
    }

    public void setStaecountPer(String staecountPer) {
        StaecountPer = staecountPer;
    }

    public String getAllcount() {
        return allcount;
    }

    public void setAllcount(String allcount) {
        this.allcount = allcount;
    }

    public String getIncount() {
        return incount;
    }

    public void setIncount(String incount) {
        this.incount = incount;
    }

    public String getYlcount() {
        return ylcount;
    }

    public void setYlcount(String ylcount) {
        this.ylcount = ylcount;
    }

    public String getCmcount() {
        return cmcount;
    }

    public void setCmcount(String cmcount) {
        this.cmcount = cmcount;
    }

    public String getStaecount() {
        return staecount;
    }

    public void setStaecount(String staecount) {
        this.staecount = staecount;
    }

    public String getFpcount() {
        return fpcount;
    }

    public void setFpcount(String fpcount) {
        this.fpcount = fpcount;
    }

    public String getKycount() {
        return kycount;
    }

    public void setKycount(String kycount) {
        this.kycount = kycount;
    }

    public String getTcmCount() {
        return TcmCount;
    }

    public void setTcmCount(String tcmCount) {
        TcmCount = tcmCount;
    }

    public String getJccount() {
        return jccount;
    }

    public void setJccount(String jccount) {
        this.jccount = jccount;
    }

    public String getYesterDay() {
        return YesterDay;
    }

    public void setYesterDay(String yesterDay) {
        YesterDay = yesterDay;
    }

    public String getThisDay() {
        return ThisDay;
    }

    public void setThisDay(String thisDay) {
        ThisDay = thisDay;
    }

    public String getAvgPrice() {
        return AvgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        AvgPrice = avgPrice;
    }
}
