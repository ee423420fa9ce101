/*
 * Protobuf-lite style message holding lastUpdate (default -1) and minDelay and maxDelay (default
 * 1000 each). dynamicMethod answers requests by index with the default instance, a new instance, a
 * builder, schema info or a lazily built parser. The static block registers the default instance
 * with LiteMessageBase.
 */
package unnamed;

public final class ProtoConfig extends LiteMessageBase {

    private static final ProtoConfig DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0;
    private long lastUpdate_ = -1L;
    private int minDelay_ = 1000;
    private int maxDelay_ = 1000;

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase message) {
        switch (Helpers.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                EnumCheck verifier = EnumCheck.VERIFIER;
                Object[] os = new Object[]{"", "", "", verifier, "", verifier};
                ProtoConfig defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", os);
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so a parser built under the class
                // lock is seen fully by other threads, and only one is created.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultProtoParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        ProtoConfig defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessageBase.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }
}
