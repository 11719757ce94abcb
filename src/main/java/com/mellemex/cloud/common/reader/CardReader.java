/*
 * Entry point for UI code: it stores a link, server list and listener, and startRead() builds a
 * ReaderThread from them and starts it, one at a time. The thread reports through
 * onSuccess/onFailure, which clear the thread field so another read can start and pass the result
 * to the ReadListener. The lock and condition let awaitStop() block briefly until a failure, such
 * as the one cancellation produces, is delivered.
 */
package com.mellemex.cloud.common.reader;

import android.content.Context;
import android.util.Log;

import com.mellemex.cloud.common.entity.PersonInfo;
import com.mellemex.cloud.common.entity.Server;
import com.mellemex.cloud.common.link.Transport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/*
 *  读卡器:UI线程接触读卡业务的入口类
 *         初始化读卡器，注入链路，启动和停止读卡流程
 */
public class CardReader implements ReaderThread.ResultListener {

    public interface ReadListener {
        void onReadCardSuccess(PersonInfo info);

        void onReadCardFailed(String message);
    }

    public static final String TAG = CardReader.class.getSimpleName();
    private Context context;
    private List<Server> servers;
    private boolean useBackupServers;
    private Transport link;
    private ReaderThread thread;
    private ReadListener listener;
    Lock lock;
    Condition condition;

    public CardReader(Context context) {
        servers = new ArrayList<>();
        useBackupServers = false;
        thread = null;
        listener = null;
        this.context = context;
        lock = new ReentrantLock();
        condition = lock.newCondition();
    }
    /*
     *  注入链路：将哪个版本产品（通信）对象注入到读卡线程
     */
    public void setLink(Transport link) {
        this.link = link;
    }
    /*
     *  通过自身onReadCardSuccess返回读卡成功的人的卡信息返回给上层
     */
    public void setListener(ReadListener listener) {
        this.listener = listener;
    }
    /*
     *  设置是否使用添加的服务器
     */
    public void setUseBackupServers(boolean useBackupServers) {
        this.useBackupServers = useBackupServers;
    }
    /*
     *  添加服务器
     */
    public void addServer(String ip, int port) {
        servers.add(new Server(ip, port));
    }
    /*
     *  清空服务器
     */
    public void clearServers() {
        servers.clear();
    }
    /*
     *  启动读卡器线程
     *  防止重复读
     */
    public synchronized void startRead() {
        // Returns silently while a read is active; only the thread's callbacks clear the field,
        // stop() does not.
        if (thread != null) return;
        thread = new ReaderThread(context);
        thread.setListener(this);
        try {
            // Any exception here drops the unstarted thread and is reported as a read failure.
            thread.setLink(link);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            thread = null;
            notifyFailure(e.getMessage());
            return;
        }
        thread.setUseBackupServers(this.useBackupServers);
        // The stored servers are passed as backups and are used only when useBackupServers is
        // true.
        for (Server item : servers) {
            thread.addBackupServer(item.getIp(), item.getPort());
        }
        thread.start();
    }
    /*
     *  终止读卡器线程
     */
    public synchronized void stop() {
        // Only requests cancellation; the field stays set until the resulting onFailure clears it,
        // so a startRead() right after stop() may return without starting.
        if (thread != null) {
            try {
                thread.cancel();
            } catch (Exception e) {
            }
        }
    }
    /*
     *  当读卡成功时执行的有这个卡信息的回调方法，返回给上层
     */
    private void notifySuccess(PersonInfo info) {
        if (listener != null) listener.onReadCardSuccess(info);
    }


    /*
     *  当读卡失败时执行的回调方法，返回给上层
     */
    private void notifyFailure(String message) {
        // Signals before calling the listener, waking an awaitStop() caller that is already
        // waiting.
        lock.lock();
        condition.signalAll();
        lock.unlock();
        if (listener != null) listener.onReadCardFailed(message);
    }
    /*
     *  接口的实现方法
     */
    @Override
    public void onSuccess(PersonInfo info) {
        // Runs on a notifier thread after the reader has shut down, which lets the next startRead()
        // create a fresh thread.
        thread = null;
        notifySuccess(info);
    }
    /*
     *  接口的实现方法
     */
    @Override
    public void onFailure(String message) {
        thread = null;
        notifyFailure(message);
    }
    /*
     *  阻塞结束读卡器线程
     */
    public void awaitStop() {
        // Cancels, then waits on the condition until notifyFailure signals or 550 ms pass,
        // whichever comes first.
        if (thread != null) {
            try {
                thread.cancel();
            } catch (Exception e) {
                // If cancel throws, no failure will be signalled, so waiting is skipped.
                return;
            }
            lock.lock();
            try {
                condition.await(550L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            lock.unlock();
        }
    }
}
