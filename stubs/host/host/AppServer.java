// Host stand-in for the app's server (network/Api.BASE_URL, ApiService): an HTTP server on 127.0.0.1 inside the
// test JVM. It keeps the accounts it registers and the codes it issues, answers the update checks from the app
// versions and firmware files it is given, and replies in the shape of model/BaseReponse (code, msg, data).
package host;

import com.belnono.network.Api;
import com.belnono.ui.device.FirmwareUpdateActivity;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class AppServer {
    private static AppServer current;

    private final HttpServer server;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Map<String, Object>> appVersions = new HashMap<>();
    private final Map<Integer, Map<String, Object>> firmwares = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private AppServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A fresh server (the previous one stops) that the app's Api now points at. */
    public static synchronized AppServer start() throws IOException {
        if (current != null) {
            current.server.stop(0);
        }
        current = new AppServer();
        System.setProperty(Api.BASE_URL_PROPERTY, current.baseUrl);
        System.setProperty(FirmwareUpdateActivity.DOWNLOAD_URL_PROPERTY, current.baseUrl + "download_firmware?url=");
        return current;
    }

    /** The last code sent to this phone number (prefix included) or e-mail address, as the user receives it. */
    public synchronized String lastCode(String account) {
        return codes.get(account);
    }

    public synchronized boolean hasAccount(String account) {
        return passwords.containsKey(account);
    }

    /** The newest release of an app, as get_app_info reports it. */
    public synchronized void setAppVersion(String appName, int appType, int versionCode, String updateContent) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("version_code", versionCode);
        info.put("update_content", updateContent);
        appVersions.put(appName + "/" + appType, info);
    }

    /** Publishes a firmware file for a band type (get_firmware_info's "type"); returns the URL it downloads from. */
    public synchronized String addFirmware(int type, int version, byte[] file) {
        String url = baseUrl + "firmware/" + type + "_" + version + ".bin";
        files.put(url, file);
        Map<String, Object> latest = firmwares.get(type);
        if (latest == null || (int) latest.get("version") < version) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("version", version);
            info.put("url", url);
            firmwares.put(type, info);
        }
        return url;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        byte[] file = files.get(baseUrl + path.substring(1));
        if (file != null) {
            send(exchange, 200, file);
            return;
        }
        switch (method) {
            case "doSendSmsCode":
            case "doSendEmailCode":
                String account = params.get("doSendSmsCode".equals(method) ? "telphone" : "email");
                codes.put(account, String.format("%06d", random.nextInt(1000000)));
                reply(exchange, 200, 200, "code sent", null);
                break;
            case "doRegister":
                account = params.get("account");
                if (passwords.containsKey(account)) {
                    reply(exchange, 409, 409, "account exists", null);
                } else if (!params.get("verify_code").equals(codes.get(account))) {
                    reply(exchange, 400, 400, "wrong verify code", null);
                } else {
                    codes.remove(account);
                    passwords.put(account, params.get("password"));
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("user_id", String.valueOf(passwords.size()));
                    data.put("token", UUID.randomUUID().toString());
                    reply(exchange, 200, 200, "registered", data);
                }
                break;
            case "get_app_info":
                Object app = appVersions.get(params.get("app_name") + "/" + params.get("app_type"));
                reply(exchange, 200, app == null ? 404 : 200, app == null ? "no such app" : "ok", app);
                break;
            case "download_firmware":
                file = files.get(params.get("url"));
                if (file == null) {
                    reply(exchange, 404, 404, "no such file", null);
                } else {
                    send(exchange, 200, file);
                }
                break;
            case "get_firmware_info":
                Object firmware = firmwares.get(Integer.valueOf(params.get("type")));
                reply(exchange, 200, firmware == null ? 404 : 200, firmware == null ? "no firmware" : "ok", firmware);
                break;
            default:
                reply(exchange, 404, 404, "no such method", null);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void reply(HttpExchange exchange, int status, int code, String msg, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
