/*
 * Renders the guide page as a Compose content lambda. invoke receives the box scope, the composer
 * and change flags, then either skips to the group end or emits one column. The column holds a
 * header row with the title and search icon button, then a subtitle, then the search field if
 * shown. Last comes exactly one of three groups: the empty message, the wide timeline block or the
 * narrow list. The visible window is baseClock rounded down to a half-hour plus slotClock slots,
 * and only the wide layout uses it. Lazy list content comes from ListSyncAction or
 * ChannelListLambda and is cached in remembered slots, rebuilt when its keys change.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Guide page content drawn inside a box scope. It shows a header and an optional text field. Then
 * it shows an empty-list message, a timeline grid in the wide layout, or a plain list otherwise.
 * What the caller passes: isTablet as the main tabs tell it; baseClock, the current time in
 * seconds; slotClock, the window's offset in half-hour slots; searchVisible, whether the channel
 * search field shows, with searchText its text and onSearchChange its change handler; channels, the
 * selected group's channels as the search leaves them; api, the client that the guide comes from,
 * and selectedGroup, the group that each row asks it with; firstRowFocus, the focus requester of
 * the first row; primaryAction, the header's search button, and secondaryAction, the field's close
 * button; onItemClick gets the channel asked to play, for the app's playback start to open;
 * onSelectionChanged gets the channel whose programme list is open.
 */
public final class ChannelsPageContent implements Function3 {

    public final boolean isTablet;

    /**
     * Read through getLongValue on each run, so a change to its value recomposes this content. The
     * state object itself is also handed to the grid or list content.
     */
    public final MutableLongState baseClock;

    /**
     * Read through getIntValue on each run. The same state object is captured by the three chip
     * actions.
     */
    public final MutableIntState slotClock;

    public final boolean searchVisible;

    public final String searchText;

    public final Function1 onSearchChange;

    /**
     * An empty list selects the message group. Otherwise it feeds the cached lazy content and is
     * compared by instance, so a new list object rebuilds that content even when its items are
     * equal.
     */
    public final List channels;

    /**
     * Compared by instance when deciding whether to rebuild the cached grid or list content.
     */
    public final ControlApi api;

    /**
     * Compared with changed, so an equal string keeps the cached content.
     */
    public final String selectedGroup;

    /**
     * Only the wide grid receives it; the narrow list content does not.
     */
    public final FocusRequester firstRowFocus;

    public final Function0 primaryAction;

    public final Function0 secondaryAction;

    /**
     * Passed as a state object to both the grid and the list content, and part of neither cache
     * key.
     */
    public final MutableState onItemClick;

    /**
     * Only the wide grid content receives it, and it is not in the grid's cache key.
     */
    public final MutableState onSelectionChanged;

    /**
     * Stores each argument as given; all the work happens in invoke, which reads these fields on
     * every run.
     */
    public ChannelsPageContent(boolean isTablet, MutableLongState baseClock, MutableIntState slotClock, boolean searchVisible, String searchText, Function1 onSearchChange, List channels, ControlApi api, String selectedGroup, FocusRequester firstRowFocus, Function0 primaryAction, Function0 secondaryAction, MutableState onItemClick, MutableState onSelectionChanged) {
        this.isTablet = isTablet;
        this.baseClock = baseClock;
        this.slotClock = slotClock;
        this.searchVisible = searchVisible;
        this.searchText = searchText;
        this.onSearchChange = onSearchChange;
        this.channels = channels;
        this.api = api;
        this.selectedGroup = selectedGroup;
        this.firstRowFocus = firstRowFocus;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.onItemClick = onItemClick;
        this.onSelectionChanged = onSelectionChanged;
    }

