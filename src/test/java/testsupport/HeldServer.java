package testsupport;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

/**
 * In place of the server stub on the app's address: answers every request with the given bytes
 * and then holds the connection open until release(), which closes it. Requests made after the
 * release are closed as soon as they are answered.
 */
public final class HeldServer implements AutoCloseable {
    private final ServerSocket socket = new ServerSocket();
    private final CountDownLatch released = new CountDownLatch(1);
    private final byte[] answer;

    public HeldServer(String head, byte[] body) throws IOException {
        byte[] h = head.getBytes(StandardCharsets.ISO_8859_1);
        answer = new byte[h.length + body.length];
        System.arraycopy(h, 0, answer, 0, h.length);
        System.arraycopy(body, 0, answer, h.length, body.length);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress("127.0.0.1", AppTestCase.SERVER_PORT));
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket client = socket.accept();
                    Thread serve = new Thread(() -> serve(client));
                    serve.setDaemon(true);
                    serve.start();
                }
            } catch (IOException closed) {
                // the server is closed
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            int last = 0, b;
            while ((b = in.read()) != -1) { // the request head ends with an empty line
                last = (last << 8 | b) & 0xFFFFFFFF;
                if (last == 0x0D0A0D0A) break;
            }
            c.getOutputStream().write(answer);
            c.getOutputStream().flush();
            released.await();
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    public void release() {
        released.countDown();
    }

    @Override
    public void close() throws IOException {
        release();
        socket.close();
    }
}
