/*
 * Holds three Compose content bodies behind one Function3, chosen by kind, and each reads its
 * three captures with casts fixed by that kind. Kind 0 fills a row scope with one chip button for
 * each string in an ArrayList. Kind 1 shows a heading and a horizontal lazy row built by
 * ListContentLambda variant 5, and every other kind shows a lazy row built by variant 4. Each body
 * skips to the group end when the flags mark it unchanged and unforced, and caches its click or
 * list lambda in a remembered slot keyed on its inputs.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontWeight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Captures that do not match the kind fail with a ClassCastException at the first cast in invoke.
 */
public final class ContentLambda implements Function3 {

    public final Object firstCapture;

    public final Object secondCapture;

    public final Object thirdCapture;

    /**
     * 0, 1 or any other value; it picks the branch in invoke.
     */
    public final int kind;

    public ContentLambda(Object firstCapture, Object secondCapture, Object thirdCapture, int kind) {
        this.kind = kind;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    @Override
    public Object invoke(Object instance, Object parameter, Object composition) {
        Object emptyMarker = Composer.Companion.getEmpty();
        switch (this.kind) {
            case 0 -> {
                ArrayList<String> arrayList = (ArrayList<String>) this.firstCapture;
                MutableState composeState = (MutableState) this.secondCapture;
                MutableState composeState2 = (MutableState) this.thirdCapture;
                RowScope itemScope = (RowScope) instance;
                Composer composerScope = (Composer) parameter;
                int flags = ((Integer) composition).intValue();
                itemScope.getClass();
                // The body runs unless flags masked with 17 equal 16, meaning the caller marks it
                // unchanged and does not force it.
                if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
                    Iterator<String> iterator = arrayList.iterator();
                    // An empty list emits no chips. Duplicate strings each get their own chip, and
                    // their slots are told apart only by position in the loop.
                    while (iterator.hasNext()) {
                        String option = iterator.next();
                        ComposableLambda label = ComposableLambdaKt.rememberComposableLambda(-591875186, true, new TextContent(option), composerScope, 54);
                        // The click lambda is rebuilt when the first state or the option changes;
                        // the second state is captured but is not a key.
                        boolean changed = composerScope.changed(composeState) | composerScope.changed(option);
                        Object onClick = composerScope.rememberedValue();
                        if (changed || onClick == emptyMarker) {
                            // SelectionLambda variant 1 receives the option and both states.
                            onClick = new SelectionLambda(option, composeState, composeState2, 1);
                            composerScope.updateRememberedValue(onClick);
                        }
                        ChipButtons.button(label, (Function0) onClick, null, null, false, null, null, composerScope, 6, 508);
                    }
                } else {
                    composerScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                MediaItem mediaItem = (MediaItem) this.firstCapture;
                ControlApi boxTvApi = (ControlApi) this.secondCapture;
                String text = (String) this.thirdCapture;
                LazyItemScope contentScope = (LazyItemScope) instance;
                Composer composerScope = (Composer) parameter;
                int flags = ((Integer) composition).intValue();
                contentScope.getClass();
                if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
                    // The heading uses a fixed colour and a semi-bold weight, and takes its size
                    // from the defaults.
                    TextKt.Text("Elenco", null, ColorPalette.headingColor, 0L, null, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, null, composerScope, 1573254, 0, 262074);
                    Arrangement.HorizontalOrVertical spacing = Arrangement.INSTANCE.spacedBy(14.0f);
                    PaddingValues padding = PaddingKt.PaddingValues(0.0f, 0.0f, 0.0f, 0.0f);
                    // The media item and api compare by reference, the text by equals.
                    boolean changed = composerScope.changedInstance(mediaItem) | composerScope.changedInstance(boxTvApi) | composerScope.changed(text);
                    Object content = composerScope.rememberedValue();
                    if (changed || content == emptyMarker) {
                        content = new ListContentLambda(mediaItem, boxTvApi, text, 5);
                        composerScope.updateRememberedValue(content);
                    }
                    // Content padding is zero on every side, and the true argument is
                    // userScrollEnabled.
                    LazyDslKt.LazyRow(null, null, padding, false, spacing, null, null, true, (Function1) content, composerScope, 24960, 491);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default -> {
                List items = (List) this.firstCapture;
                String selected = (String) this.secondCapture;
                Function1 onSelect = (Function1) this.thirdCapture;
                LazyItemScope contentScope = (LazyItemScope) instance;
                Composer composerScope = (Composer) parameter;
                int flags = ((Integer) composition).intValue();
                contentScope.getClass();
                if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
                    Arrangement.HorizontalOrVertical spacing = Arrangement.INSTANCE.spacedBy(8.0f);
                    // A different items list by reference, a different selected string or a
                    // changed onSelect rebuilds the row content.
                    boolean changed = composerScope.changedInstance(items) | composerScope.changed(selected) | composerScope.changed(onSelect);
                    Object content = composerScope.rememberedValue();
                    if (changed || content == emptyMarker) {
                        ListContentLambda listContent = new ListContentLambda(items, selected, onSelect, 4, false);
                        composerScope.updateRememberedValue(listContent);
                        content = listContent;
                    }
                    // Unlike kind 1, no content padding is passed, so the LazyRow default applies.
                    LazyDslKt.LazyRow(null, null, null, false, spacing, null, null, true, (Function1) content, composerScope, 24576, 495);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
