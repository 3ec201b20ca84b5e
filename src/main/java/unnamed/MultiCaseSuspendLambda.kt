package unnamed

import android.view.textclassifier.TextClassifier

/**
 * One class holds five suspend bodies chosen by caseId, where any id other than 0–3 runs the last
 * one. `label` is the resume point, and `result` carries a value across suspensions.
 */
class MultiCaseSuspendLambda : fo2, sq0 {
    @JvmField
    var label: Int = 0
    @JvmField
    val caseId: Int
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val durationMillis: Long
    @JvmField
    var result: Any? = null

    /**
     * For case 3, `result` holds the owner from the start, and p() reads it back from there.
     */
    constructor(owner: wp2, durationMillis: Long, handler: aq2, request: vp2, continuation: a40?) : super(2, continuation) {
        this.caseId = 3
        this.result = owner
        this.durationMillis = durationMillis
        this.arg1 = handler
        this.arg2 = request
    }

    constructor(durationMillis: Long, continuation: a40?, helper: vw1, sequence: CharSequence) : super(2, continuation) {
        this.caseId = 1
        this.arg1 = helper
        this.arg2 = sequence
        this.durationMillis = durationMillis
    }

    constructor(arg1: Any?, durationMillis: Long, arg2: Any?, continuation: a40?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.arg1 = arg1
        this.durationMillis = durationMillis
        this.arg2 = arg2
    }

    override fun i(receiver: Any?, continuation: Any?): Any? {
        val create = p(continuation as a40, receiver)
        return (create as MultiCaseSuspendLambda).r(ay2.a)
    }

    /**
     * Every invocation gets a fresh instance with copied fields. Cases 1 and 2 keep the receiver
     * in `result`, as a TextClassifier or an sc2.
     */
    override fun p(continuation: a40, value: Any?): a40 {
        return when (this.caseId) {
            0 -> MultiCaseSuspendLambda(this.arg1, this.durationMillis, this.arg2, continuation, 0)
            1 -> {
                val created = MultiCaseSuspendLambda(this.durationMillis, continuation, this.arg1 as vw1, this.arg2 as CharSequence)
                created.result = value
                created
            }
            2 -> {
                val created = MultiCaseSuspendLambda(this.arg1, this.durationMillis, this.arg2, continuation, 2)
                created.result = value
                created
            }
            3 -> MultiCaseSuspendLambda(this.result as wp2, this.durationMillis, this.arg1 as aq2, this.arg2 as vp2, continuation)
            else -> MultiCaseSuspendLambda(this.arg1, this.durationMillis, this.arg2, continuation, 4)
        }
    }

    override fun r(resumeValue: Any?): Any? {
        val ojb = g50.COROUTINE_SUSPENDED
        val unit = ay2.a
        when (this.caseId) {
            0 -> {
                // This body awaits arg1.y, then sends the m12 press and its n12 release to `el`,
                // in that order. The release is held in `result` while the press is sent.
                val el = this.arg2 as el1
                val release: n12
                if (this.label == 2) {
                    release = this.result as n12
                    jb0.R(resumeValue)
                } else {
                    when (this.label) {
                        0 -> {
                            jb0.R(resumeValue)
                            this.label = 1
                            if ((this.arg1 as z21).y(this) === ojb) return ojb
                        }
                        1 -> jb0.R(resumeValue)
                        3 -> {
                            jb0.R(resumeValue)
                            return unit
                        }
                        else -> {
                            ig0.e("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    val press = m12(this.durationMillis)
                    release = n12(press)
                    this.result = release
                    this.label = 2
                    // The press and release share durationMillis, because the release wraps the
                    // press object.
                    if (el.b(press, this) === ojb) return ojb
                }
                this.result = null
                this.label = 3
                if (el.b(release, this) === ojb) return ojb
                return unit
            }
            1 -> {
                if (this.label == 0) {
                    jb0.R(resumeValue)
                    val classifier = this.result as TextClassifier
                    val helper = this.arg1 as vw1
                    val sequence = this.arg2 as CharSequence
                    this.label = 1
                    if (vw1.a(helper, sequence, this.durationMillis, classifier, this) === ojb) return ojb
                } else if (this.label != 1) {
                    ig0.e("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    jb0.R(resumeValue)
                }
                return unit
            }
            2 -> {
                val source = this.arg1 as uc2
                if (this.label == 0) {
                    jb0.R(resumeValue)
                    val scope = this.result as sc2
                    // This animates from 0 to source.g(durationMillis) with zero initial velocity
                    // and reports each frame to onFrame.
                    val target = source.g(this.durationMillis)
                    val progress = this.arg2 as p62
                    val onFrame = ja(progress, source, scope, 5)
                    this.label = 1
                    val spec = xf.J(0.0f, 0.0f, null, 7)
                    val converter = g21.u0
                    val initialValue: Float? = 0.0f
                    val targetValue: Float? = target
                    val initialVelocity: Float? = 0.0f
                    val convert = converter.a
                    val velocityVector = convert.a(initialVelocity) as gc?
                    val velocity = velocityVector ?: (convert.a(initialValue) as gc).c()
                    val animation = gp2(spec, converter, initialValue, targetValue, velocity)
                    val anim = jc0.i(bc(converter, initialValue, velocity, 56), animation, Long.MIN_VALUE, zb2(6, onFrame), this)
                    if (anim === ojb) return ojb
                } else if (this.label != 1) {
                    ig0.e("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    jb0.R(resumeValue)
                }
                return unit
            }
            3 -> {
                if (this.label == 0) {
                    jb0.R(resumeValue)
                    val pending = (this.result as wp2).A
                    // If owner.A is non-null, its q is awaited first. Label 1 then falls through
                    // to handler.a, so the handler runs after that wait or at once when nothing is
                    // pending.
                    if (pending != null) {
                        this.label = 1
                        if (ir2(pending.q, this, 0).r(unit) === ojb) return ojb
                    }
                } else if (this.label == 1) {
                    jb0.R(resumeValue)
                } else if (this.label == 2) {
                    jb0.R(resumeValue)
                    return unit
                } else {
                    ig0.e("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val handler = this.arg1 as aq2
                val request = this.arg2 as vp2
                this.label = 2
                if (handler.a(request, this) === ojb) return ojb
                return unit
            }
            else -> {
                val el = this.arg2 as el1?
                val pressState = this.arg1 as am1
                if (this.label != 0) {
                    if (this.label != 1) {
                        if (this.label == 2) {
                            val press = this.result as m12
                            jb0.R(resumeValue)
                            pressState.value = press
                            return unit
                        }
                        ig0.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val state = this.result as am1
                    jb0.R(resumeValue)
                    state.value = null
                } else {
                    jb0.R(resumeValue)
                    val current = pressState.value as m12?
                    if (current != null) {
                        val cancel = l12(current)
                        if (el != null) {
                            this.result = pressState
                            this.label = 1
                            if (el.b(cancel, this) === ojb) return ojb
                        }
                        pressState.value = null
                    }
                }
                val press = m12(this.durationMillis)
                // When `el` is null, the state is updated without sending anything. Otherwise
                // pressState is set only after the send resumes, from the press kept in `result`.
                if (el != null) {
                    this.result = press
                    this.label = 2
                    if (el.b(press, this) === ojb) return ojb
                }
                pressState.value = press
                return unit
            }
        }
    }
}
