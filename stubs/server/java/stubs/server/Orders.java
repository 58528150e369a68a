// Part of the stand-in for the shop's backend (see StubServer).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Orders: placing, listing, tracking, cancelling and receiving them, and order feedback.
 * An order of the store ("orders") is {"orderId","userId","customerId","statusId" (orderStatuses),
 * "addressStatus" (the delivery step, 1 to 6),"orderDate","shipAddressId","shipAddress","latitude",
 * "longitude","customerName","tel1","tel2","totalPrice","currency","details":[{"itemId","itemName",
 * "option","quantity","price","subTotal","description","image"}]}, and once a driver has it
 * "driver" (the Driver the app reads), "shop" ({"name","address","latitude","longitude"}, where the
 * driver picks it up) and "tasks" (the drop-offs of the driver's run, as the app's Task).
 */
class Orders {
    /** The delivery steps, on the addressStatus scale: step n is STEPS[n - 1]. */
    private static final String[] STEPS = {"Order placed", "Confirmed by the shop", "Driver on the way to the shop",
            "Picked up by the driver", "Delivered", "Received"};
    /** orderStatuses ids that approve sets: 3 cancelled (from 1, pending), 6 received (from 5, delivered). */
    private static final int CANCELLED = 3;
    private static final int RECEIVED = 6;

    static void register(StubServer server) {
        Store store = server.store;

        // The user's orders, newest first, of one status (statusId) or all (0), a page of rowNum.
        server.route("GET api/order", request -> {
            String userId = request.param("userId");
            int statusId = request.intParam("statusId", 0);
            int pageNum = request.intParam("pageNum", 1);
            int rowNum = request.intParam("rowNum", 10);
            if (userId == null || userId.isEmpty()) return StubServer.fail(400, "userId is required");
            if (pageNum < 1 || rowNum < 1) return StubServer.fail(400, "pageNum and rowNum must be positive");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement element : store.array("orders")) {
                JsonObject order = element.getAsJsonObject();
                if (userId.equals(text(order, "userId"))
                        && (statusId == 0 || statusId == order.get("statusId").getAsInt())) mine.add(order);
            }
            mine.sort((a, b) -> {
                int byDate = text(b, "orderDate").compareTo(text(a, "orderDate"));
                return byDate != 0 ? byDate : text(b, "orderId").compareTo(text(a, "orderId"));
            });
            JsonArray rows = new JsonArray();
            for (JsonObject order : mine) rows.add(listRow(store, order));
            return StubServer.ok(StubServer.page(rows, pageNum, rowNum, "order"));
        });

        // Changes an order's status: 3 cancels a pending order, 6 marks a delivered one received.
        server.route("GET api/order/approve", request -> {
            JsonObject order = store.find("orders", "orderId", request.param("order"));
            int status = request.intParam("status", 0);
            if (order == null) return StubServer.fail(404, "No order " + request.param("order"));
            String id = text(order, "orderId");
            String message;
            if (status == CANCELLED) {
                if (order.get("statusId").getAsInt() != 1) {
                    return StubServer.fail(409, "Order " + id + " can no longer be cancelled: it is "
                            + statusName(store, order) + ".");
                }
                order.addProperty("statusId", CANCELLED);
                message = "Order " + id + " is cancelled.";
            } else if (status == RECEIVED) {
                if (order.get("addressStatus").getAsInt() != 5) {
                    return StubServer.fail(409, "Order " + id + " has not been delivered yet.");
                }
                order.addProperty("statusId", RECEIVED);
                order.addProperty("addressStatus", 6);
                message = "Order " + id + " is received.";
            } else {
                return StubServer.fail(400, "Unknown status " + status);
            }
            return StubServer.ok(message, null);
        });

