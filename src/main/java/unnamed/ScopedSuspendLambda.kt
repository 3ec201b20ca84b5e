/*
 * Wraps a call to owner.actions.first or owner.actions.second as a two-argument suspend lambda.
 * invoke gets a fresh copy from create and runs invokeSuspend. At label 0 that calls the chosen
 * action with the object as its continuation; when reentered at label 1 it only rethrows a
 * failure. The receiver given to invoke is never used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs one of two single-step suspend bodies on owner.actions: caseId 0 awaits first, and any
 * other id awaits second.
 */
class ScopedSuspendLambda(
    @JvmField val owner: ActionOwner,
    continuation: Continuation<Any?>?,
    @JvmField val caseId: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val create = create(receiver, continuation as Continuation<*>)
        return (create as ScopedSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Any caseId other than 0 becomes 1 in the copy, which still selects second.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return when (caseId) {
            0 -> ScopedSuspendLambda(owner, continuation as Continuation<Any?>, 0)
            else -> ScopedSuspendLambda(owner, continuation as Continuation<Any?>, 1)
        }
    }

    override fun invokeSuspend(resumeValue: Result<Any?>): Any? {
        val ojb = COROUTINE_SUSPENDED
        if (this.label == 0) {
            resumeValue.throwOnFailure()
            if (this.caseId == 0) {
                val target = this.owner.actions
                this.label = 1
                // If the action returns without suspending, its value is dropped and Unit is
                // returned.
                if (target.first.invoke(this) === ojb) return ojb
            } else {
                val target = this.owner.actions
                this.label = 1
                if (target.second.invoke(this) === ojb) return ojb
            }
        } else if (this.label == 1) {
            resumeValue.throwOnFailure()
        } else {
            // Any label other than 0 or 1 throws IllegalStateException.
            error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        return Unit
    }
}
