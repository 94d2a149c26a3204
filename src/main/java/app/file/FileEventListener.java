/*
 * Callback contract that receives the affected File when one is created, deleted or changed.
 */
package app.file;

import java.io.File;

public interface FileEventListener {
    void onFileCreated(File file);
    void onFileDeleted(File file);
    void onFileChanged(File file);
}
