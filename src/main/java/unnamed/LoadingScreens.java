/*
 * Draws a full-screen animated loading view with rotating messages, and an action button that
 * appears once a slow-connection flag turns true. It also shows a dialog that back presses and
 * outside taps do not dismiss, and prefetches home-screen images sized to the device heap. Both
 * composables follow the Compose restart-group protocol: they skip when their inputs are unchanged
 * and register a lambda that replays them. prefetchImages builds hero, poster and banner image
 * specs, drops blank and duplicate ones, and hands them to a four-permit prefetch task under a
 * 12000 ms limit.
 */
package unnamed;

import android.os.SystemClock;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class LoadingScreens {
    public static final int DEFAULT_FLAGS;
    /**
     * Shared accent for the badge glyph and its tint, the second title word and the progress
     * indicator.
     */
    public static final long ACCENT_COLOR;

    static {
        DEFAULT_FLAGS = 0;
        ACCENT_COLOR = ColorKt.Color(4294930788L);
    }

    /**
     * Bit 0 of defaults means onAction was omitted. In that case onAction is treated as null, and
     * no action button can appear.
     */
    public static final void loadingScreen(int changed, int defaults, Function0 onAction, Composer composer) {
        composer.startRestartGroup(-1172762851);
        int actionDefault = defaults & 1;
        int dirty;
        Function0 action;
        // An omitted parameter is marked static (6), and a supplied one is marked changed (4) or
        // unchanged (2) by instance identity. For example, passing the same lambda again gives
        // dirty = changed | 2.
        if (actionDefault != 0) {
            dirty = changed | 6;
            action = onAction;
        } else {
            action = onAction;
            dirty = changed | (composer.changedInstance(onAction) ? 4 : 2);
        }
        // Runs the body unless the slot reads as unchanged ((dirty & 3) == 2) and no force bit is
        // set. With changed = 0 and the same lambda, dirty & 3 is 2, so the composer may skip to
        // the group end.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (actionDefault != 0) {
                // The default is applied only in the executed branch; when the body is skipped,
                // action keeps onAction for the restart lambda at the end.
                action = null;
            }
            // One transition drives two float animations. lights runs from 0 to 1 every 2400 ms
            // and restarts. glow swings between 0.85 and 1 over 1200 ms and reverses, so a full
            // glow cycle also takes 2400 ms.
            InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition(null, composer, 0, 1);
            FloatRangeState lights = (FloatRangeState) InfiniteTransitionKt.animateFloat(transition, 0.0F, 1.0F, InfiniteTransitionKt.infiniteRepeatable(InfiniteTransitionKt.tween(2400, 0, null), RepeatMode.Restart, 0L), "Luzes", composer, 29112, 0);
            FloatRangeState glow = (FloatRangeState) InfiniteTransitionKt.animateFloat(transition, 0.85F, 1.0F, InfiniteTransitionKt.infiniteRepeatable(InfiniteTransitionKt.tween(1200, 0, null), RepeatMode.Reverse, 0L), "Brilho", composer, 29112, 0);
            // Remembered slots are read by position, so these four remember blocks must keep their
            // order across recompositions, or each would receive another's value. Each value is
            // created only when its slot reads as the composer's empty marker.
            Object indexValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (indexValue == empty) {
                indexValue = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(indexValue);
            }
            MutableIntState messageIndex = (MutableIntState) indexValue;
            Object slowValue = composer.rememberedValue();
            if (slowValue == empty) {
                slowValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(slowValue);
            }
            MutableState slowConnection = (MutableState) slowValue;
            Object slowEffectValue = composer.rememberedValue();
            if (slowEffectValue == empty) {
                // The first effect receives the slow-connection state, which is the same state the
                // status text and the button condition read further down.
                slowEffectValue = new PulseEffect(slowConnection, null, 0);
                composer.updateRememberedValue(slowEffectValue);
            }
            Function2 slowEffect = (Function2) slowEffectValue;
            Unit unitValue = Unit.INSTANCE;
            MediaUiUtils.launchedEffect(slowEffect, composer, unitValue);
            Object rotateEffectValue = composer.rememberedValue();
            if (rotateEffectValue == empty) {
                // The second effect receives the message index that selects which message line is
                // shown.
                rotateEffectValue = new NavigationEffect(messageIndex, null, 3);
                composer.updateRememberedValue(rotateEffectValue);
            }
            MediaUiUtils.launchedEffect((Function2) rotateEffectValue, composer, unitValue);
            // Three message lines; the one shown is chosen by the index modulo this list's size.
            List messages = CollectionsKt.listOf(new String[]{"Estamos a preparar a tua caixa mágica…", "A juntar boas histórias para ti…", "Põe-te confortável. O teu momento está a chegar…"});
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier rootModifier = BackgroundKt.background(fillMaxSize, ColorKt.Color(4027059220L), RectangleShapeKt.getRectangleShape());
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            long rootHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            // Folds the 64-bit composite key hash into an int by XOR-ing its high and low halves;
            // every node below repeats the same fold.
            int rootKey = (int) (rootHash ^ rootHash >>> 32);
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Outer full-screen box node
            composer.startReusableNode();
            // Every node follows the same steps. It is created when the composer is inserting and
            // reused otherwise. Then its measure policy, composition locals, key hash and modifier
            // are set. Each startReusableNode must be closed by a matching endNode in reverse
            // order.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updaters.set(setMeasurePolicy, composer, rootPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updaters.set(setLocalMap, composer, rootLocals);
            Integer rootKeyValue = rootKey;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updaters.set(setKeyHash, composer, rootKeyValue);
            Function1 updateKeyHash = ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash();
            // The root node installs the deferred key-hash callback through Updaters.init; nested
            // nodes pass the same setter and callback to updateCompositeKeyHash instead.
            Updaters.init(composer, updateKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updaters.set(setModifier, composer, rootMaterialized);
            State slowState = slowConnection;
            long gradientStart = ColorKt.Color(1077826927);
            Long startColor = gradientStart;
            long gradientEnd = Color.Companion.getBlack();
            List gradientColors = CollectionsKt.listOf(new Long[]{startColor, gradientEnd});
            // The gradient box is the root's first child and fills it, so it sits beneath the
            // content column composed after it.
            BoxKt.Box(BackgroundKt.background(fillMaxSize, LinearGradient.verticalGradient(gradientColors), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 6);
            Modifier.Companion base = Modifier.Companion;
            // Caps the content column at 620 dp wide, with 28 dp padding on every side, 22 dp
            // between children and horizontal centering.
            Modifier columnModifier = PaddingKt.padding(SizeKt.widthIn(base, 0.0F, 620.0F), 28.0F);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(22.0F), centerHorizontally, composer, 54);
            long columnHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            int columnKey = (int) (columnHash ^ columnHash >>> 32);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            // Centered content column node
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            Updaters.set(setLocalMap, composer, columnLocals);
            Updaters.updateCompositeKeyHash(columnKey, composer, setKeyHash, composer, updateKeyHash);
            Updaters.set(setModifier, composer, columnMaterialized);
            // A 104 dp box stacks the lights canvas under the 64 dp badge, both centered.
            Modifier lightsBoxModifier = SizeKt.size(base, 104.0F);
            MeasurePolicy lightsBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            long lightsBoxHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            int lightsBoxKey = (int) (lightsBoxHash ^ lightsBoxHash >>> 32);
            CompositionLocalMap lightsBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier lightsBoxMaterialized = ComposedModifierKt.materializeModifier(composer, lightsBoxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, lightsBoxPolicy);
            Updaters.set(setLocalMap, composer, lightsBoxLocals);
            Updaters.updateCompositeKeyHash(lightsBoxKey, composer, setKeyHash, composer, updateKeyHash);
            Updaters.set(setModifier, composer, lightsBoxMaterialized);
            // The canvas draw lambda and the badge layer lambda are cached and rebuilt only when
            // composer.changed reports a new animation state object.
            boolean lightsChanged = composer.changed(lights);
            Object drawLights = composer.rememberedValue();
            if (lightsChanged || drawLights == empty) {
                drawLights = new LambdaAdapter(lights, 2);
                composer.updateRememberedValue(drawLights);
            }
            CanvasKt.Canvas(fillMaxSize, (Function1) drawLights, composer, 6);
            Modifier badgeSize = SizeKt.size(base, 64.0F);
            boolean glowChanged = composer.changed(glow);
            Object scaleGlow = composer.rememberedValue();
            if (glowChanged || scaleGlow == empty) {
                scaleGlow = new LambdaAdapter(glow, 3);
                composer.updateRememberedValue(scaleGlow);
            }
            // Modifier order is size, then the glow-driven graphics layer, then a 16% alpha accent
            // fill with 20 dp corners, so the layer's transform also applies to the fill.
            Modifier badgeScaled = GraphicsLayerModifierKt.graphicsLayer(badgeSize, (Function1) scaleGlow);
            long accent = ACCENT_COLOR;
            Modifier badgeModifier = BackgroundKt.background(badgeScaled, Color.copy(accent, 0.16F), RoundedCornerShapeKt.RoundedCornerShape(20.0F));
            MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            long badgeHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            int badgeKey = (int) (badgeHash ^ badgeHash >>> 32);
            CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
            Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badgeModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, badgePolicy);
            Updaters.set(setLocalMap, composer, badgeLocals);
            Updaters.updateCompositeKeyHash(badgeKey, composer, setKeyHash, composer, updateKeyHash);
            Updaters.set(setModifier, composer, badgeMaterialized);
            TextKt.Text("\u2726", null, accent, TextUnitKt.getSp(40), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            // Closes the badge box and then the lights box, returning to the column.
            composer.endNode();
            composer.endNode();
            // The title row places two words side by side, the second in the accent colour.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 0);
            long rowHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            int rowKey = (int) (rowHash ^ rowHash >>> 32);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, base);
            // Title row node
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            Updaters.set(setLocalMap, composer, rowLocals);
            Updaters.updateCompositeKeyHash(rowKey, composer, setKeyHash, composer, updateKeyHash);
            Updaters.set(setModifier, composer, rowMaterialized);
            long white = Color.Companion.getWhite();
            long titleSize = TextUnitKt.getSp(28);
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text("Box", null, white, titleSize, null, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            TextKt.Text("TV", null, accent, TextUnitKt.getSp(28), null, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            composer.endNode();
            // Picks the message by the index modulo three; for example, index 4 shows the second
            // message, so the index can keep growing. A negative index would give a negative
            // remainder and make get throw.
            String message = (String) messages.get(messageIndex.getIntValue() % messages.size());
            long messageSize = TextUnitKt.getSp(21);
            long messageLineHeight = TextUnitKt.getSp(28);
            TextKt.Text(message, null, white, messageSize, null, bold, 0L, new TextAlign(3), messageLineHeight, 0, false, 0, 0, null, composer, 1597824, 48, 258986);
            // Reading the slow flag here and in the button condition subscribes this scope to it,
            // so a change switches both the status line and the button.
            String status = ((Boolean) slowState.getValue()).booleanValue()
                    ? "A ligação está a demorar um bocadinho mais. Estamos contigo."
                    : "Os teus filmes, séries e canais estão quase prontos.";
            long statusColor = ColorKt.Color(4289969616L);
            long statusSize = TextUnitKt.getSp(14);
            long statusLineHeight = TextUnitKt.getSp(20);
            TextKt.Text(status, null, statusColor, statusSize, null, null, 0L, new TextAlign(3), statusLineHeight, 0, false, 0, 0, null, composer, 24960, 48, 259050);
            ProgressIndicatorKt.CircularProgressIndicator(SizeKt.size(base, 26.0F), accent, 2.0F, 0L, 0, 0.0F, composer, 438, 56);
            // The action button only appears once loading is slow
            if ((Boolean) slowState.getValue() && action != null) {
                // Separate replace-group keys for the two branches keep the button's slots apart
                // from the empty branch when the condition flips.
                composer.startReplaceGroup(-2065471776);
                // dirty & 0xe forwards the action's change bits to the button's first parameter,
                // so the button can skip when the action is unchanged.
                ButtonKt.Button(action, PaddingKt.padding(base, 0.0F, 10.0F, 0.0F, 0.0F), false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1331584123, true, new RowText("Tentar outra vez"), composer, 54), composer, dirty & 0xe | 0x30000000, 508);
            } else {
                composer.startReplaceGroup(394983369);
            }
            composer.endReplaceGroup();
            // Closes the content column, then the root box.
            composer.endNode();
            composer.endNode();
        } else {
            // The inputs are unchanged, so the previous layout and remembered state stay as they
            // are.
            composer.skipToGroupEnd();
        }
        // When a scope is returned, the lambda replays this call with the original changed and
        // defaults values, so an omitted action is again treated as null.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LoadingLambda(action, changed, defaults));
        }
    }

    /**
     * Unlike loadingScreen there is no defaults mask here, so onAction is always passed through as
     * given, inside a remembered composable lambda that supplies the dialog content.
     */
    public static final void loadingDialog(Function0 onAction, Composer composer, int changed) {
        composer.startRestartGroup(2029116677);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The dismiss callback is created once and remembered, so Dialog receives the same
            // instance on every recomposition.
            Object onDismiss = composer.rememberedValue();
            if (onDismiss == Composer.Companion.getEmpty()) {
                onDismiss = new CallbackLambda(19);
                composer.updateRememberedValue(onDismiss);
            }
            // The first two DialogProperties flags turn off dismissal by back press and by tapping
            // outside.
            AndroidDialog_androidKt.Dialog((Function0) onDismiss, new DialogProperties(false, false, false), ComposableLambdaKt.rememberComposableLambda(-35028708, true, new LoadingDialogLambda(onAction, 0, (byte) 0), composer, 54), composer, 438, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LoadingDialogLambda(onAction, changed));
        }
    }

    /**
     * Suspending function in continuation-passing form. It builds the image list synchronously,
     * then returns either the suspended marker from UrlUtils.timeoutOrNull or Unit when that call
     * finishes at once; the call's own result is discarded.
     */
    public static final Object prefetchImages(ControlApi repository, List items, List extraItems, Set pinnedIds, String source, Continuation continuation) {
        long maxMemory = Runtime.getRuntime().maxMemory();
        int index = 0;
        // Image sizes shrink on devices with a small heap
        int lowMemory;
        // A heap limit of 96 MiB (100663296 bytes) or less counts as low memory, and posters drop
        // from 384x576 to 256x384.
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
        Label sections = ControlApi.buildHomeSections(repository, items);
        // Candidates are the home sections' movies, then series, then the first 6 extra items,
        // followed later by up to 6 pinned items; repeated items are not removed at this stage.
        List sectionItems = CollectionsKt.plus(CollectionsKt.plus((Collection) sections.movies, (Iterable) sections.series), (Iterable) CollectionsKt.take(extraItems, 6));
        ArrayList pinnedItems = new ArrayList<>();
        Iterator iterator = items.iterator();
        // Pinned items follow the order of items, not of pinnedIds, and adult items are excluded
        // before the limit of 6 applies.
        while (iterator.hasNext()) {
            Object next = iterator.next();
            MediaItem item = (MediaItem) next;
            if (pinnedIds.contains(item.id) && !item.adult) {
                pinnedItems.add(next);
            }
        }
        List candidates = CollectionsKt.plus((Collection) sectionItems, (Iterable) CollectionsKt.take(pinnedItems, 6));
        ArrayList visibleItems = new ArrayList<>();
        int candidateCount = candidates.size();
        int candidateIndex = 0;
        // Adult entries can still arrive through the sections or extraItems, so every candidate is
        // filtered again.
        while (candidateIndex < candidateCount) {
            Object candidate = candidates.get(candidateIndex);
            candidateIndex++;
            if (!((MediaItem) candidate).adult) {
                visibleItems.add(candidate);
            }
        }
        int smallBannerWidth = 512;
        int bannerWidth;
        // Banner width steps with the heap: up to 96 MiB gives 512, up to 192 MiB gives 768, and
        // anything above gives 1280. Heights follow at 16:9, for example 1280 gives 720 and 768
        // gives 432.
        if (lowMemory != 0) {
            bannerWidth = 512;
        } else if (Runtime.getRuntime().maxMemory() <= 201326592L) {
            bannerWidth = 768;
        } else {
            bannerWidth = 1280;
        }
        ArrayList bannerCandidates = ControlApi.pickDaily(repository, items);
        ArrayList visibleBanners = new ArrayList<>();
        int bannerCount = bannerCandidates.size();
        int bannerIndex = 0;
        while (bannerIndex < bannerCount) {
            Object banner = bannerCandidates.get(bannerIndex);
            bannerIndex++;
            if (!((MediaItem) banner).adult) {
                visibleBanners.add(banner);
            }
        }
        // Only the first 6 non-adult daily picks become banners, and the first of them also serves
        // as the hero.
        List banners = CollectionsKt.take(visibleBanners, 6);
        MediaItem hero = (MediaItem) CollectionsKt.firstOrNull(banners);
        List heroImages;
        if (hero != null) {
            String backdrop = hero.backdropUrl;
            // Falls back to the poster URL when the backdrop is blank; each banner below uses the
            // same fallback.
            String heroUrl = StringsKt.isBlank(backdrop) ? hero.imageUrl : backdrop;
            // The hero is 960x540 from 96 MiB of heap upward, and 512x540 below that.
            int heroWidth = Runtime.getRuntime().maxMemory() >= 100663296L ? 960 : smallBannerWidth;
            heroImages = CollectionsKt.listOf(new ImageSpec(heroWidth, 540, heroUrl));
        } else {
            heroImages = null;
        }
        if (heroImages == null) {
            heroImages = EmptyList.INSTANCE;
        }
        ArrayList posterImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
        int visibleCount = visibleItems.size();
        int visibleIndex = 0;
        while (visibleIndex < visibleCount) {
            Object visible = visibleItems.get(visibleIndex);
            visibleIndex++;
            MediaItem item = (MediaItem) visible;
            posterImages.add(new ImageSpec(posterWidth, posterHeight, item.imageUrl));
        }
        // The order is hero, posters, banners. The set conversion below keeps first-seen order and
        // removes duplicates as ImageSpec equality defines them.
        List heroAndPosters = CollectionsKt.plus((Collection) heroImages, (Iterable) posterImages);
        ArrayList bannerImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(banners, 10));
        for (MediaItem banner : (List<MediaItem>) banners) {
            String url = banner.backdropUrl;
            if (StringsKt.isBlank(url)) {
                url = banner.imageUrl;
            }
            // 16:9 banner
            int bannerHeight = bannerWidth * 9 / 16;
            bannerImages.add(new ImageSpec(bannerWidth, bannerHeight, url));
        }
        List allImages = CollectionsKt.plus((Collection) heroAndPosters, (Iterable) bannerImages);
        ArrayList validImages = new ArrayList<>();
        int imageCount = allImages.size();
        // Drops specs with blank URLs, for example a hero whose backdrop and poster URLs are both
        // blank.
        while (index < imageCount) {
            Object image = allImages.get(index);
            index++;
            if (!StringsKt.isBlank(((ImageSpec) image).url)) {
                validImages.add(image);
            }
        }
        List uniqueImages = CollectionsKt.toList(CollectionsKt.toMutableSet(validImages));
        // The prefetch task shares four permits. It also receives an absolute deadline 12000 ms
        // ahead on the elapsed-realtime clock, matching the limit passed to timeoutOrNull.
        Semaphore pool = SemaphoreKt.Semaphore(4, 0);
        long deadline = SystemClock.elapsedRealtime() + 12000L;
        Object result = UrlUtils.timeoutOrNull(12000L, (Function2) new ImagePrefetchTask(uniqueImages, pool, deadline, repository, source, null), continuation);
        // The suspended marker must be returned unchanged so the caller's coroutine resumes later;
        // any other result means the work finished inline.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
