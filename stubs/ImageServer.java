/*
 * Stand-in for the vehicle image server (http://vehicle-images.example), which can't be had here.
 * POST /get_images with styleId=<id> answers the JSON array of the URLs of the images in
 * stubs/gallery/<id>/ (an empty array for a style with no folder); /gallery/<id>/<file> serves an
 * image as it is and /gallery_200/<id>/<file> the same image reduced to 200 px wide.
 * Start it from the project's root: java stubs/ImageServer.java [port], default 8089; the app
 * reaches it through -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

public class ImageServer {

    private static final File GALLERY = new File("stubs/gallery");
    private final HttpServer server;

    public ImageServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/get_images", this::images);
        server.createContext("/gallery/", exchange -> send(exchange, "image/png", Files.readAllBytes(file(exchange, "/gallery/").toPath())));
        server.createContext("/gallery_200/", this::thumbnail);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void images(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String styleId = "";
        for (String pair : form.split("&")) {
            if (pair.startsWith("styleId=")) {
                styleId = URLDecoder.decode(pair.substring("styleId=".length()), StandardCharsets.UTF_8);
            }
        }
        String[] names = new File(GALLERY, styleId).list();
        names = names == null ? new String[0] : names;
        Arrays.sort(names);
        List<String> urls = new ArrayList<>();
        for (String name : names) {
            urls.add("\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/gallery/" + styleId + "/" + name + "\"");
        }
        send(exchange, "application/json", ("[" + String.join(",", urls) + "]").getBytes(StandardCharsets.UTF_8));
    }

    private void thumbnail(HttpExchange exchange) throws IOException {
        BufferedImage image = ImageIO.read(file(exchange, "/gallery_200/"));
        int height = image.getHeight() * 200 / image.getWidth();
        BufferedImage small = new BufferedImage(200, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = small.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, 200, height, null);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(small, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    private static File file(HttpExchange exchange, String prefix) {
        return new File(GALLERY, exchange.getRequestURI().getPath().substring(prefix.length()));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ImageServer server = new ImageServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Image server stand-in on 127.0.0.1:" + server.port());
    }
}
