/*
 * File filter that accepts plain files whose names start with cropped_ or camera_; directories
 * never pass.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * The editor's own cache files: crop results and camera pictures.
 */
public final class CacheFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        return file.isFile() && (name.startsWith("cropped_") || name.startsWith("camera_"));
    }
}