    /**
     * If the caller left the boxScope bits (mask 6) empty, they become 4 when the composer sees a
     * new scope and 2 when not. The body runs unless flags masked with 19 equal 18. Example:
     * incoming 16 with an unchanged scope gives 18, so the run is skipped; incoming 17 gives 19
     * and runs because bit 0 forces it.
     */
    @Override
    public Object invoke(Object instance, Object parameter, Object composition) {
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) instance;
        Composer composerScope = (Composer) parameter;
        int flags = ((Integer) composition).intValue();
        // getClass() only throws if boxScope is null, before any node is emitted.
        boxScope.getClass();
        if ((flags & 6) == 0) {
            flags |= composerScope.changed(boxScope) ? 4 : 2;
        }
        if (composerScope.shouldExecute((flags & 19) != 18, flags & 1)) {
            // Wide is true on a tablet or television (as the main tabs tell) or when the box is at
            // least 700 wide.
            boolean wideLayout = this.isTablet || Dp.compareTo(boxScope.getMaxWidth(), 700.0f) >= 0;
            // The guide works in half-hour slots of 1800 seconds.
            MutableLongState baseClock = this.baseClock;
            // Integer division rounds down to the slot start: a baseClock of 5000 gives 5000/1800
            // = 2, so 3600.
            long slotStart = baseClock.getLongValue() / 1800L * 1800L;
            MutableIntState slotClock = this.slotClock;
            // With slotStart 3600 and slotClock 2, windowStart is 2*1800+3600 = 7200; with
            // slotClock 0 it is the current slot.
            long windowStart = slotClock.getIntValue() * 1800L + slotStart;
            // Horizontal padding is 28 in the wide layout and 16 otherwise; vertical padding is
            // zero.
            Modifier outerModifier = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), wideLayout ? 28.0f : 16.0f, 0.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerScope, 0);
            long columnKey = composerScope.getCompoundKeyHash();
            // The 64-bit compound key is folded into an int by XOR of its two halves, the same
            // fold used for every node below.
            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
            CompositionLocalMap columnLocals = composerScope.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerScope, outerModifier);
            ComposeUiNode.Companion.getClass();
            // One node factory serves every layout node emitted in this method.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Each startReusableNode is closed by a matching endNode(). This one for the column is
            // closed at the very end. The node must exist, created or reused, before its setters
            // run.
            composerScope.startReusableNode();
            // While inserting, a new node is created; on recomposition the existing node at this
            // position is reused.
            if (composerScope.getInserting()) {
                composerScope.createNode(nodeFactory);
            } else {
                composerScope.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Measure policy, locals, key hash and modifier are applied to the current node in
            // this order, and every node below repeats it.
            Updaters.set(setMeasurePolicy, composerScope, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updaters.set(setLocalMap, composerScope, columnLocals);
            Integer columnKeyValue = columnKeyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updaters.set(setCompositeKeyHash, composerScope, columnKeyValue);
            Function1 onSetCompositeKeyHash = ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash();
            // init registers the deferred key-hash callback on the column node; the nested rows
            // pass the same callback to updateCompositeKeyHash instead.
            Updaters.init(composerScope, onSetCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updaters.set(setModifier, composerScope, columnModifier);
            Modifier baseModifier = Modifier.Companion;
            Modifier headerModifier = SizeKt.fillMaxWidth(baseModifier, 1.0f);
            Alignment.Vertical centerAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            // The header row is closed by endNode() after the icon button.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(startArrangement, centerAlignment, composerScope, 48);
            long headerKey = composerScope.getCompoundKeyHash();
            int headerKeyHash = (int) (headerKey ^ headerKey >>> 32);
            CompositionLocalMap headerLocals = composerScope.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composerScope, headerModifier);
            composerScope.startReusableNode();
            if (composerScope.getInserting()) {
                composerScope.createNode(nodeFactory);
            } else {
                composerScope.useNode();
            }
            Updaters.set(setMeasurePolicy, composerScope, headerPolicy);
            Updaters.set(setLocalMap, composerScope, headerLocals);
            Updaters.updateCompositeKeyHash(headerKeyHash, composerScope, setCompositeKeyHash, composerScope, onSetCompositeKeyHash);
            Updaters.set(setModifier, composerScope, headerMaterialized);
            // Weight 1 with fill true makes the title take all the width left after the icon
            // button, which pushes the button to the row's end.
            LayoutWeightElement titleWeight = new LayoutWeightElement(1.0f, true);
            // The title is 22 sp in the wide layout and 20 sp otherwise.
            long titleSize = TextUnitKt.getSp(wideLayout ? 22 : 20);
            FontWeight titleFontWeight = FontWeight.Companion.getBold();
            TextKt.Text("Programa\u00e7\u00e3o (EPG)", titleWeight, ScheduleColors.textColor, titleSize, null, titleFontWeight, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 1573254, 0, 262056);
            Modifier iconModifier = UrlUtils.withElevation(baseModifier, 10.0f);
            ComposableLambda iconContent = GuideIcons.iconContent;
            // primaryAction is the click handler; the icon drawn is the shared
            // GuideIcons.iconContent lambda.
            IconButtonKt.IconButton(this.primaryAction, iconModifier, false, null, null, iconContent, composerScope, 805306368, 508);
            // Closes the header row, so the subtitle below is a direct child of the column.
            composerScope.endNode();
            long mutedColor = ScheduleColors.mutedTextColor;
            long subtitleSize = TextUnitKt.getSp(12);
            // Bottom padding of 10 separates the subtitle from the field or the content below.
            TextKt.Text("Portugal \u00b7 Escolhe um canal e espreita o que vem a seguir.", PaddingKt.padding(baseModifier, 0.0f, 0.0f, 0.0f, 10.0f), mutedColor, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 25014, 0, 262120);
            if (this.searchVisible) {
                // The two branches use distinct group keys, so showing or hiding the field does
                // not shift later slots. Both groups close with endReplaceGroup() below.
                composerScope.startReplaceGroup(-1455820077);
                Modifier fieldModifier = PaddingKt.padding(SizeKt.fillMaxWidth(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, 10.0f);
                ComposableLambda fieldContent = GuideIcons.fieldContent;
                // The trailing slot's lambda is remembered under its own fixed key, and
                // IconContentLambda captures secondaryAction.
                ComposableLambda trailingContent = ComposableLambdaKt.rememberComposableLambda(-1068925315, true, new IconContentLambda(this.secondaryAction, 2, (byte) 0), composerScope, 54);
                // The field shows searchText as its value and reports edits through onSearchChange.
                TextFieldKt.TextField(this.searchText, this.onSearchChange, fieldModifier, false, false, null, fieldContent, null, null, trailingContent, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerScope, 806879616, 12582912, 0, 8256952);
            } else {
                // This empty group keeps the slot structure balanced when the field is hidden.
                composerScope.startReplaceGroup(-1455600969);
            }
            composerScope.endReplaceGroup();
            List channelList = this.channels;
            // An empty channel list shows only the message and emits no lazy list, so none of the
            // cache keys below is read or written.
            if (channelList.isEmpty()) {
                composerScope.startReplaceGroup(-1455562467);
                TextKt.Text("Ainda n\u00e3o encontr\u00e1mos canais de Portugal nesta sele\u00e7\u00e3o.", PaddingKt.padding(baseModifier, 0.0f, 24.0f), mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 438, 0, 262136);
                composerScope.endReplaceGroup();
            } else {
                // Local copies of api, group and the play state feed both layout branches.
                ControlApi boxTvApi = this.api;
                String stringValue2 = this.selectedGroup;
                MutableState composeState = this.onItemClick;
                // rememberedValue returns this marker for a slot never written, which forces the
                // first build of each cached lambda.
                Object emptyMarker = Composer.Companion.getEmpty();
                if (wideLayout) {
                    // The wide layout has day navigation, a timeline header and the grid, all in
                    // this group. The group closes with endReplaceGroup() after the grid.
                    composerScope.startReplaceGroup(-1455366175);
                    // The navigation row has bottom padding of 8 and spacing of 8 between the day
                    // text and the three chips.
                    Modifier navigationModifier = PaddingKt.padding(SizeKt.fillMaxWidth(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, 8.0f);
                    MeasurePolicy navigationPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(8.0f), centerAlignment, composerScope, 54);
                    long navigationKey = composerScope.getCompoundKeyHash();
                    int navigationKeyHash = (int) (navigationKey ^ navigationKey >>> 32);
                    CompositionLocalMap navigationLocals = composerScope.getCurrentCompositionLocalMap();
                    Modifier navigationMaterialized = ComposedModifierKt.materializeModifier(composerScope, navigationModifier);
                    composerScope.startReusableNode();
                    if (composerScope.getInserting()) {
                        composerScope.createNode(nodeFactory);
                    } else {
                        composerScope.useNode();
                    }
                    Updaters.set(setMeasurePolicy, composerScope, navigationPolicy);
                    Updaters.set(setLocalMap, composerScope, navigationLocals);
                    Updaters.updateCompositeKeyHash(navigationKeyHash, composerScope, setCompositeKeyHash, composerScope, onSetCompositeKeyHash);
                    Updaters.set(setModifier, composerScope, navigationMaterialized);
                    // The day label is formatted from windowStart, not from baseClock, so it
                    // follows the shifted window.
                    String formattedTime = Schedules.formatDay(windowStart);
                    // getClass() throws if formatDay returned null, before the value reaches Text.
                    formattedTime.getClass();
                    TextKt.Text(formattedTime, new LayoutWeightElement(1.0f, true), mutedColor, TextUnitKt.getSp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 24960, 0, 262120);
                    // Each chip's action sits in its own remembered slot and is rebuilt only on
                    // the first run or when composer.changed reports slotClock as changed.
                    boolean earlierChanged = composerScope.changed(slotClock);
                    Object earlierAction = composerScope.rememberedValue();
                    if (earlierChanged || earlierAction == emptyMarker) {
                        // SlotShiftLambda variants 3, 4 and 5 back the three chips in that order.
                        earlierAction = new SlotShiftLambda(slotClock, 3);
                        composerScope.updateRememberedValue(earlierAction);
                    }
                    UrlUtils.ToggleChip("Mais cedo", false, false, null, (Function0) earlierAction, composerScope, 6, 14);
                    // Only the middle chip can show as selected, and only while slotClock is 0,
                    // that is, while the window starts at the current slot.
                    boolean showingNow = slotClock.getIntValue() == 0;
                    boolean nowChanged = composerScope.changed(slotClock);
                    Object nowAction = composerScope.rememberedValue();
                    if (nowChanged || nowAction == emptyMarker) {
                        nowAction = new SlotShiftLambda(slotClock, 4);
                        composerScope.updateRememberedValue(nowAction);
                    }
                    UrlUtils.ToggleChip("Agora", showingNow, false, null, (Function0) nowAction, composerScope, 6, 12);
                    boolean laterChanged = composerScope.changed(slotClock);
                    Object laterAction = composerScope.rememberedValue();
                    if (laterChanged || laterAction == emptyMarker) {
                        laterAction = new SlotShiftLambda(slotClock, 5);
                        composerScope.updateRememberedValue(laterAction);
                    }
                    UrlUtils.ToggleChip("Mais tarde", false, false, null, (Function0) laterAction, composerScope, 6, 14);
                    composerScope.endNode();
                    // The timeline header row is 30 high: a 150-wide label, then a weighted row
                    // holding the slot times.
                    Modifier timelineHeaderModifier = SizeKt.height(SizeKt.fillMaxWidth(baseModifier, 1.0f), 30.0f);
                    MeasurePolicy timelineHeaderPolicy = RowKt.rowMeasurePolicy(startArrangement, centerAlignment, composerScope, 48);
                    long timelineHeaderKey = composerScope.getCompoundKeyHash();
                    int timelineHeaderKeyHash = (int) (timelineHeaderKey ^ timelineHeaderKey >>> 32);
                    CompositionLocalMap timelineHeaderLocals = composerScope.getCurrentCompositionLocalMap();
                    Modifier timelineHeaderMaterialized = ComposedModifierKt.materializeModifier(composerScope, timelineHeaderModifier);
                    composerScope.startReusableNode();
                    if (composerScope.getInserting()) {
                        composerScope.createNode(nodeFactory);
                    } else {
                        composerScope.useNode();
                    }
                    Updaters.set(setMeasurePolicy, composerScope, timelineHeaderPolicy);
                    Updaters.set(setLocalMap, composerScope, timelineHeaderLocals);
                    Updaters.updateCompositeKeyHash(timelineHeaderKeyHash, composerScope, setCompositeKeyHash, composerScope, onSetCompositeKeyHash);
                    Updaters.set(setModifier, composerScope, timelineHeaderMaterialized);
                    TextKt.Text("Canais", SizeKt.width(baseModifier, 150.0f), mutedColor, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 25014, 0, 262120);
                    LayoutWeightElement slotsWeight = new LayoutWeightElement(1.0f, true);
                    // This inner row aligns to the top and has weight 1, so it takes all the width
                    // to the right of the label.
                    MeasurePolicy slotsPolicy = RowKt.rowMeasurePolicy(startArrangement, Alignment.Companion.getTop(), composerScope, 0);
                    long slotsKey = composerScope.getCompoundKeyHash();
                    int slotsKeyHash = (int) (slotsKey ^ slotsKey >>> 32);
                    CompositionLocalMap slotsLocals = composerScope.getCurrentCompositionLocalMap();
                    Modifier slotsMaterialized = ComposedModifierKt.materializeModifier(composerScope, slotsWeight);
                    composerScope.startReusableNode();
                    if (composerScope.getInserting()) {
                        composerScope.createNode(nodeFactory);
                    } else {
                        composerScope.useNode();
                    }
                    Updaters.set(setMeasurePolicy, composerScope, slotsPolicy);
                    Updaters.set(setLocalMap, composerScope, slotsLocals);
                    Updaters.updateCompositeKeyHash(slotsKeyHash, composerScope, setCompositeKeyHash, composerScope, onSetCompositeKeyHash);
                    Updaters.set(setModifier, composerScope, slotsMaterialized);
                    // The loop runs inside its own replace group, which is closed by
                    // endReplaceGroup() below.
                    composerScope.startReplaceGroup(1902427312);
                    // Six labels, each with weight 1, split the width equally. With windowStart
                    // 7200 they show the times for 7200, 9000 and so on up to 16200, three hours
                    // in all.
                    for (int slot = 0; slot < 6; slot++) {
                        String slotTime = Schedules.formatTime(windowStart + slot * 1800);
                        slotTime.getClass();
                        TextKt.Text(slotTime, new LayoutWeightElement(1.0f, true), ScheduleColors.mutedTextColor, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 24960, 0, 262120);
                    }
                    composerScope.endReplaceGroup();
                    // The first endNode closes the slot row and the second the timeline header
                    // row.
                    composerScope.endNode();
                    composerScope.endNode();
                    Modifier timelineModifier = new LayoutWeightElement(1.0f, true);
                    Arrangement.HorizontalOrVertical gridSpacing = Arrangement.INSTANCE.spacedBy(6.0f);
                    // Bottom content padding of 16 is applied inside the scrolling grid.
                    PaddingValues paddingValues = PaddingKt.PaddingValues(0.0f, 0.0f, 0.0f, 16.0f);
                    // channels and api compare by reference, the group by equals.
                    boolean inputsChanged = composerScope.changedInstance(channelList) | composerScope.changedInstance(boxTvApi) | composerScope.changed(stringValue2);
                    FocusRequester actionHandlerItem = this.firstRowFocus;
                    // The grid content is keyed on the channels, the selection, the group,
                    // firstRowFocus and windowStart. So moving the window rebuilds it.
                    boolean gridChanged = inputsChanged | composerScope.changed(actionHandlerItem) | composerScope.changed(windowStart);
                    Object gridContent = composerScope.rememberedValue();
                    if (gridChanged || gridContent == emptyMarker) {
                        // ListSyncAction gets every input, including the play state, baseClock and
                        // onSelectionChanged, though those three are not cache keys.
                        gridContent = new ListSyncAction(channelList, boxTvApi, stringValue2, actionHandlerItem, windowStart, composeState, baseClock, this.onSelectionChanged);
                        composerScope.updateRememberedValue(gridContent);
                    }
                    // The LazyColumn has weight 1, so it fills the height left below the header
                    // rows, with spacing of 6 between rows.
                    LazyDslKt.LazyColumn(timelineModifier, null, paddingValues, false, gridSpacing, null, null, false, (Function1) gridContent, composerScope, 24960, 490);
                    composerScope.endReplaceGroup();
                } else {
                    // The narrow list has no day navigation or timeline; ChannelListLambda variant
                    // 2 builds its rows.
                    composerScope.startReplaceGroup(-1453645334);
                    Modifier listModifier = new LayoutWeightElement(1.0f, true);
                    Arrangement.HorizontalOrVertical listSpacing = Arrangement.INSTANCE.spacedBy(10.0f);
                    // Bottom padding of 18 and spacing of 10 differ from the grid's 16 and 6.
                    PaddingValues listPadding = PaddingKt.PaddingValues(0.0f, 0.0f, 0.0f, 18.0f);
                    boolean listChanged = composerScope.changedInstance(channelList) | composerScope.changedInstance(boxTvApi) | composerScope.changed(stringValue2);
                    Object listContent = composerScope.rememberedValue();
                    // The keys are only channels, api and group. windowStart is not passed, so
                    // moving slotClock leaves this content as it is.
                    if (listChanged || listContent == emptyMarker) {
                        ChannelListLambda channelListLambda = new ChannelListLambda(channelList, boxTvApi, stringValue2, baseClock, composeState, 2);
                        composerScope.updateRememberedValue(channelListLambda);
                        listContent = channelListLambda;
                    }
                    // Weight 1 gives the list the height left below the header and field.
                    LazyDslKt.LazyColumn(listModifier, null, listPadding, false, listSpacing, null, null, false, (Function1) listContent, composerScope, 24960, 490);
                    composerScope.endReplaceGroup();
                }
            }
            // On this path every node and group opened above has been closed, so the column's
            // endNode balances the composer.
            composerScope.endNode();
        } else {
            // Skipping reuses everything emitted by the last run, so no field is read on this
            // path.
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
