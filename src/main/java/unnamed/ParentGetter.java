/*
 * Function reference to ViewParent.getParent, kept as one shared instance. invoke casts its
 * argument to ViewParent, so any other type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.ViewParent;

public final class ParentGetter extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1: the single argument is the view whose parent is returned.
     */
    public static final ParentGetter PARENT_GETTER = new ParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    @Override
    public final Object invoke(Object viewParent) {
        return ((ViewParent) viewParent).getParent();
    }

    public ParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
