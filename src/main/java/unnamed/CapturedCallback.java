/*
 * One Function1 class serving two callers, chosen by kind. Kind 10 maps an id string to a JSON
 * entry built from the pending object. Every other kind treats its argument as a MediaItem, may
 * update groupState, and then calls onItemSelected. Each constructor fills only its own kind's
 * fields and leaves the rest null, so the kind given must match the constructor used.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 8: the player's item selection. An item outside the selected group moves the selection to
 * the item's own group, then the caller's callback gets the item.
 * Kind 10: one entry of the pending favourites as the continuity sync sends it, {id, saved}, or
 * null for a blank id.
 */
public final class CapturedCallback implements Function1 {
    public final int kind;
    public final Function1 onItemSelected;
    public final MutableState groupState;
    public final ControlApi api;
    public final JSONObject pending;

    public CapturedCallback(int kind, Function1 onItemSelected, MutableState groupState) {
        this.kind = kind;
        this.onItemSelected = onItemSelected;
        this.groupState = groupState;
        this.api = null;
        this.pending = null;
    }

    public CapturedCallback(int kind, ControlApi api, JSONObject pending) {
        this.kind = kind;
        this.onItemSelected = null;
        this.groupState = null;
        this.api = api;
        this.pending = pending;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 10) {
            String id = (String) value;
            if (StringsKt.isBlank(id)) {
                return null;
            }
            try {
                // optBoolean gives false for an id that pending lacks: with pending {"a":true}, id
                // "a" yields saved true and id "b" yields saved false.
                return new JSONObject().put("id", id).put("saved", pending.optBoolean(id));
            } catch (JSONException e) {
                return null;
            }
        }
        MediaItem item = (MediaItem) value;
        String group = (String) groupState.getValue();
        // A null group means no group is selected, so nothing moves. The new group is set before
        // the callback runs, so the callback already sees it.
        if (group != null && !MediaUiUtils.isInGroup(item, group)) {
            groupState.setValue(item.category);
        }
        onItemSelected.invoke(item);
        return Unit.INSTANCE;
    }
}
