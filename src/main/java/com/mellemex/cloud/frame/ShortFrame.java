package com.mellemex.cloud.frame;

import java.nio.ByteBuffer;

/*
 *  读卡器、解码服务器之间的数据帧
 *  |AA 96|类型|命令|长度(2字节,高位在前)|数据|校验(类型至数据的异或)|
 */
public class ShortFrame {
    public static final int HEAD = 6;
    /** 卡片状态帧:寻到卡,数据为卡片序列号 */
    public static final int STATUS = 1;
    /** 结果帧:解码服务器返回的身份信息 */
    public static final int SHORT = 2;
    /** 重试帧:解码服务器要求设备重发 */
    public static final int TINY = 3;
    /** 命令/应答帧 */
    public static final int DATA = 4;

    public static byte[] build(int kind, int cmd, byte[] data) {
        byte[] frame = new byte[HEAD + data.length + 1];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) 0x96;
        frame[2] = (byte) kind;
        frame[3] = (byte) cmd;
        frame[4] = (byte) (data.length >> 8);
        frame[5] = (byte) data.length;
        System.arraycopy(data, 0, frame, HEAD, data.length);
        frame[frame.length - 1] = checksum(frame, frame.length);
        return frame;
    }

    /*
     *  缓冲区(写模式)中第一帧的总长度, 帧头错误时为-1
     */
    public static int frameLength(ByteBuffer buffer) {
        if (buffer.get(0) != (byte) 0xAA || buffer.get(1) != (byte) 0x96) return -1;
        return HEAD + ((buffer.get(4) & 0xFF) << 8 | (buffer.get(5) & 0xFF)) + 1;
    }

    public static byte checksum(byte[] frame, int length) {
        byte sum = 0;
        for (int i = 2; i < length - 1; i++) sum ^= frame[i];
        return sum;
    }

    public static boolean isValid(byte[] frame) {
        return frame != null && frame.length > HEAD && frame[0] == (byte) 0xAA && frame[1] == (byte) 0x96
                && frame.length == HEAD + ((frame[4] & 0xFF) << 8 | (frame[5] & 0xFF)) + 1
                && frame[frame.length - 1] == checksum(frame, frame.length);
    }

    public static boolean isStatusFrame(byte[] frame) {
        return isValid(frame) && frame[2] == STATUS;
    }

    public static boolean isValidShort(byte[] frame) {
        return isValid(frame) && frame[2] == SHORT;
    }

    public static boolean isValidTiny(byte[] frame) {
        return isValid(frame) && frame[2] == TINY;
    }

    public static int cmd(byte[] frame) {
        return frame[3] & 0xFF;
    }

    public static byte[] data(byte[] frame) {
        byte[] data = new byte[frame.length - HEAD - 1];
        System.arraycopy(frame, HEAD, data, 0, data.length);
        return data;
    }
}
