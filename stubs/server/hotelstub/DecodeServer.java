package hotelstub;

import com.mellemex.cipher.MelleMexCipher;
import com.mellemex.cloud.frame.ShortFrame;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the ID card decoding server, which can't be had: a TCP server on this machine (127.0.0.1,
 * a free port; the app finds it through its reader settings). Per connection the app's first frame is
 * the card's status frame, encrypted; the server then reads the card's five blocks through the app and
 * the reader (asking again with a tiny frame when an answer is damaged, at most three times) and answers
 * the card's text and photo in one result frame, encrypted.
 */
public class DecodeServer {
    private final ServerSocket socket;

    private DecodeServer() throws IOException {
        socket = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    new Thread(() -> serve(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    public static DecodeServer start() {
        try {
            return new DecodeServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serve(Socket client) {
        try (Socket c = client; DataInputStream in = new DataInputStream(c.getInputStream()); OutputStream out = c.getOutputStream()) {
            c.setSoTimeout(3000);
            byte[] first = readFrame(in);
            MelleMexCipher.encryptFirstDataFrame(first, first.length);   // its own inverse: this decrypts
            if (!ShortFrame.isStatusFrame(first)) {
                return;
            }
            ByteArrayOutputStream card = new ByteArrayOutputStream();
            for (int block = 0, tries = 0; block < 5; ) {
                out.write(ShortFrame.build(tries == 0 ? ShortFrame.DATA : ShortFrame.TINY, CardReaderStandIn.READ, new byte[]{(byte) block}));
                byte[] answer = readFrame(in);
                byte[] data = ShortFrame.isValid(answer) ? ShortFrame.data(answer) : new byte[0];
                if (ShortFrame.cmd(answer) == CardReaderStandIn.BLOCK && data.length == 257 && data[0] == block) {
                    card.write(data, 1, 256);
                    block++;
                    tries = 0;
                } else if (++tries > 3) {
                    return;
                }
            }
            byte[] result = ShortFrame.build(ShortFrame.SHORT, 0, card.toByteArray());
            MelleMexCipher.decryptLastDataFrame(result, result.length);   // its own inverse: this encrypts
            out.write(result);
            out.flush();
            Thread.sleep(200);
        } catch (IOException | InterruptedException e) {
            // the app went away or answered nothing: the session ends
        }
    }

    private static byte[] readFrame(DataInputStream in) throws IOException {
        byte[] head = new byte[ShortFrame.HEAD];
        in.readFully(head);
        byte[] frame = new byte[ShortFrame.HEAD + ((head[4] & 0xFF) << 8 | (head[5] & 0xFF)) + 1];
        System.arraycopy(head, 0, frame, 0, head.length);
        in.readFully(frame, head.length, frame.length - head.length);
        return frame;
    }
}
