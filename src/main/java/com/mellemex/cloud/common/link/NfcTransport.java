package com.mellemex.cloud.common.link;

import android.nfc.Tag;
import android.nfc.tech.NfcB;

import com.mellemex.cloud.frame.ShortFrame;

import java.io.ByteArrayOutputStream;

/*
 *  NFC链路: 手机NFC模块直接与身份证通信, 没有读卡器
 *  连接后先给出卡片状态帧(数据为卡片序列号); 写入的命令帧的数据发给卡片, 卡片的应答作为应答帧读出
 */
public class NfcTransport implements Transport {
    private Tag tag;
    private NfcB card;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    public NfcTransport(Tag tag) {
        this.tag = tag;
    }

    @Override
    public boolean isConnected() {
        return card != null && card.isConnected();
    }

    @Override
    public void connect() {
        try {
            card = NfcB.get(tag);
            if (card == null) throw new Exception("不是身份证(NfcB)");
            card.connect();
            byte[] status = ShortFrame.build(ShortFrame.STATUS, 0, tag.getId());
            pending.write(status, 0, status.length);
        } catch (Exception e) {
            disconnect();
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    @Override
    public synchronized void write(byte[] bytes, int off, int len) {
        try {
            byte[] frame = new byte[len];
            System.arraycopy(bytes, off, frame, 0, len);
            byte[] answer = card.transceive(ShortFrame.data(frame));
            byte[] reply = ShortFrame.build(ShortFrame.DATA, ShortFrame.cmd(frame) + 1, answer);
            pending.write(reply, 0, reply.length);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    @Override
    public synchronized int read(byte[] bytes) {
        byte[] data = pending.toByteArray();
        int count = Math.min(bytes.length, data.length);
        System.arraycopy(data, 0, bytes, 0, count);
        pending.reset();
        pending.write(data, count, data.length - count);
        return count;
    }

    @Override
    public void disconnect() {
        try {
            if (card != null) card.close();
        } catch (Exception e) {
        }
        card = null;
    }
}
