package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The map calls (Constant.MAP_URL): place search and directions. Places answer as Google's Places
 * web service does, {"status","results":[...]} without the envelope, from the store's "places"
 * ({name, vicinity, formatted_address, business_status, geometry:{location:{lat,lng}}}).
 */
class Maps {
    static void register(StubServer server) {
        // location "lat,lng", radius in metres, keyword: the places within the radius whose name or
        // vicinity holds the keyword, nearest first.
        server.route("GET api/place/nearbysearch/json", request -> {
            if (isEmpty(request.param("key"))) return places("REQUEST_DENIED", null);
            double[] centre;
            double radius;
            try {
                String[] location = request.param("location").split(",");
                centre = new double[] {Double.parseDouble(location[0].trim()), Double.parseDouble(location[1].trim())};
                radius = Double.parseDouble(request.param("radius"));
            } catch (RuntimeException e) {
                return places("INVALID_REQUEST", null);
            }
            String keyword = request.param("keyword") == null ? "" : request.param("keyword").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.store.array("places")) {
                JsonObject place = element.getAsJsonObject();
                String words = (place.get("name").getAsString() + " " + place.get("vicinity").getAsString()).toLowerCase(Locale.ROOT);
                if (words.contains(keyword) && metres(centre, place) <= radius) found.add(place);
            }
            found.sort((a, b) -> Double.compare(metres(centre, a), metres(centre, b)));
            return places(found.isEmpty() ? "ZERO_RESULTS" : "OK", found);
        });

        // query: the places whose name and address hold every word of it.
        server.route("GET api/place/textsearch/json", request -> {
            if (isEmpty(request.param("key"))) return places("REQUEST_DENIED", null);
            if (isEmpty(request.param("query"))) return places("INVALID_REQUEST", null);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.store.array("places")) {
                JsonObject place = element.getAsJsonObject();
                String words = (place.get("name").getAsString() + " " + place.get("formatted_address").getAsString()).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String word : request.param("query").toLowerCase(Locale.ROOT).trim().split("\\s+")) all &= words.contains(word);
                if (all) found.add(place);
            }
            return places(found.isEmpty() ? "ZERO_RESULTS" : "OK", found);
        });
    }

    private static StubServer.Reply places(String status, List<JsonObject> found) {
        JsonObject body = new JsonObject();
        body.add("html_attributions", new JsonArray());
        JsonArray results = new JsonArray();
        if (found != null) found.forEach(results::add);
        body.add("results", results);
        body.addProperty("status", status);
        return StubServer.json(200, body);
    }

    /** Great-circle distance in metres from the centre to the place. */
    private static double metres(double[] centre, JsonObject place) {
        JsonObject location = place.getAsJsonObject("geometry").getAsJsonObject("location");
        double lat1 = Math.toRadians(centre[0]);
        double lat2 = Math.toRadians(location.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(location.get("lng").getAsDouble() - centre[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
