// Stand-in for the app's content server: serves a folder over HTTP on 127.0.0.1 (see stubs/server/files).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Serves the files of one folder by GET. In .json files each "{base}" becomes
 * http://127.0.0.1:port, so URLs in the catalogue point back at this server whatever the port.
 * Usage: java server.ContentServer [port] [folder]; the app then needs
 * -Dallmelo.server.url=http://127.0.0.1:port/
 */
public final class ContentServer
{
    private final HttpServer http;
    private final File folder;

    private ContentServer(final int port, final File folder) throws IOException {
        this.folder = folder.getCanonicalFile();
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.http.createContext("/", this::handle);
    }

    /** Starts serving folder; port 0 picks a free port (see getUrl). */
    public static ContentServer start(final int port, final File folder) throws IOException {
        final ContentServer server = new ContentServer(port, folder);
        server.http.start();
        return server;
    }

    /** The base URL, ending in a slash, e.g. http://127.0.0.1:8080/ */
    public String getUrl() {
        return "http://127.0.0.1:" + this.http.getAddress().getPort() + "/";
    }

    public void stop() {
        this.http.stop(0);
    }

    private void handle(final HttpExchange exchange) throws IOException {
        final File file = new File(this.folder, exchange.getRequestURI().getPath()).getCanonicalFile();
        if (!"GET".equals(exchange.getRequestMethod()) || !file.isFile() || !file.getPath().startsWith(this.folder.getPath() + File.separator)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        if (file.getName().endsWith(".json")) {
            final String base = getUrl().substring(0, getUrl().length() - 1);
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(final String[] args) throws IOException {
        final int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        final File folder = new File(args.length > 1 ? args[1] : "stubs/server/files");
        final ContentServer server = start(port, folder);
        System.out.println("Serving " + folder + " at " + server.getUrl());
    }
}
