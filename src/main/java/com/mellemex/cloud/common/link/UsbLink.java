/*
 * Connects to a USB card reader picked by fixed product and vendor IDs and moves data with bulk
 * transfers on its first interface. The constructor registers a receiver for permission results
 * and device detach; connect() finds the device and either opens it at once or requests
 * permission, in which case the receiver finishes the job later. Outcomes of that path reach the
 * caller only through ConnectListener, and each reported failure first calls disconnect(), which
 * also unregisters the receiver.
 */
package com.mellemex.cloud.common.link;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.Map;

/*
 *  接入的USB口的链路（新安卓类的产品用的）
 */
public class UsbLink implements Transport {

    public static final String TAG = UsbLink.class.getSimpleName();
    /**
     * The same action names the permission PendingIntent and the receiver filter, so the answer to
     * requestPermission comes back to this object.
     */
    private static final String ACTION_USB_PERMISSION = "com.mellemex.cloud.USB_PERMISSION";
    private static final int VENDOR_ID = 0x8888;
    private static final int PRODUCT_ID = 1;

    private PendingIntent permissionIntent;
    private IntentFilter intentFilter;
    private Context context;
    /**
     * Set by the first matching entry in connect() and not cleared by disconnect(), so the
     * not-found check only fails if no match has ever been seen.
     */
    private UsbDevice device = null;
    private UsbManager usbManager;
    private UsbInterface usbInterface = null;
    private UsbDeviceConnection connection = null;
    private UsbEndpoint inEndpoint = null;
    private UsbEndpoint outEndpoint = null;
    private UsbLink.ConnectListener listener = null;
    private BroadcastReceiver receiver;
    private boolean connected = false;

    /**
     * Needed because a connection that waits for user permission completes in the receiver, after
     * connect() has returned.
     */
    public interface ConnectListener {
        void onConnectSuccess();

        void onConnectFailed(String message);
    }

    public UsbLink(Context context) {
        this.context = context;
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        permissionIntent =
            PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_CANCEL_CURRENT);
        intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_USB_PERMISSION);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action == null) return;
                switch (action) {
                    case ACTION_USB_PERMISSION:
                        /*
                         * 对OTG连接权限请求的结果进行处理
                         * 1.成功：根据连接设备的ProductId和VendorId来比较是否是已经连接的OTG
                         * 2.失败：将连接断开，通知监听器连接失败
                         */
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            try {
                                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                                connectDevice(device);
                            } catch (Exception e) {
                                // The receiver has no caller to throw to, so errors from
                                // connectDevice are logged and reported through the listener.
                                Log.e(TAG, Log.getStackTraceString(e));
                                connected = false;
                                notifyConnectFailed(e.getMessage());
                            }
                        } else {
                            connected = false;
                            notifyConnectFailed("OTG连接权限请求被拒绝");
                        }
                        break;
                    case UsbManager.ACTION_USB_DEVICE_DETACHED:
                        /*
                         * USB设备断开
                         * 只处理是ProductId和VendorId相同的设备
                         * |PRODUCT_ID|VENDOR_ID|
                         * |     1    |   8888  |
                         * -----------------------
                         */
                        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        // Detaches of other USB devices are ignored; disconnect() here also
                        // unregisters this receiver.
                        if (device.getProductId() == PRODUCT_ID && device.getVendorId() == VENDOR_ID) {
                            try {
                                disconnect();
                            } catch (Exception e) {
                                Log.e(TAG, Log.getStackTraceString(e));
                            }
                        }

                        break;
                }
            }
        };

        // This is the only registration, so after disconnect() removes it, permission answers are
        // no longer received by this object.
        context.registerReceiver(receiver, intentFilter);
    }

    public void setConnectListener(ConnectListener listener) {
        this.listener = listener;
    }

    @Override
    public void write(byte[] bytes, int off, int len) {

        try {
            // A timeout of 0 blocks until the transfer ends; a negative count is thrown as an
            // unchecked failure, and connect() must have opened the connection first.
            int bytesWritten = connection.bulkTransfer(outEndpoint, bytes, off, len, 0);
            if (bytesWritten < 0) {
                throw new Exception("OTG写数据失败");
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public int read(byte[] bytes) {

        try {

            // Waits at most 100 ms for up to the whole array; any negative result becomes an
            // exception, so callers see either a count of zero or more, or a throw.
            int bytesRead = connection.bulkTransfer(inEndpoint, bytes, bytes.length, 100);
            if (bytesRead < 0) {
                throw new Exception("OTG读数据失败");
            }
            return bytesRead;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    /**
     * Opens the device, claims interface 0 with force, and checks both endpoints; each failing
     * step goes through notifyConnectFailed. A device with other IDs is ignored with no callback
     * at all.
     */
    private void connectDevice(UsbDevice d) {
        if (d.getProductId() == PRODUCT_ID && d.getVendorId() == VENDOR_ID) {
            connection = usbManager.openDevice(d);
            if (connection == null) {
                connected = false;
                notifyConnectFailed("openDevice失败");
            } else {
                usbInterface = d.getInterface(0);
                if (usbInterface == null) {
                    connected = false;
                    notifyConnectFailed("getInterface失败");
                } else {
                    if (connection.claimInterface(usbInterface, true)) {
                        // Index 0 is used for reads and index 1 for writes; their directions are
                        // not checked.
                        inEndpoint = usbInterface.getEndpoint(0);
                        outEndpoint = usbInterface.getEndpoint(1);
                        if (inEndpoint != null && outEndpoint != null) {
                            connected = true;
                            notifyConnectSuccess();
                        } else {
                            connected = false;
                            notifyConnectFailed("getEndpoint失败");
                        }
                    } else {
                        connected = false;
                        notifyConnectFailed("clamInterface失败");
                    }
                }
            }
        }
    }

    /**
     * Synchronous only when permission is already held; otherwise it returns right after
     * requesting it, with isConnected() still false, and the result arrives later through the
     * listener.
     */
    @Override
    public void connect() {
        try {
            /*
             * 根据设备列表获取到已经接上的OTG设备
             * 只处理是ProductId和VendorId相同的设备
             * |PRODUCT_ID|VENDOR_ID|
             * |     1    |   8888  |
             * -----------------------
             */
            for (Map.Entry<String, UsbDevice> entry : usbManager.getDeviceList().entrySet()) {
                if (entry.getValue().getProductId() == PRODUCT_ID && entry.getValue().getVendorId() == VENDOR_ID) {
                    device = entry.getValue();
                    break;
                }
            }
            // disconnect() here also unregisters the receiver before the not-found error is
            // thrown.
            if (device == null) {
                try {
                    disconnect();
                } catch (Exception e) {
                }
                throw new Exception("没有找到读卡设备");
            }
            if (!usbManager.hasPermission(device)) {
                usbManager.requestPermission(device, permissionIntent);
            } else {
                connectDevice(device);
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Each step swallows its own exception, so this can run before any connection or more than
     * once; the device, interface and endpoint fields keep their values.
     */
    @Override
    public void disconnect() {
        connected = false;
        try {
            connection.releaseInterface(usbInterface);
        } catch (Exception e) {
        }

        try {
            connection.close();
        } catch (Exception e) {
        }

        connection = null;
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    private void notifyConnectSuccess() {
        if (listener != null) listener.onConnectSuccess();
    }

    /**
     * Disconnects before calling back, so isConnected() is already false inside onConnectFailed; a
     * disconnect error is only logged.
     */
    private void notifyConnectFailed(String message) {
        try {
            disconnect();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        if (listener == null) return;
        listener.onConnectFailed(message);
    }

    // 重新抛出异常而不必声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
