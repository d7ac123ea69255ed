/*
 * Fills the serial texts with the lines of a UTF-8 file and tags itself as the file-change type.
 */
package com.teldelor.labelrange.edit.factory;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class FileChangeSerializeFactory extends SerializeBase implements FileChangeSerialize {

    public FileChangeSerializeFactory(){
        setType(SerializeType.FILE_CHANGE);
    }

    public void fileChang(File file) throws IOException {
        texts.clear();
        texts.addAll(FileUtils.readLines(file,"utf8"));
    }

    @Override
    protected void chang(Object... params) throws IOException {
        fileChang(new File((String)params[0]));
    }
}
