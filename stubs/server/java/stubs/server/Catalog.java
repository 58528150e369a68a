package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The catalogue: slide show, featured rows and the paged product list, from the store's
 * "slideshow" and "items".
 */
class Catalog {
    static void register(StubServer server) {
        Store store = server.store;
        server.route("GET api/slideshow", request -> {
            JsonArray slides = new JsonArray();
            for (JsonElement slide : store.array("slideshow")) {
                if (slide.getAsJsonObject().get("platForm").getAsString().equals(request.param("platform"))) slides.add(slide);
            }
            return StubServer.ok(slides);
        });
        server.route("GET api/item/feature", request -> {
            Map<String, JsonArray> rows = new LinkedHashMap<>();
            for (JsonElement item : store.array("items")) {
                JsonElement label = item.getAsJsonObject().get("feature");
                if (label == null || label.isJsonNull()) continue;
                rows.computeIfAbsent(label.getAsString(), key -> new JsonArray()).add(summary(item.getAsJsonObject()));
            }
            JsonArray features = new JsonArray();
            for (Map.Entry<String, JsonArray> row : rows.entrySet()) {
                JsonObject feature = new JsonObject();
                feature.addProperty("label", row.getKey());
                feature.add("items", row.getValue());
                features.add(feature);
            }
            return StubServer.ok(features);
        });
        server.route("GET api/item", request -> StubServer.ok(StubServer.page(summaries(store.array("items")),
                request.intParam("page", 1), request.intParam("rowNum", 20), "product")));
    }

    /** A product as the lists show it: id, name, price range, picture. */
    static JsonObject summary(JsonObject item) {
        JsonObject summary = new JsonObject();
        for (String key : new String[]{"itemId", "itemName", "itemPrice", "image", "createdDate"}) {
            summary.add(key, item.get(key));
        }
        summary.addProperty("isDelivery", 1);
        return summary;
    }

    static JsonArray summaries(JsonArray items) {
        JsonArray summaries = new JsonArray();
        for (JsonElement item : items) summaries.add(summary(item.getAsJsonObject()));
        return summaries;
    }
}
