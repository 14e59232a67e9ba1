/*
 * Part of the stand-in for the app's REST server (see ApiServer): the in-memory store. Tables
 * of JSON rows, seeded from a JSON data file on the class path (apiserver/seed.json); rows that
 * carry "dayOffset" get "attendDate" = the day the store was loaded plus that many days, so the
 * seeded lessons always fall around today.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Store {
    private final JsonObject root;

    private Store(JsonObject root) {
        this.root = new JsonObject();
        add(root);
    }

    /** The store seeded from a JSON resource: an object of tables, each an array of rows. */
    public static Store load(String resource) throws IOException {
        Store store = new Store(new JsonObject());
        store.seed(resource);
        return store;
    }

    /** Adds the rows of a JSON resource (an object of tables) to the store. */
    public void seed(String resource) throws IOException {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("no resource " + resource);
            }
            add(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /** Rows with a dayOffset get their attendDate counted from today. */
    private synchronized void add(JsonObject tables) {
        LocalDate today = LocalDate.now();
        for (Map.Entry<String, JsonElement> table : tables.entrySet()) {
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                JsonObject o = row.getAsJsonObject();
                if (o.has("dayOffset")) {
                    o.addProperty("attendDate", today.plusDays(o.get("dayOffset").getAsLong()).toString());
                }
                insert(table.getKey(), o);
            }
        }
    }

    /** All rows of a table (a copy of the list; the rows themselves are live). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = new ArrayList<>();
        if (root.has(name)) {
            for (JsonElement e : root.getAsJsonArray(name)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** Rows whose field, read as text, equals value. */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (value != null && value.equals(str(o, field))) {
                rows.add(o);
            }
        }
        return rows;
    }

    /** The first row whose field equals value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized void insert(String table, JsonObject row) {
        if (!root.has(table)) {
            root.add(table, new JsonArray());
        }
        root.getAsJsonArray(table).add(row);
    }

    /** A field as text, or null when absent or JSON null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