        // The delivery steps and the order with its lines, for tracking and the order's detail.
        server.route("GET api/order/track", request -> {
            JsonObject order = store.find("orders", "orderId", request.param("order"));
            if (order == null) return StubServer.fail(404, "No order " + request.param("order"));
            JsonArray steps = new JsonArray();
            for (int i = 0; i < STEPS.length; i++) {
                JsonObject step = new JsonObject();
                step.addProperty("id", i + 1);
                step.addProperty("desc", STEPS[i]);
                step.addProperty("image", store.baseUrl + "img/step-" + (i + 1) + ".png");
                steps.add(step);
            }
            JsonObject data = new JsonObject();
            data.add("status", steps);
            data.add("order", trackedOrder(store, order));
            return StubServer.ok(data);
        });

        // The order's delivery: its driver, the shop and the drop-offs of the driver's run.
        server.route("GET api/order/view-on-map", request -> {
            JsonObject order = store.find("orders", "orderId", request.param("order"));
            if (order == null) return StubServer.fail(404, "No order " + request.param("order"));
            JsonObject data = new JsonObject();
            data.add("task", order.has("tasks") ? order.get("tasks") : new JsonArray());
            data.add("driver", order.has("driver") ? order.get("driver") : JsonNull.INSTANCE);
            data.add("shop", order.has("shop") ? order.get("shop") : JsonNull.INSTANCE);
            return StubServer.ok(data);
        });

        // The order feedback questions, each with its options.
        server.route("GET api/feedback", request -> StubServer.ok(store.array("orderFeedbackQuestions")));

