// Stand-in for Compose foundation's lazy lists (not served for Android here): LazyColumn and
// LazyRow emit one node and compose every item that the scope's item/items calls add, in order,
// each in a group keyed by its key; LazyListState keeps the first visible index.
package androidx.compose.foundation.lazy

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
    suspend fun scrollToItem(index: Int, scrollOffset: Int) { this.index.intValue = index }
}

fun rememberLazyListState(initialFirstVisibleItemIndex: Int, initialFirstVisibleItemScrollOffset: Int, composer: Composer, changed: Int, defaults: Int): LazyListState {
    composer.startReplaceGroup(1470655220)
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset)
        composer.updateRememberedValue(state)
    }
    composer.endReplaceGroup()
    return state as LazyListState
}

private object ItemScope : LazyItemScope

private class Items : LazyListScope {
    val keys = ArrayList<Any?>()
    val contents = ArrayList<(Composer) -> Unit>()
    override fun item(key: Any?, contentType: Any?, content: (LazyItemScope, Composer, Int) -> Any?) {
        keys.add(key)
        contents.add { content(ItemScope, it, 0) }
    }
    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: (LazyItemScope, Int, Composer, Int) -> Any?) {
        for (index in 0 until count) {
            keys.add(key?.invoke(index))
            contents.add { itemContent(ItemScope, index, it, 0) }
        }
    }
}

private fun lazyList(kind: String, modifier: Modifier?, content: (LazyListScope) -> Unit, composer: Composer) {
    val items = Items().also(content)
    Layout({ c, _ ->
        items.contents.forEachIndexed { index, item ->
            c.startMovableGroup(-1193424823, items.keys[index] ?: index)
            item(c)
            c.endMovableGroup()
        }
    }, modifier ?: Modifier, { kind }, composer, 0)
}

fun LazyColumn(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: Any?,
    userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, defaults: Int,
) = lazyList("LazyColumn", modifier, content, composer)

fun LazyRow(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
    horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?, flingBehavior: Any?,
    userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, defaults: Int,
) = lazyList("LazyRow", modifier, content, composer)
