// Stand-in for the cinema app's SOAP services (ISchedule and ILoyalty), written for this project:
// it answers the operations the app calls from stubs/server/data.json and its in-memory state.
package standin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The stand-in server: SOAP 1.1 on http://127.0.0.1:PORT/ScheduleService.svc (ISchedule) and
 * /LoyaltyService.svc (ILoyalty), placeholder images on /img/NAME.png. PORT is the port of the
 * test_api_schedule_link string in src/main/res/values/strings.xml (8765 without that file).
 * Every answer is {Op}Response/{Op}Result holding the operation's text (JSON in most cases).
 */
public final class CinemaServer {

    static final String DATA_FILE = "stubs/server/data.json";
    static final String STRINGS_FILE = "src/main/res/values/strings.xml";
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    static final String TEMPURI = "http://tempuri.org/";

    /** One operation: its named parameters in, its result text out. */
    interface Op {
        String call(Params p) throws Exception;
    }

    /** The request's parameters by element name; a missing or i:null one reads as "". */
    static final class Params {
        private final Map<String, String> values;

        Params(Map<String, String> values) {
            this.values = values;
        }

        String get(String name) {
            String v = values.get(name);
            return v == null ? "" : v.trim();
        }
    }

    /** Guards the data and all state: one request at a time. */
    static final Object LOCK = new Object();

    private static CinemaServer running;
    private static JsonObject data;
    private static boolean paid;
    private static final Set<String> failing = new HashSet<>();
    static String baseUrl = "http://127.0.0.1:8765";

    private final HttpServer http;
    private final int port;
    private final Map<String, Op> schedule = new HashMap<>();
    private final Map<String, Op> loyalty = new HashMap<>();

    private CinemaServer(int port) throws IOException {
        this.port = port;
        ScheduleOps.register(schedule);
        BookingOps.register(schedule);
        LoyaltyOps.register(loyalty);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/ScheduleService.svc", ex -> soap(ex, "ISchedule", schedule));
        http.createContext("/LoyaltyService.svc", ex -> soap(ex, "ILoyalty", loyalty));
        http.createContext("/img/", CinemaServer::image);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "cinema-standin");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server once per JVM on the configured port and returns it. */
    public static synchronized CinemaServer start() {
        if (running == null) {
            int port = configuredPort();
            synchronized (LOCK) {
                if (data == null)
                    data = load();
                baseUrl = "http://127.0.0.1:" + port;
            }
            try {
                running = new CinemaServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
            }
        }
        return running;
    }

    /** Reloads data.json and forgets all state (favourites, seats, orders, sign-ins, enquiries, paid and failing switches). */
    public static void reset() {
        synchronized (LOCK) {
            data = load();
            State.clear();
            paid = false;
            failing.clear();
        }
    }

    /** A test's switch: the named operations answer a SOAP fault, as a failing service does; none, all answer again. */
    public static void setFailing(String... operations) {
        synchronized (LOCK) {
            failing.clear();
            failing.addAll(Arrays.asList(operations));
        }
    }

    /** The billing stand-in's switch: OVO payments succeed only while it is on. */
    public static void setPaid(boolean on) {
        synchronized (LOCK) {
            paid = on;
        }
    }

    static boolean paid() {
        return paid;
    }

    /** The loaded data, live: a test may change it (reset() reloads the file). */
    public static JsonObject data() {
        synchronized (LOCK) {
            if (data == null)
                data = load();
            return data;
        }
    }

    /** The ids a device has stored as favourites of a type ("1" movies, "2" cinemas, "3" promos). */
    public static Set<String> favourites(String deviceId, String type) {
        synchronized (LOCK) {
            return new LinkedHashSet<>(State.favourites(deviceId, type));
        }
    }

