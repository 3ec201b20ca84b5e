package unnamed;

/**
 * One class serves several two-argument lambdas. kind selects the branch, and captured must have
 * the type that branch casts it to, or the cast fails at call time.
 */
public final class SwitchLambda extends FunctionBase implements ComposeLambda
{
    public final int kind;
    public final Object captured;

    /**
     * In this constructor the third argument becomes kind; i is not stored.
     */
    public SwitchLambda(ScreenContent content, int i, int args)
    {
        super(2);
        this.kind = args;
        captured = content;
    }
    public SwitchLambda(int i, Object value)
    {
        super(2);
        this.kind = i;
        captured = value;
    }

    @Override
    public final Object invoke(Object object0, Object object1)
    {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Object obj = captured;
        // Kinds 0 to 4 have their own branches. Any other value falls through to the default,
        // which treats captured as SheetContent.
        switch(kind)
        {
            case 0:
            {
                ComposerScope composer = (ComposerScope)object0;
                int i = ((Number)object1).intValue() & 3;
                boolean v = false;
                if(i != 2)
                    v=true;
                if(composer.shouldCompose(i&1, v))
                {
                    ((ScreenContent)obj).render(0, composer);
                }
                else
                {
                    composer.skipGroup();
                }
                return unit;
            }
            case 1:
            {
                ComposerScope composer = (ComposerScope)object0;
                int i = ((Number)object1).intValue() & 3;
                boolean b = false;
                if(i != 2)
                    b=true;
                boolean v = b;
                if(composer.shouldCompose(1&i,v))
                {
                    // On the first pass the slot is empty, so DEFAULT is stored. Later passes read
                    // back that same callback instead of storing a new one.
                    Object obj2 = composer.readSlot();
                    if(obj2 == NullMarker.EMPTY)
                    {
                        obj2 = DefaultCallbacks.DEFAULT;
                        composer.writeSlot(obj2);
                    }
                    UnaryFunction callback = (UnaryFunction)obj2;
                    // captured must be a ComposeState whose current value is a ComposeLambda. It
                    // is read on every pass.
                    ComposeSupport.layout(new SemanticsElement(callback, false), (ComposeLambda)((ComposeState)obj).getValue(), composer, 0);
                }
                else
                {
                    composer.skipGroup();
                }
                return unit;
            }
            case 2:
            {
                ComposerScope composer = (ComposerScope)object0;
                ((Number)object1).intValue();
                ((ItemContent)obj).render(MoviesIconCache.changedFlags(1), composer);
                return unit;
            }
            case 3:
            {
                ModifierChain chain = (ModifierChain)object0;
                ModifierChain element = (ModifierElement)object1;
                ComposerScope owner0 = (ComposerScope)obj;
                // A ComposedElement is replaced by the materialized result of calling its factory
                // with the empty modifier and 0. Any other element is combined unchanged.
                if(element instanceof ComposedElement)
                {
                    ComposedElement composed = (ComposedElement)element;
                    ComposeSupport.checkArity(3,composed.factory);
                    TernaryFunction factory = composed.factory;
                    element = ModifierMaterializer.materialize(owner0,((ModifierChain)factory.invoke(EmptyModifier.INSTANCE,owner0,0)));
                }
                return chain.combine(element);
            }
            case 4:
            {
                ComposerScope composer = (ComposerScope)object0;
                ((Number)object1).intValue();
                ((WindowHostView)obj).render(MoviesIconCache.changedFlags(1), composer);
                return unit;
            }
        }
        // default
        ComposerScope composer = (ComposerScope)object0;
        ((Number)object1).intValue();
        ((SheetContent)obj).render(MoviesIconCache.changedFlags(1), composer);
        return unit;
    }
}
