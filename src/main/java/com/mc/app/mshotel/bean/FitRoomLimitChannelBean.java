/*
 * One level of a nested structure: a channel holding a list of FitRoomLimitRoomTypeBean, each of
 * which holds its own dated entries.
 */
package com.mc.app.mshotel.bean;

import java.util.List;

/**
 * 控房渠道实体类
 */
public class FitRoomLimitChannelBean {

    String ChannelCode; //渠道号码
    String ChannelName; //渠道名
    /**
     * Holds the exact list passed to setRoomType, not a copy, and is null until then, so later
     * changes to that list show through here.
     */
    List<FitRoomLimitRoomTypeBean> RoomType;

    public void setRoomType(List<FitRoomLimitRoomTypeBean> roomType) {
        RoomType = roomType;
    }

    public List<FitRoomLimitRoomTypeBean> getRoomType() {
        return RoomType;
    }

    public String getChannelCode() {
        return ChannelCode;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelCode(String channelCode) {
        ChannelCode = channelCode;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }
}
