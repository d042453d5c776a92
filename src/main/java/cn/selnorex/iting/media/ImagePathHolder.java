/*
 * Single-method callback through which a File for the current pick is handed over.
 */
package cn.selnorex.iting.media;

import java.io.File;

public interface ImagePathHolder {
    void setCameraAlbumSelectFile(File file);
}
