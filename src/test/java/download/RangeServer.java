package download;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Serves one body at /file on a free local port, honouring "Range: bytes=a-[b]". */
public final class RangeServer implements AutoCloseable {
  public final byte[] body;
  public final List<String> ranges = new CopyOnWriteArrayList<>();
  private final HttpServer server;

  public RangeServer(byte[] body) throws IOException {
    this.body = body;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/file", exchange -> {
      String range = exchange.getRequestHeaders().getFirst("Range");
      ranges.add(String.valueOf(range));
      byte[] out = body;
      int code = 200;
      if (range != null) {
        String[] parts = range.substring("bytes=".length()).split("-", -1);
        int from = Integer.parseInt(parts[0]);
        int to = parts[1].isEmpty() ? body.length - 1 : Integer.parseInt(parts[1]);
        out = Arrays.copyOfRange(body, from, to + 1);
        code = 206;
        exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
      }
      exchange.sendResponseHeaders(code, out.length);
      try (OutputStream os = exchange.getResponseBody()) {
        os.write(out);
      }
    });
    server.start();
  }

  public String url() {
    return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/file";
  }

  public static byte[] bytes(int size) {
    byte[] data = new byte[size];
    for (int i = 0; i < size; i++) {
      data[i] = (byte) (i * 31 + 7);
    }
    return data;
  }

  @Override
  public void close() {
    server.stop(0);
  }
}
