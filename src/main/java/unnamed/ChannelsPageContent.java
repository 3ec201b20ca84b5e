package unnamed;

import java.util.List;

/**
 * Guide page content drawn inside a box scope. It shows a header and an optional text field. Then
 * it shows an empty-list message, a timeline grid in the wide layout, or a plain list otherwise.
 */
public final class ChannelsPageContent implements TripleArgFunction {

    public final boolean compactLayout;

    public final MutableLongState baseClock;

    public final ScreenNavigator slotClock;

    public final boolean showBanner;

    public final String bannerTitle;

    public final SingleArgFunction bannerBody;

    public final List channels;

    public final BoxTvApi selectedChannel;

    public final String selectedGroup;

    public final ActionHandler scrollState;

    public final ComposableContent primaryAction;

    public final ComposableContent secondaryAction;

    public final ComposeState onItemClick;

    public final ComposeState onSelectionChanged;

    public ChannelsPageContent(boolean compactLayout, MutableLongState baseClock, ScreenNavigator slotClock, boolean showBanner, String bannerTitle, SingleArgFunction bannerBody, List channels, BoxTvApi selectedChannel, String selectedGroup, ActionHandler scrollState, ComposableContent primaryAction, ComposableContent secondaryAction, ComposeState onItemClick, ComposeState onSelectionChanged) {
        this.compactLayout = compactLayout;
        this.baseClock = baseClock;
        this.slotClock = slotClock;
        this.showBanner = showBanner;
        this.bannerTitle = bannerTitle;
        this.bannerBody = bannerBody;
        this.channels = channels;
        this.selectedChannel = selectedChannel;
        this.selectedGroup = selectedGroup;
        this.scrollState = scrollState;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.onItemClick = onItemClick;
        this.onSelectionChanged = onSelectionChanged;
    }

