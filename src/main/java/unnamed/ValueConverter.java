package unnamed;

/**
 * The kind selects one conversion, and obj must be the type that branch casts to. The even kinds
 * from 0 to 4 pack Vec2 into a long, and the odd kinds from 1 to 3 unpack it.
 */
public final class ValueConverter implements eq0 {
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0: {
                Vec2 vector = (Vec2) obj;
                float first = vector.a;
                float second = vector.b;
                // The first float's raw bits go in the high 32 bits and the second's in the low
                // 32. The mask stops a negative bit pattern from sign-extending over the high
                // half. For example, (1.0, 2.0) packs to 0x3F80000040000000.
                long firstBits = Float.floatToRawIntBits(first);
                long high = firstBits << 32;
                long low = Float.floatToRawIntBits(second) & 0xffffffffL;
                return new PackedVec(high | low);
            }
            case 1: {
                PackedOffset offset = (PackedOffset) obj;
                return new Vec2(Float.intBitsToFloat((int) (offset.a >> 32)), Float.intBitsToFloat((int) (offset.a & 0xffffffffL)));
            }
            case 2: {
                Vec2 vector = (Vec2) obj;
                float first = vector.a;
                float second = vector.b;
                long firstBits = Float.floatToRawIntBits(first);
                long high = firstBits << 32;
                long low = Float.floatToRawIntBits(second) & 0xffffffffL;
                return new PackedOffset(high | low);
            }
            case 3: {
                PackedSize size = (PackedSize) obj;
                return new Vec2(Float.intBitsToFloat((int) (size.a >> 32)), Float.intBitsToFloat((int) (size.a & 0xffffffffL)));
            }
            case 4: {
                Vec2 vector = (Vec2) obj;
                float first = vector.a;
                float second = vector.b;
                long firstBits = Float.floatToRawIntBits(first);
                long high = firstBits << 32;
                long low = Float.floatToRawIntBits(second) & 0xffffffffL;
                return new PackedSize(high | low);
            }
            case 5: {
                IntVec intVec = (IntVec) obj;
                // Unpacks two ints. The casts keep the sign of each half, so negative components
                // survive the round trip.
                return new Vec2((int) (intVec.a >> 32), (int) (intVec.a & 0xffffffffL));
            }
            case 6: {
                Vec2 vector = (Vec2) obj;
                // Math.round rounds halves upward: 2.5 becomes 3 and -2.5 becomes -2. Values
                // beyond the int range saturate.
                int round = Math.round(vector.a);
                long high = round;
                long low = Math.round(vector.b);
                return new IntVec((high << 32) | (low & 0xffffffffL));
            }
            case 7: {
                p11 size = (p11) obj;
                return new Vec2((int) (size.a >> 32), (int) (size.a & 0xffffffffL));
            }
            case 8: {
                // Negative components are clamped to zero
                Vec2 vector = (Vec2) obj;
                // For example, (-3.2, 4.6) becomes (0, 5).
                int round = Math.round(vector.a);
                if (round < 0) round = 0;
                long high = round;
                int roundSecond = Math.round(vector.b);
                int low = roundSecond < 0 ? 0 : roundSecond;
                return new p11((high << 32) | (low & 0xffffffffL));
            }
            case 9: {
                Bounds bounds = (Bounds) obj;
                return new BoundsF(bounds.a, bounds.b, bounds.c, bounds.d);
            }
            case 10: {
                BoundsF bounds = (BoundsF) obj;
                return new Bounds(bounds.a, bounds.b, bounds.c, bounds.d);
            }
            case 11:
                return ((Radius) obj).a;
            case 12:
                return ((Corners) obj).g;
            case 13:
                return ((Corners) obj).b;
            case 14:
                return ((Corners) obj).f;
            case 15:
                return ((Corners) obj).c;
            case 16:
                return ((Corners) obj).e;
            default: {
                t43 shape = (t43) obj;
                // A null shape throws here; any other shape is returned unchanged.
                shape.getClass();
                return shape;
            }
        }
    }
}
