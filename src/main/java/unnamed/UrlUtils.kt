/*
 * Groups unrelated helpers: two composables that draw a pill button styled either for a television
 * UI or for other screens, modifiers that add elevation, URL splitting and resolution against a
 * base, a timeout that yields null instead of throwing, and a power-of-two to index mapping. The
 * composables follow the Compose restart-group pattern. They build a dirty bitmask recording which
 * parameters changed, skip the body when nothing did, and register a restart lambda that calls
 * them again. resolveUrl splits both strings with indexUriParts and normalizes the joined path
 * with removeDotSegments. timeoutOrNull creates a TimeoutCoroutine and hands it to
 * runTimeoutBlock, which runs the block and interprets its completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ComposeCompilerApi::class, InternalComposeApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import android.content.res.Configuration
import android.net.Uri
import android.text.TextUtils
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.wrapWithContinuationImpl
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.disposeOnCompletion
import kotlinx.coroutines.unboxState

@Suppress("UNCHECKED_CAST")
abstract class UrlUtils {
    companion object {

        @JvmStatic
        fun PillButton(text: String, modifier: Modifier?, content: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(354336194)
            // Text is compared on every call, whatever the caller's bits say: 4 when it changed
            // and 2 when it is the same, OR-ed into changed.
            var dirty = changed or (if (composer.changed(text)) 4 else 2)
            val modifierDefaulted = defaults and 2
            var actualModifier = modifier
            if (modifierDefaulted != 0) {
                // A defaulted modifier is marked 0x30 and is never compared, because Modifier
                // replaces it below.
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            // The body runs unless bit 0 is clear and the bits under 0x93 read 0x92 (146), the
            // "same" value for every tracked slot. Otherwise skipToGroupEnd() skips the body.
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                if (modifierDefaulted != 0) {
                    actualModifier = Modifier
                }
                // On a television UI the pill becomes a ToggleChip with checked and enabled false;
                // everywhere else it is a filled Button.
                if (isDeskMode(composer)) {
                    composer.startReplaceGroup(1214669655)
                    // (dirty shl 6) and 0x1c00 moves the modifier bits from slot 0x70 into
                    // ToggleChip's modifier slot, and dirty and 0xe keeps text's bits. 0x6000
                    // fills the content slot so ToggleChip does not compare content, and defaults
                    // 6 makes it default checked and enabled.
                    ToggleChip(
                        text, false, false, actualModifier, content, composer,
                        ((dirty shl 6) and 0x1c00) or (dirty and 0xe) or 0x6000, 6,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1214671937)
                    // The background is a fixed color at 55% alpha, and the other three
                    // ButtonColors entries are 0L.
                    val background = Color.copy(androidx.compose.ui.graphics.ColorKt.Color(4278717460L), 0.55f)
                    val transparent = 0L
                    // The label is a composable lambda around RowText(text). dirty and 0x70
                    // forwards the modifier's change bits into Button's matching modifier slot.
                    Button(
                        content,
                        actualModifier,
                        false,
                        null,
                        ButtonColors(background, transparent, transparent, transparent),
                        null,
                        null, PaddingValues(12.0f, 7.0f, 12.0f, 7.0f), null,
                        composableLambdaInstance(1989264236, true, RowText(text)),
                        composer,
                        0x30c00006 or (dirty and 0x70),
                        364,
                    )
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            // Runs on both paths. The restart lambda gets the original changed and defaults so a
            // restart redoes the same comparisons, plus actualModifier, which is Modifier once a
            // defaulted body has run.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PillButtonRestartLambda(text, actualModifier, content, changed, defaults) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Each parameter has a slot in dirty: text 0x6, checked 0x30, enabled 0x180, modifier
         * 0xc00, content 0x6000. In each slot the lower bit means same and the upper means
         * changed, and a slot the caller already filled in changed is not compared again.
         * Defaulted checked and enabled become false.
         */
        @JvmStatic
        fun ToggleChip(
            text: String,
            checked: Boolean,
            enabled: Boolean,
            modifier: Modifier?,
            content: () -> Unit,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var isChecked = checked
            var isEnabled = enabled
            composer.startRestartGroup(-2093840226)
            var dirty = if ((changed and 6) == 0) ((if (composer.changed(text)) 4 else 2) or changed) else changed
            val checkedDefaulted = defaults and 2
            if (checkedDefaulted != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isChecked)) 32 else 16)
            }
            val enabledDefaulted = defaults and 4
            if (enabledDefaulted != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(isEnabled)) 256 else 128)
            }
            val modifierDefaulted = defaults and 8
            var actualModifier = modifier
            if (modifierDefaulted != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
            }
            // 9362 is 0x2492, the same bit of all five slots. With bit 0 clear, that value skips
            // the group. For example, a changed text sets 4 instead of 2, so the masked value
            // differs and the body runs.
            if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                if (checkedDefaulted != 0) {
                    isChecked = false
                }
                if (enabledDefaulted != 0) {
                    isEnabled = false
                }
                if (modifierDefaulted != 0) {
                    actualModifier = Modifier
                }
                // Outside a television UI a plain OutlinedButton is drawn. This branch ends its
                // restart group and registers its own restart lambda before returning, because the
                // shared code at the end is not reached.
                if (!isDeskMode(composer)) {
                    composer.startReplaceGroup(-1783982513)
                    OutlinedButton(
                        content,
                        actualModifier,
                        false,
                        null, null, null, null, null, null,
                        composableLambdaInstance(-1175205386, true, ToggleChipTextLambda(text, isChecked, isEnabled)),
                        composer,
                        ((dirty shr 12) and 0xe) or 0x30000000 or ((dirty shr 6) and 0x70),
                        508,
                    )
                    composer.endReplaceGroup()
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(ContentWrapper(text, isChecked, isEnabled, actualModifier, content, changed, defaults, 0) as (Composer, Int) -> Unit)
                    }
                    return
                }
                composer.startReplaceGroup(-1783839324)
                composer.endReplaceGroup()
                val empty = Composer.Empty
                // rememberedValue() returns Composer.Empty on first composition only. The hover state is created once,
                // stored with updateRememberedValue, and read back on later recompositions.
                var hoveredState = composer.rememberedValue()
                if (hoveredState === empty) {
                    hoveredState = mutableStateOf<Any?>(false)
                    composer.updateRememberedValue(hoveredState)
                }
                @Suppress("UNCHECKED_CAST")
                val hovered = hoveredState as MutableState<Any?>
                val pillShape = RoundedCornerShape(26.0f)
                // The focus callback is remembered in the next slot and built once with the same
                // hover state object.
                var focusCallback = composer.rememberedValue()
                if (focusCallback === empty) {
                    focusCallback = FocusChangeLambda(hovered, 28)
                    composer.updateRememberedValue(focusCallback)
                }
                // actualModifier ?: Modifier covers a null modifier passed without its default
                // bit.
                val hoverMod = (actualModifier ?: Modifier).onFocusChanged(focusCallback as (FocusState) -> Unit)
                // Sets a minimum width of 48 and uses NaN, an unspecified minimum, for the height.
                val widened = hoverMod.defaultMinSize(48.0f, Float.NaN)
                val ringed = FocusHighlight.highlight(widened, hovered.value as Boolean, 26.0f)

                // Hover takes precedence over checked for the border alpha: 0.82, then 0.3, then
                // 0.22 on white.
                val borderColor = when {
                    hovered.value as Boolean -> Color.copy(FocusHighlight.color, 0.82f)
                    isChecked -> Color.copy(FocusHighlight.color, 0.3f)
                    else -> Color.copy(androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL), 0.22f)
                }
                val outlined = ringed.background(borderColor, pillShape)

                // The border is 1.5 wide only when checked and not hovered. It is drawn in the
                // highlight color when checked and in 0L otherwise.
                val fillElev = if (isChecked && !(hovered.value as Boolean)) 1.5f else 0.0f
                val edge = SolidColor(if (isChecked) FocusHighlight.color else 0L)
                val finalMod = outlined.then(BorderModifierNodeElement(fillElev, edge, pillShape))

                val contentColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL)
                val transparent = 0L
                OutlinedButton(
                    content,
                    finalMod,
                    false,
                    null,
                    ButtonColors(transparent, contentColor, transparent, transparent),
                    null, null, PaddingValues(18.0f, 10.0f, 18.0f, 10.0f), null,
                    composableLambdaInstance(-1569571877, true, FocusedChipTextLambda(2, text, hovered, isChecked)),
                    composer,
                    ((dirty shr 12) and 0xe) or 0x30c00000,
                    364,
                )
            } else {
                composer.skipToGroupEnd()
            }
            // Reached after the television body or a skip. The restart lambda gets the checked,
            // enabled and modifier values as resolved above.
            val scope = composer.endRestartGroup() ?: return
            scope.updateScope(ContentWrapper(text, isChecked, isEnabled, actualModifier, content, changed, defaults, 1) as (Composer, Int) -> Unit)
        }

        @JvmStatic
        fun isDeskMode(composer: Composer): Boolean {
            // The low four bits of uiMode hold the UI mode type, so only a television type counts.
            val config = composer.consume(LocalConfiguration)
            return (config.uiMode and 0xF) == Configuration.UI_MODE_TYPE_TELEVISION
        }

        @JvmStatic
        fun withDefaultElevation(modifier: Modifier): Modifier {
            return withElevation(modifier, 10.0f)
        }

        @JvmStatic
        fun withElevation(modifier: Modifier, elevation: Float): Modifier {
            return modifier.graphicsLayer(ElevationLambda(1, elevation) as (GraphicsLayerScope) -> Unit)
        }

        /**
         * Returns the index of the scheme colon (or -1), the path start, the query start
         * and the fragment start (or the length) of [url].
         */
        @JvmStatic
        fun indexUriParts(url: String?): IntArray {
            val arrayOfInt = IntArray(4)
            // Null or empty input yields [-1, 0, 0, 0].
            if (url == null || TextUtils.isEmpty(url)) {
                arrayOfInt[0] = -1
                return arrayOfInt
            }
            var urlLength = url.length
            val fragmentIndex = url.indexOf('#')
            if (fragmentIndex != -1) {
                urlLength = fragmentIndex
            }
            var queryIndex = url.indexOf('?')
            // A '?' after '#' belongs to the fragment, so the query start is capped at the
            // fragment start.
            if (queryIndex == -1 || queryIndex > urlLength) {
                queryIndex = urlLength
            }
            val firstSlashIndex = url.indexOf('/')
            val schemeLimit = if (firstSlashIndex == -1 || firstSlashIndex > queryIndex) queryIndex else firstSlashIndex
            var schemeEnd = url.indexOf(':')
            // A colon past the first slash or past the query start is not a scheme separator. In
            // "a/b:c" the colon at 3 lies past the slash at 1, so the result is -1.
            if (schemeEnd > schemeLimit) {
                schemeEnd = -1
            }
            val secondSlash = schemeEnd + 2
            val pathStart: Int
            // secondSlash < queryIndex keeps both reads inside the string. With no scheme (-1),
            // this tests for "//" at positions 0 and 1, which is an authority without a scheme.
            if (secondSlash < queryIndex && url[schemeEnd + 1] == '/' && url[secondSlash] == '/') {
                var authorityEnd = url.indexOf('/', schemeEnd + 3)
                if (authorityEnd == -1 || authorityEnd > queryIndex) {
                    authorityEnd = queryIndex
                }
                pathStart = authorityEnd
            } else {
                // Without an authority the path starts right after the colon, or at 0 when there
                // is no scheme.
                pathStart = schemeEnd + 1
            }
            arrayOfInt[0] = schemeEnd
            arrayOfInt[1] = pathStart
            arrayOfInt[2] = queryIndex
            arrayOfInt[3] = urlLength
            return arrayOfInt
        }

        /** Removes "." and ".." segments from the path between [offset] and [limit] of [sb]. */
        @JvmStatic
        fun removeDotSegments(sb: StringBuilder, offset: Int, limit: Int): String {
            var start = offset
            var end = limit
            // An empty or inverted range leaves sb unchanged.
            if (start >= end) {
                return sb.toString()
            }
            // The leading slash is stepped over and start never moves back, so no deletion can
            // remove it.
            if (sb[start] == '/') {
                start++
            }
            var segmentStart = start
            var i = start
            // i scans to the next '/' or to end. [segmentStart, i) is then one segment, and
            // nextSegmentStart lies just past its slash. Because the loop also runs at i == end,
            // the last segment, which has no slash, is handled too.
            while (i <= end) {
                val nextSegmentStart: Int
                if (i == end) {
                    nextSegmentStart = i
                } else {
                    if (sb[i] != '/') {
                        i++
                        continue
                    }
                    nextSegmentStart = i + 1
                }
                // A "." segment is deleted together with its slash, and end shrinks by that
                // length. segmentStart stays where it is and now holds the next segment, so
                // "/a/./b" becomes "/a/b".
                if (i == segmentStart + 1 && sb[segmentStart] == '.') {
                    sb.delete(segmentStart, nextSegmentStart)
                    end -= nextSegmentStart - segmentStart
                } else {
                    if (i == segmentStart + 2 && sb[segmentStart] == '.' && sb[segmentStart + 1] == '.') {
                        // A ".." segment is deleted together with the segment before it.
                        // lastIndexOf finds the slash before the previous segment, so i lands on
                        // that segment's start. For example, "/a/b/../c" loses "b/../" and becomes
                        // "/a/c".
                        i = sb.lastIndexOf("/", segmentStart - 2) + 1
                        // Clamped at start so that ".." at the top removes only itself: "/../a"
                        // becomes "/a".
                        val removeFrom = if (i > start) i else start
                        sb.delete(removeFrom, nextSegmentStart)
                        end -= nextSegmentStart - removeFrom
                    } else {
                        i++
                    }
                    segmentStart = i
                }
                // Deletions shift the characters, so scanning resumes from segmentStart instead of
                // continuing from i.
                i = segmentStart
            }
            return sb.toString()
        }

        @JvmStatic
        suspend fun timeoutOrNull(timeMillis: Long, block: Function2<Any?, Any?, Any?>): Any? {
            // A zero or negative time returns null without running block.
            if (timeMillis <= 0L) return null
            var coroutine: TimeoutCoroutine? = null
            try {
                // If runTimeoutBlock returns COROUTINE_SUSPENDED, the caller suspends until the
                // TimeoutCoroutine resumes uCont; any other value is returned at once. coroutine
                // is recorded for the identity test in the catch.
                return suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
                    val timeoutCoroutine = TimeoutCoroutine(timeMillis, uCont)
                    coroutine = timeoutCoroutine
                    runTimeoutBlock(timeoutCoroutine, block)
                }
            } catch (e: TimeoutCancellationException) {
                // Only a TimeoutCancellationException whose coroutine is this call's own means this
                // timeout fired. One raised for any other coroutine, such as an enclosing timeout, is
                // rethrown.
                if (e.coroutine !== coroutine) {
                    throw e
                }
                return null
            }
        }

        @JvmStatic
        fun runTimeoutBlock(coroutine: TimeoutCoroutine, block: Function2<Any?, Any?, Any?>): Any? {
            // coroutine is the Runnable run when time elapses, scheduled through the Delay of
            // uCont's context. disposeOnCompletion cancels that schedule once the coroutine
            // completes.
            val handle = coroutine.uCont.context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
            coroutine.disposeOnCompletion(handle)
            var result: Any?
            try {
                // The block runs directly in this frame. A throw is wrapped in CompletedExceptionally,
                // so it goes through the same makeCompletingOnce path as a normal result.
                result = if (block !is BaseContinuationImpl) {
                    (block as suspend Any?.() -> Any?).wrapWithContinuationImpl(coroutine, coroutine)
                } else {
                    block.invoke(coroutine, coroutine)
                }
            } catch (th: Throwable) {
                result = CompletedExceptionally(th, false)
            }
            // A suspended block passes through as COROUTINE_SUSPENDED, and the TimeoutCoroutine
            // resumes the caller when it finishes.
            var returned: Any? = COROUTINE_SUSPENDED
            if (result !== returned) {
                // makeCompletingOnce is reached through the public superclass that inherits it.
                val result2 = (coroutine as AbstractCoroutine<*>).makeCompletingOnce(result)
                // COMPLETING_WAITING_CHILDREN means children are still running, so
                // COROUTINE_SUSPENDED is returned and completion comes later.
                if (result2 !== COMPLETING_WAITING_CHILDREN) {
                    if (result2 is CompletedExceptionally) {
                        val cause = result2.cause
                        // A failure other than this coroutine's own timeout is rethrown. If the own
                        // timeout is the cause and the block itself failed, the block's failure is
                        // thrown. Otherwise the block's raw result is returned.
                        if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) {
                            throw cause
                        }
                        if (result is CompletedExceptionally) {
                            throw result.cause
                        }
                    } else {
                        // On a normal completion, the state stored by makeCompletingOnce is
                        // unboxed and returned.
                        result = result2.unboxState()
                    }
                    returned = result
                }
            }
            return returned
        }

        @JvmStatic
        fun resolveUri(base: String?, url: String?): Uri {
            // Parses the string that resolveUrl builds, where null arguments count as empty
            // strings.
            return Uri.parse(resolveUrl(base, url))
        }

        @JvmStatic
        fun resolveUrl(base: String?, url: String?): String {
            // sb receives a prefix of base, chosen by the first part present in url, and then url
            // itself. Dot segments are removed only within the resulting path range.
            val sb = StringBuilder()
            val baseUrl = base ?: ""
            val relativeUrl = url ?: ""
            val relativeParts = indexUriParts(relativeUrl)
            // A url with a scheme is absolute, so only its own dot segments are removed, between
            // its path start and its query start.
            if (relativeParts[0] != -1) {
                sb.append(relativeUrl)
                return removeDotSegments(sb, relativeParts[1], relativeParts[2])
            }
            val baseParts = indexUriParts(baseUrl)
            if (relativeParts[3] == 0) {
                sb.append(baseUrl, 0, baseParts[3]).append(relativeUrl)
                return sb.toString()
            } else if (relativeParts[2] == 0) {
                sb.append(baseUrl, 0, baseParts[2]).append(relativeUrl)
                return sb.toString()
            } else if (relativeParts[1] != 0) {
                val baseScheme = baseParts[0] + 1
                sb.append(baseUrl, 0, baseScheme).append(relativeUrl)
                return removeDotSegments(sb, relativeParts[1] + baseScheme, baseScheme + relativeParts[2])
            } else if (relativeUrl[relativeParts[1]] == '/') {
                sb.append(baseUrl, 0, baseParts[1]).append(relativeUrl)
                return removeDotSegments(sb, baseParts[1], relativeParts[2] + baseParts[1])
            } else if (baseParts[0] + 2 >= baseParts[1] || baseParts[1] != baseParts[2]) {
                val baseScheme2 = baseUrl.lastIndexOf('/', baseParts[2] - 1)
                // When no '/' comes before the query, url is inserted at base's path start.
                val baseInsertPoint = if (baseScheme2 == -1) baseParts[1] else baseScheme2 + 1
                sb.append(baseUrl, 0, baseInsertPoint).append(relativeUrl)
                return removeDotSegments(sb, baseParts[1], baseInsertPoint + relativeParts[2])
            } else {
                sb.append(baseUrl, 0, baseParts[1]).append('/').append(relativeUrl)
                return removeDotSegments(sb, baseParts[1], relativeParts[2] + baseParts[1] + 1)
            }
        }

        @JvmStatic
        fun powerOfTwoToIndex(type: Int): Int {
            // Maps the powers of two from 1 to 512 to their base-2 exponent, so 64 gives 6. Any
            // other value, including 0 and 1024, throws IllegalArgumentException.
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else -> {
                    throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + type)
                }
            }
        }
    }
}
