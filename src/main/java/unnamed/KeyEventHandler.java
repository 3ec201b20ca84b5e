package unnamed;

import android.view.KeyEvent;

/**
 * Kinds 0 and 1 pass a KeyEvent and the eq0 array to xf.f. Any other kind treats input as m41 and
 * needs data as n91, target as g91, slot2 as pr2, slot3 as yr2 and slot4 as mp1, or the casts
 * throw.
 */
public final class KeyEventHandler implements eq0 {
    public final int kind;
    public final boolean enabled;
    public final Object data;
    public final Object target;
    public final Object slot2;
    public final Object slot3;
    public final Object slot4;

    /**
     * Always selects the coordinate branch of a().
     */
    public KeyEventHandler(n91 state, boolean enabled, h33 window, pr2 selection, yr2 value, mp1 mapping) {
        this.kind = 2;
        this.data = state;
        this.enabled = enabled;
        this.target = window;
        this.slot2 = selection;
        this.slot3 = value;
        this.slot4 = mapping;
    }

    @Override
    public final Object a(Object input) {
        int kind = this.kind;
        boolean handled = true;
        Object slot4 = this.slot4;
        Object slot3 = this.slot3;
        Object slot2 = this.slot2;
        Object target = this.target;
        Object data = this.data;
        switch (kind) {
            case 0: {
                eq0[] handlers = (eq0[]) data;
                handled = xf.f(this.enabled, handlers, (am1) target, (am1) slot2, (am1) slot3, (am1) slot4, (KeyEvent) input);
                return handled;
            }
            case 1: {
                eq0[] handlers = (eq0[]) data;
                handled = xf.f(this.enabled, handlers, (am1) target, (am1) slot2, (am1) slot3, (am1) slot4, (KeyEvent) input);
                return handled;
            }
            default:
                m41 coordinates = (m41) input;
                n91 state = (n91) data;
                // The new coordinates go to state first. The layout's copy is updated only when a
                // layout exists.
                state.h = coordinates;
                os2 layout = state.d();
                if (layout != null) {
                    layout.b = coordinates;
                }
                // When disabled, only the coordinates are recorded; the selection flags and the
                // session stay untouched.
                if (this.enabled) {
                    if (state.a() == qt0.Selection) {
                        if (((Boolean) state.l.getValue()).booleanValue() && ((Boolean) ((g91) target).a.getValue()).booleanValue()) {
                            ((pr2) slot2).r();
                        } else {
                            ((pr2) slot2).o();
                        }
                        state.m.setValue(Boolean.valueOf(od0.e0((pr2) slot2, true)));
                        state.n.setValue(Boolean.valueOf(od0.e0((pr2) slot2, false)));
                        state.o.setValue(ws2.c(((yr2) slot3).b));
                    } else if (state.a() == qt0.Cursor) {
                        state.o.setValue(Boolean.valueOf(od0.e0((pr2) slot2, true)));
                    }
                    f21.Q(state, (yr2) slot3, (mp1) slot4);
                    os2 currentLayout = state.d();
                    if (currentLayout != null) {
                        hs2 session = state.e;
                        // The session gets new bounds only with a non-null session, state.b()
                        // true, attached inner coordinates and non-null outer coordinates.
                        if (session != null && state.b()) {
                            m41 innerCoordinates = currentLayout.b;
                            if (innerCoordinates != null && innerCoordinates.u()) {
                                m41 outerCoordinates = currentLayout.c;
                                if (outerCoordinates != null) {
                                    ns2 textLayout = currentLayout.a;
                                    bm callback = new bm(3, innerCoordinates);
                                    n52 bounds = nc0.Y(innerCoordinates);
                                    n52 localBounds = innerCoordinates.F(outerCoordinates, false);
                                    if (g21.i((hs2) session.a.b.get(), session)) {
                                        session.b.b((yr2) slot3, (mp1) slot4, textLayout, callback, bounds, localBounds);
                                    }
                                }
                            }
                        }
                    }
                }
                return ay2.a;
        }
    }

    /**
     * kind should be 0 or 1 here. Any other value sends a() to the coordinate branch, whose cast
     * of data to n91 fails for an eq0 array.
     */
    public KeyEventHandler(boolean enabled, eq0[] data, am1 target, am1 slot2, am1 slot3, am1 slot4, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.data = data;
        this.target = target;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
    }
}
