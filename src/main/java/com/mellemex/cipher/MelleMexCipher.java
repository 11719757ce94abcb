package com.mellemex.cipher;

import com.mellemex.cloud.frame.ShortFrame;

/*
 *  读卡器与解码服务器之间的帧加密: 首个数据帧(卡片状态帧)上传前加密, 解码服务器的结果帧解析前解密
 *  帧的数据部分与密钥流(两端相同的线性同余序列)异或后重算校验, 同一运算再做一次即还原
 */
public class MelleMexCipher {
    private static final int FIRST_KEY = 0x4D4D5831;
    private static final int LAST_KEY = 0x4D4D5832;

    public static void encryptFirstDataFrame(byte[] frame, int length) {
        apply(frame, length, FIRST_KEY);
    }

    public static void decryptLastDataFrame(byte[] frame, int length) {
        apply(frame, length, LAST_KEY);
    }

    private static void apply(byte[] frame, int length, int key) {
        int seed = key ^ length;
        for (int i = ShortFrame.HEAD; i < length - 1; i++) {
            seed = seed * 1103515245 + 12345;
            frame[i] ^= (byte) (seed >>> 16);
        }
        frame[length - 1] = ShortFrame.checksum(frame, length);
    }
}
