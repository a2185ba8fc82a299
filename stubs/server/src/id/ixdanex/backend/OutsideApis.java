// Stands in for the app's backend side of the outside APIs it calls — place search and details,
// static map pictures, YouTube oEmbed, video data and thumbnails, and the RSS-to-JSON feed —
// answered from the reference data.
package id.ixdanex.backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * maps/api/place/…, youtube/oembed, googleapis/youtube/v3/videos and rss2json/v1/api.json; the
 * pictures maps/api/staticmap and youtube/vi/ID/0.jpg.
 */
final class OutsideApis {
    private final MemoryStore store;
    private final Views views;
    private final String baseUrl;

    OutsideApis(MemoryStore store, String baseUrl) {
        this.store = store;
        this.views = new Views(store);
        this.baseUrl = baseUrl;
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private String picture(Object path) {
        return path == null ? null : baseUrl + "storage/" + path;
    }

    /** The answer for an outside-API path, or null when the path is none of them. */
    Object answer(String path, Map<String, List<String>> query) {
        if (path.startsWith("/facebook/")) {
            return FacebookGraph.answer(store, path, query);
        }
        switch (path) {
            case "/maps/api/place/autocomplete/json":
                return autocomplete(first(query, "input"), first(query, "origin"));
            case "/maps/api/place/details/json":
                return details(first(query, "place_id"));
            case "/maps/api/place/nearbysearch/json":
                return nearby(first(query, "location"), first(query, "name"));
            case "/youtube/oembed":
                return oembed(first(query, "url"));
            case "/googleapis/youtube/v3/videos":
                return videos(first(query, "id"));
            case "/rss2json/v1/api.json":
                return rss();
            default:
                return null;
        }
    }

    /** The picture for an outside-API path (a static map, a video thumbnail), or null when the path is none of them. */
    byte[] image(String path, Map<String, List<String>> query) {
        if (path.equals("/maps/api/staticmap")) {
            String center = first(query, "center");
            return ReferenceImages.imageFor("static/maps/" + (center == null ? "" : URLDecoder.decode(center, StandardCharsets.UTF_8)));
        }
        if (path.startsWith("/youtube/vi/")) {
            Map<String, Object> video = video(path.substring("/youtube/vi/".length()).split("/")[0]);
            return video == null ? null : ReferenceImages.imageFor(Json.text(video.get("thumbnail_url")));
        }
        return null;
    }

    private static double[] latLng(String text) {
        if (text == null || !text.contains(",")) {
            return null;
        }
        String[] parts = URLDecoder.decode(text, StandardCharsets.UTF_8).split(",");
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException notCoordinates) {
            return null;
        }
    }

