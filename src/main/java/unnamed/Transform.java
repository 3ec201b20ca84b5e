/*
 * Maps one value to another for callers that take a Function1. Kinds 15 to 17 read a field from a
 * JSONObject; any other kind, including the 0 set by the client constructor, turns a map entry
 * into a query pair.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Selectors over catalogue entries: kind 15 an episode's season number, 16 its episode number,
 * 17 whether an entry is for adults; built with a client, a query parameter as key=value, both
 * URL-encoded.
 */
public final class Transform implements Function1<Object, Object> {

    public final int kind;
    public final IptvCatalogClient client;

    public Transform(int kind) {
        this.kind = kind;
        this.client = null;
    }

    public Transform(IptvCatalogClient client) {
        this.kind = 0;
        this.client = client;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 15:
                // optString gives "" for a missing field, and toIntOrNull then gives null. So "3"
                // becomes 3, while "", "S3" or a missing season become 0.
                return number(((JSONObject) value).optString("season"));
            case 16:
                return number(((JSONObject) value).optString("episode"));
            case 17:
                // optBoolean is false when the field is missing.
                return ((JSONObject) value).optBoolean("adult");
            default: {
                Map.Entry entry = (Map.Entry) value;
                return IptvCatalogClient.urlEncode(String.valueOf(entry.getKey())) + "=" + IptvCatalogClient.urlEncode(String.valueOf(entry.getValue()));
            }
        }
    }

    private static Integer number(String text) {
        Integer number = StringsKt.toIntOrNull(text);
        return number != null ? number : 0;
    }
}
