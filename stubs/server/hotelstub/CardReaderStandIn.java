package hotelstub;

import android_serialport_api.SerialPort;

import com.google.gson.JsonObject;
import com.mellemex.cloud.common.api.DeviceProtocol;
import com.mellemex.cloud.frame.ShortFrame;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the ID card reader on a serial port (plug it in with SerialPort.plug). It answers the
 * reader commands, announces a card laid on it with a status frame once the app has asked for the
 * device's info, and hands out the card's blocks (256 bytes each: the text, then the photo) to the
 * read commands of the decoding server that the app relays.
 */
public class CardReaderStandIn implements SerialPort.Device {
    static final int READ = 0x30;
    static final int BLOCK = 0x31;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] card;
    private byte[] serial;

    /** Lays the card (an entry of the seed's "idCards") on the reader. */
    public synchronized void putCard(JsonObject c) {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        String[][] fields = {{"name", "15"}, {"sex", "1"}, {"nation", "2"}, {"birthday", "8"}, {"address", "35"},
                {"idNumber", "18"}, {"issueAuthority", "15"}, {"termBegin", "8"}, {"termEnd", "8"}, {"", "18"}};
        for (String[] f : fields) {
            String value = String.format("%-" + f[1] + "s", f[0].isEmpty() ? "" : StubServer.str(c, f[0]));
            text.writeBytes(value.getBytes(StandardCharsets.UTF_16LE));
        }
        text.writeBytes(face(StubServer.str(c, "idNumber")));
        card = text.toByteArray();
        serial = new java.math.BigInteger(StubServer.str(c, "serial"), 16).toByteArray();
    }

    /** The photo on the card of the person with the ID number: 32 x 32 grey levels, a face. */
    public static byte[] face(String idNumber) {
        byte[] photo = new byte[1024];
        int shade = Math.abs(idNumber.hashCode()) % 40;
        for (int i = 0; i < photo.length; i++) {
            double x = (i % 32 - 16) / 10.0, y = (i / 32 - 15) / 13.0;
            boolean eye = i / 32 == 11 && (i % 32 == 12 || i % 32 == 20);
            photo[i] = (byte) (eye ? 20 : x * x + y * y < 1 ? 190 + shade : 60);
        }
        return photo;
    }

    @Override
    public synchronized void receive(byte[] frame) {
        if (!ShortFrame.isValid(frame)) {
            return;
        }
        int cmd = ShortFrame.cmd(frame);
        if (cmd == DeviceProtocol.INIT || cmd == DeviceProtocol.READY) {
            answer(ShortFrame.DATA, cmd, new byte[]{DeviceProtocol.OK});
        } else if (cmd == DeviceProtocol.INFO) {
            ByteArrayOutputStream info = new ByteArrayOutputStream();
            info.write(DeviceProtocol.OK);
            info.writeBytes("DEVICE_ID_KEY=MMX-0001".getBytes(StandardCharsets.UTF_8));
            answer(ShortFrame.DATA, cmd, info.toByteArray());
            if (card != null) {
                answer(ShortFrame.STATUS, 0, serial);
            }
        } else if (cmd == READ && card != null) {
            int block = ShortFrame.data(frame)[0];
            byte[] data = new byte[257];
            data[0] = (byte) block;
            System.arraycopy(card, block * 256, data, 1, 256);
            answer(ShortFrame.DATA, BLOCK, data);
        } else {
            answer(ShortFrame.DATA, cmd, new byte[]{0x6F});
        }
    }

    private void answer(int kind, int cmd, byte[] data) {
        out.writeBytes(ShortFrame.build(kind, cmd, data));
        notifyAll();
    }

    @Override
    public synchronized int send(byte[] buffer, long waitMs) {
        try {
            if (out.size() == 0) {
                wait(waitMs);
            }
        } catch (InterruptedException e) {
            return 0;
        }
        byte[] waiting = out.toByteArray();
        int count = Math.min(buffer.length, waiting.length);
        System.arraycopy(waiting, 0, buffer, 0, count);
        out.reset();
        out.write(waiting, count, waiting.length - count);
        return count;
    }
}
