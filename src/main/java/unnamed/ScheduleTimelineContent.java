package unnamed;

import java.util.List;

    /**
     * Composable body that lays out schedule entries across the width between viewStart and
     * viewEnd, one column per entry, keyed so remembered state follows each entry.
     */
    public final class ScheduleTimelineContent implements ComposeLambda2 {
        public final List entries;
        public final long viewStart;
        public final long viewEnd;
        public final long nowMillis;
        public final Function1 onEntryClick;

        public ScheduleTimelineContent(List list, long j, long j2, long j3, Function1 aa) {
            entries = list;
            viewStart = j;
            viewEnd = j2;
            nowMillis = j3;
            onEntryClick = aa;
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            BoxWithConstraintsScope boxwithconstraintsscope = (BoxWithConstraintsScope) obj;
            ComposerScope composer = (ComposerScope) obj2;
            int flags = (Integer) obj3;
            boxwithconstraintsscope.getClass();
            if ((flags & 6) == 0) {
                flags |= composer.changed(boxwithconstraintsscope) ? 4 : 2;
            }
            if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                float availableWidth = boxwithconstraintsscope.getMaxWidth();
                // Both branches open a replaceable group with distinct keys, closed by the shared
                // endReplaceableGroup, so the empty message keeps its own slots. With no entries
                // the loop below runs zero times.
                if (entries.isEmpty()) {
                    composer.startReplaceableGroup(369023341);
                    Modifier m = ModifierKeys.boxScope.align(EmptyModifier.INSTANCE, ModifierKeys.centerAlignment);
                    TextItem.text("Sem programação neste horário", m, ScheduleColors.secondaryText, TextUtil.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262120);
                } else {
                    composer.startReplaceableGroup(-1445080293);
                }
                composer.endReplaceableGroup(false);

                for (EpgEntry entry : (Iterable<EpgEntry>) entries) {
                    long startMs = entry.startMs;
                    String title = entry.title;
                    long endMs = entry.endMs;

                    // group key joined from the entry's start, end and title
                    Long startKey = startMs;
                    // Entries that agree in start, end and title produce equal keys.
                    Long endKey = endMs;
                    SlotCursor reader = composer.slotReader;
                    int group = reader.currentGroup;
                    Object timeKey = JoinedKeys.reuse(group < reader.groupEnd ? reader.groupObjectKey(group, reader.groups) : null, startKey, endKey);
                    if (timeKey == null) {
                        timeKey = new KeyPair(startKey, endKey);
                    }
                    SlotCursor entryReader = composer.slotReader;
                    int entryGroup = entryReader.currentGroup;
                    Object entryKey = JoinedKeys.reuse(entryGroup < entryReader.groupEnd ? entryReader.groupObjectKey(entryGroup, entryReader.groups) : null, timeKey, title);
                    if (entryKey == null) {
                        entryKey = new KeyPair(timeKey, title);
                    }
                    // A movable group keyed this way lets the remembered focus state and click
                    // handler follow the entry when the list order changes.
                    composer.startMovableGroup(1897937208, 0, entryKey, null);

                    // 10800 units of time fill the available width
                    long start = viewStart;
                    // Start is clamped to viewStart. With width 400, an entry 2700 units after
                    // viewStart sits at 2700/10800·400 = 100, and one lasting 5400 units gets 200
                    // − 3 = 197.
                    float offsetX = (Math.max(startMs, start) - start) / 10800.0F * availableWidth;
                    // Entries ending at or before viewStart give zero or less here, before the
                    // minus 3. Values comparing lower than minWidth are replaced by it.
                    float widthValue = (Math.min(endMs, viewEnd) - Math.max(startMs, start)) / 10800.0F * availableWidth - 3.0F;
                    ComposeState itemWidth = new ComposeState(widthValue);

                    ComposeState minWidth = new ComposeState(10.0F);

                    if (itemWidth.compareTo(minWidth) < 0) {
                        itemWidth = minWidth;
                    }

                    // SnapshotMutableState<Boolean>
                    Object focusState = composer.rememberedValue();
                    if (focusState == CompositionKey.EMPTY) {
                        // Created once per entry group and kept across recompositions. Each entry
                        // starts unfocused.
                        focusState = ChannelFilters.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(focusState);
                    }
                    MutableState isFocused = (MutableState) focusState;

                    long now = nowMillis;
                    // Half-open interval: an entry is playing from startMs up to, but not
                    // including, endMs.
                    boolean isPlaying = startMs <= now && now < endMs;

                    Modifier m4 = Closeables.offsetX(offsetX);
                    float widthDp = itemWidth.value;
                    m4 = SizeKt.width(m4, widthDp).then(SizeKt.fillMaxHeight);

                    Object focusListener = composer.rememberedValue();
                    if (focusListener == CompositionKey.EMPTY) {
                        // Remembered without keys, so the listener built on the first pass keeps
                        // writing to the same isFocused.
                        focusListener = new ka(isFocused, 19);
                        composer.updateRememberedValue(focusListener);
                    }
                    Modifier m5 = ChildKt.onFocusChanged(m4, (Function1) focusListener);

                    Boolean focusBoolean = (Boolean) isFocused.getValue();
                    Modifier m6 = BorderKt.focusBorder(m5, focusBoolean, 8.0f);

                    // backgroundColor determination
                    long bgColor;
                    // Focus takes priority over the playing highlight. Focused uses alpha 0.55,
                    // playing uses 0.2.
                    if ((Boolean) isFocused.getValue()) {
                        long accentColor = BorderKt.accentColor;
                        bgColor = ColorPalette.withAlpha(0.55f, accentColor);
                    } else if (!isPlaying) {
                        bgColor = ScheduleColors.itemBackground;
                    } else {
                        long accentColor = BorderKt.accentColor;
                        bgColor = ColorPalette.withAlpha(0.2f, accentColor);
                    }

                    Modifier m7 = ObjectUtils.background(m6, bgColor, RoundedCornerKt.roundedCorner(8.0f));

                    // click handler for this entry
                    Function1 onClick = onEntryClick;
                    boolean changed = composer.changed(onClick) | composer.changed(entry);
                    Object clickHandler = composer.rememberedValue();
                    // Rebuilt when either the callback or the entry changes, so a click uses the
                    // current callback and entry.
                    if (changed || clickHandler == CompositionKey.EMPTY) {
                        clickHandler = new aa(16, onClick, entry);
                        composer.updateRememberedValue(clickHandler);
                    }
                    Modifier clickParams = MediaUiUtils.clickable(m7, false, null, null, (ComposableContent) clickHandler, 15);

                    // wider items get more padding
                    boolean useRect = ComposeState.compare(widthDp, 50.0f) > 0;
                    // Widths above 50 get padding 8, others 2. Widths between 45 and 50 still show
                    // text, with the smaller padding.
                    float cornerRadius = useRect ? 8.0f : 2.0f;
                    Modifier modifierWithClip = BuildersKt.padding(clickParams, cornerRadius);

                    ComposeLambda measurePolicy = Layout.columnMeasurePolicy(MediaUiUtils.verticalArrangement, ModifierKeys.startAlignment, composer, 6);
                    long keyHash = composer.compositeKeyHash;
                    // Folds the 64-bit hash into an int: 0x0000000100000002 becomes
                    // 0x0000000100000003, which truncates to 3.
                    long keyHashLong = keyHash >>> 32 ^ keyHash;
                    int keyHashInt = (int) keyHashLong;
                    LocalValues locals = composer.currentLocals();
                    Modifier wrapped = Closeables.materialize(composer, modifierWithClip);
                    {
                        ComposeNode.companion.getClass();
                        NodeFactory factory = NodeSetters.constructor;
                        composer.startReusableNode();
                        // A new node is created only while inserting. Otherwise the existing node
                        // is reused and the setters below update it.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        SlotSetter.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                        SlotSetter.set(NodeSetters.setLocals, composer, locals);
                        SlotSetter.set(NodeSetters.setCompositeKeyHash, composer, keyHashInt);
                        SlotSetter.apply(composer, NodeSetters.onAttach);
                        SlotSetter.set(NodeSetters.setModifier, composer, wrapped);

                        // Text content only when itemWidth > 45dp
                        if (ComposeState.compare(widthDp, 45.0f) > 0) {
                            composer.startReplaceableGroup(-624821335);
                            // The replacement is local to display. The entry's own title is left
                            // unchanged.
                            if (StringChecks.isBlank(title)) {
                                title = "Programa sem título";
                            }
                            long textColor = ColorPalette.titleText;
                            // The highlighted style applies while the entry is playing or focused.
                            TextOverflow overflow = (!isPlaying && !((Boolean) isFocused.getValue()).booleanValue())
                                ? TextOverflow.regular
                                : TextOverflow.highlighted;
                            long fontSize = TextUtil.sp(12);
                            TextItem.text(title, null, textColor, fontSize, null, overflow, 0L, null, TextUtil.sp(16), 2, false, 2, 0, null, composer, 24960, 25008, 239530);

                            // Spacer(height = 4.dp)
                            IconCache.spacer(composer, SizeKt.height(EmptyModifier.INSTANCE, 4.0f));

                            String startTime = TimeFormat.format(startMs);
                            String endTime = TimeFormat.format(endMs);
                            TextItem.text(startTime + "–" + endTime, null, ScheduleColors.secondaryText, TextUtil.sp(10), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 24960, 24576, 245738);
                            composer.endReplaceableGroup(false);
                        } else {
                            composer.startReplaceableGroup(-624494595);
                            composer.endReplaceableGroup(false);
                        }
                    }
                    // The first call closes the node opened by startReusableNode, the second the
                    // movable group opened for this entry.
                    composer.endReplaceableGroup(true);
                    composer.endReplaceableGroup(false);
                }
            } else {
                composer.skipToGroupEnd();
            }
            return UnitValue.INSTANCE;
        }
    }
