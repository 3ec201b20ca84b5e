package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.ViewParent;

public final class ParentGetter extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance that maps a ViewParent to its own parent, which is null at the top of the
     * hierarchy.
     */
    public static final ParentGetter PARENT_GETTER = new ParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    @Override
    public final Object invoke(Object obj) {
        return ((ViewParent) obj).getParent();
    }

    public ParentGetter(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
