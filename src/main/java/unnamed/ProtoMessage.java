/*
 * A lite message type with scalar, byte, nested-message and repeated fields. The constructor
 * starts every non-message field at a shared empty value or an empty string. dynamicMethod turns
 * the requested method into an ordinal and answers with the initialized state, the schema, a new
 * instance, a builder, the shared default instance, or a lazily created parser; any other ordinal
 * ends in throw null. parseFrom parses a whole byte array against the default instance and checks
 * the result before returning it.
 */
package unnamed;

public final class ProtoMessage extends LiteMessageBase {
    public ProtoMessage() {
        payload_ = ByteBlock.EMPTY;
        repeatedInts_ = PackedIntList.EMPTY;
        // repeatedLongs_ starts as the same empty object as repeatedInts_, and repeatedBools_ as
        // the same empty object as repeatedStrings_.
        repeatedLongs_ = repeatedInts_;
        repeatedStrings_ = ArrayRepeatedField.EMPTY;
        name_ = "";
        repeatedBools_ = repeatedStrings_;
    }

    private int bitField0;
    private String name_;
    private ByteBlock payload_;
    private RepeatedField repeatedStrings_;
    private BodyMessage body_;
    private IntListField repeatedInts_;
    private HeaderMessage header_;
    private long timestamp_;
    private FooterMessage footer_;
    private IntListField repeatedLongs_;
    private RepeatedField repeatedBools_;

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase other) {
        switch (Ordinals.ordinalOf(method)) {
            // memoized "is initialized" state
            case 0:
                return (byte) 1;
            // message schema
            case 2:
                Object[] objects = {"", "", "", "", "", RepeatedEntry.class, "", "", "", "", "", ""};
                String info = "";
                return new MessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked locking on the volatile PARSER, so only one parser is created and
                // any thread that reads it sees it fully built.
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultMessageParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
        }
        throw null;
    }

    public static ProtoMessage parseFrom(byte[] data, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        // Parses the whole array, with length data.length. A null array fails at that length read.
        LiteMessageBase message = LiteMessageBase.parsePartialFrom(DEFAULT_INSTANCE, data, data.length, extensionRegistry);
        // The partially parsed message is checked before it is cast and returned.
        LiteMessageBase.checkInitialized(message);
        return (ProtoMessage) message;
    }

    private static volatile MessageParser PARSER;

    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        // The instance is built and stored in the static initializer, so it is registered before
        // any call to dynamicMethod or parseFrom can use it.
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessageBase.registerDefaultInstance(
                ProtoMessage.class, defaultInstance);
    }

}
