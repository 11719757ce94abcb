/*
 * Runs one card read on its own thread, relaying frames between the reader link and a decoding
 * server over TCP. After initialising the device and getting a device ID it waits for a first
 * status frame; a serial already in the shared cache is answered at once, otherwise it connects to
 * the first reachable server and passes device frames up and server frames down until a decoded
 * person, retry limit, timeout or error ends the run. Each outcome goes through a notifier thread
 * that calls shutdown() before the listener.
 */
package com.mellemex.cloud.common.reader;

import android.content.Context;
import android.util.Log;

import com.mellemex.cipher.MelleMexCipher;
import com.mellemex.cloud.common.api.DeviceIdUtils;
import com.mellemex.cloud.common.api.DeviceProtocol;
import com.mellemex.cloud.common.api.IdCardParser;
import com.mellemex.cloud.common.api.ServerRegistry;
import com.mellemex.cloud.common.entity.PersonInfo;
import com.mellemex.cloud.common.entity.Server;
import com.mellemex.cloud.common.link.BluetoothTransport;
import com.mellemex.cloud.common.link.NfcTransport;
import com.mellemex.cloud.common.link.SerialLink;
import com.mellemex.cloud.common.link.Transport;
import com.mellemex.cloud.common.link.UsbLink;
import com.mellemex.cloud.frame.ShortFrame;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.queue.CircularFifoQueue;

/*
 *  读卡线程
 */
public class ReaderThread extends Thread {

    public interface ResultListener {
        void onSuccess(PersonInfo info);

        void onFailure(String message);
    }

    public static final String TAG = ReaderThread.class.getSimpleName();

    public static final long SERVER_READ_TIMEOUT_MS = 5000;
    public static final long CARD_WAIT_MS = 2000;
    public static final int MAX_RETRY_COUNT = 3;
    public static final int RECENT_CARD_CAPACITY = 50;
    public static final int RESEND_WINDOW_MS = 600;
    //个人信息
    static CircularFifoQueue<PersonInfo> recentCards = new CircularFifoQueue<PersonInfo>(RECENT_CARD_CAPACITY);

    /**
     * Rebuilt for each uncached card from the backup list or the registry, then tried in order.
     */
    List<Server> primaryServers;//主服务器
    List<Server> backupServers;//备用服务器
    volatile boolean useBackupServers;//是否使用备用服务器
    ResultListener listener;
    Transport link;
    String linkType;//链路类型
    String deviceId;//设备id
    String guid;//卡信息
    /**
     * One 1024-byte scratch array for both link and socket reads; each read is copied into its
     * ByteBuffer before the next one overwrites it.
     */
    byte[] readBuffer;//数据缓存
    int readCount;
    /**
     * -1 means the pending device frame's length is unknown; it is parsed from the header once
     * ShortFrame.HEAD bytes are buffered, and reset after each frame.
     */
    int frameLength;
    int serverFrameLength;
    /**
     * Counts tiny frames from the server; with MAX_RETRY_COUNT of 3 the fourth one fails the run.
     */
    int retryCount;

    Socket socket;
    InputStream socketIn;
    OutputStream socketOut;
    Context context;
    /**
     * Set by shutdown() on the notifier thread; both loops check it at the top of each pass.
     */
    volatile boolean stopped;
    /**
     * Both buffers hold 4096 bytes in write mode and a put past that fails the run as an overflow;
     * after a full frame each is flipped, read, then compacted or cleared back to write mode.
     */
    ByteBuffer readerBuffer;//读卡器数据缓存
    ByteBuffer serverBuffer;//服务器数据缓存
    byte[] lastFrame;
    long lastFrameTime;

    public ReaderThread(Context context) {
        this.primaryServers = new ArrayList<>();
        this.backupServers = new ArrayList<>();
        this.useBackupServers = false;
        this.listener = null;
        this.link = null;
        this.linkType = "";
        this.deviceId = "";
        this.guid = "";
        this.readBuffer = null;
        this.readCount = -1;
        this.frameLength = -1;
        this.serverFrameLength = -1;
        this.retryCount = 0;

        this.socket = null;
        this.socketIn = null;
        this.socketOut = null;
        this.stopped = false;
        this.lastFrame = null;
        this.lastFrameTime = 0;

        this.context = context;
        this.readerBuffer = ByteBuffer.allocateDirect(4096);
        this.serverBuffer = ByteBuffer.allocateDirect(4096);
        this.readBuffer = new byte[1024];
    }

