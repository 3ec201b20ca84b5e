/*
 * Binds one guide entry to the click handler at construction, so each programme row gets its own
 * Function0 and the click site needs no argument. Every invoke passes the same entry.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 16: a click on a programme of the guide hands the programme (entry) to onClick.
 */
public final class EntryClick implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final EpgEntry entry;

    public EntryClick(int kind, Function1 onClick, EpgEntry entry) {
        this.kind = kind;
        this.onClick = onClick;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.entry);
        return Unit.INSTANCE;
    }
}
