// Stand-in for an Appium session on a device (no device or Appium driver can run on this machine):
// the app is an XML file of screens, and every command acts on the screen that is showing.
package standin.appium;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An element of a screen carries resource-id, text, name, enabled, displayed, selected, x, y,
 * width and height, and may name in goto the screen that a tap or a gesture starting on it opens.
 */
class Session {
    /** A command that fails with a JSON wire status code. */
    static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    final String id;
    final Map<String, Object> capabilities;
    private final File app;
    private final String startScreen;
    private final Consumer<String> log;
    private Map<String, Document> screens;
    private String current;
    private final Deque<String> history = new ArrayDeque<>();
    private final Map<String, Element> elements = new HashMap<>();
    private final Map<Element, String> elementIds = new IdentityHashMap<>();
    private int width;
    private int height;
    private Element mouseTarget;
    private String context = "NATIVE_APP";
    private String url = "";

    Session(String id, Map<String, Object> capabilities, File app, String startScreen, Consumer<String> log) {
        this.id = id;
        this.capabilities = capabilities;
        this.app = app;
        this.startScreen = startScreen;
        this.log = log;
        load();
    }

    String currentScreen() {
        return current;
    }

    /** Reads the app file anew and shows its start screen (the first one unless another is named). */
    private void load() {
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(app).getDocumentElement();
            width = Integer.parseInt(attribute(root, "width", "1080"));
            height = Integer.parseInt(attribute(root, "height", "1920"));
            screens = new LinkedHashMap<>();
            NodeList children = root.getElementsByTagName("screen");
            for (int i = 0; i < children.getLength(); i++) {
                Document screen = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                screen.appendChild(screen.importNode(children.item(i), true));
                screens.put(screen.getDocumentElement().getAttribute("name"), screen);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the app file " + app + ": " + e.getMessage(), e);
        }
        if (screens.isEmpty())
            throw new IllegalArgumentException("The app file " + app + " has no screen");
        current = startScreen != null ? startScreen : screens.keySet().iterator().next();
        if (!screens.containsKey(current))
            throw new IllegalArgumentException("The app file " + app + " has no screen " + current);
        history.clear();
        elements.clear();
        elementIds.clear();
    }

    // region Finding elements

    List<String> find(String elementId, String using, String value) {
        Node context = elementId == null ? screens.get(current) : element(elementId);
        List<String> found = new ArrayList<>();
        // Only id and xpath are served; other strategies, such as accessibility id or class name,
        // fail with status 32 here, while a real Appium server accepts them.
        if (using.equals("id")) {
            NodeList all = context instanceof Document ? ((Document) context).getElementsByTagName("*") : ((Element) context).getElementsByTagName("*");
            for (int i = 0; i < all.getLength(); i++) {
                Element candidate = (Element) all.item(i);
                String resourceId = candidate.getAttribute("resource-id");
                if (!resourceId.isEmpty() && (resourceId.equals(value) || resourceId.endsWith(":id/" + value)))
                    found.add(idOf(candidate));
            }
        } else if (using.equals("xpath")) {
            try {
                NodeList matches = (NodeList) XPathFactory.newInstance().newXPath().evaluate(value, context, XPathConstants.NODESET);
                for (int i = 0; i < matches.getLength(); i++)
                    if (matches.item(i) instanceof Element)
                        found.add(idOf((Element) matches.item(i)));
            } catch (XPathExpressionException e) {
                throw new Failure(32, "Invalid xpath " + value + ": " + e.getMessage());
            }
        } else {
            throw new Failure(32, "Locator strategy " + using + " is not supported");
        }
        log.accept("find " + using + "=" + value + (elementId == null ? "" : " under " + describe(element(elementId)))
                + " on screen " + current + ": " + found.size() + " found");
        return found;
    }

    private String idOf(Element element) {
        String elementId = elementIds.get(element);
        if (elementId == null) {
            elementId = String.valueOf(elements.size() + 1);
            elements.put(elementId, element);
            elementIds.put(element, elementId);
        }
        return elementId;
    }

