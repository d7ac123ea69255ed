/*
 * Contract for filling serial texts from a file, with read failures surfacing as IOException.
 */
package com.rt.rtelabel.edit.factory;

import java.io.File;
import java.io.IOException;

public interface FileChangeSerialize {
    void fileChang(File file) throws IOException;

}
