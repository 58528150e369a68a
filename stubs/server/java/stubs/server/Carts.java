// Part of the stand-in for the shop's backend (see StubServer).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Carts: the user's cart lines, and deleting them; the customer's ship addresses; placing an
 * order from cart lines. Store records: "carts" {cartId, userId, itemId (a SKU's ameId), quantity,
 * createDate}, "shipAddresses" {shipAddressId, customerId, name, address, latitude, longitude}
 * and "orders" (the shared order format, see Orders).
 */
class Carts {
    static void register(StubServer server) {
        Store store = server.store;

        // The user's lines, oldest first, a page at a time; name, price and options come from the SKU.
        server.route("GET api/cart", request -> {
            String userId = request.param("userId");
            if (store.find("users", "id", String.valueOf(userId)) == null) return StubServer.fail(404, "No such user: " + userId);
            JsonArray lines = new JsonArray();
            for (JsonElement element : store.array("carts")) {
                JsonObject cart = element.getAsJsonObject();
                JsonObject[] sku = sku(store, cart.get("itemId").getAsString());
                if (cart.get("userId").getAsString().equals(userId) && sku != null) lines.add(line(cart, sku));
            }
            JsonObject data = StubServer.page(lines, request.intParam("pageNum", 1), request.intParam("rowNum", 20), "cart");
            data.addProperty("baseUrl", store.baseUrl);
            return StubServer.ok(data);
        });

        // Body {"cartId":[ids]}: removes every line named, or none when one is unknown.
        server.route("DELETE api/cart", request -> {
            JsonArray ids = request.json().getAsJsonArray("cartId");
            if (ids == null || ids.size() == 0) return StubServer.fail(400, "No cart lines given");
            List<JsonElement> gone = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject cart = store.find("carts", "cartId", id.getAsString());
                if (cart == null) return StubServer.fail(404, "No such cart line: " + id.getAsString());
                gone.add(cart);
            }
            for (JsonElement cart : gone) store.array("carts").remove(cart);
            return StubServer.ok("Removed " + gone.size() + " cart line(s)", null);
        });

        server.route("GET api/shipaddress/listbycustomer/*", request -> {
            String customerId = request.rest;
            if (store.find("users", "custId", customerId) == null) return StubServer.fail(404, "No such customer: " + customerId);
            JsonArray addresses = new JsonArray();
            for (JsonElement address : store.array("shipAddresses")) {
                if (address.getAsJsonObject().get("customerId").getAsString().equals(customerId)) addresses.add(address);
            }
            return StubServer.ok(addresses);
        });

        // Body {"shipAddress":[{customerId, name, address, latitude, longitude}]}: all are added, or none.
        server.route("POST api/shipaddress/add", request -> {
            JsonArray items = request.json().getAsJsonArray("shipAddress");
            if (items == null || items.size() == 0) return StubServer.fail(400, "No ship address given");
            for (JsonElement item : items) {
                String customerId = text(item.getAsJsonObject(), "customerId");
                if (store.find("users", "custId", customerId) == null) return StubServer.fail(404, "No such customer: " + customerId);
                String problem = problem(item.getAsJsonObject());
                if (problem != null) return StubServer.fail(400, problem);
            }
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                JsonObject address = new JsonObject();
                address.addProperty("shipAddressId", store.nextId("shipAddresses", "shipAddressId"));
                address.addProperty("customerId", text(item, "customerId"));
                for (String field : new String[] {"name", "address", "latitude", "longitude"}) {
                    address.addProperty(field, text(item, field));
                }
                store.array("shipAddresses").add(address);
            }
            return StubServer.ok("Ship address added", null);
        });

        // Same body, each item naming its shipAddressId: its name, address and place change.
        server.route("PUT api/shipaddress/update", request -> {
            JsonArray items = request.json().getAsJsonArray("shipAddress");
            if (items == null || items.size() == 0) return StubServer.fail(400, "No ship address given");
            List<JsonObject> targets = new ArrayList<>();
            for (JsonElement item : items) {
                String id = text(item.getAsJsonObject(), "shipAddressId");
                JsonObject address = store.find("shipAddresses", "shipAddressId", id);
                if (address == null) return StubServer.fail(404, "No such ship address: " + id);
                String problem = problem(item.getAsJsonObject());
                if (problem != null) return StubServer.fail(400, problem);
                targets.add(address);
            }
            for (int i = 0; i < items.size(); i++) {
                for (String field : new String[] {"name", "address", "latitude", "longitude"}) {
                    targets.get(i).addProperty(field, text(items.get(i).getAsJsonObject(), field));
                }
            }
            return StubServer.ok("Ship address updated", null);
        });

        // Body: the app's Order. Prices come from the SKUs; the order waits for the shop
        // (statusId 1, addressStatus 1) and its SKUs leave the user's cart.
        server.route("POST api/order", request -> {
            JsonObject body = request.json();
            String userId = text(body, "userId");
            JsonObject user = store.find("users", "id", userId);
            if (user == null) return StubServer.fail(404, "No such user: " + userId);
            if (!text(body, "customerId").equals(user.get("custId").getAsString())) {
                return StubServer.fail(400, "Customer " + text(body, "customerId") + " is not user " + userId + "'s");
            }
            JsonArray lines = body.has("orderDetail") && body.get("orderDetail").isJsonArray() ? body.getAsJsonArray("orderDetail") : new JsonArray();
            if (lines.size() == 0) return StubServer.fail(400, "The order has no lines");
            String shipId = text(body, "shipId");
            JsonObject ship = null;
            if (!shipId.isEmpty()) {
                ship = store.find("shipAddresses", "shipAddressId", shipId);
                if (ship == null || !ship.get("customerId").equals(user.get("custId"))) return StubServer.fail(404, "No such ship address: " + shipId);
            }
            JsonArray details = new JsonArray();
            Set<String> skus = new HashSet<>();
            double total = 0;
            for (JsonElement element : lines) {
                JsonObject line = element.getAsJsonObject();
                JsonObject[] sku = sku(store, text(line, "itemId"));
                if (sku == null) return StubServer.fail(404, "No such item: " + text(line, "itemId"));
                double quantity = line.has("qty") ? line.get("qty").getAsDouble() : 0;
                if (quantity <= 0) return StubServer.fail(400, "No quantity for item " + text(line, "itemId"));
                double price = sku[1].get("amePrice").getAsDouble();
                JsonObject detail = new JsonObject();
                detail.addProperty("itemId", sku[1].get("ameId").getAsString());
                detail.addProperty("itemName", sku[0].get("itemName").getAsString());
                detail.addProperty("option", String.join(",", values(attributes(sku))));
                detail.addProperty("quantity", number(quantity));
                detail.addProperty("price", price);
                detail.addProperty("subTotal", price * quantity);
                detail.addProperty("description", text(line, "description"));
                detail.add("image", sku[0].get("image"));
                details.add(detail);
                skus.add(sku[1].get("ameId").getAsString());
                total += price * quantity;
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", nextOrderId(store));
            order.addProperty("userId", userId);
            order.addProperty("customerId", user.get("custId").getAsString());
            order.addProperty("statusId", 1);
            order.addProperty("addressStatus", 1);
            order.addProperty("orderDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            order.add("shipAddressId", ship == null ? JsonNull.INSTANCE : ship.get("shipAddressId"));
            order.addProperty("shipAddress", text(body, "shipAddress"));
            order.addProperty("latitude", text(body, "latitude"));
            order.addProperty("longitude", text(body, "longitude"));
            order.addProperty("customerName", user.get("custName").getAsString());
            order.addProperty("tel1", user.get("tel").getAsString());
            order.addProperty("tel2", "");
            order.addProperty("totalPrice", total);
            order.addProperty("currency", text(body, "currency").isEmpty() ? "USD" : text(body, "currency"));
            order.add("details", details);
            store.array("orders").add(order);
            List<JsonElement> ordered = new ArrayList<>();
            for (JsonElement cart : store.array("carts")) {
                JsonObject line = cart.getAsJsonObject();
                if (line.get("userId").getAsString().equals(userId) && skus.contains(line.get("itemId").getAsString())) ordered.add(cart);
            }
            for (JsonElement cart : ordered) store.array("carts").remove(cart);
            return StubServer.ok("Order placed", null);
        });
    }

    /** A cart record as the app reads a line: {cartId, cartQty, item:{...}}. */
    private static JsonObject line(JsonObject cart, JsonObject[] sku) {
        JsonObject item = new JsonObject();
        item.addProperty("itemId", sku[1].get("ameId").getAsString());
        item.addProperty("itemName", sku[0].get("itemName").getAsString());
        item.addProperty("itemPrice", sku[1].get("amePrice").getAsDouble());
        item.add("image", sku[0].get("image"));
        item.add("itemAttribute", attributes(sku));
        JsonObject uom = new JsonObject();
        uom.addProperty("id", sku[1].get("ameUom").getAsString());
        item.add("itemUom", uom);
        JsonObject line = new JsonObject();
        line.add("cartId", cart.get("cartId"));
        line.add("cartQty", cart.get("quantity"));
        line.add("item", item);
        return line;
    }

    /** {item, sku} of the SKU with this ameId, or null. */
    private static JsonObject[] sku(Store store, String ameId) {
        for (JsonElement item : store.array("items")) {
            for (JsonElement sku : item.getAsJsonObject().getAsJsonArray("skus")) {
                if (sku.getAsJsonObject().get("ameId").getAsString().equals(ameId)) {
                    return new JsonObject[] {item.getAsJsonObject(), sku.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** [{value}] of the SKU's picked values: its ameKey is the values joined in option order. */
    private static JsonArray attributes(JsonObject[] sku) {
        JsonArray attributes = new JsonArray();
        String rest = sku[1].get("ameKey").getAsString();
        for (JsonElement element : sku[0].getAsJsonArray("options")) {
            JsonObject option = element.getAsJsonObject();
            for (JsonElement value : option.getAsJsonArray("values")) {
                if (!rest.startsWith(value.getAsString())) continue;
                rest = rest.substring(value.getAsString().length());
                JsonObject attribute = new JsonObject();
                attribute.addProperty("value", value.getAsString());
                attributes.add(attribute);
                break;
            }
        }
        return attributes;
    }

    private static List<String> values(JsonArray attributes) {
        List<String> values = new ArrayList<>();
        for (JsonElement attribute : attributes) values.add(attribute.getAsJsonObject().get("value").getAsString());
        return values;
    }

    /** Why a ship address item can't be kept (no name or address, a place that isn't two numbers), or null. */
    private static String problem(JsonObject item) {
        if (text(item, "name").isEmpty()) return "A ship address needs a name";
        if (text(item, "address").isEmpty()) return "A ship address needs an address";
        try {
            Double.parseDouble(text(item, "latitude"));
            Double.parseDouble(text(item, "longitude"));
        } catch (NumberFormatException e) {
            return "A ship address needs its latitude and longitude";
        }
        return null;
    }

    /** "SO" and one more than the highest order number so far (SO1001 first). */
    private static String nextOrderId(Store store) {
        int max = 1000;
        for (JsonElement order : store.array("orders")) {
            String digits = order.getAsJsonObject().get("orderId").getAsString().replaceAll("\\D", "");
            if (!digits.isEmpty()) max = Math.max(max, Integer.parseInt(digits));
        }
        return "SO" + (max + 1);
    }

    /** A whole quantity as an integer, else as it is. */
    private static Number number(double value) {
        return value == Math.rint(value) ? (Number) (long) value : value;
    }

    /** The field as text, "" when absent or null. */
    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
