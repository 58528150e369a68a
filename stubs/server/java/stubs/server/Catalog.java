// Part of the stand-in for the shop's backend (see StubServer).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The catalogue: slide show, featured rows, the paged product list, the category tree
 * ("categories", each {categoryId, categoryName, parentId, image}; parentId 0 is the top level),
 * search, the filter by option ("options" names the item option keys one can filter on), news and
 * the company, from the store's "slideshow", "items", "categories", "options", "news" and
 * "company".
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
        // search: the items whose name holds the text, whatever its case
        server.route("PATCH api/item", request -> {
            String text = request.param("search") == null ? "" : request.param("search").toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement item : store.array("items")) {
                if (item.getAsJsonObject().get("itemName").getAsString().toLowerCase().contains(text)) found.add(summary(item.getAsJsonObject()));
            }
            return StubServer.ok(StubServer.page(found, request.intParam("page", 1), request.intParam("rowNum", 30), "items"));
        });

        server.route("GET api/category/main", request -> {
            JsonArray main = new JsonArray();
            for (JsonObject category : children(store, 0)) {
                JsonObject row = named(category, "image", category.get("image"));
                row.addProperty("haveChild", children(store, category.get("categoryId").getAsInt()).isEmpty() ? 0 : 1);
                main.add(row);
            }
            return StubServer.ok(StubServer.page(main, request.intParam("pageNum", 1), request.intParam("rowNum", 30), "categories"));
        });
        // a main category's children (lv2), each with its own children (lv3)
        server.route("GET api/category/sub/lv2-lv3", request -> {
            JsonObject main = store.find("categories", "categoryId", request.param("mainCategoryId"));
            if (main == null) return StubServer.fail(404, "No such category");
            JsonArray lv2 = new JsonArray();
            for (JsonObject category : children(store, main.get("categoryId").getAsInt())) {
                JsonObject row = named(category, "categoryImage", category.get("image"));
                JsonArray lv3 = new JsonArray();
                for (JsonObject child : children(store, category.get("categoryId").getAsInt())) {
                    lv3.add(named(child, null, null));
                }
                row.add("cateLv3", lv3);
                lv2.add(row);
            }
            JsonObject page = StubServer.page(lv2, request.intParam("pageNum", 1), request.intParam("rowNum", 10), "cateLv2");
            JsonObject cateLv1 = new JsonObject();
            cateLv1.add("cateLv2", page.remove("cateLv2"));
            page.add("cateLv1", cateLv1);
            return StubServer.ok(page);
        });
        // a category's sub-categories and a page of the products in it and below it
        server.route("GET api/category/subitem", request -> {
            int id = request.intParam("categoryId", 0);
            JsonArray categories = new JsonArray();
            for (JsonObject category : children(store, id)) {
                categories.add(named(category, "categoryImage", category.get("image")));
            }
            JsonArray items = new JsonArray();
            for (JsonElement item : store.array("items")) {
                if (within(store, item.getAsJsonObject(), id)) items.add(summary(item.getAsJsonObject()));
            }
            JsonObject page = StubServer.page(items, request.intParam("pageNum", 1), request.intParam("rowNum", 10), "items");
            page.add("categories", categories);
            return StubServer.ok(page);
        });
        // the sub-categories of a parent, not paged
        server.route("GET api/category/parent", request -> {
            JsonArray categories = new JsonArray();
            for (JsonObject category : children(store, request.intParam("id", 0))) {
                categories.add(named(category, "categoryImg", category.get("image")));
            }
            return StubServer.ok(categories);
        });
        // a category's children as groups, each with its own children
        server.route("GET api/category/sub", request -> {
            JsonArray groups = new JsonArray();
            for (JsonObject category : children(store, request.intParam("mainCategoryId", 0))) {
                JsonArray childLevel2 = new JsonArray();
                for (JsonObject child : children(store, category.get("categoryId").getAsInt())) {
                    childLevel2.add(named(child, null, null));
                }
                groups.add(named(category, "childLevel2", childLevel2));
            }
            return StubServer.ok(StubServer.page(groups, request.intParam("pageNum", 1), request.intParam("rowNum", 20), "CategoryLevel2"));
        });

        // the options the products of a category (and below it) have, each with the values found
        server.route("GET api/option", request -> {
            int id = request.intParam("categoryId", 0);
            JsonArray options = new JsonArray();
            for (JsonElement option : store.array("options")) {
                JsonArray values = new JsonArray();
                for (JsonElement item : store.array("items")) {
                    if (!within(store, item.getAsJsonObject(), id)) continue;
                    JsonArray own = values(item.getAsJsonObject(), option.getAsJsonObject().get("optionName").getAsString());
                    for (JsonElement value : own) if (!values.contains(value)) values.add(value);
                }
                if (values.size() == 0) continue;
                JsonObject attributes = new JsonObject();
                attributes.add("data", values);
                JsonObject row = option.getAsJsonObject().deepCopy();
                row.add("optionAttr", attributes);
                options.add(row);
            }
            return StubServer.ok(options);
        });
        // filter: the products of a category (and below it) that have every picked value; a pick
        // of "default" is no pick. The image is one URL here.
        server.route("PATCH api/item/option", request -> {
            int id = request.intParam("categoryId", 0);
            JsonArray picks = request.body.length == 0 ? new JsonArray() : request.json().getAsJsonArray("optionDetail");
            JsonArray found = new JsonArray();
            for (JsonElement element : store.array("items")) {
                JsonObject item = element.getAsJsonObject();
                boolean match = within(store, item, id);
                for (JsonElement pick : picks) {
                    String value = pick.getAsJsonObject().get("itemAttr").getAsString();
                    if (value.equals("default")) continue;
                    JsonObject option = store.find("options", "optionId", pick.getAsJsonObject().get("optionId").getAsString());
                    match &= option != null && values(item, option.get("optionName").getAsString()).contains(new JsonPrimitive(value));
                }
                if (!match) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"itemId", "itemName", "itemPrice"}) row.add(key, item.get(key));
                row.add("image", item.getAsJsonObject("image").get("original"));
                found.add(row);
            }
            return StubServer.ok(StubServer.page(found, request.intParam("pageNum", 1), request.intParam("rowNum", 10), "items"));
        });

        server.route("GET api/news/list", request -> StubServer.ok(StubServer.page(store.array("news"),
                request.intParam("pageNum", 1), request.intParam("rowNum", 20), "news")));
        server.route("GET api/company", request -> store.array("company").size() == 0
                ? StubServer.fail(404, "No company information")
                : StubServer.ok(store.array("company").get(0)));
    }

    /** The categories whose parent is the id (0: the top level), in store order. */
    static List<JsonObject> children(Store store, int parentId) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonElement category : store.array("categories")) {
            if (category.getAsJsonObject().get("parentId").getAsInt() == parentId) children.add(category.getAsJsonObject());
        }
        return children;
    }

    /** The category's id and name, plus one more field when key is not null. */
    static JsonObject named(JsonObject category, String key, JsonElement value) {
        JsonObject row = new JsonObject();
        row.add("categoryId", category.get("categoryId"));
        row.add("categoryName", category.get("categoryName"));
        if (key != null) row.add(key, value);
        return row;
    }

    /** Whether the item's category is the id or lies below it (every item is within 0). */
    static boolean within(Store store, JsonObject item, int categoryId) {
        for (JsonObject up = store.find("categories", "categoryId", item.get("categoryId").getAsString()); up != null;
             up = store.find("categories", "categoryId", up.get("parentId").getAsString())) {
            if (up.get("categoryId").getAsInt() == categoryId) return true;
        }
        return categoryId == 0;
    }

    /** The values of the item's option with that key (none if it has no such option). */
    static JsonArray values(JsonObject item, String key) {
        for (JsonElement option : item.getAsJsonArray("options")) {
            if (option.getAsJsonObject().get("key").getAsString().equals(key)) return option.getAsJsonObject().getAsJsonArray("values");
        }
        return new JsonArray();
    }

    /** A product as the lists show it: id, name, price range, picture. */
    static JsonObject summary(JsonObject item) {
        JsonObject summary = new JsonObject();
        for (String key : new String[]{"itemId", "itemName", "itemPrice", "image"}) {
            summary.add(key, item.get(key));
        }
        return summary;
    }

    static JsonArray summaries(JsonArray items) {
        JsonArray summaries = new JsonArray();
        for (JsonElement item : items) summaries.add(summary(item.getAsJsonObject()));
        return summaries;
    }
}
