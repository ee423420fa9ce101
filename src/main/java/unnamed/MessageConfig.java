/*
 * Protocol-buffer-style message whose operations all go through one dispatcher, dynamicMethod. It
 * answers reads and writes of the initialization flag, returns schema info, new instances and
 * builders, and returns the shared default instance. The default instance is created and
 * registered once when the class loads. The parser is created on first request and then shared.
 */
package unnamed;

public final class MessageConfig extends GeneratedMessage {
    /**
     * Volatile so the double-checked locking in case 6 publishes a fully built parser to other
     * threads.
     */
    private static volatile MessageParser PARSER;
    private static final MessageConfig DEFAULT_INSTANCE = new MessageConfig();
    private int bitField0;
    private ConfigPayload config;
    private int bitField1;
    /**
     * Starts at 2, a value case 1 never writes; case 1 stores only 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private ProtoList fields = ProtoArrayList.EMPTY;
    private ByteSequence value1 = ByteSequence.EMPTY;
    private ByteSequence value2 = value1;
    /**
     * Field initializers run in order, so value1 through value3 all start as ByteSequence.EMPTY.
     */
    private ByteSequence value3 = value2;

    static {
        // DEFAULT_INSTANCE is declared above this block, so it already exists when it is
        // registered.
        GeneratedMessage.registerDefaultInstance(MessageConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage message) {
        // The switch tests Helpers.decrement(i), not i itself, and any unmatched value ends in a
        // NullPointerException from throw null.
        switch (Helpers.decrement(i)) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // A null argument records 0, anything else records 1.
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", "", "", ConfigEntry.class, "", "", "", ""};
                MessageConfig messageConfig = DEFAULT_INSTANCE;
                return new RawMessageInfo(messageConfig, "", objArr);
            case 3:
                return new MessageConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Checked again inside the lock so two racing threads create only one parser.
                if (parser == null) {
                    synchronized (MessageConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
