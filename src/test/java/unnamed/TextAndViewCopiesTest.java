/*
 * Unit tests for separate text, view and layout helpers, each built on its own with no shared
 * state except the constant MeasureScope. They cover UndoHistory's push rules and size limit,
 * TextRangeSelector's shared offset array, EmojiEntry reading a FlatBuffers metadata list built
 * byte by byte, WindowInsetsHelper's listener and compat-dispatch tags, ViewDimensionsLambda
 * filling a ViewStructure, innermost RectRulers, and RelativeMoveTo's equality.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowInsets;
import android.view.contentcapture.ViewNode;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.flatbuffer.MetadataList;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.UninitializedPropertyAccessException;

import life.boxtv.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextAndViewCopiesTest {

    private static TextFieldValue value(String text, int cursor) {
        // The selection is collapsed at the cursor, with start in the high 32 bits and end in the
        // low. For example, cursor 1 gives 0x0000000100000001.
        return new TextFieldValue(text, ((long) cursor << 32) | cursor);
    }

    @Test
    public void undoHistorySkipsRepeatsReplacesSameTextAndDropsTheOldestPastTheLimit() {
        UndoHistory history = new UndoHistory();
        history.push(value("a", 1));
        UndoNode first = history.undoStack;
        history.push(value("a", 1));
        // Pushing an equal value again adds no node.
        assertSame(first, history.undoStack);
        history.push(value("a", 0));
        assertSame(first, history.undoStack);
        // Same text with a new cursor replaces the top node's value in place. totalLength still
        // counts the text only once.
        assertEquals(value("a", 0), first.value);
        assertEquals(1, history.totalLength);

        history.redoStack = new UndoNode(15, null, value("x", 0));
        // A push with different text clears any redo entries and adds a node. Length becomes 1 + 2
        // = 3, and the old top becomes `next`.
        history.push(value("ab", 2));
        assertNull(history.redoStack);
        assertEquals(3, history.totalLength);
        assertSame(first, history.undoStack.next);

        StringBuilder big = new StringBuilder();
        for (int i = 0; i < 100_000; i++) big.append('x');
        // This push brings the total to 3 + 100 000 = 100 003, which is over the limit.
        history.push(value(big.toString(), 0));
        // Past 100 000 characters the oldest entry ("a") goes; the count stays as it was.
        assertEquals(100_003, history.totalLength);
        UndoNode second = (UndoNode) history.undoStack.next;
        assertEquals("ab", ((TextFieldValue) second.value).text);
        // Only the big text and "ab" remain; the chain ends after "ab".
        assertNull(second.next);
    }

    @Test
    public void textRangeSelectorSharesOneRangeAndNeedsItsText() {
        TextRangeSelector selector = new TextRangeSelector() {
            @Override public int[] getStartOffsets(int i) { return createRange(i, i + 1); }
            @Override public int[] getEndOffsets(int i) { return createRange(i - 1, i); }
        };
        // createRange gives null for a negative start and for an empty range such as 3 to 3.
        assertNull(selector.createRange(-1, 2));
        assertNull(selector.createRange(3, 3));
        int[] range = selector.getStartOffsets(1);
        assertArrayEquals(new int[] {1, 2}, range);
        // Both getters write into one int[], so the array returned earlier now holds {4, 5}.
        assertSame(range, selector.getEndOffsets(5));
        assertArrayEquals(new int[] {4, 5}, range);
        try {
            selector.getText();
            throw new AssertionError("text was not set");
        } catch (UninitializedPropertyAccessException expected) {
            assertTrue(expected.getMessage().contains("text"));
        }
        selector.text = "abc";
        assertEquals("abc", selector.getText());
    }

    /** A metadata list holding one emoji (id 0x1f600, code points 1f468 200d), built by hand. */
    private static ByteBuffer emojiMetadata() {
        // FlatBuffers reads its scalars little-endian, so the buffer order must match or every
        // offset would be misread.
        ByteBuffer b = ByteBuffer.allocate(72).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0, 12);
        b.putShort(4, (short) 8).putShort(6, (short) 12).putShort(8, (short) 0).putShort(10, (short) 4);
        b.putInt(12, 8).putInt(16, 52 - 16);
        short[] itemVtable = {18, 12, 4, 0, 0, 0, 0, 0, 8};
        for (int i = 0; i < itemVtable.length; i++) b.putShort(20 + 2 * i, itemVtable[i]);
        b.putInt(40, 20).putInt(44, 0x1f600).putInt(48, 60 - 48);
        b.putInt(52, 1).putInt(56, 40 - 56);
        b.putInt(60, 2).putInt(64, 0x1f468).putInt(68, 0x200d);
        return b;
    }

    @Test
    public void emojiEntryReadsItsCodePointsAndId() {
        // The repo wraps the list's root table. Index 0 below is its only entry.
        MetadataRepo repo = new MetadataRepo(null, MetadataList.getRootAsMetadataList(emojiMetadata()));
        EmojiEntry entry = new EmojiEntry(repo, 0);
        assertEquals(0x1f468, entry.getCodepoints(0));
        assertEquals(0x200d, entry.getCodepoints(1));
        // toString gives the id in hex and then each code point in hex, each followed by a space.
        assertTrue(entry.toString().endsWith(", id:1f600, codepoints:1f468 200d "));
    }

    @Test
    public void windowInsetsListenerIsSetClearedAndLeftAloneUnderCompatDispatch() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<View> calls = new ArrayList<>();
        // The installed listener records the view it was called for, so calls can be counted.
        WindowInsetsHelper.setWindowInsetsListener(view, (v, insets) -> {
            calls.add(v);
            return insets;
        });
        WindowInsets insets = new WindowInsets.Builder().build();
        view.dispatchApplyWindowInsets(insets);
        assertEquals(Collections.singletonList(view), calls);

        List<View> animationCalls = new ArrayList<>();
        View.OnApplyWindowInsetsListener animation = (v, i) -> {
            animationCalls.add(v);
            return i;
        };
        // An animation callback stored under this tag is reached by dispatchWindowInsets without
        // any listener set.
        view.setTag(R.id.tag_window_insets_animation_callback, animation);
        WindowInsetsHelper.dispatchWindowInsets(insets, view);
        assertEquals(1, animationCalls.size());
        // Clearing the listener stops the first lambda, but later dispatches still reach the
        // animation callback, which raises its count to 2.
        WindowInsetsHelper.setWindowInsetsListener(view, null);
        view.dispatchApplyWindowInsets(insets);
        assertEquals(1, calls.size());
        assertEquals(2, animationCalls.size());

        // With the compat-dispatch tag set to true, the new listener is not called (calls stays at
        // 1), while the animation callback still runs.
        view.setTag(R.id.tag_compat_insets_dispatch, Boolean.TRUE);
        WindowInsetsHelper.setWindowInsetsListener(view, (v, i) -> {
            calls.add(v);
            return i;
        });
        view.dispatchApplyWindowInsets(insets);
        assertEquals(1, calls.size());
        assertEquals(3, animationCalls.size());
    }

    @Test
    public void viewDimensionsAreTheBoundsLessTheOrigin() {
        ViewNode.ViewStructureImpl structure = new ViewNode.ViewStructureImpl(new View(RuntimeEnvironment.getApplication()));
        // The arguments are the bounds (10, 20, 110, 70). The node keeps 10 and 20 as its origin,
        // with width 110 − 10 = 100 and height 70 − 20 = 50.
        new ViewDimensionsLambda(structure).invoke(10, 20, 110, 70);
        ViewNode node = structure.getNode();
        assertEquals(10, node.getLeft());
        assertEquals(20, node.getTop());
        assertEquals(100, node.getWidth());
        assertEquals(50, node.getHeight());
    }

    /**
     * Density and font scale are 1, so ruler values stay in plain pixels.
     */
    private static final MeasureScope SCOPE = new MeasureScope() {
        @Override public float getDensity() { return 1f; }
        @Override public float getFontScale() { return 1f; }
        @Override public LayoutDirection getLayoutDirection() { return LayoutDirection.Ltr; }
    };

    @Test
    public void innermostRulersTakeTheGreatestStartAndTheLeastEnd() {
        MetricsHolder bars = new MetricsHolder("Frames");
        assertEquals("RectRulers(Frames)", bars.namedCounter.toString());
        assertEquals("RectRulers(Frames maximum)", bars.maximumCounter.toString());
        RulerExpression a = new RulerExpression("a");
        RulerExpression b = new RulerExpression("b");
        RulerExpression inner = new RulerExpression(new RulerExpression[] {a, b});
        assertEquals("innermostOf(RectRulers(a), RectRulers(b))", inner.toString());

        float[] read = new float[4];
        // The first lambda provides ruler values during layout. The second reads the combined
        // rulers once the children are placed.
        SCOPE.layout(200, 200, Collections.emptyMap(), rulers -> {
            rulers.provides(a.getLeftRuler(), 10f);
            rulers.provides(b.getLeftRuler(), 20f);
            rulers.provides(a.getRightRuler(), 100f);
            rulers.provides(b.getRightRuler(), 90f);
            rulers.provides(b.getTopRuler(), 5f);
            return Unit.INSTANCE;
        }, scope -> {
            read[0] = scope.current(inner.getLeftRuler(), -1f);
            read[1] = scope.current(inner.getTopRuler(), -1f);
            read[2] = scope.current(inner.getRightRuler(), -1f);
            read[3] = scope.current(inner.getBottomRuler(), -1f);
            return Unit.INSTANCE;
        }).placeChildren();
        // Left is max(10, 20) = 20 and right is min(100, 90) = 90. Top has only b's 5. Bottom was
        // never provided, so the default −1 comes back.
        assertArrayEquals(new float[] {20f, 5f, 90f, -1f}, read, 0f);
    }

    @Test
    public void relativeMoveToComparesItsBits() {
        // Equality works on float bits: two NaNs are equal even though NaN == NaN is false.
        assertEquals(new RelativeMoveTo(Float.NaN, 1f), new RelativeMoveTo(Float.NaN, 1f));
        // By the same rule, 0f and −0f have different bits and are not equal.
        assertNotEquals(new RelativeMoveTo(0f, 1f), new RelativeMoveTo(-0f, 1f));
        assertEquals("RelativeMoveTo(dx=2.0, dy=3.0)", new RelativeMoveTo(2f, 3f).toString());
    }
}
