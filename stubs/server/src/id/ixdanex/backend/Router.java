// Stands in for the app's backend: routes "METHOD path" to the handler of that endpoint.
package id.ixdanex.backend;

import java.util.ArrayList;
import java.util.List;

/** Paths as APIHelper declares them, with {name} segments; literal segments win over parameters. */
public final class Router {
    public interface Handler {
        ApiAnswer handle(ApiRequest request);
    }

    private static final class Route {
        final String method;
        final String path;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = path;
            this.segments = path.split("/");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void add(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    public void get(String path, Handler handler) {
        add("GET", path, handler);
    }

    public void post(String path, Handler handler) {
        add("POST", path, handler);
    }

    public void put(String path, Handler handler) {
        add("PUT", path, handler);
    }

    public void delete(String path, Handler handler) {
        add("DELETE", path, handler);
    }

    /** The best route for the call, with its path parameters filled in; null when none fits. */
    public Handler find(ApiRequest request) {
        String[] parts = request.path.split("/");
        Route best = null;
        int bestScore = -1;
        for (Route route : routes) {
            if (!route.method.equals(request.method) || route.segments.length != parts.length) {
                continue;
            }
            int score = 0;
            boolean fits = true;
            for (int index = 0; index < parts.length; index++) {
                String segment = route.segments[index];
                if (segment.startsWith("{")) {
                    continue;
                }
                if (!segment.equals(parts[index])) {
                    fits = false;
                    break;
                }
                // An earlier literal segment counts for more, so "user/profile/photo" beats "user/{name}/…".
                score += 1 << (parts.length - index);
            }
            if (fits && score > bestScore) {
                best = route;
                bestScore = score;
            }
        }
        if (best == null) {
            return null;
        }
        request.pathParameters.clear();
        request.route = best.path;
        for (int index = 0; index < parts.length; index++) {
            String segment = best.segments[index];
            if (segment.startsWith("{")) {
                request.pathParameters.put(segment.substring(1, segment.length() - 1), parts[index]);
            }
        }
        return best.handler;
    }
}
