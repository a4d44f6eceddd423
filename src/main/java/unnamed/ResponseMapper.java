/*
 * Builds a follow-up Request from a route and a response. DEFAULT_MAPPER is a MultiRoleHelper.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public interface ResponseMapper {
    public static final MultiRoleHelper DEFAULT_MAPPER = new MultiRoleHelper(7);

    Request map(Route route, Response response);
}
