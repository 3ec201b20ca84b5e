package unnamed

/**
 * Kind 0 runs owner.o.g on the stored input. Kind 1 collects owner.n through an sp block.
 */
class SuspendTaskRunner : fo2, sq0 {
    @JvmField var label = 0
    @JvmField val kind: Int
    @JvmField val owner: tp
    @JvmField val collector: rm0
    @JvmField var input: Any? = null

    /**
     * p passes input to each fresh instance.
     */
    constructor(owner: tp, collector: rm0, input: Any?, completion: a40?) : super(2, completion) {
        kind = 0
        this.owner = owner
        this.collector = collector
        this.input = input
    }

    override fun i(value: Any?, completion: Any?): Any? {
        val unit = ay2.a
        val scope = value as f50?
        val frame = completion as a40?
        return when (kind) {
            // Both kinds start the same way, since p keeps the kind.
            0 -> (p(frame, scope) as SuspendTaskRunner).r(unit)
            else -> (p(frame, scope) as SuspendTaskRunner).r(unit)
        }
    }

    override fun p(completion: a40?, value: Any?): a40 {
        return when (kind) {
            0 -> SuspendTaskRunner(owner, collector, input, completion)
            else -> {
                // For kind 1, input is the value given to p, which i supplies as the scope.
                val runner = SuspendTaskRunner(owner, collector, completion)
                runner.input = value
                runner
            }
        }
    }

    override fun r(result: Any?): Any? {
        val finished: Any? = ay2.a
        val suspended = g50.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        jb0.R(result)
                        val transform = owner.o
                        val item = input
                        label = 1
                        if (transform.g(collector, item, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> jb0.R(result)
                    else -> {
                        ig0.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return finished
            }
            else -> {
                when (label) {
                    0 -> {
                        jb0.R(result)
                        val scope = input as f50?
                        val holder = s62()
                        val source = owner
                        val upstream = source.n
                        val block = sp(holder, scope, source, collector, 0)
                        label = 1
                        // Label 1 is set before the call, so resuming after suspension completes
                        // without collecting again.
                        if (upstream.f(block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> jb0.R(result)
                    else -> {
                        ig0.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return finished
            }
        }
    }

    constructor(owner: tp, collector: rm0, completion: a40?) : super(2, completion) {
        kind = 1
        this.owner = owner
        this.collector = collector
    }
}
