// Stand-in for Compose foundation's lazy lists (not served for Android here): LazyColumn and
// LazyRow emit one node and compose every item that their LazyListScope content adds, in order
// (reversed with reverseLayout); nothing is measured or scrolled, so the state, paddings and
// arrangements are kept only as given; LazyListState keeps the first visible index.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

interface LazyItemScope

interface LazyListScope {
    fun item(key: Any?, contentType: Any?, content: (LazyItemScope, Composer, Int) -> Any?)

    fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: (LazyItemScope, Int, Composer, Int) -> Any?)
}

/** Scrolling is not simulated: the state keeps the index that scrollToItem last set. */
class LazyListState(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
    private val index: MutableIntState = mutableIntStateOf(firstVisibleItemIndex)
    val firstVisibleItemIndex: Int get() = index.intValue
    /**
     * scrollOffset is ignored, unlike Compose, which applies it.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int) { this.index.intValue = index }
}

fun rememberLazyListState(initialFirstVisibleItemIndex: Int, initialFirstVisibleItemScrollOffset: Int, composer: Composer, changed: Int, defaults: Int): LazyListState {
    composer.startReplaceGroup(1470655220)
    var state = composer.rememberedValue()
    // Plain remember: the state is not saved across recreation, unlike Compose's rememberSaveable.
    if (state === Composer.Empty) {
        state = LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset)
        composer.updateRememberedValue(state)
    }
    composer.endReplaceGroup()
    return state as LazyListState
}

private object LazyItemScopeImpl : LazyItemScope

/** The items that one pass of the list's content adds: each composes itself with its key. */
private class LazyListScopeImpl : LazyListScope {
    val keys = ArrayList<Any?>()
    val contents = ArrayList<(Composer) -> Unit>()

    override fun item(key: Any?, contentType: Any?, content: (LazyItemScope, Composer, Int) -> Any?) {
        keys.add(key)
        contents.add { composer -> content(LazyItemScopeImpl, composer, 0) }
    }

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: (LazyItemScope, Int, Composer, Int) -> Any?) {
        for (index in 0 until count) {
            keys.add(key?.invoke(index))
            contents.add { composer -> itemContent(LazyItemScopeImpl, index, composer, 0) }
        }
    }
}

/**
 * state, contentPadding, arrangement and alignment are ignored, unlike Compose.
 */
fun LazyColumn(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, defaults: Int,
) {
    lazyList("LazyColumn", modifier, reverseLayout, content, composer)
}

fun LazyRow(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
    horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, defaults: Int,
) {
    lazyList("LazyRow", modifier, reverseLayout, content, composer)
}

private fun lazyList(kind: String, modifier: Modifier?, reverseLayout: Boolean, content: (LazyListScope) -> Unit, composer: Composer) {
    val scope = LazyListScopeImpl()
    content(scope)
    // Every item is composed, unlike Compose, which composes only the visible ones.
    val order = scope.contents.indices.let { if (reverseLayout) it.reversed() else it.toList() }
    Layout({ c, _ ->
        // Each item sits in its own movable group, keyed by its key or else its position.
        for (index in order) {
            c.startMovableGroup(-1061393231, scope.keys[index] ?: index)
            scope.contents[index](c)
            c.endMovableGroup()
        }
    }, modifier ?: Modifier, { kind }, composer, 0)
}
