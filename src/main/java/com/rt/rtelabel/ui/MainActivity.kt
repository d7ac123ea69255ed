/*
 * Hosts the app's two-tab main screen and routes files that other apps share or open into the crop
 * screen. Incoming intents are read in both onCreate and onNewIntent through receiverFile, which
 * picks the single-image, multiple-image or PDF path by action and MIME type. initUI builds the
 * tab bar and adds both fragments once, and after that tab selection only changes which one is
 * visible. initData starts the auto-connect timer, asks the server for a newer app version, and
 * listens on the cached OTA file path so that a finished firmware download opens the firmware
 * update screen. That listener is removed in onDestroy.
 */
package com.rt.rtelabel.ui

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.databinding.Observable
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.rt.rtelabel.CropImagesActivity
import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityMainBinding
import com.rt.rtelabel.dialog.NewLabelDialog
import com.rt.rtelabel.edit.model.AppUpdateBean
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.autoSizeWidth
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.jump
import com.rt.rtelabel.ex.IntentEx
import com.rt.rtelabel.ex.getFileName
import com.rt.rtelabel.okgo.JsonCallback
import com.rt.rtelabel.okgo.OkGoUtils
import com.rt.rtelabel.printhelp.AutoConnectHelper
import com.rt.rtelabel.ui.fragment.HomeFragment
import com.rt.rtelabel.ui.fragment.MineFragment
import com.rt.rtelabel.utils.CropHelper
import com.rt.rtelabel.utils.OTAHelper
import com.rt.rtelabel.utils.setSolidShape

