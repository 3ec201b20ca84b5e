/*
 * Implements several flow collectors in one class. kind is fixed at construction and picks the
 * branch that emitWith runs, and state and target hold that branch's inputs. emit hands its
 * continuation to emitWith, which returns COROUTINE_SUSPENDED when a downstream emit, a predicate
 * or snapTo suspends, and Unit otherwise. The branches that can suspend keep their position in
 * ChangedValuesFrame, FirstMatchFrame or ShiftedPressFrame, whose label tells a starting emit from
 * a resumed one. The interaction branches keep lists of started interactions and drop an entry
 * when its matching end arrives, so their result follows the starts still open.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.DefaultTweenSpec
import androidx.compose.material.ripple.RippleNode
import androidx.compose.material.ripple.StateLayer
import androidx.compose.material3.MappedInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.invalidateDraw
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Several collectors share this class; kind selects which one runs in emitWith.
@Suppress("UNCHECKED_CAST", "UNREACHABLE_CODE")
class StateCollector : FlowCollector<Any?> {
    /**
     * Kind 0 forwards only changed values. Kind 1 stops at the first item the predicate accepts.
     * Kind 2 tracks whether any interaction is active. Kind 3 shifts press events. Kind 4 drives
     * node.stateLayer. Any other kind moves an Animatable.
     */
    @JvmField val kind: Int
    /**
     * By kind, target is: 0 the downstream collector, 1 the predicate, 2 a MutableState, 3 the
     * downstream collector, 4 and other kinds a CoroutineScope. In the same order, state is the
     * last-value Ref, the match Ref, the active list, a MappedInteractionSource, a RippleNode or
     * an Animatable.
     */
    @JvmField val target: Any?
    @JvmField val state: Any?

    constructor(flow: Flow<*>?, previous: Ref.ObjectRef<Any?>?, downstream: FlowCollector<Any?>?) {
        // The flow argument is not kept.
        kind = 0
        state = previous
        target = downstream
    }

    override suspend fun emit(value: Any?) {
        // Passes the caller's continuation to emitWith, so a suspension inside it suspends emit.
        suspendCoroutineUninterceptedOrReturn<Unit> { emitWith(value, it) }
    }

    /**
     * Returns Unit when the value is fully handled and COROUTINE_SUSPENDED when a nested suspend
     * call has not finished; a later resume re-enters through the frame's label.
     */
    fun emitWith(value: Any?, continuation: Continuation<*>?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit: Any? = Unit
        when (kind) {
            0 -> {
                val previous = state as Ref.ObjectRef<Any?>
                // The high bit of label marks a frame that is being resumed. It is cleared and the
                // frame reused; otherwise a new frame wraps the caller's continuation.
                val frame: ChangedValuesFrame = if (continuation is ChangedValuesFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    continuation
                } else {
                    ChangedValuesFrame(this, continuation)
                }
                // On a resumed frame, this is the outcome of the downstream emit.
                val outcome = frame.result
                when (frame.label) {
                    0 -> {
                        FlowInternals.throwOnFailure(outcome)
                        val last = previous.element
                        // FlowInternals.NULL in previous.element means nothing has been forwarded yet, so the first
                        // value always passes. After that, only a value unequal to the last one is
                        // forwarded: 1, 1, 2 forwards 1 and 2.
                        if (last === FlowInternals.NULL || last != value) {
                            // The last value is recorded before forwarding, so it counts as sent
                            // even if the downstream emit suspends or fails.
                            previous.element = value
                            val downstream = target as FlowCollector<Any?>
                            // Label 1 means only the downstream outcome is left to check.
                            frame.label = 1
                            if (downstream.emitWith(value, frame) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> FlowInternals.throwOnFailure(outcome)
                    else -> {
                        // Any label other than 0 or 1 means the frame was resumed out of order.
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            1 -> {
                val frame: FirstMatchFrame = if (continuation is FirstMatchFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    continuation
                } else {
                    FirstMatchFrame(this, continuation)
                }
                var outcome = frame.result
                var item = value
                var collector: StateCollector = this
                when (frame.label) {
                    0 -> {
                        FlowInternals.throwOnFailure(outcome)
                        val predicate = target as Function2<Any?, Any?, Any?>
                        // The predicate may suspend, so the collector and item are stored in the
                        // frame and read back at label 1.
                        frame.savedCollector = this
                        frame.item = value
                        frame.label = 1
                        outcome = predicate.invoke(value, frame)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        item = frame.item
                        collector = frame.savedCollector
                        FlowInternals.throwOnFailure(outcome)
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Example: with the predicate value > 2 and items 1, 2, 3, the first two return
                // Unit, and 3 is written to state before the throw.
                if (outcome as Boolean) {
                    (collector.state as Ref.ObjectRef<Any?>).element = item
                    // The value is thrown, not returned, so the emitting flow stops at this item.
                    throw FlowInternals.abortFlow(collector)
                }
                return unit
            }
            2 -> {
                val interaction = value as Interaction
                // Focus adds an entry and Unfocus removes its paired start. The target stays true
                // while any entry is left, so two Focus and one Unfocus keep it true.
                val active = state as ArrayList<Any?>
                // Only Focus and Unfocus change the list.
                if (interaction is FocusInteraction.Focus) {
                    active.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    active.remove(interaction.focus)
                }
                (target as MutableState<Any?>).value = !active.isEmpty()
                return unit
            }
            3 -> {
                val node = state as MappedInteractionSource
                val pressMap = node.mappedPresses as MutableMap<Any?, Any?>
                val frame: ShiftedPressFrame = if (continuation is ShiftedPressFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    continuation
                } else {
                    ShiftedPressFrame(this, continuation)
                }
                val outcome = frame.result
                when (frame.label) {
                    0 -> {
                        FlowInternals.throwOnFailure(outcome)
                        val downstream = target as FlowCollector<Any?>
                        var interaction = value as Interaction
                        if (interaction is PressInteraction.Press) {
                            // The press is shifted by node.delta and stored under the original event.
                            // A later Release or Cancel is then rewritten to refer to the shifted press.
                            val shifted = PressInteraction.Press(Offset.minus(interaction.pressPosition, node.delta))
                            pressMap.put(interaction, shifted)
                            interaction = shifted
                        } else if (interaction is PressInteraction.Release) {
                            // A Release whose press is not in the map is forwarded unchanged; a
                            // matched one also removes the map entry.
                            val press = pressMap.remove(interaction.press) as PressInteraction.Press?
                            if (press != null) {
                                interaction = PressInteraction.Release(press)
                            }
                        } else if (interaction is PressInteraction.Cancel) {
                            val press = pressMap.remove(interaction.press) as PressInteraction.Press?
                            if (press != null) {
                                interaction = PressInteraction.Cancel(press)
                            }
                        }
                        frame.label = 1
                        // Every event is forwarded, whether rewritten or not.
                        if (downstream.emitWith(interaction, frame) === suspended) {
                            return suspended
                        }
                    }
                    // Resumed: only the downstream outcome is checked.
                    1 -> FlowInternals.throwOnFailure(outcome)
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            4 -> {
                val interaction = value as Interaction
                val isPress = interaction is PressInteraction
                val node = state as RippleNode
                // Presses go to node.handlePressInteraction when the size is known, and wait in
                // node.pendingInteractions otherwise. Every other event updates the layer.
                if (isPress) {
                    // With a known size, the press goes straight to the node.
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    val scope = target as CoroutineScope
                    var layer = node.stateLayer
                    var alpha = 0.0f
                    // The layer is created on the first non-press event and then kept in node.stateLayer.
                    if (layer == null) {
                        layer = StateLayer()
                        layer.bounded = node.bounded
                        layer.rippleAlpha = node.rippleAlpha
                        layer.animatedAlpha = Animatable(0.0f, Float.VectorConverter, 0.01f)
                        layer.interactions = ArrayList<Interaction>()
                        // A redraw is requested when the layer is first created.
                        node.invalidateDraw()
                        node.stateLayer = layer
                    }
                    val interactions = layer.interactions as ArrayList<Any?>
                    if (interaction is HoverInteraction.Enter) {
                        interactions.add(interaction)
                    } else if (interaction is HoverInteraction.Exit) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is FocusInteraction.Focus) {
                        interactions.add(interaction)
                    } else if (interaction is FocusInteraction.Unfocus) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is DragInteraction.Start) {
                        interactions.add(interaction)
                    } else if (interaction is DragInteraction.Stop) {
                        interactions.remove(interaction.start)
                    } else {
                        // Events of any other type return here without touching the layer.
                        if (interaction !is DragInteraction.Cancel) {
                            return unit
                        }
                        interactions.remove(interaction.start)
                    }
                    // The layer only reacts when the last of the list differs from layer.currentInteraction.
                    val latest = interactions.lastOrNull() as Interaction?
                    if (layer.currentInteraction != latest) {
                        if (latest != null) {
                            (layer.rippleAlpha as Function0<*>).invoke()
                            val isFirstKind = latest is HoverInteraction.Enter
                            if (isFirstKind) {
                                // Alpha by kind is 0.08 for hover, 0.1 for focus and 0.16 for drag. Focus
                                // and drag use a 45 spec; hover keeps DefaultTweenSpec.
                                alpha = 0.08f
                            } else if (latest is FocusInteraction.Focus) {
                                alpha = 0.1f
                            } else if (latest is DragInteraction.Start) {
                                alpha = 0.16f
                            }
                            var spec: TweenSpec<Float> = DefaultTweenSpec
                            if (!isFirstKind) {
                                if (latest is FocusInteraction.Focus) {
                                    spec = TweenSpec(45, 0, LinearEasing)
                                } else if (latest is DragInteraction.Start) {
                                    spec = TweenSpec(45, 0, LinearEasing)
                                }
                            }
                            // Launched in scope, so the emit returns without waiting for the
                            // animation.
                            scope.launch { layer.animatedAlpha.animateTo(alpha, spec) }
                        } else {
                            val previous = layer.currentInteraction
                            var spec: TweenSpec<Float> = DefaultTweenSpec
                            // When nothing is left, a previous drag fades out with a 150 spec and
                            // anything else uses DefaultTweenSpec.
                            if (previous !is HoverInteraction.Enter && previous !is FocusInteraction.Focus && previous is DragInteraction.Start) {
                                spec = TweenSpec(150, 0, LinearEasing)
                            }
                            scope.launch { layer.animatedAlpha.animateTo(0.0f, spec) }
                        }
                        // Updated in both cases so the next event compares against the interaction
                        // just animated.
                        layer.currentInteraction = latest
                    }
                }
                return unit
            }
            else -> {
                // value must be an Offset; any other type fails the cast.
                val position = (value as Offset).packedValue
                val animatable = state as Animatable<Any?, *>
                // The animation is launched in target only when neither value's masked bits equal
                // the fixed constant and their low 32-bit floats differ. Otherwise snapTo runs inline
                // and may suspend the caller.
                if (((animatable.value as Offset).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (position and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.value as Offset).packedValue and 0xffffffffL).toInt()) !=
                    Float.fromBits((position and 0xffffffffL).toInt())
                ) {
                    (target as CoroutineScope).launch { animatable.animateTo(Offset(position)) }
                } else {
                    // snapTo runs with the caller's continuation, and a suspension is passed
                    // straight back to emit.
                    val outcome = callSuspend(Animatable<Any?, *>::snapTo, animatable, Offset(position), continuation)
                    if (outcome === suspended) {
                        return outcome
                    }
                }
                return unit
            }
        }
    }

    /**
     * Takes state before target, unlike the constructor below; swapped only tells the two
     * constructors apart and is not stored.
     */
    constructor(kind: Int, state: Any?, target: Any?, swapped: Boolean) {
        this.kind = kind
        this.state = state
        this.target = target
    }

    /**
     * Takes target before state.
     */
    constructor(kind: Int, target: Any?, state: Any?) {
        this.kind = kind
        this.target = target
        this.state = state
    }
}
