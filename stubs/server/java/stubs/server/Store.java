// Part of the stand-in for the shop's backend (see StubServer).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * The stub backend's in-memory store: the JSON of stub-seed.json, where "${base}" stands for the
 * server's own address (so image URLs point at pictures it serves).
 */
public class Store {
    public JsonObject data;
    public String baseUrl;

    /** Drops every change and seeds the store again. */
    public synchronized void reset(String baseUrl) {
        this.baseUrl = baseUrl;
        try (InputStream in = Store.class.getResourceAsStream("/stub-seed.json")) {
            String seed = new String(readAll(in), StandardCharsets.UTF_8).replace("${base}", baseUrl);
            data = new JsonParser().parse(seed).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public JsonArray array(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The element of the named array whose field equals the value, or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement element : array(name)) {
            JsonElement own = element.getAsJsonObject().get(field);
            if (own != null && !own.isJsonNull() && own.getAsString().equals(value)) return element.getAsJsonObject();
        }
        return null;
    }

    /** One more than the highest numeric value of the field in the named array. */
    public int nextId(String name, String field) {
        int max = 0;
        for (JsonElement element : array(name)) {
            JsonElement own = element.getAsJsonObject().get(field);
            if (own != null && !own.isJsonNull()) max = Math.max(max, own.getAsInt());
        }
        return max + 1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
