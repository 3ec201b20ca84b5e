package unnamed;

public abstract class w11 {
    public static final ew0 primary = new ew0(IoThreads.INSTANCE);
    public static final qz2 secondary = new qz2(ComputeThreads.INSTANCE);
    public static final nl2 tertiary;

    static {
        SchedulerPlugins.setInitSingleHandler(new ValueFactory(23));
        ValueFactory factory = new ValueFactory(24);
        tertiary = new nl2(factory);
    }
}
