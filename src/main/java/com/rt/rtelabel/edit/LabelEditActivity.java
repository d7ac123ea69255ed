/*
 * Runs the label editor screen. initUI wires label_view, a two-page pager (insert tiles, then
 * attributes) and the toolbar, and initData fills the label from one of three sources chosen by
 * the intent's extras. Selecting an element swaps the attribute page to that element's fragment,
 * and the tiles either add elements to label_view or open a picker first. Saving goes through
 * label_view.save and is confirmed by a SaveSuccessedBean event, so the activity stays registered
 * on EventBus from initUI until onDestroy. Printing writes one PNG per serial step to the cache
 * directory and passes their URIs, the label size and a history key to PrintActivity.
 */
package com.rt.rtelabel.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.InputType;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.rt.rtelabel.PrintActivity;
import com.rt.rtelabel.R;
import com.rt.rtelabel.base.BaseActivity;
import com.rt.rtelabel.databinding.ActivityPrintEditBinding;
import com.rt.rtelabel.dialog.AskSaveDialog;
import com.rt.rtelabel.edit.background.BitmapPaperBackground;
import com.rt.rtelabel.edit.configs.Configs;
import com.rt.rtelabel.edit.control.BaseControl;
import com.rt.rtelabel.edit.control.BitmapControl;
import com.rt.rtelabel.edit.control.CircleControl;
import com.rt.rtelabel.edit.control.LineControl;
import com.rt.rtelabel.edit.control.QcControl;
import com.rt.rtelabel.edit.control.QrControl;
import com.rt.rtelabel.edit.control.RectangleControl;
import com.rt.rtelabel.edit.control.TextControl;
import com.rt.rtelabel.edit.dialog.LabelIconDialog;
import com.rt.rtelabel.edit.eventbus.SaveSuccessedBean;
import com.rt.rtelabel.edit.eventbus.ToHome;
import com.rt.rtelabel.edit.factory.ControlSerialize;
import com.rt.rtelabel.edit.fm.RtAttributeFm;
import com.rt.rtelabel.edit.fm.RtLabelAndInsertFm;
import com.rt.rtelabel.edit.manager.PopupWindowManager;
import com.rt.rtelabel.edit.manager.PrintHelper;
import com.rt.rtelabel.edit.model.LabelAndInsertModel;
import com.rt.rtelabel.edit.utils.BigDataTransmission;
import com.rt.rtelabel.ex.ExKt;
import com.rt.rtelabel.models.CloudTemplateBean;
import com.rt.rtelabel.models.CropBitmapInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The label editor. It opens a new label (NewLabelDialog's and the scan's extras: name, width and
 * height in mm and inch, shape, and for a scan code_content and code_format), a saved template
 * (startActivityByKey, its text in BigDataTransmission) or a bundled template (localTemp). The
 * pager's first page inserts elements, the second shows the attributes of the selected element,
 * or of the label when none is selected.
 */
public class LabelEditActivity extends BaseActivity<ActivityPrintEditBinding> {
    /**
     * Key for the print-history template in BigDataTransmission; print() stores the text under it
     * and passes the same string to PrintActivity as be_save_to_history_label.
     */
    private static final String HISTORY_KEY = "beSaveLabel";

