/*
 * Detects and reads ADTS audio. sniff skips leading tags, then looks for a run of consecutive
 * valid frame headers. read pulls fixed chunks into a buffer for the audio reader. init must run
 * first, because read throws while output is null. seek clears the written flag so the next read
 * hands the new start time to the reader.
 */
package unnamed;

import java.io.IOException;

public final class AdtsExtractor implements Extractor {
    public ClientApi output;
    /**
     * Shares scratch's backing array, so bytes peeked into scratch can be read bit by bit here
     * without copying.
     */
    public final ParsableBitArray adtsScratch;
    public boolean formatWritten;
    public final AudioFormatReader adtsReader = new AudioFormatReader(null, 0, "audio/mp4a-latm", true);
    public final ParsableByteArray pesBuffer = new ParsableByteArray(2048);
    public long startTimeUs;
    public long firstSyncPosition = -1;
    public boolean sentSeekMap;
    public final ParsableByteArray scratch = new ParsableByteArray(10);

    static {
        int i = AppConfig.LOAD_MARKER;
    }

    public AdtsExtractor() {
        byte[] bArr = this.scratch.data;
        this.adtsScratch = new ParsableBitArray(bArr, bArr.length);
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        ParsableByteArray parsableByteArray = this.scratch;
        PeekableInput input = (PeekableInput) extractorInput;
        int startPosition = 0;
        // skip leading ID3 tags
        while (true) {
            input.peekFully(parsableByteArray.data, 0, 10, false);
            parsableByteArray.setPosition(0);
            // Each pass peeks a ten-byte header. The loop stops at the first one whose opening
            // three bytes are not the tag marker, and those bytes are peeked again below as audio.
            if (parsableByteArray.readUnsignedInt24() != 4801587) {
                break;
            }
            parsableByteArray.skipBytes(3);
            // The tag size excludes its ten header bytes, so the audio start grows by size plus
            // ten for each tag.
            int tagLength = parsableByteArray.readSynchSafeInt();
            startPosition += tagLength + 10;
            input.advancePeekPosition(tagLength, false);
        }
        // Rewinds to the input start and skips all tags, dropping the ten bytes peeked by the
        // failed tag check.
        input.peekPosition = 0;
        input.advancePeekPosition(startPosition, false);
        if (this.firstSyncPosition == -1) {
            this.firstSyncPosition = startPosition;
        }
        int currentPosition = startPosition;
        int validFramesCount = 0;
        int validFramesSize = 0;
        do {
            input.peekFully(parsableByteArray.data, 0, 2, false);
            parsableByteArray.setPosition(0);
            // A header that does not match the masked pattern moves the candidate start one byte
            // on and resets the run.
            if ((parsableByteArray.readUnsignedShort() & 65526) == 65520) {
                validFramesCount++;
                // This runs before the current frame's size is added. For example, three 100-byte
                // frames total 300, so a fourth header returns true.
                if (validFramesCount >= 4 && validFramesSize > 188) {
                    return true;
                }
                input.peekFully(parsableByteArray.data, 0, 4, false);
                ParsableBitArray parsableBitArray = this.adtsScratch;
                // The frame length is the 13-bit field found 14 bits into the next four header
                // bytes, read from the start of this frame's bytes.
                parsableBitArray.setPosition(14);
                int frameLength = parsableBitArray.readBits(13);
                // A length of six or less cannot cover the header bytes already peeked, so it is
                // treated as a false sync.
                if (frameLength <= 6) {
                    currentPosition++;
                    input.peekPosition = 0;
                    input.advancePeekPosition(currentPosition, false);
                } else {
                    // Two plus four bytes of this frame are already peeked, so skipping length
                    // minus six lands where the next header should start.
                    input.advancePeekPosition(frameLength - 6, false);
                    validFramesSize += frameLength;
                    continue;
                }
            } else {
                currentPosition++;
                input.peekPosition = 0;
                input.advancePeekPosition(currentPosition, false);
            }
            validFramesCount = 0;
            validFramesSize = 0;
        } while (currentPosition - startPosition < 8192);
        return false;
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        this.output.getClass();
        PeekableInput input = (PeekableInput) extractorInput;
        ParsableByteArray parsableByteArray = this.pesBuffer;
        int bytesRead = input.read(0, 2048, parsableByteArray.data);
        // The seek map is sent before the end check, so even empty input gets one.
        if (!this.sentSeekMap) {
            this.output.setSeekMap(new UnseekableSeekMap(-9223372036854775807L, 0L));
            this.sentSeekMap = true;
        }
        if (bytesRead == -1) {
            return -1;
        }
        parsableByteArray.setPosition(0);
        // Limiting the buffer to this read keeps stale bytes from an earlier, longer chunk out of
        // the reader.
        parsableByteArray.setLimit(bytesRead);
        if (!this.formatWritten) {
            this.adtsReader.timeUs = this.startTimeUs;
            this.formatWritten = true;
        }
        this.adtsReader.consume(parsableByteArray);
        return 0;
    }

    @Override
    public final void init(ClientApi clientApi) {
        this.output = clientApi;
        TrackIdGenerator trackIdGenerator = new TrackIdGenerator(Integer.MIN_VALUE, 0, 1);
        this.adtsReader.createTracks(clientApi, trackIdGenerator);
        clientApi.zzv();
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.formatWritten = false;
        this.adtsReader.zza();
        this.startTimeUs = timeUs;
    }

    @Override
    public final void zzf() {
    }
}
