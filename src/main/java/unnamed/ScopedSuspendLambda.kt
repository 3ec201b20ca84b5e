package unnamed

/**
 * Runs one of two single-step suspend bodies on owner.k: caseId 0 awaits J.l, and any other id
 * awaits K.g.
 */
class ScopedSuspendLambda(
    @JvmField val owner: k53,
    continuation: a40?,
    @JvmField val caseId: Int
) : fo2(2, continuation), sq0 {
    @JvmField
    var label: Int = 0

    override fun i(receiver: Any?, continuation: Any?): Any? {
        val create = p(continuation as a40, receiver)
        return (create as ScopedSuspendLambda).r(ay2.a)
    }

    override fun p(continuation: a40, value: Any?): a40 {
        return when (caseId) {
            0 -> ScopedSuspendLambda(owner, continuation, 0)
            else -> ScopedSuspendLambda(owner, continuation, 1)
        }
    }

    override fun r(resumeValue: Any?): Any? {
        val ojb = g50.COROUTINE_SUSPENDED
        if (this.label == 0) {
            jb0.R(resumeValue)
            if (this.caseId == 0) {
                val target = this.owner.k
                // `label` is set before the call, so a resume after suspension lands in the label
                // 1 branch.
                this.label = 1
                if (target.J.l(this) === ojb) return ojb
            } else {
                val target = this.owner.k
                this.label = 1
                if (target.K.g(this) === ojb) return ojb
            }
        } else if (this.label == 1) {
            jb0.R(resumeValue)
        } else {
            ig0.e("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        return ay2.a
    }
}