    private LabelView label_view;
    private ViewPagerEditAdapter viewPagerEditAdapter;
    private final RtLabelAndInsertFm rtLabelAndInsertFm = new RtLabelAndInsertFm();
    /**
     * Set only by the back dialog's save choice, so onSaved finishes the activity; the toolbar's
     * save leaves it false and the editor stays open.
     */
    private boolean finishAfterSave = false;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; GetContent hands addImage the chosen Uri, or null when nothing was picked.
     */
    private final ActivityResultLauncher<String> pickImage =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::addImage);

    /**
     * Opens the template whose text BigDataTransmission holds under key.
     */
    public static void startActivityByKey(Activity activity, String key) {
        // The intent carries only the key; initData reads the template text back with
        // BigDataTransmission.get.
        Intent intent = new Intent(activity, LabelEditActivity.class);
        intent.putExtra("key", key);
        activity.startActivity(intent);
    }

    public View getRoot() {
        return binding.getRoot();
    }

    public LabelView getLabel_view() {
        return label_view;
    }

    @Override
    public void initUI() {
        label_view = binding.labelView;
        // Registered here and unregistered in onDestroy; onSaved and onToHome are delivered on the
        // main thread in between.
        EventBus.getDefault().register(this);
        // label_view measures itself against its container, whose size is read at each call, so
        // both answers are 0 until labelViewContent has been laid out.
        label_view.setParentSizeListener(new LabelView.OnParentSizeChangeListener() {
            @Override
            public int parentWidth() {
                return binding.labelViewContent.getWidth();
            }

            @Override
            public int parentHeight() {
                return binding.labelViewContent.getHeight();
            }
        });
        initPages();
        initTools();
        label_view.setOnDoubleClickView(labelView -> editContent(labelView.getCurrentControl()));
        // The back arrow goes through the dispatcher so it reaches the same callback as the system
        // back button.
        binding.topBarView.findViewById(R.id.back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // Enabled from the start and tied to this activity's lifecycle, so the dispatcher drops it
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Leaving with changes asks first: stay, leave without saving, or save and leave.
                if (label_view.isNeedSave()) {
                    // The first lambda finishes at once; the second only sets finishAfterSave and
                    // saves, so the activity closes later, in onSaved, when the save is reported.
                    new XPopup.Builder(LabelEditActivity.this).asCustom(new AskSaveDialog(LabelEditActivity.this, () -> {
                        finish();
                        return Unit.INSTANCE;
                    }, () -> {
                        finishAfterSave = true;
                        save();
                        return Unit.INSTANCE;
                    })).show();
                } else {
                    finish();
                }
            }
        });
    }

    private void initPages() {
        rtLabelAndInsertFm.setModels(insertModels());
        // A tile click looks up the model at that position and runs the action that insertModel
        // wrapped in it.
        rtLabelAndInsertFm.setGridViewItemClick((position, adapter) ->
                ((LabelAndInsertModel) adapter.getItem(position)).processData());
        // Page 0 is the insert grid and page 1 the attribute page, which starts as the label's own
        // fragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(rtLabelAndInsertFm);
        fragments.add(label_view.getFragment());
        viewPagerEditAdapter = new ViewPagerEditAdapter(getSupportFragmentManager(), fragments);
        binding.vpPrintContent.setAdapter(viewPagerEditAdapter);
        // Keeps the radio group in step with swipes: page 0 checks insert, any other page checks
        // attributes.
        binding.vpPrintContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.rgEdit.check(position == 0 ? R.id.rb_edit_insert : R.id.rb_edit_att);
            }
        });
        binding.rbEditInsert.setOnClickListener(v -> binding.vpPrintContent.setCurrentItem(0));
        binding.rbEditAtt.setOnClickListener(v -> binding.vpPrintContent.setCurrentItem(1));
        binding.rgEdit.check(R.id.rb_edit_insert);
        // The attribute page follows the selection: the selected element's page, else the label's.
        label_view.setFocusChangLister(new LabelView.FocusChangLister() {
            @Override
            public void chang(BaseControl baseControl) {
                // With no selection the label's fragment returns to page 1 but the current page
                // stays; a selection also sets the lock button from its move permission (selected
                // means locked) and jumps to page 1.
                viewPagerEditAdapter.setFragment(baseControl == null ? label_view.getFragment() : baseControl.getFragment());
                if (baseControl != null) {
                    binding.lock.setSelected(!baseControl.isHasMoveLabelPermissions());
                    binding.vpPrintContent.setCurrentItem(1);
                }
            }

            @Override
            public void changOfAll() {
            }

            @Override
            public void changOfSingle() {
            }

            @Override
            public void changOfMore() {
            }
        });
    }

    private void initTools() {
        binding.copy.setOnClickListener(v -> label_view.copyControl());
        binding.del.setOnClickListener(v -> label_view.deleteCurrent());
        // Same rule as the focus listener: the lock button is selected when moving is not allowed.
        label_view.setHasMoveLabelPermissionsLister(b -> binding.lock.setSelected(!b));
        binding.lock.setOnClickListener(v -> label_view.lock());
        binding.single.setSelected(true);
        binding.single.setOnClickListener(v -> setMode(LabelView.SINGLE_MODE));
        binding.mult.setOnClickListener(v -> setMode(LabelView.MANY_MODE));
        binding.hide.setOnClickListener(v -> {
            binding.hide.setSelected(!binding.hide.isSelected());
            binding.vpPrintContent.setVisibility(binding.hide.isSelected() ? View.GONE : View.VISIBLE);
        });
        binding.save.setOnClickListener(v -> save());
        binding.ivEditPrint.setOnClickListener(v -> print());
    }

    private void setMode(int mode) {
        label_view.setMode(mode);
        binding.single.setSelected(mode == LabelView.SINGLE_MODE);
        binding.mult.setSelected(mode == LabelView.MANY_MODE);
    }

    private List<LabelAndInsertModel> insertModels() {
        // The picture tile only launches the picker, and the last tile opens LabelIconDialog,
        // whose chosen url goes to setBackground; the other tiles add a new element straight away.
        List<LabelAndInsertModel> models = new ArrayList<>();
        models.add(insertModel(R.mipmap.toolact_text, R.string.text, () -> label_view.addControl(new TextControl(label_view, this))));
        models.add(insertModel(R.mipmap.toolact_barcode, R.string.qc_code, () -> label_view.addControl(new QcControl(label_view, this))));
        models.add(insertModel(R.mipmap.toolact_qrcode, R.string.qr_code, () -> label_view.addControl(new QrControl(label_view, this))));
        models.add(insertModel(R.mipmap.toolact_image, R.string.picture, () -> pickImage.launch("image/*")));
        models.add(insertModel(R.mipmap.toolact_line, R.string.line, () -> label_view.addControl(new LineControl(label_view, this))));
        models.add(insertModel(R.mipmap.toolact_rectangle, R.string.rectangle, () -> label_view.addControl(new RectangleControl(label_view, this))));
        models.add(insertModel(R.mipmap.ic_shap_default, R.string.str_circular, () -> label_view.addControl(new CircleControl(label_view, this))));
        models.add(insertModel(R.mipmap.face_icon, R.string.img, () -> new XPopup.Builder(this)
                .asCustom(new LabelIconDialog(this, this::setBackground)).show()));
        return models;
    }

    private LabelAndInsertModel insertModel(int icon, int desc, Runnable insert) {
        return new LabelAndInsertModel(BitmapFactory.decodeResource(getResources(), icon), getString(desc)) {
            @Override
            public void processData() {
                insert.run();
            }
        };
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Extras are checked in this order, so an intent carrying both key and localTemp opens the
        // saved template, and one with neither builds a new label.
        if (intent.hasExtra("key")) {
            label_view.getStorageLabel(BigDataTransmission.get(intent.getStringExtra("key")));
        } else if (intent.hasExtra("localTemp")) {
            label_view.loadFromLocal(JSON.parseObject(intent.getStringExtra("localTemp"), CloudTemplateBean.class));
        } else {
            newLabel(intent);
        }
        // Read after the branch above, so a new label shows its labelName extra.
        binding.topBarView.setTitle(label_view.getName());
    }

    /**
     * A new label of the size and shape in the extras; a scan's code becomes its first element.
     */
    private void newLabel(Intent intent) {
        String name = intent.getStringExtra("labelName");
        String widthMm = intent.getStringExtra("labelWidth_MM");
        String heightMm = intent.getStringExtra("labelHeight_MM");
        String widthInch = intent.getStringExtra("labelWidth_INCH");
        String heightInch = intent.getStringExtra("labelHeight_INCH");
        ((RtAttributeFm) label_view.getFragment()).setAttrs(name, widthMm, heightMm, widthInch, heightInch);
        label_view.setName(name);
        // labelShape 1 means a round label; any other value, or no extra (default 0), a
        // rectangular one.
        label_view.setDrawCircle(intent.getIntExtra("labelShape", 0) == 1);
        String codeContent = intent.getStringExtra("code_content");
        // Sizing is posted to label_view so it runs after the current UI-thread work, once the
        // view is attached. Float.parseFloat throws on a missing or non-numeric size, e.g. a null
        // labelWidth_MM gives a NullPointerException.
        label_view.post(() -> label_view.initSize(Float.parseFloat(widthMm), Float.parseFloat(heightMm),
                Float.parseFloat(widthInch), Float.parseFloat(heightInch), () -> {
                    // The scanned code is added in initSize's completion callback, after the label
                    // has its size; with no code_content nothing is added.
                    if (codeContent != null) {
                        label_view.addControl(codeControl(codeContent, intent.getStringExtra("code_format")));
                    }
                }));
    }

    private BaseControl codeControl(String content, String format) {
        // A 2D format gives a QrControl of that type; anything else becomes a 1D code, with
        // unknown or null formats falling back to CODE_128, e.g. EAN_13 stays EAN_13 while
        // MAXICODE becomes CODE_128.
        if (ImageUtil.qrTypeMap.containsKey(format)) {
            return new QrControl(label_view, this, content).setCurrentType(format);
        }
        return new QcControl(label_view, this, content, ImageUtil.qcTypeMap.containsKey(format) ? format : "CODE_128");
    }

    private void addImage(Uri uri) {
        if (uri == null) return;
        // try-with-resources closes the stream; an open or read failure lands in the catch with
        // the same toast as an undecodable image.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null when the data is not an image it can decode.
            if (bitmap == null) {
                ExKt.toast(this, R.string.the_picture_is_empty_please_try_again, false);
                return;
            }
            label_view.addControl(new BitmapControl(label_view, this, bitmap));
        } catch (Exception e) {
            ExKt.toast(this, R.string.the_picture_is_empty_please_try_again, false);
        }
    }

    /**
     * The icon chosen in LabelIconDialog becomes the label's background.
     */
    private void setBackground(String url) {
        // Glide's submit().get() blocks, so the load runs on a cached background thread; onSuccess
        // runs back on the main thread, where the view is changed.
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Exception {
                return Glide.with(LabelEditActivity.this).asBitmap().load(url).submit().get();
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // The background also turns the border on and counts as an unsaved change before
                // the redraw.
                label_view.setDrawBorder(true);
                label_view.setLabelViewBackgroundInterface(new BitmapPaperBackground(LabelEditActivity.this, bitmap));
                label_view.setNeedSave(true);
                label_view.invalidate();
            }
        });
    }

    /**
     * Double tap on an element: its content in the input popup, which refuses an empty entry.
     */
    private void editContent(BaseControl control) {
        // The popup comes from getInstance and is set up afresh on each double tap: plain text
        // input, the element's current text, then a callback that writes the entry back to this
        // element.
        PopupWindowManager popupWindowManager = PopupWindowManager.getInstance(this);
        popupWindowManager.changOrdinaryInputType(InputType.TYPE_CLASS_TEXT);
        popupWindowManager.setEt_pop(control.getText());
        popupWindowManager.showPopupWindow(control.getName(), getString(R.string.please_enter_content), control.getName(), getRoot());
        popupWindowManager.setPopCallback(data -> {
            control.changContent(data);
            label_view.setNeedSave(true);
        });
    }

    /**
     * Writes the template under "my templates"; SaveSuccessedBean tells when it is written.
     */
    private void save() {
        label_view.cancelSelect();
        label_view.save(Configs.labelPathMine);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaved(SaveSuccessedBean bean) {
        // Every save is confirmed with a toast; only a save chosen in the back dialog also closes
        // the editor.
        ExKt.toast(this, R.string.save_succeed, false);
        if (finishAfterSave) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToHome(ToHome toHome) {
        finish();
    }

    /**
     * Draws the label, one picture per serial number step, and opens PrintActivity with them and
     * with the template it keeps in the print history.
     */
    private void print() {
        label_view.cancelSelect(false);
        // The template goes into the history slot through a callback, and PrintActivity receives
        // only HISTORY_KEY.
        label_view.getHistoryTempFile(json -> BigDataTransmission.put(HISTORY_KEY, json));
        ArrayList<CropBitmapInfo> pages = new ArrayList<>();
        // count is the largest step count of any serial element, at least 1; e.g. elements with 5
        // and 3 steps give 5 pictures.
        int count = 1;
        for (BaseControl control : label_view.getControls()) {
            if (control instanceof ControlSerialize && ((ControlSerialize) control).getSerializeBase() != null) {
                count = Math.max(count, ((ControlSerialize) control).getSerializeBase().getChangNumber());
            }
        }
        try {
            for (int i = 0; i < count; i++) {
                // Serial values advance before each draw, so even the first picture follows one
                // nextSerialize call.
                label_view.nextSerialize();
                // Files are named by index in the cache directory, so picture i of one print
                // overwrites picture i of the last.
                File file = new File(getCacheDir(), "label_print_" + i + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    drawLabel().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                CropBitmapInfo info = new CropBitmapInfo();
                info.setImageUri(Uri.fromFile(file));
                pages.add(info);
            }
        } catch (Exception e) {
            // Any failure writing a picture stops printing with a toast; the finally block still
            // runs before the return.
            ExKt.toast(this, R.string.print_failed, false);
            return;
        } finally {
            // Runs restoreSerialize on each serial element and redraws, whether the pictures were
            // written or not.
            for (BaseControl control : label_view.getControls()) {
                if (control instanceof ControlSerialize) {
                    ((ControlSerialize) control).restoreSerialize();
                }
            }
            label_view.invalidate();
        }
        Intent intent = new Intent(this, PrintActivity.class);
        // Millimetres are rounded to whole numbers, e.g. 39.6 becomes "40"; inches pass through
        // unrounded.
        intent.putExtra("labelWidth_MM", String.valueOf(Math.round(label_view.getLabelWidth())));
        intent.putExtra("labelHeight_MM", String.valueOf(Math.round(label_view.getLabelHeight())));
        intent.putExtra("labelWidth_INCH", String.valueOf(label_view.getLabelWidthInch()));
        intent.putExtra("labelHeight_INCH", String.valueOf(label_view.getLabelHeightInch()));
        intent.putParcelableArrayListExtra("print_image_uris", pages);
        intent.putExtra("be_save_to_history_label", HISTORY_KEY);
        startActivity(intent);
    }

    /**
     * The label as PrintHelper draws it for printing (no editing frame, background or round
     * label's guide circle); PrintActivity fits it to the paper.
     */
    private Bitmap drawLabel() {
        // The round-label flag is saved before getBitmapByView and set back after it, so drawing
        // for print cannot leave it changed.
        boolean circle = label_view.isDrawCircle();
        Bitmap bitmap = PrintHelper.getInstance().getBitmapByView(label_view);
        label_view.setDrawCircle(circle);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber registered in initUI, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
