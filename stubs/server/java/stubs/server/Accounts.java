// Part of the stand-in for the shop's backend (see StubServer).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Accounts: sign-up, verification, login, profile and the order counts. The store's "users" are
 * keyed by "id" (U100...) with their customer "custId" (C100...); each account holds the
 * four-digit verification code issued to it in "pinCode". Uploaded profile pictures are kept
 * here and served at uploads/NAME.
 */
class Accounts {
    private static final String NOT_VERIFIED = "User doesn't yet verify!";
    private static final Random RANDOM = new Random();

    /** An uploaded picture: its content type and bytes. */
    private static class Picture {
        final String type;
        final byte[] bytes;

        Picture(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static void register(StubServer server) {
        Store store = server.store;
        Map<String, Picture> pictures = new HashMap<>();

        // Sign-up is open unless the "isRegister" setting is "0".
        server.route("GET api/user/allowregister", request -> {
            JsonObject setting = store.find("settings", "settingModule", "isRegister");
            return StubServer.ok(setting == null || !"0".equals(string(setting, "settingValue")));
        });

        server.route("PATCH api/user/username", request -> {
            String name = request.param("user");
            if (name == null || name.trim().isEmpty()) return StubServer.fail(400, "Please enter a user name");
            if (findName(store, name.trim()) != null) return StubServer.fail(409, "This user name is already taken");
            return StubServer.ok("This user name is available", null);
        });

        server.route("PATCH api/user/phone", request -> {
            String phone = request.param("phone");
            if (phone == null || phone.trim().isEmpty()) return StubServer.fail(400, "Please enter a phone number");
            if (store.find("users", "tel", phone.trim()) != null) return StubServer.fail(409, "This phone number is already used");
            return StubServer.ok("This phone number is available", null);
        });

        // Registers an unverified customer with a new code; data is the account (SignUpData).
        server.route("POST api/user", request -> {
            JsonObject body = request.json();
            String userName = string(body, "userName").trim();
            String tel = string(body, "tel").trim();
            if (userName.isEmpty() || string(body, "password").isEmpty() || string(body, "custName").trim().isEmpty()
                    || tel.isEmpty()) {
                return StubServer.fail(400, "User name, password, name and phone are required");
            }
            if (findName(store, userName) != null) return StubServer.fail(409, "This user name is already taken");
            if (store.find("users", "tel", tel) != null) return StubServer.fail(409, "This phone number is already used");
            JsonObject user = new JsonObject();
            user.addProperty("id", "U" + nextNumber(store, "id"));
            user.addProperty("userName", userName);
            user.addProperty("password", string(body, "password"));
            user.addProperty("custId", "C" + nextNumber(store, "custId"));
            user.addProperty("custName", string(body, "custName").trim());
            user.addProperty("email", string(body, "email"));
            user.addProperty("tel", tel);
            user.addProperty("address", string(body, "address"));
            user.addProperty("priceCode", "RETAIL");
            user.addProperty("currency", "USD");
            user.addProperty("roleId", "customer");
            user.addProperty("isVerified", 0);
            user.addProperty("isInactive", 0);
            user.addProperty("pinCode", newPin(""));
            user.addProperty("image", "");
            user.addProperty("latitude", string(body, "latitute"));
            user.addProperty("longitude", string(body, "longitude"));
            store.array("users").add(user);
            return StubServer.ok("A verification code was sent to " + tel, account(user));
        });

        // The profile of the account tab: one record with its order and favourite counts.
        server.route("PATCH api/user", request -> {
            JsonObject user = store.find("users", "id", request.param("userId"));
            JsonArray data = new JsonArray();
            if (user != null) data.add(profile(store, user));
            return StubServer.ok(data);
        });

        // Saves the edited profile (keyed by "id") and its ship addresses as sent: those left
        // out are deleted. The picture is set only by the upload.
        server.route("PUT api/user", request -> {
            JsonObject body = request.json();
            JsonObject user = store.find("users", "id", string(body, "id"));
            if (user == null) return StubServer.fail(404, "User not found");
            String tel = string(body, "tel").trim();
            if (string(body, "custName").trim().isEmpty() || tel.isEmpty()) {
                return StubServer.fail(400, "Name and phone are required");
            }
            JsonObject owner = store.find("users", "tel", tel);
            if (owner != null && owner != user) return StubServer.fail(409, "This phone number is already used");
            user.addProperty("custName", string(body, "custName").trim());
            user.addProperty("tel", tel);
            if (body.has("email") && !body.get("email").isJsonNull()) user.addProperty("email", string(body, "email"));
            if (body.has("address")) user.addProperty("address", string(body, "address"));
            if (!string(body, "latitute").isEmpty()) user.addProperty("latitude", string(body, "latitute"));
            if (!string(body, "longitude").isEmpty()) user.addProperty("longitude", string(body, "longitude"));
            if (!string(body, "password").isEmpty()) user.addProperty("password", string(body, "password"));
            if (body.has("shipAddress") && body.get("shipAddress").isJsonArray()) {
                saveShipAddresses(store, string(user, "custId"), body.getAsJsonArray("shipAddress"));
            }
            return StubServer.ok("Your profile was saved", account(user));
        });

        // The app sends the customer id and the code; data tells whether the code was right.
        server.route("GET api/user/verify", request -> {
            JsonObject user = store.find("users", "custId", request.param("id"));
            if (user == null) return StubServer.fail(404, "User not found");
            String pin = string(user, "pinCode");
            if (pin.isEmpty() || !pin.equals(request.param("pin"))) {
                return StubServer.fail(400, "The verification code is incorrect");
            }
            user.addProperty("isVerified", 1);
            return StubServer.ok("Your account is verified", true);
        });

        // The app sends the user name; a new code replaces the old one.
        server.route("GET api/user/verify/resend", request -> {
            JsonObject user = findName(store, request.param("id"));
            if (user == null) return StubServer.fail(404, "User not found");
            user.addProperty("pinCode", newPin(string(user, "pinCode")));
            return StubServer.ok("A new verification code was sent to " + string(user, "tel"), true);
        });

        // Answers statusCode 200 in every case: a wrong user name or password gets the message
        // without data; an unverified account the message with data. The user name and password
        // come in the form-encoded body.
        server.route("POST api/user/login", request -> {
            Map<String, String> form = request.form();
            JsonObject user = findName(store, form.get("identifier"));
            if (user == null || !string(user, "password").equals(form.get("password"))) {
                return StubServer.ok("Incorrect user name or password", null);
            }
            if ("1".equals(string(user, "isInactive"))) return StubServer.ok("This account is inactive", null);
            JsonObject login = account(user);
            if (!"1".equals(string(user, "isVerified"))) return StubServer.ok(NOT_VERIFIED, login);
            return StubServer.ok("Welcome " + string(user, "custName"), login);
        });

        // Keeps the multipart part "image" as the user's (query "id") picture.
        server.route("PUT api/user/profile", request -> {
            JsonObject user = store.find("users", "id", request.param("id"));
            if (user == null) return StubServer.fail(404, "User not found");
            Picture picture = part(request, "image");
            if (picture == null || picture.bytes.length == 0) return StubServer.fail(400, "No picture was sent");
            String name = string(user, "id") + "-" + (pictures.size() + 1) + "." + picture.type.replaceAll(".*/", "");
            pictures.put(name, picture);
            user.addProperty("image", store.baseUrl + "uploads/" + name);
            return StubServer.ok("Your picture was saved", string(user, "image"));
        });

        server.route("GET uploads/*", request -> {
            Picture picture = pictures.get(request.rest);
            if (picture == null) return StubServer.fail(404, "No such picture: " + request.rest);
            return new StubServer.Reply(200, picture.type, picture.bytes);
        });

        // One row per order status with the number of the user's orders in it.
        server.route("GET api/status/order", request -> {
            String userId = request.param("userId");
            JsonArray data = new JsonArray();
            for (JsonElement element : store.array("orderStatuses")) {
                JsonObject status = element.getAsJsonObject();
                int id = status.get("id").getAsInt();
                int count = 0;
                for (JsonElement order : store.array("orders")) {
                    JsonObject o = order.getAsJsonObject();
                    if (string(o, "userId").equals(userId) && o.has("statusId") && o.get("statusId").getAsInt() == id) count++;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("name", string(status, "name"));
                row.addProperty("soCount", count);
                data.add(row);
            }
            return StubServer.ok(data);
        });
    }

    /** The account as sign-up, profile saving and login answer it (SignUpData / Login). */
    private static JsonObject account(JsonObject user) {
        JsonObject account = new JsonObject();
        account.addProperty("id", string(user, "id"));
        account.addProperty("userName", string(user, "userName"));
        account.addProperty("custId", string(user, "custId"));
        account.addProperty("custName", string(user, "custName"));
        account.addProperty("email", string(user, "email"));
        account.addProperty("tel", string(user, "tel"));
        account.addProperty("custAddress", string(user, "address"));
        account.addProperty("priceCode", string(user, "priceCode"));
        return account;
    }

    /** The profile as the account tab reads it (UserInfoItem). */
    private static JsonObject profile(Store store, JsonObject user) {
        String userId = string(user, "id");
        JsonObject profile = new JsonObject();
        profile.addProperty("id", userId);
        profile.addProperty("userName", string(user, "userName"));
        profile.addProperty("pASsword", string(user, "password"));
        profile.addProperty("custId", string(user, "custId"));
        profile.addProperty("custName", string(user, "custName"));
        profile.addProperty("email", string(user, "email"));
        profile.addProperty("tel", string(user, "tel"));
        profile.addProperty("address", string(user, "address"));
        profile.addProperty("priceCode", string(user, "priceCode"));
        profile.addProperty("currency", string(user, "currency"));
        profile.addProperty("isVerified", user.get("isVerified").getAsInt() == 1);
        profile.addProperty("isInactive", user.get("isInactive").getAsInt() == 1);
        profile.addProperty("image", string(user, "image"));
        profile.addProperty("latitude", string(user, "latitude"));
        profile.addProperty("longitude", string(user, "longitude"));
        profile.addProperty("totalSO", count(store.array("orders"), userId));
        profile.addProperty("totalFavorite", count(store.array("wishlist"), userId));
        JsonArray addresses = new JsonArray();
        for (JsonElement address : store.array("shipAddresses")) {
            if (string(address.getAsJsonObject(), "customerId").equals(string(user, "custId"))) addresses.add(address);
        }
        profile.add("shipAddress", addresses);
        return profile;
    }

    /**
     * The customer's ship addresses become the sent list: known ids are updated, id 0 is added,
     * and the customer's others are deleted.
     */
    private static void saveShipAddresses(Store store, String customerId, JsonArray sent) {
        Set<Integer> kept = new HashSet<>();
        for (JsonElement element : sent) {
            JsonObject item = element.getAsJsonObject();
            int id = item.has("shipAddressId") ? item.get("shipAddressId").getAsInt() : 0;
            JsonObject address = id == 0 ? null : store.find("shipAddresses", "shipAddressId", String.valueOf(id));
            if (address == null || !string(address, "customerId").equals(customerId)) {
                address = new JsonObject();
                address.addProperty("shipAddressId", store.nextId("shipAddresses", "shipAddressId"));
                address.addProperty("customerId", customerId);
                store.array("shipAddresses").add(address);
            }
            for (String field : new String[]{"name", "address", "latitude", "longitude"}) {
                address.addProperty(field, string(item, field));
            }
            kept.add(address.get("shipAddressId").getAsInt());
        }
        for (Iterator<JsonElement> it = store.array("shipAddresses").iterator(); it.hasNext(); ) {
            JsonObject address = it.next().getAsJsonObject();
            if (string(address, "customerId").equals(customerId) && !kept.contains(address.get("shipAddressId").getAsInt())) {
                it.remove();
            }
        }
    }

    /** The user of this name, the case ignored. */
    private static JsonObject findName(Store store, String name) {
        if (name == null) return null;
        for (JsonElement element : store.array("users")) {
            if (string(element.getAsJsonObject(), "userName").equalsIgnoreCase(name.trim())) return element.getAsJsonObject();
        }
        return null;
    }

    /** The records of the array that belong to the user (their "userId"). */
    private static int count(JsonArray records, String userId) {
        int count = 0;
        for (JsonElement record : records) {
            if (string(record.getAsJsonObject(), "userId").equals(userId)) count++;
        }
        return count;
    }

    /** One more than the highest number in the users' ids of this field ("U101" → 102). */
    private static int nextNumber(Store store, String field) {
        int max = 0;
        for (JsonElement element : store.array("users")) {
            String digits = string(element.getAsJsonObject(), field).replaceAll("\\D", "");
            if (!digits.isEmpty()) max = Math.max(max, Integer.parseInt(digits));
        }
        return max + 1;
    }

    /** A four-digit code other than the old one. */
    private static String newPin(String old) {
        String pin;
        do {
            pin = String.format("%04d", RANDOM.nextInt(10000));
        } while (pin.equals(old));
        return pin;
    }

    /** The field as a string; "" when absent or null. */
    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The named part of a multipart/form-data body, or null. */
    private static Picture part(StubServer.Request request, String name) {
        String type = request.contentType == null ? "" : request.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) return null;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so the part's bytes come back unchanged.
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String headers = part.substring(0, end);
            if (!headers.matches("(?is).*content-disposition:[^\r\n]*name=\"" + Pattern.quote(name) + "\".*")) continue;
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String partType = "application/octet-stream";
            for (String header : headers.split("\r\n")) {
                if (header.toLowerCase().startsWith("content-type:")) partType = header.substring(13).trim();
            }
            return new Picture(partType, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return null;
    }
}
