/*
 * A composable item body for a lazy list, called with the item index. It reads the channel at that
 * index, remembers its guide through ListContent for the group, and picks the programme on now
 * from baseClock. It then opens a Column node by hand: it creates or reuses the node, then sets
 * its measure policy, locals, key hash and modifier. It writes the title and the on-now line, then
 * closes the node. The click handler is a remembered PlayRequest for onItemClick and the channel.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * One item of the guide's narrow list (the item content of ChannelListLambda): the channel's name
 * and the programme on now; a click asks for the channel's playback.
 */
public final class ChannelListItem implements Function4 {
    public final List channels;
    public final ControlApi api;
    public final String group;
    /** The current time, in seconds. */
    public final MutableLongState baseClock;
    /** The channel asked to play: the state that the app's playback start watches. */
    public final MutableState onItemClick;

    public ChannelListItem(List channels, ControlApi api, String group, MutableLongState baseClock, MutableState onItemClick) {
        this.channels = channels;
        this.api = api;
        this.group = group;
        this.baseClock = baseClock;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object itemScope, Object indexValue, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int index = (Integer) indexValue;
        int changed = (Integer) changedValue;
        int dirty = changed;
        // When the caller does not report index's state in bits 4 and 5, the composer is asked: 32
        // means changed and 16 means the same.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skips only when dirty & 145 equals 144, that is when index is reported the same (16),
        // bit 7 is set and bit 0 is clear. A run with bit 0 set therefore always composes.
        if (composer.shouldExecute((dirty & 145) != 144, dirty & 1)) {
            MediaItem channel = (MediaItem) this.channels.get(index);
            List guide = (List) ListContent.rememberGuide(channel, this.api, this.group, composer).getValue();
            // A null result from Schedules.current makes the second line show the empty message.
            EpgEntry onNow = Schedules.current(this.baseClock.getLongValue(), guide);
            boolean playChanged = composer.changed(this.onItemClick) | composer.changed(channel);
            Object play = composer.rememberedValue();
            // The PlayRequest is rebuilt only on first composition or when onItemClick or the
            // channel changes, so the click handler keeps its identity across other
            // recompositions.
            if (playChanged || play == Composer.Companion.getEmpty()) {
                play = new PlayRequest(this.onItemClick, channel);
                composer.updateRememberedValue(play);
            }
            // Order matters here. fillMaxWidth makes the whole row width clickable, and the
            // padding applied after clickable sits inside the click area.
            Modifier itemModifier = PaddingKt.padding(ClickableKt.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), true, null, null, (Function0) play), 12.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            long columnKey = composer.getCompoundKeyHash();
            // Folds the long hash to an int by XOR-ing its high and low 32 bits.
            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, itemModifier);
            composer.startReusableNode();
            // A node is created only while new content is being inserted; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // These four setters run between the node's start and endNode, so the column has its
            // policy, locals, key and modifier before its children are composed.
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, columnLocals);
            Updaters.updateCompositeKeyHash(columnKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), composer, columnModifier);
            TextKt.Text(channel.title, null, ScheduleColors.textColor, TextUnitKt.getSp(16), null, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 2, false, 1, 0, null, composer, 196992, 3120, 120794);
            // The programme on now with its times, or the guide's empty message.
            String nowText = onNow == null
                    ? "Sem programa\u00e7\u00e3o neste hor\u00e1rio"
                    : Schedules.formatTime(onNow.start) + "\u2013" + Schedules.formatTime(onNow.stop) + " \u00b7 " + onNow.title;
            TextKt.Text(nowText, null, ScheduleColors.mutedTextColor, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3456, 3120, 120818);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
