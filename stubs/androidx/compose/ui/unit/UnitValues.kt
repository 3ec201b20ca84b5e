// Stand-in for Compose UI's unit values (not served for Android here). They are value classes that
// Java sees as packed longs; boxed, they keep the packed value (two floats or two ints).
package androidx.compose.ui.unit

class DpOffset(@JvmField val packedValue: Long)

class IntOffset(@JvmField val packedValue: Long)

class IntSize(@JvmField val packedValue: Long)
