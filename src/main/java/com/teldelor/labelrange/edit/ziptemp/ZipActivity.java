/*
 * Lists saved label templates grouped by category, lets the user tick some of them, and packs the
 * ticked ones into an archive under a name the user types. initData builds one selectable entry
 * and one empty bucket for each name in TemplateManager.templates. Picking a category copies that
 * category's bucket into the shown list. Ticking an item toggles its selected flag. When
 * TemplateActivity has a callback set, ticking also records the item's key in BigDataTransmission
 * and mList. The zip buttons ask for a name only when mList holds at least getNumber() keys, then
 * hand mList to JsonTemplateUtil while a progress dialog is shown.
 */
package com.teldelor.labelrange.edit.ziptemp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.base.BaseActivity;
import com.teldelor.labelrange.databinding.ActivityZipBinding;
import com.teldelor.labelrange.edit.TemplateActivity;
import com.teldelor.labelrange.edit.TemplateAdapter;
import com.teldelor.labelrange.edit.TemplateSelectAdapter;
import com.teldelor.labelrange.edit.configs.Configs;
import com.teldelor.labelrange.edit.manager.PopupWindowManager;
import com.teldelor.labelrange.edit.manager.SharedPreferencesManager;
import com.teldelor.labelrange.edit.manager.TemplateManager;
import com.teldelor.labelrange.edit.model.TempTranModel;
import com.teldelor.labelrange.edit.model.TemplateSelectModel;
import com.teldelor.labelrange.edit.utils.BigDataTransmission;
import com.teldelor.labelrange.edit.utils.JsonTemplateUtil;
import com.teldelor.labelrange.edit.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZipActivity extends BaseActivity<ActivityZipBinding> implements View.OnClickListener {
    private Context context;
    private String TAG = "Rongtazip";
    /**
     * One selection entry per category name, in the order of TemplateManager.templates; the entry
     * at index is the one marked selected.
     */
    List<TemplateSelectModel> dates = new ArrayList<>();
    /**
     * Items shown by templateAdapter, filled from the bucket of the selected category in the same
     * order, so a position here points to the same item in templates.get(index).
     */
    private List<TempTranModel> template = new ArrayList<>();
    protected TemplateManager templateManager;
    protected TemplateAdapter templateAdapter = null;
    protected TemplateSelectAdapter templateSeleteAdapter = null;
    /**
     * Position of the selected category in dates and templates; initData starts it at 0.
     */
    private int index;
    private List<String> keys = new ArrayList<>();
    /**
     * Minimum count of ticked keys that getSelectList needs before asking for an archive name.
     */
    private int number = 1;
    /**
     * One item list per category name, parallel to dates.
     */
    protected List<List<TempTranModel>> templates;
    public int getNumber() {
        return number;
    }

    public List<String> getKeys() {
        return keys;
    }

    @Override
    public void initUI() {
        context = this;
        setLister();
        Log.i(TAG, "onCreate: ");
    }

    @Override
    public void initData() {
        templateManager = TemplateManager.getInstance(context);
        for (int i = 0; i < TemplateManager.templates.length; i++) {
            TemplateSelectModel templateSelectModel;
            String temstr = TemplateManager.templates[i];
            // The first category starts selected, so the list opens on it.
            if (i == 0) {
                index = i;
                templateSelectModel = new TemplateSelectModel(temstr, true);
            } else {
                templateSelectModel = new TemplateSelectModel(temstr, false);
            }
            dates.add(templateSelectModel);
        }
        binding.rvFTempSelete.setLayoutManager(new LinearLayoutManager(context));
        templateSeleteAdapter = new TemplateSelectAdapter(context, dates);
        binding.rvFTempSelete.setAdapter(templateSeleteAdapter);

        // 首页标签列表
        initTemplates();
        binding.rlvTemplate.setLayoutManager(new LinearLayoutManager(context));
        templateAdapter = new TemplateAdapter(context, template);
        binding.rlvTemplate.setAdapter(templateAdapter);
        // Rows show a delete control, whose taps reach clickDelete through the listener set in
        // setLister.
        templateAdapter.setShowDelete(true);

        // Empties mList, so nothing is ticked for packing after setup.
        initTempleStringList();
    }



    /**
     * Creates one empty bucket per category; templeCallBack fills them later.
     */
    private void initTemplates() {
        //添加到集合中
        templates = new ArrayList<>();
        for (int i = 0; i < TemplateManager.templates.length; i++) {
            templates.add(new ArrayList<>());
        }
    }

    protected void setLister() {
        binding.tvBlueListBack.setOnClickListener(this);
        binding.tvTemplateDetermine.setOnClickListener(this);
        binding.tvZipAll.setOnClickListener(this);
        binding.tvZipZip.setOnClickListener(this);

        templateSeleteAdapter.setOnClickItemLister(new TemplateSelectAdapter.OnClickItemLister() {
            @Override
            public void onClick(View view, int poaition) {
                // Moves the selection mark from the old category to the tapped one. Then swaps the
                // shown items for a copy of that category's bucket, so template and the bucket
                // hold the same items at the same positions.
                dates.get(index).setIs_select(false);
                index = poaition;
                templateSeleteAdapter.notifyDataSetChanged();
                dates.get(index).setIs_select(true);
                template.clear();
                template.addAll(templates.get(index));
                templateAdapter.notifyDataSetChanged();
            }
        });
        templateAdapter.setItemOnClickLister(new TemplateAdapter.ItemOnClickLister() {
            @Override
            public void onClick(int position, ImageView select_view) {
                // Tapping a row and tapping its select icon both toggle the same selection.
                selectLabel(template, position, select_view, templateAdapter);
            }

            @Override
            public void onLongClick(int position, ImageView select_view) {
            }

            @Override
            public void onClickDelete(int position,ImageView select_view) {
                clickDelete(position);
            }

            @Override
            public void onClickSelect(int position,ImageView select_view) {
                selectLabel(template, position, select_view, templateAdapter);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 101, a null Intent is ignored, and only a non-empty "result" string
        // resets the ticked keys.
        if (requestCode == 101) {
            if (data == null) return;
            Bundle extras = data.getExtras();
            String result = extras.getString("result");
            Log.i(TAG, "onActivityResult: " + result);
            if (!TextUtils.isEmpty(result)) {
                initTempleStringList();
            }
        }
    }


    /**
     * Keys of items ticked for packing, in tick order; doZipHead passes this list on, and
     * getSelectList checks its size.
     */
    private List<String> mList = new ArrayList<>();

    /**
     * Clears the keys ticked for packing.
     */
    protected void initTempleStringList() {
        mList.clear();
        for (int i = 0; i < TemplateManager.templates.length; i++) {
        }
    }

    /**
     * Replaces the bucket at index with the given models. For category 0 it also appends them to
     * the shown list. The adapter refresh is posted through runOnUiThread so the view is only
     * touched on the main thread.
     */
    private void templeCallBack(List<TempTranModel> tempTranModels, int index) {
        List<TempTranModel> data = templates.get(index);
        data.clear();
        data.addAll(tempTranModels);
        if (index == 0) {
            template.addAll(data);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    templateAdapter.notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_blue_list_back:
                finish();
                break;
            case R.id.tv_zip_all:
            // Both zip buttons take the same path.
            case R.id.tv_zip_zip:
                getSelectList(binding.llSystem);
                break;
        }
    }

    private void getSelectList(LinearLayout llSystem) {
        Log.i(TAG, "getSelectList: " + BigDataTransmission.getKeys().size());
        Log.i(TAG, "getSelectList: " + mList.size());
        // With number at 1, no ticked keys gives 0 >= 1, false, and a toast; one ticked key opens
        // the name popup.
        if (mList.size() >= getNumber()) {
            showZipPop(llSystem);
        } else {
            ToastUtil.showShortToast(getString(R.string.str_select_file_first));
        }
    }

    /**
     * Toggles the selected flag and icon of the item at position i. The model is stored in
     * BigDataTransmission on every tap, ticked or not. Its key is added to or removed from
     * BigDataTransmission and mList only when TemplateActivity has an item click callback;
     * otherwise mList stays empty and zipping is refused.
     */
    public void selectLabel(List<TempTranModel> templateSystem, int i, ImageView imageView, TemplateAdapter templateAdapter) {
        TempTranModel templateModel = templateSystem.get(i);
        boolean is_select = templateModel.isSelect();
        BigDataTransmission.put(templateModel);
        String key = templateModel.getKey();
        if (is_select) {
            templateModel.setSelect(false);
            imageView.setImageResource(R.mipmap.button_no_select);
            if (TemplateActivity.getOnItemClickCallback() != null) {
                BigDataTransmission.removeKey(key);
                // key is a String, so this removes the first equal entry, not an entry by
                // position.
                mList.remove(key);
            }

        } else {
            templateModel.setSelect(true);
            imageView.setImageResource(R.mipmap.button_select);
            if (TemplateActivity.getOnItemClickCallback() != null) {
                BigDataTransmission.addKey(key);
                mList.add(key);
            }
        }
        templateAdapter.notifyDataSetChanged();
    }


    /**
     * Asks for a plain text name in the shared popup; the entered text reaches doZipHead, which
     * uses it as both folder and file name.
     */
    private void showZipPop(View llSystem) {
        PopupWindowManager popOrdinaryBlue = PopupWindowManager.getInstance(context);
        popOrdinaryBlue.changOrdinaryInputType(InputType.TYPE_CLASS_TEXT);
        popOrdinaryBlue.showPopupWindow(context.getString(R.string.prompt), context.getString(R.string.please_input_name), context.getString(R.string.name), llSystem);
        popOrdinaryBlue.setPopCallback(new PopupWindowManager.PopCallback() {
            @Override
            public void callBack(String data) {
                Log.i(TAG, "callBack: data=" + data);
                doZipHead(data);
            }
        });
    }

    private CustomProcessDialog mDialog = null;

    private void doZipHead(String data) {
        // For the name "labels" this gives Configs.zipPath + "labels/". On success the package
        // path is that folder plus "labels.pkj".
        String zipPath = Configs.zipPath + data + "/";
        // With no ticked keys, no dialog is shown and nothing is packed.
        if (mList.size() > 0) {
            showProgressDialog();
            JsonTemplateUtil.getZipHeadJson(mList, zipPath, new IzipStatus() {
                @Override
                public void iZipStatus(boolean status) {
                    Log.i(TAG, "exportTmplat: status+" + status);
                    // The progress dialog is dismissed here only on failure; on success the
                    // package path goes to doShare.
                    if (status) {
                        doShare(zipPath + data + ".pkj");
                    } else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }

                    }
                }
            });
        }
    }

    private void doShare(String zipPath) {

    }


    /**
     * After confirmation, deletes the file whose path is the item's key. It clears the remembered
     * label name file if it was this one. Then it removes position i from both the shown list and
     * the selected category's bucket, so the two stay aligned.
     */
    protected void clickDelete(final int i) {
        new AlertDialog.Builder(context).setMessage(getString(R.string.delete_file_prompt)).setPositiveButton(getString(R.string.determine), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TempTranModel templateModel = template.get(i);
                File file = new File(templateModel.getKey());
                file.delete();
                if (file.getName().equals(SharedPreferencesManager.getLabelNameFile(context)))
                    SharedPreferencesManager.saveLabelNameFile(context, null);

                template.remove(i);
                List<TempTranModel> list = templates.get(index);
                list.remove(i);    //更新与主界面联动
                templateAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).setTitle(getString(R.string.prompt)).show();


    }

    private void showProgressDialog() {
        // One dialog instance is created on first use and reused by later pack runs. Exceptions
        // from show are caught and printed, so packing still goes on without the dialog.
        if (mDialog == null) {
            mDialog = new CustomProcessDialog();
        }
        try {
            mDialog.show(getFragmentManager(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
