// Part of the stand-in for the shop's backend (see StubServer).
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
 * ({name, vicinity, formatted_address, geometry:{location:{lat,lng}}}).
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
                if (words.contains(keyword) && metres(centre, point(place)) <= radius) found.add(place);
            }
            found.sort((a, b) -> Double.compare(metres(centre, point(a)), metres(centre, point(b))));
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

        // Directions, as much of Google's Directions API answer as the app reads: the status and
        // one route from origin through the waypoints ("lat,lng|lat,lng", kept in their order:
        // "optimize:true" is ignored, "via:" points are stops too) to destination in straight
        // lines, with its encoded overview_polyline and its bounds. A place that is not "lat,lng"
        // is NOT_FOUND.
        server.route("GET api/directions/json", request -> {
            String origin = request.param("origin");
            String destination = request.param("destination");
            if (isEmpty(request.param("key"))) return directionsError("REQUEST_DENIED");
            if (origin == null || origin.isEmpty() || destination == null || destination.isEmpty()) {
                return directionsError("INVALID_REQUEST");
            }
            List<String> places = new ArrayList<>();
            places.add(origin);
            String waypoints = request.param("waypoints");
            if (waypoints != null) {
                for (String waypoint : waypoints.split("\\|")) {
                    if (waypoint.isEmpty() || waypoint.startsWith("optimize:")) continue;
                    places.add(waypoint.startsWith("via:") ? waypoint.substring(4) : waypoint);
                }
            }
            places.add(destination);
            List<double[]> points = new ArrayList<>();
            for (String place : places) {
                double[] point = latLng(place);
                if (point == null) return directionsError("NOT_FOUND");
                points.add(point);
            }
            double[] southwest = points.get(0).clone();
            double[] northeast = points.get(0).clone();
            for (double[] point : points) {
                for (int k = 0; k < 2; k++) {
                    southwest[k] = Math.min(southwest[k], point[k]);
                    northeast[k] = Math.max(northeast[k], point[k]);
                }
            }
            JsonObject bounds = new JsonObject();
            bounds.add("northeast", location(northeast));
            bounds.add("southwest", location(southwest));
            JsonObject overview = new JsonObject();
            overview.addProperty("points", encode(points.toArray(new double[0][])));
            JsonObject route = new JsonObject();
            route.add("bounds", bounds);
            route.add("overview_polyline", overview);
            JsonArray routes = new JsonArray();
            routes.add(route);
            JsonObject answer = new JsonObject();
            answer.add("routes", routes);
            answer.addProperty("status", "OK");
            return StubServer.json(200, answer);
        });
    }

    private static StubServer.Reply places(String status, List<JsonObject> found) {
        JsonObject body = new JsonObject();
        JsonArray results = new JsonArray();
        if (found != null) found.forEach(results::add);
        body.add("results", results);
        body.addProperty("status", status);
        return StubServer.json(200, body);
    }

    private static double[] point(JsonObject place) {
        JsonObject location = place.getAsJsonObject("geometry").getAsJsonObject("location");
        return new double[]{location.get("lat").getAsDouble(), location.get("lng").getAsDouble()};
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** Google answers its errors with HTTP 200, a status and no route. */
    private static StubServer.Reply directionsError(String status) {
        JsonObject answer = new JsonObject();
        answer.add("routes", new JsonArray());
        answer.addProperty("status", status);
        return StubServer.json(200, answer);
    }

    /** "11.55,104.92" as {lat, lng}, or null when it is not two numbers in range. */
    private static double[] latLng(String place) {
        String[] parts = place.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject location(double[] point) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", point[0]);
        location.addProperty("lng", point[1]);
        return location;
    }

    /** The great-circle distance in metres. */
    private static double metres(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(b[0]);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b[1] - a[1]) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /**
     * Google's encoded polyline: each point as the difference from the one before in 1e-5
     * degrees, latitude then longitude, zig-zag signed, in 5-bit chunks (lowest first, 0x20 on all
     * but the last) offset by 63.
     */
    private static String encode(double[]... points) {
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encodeValue(lat - lastLat, encoded);
            encodeValue(lng - lastLng, encoded);
            lastLat = lat;
            lastLng = lng;
        }
        return encoded.toString();
    }

    private static void encodeValue(long value, StringBuilder encoded) {
        long zigzag = value < 0 ? ~(value << 1) : value << 1;
        while (zigzag >= 0x20) {
            encoded.append((char) ((0x20 | (zigzag & 0x1f)) + 63));
            zigzag >>= 5;
        }
        encoded.append((char) (zigzag + 63));
    }
}
