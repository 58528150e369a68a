// Part of the stand-in for the shop's backend (see StubServer).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Product pages: detail, description, options, wish list, item feedback and adding to the cart.
 * A product is an "items" record; its extras (description, specifics, packages, more images,
 * recommended item ids, isFeedback) are its "itemDetails" record, if any. Favourites are
 * "wishlist" records {wishListId, userId, itemId (the product)}, cart lines "carts" records
 * {cartId, userId, itemId (the SKU's ameId), quantity, createDate}, and the answers to the
 * "itemFeedbackQuestions" are "itemFeedback" records.
 */
class Products {
    static void register(StubServer server) {
        Store store = server.store;
        server.route("GET api/item/detail", request -> {
            JsonObject item = store.find("items", "itemId", request.param("itemId"));
            if (item == null) return StubServer.fail(404, "No such product");
            return StubServer.ok(detail(store, item, request.param("userId")));
        });
        // The app reads data without looking at the status: a URL is opened, other text is HTML.
        server.route("GET api/item/description", request -> {
            JsonObject item = store.find("items", "itemId", request.param("id"));
            if (item == null) return StubServer.fail(404, "No such product");
            JsonObject extra = store.find("itemDetails", "itemId", request.param("id"));
            return StubServer.ok(extra != null && extra.has("description") ? extra.get("description").getAsString()
                    : "<h3>" + item.get("itemName").getAsString() + "</h3>");
        });
        server.route("POST api/cart", request -> {
            JsonObject body = request.json();
            String userId = text(body, "userId");
            if (store.find("users", "id", userId) == null) return StubServer.fail(401, "Please log in first");
            JsonObject sku = sku(store, text(body, "itemId"));
            if (sku == null) return StubServer.fail(404, "No such product");
            int quantity = body.get("quantity").getAsInt();
            if (quantity < 1) return StubServer.fail(400, "The quantity must be at least 1");
            JsonObject line = null;
            for (JsonElement cart : store.array("carts")) {
                JsonObject own = cart.getAsJsonObject();
                if (text(own, "userId").equals(userId) && text(own, "itemId").equals(text(sku, "ameId"))) line = own;
            }
            int inCart = line == null ? 0 : line.get("quantity").getAsInt();
            int stock = sku.get("ameInStock").getAsInt();
            if (inCart + quantity > stock) {
                return StubServer.fail(400, stock == 0 ? "Out of stock" : "Only " + (stock - inCart) + " more in stock");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("cartId", store.nextId("carts", "cartId"));
                line.addProperty("userId", userId);
                line.addProperty("itemId", text(sku, "ameId"));
                line.addProperty("quantity", quantity);
                line.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                store.array("carts").add(line);
            } else {
                line.addProperty("quantity", inCart + quantity);
            }
            return StubServer.ok("Added to the cart", null);
        });
        server.route("POST api/wishlist", request -> {
            JsonObject body = request.json();
            String userId = text(body, "userId");
            String itemId = text(body, "itemId");
            if (store.find("users", "id", userId) == null) return StubServer.fail(401, "Please log in first");
            if (store.find("items", "itemId", itemId) == null) return StubServer.fail(404, "No such product");
            JsonObject favourite = favourite(store, userId, itemId);
            if (favourite == null) {
                favourite = new JsonObject();
                favourite.addProperty("wishListId", store.nextId("wishlist", "wishListId"));
                favourite.addProperty("userId", userId);
                favourite.addProperty("itemId", itemId);
                store.array("wishlist").add(favourite);
            }
            return StubServer.ok("Added to favourites", null);
        });
        server.route("DELETE api/wishlist/byitem", request -> {
            String userId = request.param("userId");
            if (store.find("users", "id", userId) == null) return StubServer.fail(401, "Please log in first");
            JsonObject favourite = favourite(store, userId, request.param("itemId"));
            if (favourite != null) store.array("wishlist").remove(favourite);
            return StubServer.ok("Removed from favourites", null);
        });
        server.route("GET api/wishlist", request -> {
            JsonArray favourites = new JsonArray();
            for (JsonElement element : store.array("wishlist")) {
                JsonObject favourite = element.getAsJsonObject();
                JsonObject item = store.find("items", "itemId", text(favourite, "itemId"));
                if (!text(favourite, "userId").equals(request.param("user")) || item == null) continue;
                favourites.add(Catalog.summary(item));
            }
            return StubServer.ok(StubServer.page(favourites, request.intParam("pageNum", 1),
                    request.intParam("rowNum", 30), "favorite"));
        });
        server.route("GET api/feedback/item", request -> StubServer.ok(store.array("itemFeedbackQuestions")));
        // Body {item, user, comment, details:[{question, option}]}: each option (none or "" when
        // the question was left out) must be one of its question's options.
        server.route("POST api/feedback/item", request -> {
            JsonObject body = request.json();
            if (store.find("users", "id", text(body, "user")) == null) return StubServer.fail(401, "Please log in first");
            if (store.find("items", "itemId", text(body, "item")) == null) return StubServer.fail(404, "No such product");
            JsonArray details = body.has("details") && body.get("details").isJsonArray() ? body.getAsJsonArray("details") : new JsonArray();
            for (JsonElement detail : details) {
                JsonObject question = store.find("itemFeedbackQuestions", "question", text(detail.getAsJsonObject(), "question"));
                String option = text(detail.getAsJsonObject(), "option");
                if (question == null) return StubServer.fail(400, "No such question");
                if (!option.isEmpty() && !question.getAsJsonArray("option").contains(detail.getAsJsonObject().get("option"))) {
                    return StubServer.fail(400, "No such answer: " + option);
                }
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("feedbackId", store.nextId("itemFeedback", "feedbackId"));
            feedback.addProperty("itemId", text(body, "item"));
            feedback.addProperty("userId", text(body, "user"));
            feedback.addProperty("comment", text(body, "comment"));
            feedback.add("details", details);
            feedback.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            store.array("itemFeedback").add(feedback);
            return StubServer.ok("Thank you for your feedback", null);
        });
    }

    /** The detail the product screen shows; isFavorite.selected tells whether the user has it among favourites. */
    private static JsonObject detail(Store store, JsonObject item, String userId) throws Exception {
        String itemId = text(item, "itemId");
        JsonObject extra = store.find("itemDetails", "itemId", itemId);
        if (extra == null) extra = new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("masterId", itemId);
        data.add("masterName", item.get("itemName"));
        data.add("masterPrice", item.get("itemPrice"));
        data.addProperty("isFeedback", extra.has("isFeedback") ? text(extra, "isFeedback") : "0");
        JsonObject favorite = new JsonObject();
        favorite.addProperty("selected", userId != null && favourite(store, userId, itemId) != null ? 1 : 0);
        data.add("isFavorite", favorite);

        JsonArray images = new JsonArray();
        JsonArray pictures = new JsonArray();
        pictures.add(item.get("image"));
        if (extra.has("images")) pictures.addAll(extra.getAsJsonArray("images"));
        for (JsonElement picture : pictures) {
            JsonObject image = new JsonObject();
            image.add("image", picture);
            images.add(image);
        }
        data.add("masterImages", images);

        JsonArray options = new JsonArray();
        for (JsonElement element : item.getAsJsonArray("options")) {
            JsonObject option = element.getAsJsonObject();
            boolean pictured = option.get("isImage").getAsInt() == 1;
            JsonArray values = new JsonArray();
            for (JsonElement value : option.getAsJsonArray("values")) {
                JsonObject shown = new JsonObject();
                shown.add("value", value);
                shown.addProperty("image", pictured ? store.baseUrl + "img/" + itemId + "-"
                        + URLEncoder.encode(value.getAsString(), "UTF-8") + ".png" : "");
                values.add(shown);
            }
            JsonObject shown = new JsonObject();
            shown.add("key", option.get("key"));
            shown.add("isImage", option.get("isImage"));
            shown.add("values", values);
            options.add(shown);
        }
        data.add("masterOption", options);
        data.add("masterSKU", item.get("skus"));
        data.add("masterSpecifics", extra.has("specifics") ? extra.get("specifics") : new JsonArray());
        data.add("masterPackage", extra.has("packages") ? extra.get("packages") : new JsonArray());
        JsonArray recommended = new JsonArray();
        if (extra.has("recommended")) {
            for (JsonElement id : extra.getAsJsonArray("recommended")) {
                JsonObject other = store.find("items", "itemId", id.getAsString());
                if (other != null) recommended.add(Catalog.summary(other));
            }
        }
        data.add("masterRecommended", recommended);
        return data;
    }

    /** The SKU whose ameId is given, from any product, or null. */
    private static JsonObject sku(Store store, String ameId) {
        for (JsonElement item : store.array("items")) {
            for (JsonElement sku : item.getAsJsonObject().getAsJsonArray("skus")) {
                if (text(sku.getAsJsonObject(), "ameId").equals(ameId)) return sku.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's wish-list record of the product, or null. */
    private static JsonObject favourite(Store store, String userId, String itemId) {
        for (JsonElement element : store.array("wishlist")) {
            JsonObject favourite = element.getAsJsonObject();
            if (text(favourite, "userId").equals(userId) && text(favourite, "itemId").equals(itemId)) return favourite;
        }
        return null;
    }

    /** The field as a string, "" when absent or null. */
    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
