/*
 * Stand-in for Samsung's device-availability service, which can't be reached from here. It serves
 * GET /wallet/cmn/v2.0/device/available on loopback and answers from its own data: the partner
 * codes it knows (the partnerCode header) and, for each service type and device model, the
 * countries where the wallet is available (the serviceType, modelName and countryCode query
 * values; without a countryCode, any country will do).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DeviceAvailabilityServer implements AutoCloseable {
    public static final String PATH = "/wallet/cmn/v2.0/device/available";

    private final HttpServer server;
    private final Set<String> partnerCodes = ConcurrentHashMap.newKeySet();
    private final Map<String, Set<String>> countriesByDevice = new ConcurrentHashMap<>();

    public DeviceAvailabilityServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::answer);
        server.start();
    }

    /** The URL to put before the path, e.g. http://127.0.0.1:41234 */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void addPartner(String partnerCode) {
        partnerCodes.add(partnerCode);
    }

    public void addDevice(String serviceType, String modelName, String... countryCodes) {
        countriesByDevice.computeIfAbsent(serviceType + "/" + modelName, key -> ConcurrentHashMap.newKeySet())
                .addAll(Arrays.asList(countryCodes));
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String serviceType = query.get("serviceType");
        String modelName = query.get("modelName");
        String countryCode = query.get("countryCode");
        int httpStatus;
        String body;
        if (!partnerCodes.contains(String.valueOf(exchange.getRequestHeaders().getFirst("partnerCode")))) {
            httpStatus = 401;
            body = result("PARTNER_UNKNOWN", "Unknown partner code", null);
        } else if (serviceType == null || modelName == null) {
            httpStatus = 400;
            body = result("MISSING_PARAMETER", "serviceType and modelName are required", null);
        } else {
            Set<String> countries = countriesByDevice.get(serviceType + "/" + modelName);
            boolean available = countries != null && (countryCode == null || countries.contains(countryCode));
            httpStatus = 200;
            body = result("0", "SUCCESS", available);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String result(String resultCode, String resultMessage, Boolean available) {
        return "{\"resultCode\":\"" + resultCode + "\",\"resultMessage\":\"" + resultMessage + "\""
                + (available == null ? "" : ",\"available\":" + available) + "}";
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
