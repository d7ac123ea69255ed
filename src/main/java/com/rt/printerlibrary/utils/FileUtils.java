/*
 * Finds files whose path ends with given suffixes in two ways: by walking a directory tree
 * recursively, or by querying the external MediaStore files table. Both return plain collections.
 * One shared instance serves every caller, and neither method keeps state between calls.
 */
package com.rt.printerlibrary.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据指定的文件类型，查找文件路径
 */

public class FileUtils {

    private FileUtils() {
    }

    private static final FileUtils ourInstance = new FileUtils();

    public static FileUtils getInstance() {
        return ourInstance;
    }

    /**
     * 获取指定目录下的所有的文件（包括子文件夹），并过滤出指定类型的文件名
     *
     * @param filterFileFiles       用于存放文件对象的集合
     * @param strPath               指定文件目录
     * @param strFilterFileSuffixes 后缀名
     * @return 存放文件对象的集合，目录不存在时为 null
     */
    public List<File> getSuffixFile(List<File> filterFileFiles, String strPath, String strFilterFileSuffixes) {
        File f = new File(strPath);
        // A missing root path yields null, while a directory whose listing fails returns the
        // caller's list unchanged.
        if (!f.exists()) {
            return null;
        }
        // 获取所有文件和文件夹
        File[] files = f.listFiles();
        if (files == null) {
            return filterFileFiles;
        }
        for (File _file : files) {
            // 文件
            if (_file.isFile() && _file.getName().endsWith(strFilterFileSuffixes)) {
                filterFileFiles.add(_file);
            } else if (_file.isDirectory()) {
                // 目录
                getSuffixFile(filterFileFiles, _file.getAbsolutePath(), strFilterFileSuffixes);
            }
        }
        return filterFileFiles;
    }


    public List<String> getSpecificTypeOfFile(Context context, String[] extension) {
        List<String> result = new ArrayList<>();
        Uri fileUri = MediaStore.Files.getContentUri("external");
        String[] projection = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE};
        String selection = "";
        String[] selectionArgs = new String[extension.length];
        // Builds one placeholder per suffix; for {".pdf", ".txt"} the selection is "_data LIKE ?
        // OR _data LIKE ?" with args "%.pdf" and "%.txt".
        for (int i = 0; i < extension.length; i++) {
            if (i != 0) {
                selection = selection + " OR ";
            }
            selection = selection + MediaStore.Files.FileColumns.DATA + " LIKE ?";
            selectionArgs[i] = "%" + extension[i];
        }
        String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC ";

        ContentResolver resolver = context.getContentResolver();
        //这里是查询的是系统数据库的文件库
        Cursor cursor = resolver.query(fileUri, projection, selection, selectionArgs, sortOrder);
        if (cursor == null) {
            return result;
        }
        // Rows come back newest-modified first, but walking from the last row backwards puts the
        // oldest file first in the result.
        if (cursor.moveToLast()) {
            do {

                String path = cursor.getString(0);
                // The name is only used in the log line.
                String name = path.substring(
                        path.lastIndexOf("/") + 1);
                result.add(path);
                Log.d("tag", "path:" + path + "|" + "name:" + name);
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        return result;
    }
}
