/*
 * Lets the user pick a file of the kind named by the "type" extra: "app" scans for .pkj files and
 * "font" for .ttf files. The scan runs on a background thread under a progress dialog. The thread
 * reports through actHandler: -1 shows a toast when nothing was found, and 1 rebuilds the adapters
 * and dismisses the dialog. Typing a keyword filters the paths into searchList. Tapping a row
 * returns that path and the type with result code 2.
 */
package com.teldelor.labelrange.edit.ziptemp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileListActivity extends Activity implements View.OnClickListener {
    private LinearLayout filelist_back;
    private ListView lv_files;
    private TextView tv_title;
    private EditText et_keywords;
    private Button btn_refresh;
    /**
     * Used as the request code for the storage permission request.
     */
    private static final int REQUEST_CAMERA = 0;
    private List<String> searchList = new ArrayList<>();
    private ArrayAdapter<String> adapter = null, searchAdapter = null;
    /**
     * Static, so an "app" scan result outlives this activity and is reused on the next visit
     * unless refresh is pressed.
     */
    private static List<String> filePathList = new ArrayList<>();
    private String type = "";
    /**
     * Created on first use and reused for every later scan.
     */
    private CustomProcessDialog mDialog = null;

    /**
     * Created while the activity is constructed, so its messages are handled on the main thread,
     * where touching the views is allowed.
     */
    private Handler actHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 is sent after every scan, even after a -1, so the dialog is always
                // dismissed.
                case 1:
                    rereshfilelist();
                    break;
                case -1:
                    ToastUtil.showShortToast((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };
    private String[] VIDEO_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private List<String> NO_VIDEO_PERMISSION = new ArrayList<>();

    /**
     * Collects only the permissions not yet granted and requests those. The request is
     * asynchronous, and onCreate goes on to scan without waiting for the answer.
     */
    private void CheckAllPermission() {
        NO_VIDEO_PERMISSION.clear();
        for (int i = 0; i < VIDEO_PERMISSION.length; i++) {
            int status = checkSelfPermission(VIDEO_PERMISSION[i]);
            if (status != PackageManager.PERMISSION_GRANTED) {
                NO_VIDEO_PERMISSION.add(VIDEO_PERMISSION[i]);
            }
        }
        if (NO_VIDEO_PERMISSION.size() != 0) {
            requestPermissions(NO_VIDEO_PERMISSION.toArray(new String[NO_VIDEO_PERMISSION.size()]), REQUEST_CAMERA);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        CheckAllPermission();
        initView();
        addListener();
    }

    /*******************
     *初始化
     ******************/
    private void initView() {
        filelist_back = (LinearLayout) findViewById(R.id.filelist_back);
        lv_files = (ListView) findViewById(R.id.lv_files);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_keywords = (EditText) findViewById(R.id.et_keywords);
        btn_refresh = (Button) findViewById(R.id.btn_refresh);
        type = getIntent().getStringExtra("type");
        // A list kept from an earlier visit is shown in reverse of its last order unless a new
        // scan replaces it.
        Collections.reverse(filePathList);
        searchList = new ArrayList<>();
        Scanfile(false);
    }

    private void rereshfilelist() {
        // A scan assigns a new list to filePathList, so the full-list adapter must be rebuilt to
        // point at it. searchList is refilled in place, so its adapter only needs to wrap the same
        // instance.
        adapter = new ArrayAdapter<>(FileListActivity.this, android.R.layout.simple_list_item_1, filePathList);
        searchAdapter = new ArrayAdapter<>(FileListActivity.this, android.R.layout.simple_list_item_1, searchList);
        lv_files.setAdapter(adapter);
        mDialog.dismiss();
    }

    /***********************************
     * 后台进行文件查找
     ************************************/
    private void Scanfile(final boolean isRefesh) {
        // The dialog is shown before the thread starts, because rereshfilelist dismisses it when
        // the scan ends.
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // "app" rescans only when the cached list is empty or refresh was pressed, while
                // "font" rescans on every call.
                if (type.equals("app")) {
                    if (filePathList.size() == 0 || isRefesh) {
                        // The returned list is the one FileUtils clears on its next call, so a
                        // copy is kept instead.
                        filePathList = new ArrayList<>(FileUtils.getInstance().getSDCardSpecialFiles(".pkj"));
                    }
                    if (filePathList.size() == 0)//没有文件
                        actHandler.sendMessage(actHandler.obtainMessage(-1, getString(R.string.none_file_found)));
                } else if (type.equals("font")) {
                    filePathList = new ArrayList<>(FileUtils.getInstance().getSDCardSpecialFiles(".ttf"));
                    if (filePathList.size() == 0)//没有文件
                        actHandler.sendMessage(actHandler.obtainMessage(-1, getString(R.string.none_file_found)));
                }
                // Sent in every case, so the list and dialog are updated even after a "none found"
                // toast.
                actHandler.sendMessage(actHandler.obtainMessage(1, "ok"));
            }
        }).start();

    }

    private void addListener() {
        filelist_back.setOnClickListener(this);
        btn_refresh.setOnClickListener(this);
        lv_files.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item from whichever adapter is showing, so a tap on a filtered row
                // returns that row's own path.
                back(((String) parent.getAdapter().getItem(position)));
            }
        });
        et_keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String path = s.toString();
                // Clearing the box brings back the full list.
                if (TextUtils.isEmpty(path)) {
                    lv_files.setAdapter(adapter);
                } else {
                    List<String> match_path = new ArrayList<>();
                    for (int i = 0; i < filePathList.size(); i++) {
                        String temp = filePathList.get(i);
                        // Case-sensitive substring test on the whole path, so folder names match
                        // too; "abc" matches "/x/abc/f.ttf".
                        if (temp.contains(path)) {
                            match_path.add(temp);
                        }
                    }
                    // Filled in place because searchAdapter holds this same list instance.
                    searchList.clear();
                    searchList.addAll(match_path);
                    lv_files.setAdapter(searchAdapter);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filelist_back:
                finish();
                break;
            case R.id.btn_refresh:
                Scanfile(true);
                break;
            default:
                break;
        }
    }

    private void back(String backPath) {
        Intent intent = new Intent();
        intent.putExtra("path", backPath);
        intent.putExtra("type", type);
        // The caller receives result code 2 with "path" and "type" extras.
        setResult(2, intent);
        finish();
    }

    /*************************************************
     * 配置加载对话框提示
     *************************************************/
    private void showProgressDialog() {
        if (null == mDialog) {
            mDialog = new CustomProcessDialog();
        }
        // If showing the dialog throws, the exception is printed and the scan still starts.
        try {
            mDialog.show(getFragmentManager(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
