package unnamed

// Several collectors share this class; kind selects which one runs in n.
class StateCollector : rm0 {
    /**
     * Kind 0 forwards only changed values. Kind 1 stops at the first item the predicate accepts.
     * Kind 2 tracks whether any interaction is active. Kind 3 shifts press events. Kind 4 drives
     * node.D. Any other kind moves an nb.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val state: Any?

    constructor(flow: rd0?, previous: s62?, downstream: rm0?) {
        // This constructor always picks kind 0, and the flow argument is not stored.
        kind = 0
        state = previous
        target = downstream
    }

    override fun n(value: Any?, continuation: a40?): Any? {
        val suspended = g50.COROUTINE_SUSPENDED
        val unit: Any? = ay2.a
        when (kind) {
            0 -> {
                val previous = state as s62
                // The high bit of p marks a frame that is being resumed. It is cleared and the
                // frame reused; otherwise a new frame wraps the caller's continuation.
                val frame: pd0 = if (continuation is pd0 && (continuation.p and Int.MIN_VALUE) != 0) {
                    continuation.p = continuation.p - Int.MIN_VALUE
                    continuation
                } else {
                    pd0(this, continuation)
                }
                val outcome = frame.n
                when (frame.p) {
                    0 -> {
                        jb0.R(outcome)
                        val last = previous.k
                        // o6.v in previous.k means nothing has been forwarded yet, so the first
                        // value always passes. After that, only a value unequal to the last one is
                        // forwarded: 1, 1, 2 forwards 1 and 2.
                        if (last === o6.v || last != value) {
                            // Recorded before forwarding, so a value whose downstream call
                            // suspends still counts as the last one.
                            previous.k = value
                            val downstream = target as rm0
                            frame.p = 1
                            if (downstream.n(value, frame) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> jb0.R(outcome)
                    else -> {
                        ig0.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            1 -> {
                val frame: wm0 = if (continuation is wm0 && (continuation.p and Int.MIN_VALUE) != 0) {
                    continuation.p = continuation.p - Int.MIN_VALUE
                    continuation
                } else {
                    wm0(this, continuation)
                }
                var outcome = frame.o
                var item = value
                var collector: StateCollector = this
                when (frame.p) {
                    0 -> {
                        jb0.R(outcome)
                        val predicate = target as sq0
                        // The collector and value are kept in the frame so they survive a
                        // suspended predicate.
                        frame.n = this
                        frame.r = value
                        frame.p = 1
                        outcome = predicate.i(value, frame)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        item = frame.r
                        collector = frame.n
                        jb0.R(outcome)
                    }
                    else -> {
                        ig0.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // When the predicate returns true, the item is stored and an exception ends
                // collection early. False lets collection continue.
                if (outcome as Boolean) {
                    (collector.state as s62).k = item
                    throw b(collector)
                }
                return unit
            }
            2 -> {
                val interaction = value as s11
                // jn0 adds an entry and kn0 removes its paired start. The target stays true while
                // any entry is left, so two jn0 and one kn0 keep it true.
                val active = state as ArrayList<Any?>
                if (interaction is jn0) {
                    active.add(interaction)
                } else if (interaction is kn0) {
                    active.remove(interaction.a)
                }
                (target as am1<Any?>).value = !active.isEmpty()
                return unit
            }
            3 -> {
                val node = state as me1
                val pressMap = node.b
                val frame: le1 = if (continuation is le1 && (continuation.o and Int.MIN_VALUE) != 0) {
                    continuation.o = continuation.o - Int.MIN_VALUE
                    continuation
                } else {
                    le1(this, continuation)
                }
                val outcome = frame.n
                when (frame.o) {
                    0 -> {
                        jb0.R(outcome)
                        val downstream = target as rm0
                        var interaction = value as s11
                        if (interaction is m12) {
                            // The press is shifted by node.a and stored under the original event.
                            // A later l12 or n12 is then rewritten to refer to the shifted press.
                            val shifted = m12(jp1.e(interaction.a, node.a))
                            pressMap.put(interaction, shifted)
                            interaction = shifted
                        } else if (interaction is l12) {
                            // An end event with no recorded press is forwarded unchanged.
                            val press = pressMap.remove(interaction.a) as m12?
                            if (press != null) {
                                interaction = l12(press)
                            }
                        } else if (interaction is n12) {
                            val press = pressMap.remove(interaction.a) as m12?
                            if (press != null) {
                                interaction = n12(press)
                            }
                        }
                        frame.o = 1
                        if (downstream.n(interaction, frame) === suspended) {
                            return suspended
                        }
                    }
                    1 -> jb0.R(outcome)
                    else -> {
                        ig0.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            4 -> {
                val interaction = value as s11
                val isPress = interaction is o12
                val node = state as n9
                // o12 events go to node.D0 when node.G is set, and to node.H.a otherwise. Every
                // other event updates the layer.
                if (isPress) {
                    if (node.G) {
                        node.D0(interaction as o12)
                    } else {
                        node.H.a(interaction)
                    }
                } else {
                    val scope = target as f50
                    var layer = node.D
                    var alpha = 0.0f
                    // The layer is created on the first non-o12 event and then kept in node.D.
                    if (layer == null) {
                        layer = nm()
                        layer.a = node.z
                        layer.b = node.C
                        layer.c = nb(0.0f, g21.u0, 0.01f, 8)
                        layer.d = ArrayList<Any?>()
                        jc0.G(node)
                        node.D = layer
                    }
                    val interactions = layer.d as ArrayList<Any?>
                    if (interaction is nw0) {
                        interactions.add(interaction)
                    } else if (interaction is ow0) {
                        interactions.remove(interaction.a)
                    } else if (interaction is jn0) {
                        interactions.add(interaction)
                    } else if (interaction is kn0) {
                        interactions.remove(interaction.a)
                    } else if (interaction is kf0) {
                        interactions.add(interaction)
                    } else if (interaction is lf0) {
                        interactions.remove(interaction.a)
                    } else {
                        // Any event kind not listed returns without touching the layer.
                        if (interaction !is jf0) {
                            return unit
                        }
                        interactions.remove(interaction.a)
                    }
                    // The layer only reacts when ds.y0 of the list differs from layer.e.
                    val latest = ds.y0(interactions) as s11?
                    if (layer.e as s11? != latest) {
                        if (latest != null) {
                            (layer.b as nb0).b()
                            val isFirstKind = latest is nw0
                            if (isFirstKind) {
                                // Alpha by kind is 0.08 for nw0, 0.1 for jn0 and 0.16 for kf0. jn0
                                // and kf0 use a 45 spec; nw0 keeps d92.a.
                                alpha = 0.08f
                            } else if (latest is jn0) {
                                alpha = 0.1f
                            } else if (latest is kf0) {
                                alpha = 0.16f
                            }
                            var spec: zw2 = d92.a
                            if (!isFirstKind) {
                                if (latest is jn0) {
                                    spec = zw2(45, dh0.b)
                                } else if (latest is kf0) {
                                    spec = zw2(45, dh0.b)
                                }
                            }
                            ye1.J(scope, null, il2(layer, alpha, spec, null), 3)
                        } else {
                            val previous = layer.e as s11?
                            var spec: zw2 = d92.a
                            // When nothing is left, a previous kf0 fades out with a 150 spec and
                            // anything else uses d92.a.
                            if (previous !is nw0 && previous !is jn0 && previous is kf0) {
                                spec = zw2(150, dh0.b)
                            }
                            ye1.J(scope, null, g(layer, spec, null, 27), 3)
                        }
                        layer.e = latest
                    }
                }
                return unit
            }
            else -> {
                val position = (value as jp1).a
                val animatable = state as nb
                // The animation is launched in target only when neither value's masked bits equal
                // the fixed constant and their low 32-bit floats differ. Otherwise e runs inline
                // and may suspend the caller.
                if (((animatable.d() as jp1).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (position and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.d() as jp1).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((position and 0xffffffffL).toInt())
                ) {
                    ye1.J(target as f50, null, bb(animatable, position, null, 1), 3)
                } else {
                    val outcome = animatable.e(continuation, jp1(position))
                    if (outcome === suspended) {
                        return outcome
                    }
                }
                return unit
            }
        }
    }

    /**
     * swapped is ignored. Arguments come state first, the reverse of the three-argument
     * constructor.
     */
    constructor(kind: Int, state: Any?, target: Any?, swapped: Boolean) {
        this.kind = kind
        this.state = state
        this.target = target
    }

    constructor(kind: Int, target: Any?, state: Any?) {
        this.kind = kind
        this.target = target
        this.state = state
    }
}
