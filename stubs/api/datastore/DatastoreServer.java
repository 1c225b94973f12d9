/*
 * Ignores every query parameter except filters[...], unlike the data.gov.in API. No api-key is
 * checked, and all matching records come back in one answer, with no limit or offset paging.
 */
package datastore;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A stand-in for the data.gov.in datastore API, which can't be reached here. On loopback it
 * answers GET /api/datastore/resource.json with {"count":N,"records":[...]}: the offices of the
 * data file (a header of field names, then one tab-separated office a line) that match every
 * filters[FIELD] parameter, ignoring case.
 *
 * Start: java stubs/api/datastore/DatastoreServer.java [PORT] [DATA_FILE]
 */
public class DatastoreServer {
    public static final String DATA = "stubs/api/datastore/offices.tsv";

    public static HttpServer start(int port, Path data) throws IOException {
        List<String> lines = Files.readAllLines(data, StandardCharsets.UTF_8);
        String[] fields = lines.get(0).split("\t");
        List<String[]> offices = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            offices.add(line.split("\t"));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/datastore/resource.json", exchange -> answer(exchange, fields, offices));
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, String[] fields, List<String[]> offices) throws IOException {
        StringBuilder records = new StringBuilder();
        int count = 0;
        List<Map.Entry<Integer, String>> filters = filters(exchange.getRequestURI().getRawQuery(), fields);
        for (String[] office : offices) {
            if (matches(filters, office)) {
                records.append(count++ == 0 ? "" : ",").append('{');
                for (int i = 0; i < fields.length; i++) {
                    records.append(i == 0 ? "" : ",").append(quote(fields[i])).append(':').append(quote(office[i]));
                }
                records.append('}');
            }
        }
        byte[] body = ("{\"count\":" + count + ",\"records\":[" + records + "]}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The query's filters[FIELD] parameters, each as the field's index (-1 for a field that no
     * office has) and the value sought.
     */
    static List<Map.Entry<Integer, String>> filters(String query, String[] fields) throws UnsupportedEncodingException {
        List<Map.Entry<Integer, String>> filters = new ArrayList<>();
        for (String parameter : query == null ? new String[0] : query.split("&")) {
            String[] pair = parameter.split("=", 2);
            String name = URLDecoder.decode(pair[0], "UTF-8");
            if (name.startsWith("filters[") && name.endsWith("]")) {
                String field = name.substring("filters[".length(), name.length() - 1);
                String value = pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "";
                filters.add(new AbstractMap.SimpleEntry<>(Arrays.asList(fields).indexOf(field), value));
            }
        }
        return filters;
    }

    /** True when the office has the value of each filter, ignoring case. */
    static boolean matches(List<Map.Entry<Integer, String>> filters, String[] office) {
        for (Map.Entry<Integer, String> filter : filters) {
            if (filter.getKey() < 0 || !office[filter.getKey()].equalsIgnoreCase(filter.getValue())) {
                return false;
            }
        }
        return true;
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port, Paths.get(args.length > 1 ? args[1] : DATA));
        System.out.println("Datastore stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/api/datastore");
    }
}
