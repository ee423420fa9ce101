/*
 * Records a box's source, start offset, end offset and parser. It moves the source's buffer
 * position past size bytes without reading the body.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SampleReader extends ParsedContainer implements ParsableBox {
    @Override
    public final void parse(DataSource dataSource, ByteBuffer byteBuffer, long size, BoxParser boxParser) {
        dataSource.position();
        byteBuffer.remaining();
        byteBuffer.remaining();
        this.source = dataSource;
        this.startOffset = dataSource.position();
        long end = dataSource.position() + size;
        ((Buffer) dataSource.buffer).position((int) end);
        this.endOffset = dataSource.position();
        this.parser = boxParser;
    }
}
