/*
 * Contract for reloading serial texts from a file, which may fail with IOException.
 */
package com.teldelor.labelrange.edit.factory;

import java.io.File;
import java.io.IOException;

public interface FileChangeSerialize {
    void fileChang(File file) throws IOException;
}
