/*
 * Runs once the image header is read, before the pixels are decoded, to set how the bitmap is
 * allocated and scaled.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.util.Size;

/**
 * Decodes the cropped image into a software bitmap (the renderer draws it on a software canvas),
 * sampled down as decodeSampledBitmap does.
 */
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Size size = info.getSize();
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        // A sample size of n makes each side about n times smaller; for example, 2 turns 4000x3000
        // into 2000x1500.
        decoder.setTargetSampleSize(AppConfig.calculateSampleSize(size.getWidth(), size.getHeight()));
    }
}
