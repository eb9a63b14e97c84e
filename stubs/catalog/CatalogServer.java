package catalog;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** Stand-in for the catalogue server, on loopback and reached as the JVM's HTTP proxy. */
public class CatalogServer {

    public static void start() throws IOException {
        List<String> rows = Files.readAllLines(Paths.get("stubs/catalog/catalog.txt"));
        HttpHandler handler = exchange -> {
            String query = "&" + exchange.getRequestURI().getQuery() + "&";
            boolean videos = exchange.getRequestURI().getPath().endsWith("getVideosByTag.php");
            StringBuilder xml = new StringBuilder();
            for (String line : rows) {
                String[] row = line.split("\\|");
                if (!query.contains("&pid=" + row[0] + "&"))
                    continue;
                if (!videos)
                    xml.append("<tag><id>" + row[1] + "</id><name>" + row[2] + "</name></tag>");
                else if (query.contains("&tid=" + row[1] + "&"))
                    for (int n = 1; n <= Integer.parseInt(row[3]); n++)
                        xml.append("<video><id>" + row[1] + "-" + n + "</id><title>" + row[2] + ", lesson " + n
                                + "</title><url>http://api1.media-catalog.example/videos/" + row[1] + "/" + n + ".mp4</url></video>");
            }
            byte[] body = (videos ? "<videos>" + xml + "</videos>" : "<tags>" + xml + "</tags>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        };
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v1/getTagList.php", handler);
        server.createContext("/api/v1/getVideosByTag.php", handler);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }
}
