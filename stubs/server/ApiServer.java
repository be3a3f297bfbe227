package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * A small stand-in for the app's content API server, run on this machine. GET /data answers with
 * data/BUNDLE.json for the bundle named in the X-BUNDLE header (404 when there is no such file),
 * and GET /files/NAME serves files/NAME, both from the root folder and with their Content-Length.
 */
public class ApiServer {

    public static final int PORT = 8080;

    private final HttpServer server;

    public ApiServer(final File root, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/data", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String bundle = exchange.getRequestHeaders().getFirst("X-BUNDLE");
                send(exchange, new File(root, "data/" + bundle + ".json"));
            }
        });
        server.createContext("/files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, new File(root, exchange.getRequestURI().getPath()));
            }
        });
        server.start();
    }

    private static void send(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, file.length());
            OutputStream body = exchange.getResponseBody();
            Files.copy(file.toPath(), body);
            body.close();
        }
        exchange.close();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new ApiServer(new File(args.length > 0 ? args[0] : "stubs"), PORT);
        System.out.println("API server on http://localhost:" + PORT + "/");
    }
}
