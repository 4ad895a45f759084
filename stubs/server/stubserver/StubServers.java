package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-ins for the two servers the app calls and that can't be reached here, on this machine's
 * loopback address, answering from the data files in stubs/data (run from the project's root):
 * <ul>
 * <li>the RC status site of Utils.BASE_URL and Utils.SUB_URL: GET /rcdlstatus/ opens a session
 * (cookie JSESSIONID) and gives the search form with the view state that the search must send
 * back; POST /rcdlstatus/vahan/rcDlHome.xhtml with regn_no and that state answers the vehicle's
 * details as a table of title and value rows, or that the number does not exist;</li>
 * <li>the cases API that fuel_price calls: GET /?country=..&amp;date=.. answers that day's JSON,
 * or 404 with an error for a country or date it doesn't hold.</li>
 * </ul>
 * By hand: {@code java stubs/server/stubserver/StubServers.java [rcPort] [casesPort]} (8080 and
 * 8081 unless given).
 */
public class StubServers {

    public static HttpServer rcStatus(int port) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get("stubs/data/vehicles.tsv"));
        final String[] titles = lines.get(0).split("\t");
        final Map<String, String[]> vehicles = new HashMap<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] vehicle = line.split("\t");
            vehicles.put(vehicle[0], vehicle);
        }
        final Map<String, String> viewStates = new ConcurrentHashMap<>();
        HttpServer server = create(port);
        server.createContext("/rcdlstatus/", exchange -> {
            String session = UUID.randomUUID().toString(), viewState = UUID.randomUUID().toString();
            viewStates.put(session, viewState);
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/rcdlstatus");
            respond(exchange, 200, "text/html", "<html><body><form method=\"post\" action=\"vahan/rcDlHome.xhtml\">"
                    + "<input name=\"regn_no\"><input type=\"hidden\" name=\"javax.faces.ViewState\" value=\""
                    + viewState + "\"></form></body></html>");
        });
        server.createContext("/rcdlstatus/vahan/rcDlHome.xhtml", exchange -> {
            Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
            String viewState = viewStates.get(cookie.replaceFirst("^JSESSIONID=", ""));
            if (viewState == null || !viewState.equals(form.get("javax.faces.ViewState"))) {
                respond(exchange, 403, "text/html", "<html><body>Session expired</body></html>");
                return;
            }
            String[] vehicle = vehicles.get(String.valueOf(form.get("regn_no")).toUpperCase());
            StringBuilder page = new StringBuilder("<html><body>");
            if (vehicle == null) {
                page.append("<p>Registration No. does not exist</p>");
            } else {
                page.append("<table>");
                for (int i = 0; i < titles.length; i++) {
                    page.append("<tr><td>").append(escape(titles[i])).append("</td><td>")
                            .append(escape(vehicle[i])).append("</td></tr>");
                }
                page.append("</table>");
            }
            respond(exchange, 200, "text/html", page.append("</body></html>").toString());
        });
        server.start();
        return server;
    }

    public static HttpServer cases(int port) throws IOException {
        final Map<String, String> answers = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get("stubs/data/cases.tsv"))) {
            String[] fields = line.split("\t");
            answers.put(fields[0] + "\t" + fields[1], fields[2]);
        }
        HttpServer server = create(port);
        server.createContext("/", exchange -> {
            Map<String, String> query = parse(exchange.getRequestURI().getQuery());
            String answer = answers.get(query.get("country") + "\t" + query.get("date"));
            if (answer == null) {
                respond(exchange, 404, "application/json", "{\"message\":\"No data for this country and date\"}");
            } else {
                respond(exchange, 200, "application/json", answer);
            }
        });
        server.start();
        return server;
    }

    private static HttpServer create(int port) throws IOException {
        return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> values = new HashMap<>();
        for (String pair : String.valueOf(query).split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                values.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void respond(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int rcPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int casesPort = args.length > 1 ? Integer.parseInt(args[1]) : 8081;
        rcStatus(rcPort);
        cases(casesPort);
        System.out.println("RC status site on http://127.0.0.1:" + rcPort + "/rcdlstatus/?pur_cd=102,"
                + " cases API on http://127.0.0.1:" + casesPort + "/");
    }
}
