package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Column of EPG entries for one channel. It shows a message when nothing is left after filtering,
 * and per-entry actions when the available filter is on.
 */
public final class ProgramListContent implements sq0 {
    public final am1 entriesState;
    public final am1 availableOnlyState;
    public final AtomicLong clickTimestamp;
    public final f50 scope;
    public final nm1 navController;
    public final PlaybackViewModel viewModel;
    public final Channel channel;
    public final am1 actionState1;
    public final am1 actionState2;
    public final am1 actionState3;
    public final am1 actionState4;
    public final am1 actionState5;
    public final am1 actionState6;
    public final am1 actionState7;
    public final am1 actionState8;
    public final am1 actionState9;
    public final am1 actionState10;
    public final am1 actionState11;
    public final am1 actionState12;
    public final am1 actionState13;
    public final am1 actionState14;

    public ProgramListContent(am1 entriesState, am1 availableOnlyState, AtomicLong clickTimestamp, f50 scope,
            nm1 navController, PlaybackViewModel viewModel, Channel channel, am1 actionState1, am1 actionState2,
            am1 actionState3, am1 actionState4, am1 actionState5, am1 actionState6, am1 actionState7,
            am1 actionState8, am1 actionState9, am1 actionState10, am1 actionState11, am1 actionState12,
            am1 actionState13, am1 actionState14) {
        this.entriesState = entriesState;
        this.availableOnlyState = availableOnlyState;
        this.clickTimestamp = clickTimestamp;
        this.scope = scope;
        this.navController = navController;
        this.viewModel = viewModel;
        this.channel = channel;
        this.actionState1 = actionState1;
        this.actionState2 = actionState2;
        this.actionState3 = actionState3;
        this.actionState4 = actionState4;
        this.actionState5 = actionState5;
        this.actionState6 = actionState6;
        this.actionState7 = actionState7;
        this.actionState8 = actionState8;
        this.actionState9 = actionState9;
        this.actionState10 = actionState10;
        this.actionState11 = actionState11;
        this.actionState12 = actionState12;
        this.actionState13 = actionState13;
        this.actionState14 = actionState14;
    }

