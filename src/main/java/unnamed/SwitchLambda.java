/*
 * One Function2 class whose kind field selects the behavior. Depending on kind it runs captured
 * composable content when Compose does not skip, lays out popup content read from a MutableState,
 * calls content with updated changed flags, or acts as a fold step that appends Modifier elements
 * and materializes ComposedModifier ones. The required type of captured depends on kind, and a
 * mismatched pairing fails with ClassCastException at invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

public final class SwitchLambda extends Lambda implements Function2
{
    public final int kind;
    public final Object captured;

    public SwitchLambda(Function2 content, int i, int kind)
    {
        super(2);
        this.kind = kind;
        captured = content;
    }
    public SwitchLambda(int kind, Object value)
    {
        super(2);
        this.kind = kind;
        captured = value;
    }

    @Override
    public final Object invoke(Object composerOrChain, Object changedOrElement)
    {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object capturedValue = captured;
        // Kinds 0 to 4 have their own branches. Any other value falls through to the default,
        // which treats captured as composable content.
        switch(kind)
        {
            case 0:
            {
                Composer composer = (Composer)composerOrChain;
                int changed = ((Number)changedOrElement).intValue() & 3;
                // Content gets changed flags of 0 and runs only when shouldExecute allows.
                // Otherwise the group is skipped and its previous output kept.
                if(composer.shouldExecute(changed != 2, changed&1))
                {
                    ((Function2)capturedValue).invoke(composer, 0);
                }
                else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1:
            {
                Composer composer = (Composer)composerOrChain;
                int changed = ((Number)changedOrElement).intValue() & 3;
                if(composer.shouldExecute(changed != 2,1&changed))
                {
                    Object remembered = composer.rememberedValue();
                    // The slot is filled with DefaultCallbacks.DEFAULT on the first pass and
                    // reused afterwards, so the semantics modifier gets the same function object
                    // every pass.
                    if(remembered == Composer.Companion.getEmpty())
                    {
                        remembered = DefaultCallbacks.DEFAULT;
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 callback = (Function1)remembered;
                    // captured must be a MutableState whose current value is a composable
                    // Function2. It is read on every pass.
                    LayoutKt.Layout((Function2)((MutableState)capturedValue).getValue(), SemanticsModifierKt.semantics(Modifier.Companion, false, callback), (MeasurePolicy) () -> "Popup", composer, 0);
                }
                else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2:
            {
                Composer composer = (Composer)composerOrChain;
                ((Number)changedOrElement).intValue();
                ((Function2)capturedValue).invoke(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 3:
            {
                // Acts as a fold step over modifier elements: chain is the accumulated result, and
                // captured must be the Composer. For chain A and a plain element B the result is
                // A.then(B). A ComposedModifier C is first replaced by its factory's output,
                // materialized with the composer.
                Modifier chain = (Modifier)composerOrChain;
                Modifier element = (Modifier.Element)changedOrElement;
                Composer composer = (Composer)capturedValue;
                if(element instanceof ComposedModifier)
                {
                    ComposedModifier composed = (ComposedModifier)element;
                    // Checks that the factory is a three-argument function before it is cast and
                    // invoked with Modifier.Companion, the composer and 0.
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(composed.getFactory(),3);
                    Function3 factory = composed.getFactory();
                    element = ComposedModifierKt.materializeModifier(composer,((Modifier)factory.invoke(Modifier.Companion,composer,0)));
                }
                return chain.then(element);
            }
            case 4:
            {
                Composer composer = (Composer)composerOrChain;
                ((Number)changedOrElement).intValue();
                ((Function2)capturedValue).invoke(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
        // default
        Composer composer = (Composer)composerOrChain;
        ((Number)changedOrElement).intValue();
        ((Function2)capturedValue).invoke(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return unit;
    }
}