    Element element(String elementId) {
        Element element = elements.get(elementId);
        if (element == null || element.getOwnerDocument() != screens.get(current))
            throw new Failure(10, "Element " + elementId + " is not on the screen that is showing (" + current + ")");
        return element;
    }

    // endregion

    // region Element commands

    void click(String elementId) {
        Element element = element(elementId);
        // A tap only switches screens through goto; unlike a tap on a device, it leaves selected
        // and every other attribute unchanged.
        log.accept("click " + describe(element) + follow(element));
    }

    void clear(String elementId) {
        Element element = element(elementId);
        element.setAttribute("text", "");
        log.accept("clear " + describe(element));
    }

    /** Adds the typed text; an Enter key ("\n" or Keys.ENTER) is pressed, not typed. */
    void sendKeys(String elementId, String keys) {
        Element element = element(elementId);
        element.setAttribute("text", element.getAttribute("text") + typedText(keys));
        log.accept("send keys " + describeKeys(keys) + " to " + describe(element) + ", text now \"" + element.getAttribute("text") + "\"");
    }

    void setValue(String elementId, String value) {
        Element element = element(elementId);
        element.setAttribute("text", value);
        log.accept("set value \"" + value + "\" on " + describe(element));
    }

    Object read(String elementId, String what) {
        Element element = element(elementId);
        Object value;
        switch (what) {
            case "text": value = element.getAttribute("text"); break;
            case "enabled": value = Boolean.valueOf(attribute(element, "enabled", "true")); break;
            case "displayed": value = Boolean.valueOf(attribute(element, "displayed", "true")); break;
            case "selected": value = Boolean.valueOf(attribute(element, "selected", "false")); break;
            case "name": value = element.getTagName(); break;
            case "location": value = point(number(element, "x"), number(element, "y")); break;
            case "size": value = size(number(element, "width"), number(element, "height")); break;
            default:
                // attribute/<name>: null when the element does not carry it
                String name = what.substring("attribute/".length());
                value = element.hasAttribute(name) ? element.getAttribute(name) : null;
        }
        log.accept("get " + what + " of " + describe(element) + ": " + value);
        return value;
    }

    // endregion

    // region Gestures and device commands

    /** Plays a TouchAction; a gesture that starts on an element with goto opens that screen. */
    void touch(List<Map<String, Object>> actions) {
        List<String> steps = new ArrayList<>();
        Element start = null;
        for (Map<String, Object> action : actions) {
            String name = (String) action.get("action");
            @SuppressWarnings("unchecked")
            Map<String, Object> options = (Map<String, Object>) action.get("options");
            if (name.equals("wait")) {
                steps.add("wait " + ((Number) options.get("ms")).longValue() + "ms");
            } else if (name.equals("release")) {
                steps.add("release");
            } else {
                int[] at = pointOf(options);
                steps.add(name + " (" + at[0] + "," + at[1] + ")"
                        + (options.containsKey("duration") ? " for " + ((Number) options.get("duration")).longValue() + "ms" : ""));
                if (start == null && !name.equals("moveTo"))
                    start = options.containsKey("element") ? element((String) options.get("element")) : elementAt(at[0], at[1]);
            }
        }
        // A gesture only logs its steps and follows the goto of the element where it starts;
        // nothing scrolls or moves, unlike on a device, so the same screen keeps showing unless
        // that element names another.
        log.accept("touch " + String.join(", ", steps) + (start == null ? "" : " on " + describe(start) + follow(start)));
    }

    private int[] pointOf(Map<String, Object> options) {
        int x = options.containsKey("x") ? ((Number) options.get("x")).intValue() : 0;
        int y = options.containsKey("y") ? ((Number) options.get("y")).intValue() : 0;
        if (!options.containsKey("element"))
            return new int[] {x, y};
        Element element = element((String) options.get("element"));
        if (options.containsKey("x"))
            return new int[] {number(element, "x") + x, number(element, "y") + y};
        return new int[] {number(element, "x") + number(element, "width") / 2, number(element, "y") + number(element, "height") / 2};
    }

