/*
 * Exposes a serial device file as a Transport: connect() opens the port with the stored baud rate
 * and flags, read and write go straight to the open port, and disconnect() releases it and resets
 * state so connect() can run again.
 */
package com.mellemex.cloud.common.link;

import android_serialport_api.SerialPort;

import java.io.File;

/*
 *  COM口串口链路
 */
public class SerialLink implements com.mellemex.cloud.common.link.Transport {

    private static final String TAG = "SerialPort";
    private File file;
    private int baudRate;
    private int flags;
    private boolean connected;
    /**
     * Null until connect() succeeds and again after disconnect(); read and write use it without a
     * check, so they need a prior successful connect().
     */
    SerialPort port;


    public SerialLink(File file, int baudRate, int flags) {
        this.file = file;
        this.baudRate = baudRate;
        this.flags = flags;
        this.connected = false;
        this.port = null;
    }
    @Override
    public boolean isConnected() {
        return connected;
    }


    @Override
    public void connect() {
        try {
            if (file == null) {
                throw new Exception("串口设备文件为NULL");
            }
            if (port != null) {
                throw new Exception("已经连接了串口设备，禁止再次建立连接");
            }
            // If opening the port throws, disconnect() resets the flag and the field before the
            // exception is rethrown unchecked.
            try {
                port = new SerialPort(file, this.baudRate, this.flags);
                connected = true;
            } catch (Exception e) {
                disconnect();
                throw e;
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void write(byte[] bytes, int off, int len) {
        port.a(bytes, off, len);
    }



    @Override
    public int read(byte[] bytes) {
       return port.a(bytes);
    }

    @Override
    public void disconnect() {
        if (port != null) {
            port.a();
        }
        port = null;
        connected = false;

    }

    // 重新抛出异常而不必声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