import me.jessyan.autosize.AutoSizeCompat

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val homeFragment = HomeFragment()
    private val mineFragment = MineFragment()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent) // 必须更新，否则 getIntent() 拿到的还是旧的
        // 处理第二次分享
        receiverFile()
    }

    private fun receiverFile() {
        if (intent?.action == Intent.ACTION_SEND) {
            val mimeType = intent.type
            if (mimeType?.startsWith("image/") == true) {
                handleSendImage(intent)
            } else {
                handleSendPdf(intent)
            }
        } else if (intent?.action == Intent.ACTION_SEND_MULTIPLE && intent.type?.startsWith("image/") == true) {
            handleSendMultipleImages(intent)
        } else if (intent?.action == Intent.ACTION_VIEW && "application/pdf" == intent.type) {
            handleSendPdf(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handles a share that launched the activity; shares that arrive while it already exists
        // come through onNewIntent instead.
        receiverFile()
    }

    private fun handleSendImage(intent: Intent) {
        // The as? cast turns a stream that is not a Uri into null, and then nothing is opened.
        val imageUri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
        imageUri?.let {
            val fileName = it.getFileName(this)
            // A missing or blank display name is sent as the literal "NULL" under file_name.
            jump(
                IntentEx(CropImagesActivity::class.java).data(imageUri).addExtra(
                    "file_name", fileName?.takeIf { it.isNotBlank() } ?: "NULL"
                )
            )
        }
    }

    /**
     * Prefers EXTRA_STREAM, which ACTION_SEND carries, and falls back to intent.data, which
     * ACTION_VIEW carries. If neither yields a Uri, the intent is dropped without any feedback.
     * Both branches pass the same extras to CropImagesActivity as the single-image path.
     */
    private fun handleSendPdf(intent: Intent) {
        // 检查 EXTRA_STREAM
        if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let {
                val fileName = it.getFileName(this)
                jump(
                    IntentEx(CropImagesActivity::class.java).data(it).addExtra(
                        "file_name", fileName?.takeIf { it.isNotBlank() } ?: "NULL"
                    )
                )
            }
        } else if (intent.data != null) {
            // 通过 ACTION_VIEW 或 ACTION_SEND 返回的结果
            intent.data?.let {
                val fileName = it.getFileName(this)
                jump(
                    IntentEx(CropImagesActivity::class.java).data(it).addExtra(
                        "file_name", fileName?.takeIf { it.isNotBlank() } ?: "NULL"
                    )
                )
            }
        }
    }

    /**
     * A missing EXTRA_STREAM list is ignored. Unlike the single-file paths, no file names are
     * looked up here.
     */
    fun handleSendMultipleImages(intent: Intent) {
        // 获取所有图像的 Uri
        val imageUris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)

        imageUris?.let {
            CropHelper.toCrop(it, this)
        }
    }

    override fun initUI() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.newLabel.setSolidShape(R.color.white, 1000)
        binding.newLabel.click {
            NewLabelDialog(this).showImp(true)
        }
        // The cast holds because bottomTabs is created as an ArrayList.
        binding.tabLayout.setTabData(bottomTabs as ArrayList<CustomTabEntity>)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Position 0 maps to homeFragment to match the order of bottomTabs; any other
                // position shows mineFragment.
                if (position == 0) {
                    changeFragment(homeFragment)
                } else {
                    changeFragment(mineFragment)
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        firstAdd()
    }

    /**
     * Hides both fragments and shows the target instead of replacing it, so both instances and
     * their views survive tab switches. Both fragments must already have been added by firstAdd.
     */
    private fun changeFragment(f: Fragment) {
        this.supportFragmentManager.beginTransaction().apply {
            hide(homeFragment)
            hide(mineFragment)
            show(f)
        }.commit()
    }

    /**
     * Adds both fragments to the same container once and leaves only homeFragment visible. Later
     * switching relies on both being attached here.
     */
    private fun firstAdd() {
        this.supportFragmentManager.beginTransaction().apply {
            add(R.id.fragmentContainer, homeFragment)
            add(R.id.fragmentContainer, mineFragment)
            hide(mineFragment)
            hide(homeFragment)
            show(homeFragment)
        }.commit()
    }

    /**
     * Re-applies the AutoSize density conversion for autoSizeWidth every time resources are
     * requested. runOnUiThread runs the conversion at once on the main thread and posts it from
     * other threads. The super Resources instance is always returned.
     */
    override fun getResources(): Resources {
        runOnUiThread {
            AutoSizeCompat.autoConvertDensity(super.getResources(), autoSizeWidth, true)
        }
        return super.getResources()
    }

    /**
     * Built lazily on first use in initUI, when the activity already has a context, so getString
     * can resolve the titles.
     */
    private val bottomTabs: List<CustomTabEntity> by lazy {
        ArrayList<CustomTabEntity>().apply {
            add(object : CustomTabEntity {
                override fun getTabTitle(): String = getString(R.string.main_home)
                override fun getTabSelectedIcon(): Int = R.mipmap.home_tab_main
                override fun getTabUnselectedIcon(): Int = R.mipmap.home_tab_main_default
            })
            add(object : CustomTabEntity {
                override fun getTabTitle(): String = getString(R.string.main_mine)
                override fun getTabSelectedIcon(): Int = R.mipmap.home_tab_mine
                override fun getTabUnselectedIcon(): Int = R.mipmap.home_tab_mine_default
            })
        }
    }

    override fun initData() {
        LogUtils.e("-----------------initUI----------------------")
        AutoConnectHelper.getInstance().startTimer()
        checkAppUpdate()
        // Paired with the removal in onDestroy. The callback property is initialized when the
        // activity is constructed, so it exists before this call.
        CacheManager.getInstance().otaFilePath.addOnPropertyChangedCallback(onPropertyChangedCallback)
    }

    private val onPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        // Runs on every change of otaFilePath. A null path is ignored; a non-null path closes the
        // OTA loading dialog and opens FirmwareUpdateActivity with that path.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            CacheManager.getInstance().otaFilePath.get()?.also {
                OTAHelper.dismissLoadingDialog()
                jump(IntentEx(FirmwareUpdateActivity::class.java).addExtra("ota_down_file_path", it))
            }

        }
    }

    /**
     * 获取版本信息
     */
    private fun checkAppUpdate() {
        // The request is tagged with this activity and sends the app name, type and the language
        // header.
        OkGo.get<String>("http://api.example/cp/system/appUpdate/queryNewVersion").apply { headers("X-Language", OkGoUtils.getLanguage()) }.tag(this).params("name", "RTElabel").params("type", "1").execute(object : JsonCallback() {

            override fun onSuccess(response: Response<String>) {
                val gson: Gson = Gson()
                val appUpdateBean = gson.fromJson<AppUpdateBean>(response.body(), AppUpdateBean::class.java)
                if (appUpdateBean.isSuccess) {
                    // The server version is parsed as an integer and compared with the installed
                    // version code. For example, "12" against an installed 11 opens the update
                    // screen, while 11 or lower does nothing.
                    if (appUpdateBean.result != null && (Integer.parseInt(appUpdateBean.result!!.version) > AppUtils.getAppVersionCode())) {
                        jump(
                            IntentEx(AppUpdateActivity::class.java).addExtra(
                                "apk_down_load_url", appUpdateBean.result!!.pathUrl
                            ).addExtra("apk_remark", appUpdateBean.result!!.remark)
                        )
                    }
                }
            }
        })
    }

    /**
     * Back sends the whole task to the background instead of finishing, so this activity and its
     * fragments stay alive.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback so the singleton's observable field stops holding a reference
        // to this destroyed activity.
        CacheManager.getInstance().otaFilePath.removeOnPropertyChangedCallback(onPropertyChangedCallback)
    }

}