        // Answers for orders: {"feedbacks":[{"question","orderId","option","id"}]}. An answer to a
        // question an order was already given replaces the earlier one.
        server.route("POST api/feedback", request -> {
            JsonArray feedbacks = request.json().has("feedbacks") && request.json().get("feedbacks").isJsonArray()
                    ? request.json().getAsJsonArray("feedbacks") : new JsonArray();
            if (feedbacks.size() == 0) return StubServer.fail(400, "No feedback given");
            for (JsonElement element : feedbacks) {
                JsonObject feedback = element.getAsJsonObject();
                if (store.find("orders", "orderId", text(feedback, "orderId")) == null) {
                    return StubServer.fail(404, "No order " + text(feedback, "orderId"));
                }
                JsonObject question = store.find("orderFeedbackQuestions", "question", text(feedback, "question"));
                if (question == null) return StubServer.fail(400, "No question \"" + text(feedback, "question") + "\"");
                if (!question.getAsJsonArray("option").contains(feedback.get("option"))) {
                    return StubServer.fail(400, "\"" + text(feedback, "option") + "\" is not an answer to \""
                            + text(feedback, "question") + "\"");
                }
            }
            JsonArray all = store.array("orderFeedback");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            for (JsonElement element : feedbacks) {
                JsonObject feedback = element.getAsJsonObject();
                String orderId = text(feedback, "orderId");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject old = all.get(i).getAsJsonObject();
                    if (orderId.equals(text(old, "orderId")) && text(feedback, "question").equals(text(old, "question"))) {
                        all.remove(i);
                    }
                }
                JsonObject record = new JsonObject();
                record.addProperty("id", store.nextId("orderFeedback", "id"));
                record.addProperty("orderId", orderId);
                record.addProperty("userId", text(store.find("orders", "orderId", orderId), "userId"));
                record.addProperty("question", text(feedback, "question"));
                record.addProperty("option", text(feedback, "option"));
                record.addProperty("createDate", now);
                all.add(record);
            }
            return StubServer.ok("Thank you for your feedback.", null);
        });
    }

    /** An order as the order list shows it (listorder Order and OrderDetail). */
    private static JsonObject listRow(Store store, JsonObject order) {
        JsonObject status = store.find("orderStatuses", "id", order.get("statusId").getAsString());
        JsonObject row = new JsonObject();
        row.addProperty("orderId", text(order, "orderId"));
        row.addProperty("createDate", text(order, "orderDate"));
        row.addProperty("status", text(status, "name"));
        row.addProperty("statusColor", text(status, "statusColor"));
        row.addProperty("statusBgColor", text(status, "statusBgColor"));
        row.addProperty("subTotal", number(order, "totalPrice"));
        row.addProperty("dropoffDate", dropoffDate(order));
        JsonArray lines = new JsonArray();
        int quantity = 0;
        for (JsonElement element : details(order)) {
            JsonObject detail = element.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("itemName", text(detail, "itemName"));
            line.addProperty("subTotalDetail", number(detail, "subTotal"));
            line.addProperty("quantity", (int) Math.round(number(detail, "quantity")));
            line.add("image", image(detail));
            line.add("itemAttr", attributes(detail));
            quantity += (int) Math.round(number(detail, "quantity"));
            lines.add(line);
        }
        row.addProperty("quantity", quantity);
        row.add("orderDetail", lines);
        return row;
    }

    /** An order as tracking and the order's detail show it (ordertracking Order and DetailsItem). */
    private static JsonObject trackedOrder(Store store, JsonObject order) {
        JsonObject user = store.find("users", "id", text(order, "userId"));
        JsonObject tracked = new JsonObject();
        tracked.addProperty("id", text(order, "orderId"));
        tracked.addProperty("customerName", text(order, "customerName"));
        tracked.addProperty("customerTel1", text(order, "tel1"));
        tracked.addProperty("customerTel2", text(order, "tel2"));
        tracked.addProperty("customerImg", text(user, "image"));
        tracked.addProperty("orderDate", text(order, "orderDate"));
        tracked.addProperty("shipAddress", text(order, "shipAddress"));
        tracked.addProperty("subTotal", number(order, "totalPrice"));
        tracked.addProperty("addressStatus", order.get("addressStatus").getAsInt());
        JsonArray lines = new JsonArray();
        for (JsonElement element : details(order)) {
            JsonObject detail = element.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("itemName", text(detail, "itemName"));
            String compress = text(image(detail), "compress");
            line.addProperty("itemImage", compress.isEmpty() ? text(image(detail), "original") : compress);
            line.addProperty("attributes", text(detail, "option"));
            line.addProperty("qty", (int) Math.round(number(detail, "quantity")));
            line.addProperty("subTotal", number(detail, "subTotal"));
            lines.add(line);
        }
        tracked.add("details", lines);
        return tracked;
    }

    /** The option text ("Red,S") as the list's itemAttr, one {value:{value}} per option. */
    private static JsonArray attributes(JsonObject detail) {
        JsonArray attributes = new JsonArray();
        for (String value : text(detail, "option").split(",")) {
            if (value.trim().isEmpty()) continue;
            JsonObject attribute = new JsonObject();
            JsonObject shown = new JsonObject();
            shown.addProperty("value", value.trim());
            attribute.add("value", shown);
            attributes.add(attribute);
        }
        return attributes;
    }

    /** When the order's own drop-off is (or was) due, "" before a driver has it. */
    private static String dropoffDate(JsonObject order) {
        if (!order.has("tasks")) return "";
        for (JsonElement task : order.getAsJsonArray("tasks")) {
            if (text(order, "orderId").equals(text(task.getAsJsonObject(), "billId"))) {
                return text(task.getAsJsonObject(), "dropoffTime");
            }
        }
        return "";
    }

    private static String statusName(Store store, JsonObject order) {
        return text(store.find("orderStatuses", "id", order.get("statusId").getAsString()), "name");
    }

    private static JsonArray details(JsonObject order) {
        return order.has("details") && order.get("details").isJsonArray() ? order.getAsJsonArray("details") : new JsonArray();
    }

    private static JsonObject image(JsonObject detail) {
        if (detail.has("image") && detail.get("image").isJsonObject()) return detail.getAsJsonObject("image");
        JsonObject none = new JsonObject();
        none.addProperty("original", "");
        none.addProperty("compress", "");
        return none;
    }

    /** The field as text, "" when the object or the field is missing or null. */
    private static String text(JsonObject object, String field) {
        if (object == null || !object.has(field) || object.get(field).isJsonNull()) return "";
        return object.get(field).getAsString();
    }

    private static double number(JsonObject object, String field) {
        String value = text(object, field);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }
}