    @Override
    public final Object i(Object o, Object o1) {
        lr0 composer = (lr0) o;
        int flags = (Integer) o1;
        rj alignment = j4.x;
        // T gets bit 0 of flags and whether the low two bits differ from 2. When T returns false
        // the body is skipped and only W() runs.
        if (composer.T(flags & 1, (flags & 3) != 2)) {
            Iterable entries = (List) this.entriesState.getValue();
            ArrayList filtered = new ArrayList<>();
            dl2 availableOnly = this.availableOnlyState;
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                EpgEntry entry = (EpgEntry) next;
                // Available entries only, or else the ones that have not ended yet
                if (((Boolean) availableOnly.getValue()).booleanValue()
                        ? entry.available
                        : entry.end > System.currentTimeMillis() / 1000L) {
                    filtered.add(next);
                }
            }
            // With the filter on, entries are sorted by Sorter(8) and D0 gets 100. With it off,
            // source order is kept and D0 gets 8.
            List shown = ds.D0(((Boolean) availableOnly.getValue()).booleanValue()
                    ? ds.C0(new Sorter(8), filtered)
                    : filtered, ((Boolean) availableOnly.getValue()).booleanValue() ? 100 : 8);
            bc2 remembered = cx2.F(composer);
            aj1 base = aj1.a;
            dj1 columnModifier = cx2.H(base, remembered, true);
            ct columnPolicy = at.a(new ce(10.0F, new ig0(5)), alignment, composer, 6);
            long hashSource = composer.T;
            // Folds the 64-bit T into an int by XORing its high and low halves. For example,
            // 0x100000002 gives 3.
            int hash = (int) (hashSource ^ hashSource >>> 32);
            fv1 locals = composer.l();
            dj1 columnResolved = xf.D(composer, columnModifier);
            nw.c.getClass();
            nx node = mw.b;
            composer.e0();
            // When composer.S is set the node is created with k, otherwise o0 is called. The five
            // tt2 calls then follow in the same order for the column and for each row.
            if (composer.S) {
                composer.k(node);
            } else {
                composer.o0();
            }
            tt2.d(mw.e, composer, columnPolicy);
            tt2.d(mw.d, composer, locals);
            tt2.d(mw.f, composer, Integer.valueOf(hash));
            tt2.c(composer, mw.g);
            tt2.d(mw.c, composer, columnResolved);
            // Both branches open a b0 group with different keys. The single p(false) after them
            // closes whichever one was opened.
            if (shown.isEmpty()) {
                composer.b0(-802926675);
                js2.b(((Boolean) availableOnly.getValue()).booleanValue()
                        ? "Ainda n\u00e3o encontr\u00e1mos programas dispon\u00edveis para este canal."
                        : "O guia deste canal n\u00e3o est\u00e1 dispon\u00edvel agora.", null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
                composer.b0(879207549);
            }
            composer.p(false);
            composer.b0(-802921330);
            // Each row opens its own node, which the p(true) at the end of the loop body closes.
            for (EpgEntry entry : (List<EpgEntry>) shown) {
                dj1 rowModifier = ye1.R(g21.k(bh2.d(base, 1.0F), z10.b, l92.a(8.0F)), 12.0F);
                ct rowPolicy = at.a(o60.i, alignment, composer, 0);
                long rowHashSource = composer.T;
                int rowHash = (int) (rowHashSource ^ rowHashSource >>> 32);
                fv1 rowLocals = composer.l();
                dj1 rowResolved = xf.D(composer, rowModifier);
                nw.c.getClass();
                nx rowNode = mw.b;
                composer.e0();
                if (composer.S) {
                    composer.k(rowNode);
                } else {
                    composer.o0();
                }
                tt2.d(mw.e, composer, rowPolicy);
                tt2.d(mw.d, composer, rowLocals);
                tt2.d(mw.f, composer, Integer.valueOf(rowHash));
                tt2.c(composer, mw.g);
                tt2.d(mw.c, composer, rowResolved);
                // Start time is stored in seconds
                String timeString = new SimpleDateFormat("dd/MM \u00b7 HH:mm", new Locale("pt", "PT"))
                        .format(new Date(entry.start * 1000L));
                js2.b(timeString, null, z10.d, lt2.c(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24960, 0, 262122);
                js2.b(entry.title, null, 0L, 0L, null, mp0.n, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864,
                        0, 262078);
                // Actions appear only when the filter is on and the entry is available.
                if ((Boolean) availableOnly.getValue() && entry.available) {
                    composer.b0(-661500153);
                    // Uses | rather than ||, so every h and f call runs. ProgramActions is rebuilt
                    // only when something changed or nothing has been stored yet (tw.a), and is
                    // then stored with l0.
                    boolean changed = composer.h(this.clickTimestamp) | composer.h(this.scope)
                            | composer.h(this.navController) | composer.h(this.viewModel) | composer.h(this.channel)
                            | composer.f(entry);
                    Object actions = composer.Q();
                    if (changed || actions == tw.a) {
                        actions = new ProgramActions(this.channel, entry, this.clickTimestamp, this.scope,
                                this.actionState1, this.actionState2, this.actionState3, this.actionState4,
                                this.actionState5, this.viewModel, this.actionState6, this.navController,
                                this.actionState7, this.actionState8, this.actionState9, this.actionState10,
                                this.actionState11, this.actionState12, this.actionState13, this.actionState14);
                        composer.l0(actions);
                    }
                    r53.g((cq0) actions, null, false, null, null, null, r53.C, composer, 805306368, 510);
                } else {
                    composer.b0(968390360);
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.W();
        }
        return ay2.a;
    }
}
