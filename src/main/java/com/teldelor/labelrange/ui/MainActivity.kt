/*
 * Hosts the app's main screen, where a two-entry tab bar drives a ViewPager2 whose swiping is
 * turned off, and a button opens the new-label dialog. Share and view intents are checked when the
 * activity is created and again on each new intent. Images and PDFs found in them are sent to
 * CropImagesActivity with their Uri and a file name. Outside the Google Play channel, initData
 * asks a server for the newest version and opens AppUpdateActivity when that version is higher
 * than the installed one.
 */
package com.teldelor.labelrange.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.AppUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.teldelor.labelrange.CropImagesActivity
import com.teldelor.labelrange.R
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivityMainBinding
import com.teldelor.labelrange.dialog.NewLabelDialog
import com.teldelor.labelrange.edit.model.AppUpdateBean
import com.teldelor.labelrange.ex.IntentEx
import com.teldelor.labelrange.ex.getFileName
import com.teldelor.labelrange.ex.jump
import com.teldelor.labelrange.okgo.JsonCallback
import com.teldelor.labelrange.okgo.OkGoUtils
import com.teldelor.labelrange.ui.fragment.HomeFragment
import com.teldelor.labelrange.ui.fragment.MineFragment
import com.teldelor.labelrange.utils.CropHelper
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.setSolidShape
import com.teldelor.labelrange.utils.showImp
import me.jessyan.autosize.AutoSizeCompat

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Tab entries in display order; the adapter takes its page count from this list, so tab index
     * and page index line up.
     */
    private val bottomTabs by lazy {
        arrayListOf<CustomTabEntity>(
            object : CustomTabEntity {
                override fun getTabTitle(): String = getString(R.string.main_home)

                override fun getTabSelectedIcon(): Int = R.mipmap.home_tab_main
                override fun getTabUnselectedIcon(): Int = R.mipmap.home_tab_main_default
            },
            object : CustomTabEntity {
                override fun getTabTitle(): String = getString(R.string.main_mine)
                override fun getTabSelectedIcon(): Int = R.mipmap.home_tab_mine
                override fun getTabUnselectedIcon(): Int = R.mipmap.home_tab_mine_default
            },
        )
    }

    private val pageAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = bottomTabs.size
            /**
             * Position 1 gives MineFragment; every other position, including 0, gives
             * HomeFragment.
             */
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    1 -> MineFragment()
                    else -> HomeFragment()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // receiverFile reads the activity's intent property, so without replacing it here a later
        // share would be handled using the intent that first started the activity.
        setIntent(intent)
        receiverFile()
    }

    private fun isGooglePlay(): Boolean {
        val packageManager = packageManager
        return try {
            val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // True only when the manifest meta-data CHANNEL_NAME equals "googleplay"; missing
            // meta-data or an unknown package yields false, which lets the update check run.
            applicationInfo.metaData != null && "googleplay" == applicationInfo.metaData.getString("CHANNEL_NAME")
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun receiverFile() {
        when {
            // A single ACTION_SEND with an image MIME type takes the image path; any other type,
            // including a null one, goes through handleSendPdf.
            intent?.action == Intent.ACTION_SEND -> {
                if (intent.type?.startsWith("image/") == true) {
                    handleSendImage(intent)
                } else {
                    handleSendPdf(intent)
                }
            }
            intent?.action == Intent.ACTION_SEND_MULTIPLE && intent?.type?.startsWith("image/") == true -> {
                // Multiple shared images are left unhandled here
            }

            (intent?.action ?: null) == Intent.ACTION_VIEW && "application/pdf" == intent.type -> {
                // A PDF opened with ACTION_VIEW usually carries no EXTRA_STREAM, so handleSendPdf
                // falls back to the intent's data Uri.
                handleSendPdf(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handles the intent that launched the activity; later ones arrive through onNewIntent.
        receiverFile()
    }

    private fun handleSendImage(intent: Intent) {
        // 处理单张图片的逻辑
        (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let {
            // A null or blank name is replaced with the literal "NULL" before being passed under
            // "file_name".
            val fileName = it.getFileName(this)
            jump(IntentEx(CropImagesActivity::class.java).date(it).addExtra("file_name", fileName.takeUnless { it.isNullOrBlank() } ?: "NULL"))
        }
    }

    private fun handleSendPdf(intent: Intent) {
        // EXTRA_STREAM is preferred; without it the data Uri is used, and when neither gives a Uri
        // nothing is opened.
        if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let {
                val fileName = it.getFileName(this)
                jump(IntentEx(CropImagesActivity::class.java).date(it).addExtra("file_name", fileName.takeUnless { it.isNullOrBlank() } ?: "NULL"))
            }
        } else {
            intent.data?.let {
                val fileName = it.getFileName(this)
                jump(IntentEx(CropImagesActivity::class.java).date(it).addExtra("file_name", fileName.takeUnless { it.isNullOrBlank() } ?: "NULL"))
            }
        }

    }

    fun handleSendMultipleImages(intent: Intent) {
        // The as? check only tests for ArrayList, because element types are erased at runtime.
        val imageUris = intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM) as? ArrayList<Uri>
        // 处理多张图片的逻辑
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

        binding.tabLayout.setTabData(bottomTabs)
        // With swiping off, pages change only through the tab listener below, which switches
        // without animation.
        binding.viewPager2.isUserInputEnabled = false
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager2.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // With only two pages, a limit of 5 keeps both fragments created instead of rebuilding
        // them on each tab switch.
        binding.viewPager2.offscreenPageLimit = 5
        binding.viewPager2.adapter = pageAdapter

    }

    /**
     * On the UI thread, runOnUiThread runs the AutoSize density conversion at once, with 800 as
     * the design size, before the Resources are returned; called from another thread, the
     * conversion is only queued.
     */
    override fun getResources(): Resources {
        runOnUiThread {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 800F, true)
        }
        return super.getResources()
    }

    override fun initData() {
        if (!isGooglePlay()) {
            getManualFile()
        }
    }

    /**
     * The request is tagged with this activity, so it can be cancelled by that tag through OkGo.
     */
    private fun getManualFile() {
        OkGo.get<String>("https://www.labelcloud.example/cp/system/appUpdate/queryNewVersion")
            .headers("X-Language", OkGoUtils.getLanguage())
            .tag(this)
            .params("name", "RT Elabel")
            .params("type", "1")
            .execute(object : JsonCallback<String>() {
                override fun onSuccess(response: Response<String>) {
                    val bean = Gson().fromJson(response.body(), AppUpdateBean::class.java)
                    if (bean.isSuccess && bean.result != null) {
                        // The server's version string is parsed as an integer and compared with
                        // the installed version code; for example, "12" against an installed 11
                        // opens the update screen, while 11 against 11 does nothing.
                        if (Integer.parseInt(bean.result.version) > AppUtils.getAppVersionCode()) {
                            jump(IntentEx(AppUpdateActivity::class.java).addExtra("apk_down_load_url", bean.result.pathUrl).addExtra("apk_remark", bean.result.remark))
                        }
                    }
                }
            })
    }

    override fun onBackPressed() {
        // Back moves the whole task to the background instead of finishing this activity, so the
        // main screen stays as it is.
        moveTaskToBack(true)

    }
}