    @Override
    public Object invoke(Object instance, Object parameter, Object composition) {
        boxScope boxScope = (boxScope) instance;
        ComposerScope composerScope = (ComposerScope) parameter;
        int flags = ((Integer) composition).intValue();
        boxScope.getClass();
        // If the caller left the scope's change bits unset, they are computed here: 4 when the
        // scope changed, 2 when it is the same.
        if ((flags & 6) == 0) {
            flags |= composerScope.changed(boxScope) ? 4 : 2;
        }
        // The body is skipped only when (flags & 19) == 18, that is, with bit 16 set and the scope
        // unchanged.
        if (composerScope.shouldExecute(flags & 1, (flags & 19) != 18)) {
            // Wide is true when compactLayout is set or when the box is at least 700 wide.
            boolean wideLayout = this.compactLayout || DpComparison.compare(boxScope.maxWidth(), 700.0f) >= 0;
            // The guide works in half-hour slots of 1800 seconds.
            MutableLongState baseClock = this.baseClock;
            // Rounds down to the start of the slot. For example, 1000000 becomes 555 * 1800 =
            // 999000. Integer division rounds a negative clock value toward zero.
            long slotStart = baseClock.getLongValue() / 1800L * 1800L;
            ScreenNavigator slotClock = this.slotClock;
            // Shifts by whole slots. An offset of -2 starts the window 3600 earlier, and an offset
            // of 0 keeps the current slot.
            long windowStart = slotClock.getIntValue() * 1800L + slotStart;
            UiModifier outerModifier = PaddingUtils.padding(SizeModifiers.fillWidth, wideLayout ? 28.0f : 16.0f, 0.0f, 2);
            ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(MediaUiUtils.emptyKeyState, ModifierKeys.startAlignment, composerScope, 0);
            long columnKey = composerScope.compoundKeyHash;
            // Folds the 64-bit compound key into an int, the same way Long.hashCode does.
            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
            LocalValues columnLocals = composerScope.currentLocals();
            UiModifier columnModifier = ModifierMaterializer.materialize(composerScope, outerModifier);
            ComposeUiNodeHolder.COMPANION.getClass();
            NodeFactory nodeFactory = NodeUpdaters.nodeFactory;
            // Each startReusableNode is closed by a matching end(true). This one for the column is
            // closed at the very end. The node must exist, created or reused, before its setters
            // run.
            composerScope.startReusableNode();
            if (composerScope.inserting) {
                composerScope.createNode(nodeFactory);
            } else {
                composerScope.useNode();
            }
            NodeSetter setMeasurePolicy = NodeUpdaters.setMeasurePolicy;
            // Runs the setters in a fixed order: measure policy, locals, key hash, modifier. The
            // inner rows repeat the same order.
            Updaters.set(setMeasurePolicy, composerScope, columnPolicy);
            NodeSetter setLocalMap = NodeUpdaters.setLocalMap;
            Updaters.set(setLocalMap, composerScope, columnLocals);
            Integer columnKeyValue = columnKeyHash;
            NodeSetter setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash;
            Updaters.set(setCompositeKeyHash, composerScope, columnKeyValue);
            NodeAction onSetCompositeKeyHash = NodeUpdaters.onSetCompositeKeyHash;
            Updaters.init(composerScope, onSetCompositeKeyHash);
            NodeSetter setModifier = NodeUpdaters.setModifier;
            Updaters.set(setModifier, composerScope, columnModifier);
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            UiModifier headerModifier = SizeModifiers.fillMaxWidth(baseModifier, 1.0f);
            VerticalAlign centerAlignment = ModifierKeys.centerVertically;
            ArrangementSpec startArrangement = MediaUiUtils.primaryStateHolder;
            // The header row is closed by end(true) after the icon button.
            RowLayoutPolicy headerPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerAlignment, composerScope, 48);
            long headerKey = composerScope.compoundKeyHash;
            int headerKeyHash = (int) (headerKey ^ headerKey >>> 32);
            LocalValues headerLocals = composerScope.currentLocals();
            UiModifier headerMaterialized = ModifierMaterializer.materialize(composerScope, headerModifier);
            composerScope.startReusableNode();
            if (composerScope.inserting) {
                composerScope.createNode(nodeFactory);
            } else {
                composerScope.useNode();
            }
            Updaters.set(setMeasurePolicy, composerScope, headerPolicy);
            Updaters.set(setLocalMap, composerScope, headerLocals);
            LayoutUtils.updateCompositeKeyHash(headerKeyHash, composerScope, setCompositeKeyHash, composerScope, onSetCompositeKeyHash);
            Updaters.set(setModifier, composerScope, headerMaterialized);
            WeightModifier titleWeight = new WeightModifier(1.0f, true);
            long titleSize = TextUnits.sp(wideLayout ? 22 : 20);
            TextWeights titleFontWeight = TextWeights.BOLD;
            TextItem.draw("Programa\u00e7\u00e3o (EPG)", titleWeight, ColorPalette.textColor, titleSize, null, titleFontWeight, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 1573254, 0, 262056);
            UiModifier iconModifier = UrlUtils.withElevation(baseModifier, 10.0f);
            ComposableBlock iconContent = LambdaFactory.iconContent;
            DelayUtils.iconButton(this.primaryAction, iconModifier, false, null, null, null, iconContent, composerScope, 805306368, 508);
            composerScope.end(true);
            long mutedColor = GuideFormat.mutedTextColor;
            long subtitleSize = TextUnits.sp(12);
            TextItem.draw("Portugal \u00b7 Escolhe um canal e espreita o que vem a seguir.", PaddingUtils.paddingSides(baseModifier, 0.0f, 0.0f, 0.0f, 10.0f, 7), mutedColor, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 25014, 0, 262120);
            if (this.showBanner) {
                // The two branches use distinct group keys, so showing or hiding the field does
                // not shift later slots. Both groups close with end(false) below.
                composerScope.startReplaceGroup(-1455820077);
                UiModifier fieldModifier = PaddingUtils.paddingSides(SizeModifiers.fillMaxWidth(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, 10.0f, 7);
                ComposableBlock fieldContent = LambdaFactory.fieldContent;
                ComposableBlock trailingContent = LambdaFactory.rememberLambda(-1068925315, new IconContentLambda(this.secondaryAction, 2, (byte) 0), composerScope);
                // The field shows bannerTitle as its value and reports edits through bannerBody.
                Errors.textField(this.bannerTitle, this.bannerBody, fieldModifier, false, null, fieldContent, trailingContent, null, null, null, true, 0, 0, null, null, composerScope, 806879616, 12582912, 8256952);
            } else {
                composerScope.startReplaceGroup(-1455600969);
            }
            composerScope.end(false);
            List channelList = this.channels;
            // With no channels, only a message is drawn, and there is no timeline or list.
            if (channelList.isEmpty()) {
                composerScope.startReplaceGroup(-1455562467);
                TextItem.draw("Ainda n\u00e3o encontr\u00e1mos canais de Portugal nesta sele\u00e7\u00e3o.", PaddingUtils.padding(baseModifier, 0.0f, 24.0f, 1), mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 438, 0, 262136);
                composerScope.end(false);
            } else {
                BoxTvApi boxTvApi = this.selectedChannel;
                String stringValue2 = this.selectedGroup;
                ComposeState composeState = this.onItemClick;
                EmptyMarker emptyMarker = CompositionSentinels.EMPTY;
                if (wideLayout) {
                    // The wide layout has day navigation, a timeline header and the grid, all in
                    // this group. The group closes with end(false) after the grid.
                    composerScope.startReplaceGroup(-1455366175);
                    UiModifier navigationModifier = PaddingUtils.paddingSides(SizeModifiers.fillMaxWidth(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, 8.0f, 7);
                    RowLayoutPolicy navigationPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0f, new ErrorLog(5)), centerAlignment, composerScope, 54);
                    long navigationKey = composerScope.compoundKeyHash;
                    int navigationKeyHash = (int) (navigationKey ^ navigationKey >>> 32);
                    LocalValues navigationLocals = composerScope.currentLocals();
                    UiModifier navigationMaterialized = ModifierMaterializer.materialize(composerScope, navigationModifier);
                    composerScope.startReusableNode();
                    if (composerScope.inserting) {
                        composerScope.createNode(nodeFactory);
                    } else {
                        composerScope.useNode();
                    }
                    Updaters.set(setMeasurePolicy, composerScope, navigationPolicy);
                    Updaters.set(setLocalMap, composerScope, navigationLocals);
                    LayoutUtils.updateCompositeKeyHash(navigationKeyHash, composerScope, setCompositeKeyHash, composerScope, onSetCompositeKeyHash);
                    Updaters.set(setModifier, composerScope, navigationMaterialized);
                    // Shows the day text for the first slot of the current window.
                    String formattedTime = GuideFormat.formatDay(windowStart);
                    formattedTime.getClass();
                    TextItem.draw(formattedTime, new WeightModifier(1.0f, true), mutedColor, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 24960, 0, 262120);
                    // The three chips each remember their own action, rebuilt only when slotClock
                    // changes. The action kinds 3, 4 and 5 keep them apart.
                    boolean earlierChanged = composerScope.changed(slotClock);
                    Object earlierAction = composerScope.rememberedValue();
                    if (earlierChanged || earlierAction == emptyMarker) {
                        earlierAction = new SlotShiftLambda(slotClock, 3);
                        composerScope.updateRememberedValue(earlierAction);
                    }
                    UrlUtils.timeChip("Mais cedo", false, false, null, (ComposableContent) earlierAction, composerScope, 6, 14);
                    // The "Agora" chip is marked selected only while the slot offset is 0.
                    boolean showingNow = slotClock.getIntValue() == 0;
                    boolean nowChanged = composerScope.changed(slotClock);
                    Object nowAction = composerScope.rememberedValue();
                    if (nowChanged || nowAction == emptyMarker) {
                        nowAction = new SlotShiftLambda(slotClock, 4);
                        composerScope.updateRememberedValue(nowAction);
                    }
                    UrlUtils.timeChip("Agora", showingNow, false, null, (ComposableContent) nowAction, composerScope, 6, 12);
                    boolean laterChanged = composerScope.changed(slotClock);
                    Object laterAction = composerScope.rememberedValue();
                    if (laterChanged || laterAction == emptyMarker) {
                        laterAction = new SlotShiftLambda(slotClock, 5);
                        composerScope.updateRememberedValue(laterAction);
                    }
                    UrlUtils.timeChip("Mais tarde", false, false, null, (ComposableContent) laterAction, composerScope, 6, 14);
                    // Closes the navigation row.
                    composerScope.end(true);
                    // The header row is 30 high. It holds a fixed 150-wide label, then a weighted
                    // row of slot times.
                    UiModifier timelineHeaderModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(baseModifier, 1.0f), 30.0f);
                    RowLayoutPolicy timelineHeaderPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerAlignment, composerScope, 48);
                    long timelineHeaderKey = composerScope.compoundKeyHash;
                    int timelineHeaderKeyHash = (int) (timelineHeaderKey ^ timelineHeaderKey >>> 32);
                    LocalValues timelineHeaderLocals = composerScope.currentLocals();
                    UiModifier timelineHeaderMaterialized = ModifierMaterializer.materialize(composerScope, timelineHeaderModifier);
                    composerScope.startReusableNode();
                    if (composerScope.inserting) {
                        composerScope.createNode(nodeFactory);
                    } else {
                        composerScope.useNode();
                    }
                    Updaters.set(setMeasurePolicy, composerScope, timelineHeaderPolicy);
                    Updaters.set(setLocalMap, composerScope, timelineHeaderLocals);
                    LayoutUtils.updateCompositeKeyHash(timelineHeaderKeyHash, composerScope, setCompositeKeyHash, composerScope, onSetCompositeKeyHash);
                    Updaters.set(setModifier, composerScope, timelineHeaderMaterialized);
                    TextItem.draw("Canais", SizeModifiers.width(baseModifier, 150.0f), mutedColor, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 25014, 0, 262120);
                    WeightModifier slotsWeight = new WeightModifier(1.0f, true);
                    RowLayoutPolicy slotsPolicy = RowPolicies.rowMeasurePolicy(startArrangement, ModifierKeys.topAlignment, composerScope, 0);
                    long slotsKey = composerScope.compoundKeyHash;
                    int slotsKeyHash = (int) (slotsKey ^ slotsKey >>> 32);
                    LocalValues slotsLocals = composerScope.currentLocals();
                    UiModifier slotsMaterialized = ModifierMaterializer.materialize(composerScope, slotsWeight);
                    composerScope.startReusableNode();
                    if (composerScope.inserting) {
                        composerScope.createNode(nodeFactory);
                    } else {
                        composerScope.useNode();
                    }
                    Updaters.set(setMeasurePolicy, composerScope, slotsPolicy);
                    Updaters.set(setLocalMap, composerScope, slotsLocals);
                    LayoutUtils.updateCompositeKeyHash(slotsKeyHash, composerScope, setCompositeKeyHash, composerScope, onSetCompositeKeyHash);
                    Updaters.set(setModifier, composerScope, slotsMaterialized);
                    // The loop runs inside its own replace group, which is closed by end(false)
                    // below.
                    composerScope.startReplaceGroup(1902427312);
                    // Draws six labels 1800 apart, so the header spans three hours from
                    // windowStart. slot * 1800 reaches at most 9000, so the int product cannot
                    // overflow before it is widened.
                    for (int slot = 0; slot < 6; slot++) {
                        String slotTime = TimeFormat.formatTime(windowStart + slot * 1800);
                        slotTime.getClass();
                        TextItem.draw(slotTime, new WeightModifier(1.0f, true), GuideFormat.mutedTextColor, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 24960, 0, 262120);
                    }
                    composerScope.end(false);
                    // Closes the slots row and then the timeline header row.
                    composerScope.end(true);
                    composerScope.end(true);
                    UiModifier timelineModifier = ItemScope.fillModifier(true);
                    SpacedArrangement gridSpacing = new SpacedArrangement(6.0f, new ErrorLog(5));
                    ContentPadding paddingValues = PaddingUtils.paddingValues(0.0f, 0.0f, 16.0f, 7);
                    boolean inputsChanged = composerScope.changedInstance(channelList) | composerScope.changedInstance(boxTvApi) | composerScope.changed(stringValue2);
                    ActionHandler actionHandlerItem = this.scrollState;
                    // The grid content is keyed on the channels, the selection, the group,
                    // scrollState and windowStart. So moving the window rebuilds it.
                    boolean gridChanged = inputsChanged | composerScope.changed(actionHandlerItem) | composerScope.changedLong(windowStart);
                    Object gridContent = composerScope.rememberedValue();
                    if (gridChanged || gridContent == emptyMarker) {
                        gridContent = new ListSyncAction(channelList, boxTvApi, stringValue2, actionHandlerItem, windowStart, composeState, baseClock, this.onSelectionChanged);
                        composerScope.updateRememberedValue(gridContent);
                    }
                    Preconditions2.lazyColumn(timelineModifier, null, paddingValues, gridSpacing, null, null, false, null, (SingleArgFunction) gridContent, composerScope, 24960, 490);
                    composerScope.end(false);
                } else {
                    // The narrow layout is a plain list with no slot navigation. It receives
                    // baseClock rather than windowStart.
                    composerScope.startReplaceGroup(-1453645334);
                    UiModifier listModifier = ItemScope.fillModifier(true);
                    SpacedArrangement listSpacing = new SpacedArrangement(10.0f, new ErrorLog(5));
                    ContentPadding listPadding = PaddingUtils.paddingValues(0.0f, 0.0f, 18.0f, 7);
                    boolean listChanged = composerScope.changedInstance(channelList) | composerScope.changedInstance(boxTvApi) | composerScope.changed(stringValue2);
                    Object listContent = composerScope.rememberedValue();
                    if (listChanged || listContent == emptyMarker) {
                        // The list content is rebuilt only when the channels, the selection or the
                        // group changes.
                        ChannelListLambda channelListLambda = new ChannelListLambda(channelList, boxTvApi, stringValue2, baseClock, composeState, 2);
                        composerScope.updateRememberedValue(channelListLambda);
                        listContent = channelListLambda;
                    }
                    Preconditions2.lazyColumn(listModifier, null, listPadding, listSpacing, null, null, false, null, (SingleArgFunction) listContent, composerScope, 24960, 490);
                    composerScope.end(false);
                }
            }
            // Closes the outer column that opened the page.
            composerScope.end(true);
        } else {
            composerScope.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