    /** The last displayed element in document order whose bounds hold the point, or null. */
    private Element elementAt(int x, int y) {
        Element hit = null;
        NodeList all = screens.get(current).getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            Element element = (Element) all.item(i);
            int left = number(element, "x");
            int top = number(element, "y");
            if (Boolean.valueOf(attribute(element, "displayed", "true")) && x >= left && y >= top
                    && x < left + number(element, "width") && y < top + number(element, "height"))
                hit = element;
        }
        return hit;
    }

    void moveTo(String elementId) {
        if (elementId != null)
            mouseTarget = element(elementId);
        log.accept("move mouse to " + (mouseTarget == null ? "its place" : describe(mouseTarget)));
    }

    void mouse(String what) {
        log.accept(what + (mouseTarget == null ? "" : " on " + describe(mouseTarget)));
    }

    /** Keys for the element the mouse was moved to, if it is still showing. */
    void keys(String keys) {
        Element target = mouseTarget != null && mouseTarget.getOwnerDocument() == screens.get(current) ? mouseTarget : null;
        if (target != null)
            target.setAttribute("text", target.getAttribute("text") + typedText(keys));
        log.accept("keys " + describeKeys(keys) + (target == null ? "" : " to " + describe(target)));
    }

    void back() {
        if (history.isEmpty()) {
            log.accept("back: nothing to go back to, screen " + current + " stays");
        } else {
            current = history.pop();
            log.accept("back -> screen " + current);
        }
    }

    void reset() {
        load();
        log.accept("reset app -> screen " + current);
    }

    void device(String what) {
        log.accept(what);
    }

    Map<String, Object> windowSize() {
        log.accept("get window size: " + width + "x" + height);
        return size(width, height);
    }

    String context() {
        return context;
    }

    List<String> contexts() {
        List<String> contexts = new ArrayList<>();
        // Only NATIVE_APP is offered, so switching to any webview context fails, while a real
        // server also lists the app's webview contexts.
        contexts.add("NATIVE_APP");
        return contexts;
    }

    void switchContext(String name) {
        if (!contexts().contains(name))
            throw new Failure(13, "No such context: " + name);
        context = name;
        log.accept("switch to context " + name);
    }

    String url() {
        return url;
    }

    void openUrl(String url) {
        this.url = url;
        log.accept("open url " + url);
    }

    String pageSource() {
        try {
            StringWriter source = new StringWriter();
            // The source is the screen's element as written in the app file, not the hierarchy a
            // device would dump.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(screens.get(current)), new StreamResult(source));
            log.accept("get page source of screen " + current);
            return source.toString();
        } catch (Exception e) {
            throw new Failure(13, e.getMessage());
        }
    }

    // endregion

    // region Helpers

    private String follow(Element element) {
        String target = element.getAttribute("goto");
        if (target.isEmpty())
            return "";
        if (!screens.containsKey(target))
            throw new Failure(13, "The app has no screen " + target);
        history.push(current);
        current = target;
        return " -> screen " + current;
    }

    private static String typedText(String keys) {
        return keys.replaceAll("[\\n\\uE000-\\uF8FF]", "");
    }

    private static String describeKeys(String keys) {
        return "\"" + keys.replace("\n", "[ENTER]").replace("\uE007", "[ENTER]").replaceAll("[\\uE000-\\uF8FF]", "[KEY]") + "\"";
    }

    static String describe(Element element) {
        String resourceId = element.getAttribute("resource-id");
        if (!resourceId.isEmpty())
            return resourceId.substring(resourceId.indexOf(":id/") < 0 ? 0 : resourceId.indexOf(":id/") + 4);
        return element.getTagName() + "[" + element.getAttribute("text") + "]";
    }

    private static String attribute(Element element, String name, String fallback) {
        return element.hasAttribute(name) ? element.getAttribute(name) : fallback;
    }

    private static int number(Element element, String name) {
        return Integer.parseInt(attribute(element, name, "0"));
    }

    private static Map<String, Object> point(int x, int y) {
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("x", x);
        point.put("y", y);
        return point;
    }

    private static Map<String, Object> size(int width, int height) {
        Map<String, Object> size = new LinkedHashMap<>();
        size.put("width", width);
        size.put("height", height);
        return size;
    }

    // endregion
}
