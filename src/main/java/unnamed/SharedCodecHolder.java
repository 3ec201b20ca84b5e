package unnamed;

public abstract class SharedCodecHolder {
    /**
     * One LocalValue, created once when the class loads, using the default factory.
     */
    public static final LocalValue instance=new LocalValue(ValueFactory.DEFAULT);
}
