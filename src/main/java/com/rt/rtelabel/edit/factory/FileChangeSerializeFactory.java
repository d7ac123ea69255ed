/*
 * Fills the serial texts from a text file through commons-io, one entry per line in file order.
 * chang receives the file path as its first argument.
 */
package com.rt.rtelabel.edit.factory;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class FileChangeSerializeFactory extends SerializeBase implements FileChangeSerialize {
    public FileChangeSerializeFactory(){
        setType(SerializeType.FILE_CHANGE);
    }

    @Override
    public void fileChang(File file) throws IOException {
        // The list is cleared before reading, so a failed read leaves it empty while the
        // IOException propagates to the caller.
        texts.clear();
        List<String> fileTexts = FileUtils.readLines(file, "utf8");
        texts.addAll(fileTexts);
    }

    @Override
    protected void chang(Object... data) throws IOException {
        // The first argument must be a String path; any other type or an empty argument array
        // throws before the file is opened.
        String filePath= (String) data[0];
        File file = new File(filePath);
        fileChang(file);

    }

}
