/*
 * A protocol-buffer style message holding one map field, with a default instance registered when
 * the class loads. The runtime's requests for initialization state, schema info, new instances,
 * builders, the default instance and the parser all go through dynamicMethod. Reads return an
 * unmodifiable view, while getMutableEntries swaps in a mutable copy before the first write, so
 * the shared empty map is never changed in place.
 */
package unnamed;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public final class StringMapMessage extends GeneratedMessageBase {
    private static final StringMapMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private MapField entries;

    static {
        GeneratedMessageBase.registerDefaultInstance(StringMapMessage.class, DEFAULT_INSTANCE = new StringMapMessage());
    }

    public StringMapMessage() {
        // Starts on the shared empty map; getMutableEntries copies it before any write.
        this.entries = MapField.EMPTY;
    }

    public static StringMapMessage getDefaultInstance() {
        return StringMapMessage.DEFAULT_INSTANCE;
    }

    public final int getEntryCount() {
        return this.entries.size();
    }

    public final Map getEntries() {
        return Collections.unmodifiableMap(this.entries);
    }

    public final MapField getMutableEntries() {
        MapField mutableCopy;
        // Copy-on-write: the first mutable access replaces an immutable map with a mutable copy,
        // and later calls return that same copy.
        if (!(mutableCopy = this.entries).mutable) {
            this.entries = mutableCopy.mutableCopy();
        }
        return this.entries;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageBase generatedMessageBase) {
        // The request code becomes an index; index 0 reports the initialization state as 1, and an
        // index with no branch, including 1, ends in a NullPointerException.
        final int index = Strings.toIndex(n);
        Parser parser;

        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            // Schema info pairs the default instance with the field descriptors and the default
            // map entry.
            return new RawMessageInfo(StringMapMessage.DEFAULT_INSTANCE, "", new Object[]{"", StringMapEntryDefaults.DEFAULT_VALUE});
        }
        if (index == 3) {
            return new StringMapMessage();
        }
        if (index == 4) {
            return new MessageBuilder(StringMapMessage.DEFAULT_INSTANCE);
        }
        if (index == 5) {
            return StringMapMessage.DEFAULT_INSTANCE;
        }
        if (index != 6) {
            throw null;
        }
        // Double-checked locking: the volatile field is read again under the class lock, so
        // concurrent first calls create only one parser.
        parser = StringMapMessage.PARSER;
        if (parser == null) {
            synchronized (StringMapMessage.class) {
                parser = StringMapMessage.PARSER;
                if (parser == null) {
                    StringMapMessage.PARSER = (parser = new ProtoParser(StringMapMessage.DEFAULT_INSTANCE));
                }
            }
        }
        return parser;
    }

    public static StringMapMessage parseFrom(final InputStream inputStream) {
        final StringMapMessage defaultInstance = StringMapMessage.DEFAULT_INSTANCE;
        final CodedInputStream value = CodedInputStream.newInstance(inputStream);
        final ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.EMPTY;
        final int flag = ProtoDefaults.FLAG;
        final ExtensionRegistryLite global = ExtensionRegistryLite.GLOBAL;
        // Parses against the global extension registry, and the result is checked for
        // initialization before the cast.
        final GeneratedMessageBase parsePartialFrom = GeneratedMessageBase.parsePartialFrom(defaultInstance, value, global);
        GeneratedMessageBase.checkMessageInitialized(parsePartialFrom);
        return (StringMapMessage)parsePartialFrom;
    }
}
