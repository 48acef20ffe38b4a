// Stand-in for an Appium server with a connected device (neither can run on this machine). It
// speaks the JSON wire protocol that java-client 6.1 uses, on 127.0.0.1 under /wd/hub, and plays
// an app described in an XML file of screens (see Session). Every command prints one line.
package standin.appium;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AppiumStandIn {
    private static final String BASE_PATH = "/wd/hub";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int port;
    private final File app;
    private final String startScreen;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private Session session;
    private boolean sessionOpen;

    /**
     * @param startScreen the screen a new session shows first; null for the app's first screen
     */
    public AppiumStandIn(int port, File app, String startScreen) {
        this.port = port;
        this.app = app;
        this.startScreen = startScreen;
    }

    public static void main(String[] args) throws IOException {
        int port = 4723;
        File app = null;
        String start = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--app")) app = new File(args[i + 1]);
            else if (args[i].equals("--start")) start = args[i + 1];
        }
        if (app == null || args.length % 2 != 0) {
            System.err.println("usage: java -jar appium-stand-in.jar --app <app.xml> [--port 4723] [--start <screen>]");
            System.exit(2);
        }
        new AppiumStandIn(port, app, start).start();
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE_PATH + "/", this::handle);
        server.start();
        say("Appium stand-in listening on http://127.0.0.1:" + port + BASE_PATH + " with app " + app);
    }

    public void stop() {
        server.stop(0);
    }

    /** Every line printed so far. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The screen that the current or last session shows. */
    public synchronized String currentScreen() {
        return session == null ? null : session.currentScreen();
    }

    private void say(String line) {
        log.add(line);
        System.out.println(line);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> response = new LinkedHashMap<>();
        int httpStatus = 200;
        try {
            String[] path = exchange.getRequestURI().getPath().substring(BASE_PATH.length()).replaceAll("/+$", "").split("/");
            Map<String, Object> body = readBody(exchange);
            Object value;
            if (path.length == 2 && path[1].equals("session") && exchange.getRequestMethod().equals("POST")) {
                value = newSession(body);
            } else {
                if (path.length < 3 || !path[1].equals("session") || session == null || !sessionOpen || !session.id.equals(path[2]))
                    throw new Session.Failure(6, "No session " + (path.length > 2 ? path[2] : ""));
                value = command(exchange.getRequestMethod(), Arrays.copyOfRange(path, 3, path.length), body);
            }
            response.put("sessionId", session.id);
            response.put("status", 0);
            response.put("value", value);
        } catch (Session.Failure failure) {
            say("error " + failure.status + ": " + failure.getMessage());
            httpStatus = failure.status == 9 ? 404 : 500;
            response.put("sessionId", session == null ? null : session.id);
            response.put("status", failure.status);
            response.put("value", Collections.singletonMap("message", failure.getMessage()));
        } catch (RuntimeException e) {
            say("error: " + e);
            httpStatus = 500;
            response.put("status", 13);
            response.put("value", Collections.singletonMap("message", String.valueOf(e)));
        }
        byte[] bytes = GSON.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    private Object newSession(Map<String, Object> body) {
        Map<String, Object> capabilities = (Map<String, Object>) body.getOrDefault("desiredCapabilities", new LinkedHashMap<>());
        say("new session with capabilities " + GSON.toJson(capabilities));
        session = new Session(UUID.randomUUID().toString(), capabilities, app, startScreen, this::say);
        sessionOpen = true;
        say("app shows screen " + session.currentScreen());
        // Answers with the desired capabilities exactly as they were sent, whereas a real Appium
        // server adds entries of its own to the session's capabilities.
        return capabilities;
    }

    /** One JSON wire or Appium command of the open session; path is what follows /session/:id. */
    @SuppressWarnings("unchecked")
    private Object command(String method, String[] path, Map<String, Object> body) {
        String elementId = null;
        String[] route = path;
        if (path.length >= 2 && path[0].equals("element") && !path[1].equals("active")) {
            elementId = path[1];
            route = Arrays.copyOfRange(path, 2, path.length);
        } else if (path.length >= 3 && path[0].equals("appium") && path[1].equals("element")) {
            elementId = path[2];
            route = new String[] {"appium-value"};
        }
        String command = method + " " + String.join("/", route);
        if (elementId != null && route.length > 0 && route[0].equals("attribute"))
            command = "GET attribute";
        switch (command) {
            case "DELETE ":
                sessionOpen = false;
                say("quit session");
                return null;
            case "GET ":
                return session.capabilities;
            case "POST element":
            case "POST elements":
                List<String> found = session.find(elementId, (String) body.get("using"), (String) body.get("value"));
                if (route[0].equals("elements"))
                    return elementReferences(found);
                if (found.isEmpty())
                    throw new Session.Failure(7, "No element matches " + body.get("using") + "=" + body.get("value"));
                return elementReferences(found).get(0);
            case "POST click":
                if (elementId == null) {
                    session.mouse("click");
                } else {
                    session.click(elementId);
                }
                return null;
            case "POST clear":
                session.clear(elementId);
                return null;
            case "POST value":
                session.sendKeys(elementId, keys(body.get("value")));
                return null;
            case "POST appium-value":
                session.setValue(elementId, keys(body.get("value")));
                return null;
            case "GET text":
            case "GET enabled":
            case "GET displayed":
            case "GET selected":
            case "GET location":
            case "GET size":
            case "GET name":
            case "GET attribute":
                return session.read(elementId, String.join("/", route));
            case "POST touch/perform":
                session.touch((List<Map<String, Object>>) body.get("actions"));
                return null;
            case "POST moveto":
                session.moveTo((String) body.get("element"));
                return null;
            case "POST doubleclick":
                session.mouse("double click");
                return null;
            case "POST buttondown":
                session.mouse("mouse button down");
                return null;
            case "POST buttonup":
                session.mouse("mouse button up");
                return null;
            case "POST keys":
                session.keys(keys(body.get("value")));
                return null;
            // These device and app commands are only logged: the keyboard, key codes,
            // notifications and backgrounding have no effect on the screens. A real Appium server
            // carries them out on the device, and its backgrounding returns only after the given
            // seconds, while this one returns at once.
            case "POST appium/device/hide_keyboard":
                session.device("hide keyboard");
                return null;
            case "POST appium/device/press_keycode":
                session.device("press key code " + ((Number) body.get("keycode")).intValue());
                return null;
            case "POST appium/device/open_notifications":
                session.device("open notifications");
                return null;
            case "POST appium/app/background":
                session.device("run app in background for " + ((Number) body.get("seconds")).longValue() + " s");
                return null;
            case "POST appium/app/reset":
                session.reset();
                return null;
            case "POST back":
                session.back();
                return null;
            case "GET context":
                return session.context();
            case "POST context":
                session.switchContext((String) body.get("name"));
                return null;
            case "GET contexts":
                return session.contexts();
            case "GET orientation":
                // Always answers PORTRAIT, where a real Appium server reports the device's actual
                // orientation.
                session.device("get orientation: PORTRAIT");
                return "PORTRAIT";
            case "GET source":
                return session.pageSource();
            case "GET url":
                return session.url();
            // Only stores the URL so that GET url returns it; the screen does not change, whereas
            // a real server opens the URL on the device.
            case "POST url":
                session.openUrl((String) body.get("url"));
                return null;
            // Closing a window is only logged here.
            case "DELETE window":
                session.device("close window");
                return null;
            default:
                // The size comes from the app file's width and height, not from a device screen.
                if (command.startsWith("GET window/") && command.endsWith("/size"))
                    return session.windowSize();
                throw new Session.Failure(9, "The stand-in does not serve " + method + " /session/:id/" + String.join("/", path));
        }
    }

    private static List<Map<String, String>> elementReferences(List<String> elementIds) {
        List<Map<String, String>> references = new ArrayList<>();
        for (String elementId : elementIds)
            references.add(Collections.singletonMap("ELEMENT", elementId));
        return references;
    }

    /** Keys arrive as a string or as a list of strings. */
    private static String keys(Object value) {
        if (value instanceof List) {
            StringBuilder keys = new StringBuilder();
            for (Object part : (List<?>) value)
                keys.append(part);
            return keys.toString();
        }
        return String.valueOf(value);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
        }
        Map<String, Object> body = GSON.fromJson(new String(bytes.toByteArray(), StandardCharsets.UTF_8), Map.class);
        return body == null ? new LinkedHashMap<>() : body;
    }
}
