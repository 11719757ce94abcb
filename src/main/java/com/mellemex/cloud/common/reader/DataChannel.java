package com.mellemex.cloud.common.reader;

import com.mellemex.cloud.common.api.DeviceProtocol;
import com.mellemex.cloud.common.link.Transport;
import com.mellemex.cloud.frame.ShortFrame;

import java.util.Arrays;

/*
 *  SIM卡数据通道: 数据作为命令帧经设备发给SIM卡, 等待SIM卡的应答帧
 */
public class DataChannel {
    public static final int SIM = 0x40;
    public static final long ANSWER_TIMEOUT_MS = 3000;
    private Transport link;

    public void setLink(Transport link) {
        this.link = link;
    }

    public void send(byte[] data, int off, int len) {
        byte[] frame = ShortFrame.build(ShortFrame.DATA, SIM, Arrays.copyOfRange(data, off, off + len));
        link.write(frame, 0, frame.length);
    }

    /*
     *  SIM卡的应答数据, 超时为null
     */
    public byte[] receive() {
        byte[] frame = DeviceProtocol.readFrame(link, ANSWER_TIMEOUT_MS);
        return frame == null ? null : ShortFrame.data(frame);
    }
}
