package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one composable body per kind. The three captures are cast differently for each kind, so a
 * kind paired with captures of the wrong type throws ClassCastException.
 */
public final class ContentLambda implements TripleArgFunction {

    public final Object firstCapture;

    public final Object secondCapture;

    public final Object thirdCapture;

    public final int kind;

    public ContentLambda(Object firstCapture, Object secondCapture, Object thirdCapture, int kind) {
        this.kind = kind;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    @Override
    public Object invoke(Object instance, Object parameter, Object composition) {
        EmptyMarker emptyMarker = CompositionSentinels.EMPTY;
        switch (this.kind) {
            case 0 -> {
                ArrayList<String> arrayList = (ArrayList<String>) this.firstCapture;
                ComposeState composeState = (ComposeState) this.secondCapture;
                ComposeState composeState2 = (ComposeState) this.thirdCapture;
                ItemScope itemScope = (ItemScope) instance;
                ComposerScope composerScope = (ComposerScope) parameter;
                // The third argument is the int of change flags. The body runs only when
                // shouldExecute allows it. Otherwise skipToGroupEnd skips the whole group.
                int flags = ((Integer) composition).intValue();
                // Has the effect of a null check: a null scope throws NullPointerException here.
                itemScope.getClass();
                if (composerScope.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    Iterator<String> iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        String option = iterator.next();
                        // Builds one chip button per option, in list order.
                        ComposableBlock label = LambdaFactory.rememberLambda(-591875186, new TextContentLambda(option, 8, (byte) 0), composerScope);
                        // Uses a non-short-circuit | so both changed() calls run on every pass.
                        // The click handler is rebuilt only when the state or the option changed,
                        // or when nothing was remembered yet (EMPTY).
                        boolean changed = composerScope.changed(composeState) | composerScope.changed(option);
                        Object onClick = composerScope.rememberedValue();
                        if (changed || onClick == emptyMarker) {
                            onClick = new SelectionLambda(option, composeState, composeState2, 1);
                            composerScope.updateRememberedValue(onClick);
                        }
                        ChipButtons.button(label, (ComposableContent) onClick, null, null, false, null, null, composerScope, 6, 508);
                    }
                } else {
                    composerScope.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1 -> {
                MediaEntry mediaItem = (MediaEntry) this.firstCapture;
                BoxTvApi boxTvApi = (BoxTvApi) this.secondCapture;
                String text = (String) this.thirdCapture;
                ContentScope contentScope = (ContentScope) instance;
                ComposerScope composerScope = (ComposerScope) parameter;
                int flags = ((Integer) composition).intValue();
                contentScope.getClass();
                if (composerScope.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Kind 1 draws the "Elenco" heading, then a horizontal lazy row with 14
                    // spacing.
                    TextItem.draw("Elenco", null, ColorPalette.textColor, 0L, null, TextWeights.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 1573254, 0, 262074);
                    SpacedArrangement spacing = new SpacedArrangement(14.0f, new ErrorLog(5));
                    ContentPadding padding = PaddingUtils.paddingValues(0.0f, 0.0f, 0.0f, 13);
                    // The row content is rebuilt only when the media item, the API object or the
                    // text changes, or when it has never been remembered.
                    boolean changed = composerScope.changedInstance(mediaItem) | composerScope.changedInstance(boxTvApi) | composerScope.changed(text);
                    Object content = composerScope.rememberedValue();
                    if (changed || content == emptyMarker) {
                        content = new ListContentLambda(mediaItem, boxTvApi, text, 5);
                        composerScope.updateRememberedValue(content);
                    }
                    Preconditions2.lazyRow(null, null, padding, spacing, null, null, false, null, (SingleArgFunction) content, composerScope, 24960, 491);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default -> {
                // Handles every kind other than 0 and 1, listing items with spacing 8.
                List items = (List) this.firstCapture;
                String selected = (String) this.secondCapture;
                SingleArgFunction onSelect = (SingleArgFunction) this.thirdCapture;
                ContentScope contentScope = (ContentScope) instance;
                ComposerScope composerScope = (ComposerScope) parameter;
                int flags = ((Integer) composition).intValue();
                contentScope.getClass();
                if (composerScope.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    SpacedArrangement spacing = new SpacedArrangement(8.0f, new ErrorLog(5));
                    // The remembered row content is keyed on the list instance, the selected value
                    // and the callback.
                    boolean changed = composerScope.changedInstance(items) | composerScope.changed(selected) | composerScope.changed(onSelect);
                    Object content = composerScope.rememberedValue();
                    if (changed || content == emptyMarker) {
                        ListContentLambda listContent = new ListContentLambda(items, selected, onSelect, 4, false);
                        composerScope.updateRememberedValue(listContent);
                        content = listContent;
                    }
                    Preconditions2.lazyRow(null, null, null, spacing, null, null, false, null, (SingleArgFunction) content, composerScope, 24576, 495);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
