package com.mellemex.cloud.common.api;

import com.mellemex.cloud.common.link.Transport;
import com.mellemex.cloud.frame.ShortFrame;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/*
 *  读卡器设备命令: 初始化、设备信息、复位待命
 *  命令帧 DATA|命令|数据; 应答帧 DATA|命令|90+数据, 90以外为失败
 */
public class DeviceProtocol {
    public static final int INIT = 0x10;
    public static final int INFO = 0x11;
    public static final int READY = 0x12;
    public static final byte OK = (byte) 0x90;
    public static final long ANSWER_TIMEOUT_MS = 1000;

    public static boolean initDevice(Transport link) {
        try {
            return command(link, INIT) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /*
     *  设备信息, 每行"名称=值", 如DEVICE_ID_KEY=设备号; 设备没有应答时为null
     */
    public static Map<String, String> getDeviceInfo(Transport link) {
        byte[] answer = command(link, INFO);
        if (answer == null) return null;
        Map<String, String> info = new HashMap<>();
        for (String line : new String(answer, 1, answer.length - 1, Charset.forName("UTF-8")).split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) info.put(line.substring(0, eq), line.substring(eq + 1));
        }
        return info;
    }

    /*
     *  让设备结束本次读卡, 回到待命状态
     */
    public static boolean isDeviceReady(Transport link) {
        try {
            return link != null && link.isConnected() && command(link, READY) != null;
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] command(Transport link, int cmd) {
        byte[] frame = ShortFrame.build(ShortFrame.DATA, cmd, new byte[0]);
        link.write(frame, 0, frame.length);
        byte[] answer = readFrame(link, ANSWER_TIMEOUT_MS);
        if (answer == null || ShortFrame.cmd(answer) != cmd) return null;
        byte[] data = ShortFrame.data(answer);
        return data.length > 0 && data[0] == OK ? data : null;
    }

    /*
     *  从链路读出一个完整的帧, 超时或帧错误时为null
     */
    public static byte[] readFrame(Transport link, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        byte[] head = new byte[ShortFrame.HEAD];
        if (!readFully(link, head, 0, deadline) || head[0] != (byte) 0xAA || head[1] != (byte) 0x96) return null;
        byte[] frame = new byte[ShortFrame.HEAD + ((head[4] & 0xFF) << 8 | (head[5] & 0xFF)) + 1];
        System.arraycopy(head, 0, frame, 0, head.length);
        if (!readFully(link, frame, head.length, deadline)) return null;
        return ShortFrame.isValid(frame) ? frame : null;
    }

    private static boolean readFully(Transport link, byte[] buffer, int offset, long deadline) {
        while (offset < buffer.length) {
            if (System.currentTimeMillis() > deadline) return false;
            byte[] part = new byte[buffer.length - offset];
            int count = link.read(part);
            if (count > 0) {
                System.arraycopy(part, 0, buffer, offset, count);
                offset += count;
            } else {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return false;
                }
            }
        }
        return true;
    }
}
