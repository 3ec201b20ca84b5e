/*
 * Runs one of two suspend blocks for ChannelFlowTransformLatest, chosen by kind from the
 * constructor used. invoke builds a fresh copy with create and starts it from label 0. Label 1
 * marks the single call that may suspend, and a resume only rethrows its failure. Kind 0 applies
 * owner.transform to collector and input. Kind 1 collects owner.flow with a
 * TransformLatestCollector given an empty Job holder, the scope, the owner and the collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 runs owner.transform on the stored input. Kind 1 collects owner.flow through a
 * TransformLatestCollector.
 */
class SuspendTaskRunner : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 before the suspending call, 1 after it; invokeSuspend rejects any other value.
     */
    @JvmField var label = 0
    @JvmField val kind: Int
    @JvmField val owner: ChannelFlowTransformLatest
    @JvmField val collector: FlowCollector<Any?>
    @JvmField var input: Any? = null

    /**
     * create passes input to each fresh instance.
     */
    constructor(owner: ChannelFlowTransformLatest, collector: FlowCollector<Any?>, input: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0
        this.owner = owner
        this.collector = collector
        // Kind 0 keeps the input it was built with.
        this.input = input
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        val scope = value as CoroutineScope?
        val frame = completion as Continuation<*>
        return when (kind) {
            // Both kinds start the same way, since create keeps the kind.
            0 -> (create(scope, frame) as SuspendTaskRunner).invokeSuspend(Result.success(unit))
            else -> (create(scope, frame) as SuspendTaskRunner).invokeSuspend(Result.success(unit))
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            // The copy keeps owner, collector and input, and the given completion becomes its
            // continuation.
            0 -> SuspendTaskRunner(owner, collector, input, completion as Continuation<Any?>)
            else -> {
                // For kind 1, input is the value given to create, which invoke supplies as the scope.
                val runner = SuspendTaskRunner(owner, collector, completion as Continuation<Any?>)
                runner.input = value
                runner
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val finished: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val transform = owner.transform
                        val item = input
                        label = 1
                        // The transform receives the collector, the stored item and this runner as
                        // its continuation.
                        if (transform.invoke(collector, item, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return finished
            }
            else -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = input as CoroutineScope?
                        val holder = Ref.ObjectRef<Job?>()
                        val source = owner
                        val upstream = source.flow
                        val block = TransformLatestCollector(holder, scope, source, collector, 0)
                        label = 1
                        // collect is called through a function reference with this runner as
                        // continuation, so its suspension suspends the runner.
                        if ((upstream::collect as (Any?, Any?) -> Any?)(block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return finished
            }
        }
    }

    /**
     * input stays null here until create sets it.
     */
    constructor(owner: ChannelFlowTransformLatest, collector: FlowCollector<Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1
        this.owner = owner
        this.collector = collector
    }
}