    /** The advertising enquiries stored so far, oldest first. */
    public static List<JsonObject> enquiries() {
        synchronized (LOCK) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : State.enquiries)
                out.add(e.deepCopy());
            return out;
        }
    }

    /** The orders made so far (paid or not), oldest first. */
    public static List<JsonObject> orders() {
        synchronized (LOCK) {
            List<JsonObject> out = new ArrayList<>();
            for (State.Order o : State.orders.values())
                out.add(o.view());
            return out;
        }
    }

    public int port() {
        return port;
    }

    public static void main(String[] args) throws InterruptedException {
        CinemaServer s = start();
        System.out.println("Cinema service stand-in on " + baseUrl + "/ScheduleService.svc and /LoyaltyService.svc (port " + s.port + ")");
        Thread.currentThread().join();
    }

    static int configuredPort() {
        Path strings = Paths.get(STRINGS_FILE);
        if (!Files.exists(strings))
            return 8765;
        try {
            NodeList list = xml(Files.readAllBytes(strings)).getElementsByTagName("string");
            for (int i = 0; i < list.getLength(); i++) {
                Element e = (Element) list.item(i);
                if ("test_api_schedule_link".equals(e.getAttribute("name"))) {
                    int port = URI.create(e.getTextContent().trim()).getPort();
                    return port == -1 ? 80 : port;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the port from " + STRINGS_FILE, e);
        }
        return 8765;
    }

    private static JsonObject load() {
        try {
            return JsonParser.parseString(Files.readString(Paths.get(DATA_FILE), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE + " (run from the project root)", e);
        }
    }

    private static Document xml(byte[] bytes) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        f.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        DocumentBuilder b = f.newDocumentBuilder();
        b.setErrorHandler(null);
        return b.parse(new ByteArrayInputStream(bytes));
    }

    private static List<Element> children(Node parent) {
        List<Element> out = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.ELEMENT_NODE)
                out.add((Element) n);
        return out;
    }

    private static void soap(HttpExchange ex, String service, Map<String, Op> ops) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain; charset=utf-8", service + " takes SOAP POST requests");
                return;
            }
            Element op = null;
            try {
                Element envelope = xml(ex.getRequestBody().readAllBytes()).getDocumentElement();
                for (Element part : children(envelope))
                    if (ENV.equals(part.getNamespaceURI()) && "Body".equals(part.getLocalName()) && !children(part).isEmpty())
                        op = children(part).get(0);
            } catch (Exception e) {
                fault(ex, "s:Client", "The request is no SOAP envelope: " + e.getMessage());
                return;
            }
            if (op == null) {
                fault(ex, "s:Client", "The SOAP body holds no operation");
                return;
            }
            String name = op.getLocalName();
            String action = ex.getRequestHeaders().getFirst("SOAPAction");
            action = action == null ? "" : action.replace("\"", "").trim();
            Op handler = ops.get(name);
            if (handler == null) {
                fault(ex, "s:Client", "Operation " + name + " is not offered by " + service + " at " + ex.getRequestURI().getPath());
                return;
            }
            if (!TEMPURI.equals(op.getNamespaceURI()) || !action.equals(TEMPURI + service + "/" + name)) {
                fault(ex, "s:Client", "Operation " + name + " needs SOAPAction " + TEMPURI + service + "/" + name
                        + " and namespace " + TEMPURI + " (got " + action + ")");
                return;
            }
            Map<String, String> values = new HashMap<>();
            for (Element p : children(op)) {
                String nil = p.getAttributeNS(XSI, "null") + p.getAttributeNS(XSI, "nil");
                values.put(p.getLocalName(), nil.contains("true") ? null : p.getTextContent());
            }
            String result;
            try {
                synchronized (LOCK) {
                    if (failing.contains(name))
                        throw new IllegalStateException("the service is failing");
                    result = handler.call(new Params(values));
                }
            } catch (Exception e) {
                e.printStackTrace();
                fault(ex, "s:Server", "Operation " + name + " failed: " + e);
                return;
            }
            send(ex, 200, "text/xml; charset=utf-8", "<s:Envelope xmlns:s=\"" + ENV + "\"><s:Body><" + name + "Response xmlns=\""
                    + TEMPURI + "\"><" + name + "Result>" + escape(result) + "</" + name + "Result></" + name
                    + "Response></s:Body></s:Envelope>");
        } finally {
            ex.close();
        }
    }

    private static void fault(HttpExchange ex, String code, String message) throws IOException {
        send(ex, 500, "text/xml; charset=utf-8", "<s:Envelope xmlns:s=\"" + ENV + "\"><s:Body><s:Fault><faultcode>" + code
                + "</faultcode><faultstring xml:lang=\"en-US\">" + escape(message)
                + "</faultstring></s:Fault></s:Body></s:Envelope>");
    }

    private static void image(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring("/img/".length());
            byte[] png = null;
            if (name.endsWith(".png")) {
                synchronized (LOCK) {
                    png = Images.placeholder(name.substring(0, name.length() - 4));
                }
            }
            if (png == null) {
                send(ex, 404, "text/plain; charset=utf-8", "no image " + name);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(png);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
