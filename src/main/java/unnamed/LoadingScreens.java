package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Compose loading screen, its dialog wrapper, and an image prefetch whose sizes scale with the
 * app's maximum heap.
 */
public abstract class LoadingScreens {
    public static final int DEFAULT_FLAGS;
    public static final long ACCENT_COLOR;

    static {
        DEFAULT_FLAGS = 0;
        // Shared accent for the badge glyph, the "TV" word, the spinner and the badge background
        // (at 16% alpha).
        ACCENT_COLOR = BuildersKt.color(4294930788L);
    }

    /**
     * Bit 1 of defaults means onAction was omitted; the action is then null and the slow-loading
     * button never shows. The restart block re-invokes this with the original changed and
     * defaults.
     */
    public static final void loadingScreen(int changed, int defaults, ComposableContent onAction, ComposerScope composer) {
        composer.startRestartGroup(-1172762851);
        int actionDefault = defaults & 1;
        int dirty;
        ComposableContent action;
        if (actionDefault != 0) {
            // A defaulted argument is marked as static, so the composer never compares it.
            dirty = changed | 6;
            action = onAction;
        } else {
            action = onAction;
            // 4 marks the action as changed and 2 as unchanged, based on instance identity.
            dirty = changed | (composer.changedInstance(onAction) ? 4 : 2);
        }
        // Skips the whole body when no argument changed and the composer permits skipping.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (actionDefault != 0) {
                action = null;
            }
            // Both animations share one transition: lights run 0 to 1 over 2400 ms, and glow runs
            // 0.85 to 1 over 1200 ms.
            InfiniteTransition transition = HomeIconCache.rememberInfiniteTransition(0, composer);
            FloatRangeState lights = HomeIconCache.animateFloat(transition, 0.0F, 1.0F, Closeables.infiniteRepeatable(Closeables.tween(2400, Easings.standard, 2), 6), "Luzes", composer, 29112, 0);
            FloatRangeState glow = HomeIconCache.animateFloat(transition, 0.85F, 1.0F, Closeables.infiniteRepeatable(Closeables.tween(1200, null, 6), 4), "Brilho", composer, 29112, 0);
            // Remembered slots are read positionally in call order. Every rememberedValue must run
            // on every composition in this same order, or later slots receive the wrong objects.
            Object indexValue = composer.rememberedValue();
            CompositionKey empty = NullMarker.EMPTY;
            if (indexValue == empty) {
                indexValue = new ScreenNavigator(0);
                composer.updateRememberedValue(indexValue);
            }
            ScreenNavigator messageIndex = (ScreenNavigator) indexValue;
            Object slowValue = composer.rememberedValue();
            if (slowValue == empty) {
                slowValue = DateUtil.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(slowValue);
            }
            ComposeState slowConnection = (ComposeState) slowValue;
            Object slowEffectValue = composer.rememberedValue();
            if (slowEffectValue == empty) {
                slowEffectValue = new PulseEffect(slowConnection, null, 0);
                composer.updateRememberedValue(slowEffectValue);
            }
            ComposeLambda slowEffect = (ComposeLambda) slowEffectValue;
            UnitValue unitValue = UnitValue.INSTANCE;
            // Keyed on Unit, the effect starts once when the screen enters composition and is not
            // restarted by recomposition.
            MediaUiUtils.launchedEffect(slowEffect, composer, unitValue);
            Object rotateEffectValue = composer.rememberedValue();
            if (rotateEffectValue == empty) {
                rotateEffectValue = new NavigationEffect(messageIndex, null, 3);
                composer.updateRememberedValue(rotateEffectValue);
            }
            MediaUiUtils.launchedEffect((ComposeLambda) rotateEffectValue, composer, unitValue);
            List messages = ListUtils.listOf(new String[]{"Estamos a preparar a tua caixa mágica…", "A juntar boas histórias para ti…", "Põe-te confortável. O teu momento está a chegar…"});
            ColorValue fillMaxSize = Dimens.FILL_MAX_SIZE;
            Modifier rootModifier = ObjectUtils.background(fillMaxSize, BuildersKt.color(4027059220L), Preconditions.RECTANGLE_SHAPE);
            BoxAlignment center = ModifierKeys.CENTER;
            MeasurePolicy rootPolicy = BoxMeasure.boxMeasurePolicy(center, false);
            long rootHash = composer.compoundKeyHash;
            // Folds the 64-bit key hash into an int as high XOR low; for example,
            // 0x0000000100000002 gives 3.
            int rootKey = (int) (rootHash ^ rootHash >>> 32);
            CompositionContext rootLocals = composer.currentLocalMap();
            Modifier rootMaterialized = Closeables.materializeModifier(composer, rootModifier);
            ComposeRoot.COMPANION.getClass();
            ComposeNodeFactory constructor = ComposeNode.CONSTRUCTOR;
            // Outer full-screen box node
            composer.startReusableNode();
            // The first composition creates the node; later compositions reuse the node already in
            // place.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Setter setMeasurePolicy = ComposeNode.SET_MEASURE_POLICY;
            SeriesIconCache.set(setMeasurePolicy, composer, rootPolicy);
            Setter setLocalMap = ComposeNode.SET_LOCAL_MAP;
            SeriesIconCache.set(setLocalMap, composer, rootLocals);
            Integer rootKeyValue = rootKey;
            Setter setKeyHash = ComposeNode.SET_KEY_HASH;
            SeriesIconCache.set(setKeyHash, composer, rootKeyValue);
            Updater updateKeyHash = ComposeNode.UPDATE_KEY_HASH;
            // Applied after the key hash is set so the update sees the new value.
            SeriesIconCache.update(composer, updateKeyHash);
            Setter setModifier = ComposeNode.SET_MODIFIER;
            SeriesIconCache.set(setModifier, composer, rootMaterialized);
            ReadableState slowState = slowConnection;
            long gradientStart = BuildersKt.colorInt(1077826927);
            ColorPalette startColor = new ColorPalette(gradientStart);
            long gradientEnd = ColorPalette.BLACK;
            List gradientColors = ListUtils.listOf(new ColorPalette[]{startColor, new ColorPalette(gradientEnd)});
            // The gradient box is the first child of the full-screen box, so it paints beneath the
            // centered column.
            BoxMeasure.box(ObjectUtils.backgroundBrush(fillMaxSize, new Brush(gradientColors)), composer, 6);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // Content is capped at 620 dp wide, with 28 dp padding inside that width.
            Modifier columnModifier = BuildersKt.padding(Dimens.widthIn(base, 0.0F, 620.0F, 1), 28.0F);
            TextStyleKey centerHorizontally = ModifierKeys.CENTER_HORIZONTALLY;
            // Children of the column are spaced 22 dp apart and centered horizontally.
            TextLayout columnPolicy = TextLayouts.columnMeasurePolicy(new TextSpec(22.0F, new ErrorLog(5)), centerHorizontally, composer, 54);
            long columnHash = composer.compoundKeyHash;
            int columnKey = (int) (columnHash ^ columnHash >>> 32);
            CompositionContext columnLocals = composer.currentLocalMap();
            Modifier columnMaterialized = Closeables.materializeModifier(composer, columnModifier);
            // Centered content column node
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SeriesIconCache.set(setMeasurePolicy, composer, columnPolicy);
            SeriesIconCache.set(setLocalMap, composer, columnLocals);
            ComposeUpdater.setCompositeKeyHash(columnKey, composer, setKeyHash, composer, updateKeyHash);
            SeriesIconCache.set(setModifier, composer, columnMaterialized);
            Modifier lightsBoxModifier = Dimens.size(base, 104.0F);
            MeasurePolicy lightsBoxPolicy = BoxMeasure.boxMeasurePolicy(center, false);
            long lightsBoxHash = composer.compoundKeyHash;
            int lightsBoxKey = (int) (lightsBoxHash ^ lightsBoxHash >>> 32);
            CompositionContext lightsBoxLocals = composer.currentLocalMap();
            Modifier lightsBoxMaterialized = Closeables.materializeModifier(composer, lightsBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SeriesIconCache.set(setMeasurePolicy, composer, lightsBoxPolicy);
            SeriesIconCache.set(setLocalMap, composer, lightsBoxLocals);
            ComposeUpdater.setCompositeKeyHash(lightsBoxKey, composer, setKeyHash, composer, updateKeyHash);
            SeriesIconCache.set(setModifier, composer, lightsBoxMaterialized);
            boolean lightsChanged = composer.changed(lights);
            Object drawLights = composer.rememberedValue();
            // The draw lambda is rebuilt only when the lights state object differs, and is
            // otherwise reused from the slot.
            if (lightsChanged || drawLights == empty) {
                drawLights = new LambdaAdapter(lights, 2);
                composer.updateRememberedValue(drawLights);
            }
            Preconditions.canvas(fillMaxSize, (Function1) drawLights, composer, 6);
            Modifier badgeSize = Dimens.size(base, 64.0F);
            boolean glowChanged = composer.changed(glow);
            Object scaleGlow = composer.rememberedValue();
            if (glowChanged || scaleGlow == empty) {
                scaleGlow = new LambdaAdapter(glow, 3);
                composer.updateRememberedValue(scaleGlow);
            }
            // The badge scale follows glow through a graphics layer, which changes drawing but not
            // layout.
            Modifier badgeScaled = ObjectUtils.graphicsLayer(badgeSize, (Function1) scaleGlow);
            long accent = ACCENT_COLOR;
            Modifier badgeModifier = ObjectUtils.background(badgeScaled, ColorPalette.withAlpha(0.16F, accent), Shapes.roundedCorner(20.0F));
            MeasurePolicy badgePolicy = BoxMeasure.boxMeasurePolicy(center, false);
            long badgeHash = composer.compoundKeyHash;
            int badgeKey = (int) (badgeHash ^ badgeHash >>> 32);
            CompositionContext badgeLocals = composer.currentLocalMap();
            Modifier badgeMaterialized = Closeables.materializeModifier(composer, badgeModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SeriesIconCache.set(setMeasurePolicy, composer, badgePolicy);
            SeriesIconCache.set(setLocalMap, composer, badgeLocals);
            ComposeUpdater.setCompositeKeyHash(badgeKey, composer, setKeyHash, composer, updateKeyHash);
            SeriesIconCache.set(setModifier, composer, badgeMaterialized);
            TextComponents.text("\u2726", null, accent, TextUnits.sp(40), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            // These two ends close the badge node and then the lights box. Each startReusableNode
            // needs exactly one end(true).
            composer.end(true);
            composer.end(true);
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(MediaUiUtils.ROW_START, ModifierKeys.CENTER_VERTICALLY, composer, 0);
            long rowHash = composer.compoundKeyHash;
            int rowKey = (int) (rowHash ^ rowHash >>> 32);
            CompositionContext rowLocals = composer.currentLocalMap();
            Modifier rowMaterialized = Closeables.materializeModifier(composer, base);
            // Title row node
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SeriesIconCache.set(setMeasurePolicy, composer, rowPolicy);
            SeriesIconCache.set(setLocalMap, composer, rowLocals);
            ComposeUpdater.setCompositeKeyHash(rowKey, composer, setKeyHash, composer, updateKeyHash);
            SeriesIconCache.set(setModifier, composer, rowMaterialized);
            long white = ColorPalette.WHITE;
            long titleSize = TextUnits.sp(28);
            FontWeightValue bold = FontWeightValue.BOLD;
            TextComponents.text("Box", null, white, titleSize, null, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            TextComponents.text("TV", null, accent, TextUnits.sp(28), null, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            composer.end(true);
            // The modulo keeps a non-negative index inside the three messages; for example, index
            // 4 gives 4 % 3 = 1, the second message.
            String message = (String) messages.get(messageIndex.getIntValue() % messages.size());
            long messageSize = TextUnits.sp(21);
            long messageLineHeight = TextUnits.sp(28);
            TextComponents.text(message, null, white, messageSize, null, bold, 0L, new TextAlignment(3), messageLineHeight, 0, false, 0, 0, null, composer, 1597824, 48, 258986);
            // The same slow flag selects this status line and controls whether the button appears.
            String status = ((Boolean) slowState.getValue()).booleanValue()
                    ? "A ligação está a demorar um bocadinho mais. Estamos contigo."
                    : "Os teus filmes, séries e canais estão quase prontos.";
            long statusColor = BuildersKt.color(4289969616L);
            long statusSize = TextUnits.sp(14);
            long statusLineHeight = TextUnits.sp(20);
            TextComponents.text(status, null, statusColor, statusSize, null, null, 0L, new TextAlignment(3), statusLineHeight, 0, false, 0, 0, null, composer, 24960, 48, 259050);
            ProgressIndicators.circular(Dimens.size(base, 26.0F), accent, 2.0F, 0L, 0, 0.0F, composer, 438, 56);
            // The action button only appears once loading is slow
            if ((Boolean) slowState.getValue() && action != null) {
                // Each branch has its own group key, so flipping the condition swaps the button
                // subtree instead of diffing it against nothing.
                composer.startReplaceGroup(-2065471776);
                // dirty & 0xe forwards only the action's change bits to the button.
                Buttons.button(action, UrlUtils.paddingTop(base, 10.0F), false, null, null, null, ListUtils.BUTTON_CONTENT, composer, dirty & 0xe | 0x30000000, 508);
            } else {
                composer.startReplaceGroup(394983369);
            }
            // Closes the replace group; the next two ends close the column and then the outer box.
            composer.end(false);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda captures action after defaulting, which is null when bit 1 of defaults
            // was set.
            scope.updateBlock = new LoadingLambda(action, changed, defaults);
        }
    }

    /**
     * Wraps the loading content in a dialog. The dismiss callback is remembered so the dialog
     * receives the same instance on every recomposition.
     */
    public static final void loadingDialog(ComposableContent onAction, ComposerScope composer, int changed) {
        composer.startRestartGroup(2029116677);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object onDismiss = composer.rememberedValue();
            if (onDismiss == NullMarker.EMPTY) {
                onDismiss = new CallbackLambda(19);
                composer.updateRememberedValue(onDismiss);
            }
            Dialogs.dialog((ComposableContent) onDismiss, new DialogOptions(false, false, false), ObjectUtils.composableLambda(-35028708, new LoadingDialogLambda(onAction, 0, (byte) 0), composer), composer, 438);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LoadingDialogLambda(onAction, changed);
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED while the timed prefetch is still suspended, otherwise Unit.
     */
    public static final Object prefetchImages(CatalogRepository repository, List items, List extraItems, Set pinnedIds, String source, ChannelLoadCoroutine continuation) {
        long maxMemory = Runtime.getRuntime().maxMemory();
        int index = 0;
        // Image sizes shrink on devices with a small heap
        int lowMemory;
        // 100663296 bytes is 96 MiB. At or below this, posters are 256x384 instead of 384x576, and
        // banners are 512 wide.
        if (maxMemory <= 100663296L) {
            lowMemory = 1;
        } else {
            lowMemory = 0;
        }
        int posterHeight = 384;
        int posterWidth = lowMemory != 0 ? 256 : 384;
        if (lowMemory == 0) {
            posterHeight = 576;
        }
        HomeSections sections = CatalogRepository.buildHomeSections(repository, items);
        // Candidates are the featured items, then the rows, then at most 6 extra items.
        ArrayList sectionItems = ListUtil.plus(ListUtil.plus(sections.featured, sections.rows), ListUtil.take(extraItems, 6));
        ArrayList pinnedItems = new ArrayList<>();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            MediaItem item = (MediaItem) next;
            // Pinned items keep the order of items, not the order of pinnedIds.
            if (pinnedIds.contains(item.id) && !item.hidden) {
                pinnedItems.add(next);
            }
        }
        ArrayList candidates = ListUtil.plus(sectionItems, ListUtil.take(pinnedItems, 6));
        ArrayList visibleItems = new ArrayList<>();
        int candidateCount = candidates.size();
        int candidateIndex = 0;
        while (candidateIndex < candidateCount) {
            Object candidate = candidates.get(candidateIndex);
            candidateIndex++;
            // Hidden items are filtered again because sections, extras and pinned items may all
            // contain them.
            if (!((MediaItem) candidate).hidden) {
                visibleItems.add(candidate);
            }
        }
        int smallBannerWidth = 512;
        int bannerWidth;
        if (lowMemory != 0) {
            bannerWidth = 512;
        } else if (Runtime.getRuntime().maxMemory() <= 201326592L) {
            bannerWidth = 768;
        } else {
            bannerWidth = 1280;
        }
        ArrayList bannerCandidates = CatalogRepository.bannerItems(repository, items);
        ArrayList visibleBanners = new ArrayList<>();
        int bannerCount = bannerCandidates.size();
        int bannerIndex = 0;
        while (bannerIndex < bannerCount) {
            Object banner = bannerCandidates.get(bannerIndex);
            bannerIndex++;
            if (!((MediaItem) banner).hidden) {
                visibleBanners.add(banner);
            }
        }
        // At most 6 visible banners are used, and the first one doubles as the hero.
        List banners = ListUtil.take(visibleBanners, 6);
        MediaItem hero = (MediaItem) ListUtil.firstOrNull(banners);
        List heroImages;
        if (hero != null) {
            String backdrop = hero.backdropUrl;
            String heroUrl = StringUtils.isBlank(backdrop) ? hero.posterUrl : backdrop;
            // This uses >=, so a heap of exactly 96 MiB gets a 960-wide hero while posters still
            // use the small size.
            int heroWidth = Runtime.getRuntime().maxMemory() >= 100663296L ? 960 : smallBannerWidth;
            heroImages = ListUtils.singletonListOf(new ImageSpec(heroWidth, 540, heroUrl));
        } else {
            heroImages = null;
        }
        if (heroImages == null) {
            heroImages = EmptyList.INSTANCE;
        }
        ArrayList posterImages = new ArrayList<>(CollectionUtil.sizeHint(visibleItems));
        int visibleCount = visibleItems.size();
        int visibleIndex = 0;
        while (visibleIndex < visibleCount) {
            Object visible = visibleItems.get(visibleIndex);
            visibleIndex++;
            MediaItem item = (MediaItem) visible;
            posterImages.add(new ImageSpec(posterWidth, posterHeight, item.posterUrl));
        }
        ArrayList heroAndPosters = ListUtil.plus(heroImages, posterImages);
        ArrayList bannerImages = new ArrayList<>(CollectionUtil.sizeHint(banners));
        for (MediaItem banner : (List<MediaItem>) banners) {
            String url = banner.backdropUrl;
            if (StringUtils.isBlank(url)) {
                url = banner.posterUrl;
            }
            // 16:9 banner
            int bannerHeight = bannerWidth * 9 / 16;
            bannerImages.add(new ImageSpec(bannerWidth, bannerHeight, url));
        }
        ArrayList allImages = ListUtil.plus(heroAndPosters, bannerImages);
        ArrayList validImages = new ArrayList<>();
        int imageCount = allImages.size();
        while (index < imageCount) {
            Object image = allImages.get(index);
            index++;
            // Specs whose URL is blank are dropped, even after falling back to the poster URL.
            if (!StringUtils.isBlank(((ImageSpec) image).url)) {
                validImages.add(image);
            }
        }
        // Specs that compare equal are fetched only once.
        List uniqueImages = ListUtil.toList(ListUtil.distinctSet(validImages));
        int defaultPermits = PermitPools.DEFAULT;
        // At most 4 images are fetched at once.
        PermitPool pool = new PermitPool(4);
        // The task gets the same 12 s as an absolute elapsedRealtime deadline, a clock unaffected
        // by wall-clock changes.
        long deadline = SystemClock.elapsedRealtime() + 12000L;
        Object result = UrlUtils.withTimeout(12000L, new ImagePrefetchTask(uniqueImages, pool, deadline, repository, source, null), continuation);
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
