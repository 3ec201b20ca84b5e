package unnamed;

public final class TransformGestureLambda extends f41 implements eq0 {
    public final int caseId;
    public final xy2 owner;

    public TransformGestureLambda(xy2 owner, int caseId) {
        super(1);
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object a(Object o) {
        int caseId = this.caseId;
        ay2 unit = ay2.a;
        xy2 owner = this.owner;
        // Case 0 sets owner.d and calls owner.f.b(). Every other caseId takes the drawing path.
        switch (caseId) {
            case 0:
                owner.d = true;
                owner.f.b();
                return unit;
            default:
                wf0 target = (wf0) o;
                bt0 content = owner.b;
                float valueX = owner.k;
                float valueY = owner.l;
                zx1 context = target.A();
                // The value from E() is saved before the H call. The finally block restores it
                // even if content.a throws.
                long previous = context.E();
                context.v().k();
                try {
                    ((l2) context.l).H(valueX, valueY, 0L);
                    content.a(target);
                } finally {
                    // Restores the state saved above
                    ll0.L(context, previous);
                }
                return unit;
        }
    }
}
