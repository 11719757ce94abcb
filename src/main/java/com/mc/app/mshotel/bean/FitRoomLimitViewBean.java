/*
 * The top level: Start and End Strings around a list of FitRoomLimitChannelBean, giving the chain
 * view, channel, room type, date.
 */
package com.mc.app.mshotel.bean;

import java.util.List;

/**
 * 控房实体类
 */
public class FitRoomLimitViewBean {

    /**
     * Start and End are plain Strings; nothing checks their format or that Start comes before End.
     */
    String Start;
    List<FitRoomLimitChannelBean> Channel;
    String End;

    public void setChannel(List<FitRoomLimitChannelBean> channel) {
        Channel = channel;
    }

    public void setStart(String start) {
        Start = start;
    }

    public void setEnd(String end) {
        End = end;
    }

    public List<FitRoomLimitChannelBean> getChannel() {
        return Channel;
    }

    public String getEnd() {
        return End;
    }

    public String getStart() {
        return Start;
    }
}
