package android_serialport_api;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the serial port library (android_serialport_api, native code that no registry serves),
 * with the members the card reader's SerialLink calls: a(bytes, off, len) writes, a(bytes) reads,
 * a() closes. There is no tty here: a port reaches the stand-in device that a test or the start has
 * plugged in at the device path, as a cable would.
 */
public class SerialPort {

    /** The device at the other end of the cable. */
    public interface Device {
        /** Bytes from the port. */
        void receive(byte[] bytes);

        /** Copies bytes waiting for the port into the buffer: their count, 0 when none came within waitMs. */
        int send(byte[] buffer, long waitMs);
    }

    private static final Map<String, Device> devices = new ConcurrentHashMap<>();
    private Device device;

    /** Plugs the device in at the path, or unplugs it (null). */
    public static void plug(String path, Device device) {
        if (device == null) {
            devices.remove(path);
        } else {
            devices.put(path, device);
        }
    }

    /**
     * Baud rate and flags are ignored; the plugged device is found by its path alone.
     */
    public SerialPort(File file, int baudrate, int flags) throws SecurityException, IOException {
        device = devices.get(file.getPath());
        if (device == null) {
            throw new IOException("串口设备不存在:" + file.getPath());
        }
    }

    public void a(byte[] bytes, int off, int len) {
        byte[] out = new byte[len];
        System.arraycopy(bytes, off, out, 0, len);
        device.receive(out);
    }

    public int a(byte[] bytes) {
        return device.send(bytes, 20);
    }

    public void a() {
        device = null;
    }
}
