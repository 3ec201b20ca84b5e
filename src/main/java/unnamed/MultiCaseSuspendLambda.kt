/*
 * Runs one of five resumable suspend bodies, picked by caseId and stepped by label, with result
 * carrying what a body needs after a suspension. invoke gets a fresh copy from create and starts
 * it with invokeSuspend. Every suspending call inside a body gets the object itself as
 * continuation, so when that call completes it reenters invokeSuspend, where label picks the next
 * step. Case 0 awaits a job, then emits a press and its release. Case 1 calls
 * SelectionSuggester.suggest with a TextClassifier, case 2 runs a spring scroll animation, case 3
 * waits out a previous input session before starting an input method, and other ids replace any
 * recorded press with a new one.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class MultiCaseSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 on first entry, and set just before each suspending call so that reentry
     * continues after that call. A label that a case does not expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0
    /**
     * Chooses the body in create and invokeSuspend. Any id outside 0 to 3 runs the press-state
     * body, and create turns such an id into 4 for the copy.
     */
    @JvmField
    val caseId: Int
    /**
     * Inputs per case, as arg1 then arg2: a Job and a MutableInteractionSource (0), a
     * SelectionSuggester and a CharSequence (1), a ScrollingLogic and a Ref.FloatRef (2), an
     * InputMethodHandler and an InputMethodRequest (3), and a MutableState of the press with a
     * nullable MutableInteractionSource (other ids).
     */
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val durationMillis: Long
    /**
     * Holds the receiver in cases 1 and 2 and the InputSessionOwner in case 3. In case 0 and the
     * press-state body it stores the interaction or state needed after a suspension, replacing
     * whatever was there.
     */
    @JvmField
    var result: Any? = null

    /**
     * For case 3, `result` holds the owner from the start, and create reads it back from there.
     */
    constructor(owner: InputSessionOwner, durationMillis: Long, handler: InputMethodHandler, request: InputMethodRequest, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.caseId = 3
        this.result = owner
        this.durationMillis = durationMillis
        this.arg1 = handler
        this.arg2 = request
    }

    /**
     * Case 1 leaves result null here, and create sets it to the TextClassifier receiver
     * afterwards.
     */
    constructor(durationMillis: Long, continuation: Continuation<Any?>?, helper: SelectionSuggester, sequence: CharSequence) : super(2, continuation) {
        this.caseId = 1
        this.arg1 = helper
        this.arg2 = sequence
        this.durationMillis = durationMillis
    }

    /**
     * Used for case 0, case 2 and the press-state ids, with caseId stored exactly as given.
     */
    constructor(arg1: Any?, durationMillis: Long, arg2: Any?, continuation: Continuation<Any?>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.arg1 = arg1
        this.durationMillis = durationMillis
        this.arg2 = arg2
    }

    /**
     * create returns Continuation<Unit>, so the cast back is needed to reach invokeSuspend.
     * Result.success(Unit) is the value that the label 0 step checks with getOrThrow.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val create = create(receiver, continuation as Continuation<Any?>)
        return (create as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Every invocation gets a fresh instance with copied fields. Cases 1 and 2 keep the receiver
     * in `result`, as a TextClassifier or a ScrollScope.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        continuation as Continuation<Any?>
        // The copy keeps durationMillis, arg1 and arg2. Only cases 1 and 2 use the value argument,
        // and case 3 passes on the owner held in this.result instead.
        return when (this.caseId) {
            0 -> MultiCaseSuspendLambda(this.arg1, this.durationMillis, this.arg2, continuation, 0)
            1 -> {
                val created = MultiCaseSuspendLambda(this.durationMillis, continuation, this.arg1 as SelectionSuggester, this.arg2 as CharSequence)
                created.result = value
                created
            }
            2 -> {
                val created = MultiCaseSuspendLambda(this.arg1, this.durationMillis, this.arg2, continuation, 2)
                created.result = value
                created
            }
            3 -> MultiCaseSuspendLambda(this.result as InputSessionOwner, this.durationMillis, this.arg1 as InputMethodHandler, this.arg2 as InputMethodRequest, continuation)
            else -> MultiCaseSuspendLambda(this.arg1, this.durationMillis, this.arg2, continuation, 4)
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when a started call suspends. That call later resumes this
     * object, which runs invokeSuspend again with the call's outcome in resumeValue, and
     * getOrThrow rethrows it if it failed.
     */
    override fun invokeSuspend(resumeValue: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        when (this.caseId) {
            0 -> {
                // This body awaits the job arg1, then sends the press and its release to `el`,
                // in that order. The release is held in `result` while the press is sent.
                val el = this.arg2 as MutableInteractionSource
                val release: PressInteraction.Release
                // Label 2 is the return from the press emit: the release saved before it is read
                // back from result, and control goes straight to the release step.
                if (this.label == 2) {
                    release = this.result as PressInteraction.Release
                    resumeValue.getOrThrow()
                } else {
                    when (this.label) {
                        0 -> {
                            resumeValue.getOrThrow()
                            this.label = 1
                            // If join finishes without suspending, control falls through and
                            // builds the press at once, the same path a resume at label 1 takes.
                            if (suspend { (this.arg1 as Job).join() }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                        }
                        1 -> resumeValue.getOrThrow()
                        3 -> {
                            resumeValue.getOrThrow()
                            return unit
                        }
                        else -> {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    val press = PressInteraction.Press(this.durationMillis)
                    release = PressInteraction.Release(press)
                    // Saved so the release survives the suspension of the press emit and can be
                    // restored at label 2.
                    this.result = release
                    this.label = 2
                    if (suspend { el.emit(press) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                }
                // Nothing has to be restored after the release emit, so result is cleared before
                // it.
                this.result = null
                this.label = 3
                if (suspend { el.emit(release) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                return unit
            }
            1 -> {
                // Single step: label 0 starts suggest, and label 1 only checks its outcome. Both
                // paths return Unit, so suggest's return value is dropped.
                if (this.label == 0) {
                    resumeValue.getOrThrow()
                    val classifier = this.result as TextClassifier
                    val helper = this.arg1 as SelectionSuggester
                    val sequence = this.arg2 as CharSequence
                    this.label = 1
                    if (suspend { helper.suggest(sequence, this.durationMillis, classifier) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                } else if (this.label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    resumeValue.getOrThrow()
                }
                return unit
            }
            2 -> {
                val source = this.arg1 as ScrollingLogic
                if (this.label == 0) {
                    resumeValue.getOrThrow()
                    val scope = this.result as ScrollScope
                    // This animates from 0 to source.toAxisValue(durationMillis) with zero initial
                    // velocity and reports each frame to onFrame.
                    val target = source.toAxisValue(this.durationMillis)
                    val progress = this.arg2 as Ref.FloatRef
                    val onFrame = ScrollFrameLambda(progress, source, scope, 5)
                    this.label = 1
                    // A spring with no bounce and medium stiffness, with null for its visibility
                    // threshold.
                    val spec = spring<Float>(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, null)
                    val converter = Float.VectorConverter
                    val initialValue: Float? = 0.0f
                    val targetValue: Float? = target
                    val initialVelocity: Float? = 0.0f
                    val convert = converter.convertToVector
                    // With zero velocity the converter gives a one-element vector. newVector from
                    // the initial value is used only if that conversion yields null.
                    val velocityVector = convert(initialVelocity!!) as AnimationVector1D?
                    val velocity = velocityVector ?: convert(initialValue!!).newVector()
                    val animation = TargetBasedAnimation(spec, converter, initialValue!!, targetValue!!, velocity)
                    // Long.MIN_VALUE leaves the start time unspecified, so animate takes it from
                    // the first frame. Each frame goes through FrameAdapterLambda to onFrame.
                    val anim = suspend { animate(AnimationState(converter, initialValue, velocity), animation, Long.MIN_VALUE, FrameAdapterLambda(6, onFrame)) }.startCoroutineUninterceptedOrReturn(this)
                    if (anim === suspended) return suspended
                } else if (this.label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    resumeValue.getOrThrow()
                }
                return unit
            }
            3 -> {
                if (this.label == 0) {
                    resumeValue.getOrThrow()
                    val pending = (this.result as InputSessionOwner).previousSession
                    // If owner.previousSession is non-null, its job is awaited first. Label 1 then falls through
                    // to handler.startInputMethod, so the handler runs after that wait or at once when nothing is
                    // pending.
                    if (pending != null) {
                        this.label = 1
                        if (suspend { pending.job.join() }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    }
                } else if (this.label == 1) {
                    resumeValue.getOrThrow()
                } else if (this.label == 2) {
                    resumeValue.getOrThrow()
                    return unit
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val handler = this.arg1 as InputMethodHandler
                val request = this.arg2 as InputMethodRequest
                // Set before the call, so a direct return ends with Unit, and so does a later
                // resume through the label 2 branch.
                this.label = 2
                if (suspend { handler.startInputMethod(request) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                return unit
            }
            else -> {
                // el may be null, and then nothing is emitted and only pressState changes.
                val el = this.arg2 as MutableInteractionSource?
                @Suppress("UNCHECKED_CAST")
                val pressState = this.arg1 as MutableState<PressInteraction.Press?>
                // Label 1 is the return from the cancel emit, and label 2 the return from the new
                // press emit. Any other nonzero label throws.
                if (this.label != 0) {
                    if (this.label != 1) {
                        if (this.label == 2) {
                            val press = this.result as PressInteraction.Press
                            resumeValue.getOrThrow()
                            pressState.value = press
                            return unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    @Suppress("UNCHECKED_CAST")
                    val state = this.result as MutableState<PressInteraction.Press?>
                    resumeValue.getOrThrow()
                    state.value = null
                } else {
                    resumeValue.getOrThrow()
                    val current = pressState.value
                    // A recorded press is cancelled first, so pressState no longer holds the old
                    // press by the time the new one is emitted.
                    if (current != null) {
                        val cancel = PressInteraction.Cancel(current)
                        if (el != null) {
                            this.result = pressState
                            this.label = 1
                            if (suspend { el.emit(cancel) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                        }
                        // Reached only when el is null or the cancel emit returned without
                        // suspending.
                        pressState.value = null
                    }
                }
                val press = PressInteraction.Press(this.durationMillis)
                if (el != null) {
                    this.result = press
                    this.label = 2
                    if (suspend { el.emit(press) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                }
                // pressState receives the new press only after its emit completes, either here or
                // in the label 2 branch, which reads the press back from result.
                pressState.value = press
                return unit
            }
        }
    }
}
