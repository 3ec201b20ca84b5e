/*
 * Suspend lambda that sets or clears one item as a favourite. It updates three JSON records
 * through the session's jsonStore, in this order: the per-id timestamps in favorite-dates, the
 * full id list in favorites, and the latest requested state per id in favorite-pending. The body
 * calls no suspending function, so all the work completes in a single invokeSuspend call.
 */
package unnamed;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FavoriteToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $isFavorite;
    public final MediaItem $item;
    public final ControlApi store;

    @Override
    public final Object invokeSuspend(Object p) {
        try {
            ResultKt.throwOnFailure(p);
            IptvCatalogClient atlasClient = this.store.repository;
            String id = this.$item.id;
            ControlApi session = atlasClient.session;
            // Works on a mutable copy of the current ids. Adding an id that is already present, or
            // removing one that is absent, leaves the set unchanged.
            Set mutableSet = CollectionsKt.toMutableSet((Iterable) atlasClient.getFavoriteIds());
            boolean isFavorite = this.$isFavorite;
            if (isFavorite) {
                mutableSet.add(id);
            } else {
                mutableSet.remove(id);
            }
            ContinuityStore jsonStore = session.jsonStore;
            JSONObject favoriteDates = jsonStore.readCached("favorite-dates");
            // A missing record starts as an empty object.
            if (favoriteDates == null) {
                favoriteDates = new JSONObject();
            }
            if (isFavorite) {
                // The timestamp is the current wall-clock time in milliseconds and is kept only
                // while the item is a favourite.
                favoriteDates.put(id, System.currentTimeMillis());
            } else {
                favoriteDates.remove(id);
            }
            jsonStore.writeSigned("favorite-dates", favoriteDates);
            // Written as {"ids":[...]}. Kotlin's toMutableSet keeps insertion order, so a newly
            // added id comes last.
            JSONObject favoritesJson = new JSONObject().put("ids", new JSONArray(CollectionsKt.toList(mutableSet)));
            jsonStore.writeSigned("favorites", favoritesJson);
            JSONObject pendingChanges = jsonStore.readCached("favorite-pending");
            if (pendingChanges == null) {
                pendingChanges = new JSONObject();
            }
            // Only the latest state per id is kept: favouriting and then unfavouriting the same id
            // leaves {id: false}.
            pendingChanges.put(id, isFavorite);
            jsonStore.writeSigned("favorite-pending", pendingChanges);
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Any failure propagates unchecked from invokeSuspend.
            throw sneakyThrow(e);
        }
    }

    public FavoriteToggleCoroutine(ControlApi systemComponent, MediaItem mediaItem, boolean isFavorite, Continuation continuation) {
        super(2, continuation);
        this.store = systemComponent;
        this.$item = mediaItem;
        this.$isFavorite = isFavorite;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        // create builds a fresh instance bound to the given completion, so each call starts from
        // label 0 with the captured item and flag.
        FavoriteToggleCoroutine favoriteToggleCoroutine = (FavoriteToggleCoroutine) create(scope, (Continuation) completionArg);
        Unit unit = Unit.INSTANCE;
        // Runs the whole body on the caller's thread before returning Unit.
        favoriteToggleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p, Continuation completion) {
        return new FavoriteToggleCoroutine(this.store, this.$item, this.$isFavorite, completion);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
