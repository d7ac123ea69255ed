/*
 * Singleton that finds files by name suffix. getSDCardSpecialFiles walks the directory at
 * Configs.wxPath recursively, but only while external storage is mounted. It refills two lists the
 * singleton owns and returns the path list itself, so the next call clears that result.
 * getSuffixFile walks a given path into a list the caller supplies. getSpecificTypeOfFile asks
 * MediaStore for files whose path ends with any of the given extensions.
 */
package com.teldelor.labelrange.edit.ziptemp;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.teldelor.labelrange.edit.configs.Configs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/********************************
 * 按后缀检索文件
 *******************************/
public class FileUtils {

    private static final FileUtils ourInstance = new FileUtils();

    public static FileUtils getInstance() {
        return ourInstance;
    }
    /**
     * Shared by every caller of the singleton and cleared at the start of each
     * getSDCardSpecialFiles call.
     */
    private List<File> fileList = null;
    private List<String> filePathList = null;
    private FileUtils() {
    }

    /***************************************
     * 查找获取到的文件
     ***************************************/
    public List<File> getSuffixFile(List<File> list, String path, String suffix) {
        // Matches are appended to the caller's list. A missing path returns null, and an
        // unreadable directory returns the list unchanged.
        List<File> listFile = list;
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return listFile;
        }
        for (File f : files) {
            // endsWith is case-sensitive, so a ".TTF" file is skipped when the suffix is ".ttf".
            if (f.isFile() && f.getName().endsWith(suffix)) {
                listFile.add(f);

            } else if (f.isDirectory()) {
                getSuffixFile(listFile, f.getAbsolutePath(), suffix);
            }
        }
        return listFile;
    }

    /***************************************
     * 查找SdCard中特定文件
     ***************************************/
    public List<String> getSDCardSpecialFiles(String suffix) {
        if (fileList == null || filePathList == null) {
            fileList = new ArrayList<>();
            filePathList = new ArrayList<>();
        }
        fileList.clear();
        filePathList.clear();
        File sdcard = new File(Configs.wxPath);
        // When storage is not mounted, the cleared empty list is returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            scanAllFile(sdcard, suffix);
        }
        return filePathList;
    }

    private void scanAllFile(File f, String suffix) {
        File[] files = f.listFiles();
        if (files != null) {
            for (File aFile : files) {
                if (aFile.isDirectory()) {//判断是否文件夹
                    scanAllFile(aFile, suffix);//调用自身,查找子目录
                }else{
                    if (aFile.getName().endsWith(suffix)) {
                        fileList.add(aFile);
                        filePathList.add(aFile.getPath());
                    }
                }
            }
        }
    }


    /***************************************
     * 使用系统api获取某个类型的文件
     ***************************************/
    public List<String> getSpecificTypeOfFile(Context context, String[] extensions) {
        List<String> paths = new ArrayList<>();
        String volumeName = "external";
        String[] projection = new String[]{
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.TITLE
        };
        Uri contentUri = MediaStore.Files.getContentUri(volumeName);
        // For {".ttf", ".otf"} this builds "_data LIKE ? OR _data LIKE ?" with the arguments
        // "%.ttf" and "%.otf".
        String selection = "";
        String[] selectionArgs = new String[extensions.length];
        for (int i = 0; i < extensions.length; i++) {
            if (i != 0)
                selection = selection + " OR ";
            selection = selection + MediaStore.Files.FileColumns.DATA + " LIKE ?";
            selectionArgs[i] = "%" + extensions[i];
        }
        // The query sorts newest first, but the loop below walks from the last row back, so paths
        // come out oldest-modified first.
        String order = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC ";
        Cursor cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, order);
        if (cursor == null) {
            return paths;
        }
        if (cursor.moveToLast()) {
            do {
                String path = cursor.getString(0);
                // The name is only used in the log line.
                String name = path.substring(path.lastIndexOf("/") + 1);
                paths.add(path);
                Log.d("tag", "path:" + path + "|name:" + name);
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        return paths;
    }
}
