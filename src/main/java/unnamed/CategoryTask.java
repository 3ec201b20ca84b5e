/*
 * Callable meant for an executor. call builds the player API URL for action with an empty
 * parameter map, fetches it and parses the whole body as a JSON array. A body that is not an array
 * makes call throw a JSONException.
 */
package unnamed;

import kotlin.collections.MapsKt;
import java.util.concurrent.Callable;


import org.json.JSONArray;

/**
 * Fetches one of the provider's list actions (categories or streams) as a JSON array.
 */
public final class CategoryTask implements Callable<JSONArray> {

    public final IptvCatalogClient client;
    public final String action;

    public CategoryTask(IptvCatalogClient client, String action) {
        this.client = client;
        this.action = action;
    }

    @Override
    public JSONArray call() throws Exception {
        return new JSONArray(IptvCatalogClient.fetchUrl(client, client.buildPlayerApiUrl(action, MapsKt.emptyMap())));
    }
}
