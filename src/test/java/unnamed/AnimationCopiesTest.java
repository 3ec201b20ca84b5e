/*
 * Robolectric tests for small Compose helper classes: value converters, StyleKey equality,
 * keyframe maps, transition state lambdas, the VolumeFader bar and the filter lambda. Values that
 * Compose packs into a long are built with pack and packInts. Drawing is checked through Bar, a
 * DrawScope that records each line as colour, start x and end x instead of drawing it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.animation.core.Animation;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.vector.VectorGroup;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The animation and drawing copies: converters, image vectors, keyframes, transitions, the bar. */
@RunWith(RobolectricTestRunner.class)
public class AnimationCopiesTest {

    /**
     * Packs two floats the way Offset and Size store them: the first float's raw bits in the high
     * 32 bits, the second's in the low 32. For example, pack(1f, 2f) is 0x3F80000040000000.
     */
    private static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xffffffffL);
    }

    /**
     * The mask stops a negative second value from sign-extending over the first. Without it,
     * packInts(3, -2) would fill the high half with ones.
     */
    private static long packInts(int first, int second) {
        return ((long) first << 32) | (second & 0xffffffffL);
    }

    /**
     * The kind passed to ValueConverter selects which conversion runs, so each assertion below
     * names its direction only by number.
     */
    private static Object convert(int kind, Object value) {
        return new ValueConverter(kind).invoke(value);
    }

    @Test
    public void convertersRoundTrip() {
        assertEquals(0x3F80000040000000L, ((DpOffset) convert(0, new AnimationVector2D(1f, 2f))).packedValue);
        long offset = pack(1.5f, -2f);
        AnimationVector2D vector = (AnimationVector2D) convert(1, new Offset(offset));
        assertEquals(-2f, vector.v2, 0f);
        assertEquals(offset, ((Offset) convert(2, vector)).packedValue);
        long size = pack(30f, 40f);
        assertEquals(size, ((Size) convert(4, convert(3, new Size(size)))).packedValue);
        long intOffset = packInts(-7, 9);
        assertEquals(intOffset, ((IntOffset) convert(6, convert(5, new IntOffset(intOffset)))).packedValue);
        // Converting back to IntOffset rounds half up: 2.5 gives 3 and -2.5 gives -2.
        assertEquals(packInts(3, -2), ((IntOffset) convert(6, new AnimationVector2D(2.5f, -2.5f))).packedValue);
        assertEquals(packInts(7, 9), ((IntSize) convert(8, convert(7, new IntSize(packInts(7, 9))))).packedValue);
        // IntSize also clamps at zero: -3.2 gives 0, and 4.6 rounds to 5.
        assertEquals(packInts(0, 5), ((IntSize) convert(8, new AnimationVector2D(-3.2f, 4.6f))).packedValue);
        Rect rect = (Rect) convert(10, convert(9, new Rect(1f, 2f, 3f, 4f)));
        assertEquals(Arrays.asList(1f, 2f, 3f, 4f), Arrays.asList(rect.left, rect.top, rect.right, rect.bottom));
        assertEquals(0.25f, (Float) convert(11, new AnimationVector1D(0.25f)), 0f);
        // Radii 0 to 4 make every shape distinct, so assertSame shows which Shapes slot each kind
        // returns. Kind 12 returns extraLarge, 13 extraSmall, 14 large, 15 small and 16 medium; 17
        // returns its argument.
        Shape[] shapes = new Shape[5];
        for (int i = 0; i < 5; i++) {
            shapes[i] = RoundedCornerShapeKt.RoundedCornerShape(i);
        }
        Shapes all = new Shapes(shapes[0], shapes[1], shapes[2], shapes[3], shapes[4]);
        assertSame(shapes[4], convert(12, all));
        assertSame(shapes[0], convert(13, all));
        assertSame(shapes[3], convert(14, all));
        assertSame(shapes[1], convert(15, all));
        assertSame(shapes[2], convert(16, all));
        assertSame(shapes[2], convert(17, shapes[2]));
    }

    @Test
    public void imageVectorsEqualByContentNotSerial() {
        StyleKey icon = IconCache.back();
        // back() is cached, so repeated calls return the same instance.
        assertSame(icon, IconCache.back());
        StyleKey copy = new StyleKey(icon.label, icon.width, icon.height, icon.innerWidth, icon.innerHeight, icon.root,
                icon.color, icon.mode, icon.enabled);
        // Each StyleKey gets its own serial, but equals and hashCode ignore it. Root, width and
        // enabled all count.
        assertNotEquals(icon.serial, copy.serial);
        assertEquals(icon, copy);
        assertEquals(icon.hashCode(), copy.hashCode());
        assertNotEquals(icon, new StyleKey(icon.label, icon.width, icon.height, icon.innerWidth, icon.innerHeight,
                new VectorGroup("other", new ArrayList<>()), icon.color, icon.mode, icon.enabled));
        assertNotEquals(icon, new StyleKey(icon.label, icon.width + 1f, icon.height, icon.innerWidth, icon.innerHeight,
                icon.root, icon.color, icon.mode, icon.enabled));
        assertNotEquals(icon, new StyleKey(icon.label, icon.width, icon.height, icon.innerWidth, icon.innerHeight, icon.root,
                icon.color, icon.mode, !icon.enabled));
    }

    private static IndexMap keyframes(int duration, int... times) {
        MutableIntObjectMap table = new MutableIntObjectMap();
        for (int time : times) {
            // Each keyframe's value is its time divided by 10, and its easing is named after its
            // time, so later assertions can tell entries apart.
            table.set(time, new SparseEntry((float) time / 10f, "ease" + time));
        }
        return new SparseIndexMapper(new SparseIndex(table, duration)).map(new IndexSource(value -> new AnimationVector1D((Float) value)));
    }

    @Test
    public void keyframesAreVectorizedAndTimesSortedWithStartAndEnd() {
        IndexMap map = keyframes(500, 300, 100);
        // The given times 300 and 100 are sorted, and 0 and the duration are added. Only the two
        // given times hold keyframes.
        assertEquals("[0, 100, 300, 500]", map.times.toString());
        IndexedValue at300 = (IndexedValue) map.keyframes.get(300);
        // 300 / 10 = 30, turned into an AnimationVector1D through the IndexSource.
        assertEquals(30f, ((AnimationVector1D) at300.vector).value, 0f);
        assertEquals("ease300", at300.easing);
        assertEquals(2, map.keyframes.getSize());
        assertEquals(500, map.duration);
        assertSame(IndexMap.Metadata.EMPTY, map.metadata);

        // Times already at 0 or at the duration are not repeated.
        assertEquals("[0, 250, 500]", keyframes(500, 500, 0, 250).times.toString());
        // Twenty times given in descending order, 400 down to 20, must come out ascending between
        // 0 and 1000.
        int[] many = new int[20];
        StringBuilder expected = new StringBuilder("[0");
        for (int i = 0; i < 20; i++) {
            many[i] = 400 - i * 20;
            expected.append(", ").append(20 + i * 20);
        }
        assertEquals(expected.append(", 1000]").toString(), keyframes(1000, many).times.toString());
    }

    @Test
    public void transitionStatesReportRunningAndTotalDuration() {
        Transition transition = new Transition("shown");
        // Kind 0 reports whether the transition is running; kind 1 reports its total duration in
        // nanoseconds.
        StateResultLambda running = new StateResultLambda(transition, 0);
        assertEquals(false, running.invoke());
        transition.setTargetState("hidden");
        // A target that differs from the current state counts as running. Once the two match, a
        // set start time or a pending child update still counts as running.
        assertEquals(true, running.invoke());
        transition.setCurrentState("hidden");
        transition.setStartTimeNanos(5L);
        assertEquals(true, running.invoke());
        transition.setStartTimeNanos(Long.MIN_VALUE);
        transition.setUpdateChildrenNeeded(true);
        assertEquals(true, running.invoke());

        Transition child = new Transition(0);
        child.getAnimations().add(lasting(900L));
        transition.getAnimations().add(lasting(300L));
        StateResultLambda total = new StateResultLambda(transition, 1);
        // The total is the longest duration among the transition's animations and child
        // transitions: 300 alone, and 900 once the child is added.
        assertEquals(300L, total.invoke());
        transition.getTransitions().add(child);
        assertEquals(900L, total.invoke());

        FloatRangeState pulse = new FloatRangeState(new InfiniteTransition("pulse"), 0.2f, 1f, new TweenSpec(300, 0, EasingKt.getLinearEasing()));
        // The value starts at the range's start, 0.2, and then follows valueState. The animatable
        // aims at the range's end, 1.
        assertEquals(0.2f, pulse.getValue());
        pulse.valueState.setValue(0.6f);
        assertEquals(0.6f, pulse.getValue());
        assertEquals(1f, pulse.animatable.getTargetValue());
        // The converter maps a float straight to a one-dimensional vector.
        assertEquals(0.5f, ((AnimationVector1D) pulse.animatable.getTypeConverter().getConvertToVector().invoke(0.5f)).value, 0f);
    }

    private static Animation lasting(long nanos) {
        return new Animation() {
            @Override public long getDurationNanos() { return nanos; }
            @Override public androidx.compose.animation.core.TwoWayConverter getTypeConverter() { return null; }
            @Override public Object getTargetValue() { return null; }
            @Override public Object getValueFromNanos(long playTimeNanos) { return null; }
            @Override public androidx.compose.animation.core.AnimationVector getVelocityVectorFromNanos(long playTimeNanos) { return null; }
        };
    }

    /** A 200 x 4 px bar at density 2 that notes each line it is asked to draw. */
    static final class Bar implements DrawScope {
        final List<String> lines = new ArrayList<>();

        @Override
        public long getSize() {
            return pack(200f, 4f);
        }

        @Override
        public float toDp(float px) {
            // Halving px gives dp at density 2, so each dp argument to the bar becomes twice as
            // many px.
            return px / 2f;
        }

        @Override
        public LayoutDirection getLayoutDirection() {
            return LayoutDirection.Ltr;
        }

        @Override
        public void drawLine(long color, long start, long end, float strokeWidth, int cap) {
            // Records the colour, then the start and end x taken from the high 32 bits of the
            // packed offsets.
            lines.add(color + ":" + Float.intBitsToFloat((int) (start >> 32)) + "-" + Float.intBitsToFloat((int) (end >> 32)));
        }
    }

    @Test
    public void progressBarDrawsTrackAfterTheGapThenIndicatorThenStop() {
        Bar bar = new Bar();
        // Track colour is 1, indicator colour is 2 and progress is 0.25. The indicator runs from 0
        // to 50, a quarter of 200 px. The track starts 8 px later at 58, and the stop callback
        // draws last.
        new VolumeFader(0, 4f, () -> 0.25f, 1L, 2L, scope -> {
            ((Bar) scope).lines.add("stop");
            return Unit.INSTANCE;
        }).invoke(bar);
        assertEquals(Arrays.asList("1:58.0-200.0", "2:0.0-50.0", "stop"), bar.lines);

        Bar rounded = new Bar();
        new VolumeFader(1, 4f, () -> 0.25f, 1L, 2L, scope -> Unit.INSTANCE).invoke(rounded);
        // Kind 1 pulls the lines in from the bar's ends and around the gap, giving 2 to 50 and 62
        // to 198.
        assertEquals(Arrays.asList("1:62.0-198.0", "2:2.0-50.0"), rounded.lines);

        Bar full = new Bar();
        new VolumeFader(0, 4f, () -> 1f, 1L, 2L, scope -> Unit.INSTANCE).invoke(full);
        // At full progress only the indicator is drawn, across the whole 200 px.
        assertEquals(Arrays.asList("2:0.0-200.0"), full.lines);
    }

    @Test
    public void filterLambdaPassesItsDirectionAndValueToTheTarget() {
        FilterSpec[] specs = new FilterSpec[0];
        FilterTarget target = (horizontal, filters, value) -> horizontal + " " + (filters == specs) + " " + value;
        // Kind 0 passes true as horizontal and kind 1 passes false. The spec array is passed by
        // identity and the value unchanged.
        assertEquals("true true 0.5", new ModifierFilterLambda(specs, 0).invoke(target, 0.5));
        assertEquals("false true 2.0", new ModifierFilterLambda(specs, 1).invoke(target, 2));
    }
}
