package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import life.boxtv.app.R;

/**
 * One listener type serves several controls, and kind selects the branch. For each kind, target
 * must be of the type that branch casts to, or the click throws ClassCastException.
 */
public final class PlayerMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PlayerMenuClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PlayerDialog dialog = ((PlayerDialog) this.target);
                // Toggles the dialog: o is called with the opposite of B0.
                if (!dialog.B0) {
                    dialog.o(true);
                    return;
                }
                dialog.o(false);
                return;
            }
            case 1: {
                TrackPanel panel = ((TrackPanel) this.target);
                PlayerDialog dialog = panel.f;
                SessionSource source = dialog.A0;
                // The click is ignored when A0 is null or u(29) is false.
                if (source != null && ((Session) source).u(29)) {
                    TrackParameters current = ((Session) dialog.A0).t();
                    qa0 builder = new qa0((ra0) current);
                    builder.b(1);
                    SessionSource session = dialog.A0;
                    builder.i(1, false);
                    TrackParameters updated = builder.a();
                    ((Session) session).O(updated);
                    TrackNameHolder names = dialog.w;
                    String autoString = dialog.getResources().getString(R.string.exo_track_selection_auto);
                    // Slot 1 of the name holder is set to the auto-selection label to match the
                    // parameters just applied.
                    names.d[1] = autoString;
                    dialog.B.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                TrackRowHolder row = ((TrackRowHolder) this.target);
                // Stays -1 unless the row is bound to the same adapter the recycler view currently
                // holds and has a position. The value -1 falls through to dismiss.
                int trackIndex = -1;
                PlayerDialog dialog = row.w;
                RowAdapter rowAdapter = row.r;
                if (rowAdapter != null) {
                    RecyclerView recyclerView = row.q;
                    if (recyclerView != null) {
                        RowAdapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            int position = row.q.D(row);
                            if (position != -1 && row.r == adapter) {
                                trackIndex = position;
                            }
                        }
                    }
                }
                // The getClass calls below throw at once if Q is null, before e runs.
                View anchor = dialog.Q;
                // Row 0 opens x and row 1 opens z, both anchored to Q. Any other row closes the
                // dialog.
                if (trackIndex == 0) {
                    TrackOption option = dialog.x;
                    anchor.getClass();
                    dialog.e(option, anchor);
                    return;
                }
                if (trackIndex == 1) {
                    TrackPanel panel = dialog.z;
                    anchor.getClass();
                    dialog.e(panel, anchor);
                    return;
                }
                dialog.B.dismiss();
                return;
            }
            case 3: {
                TrackPanel panel = ((TrackPanel) this.target);
                PlayerDialog dialog = panel.f;
                SessionSource source = dialog.A0;
                // Same guard as kind 1, but this branch leaves the name holder's labels unchanged.
                if (source != null && ((Session) source).u(29)) {
                    TrackParameters current = ((Session) dialog.A0).t();
                    qa0 builder = new qa0((ra0) current);
                    builder.b(3);
                    builder.d();
                    builder.f();
                    builder.h();
                    SessionSource session = dialog.A0;
                    TrackParameters updated = builder.a();
                    ((Session) session).O(updated);
                    dialog.B.dismiss();
                    return;
                }
                return;
            }
            default: {
                OverflowControls controls = ((OverflowControls) this.target);
                // Runs for every view, before the id checks. An id other than the two below does
                // nothing more.
                controls.g();
                if (view.getId() == R.id.exo_overflow_show) {
                    controls.r.start();
                    return;
                } else {
                    if (view.getId() == R.id.exo_overflow_hide) {
                        controls.s.start();
                        return;
                    }
                    return;
                }
            }
        }
    }
}
