/*
 * A lite message type holding a count and two ChildMessage fields. dynamicMethod turns the
 * requested method into an ordinal and answers with the initialized state, the schema, a new
 * instance, a builder, the shared default instance, or a lazily built parser. The default instance
 * is created and registered when the class loads.
 */
package unnamed;

public final class NestedMessage extends LiteMessageBase {
    public NestedMessage() {
    }

    private int bitField0;
    private int count_;
    private ChildMessage firstChild_;
    private ChildMessage secondChild_;

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase other) {
        // Any ordinal not listed, 1 included, reaches throw null, which raises a
        // NullPointerException.
        switch (Ordinals.ordinalOf(method)) {
            // memoized "is initialized" state
            case 0:
                return (byte) 1;
            // message schema
            case 2:
                Object[] objects = {"", "", ChildKind.VERIFIER, "", ""};
                String info = "";
                return new MessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new NestedMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so a thread that reads a non-null
                // value sees a fully built parser, and the lock makes sure only one parser is
                // created.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (NestedMessage.class) {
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

    private static volatile MessageParser PARSER;
    private static final NestedMessage DEFAULT_INSTANCE = new NestedMessage();

    static {
        // Registration happens in the static initializer, so the default instance is available
        // once the class has loaded.
        LiteMessageBase.registerDefaultInstance(
                NestedMessage.class, DEFAULT_INSTANCE);
    }
}
