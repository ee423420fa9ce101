/*
 * Implements a protobuf-lite style message that answers every request through dynamicMethod. The
 * class initializer creates and registers the default instance that dynamicMethod hands out.
 */
package unnamed;

public final class ProtoMessage2 extends LiteMessageBase {
    private int bitFieldA;
    private int bitFieldB;
    private String nameA = "";

    private boolean flagD;
    private String nameE = "";
    private boolean flagF;

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase arg) {
        // Codes are shifted down by one. Code 1 gives the byte 1, 3 schema info, 4 a new empty
        // message, 5 a builder, 6 the default instance and 7 the parser. Code 0 throws in
        // decrement, and any other code reaches throw null.
        switch (Helpers.decrement(method)) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] fields = {"", "", "", "", "", ""};
                ProtoMessage2 defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", fields);
            }
            case 3:
                return new ProtoMessage2();
            case 4:
                return new NewBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                // Double-checked creation: PARSER is volatile, so a parser built under the class
                // lock is seen complete by later unlocked reads, and only one is ever created.
                if (parser == null) {
                    synchronized (ProtoMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    private static final ProtoMessage2 DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessageBase.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }
}