    public void setUseBackupServers(boolean useBackupServers) {
        this.useBackupServers = useBackupServers;
    }

    public void addBackupServer(String ip, int port) {
        backupServers.add(new Server(ip, port));
    }

    /**
     * Only the first link is accepted. linkType becomes new_nfc for NFC and new_android for the
     * other three known types, and stays empty for any other Transport; it is sent with the device
     * ID when servers are refreshed.
     */
    public void setLink(Transport link) {
        try {
            if (this.link != null) throw new Exception("已经存在一个通信链路，禁止重复赋值");
            this.link = link;
            if (link instanceof BluetoothTransport) {
                linkType = "new_android";
            } else if (link instanceof NfcTransport) {
                linkType = "new_nfc";
            } else if (link instanceof UsbLink) {
                linkType = "new_android";
            } else if (link instanceof SerialLink) {
                linkType = "new_android";
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * The callback runs on a new thread because shutdown() joins this reader thread, which would
     * never return if called from run() itself.
     */
    private void notifySuccessAsync(final PersonInfo info) {
        new Thread() {
            public void run() {
                shutdown();
                if (listener != null) listener.onSuccess(info);
            }
        }.start();
    }

    private void notifyFailureAsync(final String message) {
        new Thread() {
            public void run() {
                shutdown();
                if (listener != null) listener.onFailure(message);
            }
        }.start();
    }

    /**
     * Uses the same failure path from any thread; if the run has already reported, the listener
     * still receives this second, cancelled failure.
     */
    public void cancel() {
        notifyFailureAsync("读卡被取消");
    }

    /**
     * Matches by card serial and returns a new PersonInfo built from the cached entry.
     */
    private PersonInfo findCachedCard(String guid) {
        for (PersonInfo info : recentCards) {
            if (info.getGuid().equals(guid)) {
                return new PersonInfo(info);
            }
        }
        return null;
    }

    /**
     * An entry with the same ID number blocks the add even if its serial differs, so later lookups
     * match the first serial stored for that ID.
     */
    private void cacheCard(PersonInfo info) {
        for (PersonInfo item : recentCards) {
            if (info.getIdNumber().equals(item.getIdNumber())) return;
        }
        recentCards.add(new PersonInfo(info));
    }

    /**
     * Sets the stop flag, then join() waits for run() to return, so the socket is closed only
     * after the loops stop using it.
     */
    public void shutdown() {
        stopped = true;
        try {
            join();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        try {
            if (socketIn != null) socketIn.close();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        try {
            if (socketOut != null) socketOut.close();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        try {
            if (socket != null) socket.close();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        // Runs after the thread has ended; its result is ignored.
        DeviceProtocol.isDeviceReady(link);
    }

    @Override
    public void run() {
        if (link == null) {
            notifyFailureAsync("没有注入Link");
            return;
        }
        if (!link.isConnected()) {
            notifyFailureAsync("没有与设备建立连接");
            return;
        }
        // NFC links skip device initialisation and, below, get their ID from the context instead
        // of asking the device.
        if (!(link instanceof NfcTransport)) {
            if (!DeviceProtocol.initDevice(link)) {
                notifyFailureAsync("启动读卡器失败");
                return;
            }
        }
        try {
            if (link instanceof NfcTransport) {
                deviceId = DeviceIdUtils.generateDeviceId(context);
            } else {
                Map<String, String> info = DeviceProtocol.getDeviceInfo(link);
                // A null map or any exception while reading device info fails the run.
                if (info == null) {
                    notifyFailureAsync("获取设备信息失败");
                    return;
                } else {
                    deviceId = info.get("DEVICE_ID_KEY");
                }
            }
        } catch (Exception e) {
            notifyFailureAsync("获取设备信息失败");
            return;
        }
        // The first frame must be complete within CARD_WAIT_MS (2000 ms) from here; the check runs
        // once per pass, so a blocking read can push the real limit further.
        long startTime = System.currentTimeMillis();
        while (true) {
            if (stopped) {
                break;
            }
            if (System.currentTimeMillis() - startTime > CARD_WAIT_MS) {
                notifyFailureAsync("未检测到身份证");
                break;
            }
            try {
                readCount = link.read(readBuffer);
            } catch (Exception e) {
                notifyFailureAsync("读卡出现异常:" + e.getMessage());
                break;
            }
            if (readCount < 0) continue;
            try {
                readerBuffer.put(readBuffer, 0, readCount);
            } catch (Exception e) {
                notifyFailureAsync("设备链路缓冲区溢出");
                break;
            }
            // A negative parse result is retried on the next pass, while zero is kept, so the loop
            // waits until CARD_WAIT_MS expires.
            if (frameLength < 0 && readerBuffer.position() >= ShortFrame.HEAD) {
                frameLength = ShortFrame.frameLength(readerBuffer);
            }
            if (frameLength <= 0 || readerBuffer.position() < frameLength) continue;
            ((Buffer) readerBuffer).flip();
            byte[] frame = new byte[frameLength];
            readerBuffer.get(frame, 0, frameLength);
            // Only a status frame may start a read; any other first frame falls through to the
            // bad-start-packet failure below.
            if (ShortFrame.isStatusFrame(frame)) {
                guid = IdCardParser.readCardSerial(frame);
                PersonInfo info = findCachedCard(guid);
                // A cache hit ends the run with the stored person and no server contact.
                if (info != null) {
                    notifySuccessAsync(info);
                    break;
                }
                // The first frame is kept encrypted with a timestamp for sending once the socket
                // opens; clear() then drops it and any bytes already buffered after it.
                cacheFrame(frame);
                frameLength = -1;
                ((Buffer) readerBuffer).clear();
                try {
                    // Runs for every uncached card, even when backup servers will be used.
                    ServerRegistry.refreshServers(linkType, deviceId);
                } catch (Exception e) {
                    notifyFailureAsync(e.getMessage());
                    break;
                }
                primaryServers.clear();
                if (useBackupServers) {
                    primaryServers.addAll(backupServers);
                } else {
                    primaryServers.addAll(ServerRegistry.getServers());
                }
                if (primaryServers.isEmpty()) {
                    notifyFailureAsync("没有可用的解码服务器");
                    break;
                }
                // Each server gets 2 seconds to accept; on failure the partial socket state is
                // closed and nulled so the next try starts clean, and the first success stops the
                // loop.
                for (Server item : primaryServers) {
                    try {
                        socket = new Socket();
                        socket.connect(new InetSocketAddress(item.getIp(), item.getPort()), 2000);
                        socket.setTcpNoDelay(true);
                        socketIn = socket.getInputStream();
                        socketOut = socket.getOutputStream();
                        break;
                    } catch (Exception e) {
                        try {
                            socketIn.close();
                        } catch (Exception ex) {
                            Log.e(TAG, Log.getStackTraceString(ex));
                        } finally {
                            socketIn = null;
                        }
                        try {
                            socketOut.close();
                        } catch (Exception ex) {
                            Log.e(TAG, Log.getStackTraceString(ex));
                        } finally {
                            socketOut = null;
                        }
                        try {
                            socket.close();
                        } catch (Exception ex) {
                            Log.e(TAG, Log.getStackTraceString(ex));
                        } finally {
                            socket = null;
                        }
                    }
                }
                if (socket == null) {
                    notifyFailureAsync("连接解码服务器失败");
                    break;
                }
                try {
                    // The first frame is sent only within RESEND_WINDOW_MS (600 ms) of capture; if
                    // refresh and connect took 700 ms, nothing is sent here.
                    byte[] pendingFrame = recentFrame();
                    if (pendingFrame != null) {
                        socketOut.write(pendingFrame);
                    }
                } catch (Exception e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                    notifyFailureAsync("上传数据至解码服务器失败");
                    break;
                }
                // Reset only by socket reads that return data, not by device traffic.
                long lastSuccessfulSocketRecvTime = System.currentTimeMillis();
                while (true) {
                    if (stopped) {
                        break;
                    }
                    try {
                        readCount = link.read(readBuffer);
                    } catch (Exception e) {
                        notifyFailureAsync("读卡出现异常:" + e.getMessage());
                        break;
                    }
                    if (readCount >= 0) {
                        try {
                            readerBuffer.put(readBuffer, 0, readCount);
                        } catch (Exception e) {
                            notifyFailureAsync("设备链路缓冲区溢出");
                            break;
                        }
                        if (frameLength < 0 && readerBuffer.position() >= ShortFrame.HEAD) {
                            frameLength = ShortFrame.frameLength(readerBuffer);
                        }
                        // Device-to-server direction: each completed frame is forwarded; a status
                        // frame updates guid and is encrypted in place first.
                        if (frameLength > 0 && readerBuffer.position() >= frameLength) {
                            ((Buffer) readerBuffer).flip();
                            byte[] deviceFrame = new byte[frameLength];
                            readerBuffer.get(deviceFrame, 0, frameLength);
                            if (ShortFrame.isStatusFrame(deviceFrame)) {
                                guid = IdCardParser.readCardSerial(deviceFrame);

                                MelleMexCipher.encryptFirstDataFrame(deviceFrame, frameLength);
                            }
                            try {
                                socketOut.write(deviceFrame);
                            } catch (Exception e) {
                                Log.e(TAG, Log.getStackTraceString(e));
                                notifyFailureAsync("上传数据至解码服务器失败");
                                break;
                            }
                            frameLength = -1;
                            // compact() keeps bytes after the frame, unlike the clear() used for
                            // the first frame.
                            readerBuffer.compact();
                        }
                    }
                    // More than 5000 ms without server data ends the run; for example, a first
                    // reply at 5.1 s is too late.
                    if (System.currentTimeMillis() - lastSuccessfulSocketRecvTime > SERVER_READ_TIMEOUT_MS) {
                        notifyFailureAsync("从服务器接收数据超时");
                        break;
                    }
                    try {
                        // available() keeps this from blocking so device reads still get turns;
                        // with nothing available the count is 0 and the buffer is unchanged.
                        if (socketIn.available() > 0) {
                            readCount = socketIn.read(readBuffer);
                        } else {
                            readCount = 0;
                        }
                        if (readCount > 0) {
                            lastSuccessfulSocketRecvTime = System.currentTimeMillis();

                        }
                    } catch (Exception e) {
                        notifyFailureAsync("从解码服务器接收数据异常");
                        break;
                    }
                    if (readCount >= 0) {
                        try {
                            serverBuffer.put(readBuffer, 0, readCount);
                        } catch (Exception e) {
                            notifyFailureAsync("网络缓冲区溢出");
                            break;
                        }
                        if (serverFrameLength < 0 && serverBuffer.position() >= ShortFrame.HEAD) {
                            serverFrameLength = ShortFrame.frameLength(serverBuffer);
                        }
                        if (serverFrameLength > 0 && serverBuffer.position() >= serverFrameLength) {
                            ((Buffer) serverBuffer).flip();
                            byte[] serverFrame = new byte[serverFrameLength];
                            serverBuffer.get(serverFrame, 0, serverFrameLength);
                            // A frame passing isValidShort is the final answer: it is decrypted,
                            // parsed, stamped with the last serial and cached before success is
                            // reported.
                            if (ShortFrame.isValidShort(serverFrame)) {
                                MelleMexCipher.decryptLastDataFrame(serverFrame, serverFrameLength);
                                PersonInfo person = IdCardParser.parsePersonInfo(serverFrame);
                                if (person == null) {
                                    notifyFailureAsync("解析身份信息错误");
                                    break;
                                }
                                person.setGuid(guid);
                                cacheCard(person);
                                notifySuccessAsync(person);
                                break;
                            }
                            // Tiny frames count as retries but are still written to the device
                            // below, like every other non-final server frame.
                            if (ShortFrame.isValidTiny(serverFrame)) {
                                retryCount++;
                                if (retryCount > MAX_RETRY_COUNT) {
                                    notifyFailureAsync("读卡失败，达到最大重试次数");
                                    break;
                                }
                            }
                            try {
                                link.write(serverFrame, 0, serverFrameLength);
                            } catch (Exception e) {
                                notifyFailureAsync("下行数据至设备失败:" + e.getMessage());
                                break;
                            }
                            serverFrameLength = -1;
                            serverBuffer.compact();
                        }
                    }
                }
                // Whatever ended the relay loop also ends the outer loop, so one ReaderThread
                // handles at most one card.
                break;
            }
            notifyFailureAsync("错误的数据包,不是起始包");
            break;
        }
    }

    /**
     * Encrypts a copy, leaving the passed frame in plain form, and starts the resend window.
     */
    private void cacheFrame(byte[] frame) {
        this.lastFrame = new byte[frame.length];
        System.arraycopy(frame, 0, this.lastFrame, 0, this.lastFrame.length);
        MelleMexCipher.encryptFirstDataFrame(this.lastFrame, this.lastFrame.length);
        this.lastFrameTime = System.currentTimeMillis();
    }

    /**
     * Returns the stored array itself; before any frame is cached, lastFrameTime of 0 makes the
     * elapsed time huge, so null comes back.
     */
    private byte[] recentFrame() {
        if (System.currentTimeMillis() - this.lastFrameTime < RESEND_WINDOW_MS) {
            return this.lastFrame;
        }
        return null;
    }

    // 重新抛出异常而不必声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the unchecked cast lets any
        // checked exception escape; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
