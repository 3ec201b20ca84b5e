/*
 * Composes a row of schedule entries inside a BoxWithConstraints, placing each at a horizontal
 * offset proportional to its start time and sizing it by its clamped duration. Each entry runs in
 * its own movable group keyed by start, end and title. That group holds a remembered focus flag, a
 * focus listener and a click handler, which drive the highlight, the background colour and the
 * text weight. Entries at least 10 wide are laid out as a column node. Title and time range appear
 * only when the item is wider than 45. With no entries, a centered message shows instead.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

    /**
     * Composable body that lays out schedule entries across the width between viewStart and
     * viewEnd, one column per entry, keyed so remembered state follows each entry. Times are in
     * seconds, as EpgEntry holds them.
     */
    public final class ScheduleTimelineContent implements Function3 {
        public final List entries;
        public final long viewStart;
        public final long viewEnd;
        public final long nowSeconds;
        public final Function1 onEntryClick;

        public ScheduleTimelineContent(List entryList, long windowStart, long windowEnd, long currentSeconds, Function1 clickCallback) {
            entries = entryList;
            viewStart = windowStart;
            viewEnd = windowEnd;
            nowSeconds = currentSeconds;
            onEntryClick = clickCallback;
        }

        /**
         * Composable entry point: the arguments are the constraints scope, the composer and the
         * changed bit flags.
         */
        @Override
        public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
            BoxWithConstraintsScope boxwithconstraintsscope = (BoxWithConstraintsScope) scopeArg;
            Composer composer = (Composer) composerArg;
            int flags = (Integer) changedArg;
            boxwithconstraintsscope.getClass();
            // When the caller left the scope's change bits unset, they are filled in here: 4 if
            // the scope changed, 2 if not.
            if ((flags & 6) == 0) {
                flags |= composer.changed(boxwithconstraintsscope) ? 4 : 2;
            }
            // The body is skipped, through skipToGroupEnd, only when the masked change bits equal
            // 18 and the composer allows skipping.
            if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                // Maximum width of the box, used as the full span for offsets and widths below.
                float availableWidth = boxwithconstraintsscope.getMaxWidth();
                // Both branches open a replaceable group with distinct keys, closed by the shared
                // endReplaceGroup, so the empty message keeps its own slots. With no entries
                // the loop below runs zero times.
                if (entries.isEmpty()) {
                    composer.startReplaceGroup(369023341);
                    Modifier centerModifier = BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getCenter());
                    TextKt.Text("Sem programação neste horário", centerModifier, ScheduleColors.secondaryText, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262120);
                } else {
                    composer.startReplaceGroup(-1445080293);
                }
                composer.endReplaceGroup();

                // Entries are cast to EpgEntry; start and stop are read once and used for the key,
                // geometry and playing state.
                for (EpgEntry entry : (Iterable<EpgEntry>) entries) {
                    long startSec = entry.start;
                    String title = entry.title;
                    long endSec = entry.stop;

                    // group key joined from the entry's start, end and title
                    Long startKey = startSec;
                    Long endKey = endSec;
                    Object timeKey = composer.joinKey(startKey, endKey);
                    Object entryKey = composer.joinKey(timeKey, title);
                    // The movable key lets remembered focus and click state move with an entry
                    // when the list is reordered, instead of staying with its position.
                    composer.startMovableGroup(1897937208, entryKey);

                    // 10800 units of time fill the available width
                    long start = viewStart;
                    // Example: viewStart 1000, start 4600, stop 8200, viewEnd 12000, width 300
                    // gives offsetX 3600/10800·300 = 100 and widthValue 100 − 3 = 97; an entry
                    // starting before viewStart is clamped to begin at offset 0.
                    float offsetX = (Math.max(startSec, start) - start) / 10800.0F * availableWidth;
                    float widthValue = (Math.min(endSec, viewEnd) - Math.max(startSec, start)) / 10800.0F * availableWidth - 3.0F;
                    float itemWidth = widthValue;

                    float minWidth = 10.0F;

                    // Entries that are very short, or that extend only partly into the view, still
                    // get a minimum width of 10 here, even when the computed value is negative.
                    if (Dp.compareTo(itemWidth, minWidth) < 0) {
                        itemWidth = minWidth;
                    }

                    // SnapshotMutableState<Boolean>
                    Object focusState = composer.rememberedValue();
                    if (focusState == Composer.Companion.getEmpty()) {
                        focusState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(focusState);
                    }
                    MutableState isFocused = (MutableState) focusState;

                    long now = nowSeconds;
                    // Half-open interval: an entry is playing from startSec up to, but not
                    // including, endSec.
                    boolean isPlaying = startSec <= now && now < endSec;

                    Modifier placedModifier = OffsetKt.offset(Modifier.Companion, offsetX, 0.0F);
                    float widthDp = itemWidth;
                    placedModifier = SizeKt.width(placedModifier, widthDp).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F));

                    Object focusListener = composer.rememberedValue();
                    // The focus listener captures only the remembered state, so it is created once
                    // per entry group and never replaced.
                    if (focusListener == Composer.Companion.getEmpty()) {
                        focusListener = new FocusChangeLambda(isFocused, 19);
                        composer.updateRememberedValue(focusListener);
                    }
                    Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(placedModifier, (Function1) focusListener);

                    Boolean focusBoolean = (Boolean) isFocused.getValue();
                    Modifier highlightModifier = FocusHighlight.highlight(focusModifier, focusBoolean, 8.0f);

                    // backgroundColor determination
                    long bgColor;
                    // Focus takes precedence over playing: focused uses the accent colour at 0.55
                    // alpha, playing at 0.2, and any other entry uses the plain item background.
                    if ((Boolean) isFocused.getValue()) {
                        long accentColor = FocusHighlight.color;
                        bgColor = Color.copy(accentColor, 0.55f);
                    } else if (!isPlaying) {
                        bgColor = ScheduleColors.itemBackground;
                    } else {
                        long accentColor = FocusHighlight.color;
                        bgColor = Color.copy(accentColor, 0.2f);
                    }

                    Modifier backgroundModifier = BackgroundKt.background(highlightModifier, bgColor, RoundedCornerShapeKt.RoundedCornerShape(8.0f));

                    // click handler for this entry
                    Function1 onClick = onEntryClick;
                    // The non-short-circuit OR makes both changed calls run each time, keeping the
                    // composer's slot sequence stable; the handler is rebuilt when the callback or
                    // the entry changes.
                    boolean changed = composer.changed(onClick) | composer.changed(entry);
                    Object clickHandler = composer.rememberedValue();
                    if (changed || clickHandler == Composer.Companion.getEmpty()) {
                        clickHandler = new EntryClick(16, onClick, entry);
                        composer.updateRememberedValue(clickHandler);
                    }
                    Modifier clickParams = MediaUiUtils.clickable(backgroundModifier, false, null, null, (Function0) clickHandler, 15);

                    // wider items get more padding
                    boolean useRect = Dp.compareTo(widthDp, 50.0f) > 0;
                    float cornerRadius = useRect ? 8.0f : 2.0f;
                    Modifier modifierWithClip = PaddingKt.padding(clickParams, cornerRadius);

                    // Column layout for the entry's content: top arrangement, start alignment.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 6);
                    long keyHash = composer.getCompoundKeyHash();
                    // The compound key hash is folded by XOR-ing its high half into its low half
                    // and truncating to int.
                    long keyHashLong = keyHash >>> 32 ^ keyHash;
                    int keyHashInt = (int) keyHashLong;
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier wrapped = ComposedModifierKt.materializeModifier(composer, modifierWithClip);
                    {
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // The layout node is created while inserting and reused on recomposition;
                        // the updaters then apply policy, locals, key hash and the materialized
                        // modifier to it.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                        Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                        Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashInt);
                        Updaters.init(composer, ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash());
                        Updaters.set(ComposeUiNode.Companion.getSetModifier(), composer, wrapped);

                        // Text content only when itemWidth > 45dp
                        if (Dp.compareTo(widthDp, 45.0f) > 0) {
                            composer.startReplaceGroup(-624821335);
                            // The fallback title is for display only; the entry's key was built
                            // earlier from the original title.
                            if (StringsKt.isBlank(title)) {
                                title = "Programa sem título";
                            }
                            long textColor = ScheduleColors.titleText;
                            // Semi-bold marks an entry that is playing or focused; all others use
                            // normal weight.
                            FontWeight overflow = (!isPlaying && !((Boolean) isFocused.getValue()).booleanValue())
                                ? FontWeight.Companion.getNormal()
                                : FontWeight.Companion.getSemiBold();
                            long fontSize = TextUnitKt.getSp(12);
                            TextKt.Text(title, null, textColor, fontSize, null, overflow, 0L, null, TextUnitKt.getSp(16), 2, false, 2, 0, null, composer, 24960, 25008, 239530);

                            // Spacer(height = 4.dp)
                            SpacerKt.Spacer(SizeKt.height(Modifier.Companion, 4.0f), composer, 6);

                            // Start and end are formatted separately and joined with an en dash
                            // into one line of smaller, secondary-coloured text.
                            String startTime = Schedules.formatTime(startSec);
                            String endTime = Schedules.formatTime(endSec);
                            TextKt.Text(startTime + "–" + endTime, null, ScheduleColors.secondaryText, TextUnitKt.getSp(10), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 24960, 24576, 245738);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-624494595);
                            composer.endReplaceGroup();
                        }
                    }
                    // The node and then the movable group are closed in the reverse order of
                    // opening, ending this entry's slots before the next one starts.
                    composer.endNode();
                    composer.endMovableGroup();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