    private static long meters(Map<String, Object> place, double[] origin) {
        double dLat = Math.toRadians(Json.decimal(place.get("lat"), 0) - origin[0]);
        double dLng = Math.toRadians(Json.decimal(place.get("lng"), 0) - origin[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(origin[0])) * Math.cos(Math.toRadians(Json.decimal(place.get("lat"), 0)))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private List<Map<String, Object>> places(String input, double[] origin) {
        String search = input == null ? null : URLDecoder.decode(input, StandardCharsets.UTF_8);
        List<Map<String, Object>> found = Endpoints.filter(store.reference.list("places"),
                place -> Endpoints.matches(place.get("name"), search) || Endpoints.matches(place.get("address"), search));
        // An origin here also orders the matches nearest first; the Places Autocomplete API ranks
        // predictions by relevance and uses origin only to fill distance_meters.
        if (origin != null) {
            found.sort(Comparator.comparingLong(place -> meters(place, origin)));
        }
        return found;
    }

    private Map<String, Object> autocomplete(String input, String originText) {
        double[] origin = latLng(originText);
        List<Object> predictions = new ArrayList<>();
        for (Map<String, Object> place : places(input, origin)) {
            Map<String, Object> prediction = Json.object("place_id", place.get("place_id"), "reference", place.get("place_id"),
                    "description", place.get("name") + ", " + place.get("address"), "types", Json.list("establishment"),
                    "structured_formatting", Json.object("main_text", place.get("name"), "secondary_text", place.get("address")));
            if (origin != null) {
                prediction.put("distance_meters", meters(place, origin));
            }
            predictions.add(prediction);
        }
        return Json.object("status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", predictions);
    }

    private Map<String, Object> details(String placeId) {
        Map<String, Object> place = store.reference.find("places", "place_id", placeId);
        if (place == null) {
            return Json.object("status", "NOT_FOUND");
        }
        Map<String, Object> district = views.district(place.get("district_id"));
        Map<String, Object> regency = views.regency(place.get("regency_id"));
        List<Object> components = new ArrayList<>();
        if (district != null) {
            components.add(Json.object("long_name", district.get("name"), "short_name", district.get("name"), "types", Json.list("administrative_area_level_3", "political")));
        }
        if (regency != null) {
            components.add(Json.object("long_name", regency.get("name"), "short_name", regency.get("name"), "types", Json.list("administrative_area_level_2", "political")));
            @SuppressWarnings("unchecked")
            Map<String, Object> province = (Map<String, Object>) regency.get("province");
            if (province != null) {
                components.add(Json.object("long_name", province.get("name"), "short_name", province.get("name"), "types", Json.list("administrative_area_level_1", "political")));
            }
        }
        // The country component is fixed to Indonesia in this stub, while Place Details derives it
        // from the place.
        components.add(Json.object("long_name", "Indonesia", "short_name", "ID", "types", Json.list("country", "political")));
        if (place.get("postal_code") != null) {
            components.add(Json.object("long_name", place.get("postal_code"), "short_name", place.get("postal_code"), "types", Json.list("postal_code")));
        }
        return Json.object("status", "OK", "result", Json.object("place_id", place.get("place_id"), "name", place.get("name"),
                "formatted_address", place.get("address"), "vicinity", place.get("address"),
                "geometry", Json.object("location", Json.object("lat", place.get("lat"), "lng", place.get("lng"))),
                "address_components", components));
    }

    private Map<String, Object> nearby(String location, String name) {
        double[] origin = latLng(location);
        List<Object> results = new ArrayList<>();
        // Nearby Search requires a location and keeps results within the radius. This stub ignores
        // the radius and searches around a fixed point when no location comes.
        for (Map<String, Object> place : places(name, origin == null ? new double[]{-6.2, 106.8} : origin)) {
            results.add(Json.object("place_id", place.get("place_id"), "reference", place.get("place_id"), "name", place.get("name"),
                    "vicinity", place.get("address"), "formatted_address", place.get("address"), "types", Json.list("establishment"),
                    "geometry", Json.object("location", Json.object("lat", place.get("lat"), "lng", place.get("lng")))));
        }
        return Json.object("status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "results", results, "html_attributions", new ArrayList<>());
    }

    private Map<String, Object> video(String urlOrId) {
        if (urlOrId == null) {
            return null;
        }
        String text = URLDecoder.decode(urlOrId, StandardCharsets.UTF_8);
        for (Map<String, Object> video : store.reference.list("youtube_videos")) {
            if (text.contains(Json.text(video.get("id")))) {
                return video;
            }
        }
        return null;
    }

    private Map<String, Object> oembed(String url) {
        Map<String, Object> video = video(url);
        if (video == null) {
            return Json.object("error", "Not Found");
        }
        return Json.object("type", "video", "version", "1.0", "title", video.get("title"), "author_name", video.get("author_name"),
                "author_url", baseUrl + "youtube/channel", "provider_name", "YouTube", "provider_url", baseUrl + "youtube/",
                "thumbnail_url", picture(video.get("thumbnail_url")), "thumbnail_width", 480, "thumbnail_height", 360, "width", 200, "height", 113,
                "html", "<iframe width=\"200\" height=\"113\" src=\"" + baseUrl + "youtube/embed/" + video.get("id") + "\"></iframe>");
    }

    /**
     * Only one item comes back: the first reference video whose id the text contains. The part and
     * key parameters are not read, while the YouTube Data API lists one item per comma-separated
     * id and has no top-level title or thumbnail_url.
     */
    private Map<String, Object> videos(String id) {
        Map<String, Object> video = video(id);
        List<Object> items = new ArrayList<>();
        if (video != null) {
            items.add(Json.object("id", video.get("id"), "snippet", Json.object("title", video.get("title"), "channelTitle", video.get("author_name"),
                    "thumbnails", Json.object("high", Json.object("url", picture(video.get("thumbnail_url")))))));
        }
        return Json.object("kind", "youtube#videoListResponse", "items", items, "title", video == null ? null : video.get("title"),
                "thumbnail_url", video == null ? null : picture(video.get("thumbnail_url")));
    }

    /**
     * The rss_url query is not read, so every feed request gets the same reference items, unlike
     * rss2json, which converts the feed it is given.
     */
    private Map<String, Object> rss() {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : store.reference.list("rss_items")) {
            item.put("thumbnail", picture(item.get("thumbnail")));
            items.add(item);
        }
        return Json.object("status", "ok", "feed", Json.object("title", "Kanal Tani", "link", baseUrl + "youtube/channel"), "items", items);
    }
}
