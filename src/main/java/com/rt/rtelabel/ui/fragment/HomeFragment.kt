/*
 * Builds the home screen: a device bar, a header with a banner, a two-column action grid and
 * template tabs, and a list showing either saved templates or print history. onCreateView inflates
 * the layout and calls iniUI, which wires the device bar and then calls initRecycleView. That
 * method inflates the header, runs initBanner to set up banner, grid and tabs, and fills the list
 * through getCacheData. Tab selection, search input and changes to the shared CacheManager
 * template observables all refresh the list through getCacheData. Three observable callbacks are
 * kept in fields so that onDestroyView can unregister them from the shared cache.
 */
package com.rt.rtelabel.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.rt.rtelabel.CropImagesActivity
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.FragmentFootBinding
import com.rt.rtelabel.databinding.FragmentHomeBinding
import com.rt.rtelabel.databinding.FragmentHomeHeadBinding
import com.rt.rtelabel.dialog.NewLabelDialog
import com.rt.rtelabel.dialog.StringInputDialog
import com.rt.rtelabel.edit.LabelEditActivity
import com.rt.rtelabel.edit.manager.ImageManager
import com.rt.rtelabel.edit.manager.TemplateManager
import com.rt.rtelabel.edit.model.TempTranModel
import com.rt.rtelabel.edit.utils.BigDataTransmission
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.IntentEx
import com.rt.rtelabel.ex.PaperUnit
import com.rt.rtelabel.app.RTApp
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.createLoading
import com.rt.rtelabel.ex.getFileName
import com.rt.rtelabel.ex.jump
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.models.BannerBean
import com.rt.rtelabel.models.HomeFunItemBean
import com.rt.rtelabel.okgo.JsonCallback
import com.rt.rtelabel.okgo.OkGoUtils
import com.rt.rtelabel.ui.ManageTemplateActivity
import com.rt.rtelabel.ui.PrintHistoryActivity
import com.rt.rtelabel.ui.SearchDeviceActivity
import com.rt.rtelabel.ui.WebViewActivity
import com.rt.rtelabel.utils.PermissionUtils
import com.rt.rtelabel.utils.RTDeviceUtils
import com.rt.rtelabel.utils.setSolidShape
import com.rt.rtelabel.utils.setStrokeShape
import com.rt.printerlibrary.PrintManager
import java.util.Collections

class HomeFragment : Fragment() {

    private lateinit var binding: FragmentHomeBinding
    /**
     * Inflated separately from binding and attached as the list adapter's header view, so the
     * banner, grid, tabs and search bar scroll together with the template rows.
     */
    internal lateinit var headBinding: FragmentHomeHeadBinding
    /**
     * These three fields hold the exact callback instances added to CacheManager, because
     * removeOnPropertyChangedCallback in onDestroyView needs the same objects; without them the
     * shared observables would keep calling into this fragment after its view is gone.
     */
    private var deviceConfigCallback: Observable.OnPropertyChangedCallback? = null
    private var mineTempCallback: Observable.OnPropertyChangedCallback? = null
    private var historyTempCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Same view as headBinding.tabLayout; getCacheData reads currentTab from it, where 0 selects
     * the mine list and any other value the history list.
     */
    private lateinit var tabLayout: CommonTabLayout

    /**
     * The order of these four items is the grid order; the click handler in initBanner indexes
     * this same list by position and then matches the title text. getString needs an attached
     * fragment, and the first read happens inside initBanner.
     */
    private val homeFunItemData by lazy {
        val data = mutableListOf<HomeFunItemBean>()
        data.add(
            HomeFunItemBean(
                getString(R.string.new_label),
                R.mipmap.home_tab_icon_new_label,
                R.mipmap.home_tab_bg_new_label
            )
        )
        data.add(
            HomeFunItemBean(
                getString(R.string.scan_print),
                R.mipmap.home_button_pring_scan_icon,
                R.mipmap.home_tab_bg_scan_print
            )
        )
        data.add(
            HomeFunItemBean(
                getString(R.string.print_file),
                R.mipmap.home_tab_icon_pdf,
                R.mipmap.home_tab_bg_pdf
            )
        )
        data.add(
            HomeFunItemBean(
                getString(R.string.print_bitmap),
                R.mipmap.home_tab_icon_image,
                R.mipmap.home_tab_bg_image
            )
        )
        data
    }

    /**
     * Index 0 is the mine tab and index 1 the history tab, matching how getCacheData and the
     * manage button treat currentTab. mutableListOf yields an ArrayList on the JVM, which is why
     * the cast in initBanner succeeds.
     */
    private val templateTypes by lazy {
        mutableListOf<CustomTabEntity>().apply {
            add(MineTabEntity())
            add(HistoryTabEntity())
        }
    }
    private val loadingDialog by lazy { requireContext().createLoading() }
    /**
     * One adapter serves both tabs: BaseMultiItemQuickAdapter reads the view type from each item,
     * so type 0 binds the template row layout and type 1 the history row layout without the
     * adapter knowing which tab is active.
     */
    private val footListAdapter =
        object : BaseMultiItemQuickAdapter<TempTranModel, BaseViewHolder>() {
            init {
                addItemType(0, R.layout.fragment_mine_templete_item)
                addItemType(1, R.layout.fragment_history_templete_item)
            }

            // The !! means deviceConfig must already hold a value before any row is bound; a null
            // there throws while the list is drawn.
            override fun convert(holder: BaseViewHolder, item: TempTranModel) {
                //读取缓存中，用户设置的单位，是mm或者inch
                val config =
                    CacheManager.getInstance().deviceConfig.get()!!
                val unitStr = config.unitStr
                // The mm fields are used only when the cached unit equals PaperUnit.mm, otherwise
                // the inch fields; the size text is then width, unit, "x", height, unit.
                val width = if (unitStr == PaperUnit.mm) item.width else item.widthInch
                val height = if (unitStr == PaperUnit.mm) item.height else item.heightInch

                when (holder.itemViewType) {
                    0 -> {
                        holder.setText(R.id.labelName, item.name)
                        holder.setText(R.id.size, width + unitStr + "x" + height + unitStr)
                        val tempImage = holder.getView<ImageView>(R.id.tempImage)
                        // When labelViewBack is null the ImageView is not touched, so a recycled
                        // holder keeps whatever bitmap it showed before.
                        item.labelViewBack?.let {
                            tempImage.setImageBitmap(
                                ImageManager.getInstance().string2Bitmap(
                                    it
                                )
                            )
                        }
                    }

                    else -> {
                        // The date line appears on the first history row or where the day differs
                        // from the row above, which groups rows by day when they are sorted newest
                        // first. Example: rows at positions 1, 2, 3 with days A, A, B show the
                        // date on rows 1 and 3 only.
                        val indexPosition = holder.layoutPosition
                        val time = TimeUtils.millis2String(item.timeStamp, "yyyy-MM-dd")
                        // Position 1 is the first data row, since the header sits at position 0,
                        // so it has no previous row to compare with.
                        if (indexPosition <= 1) {
                            holder.setVisible(R.id.time, true)
                        } else {
                            // position 0 is the header view, so the previous item is at data index position - 2
                            val historyTime = TimeUtils.millis2String(
                                (binding.recyclerView.adapter as BaseQuickAdapter<TempTranModel, *>).data[holder.layoutPosition - 2].timeStamp,
                                "yyyy-MM-dd"
                            )
                            if (historyTime == time) {
                                holder.setGone(R.id.time, true)
                            } else {
                                holder.setVisible(R.id.time, true)
                            }
                        }
                        // The text is set even when the date line is gone, so a row that later
                        // becomes visible again shows the right day.
                        holder.setText(R.id.time, time)
                            .setText(R.id.size, width + unitStr + "x" + height + unitStr)

                        val tempImage = holder.getView<ImageView>(R.id.tempImage)
                        item.labelViewBack?.let {
                            tempImage.setImageBitmap(
                                ImageManager.getInstance().string2Bitmap(
                                    it
                                )
                            )
                        }
                    }
                }
            }
        }
    /**
     * Grid adapter for the four home actions; it is filled and given its click handler in
     * initBanner.
     */
    val adapter: BaseQuickAdapter<HomeFunItemBean, BaseViewHolder> = HomeFunAdapter(R.layout.home_fun_item)

    /**
     * 从相册返回裁剪
     */
    private val forImageResult =
        registerForActivityResult(ForImageResultContract()) { result: Uri? ->

            result?.let {
                this.jump(IntentEx(CropImagesActivity::class.java).data(it)
                        .addExtra("file_name", it.getFileName(requireContext()) ?: "")
                )
            }
        }

    /**
     * ScanContract returns null contents when the scan is cancelled. A successful scan opens the
     * editor with the content, the format name and a fixed starting size of 100x150 mm or 4x6
     * inch, shape 0 and the default label name.
     */
    private val barcodeLauncher = registerForActivityResult(
        ScanContract()
    ) { result: ScanIntentResult ->
        if (result.contents == null) {
            requireContext().toast(R.string.scan_cancel
            )
        } else {
            this.jump(IntentEx(LabelEditActivity::class.java)
                    .addExtra("code_content", result.contents)
                    .addExtra("code_format", result.formatName)
                    .addExtra("labelWidth_MM", "100")
                    .addExtra("labelHeight_MM", "150")
                    .addExtra("labelWidth_INCH", "4")
                    .addExtra("labelHeight_INCH", "6")
                    .addExtra("labelShape", 0)
                    .addExtra("labelName", getString(R.string.new_label))
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // iniUI needs binding, and through initRecycleView it creates the header and fills the
        // list before the root view is returned.
        binding = FragmentHomeBinding.inflate(layoutInflater)
        iniUI()
        listeners()
        initData()

        return binding.root
    }

    override fun onDestroyView() {
        // Unregisters each callback added in iniUI and initRecycleView; a field left null was
        // never registered and is skipped.
        deviceConfigCallback?.let { CacheManager.getInstance().deviceConfig.removeOnPropertyChangedCallback(it) }
        mineTempCallback?.let { CacheManager.getInstance().mineTemp.removeOnPropertyChangedCallback(it) }
        historyTempCallback?.let { CacheManager.getInstance().historyTemp.removeOnPropertyChangedCallback(it) }
        super.onDestroyView()
    }

    private fun initData() {

    }

    private fun listeners() {

    }

    private fun iniUI() {
        // Styles the device bar and fills it from the cached model name and icon.
        binding.ivModelIcon.setStrokeShape(getString(R.color.app_theme_color), 6, 100)
        binding.llConnect.setSolidShape(getString(R.color.app_theme_color), 10)
        binding.deviceName.text = RTDeviceUtils.getCacheModelName(requireContext())
        binding.ivModelIcon.setImageResource(RTDeviceUtils.getModelIcon())
        // The "not connected" hint is hidden only while PrintManager reports a connection.
        binding.connectStatus.visibility =
            if (PrintManager.instance.isConnected) View.GONE else View.VISIBLE

        // Keeps the device bar in step with later changes to the cached device config.
        CacheManager.getInstance().deviceConfig.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // This callback is registered on a shared cache object until the view is
                // destroyed, and checks isAdded before it touches the views or the context.
                if (isAdded) {
                    binding.deviceName.text = RTDeviceUtils.getCacheModelName(requireContext())
                    binding.ivModelIcon.setImageResource(RTDeviceUtils.getModelIcon())

                    binding.connectStatus.visibility =
                        if (PrintManager.instance.isConnected) View.GONE else View.VISIBLE
                }
            }
        }.also { deviceConfigCallback = it })

        binding.ivMall.click {
            this.jump(IntentEx(WebViewActivity::class.java)
                    .addExtra("webview_title", getString(R.string.mall))
            )
        }

        //连接设备
        binding.llConnect.click {
            // Navigation runs only inside the permission callback, so the search screen opens only
            // after the Bluetooth request is handled.
            PermissionUtils.requestBluetoothPermission(requireActivity()) {
                this@HomeFragment.jump(IntentEx(SearchDeviceActivity::class.java)
                )
            }
        }

        // Called after the device bar is wired; from here the header, banner, tabs and first list
        // load are set up.
        initRecycleView()
        binding.searchDevice.click {
            //蓝牙门户
            PermissionUtils.requestBluetoothPermission(requireActivity()) {
                // Opens the same search screen as llConnect but with the "select_model" action,
                // which the target activity can use to tell the two entry points apart.
                this@HomeFragment.jump(IntentEx(SearchDeviceActivity::class.java).addAction("select_model")
                )
            }
        }
    }


    //根据降序
    private class DescendingByTime1 : Comparator<TempTranModel> {
        /**
         * Comparing o2 to o1 reverses natural order: with timestamps 100 and 200, compare returns
         * 200.compareTo(100) > 0, so the 200 item sorts first.
         */
        override fun compare(o1: TempTranModel, o2: TempTranModel): Int {
            return o2.timeStamp.compareTo(o1.timeStamp)
        }
    }

    //根据降序
    private class DescendingByTime2 : Comparator<TempTranModel> {
        /**
         * Same newest-first ordering; getCacheData uses this one for the unfiltered mine list.
         */
        override fun compare(o1: TempTranModel, o2: TempTranModel): Int {
            return o2.timeStamp.compareTo(o1.timeStamp)
        }
    }

    //根据降序
    private class DescendingByTime3 : Comparator<TempTranModel> {
        /**
         * Same newest-first ordering; getCacheData uses this one for the history list.
         */
        override fun compare(o1: TempTranModel, o2: TempTranModel): Int {
            return o2.timeStamp.compareTo(o1.timeStamp)
        }
    }

    private fun initBanner() {
        // Requests the banner list with the app language header; the request is tagged with this
        // fragment.
        OkGo.get<String>("http://www.labelcloud.example/cp/system/mainViewPic/queryList?useModel=RTElabel")
            .headers("X-Language", OkGoUtils.getLanguage())
            .tag(this)
            .execute(object : JsonCallback() {
                override fun onSuccess(response: Response<String>?) {
                    response?.let {
                        val gson = Gson()
                        // A body that Gson cannot parse becomes null here, so the banner stays
                        // unset, just as when success is false or the response is null.
                        val bean = runCatching { gson.fromJson<BannerBean>(it.body(), BannerBean::class.java) }.getOrNull()
                        if (bean?.success == true) {
                            // The banner listener receives this fragment, and the lifecycle
                            // observer ties the banner to the fragment's lifecycle.
                            headBinding.banner.setAdapter(BannerImageAdapter(bean.result))
                                .setOnBannerListener(BannerItemListener(this@HomeFragment))
                                .addBannerLifecycleObserver(this@HomeFragment)
                        }
                    }

                }

            })

        // Two columns, so the four actions form two rows.
        headBinding.funks.layoutManager = GridLayoutManager(requireContext(), 2)
        headBinding.funks.adapter = adapter
        adapter.setNewInstance(homeFunItemData)
        // The position indexes homeFunItemData, the same list passed to setNewInstance, and the
        // branch is chosen by comparing its title with the localized strings; a title matching
        // none of them does nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            when (homeFunItemData[position].title) {
                getString(R.string.print_bitmap) -> {
                    // The picked image comes back through forImageResult, which opens the crop
                    // screen.
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.type = "image/*"
                    forImageResult.launch(intent)
                }

                getString(R.string.print_file) -> {
                    this.jump(IntentEx(PrintHistoryActivity::class.java)
                    )
                }

                getString(R.string.scan_print) -> {
                    //打开扫描界面
                    PermissionUtils.requestCameraPermission(requireActivity()) {
                        barcodeLauncher.launch(ScanOptions().apply {
                            setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
                            setPrompt(getString(R.string.scan_print))
                            setCameraId(0)
                            setBeepEnabled(false)
                            setBarcodeImageEnabled(false)
                            setOrientationLocked(true)
                            setCaptureActivity(CaptureActivity::class.java)
                        })
                    }
                }

                getString(R.string.new_label) -> {
                    NewLabelDialog(requireContext()).showImp(true)
                }

            }
        }

        val tabLayout = headBinding.tabLayout
        // Any tab selection reloads the list; reselecting the current tab does nothing.
        tabLayout.setTabData(templateTypes as ArrayList<CustomTabEntity>)
        headBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                getCacheData()
            }

            override fun onTabReselect(position: Int) {

            }

        })
        headBinding.manage.click {
            // Tab 0 opens template management as is; any other tab adds the extra that asks for
            // history management.
            if (headBinding.tabLayout.currentTab == 0) {
                this@HomeFragment.jump(IntentEx(ManageTemplateActivity::class.java)
                )
            } else {
                this@HomeFragment.jump(IntentEx(ManageTemplateActivity::class.java)
                        .addExtra("manage_history_template", "1")
                )
            }

        }

        //搜索
        headBinding.search.click {
            // Toggles the search bar; getCacheData applies the name filter only while this bar is
            // visible and its text is not empty.
            headBinding.llSearch.visibility =
                if (headBinding.llSearch.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        headBinding.llSearch.setStrokeShape(R.color.app_theme_color, 3, 100)
        // The dialog is prefilled with the current search text; the first callback stores the new
        // text and reloads the list, and the second callback is empty.
        headBinding.llSearch.click {
            //创建一个输入框，输入名称
            StringInputDialog(
                requireContext(),
                headBinding.tvSearchStr.text.toString(),
                { value ->
                    headBinding.tvSearchStr.text =
                        if (value.toString() != "") value.toString() else ""
                    getCacheData()
                },
                {

                }
            ).showImp()
        }
    }

    private fun initRecycleView() {
        // The list adapter must be attached before the header is added and getCacheData fills it.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = footListAdapter
        // The header binding is created here, before initBanner and getCacheData. Both use
        // headBinding, and it is a lateinit field, so calling them earlier throws.
        headBinding = FragmentHomeHeadBinding.inflate(layoutInflater)
        // Clearing first ensures the list carries exactly one header even if this method runs
        // again.
        footListAdapter.removeAllHeaderView()
        footListAdapter.addHeaderView(headBinding.root)

        initBanner()

        // The tabLayout field is assigned here, before getCacheData reads tabLayout.currentTab.
        // Moving this line lower leaves the field uninitialized when that call runs.
        tabLayout = headBinding.tabLayout

        // initBanner has already run above, so the tabs exist and currentTab is 0, which selects
        // the "mine" list.
        getCacheData()

        // Any property change on the mine or history templates reloads the whole list for the
        // active tab.
        CacheManager.getInstance().mineTemp.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                getCacheData()
            }
        }.also { mineTempCallback = it })
        CacheManager.getInstance().historyTemp.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                getCacheData()
            }
        }.also { historyTempCallback = it })

        // In this adapter library the click position is already reduced by the header count, so it
        // indexes data directly.
        footListAdapter.setOnItemClickListener { adapter, view, position ->
            //跳转
            val item = footListAdapter.data[position]
            val key = item.key
            // The item is stored before the editor is started by its key, and the stored keys are
            // cleared once startActivityByKey returns.
            BigDataTransmission.put(item)
            LabelEditActivity.startActivityByKey((requireActivity() as Activity), key)
            BigDataTransmission.getKeys().clear()
        }
    }

    internal fun getCacheData() {
        // Observers and tab callbacks can fire while the fragment is detached; the refresh is then
        // skipped.
        if (!isAdded)
            return

        if (tabLayout.currentTab == 0) {
            val list =
                TemplateManager.getInstance(RTApp.instance)
                    .mineList
            // The filter is a case-sensitive substring match on the name: a search for "label"
            // matches "Shelf label" but not "Shelf Label".
            if (headBinding.llSearch.visibility == View.VISIBLE && headBinding.tvSearchStr.text.isNotEmpty()) {
                //通过名称搜索
                val targetKeyList =
                    list.filter { f -> f.name.contains(headBinding.tvSearchStr.text) }

                val resultAdapterList = mutableListOf<TempTranModel>()
                resultAdapterList.addAll(targetKeyList)
                //时间降序返现
                if (resultAdapterList.size > 1) {
                    //排序
                    Collections.sort(resultAdapterList, DescendingByTime1())
                }
                footListAdapter.setNewInstance(resultAdapterList)
            } else {
                // Sorts the returned list in place, newest first; lists of zero or one item need
                // no sort.
                if (list.size > 1) {
                    Collections.sort(list, DescendingByTime2())
                }
                footListAdapter.setNewInstance(list)
            }

            // Old footers are removed first so repeated refreshes never stack them; the
            // empty-state footer is added only when no rows remain.
            if (footListAdapter.data.isEmpty()) {
                footListAdapter.removeAllFooterView()
                footListAdapter.addFooterView(FragmentFootBinding.inflate(layoutInflater).root)
            } else {
                footListAdapter.removeAllFooterView()
            }

        } else {
            // The history tab ignores the search text and always shows the full history list,
            // newest first.
            val list =
                TemplateManager.getInstance(RTApp.instance)
                    .historyList
            if (list.size > 1) {
                Collections.sort(list, DescendingByTime3())
            }
            footListAdapter.setNewInstance(list)

            // Same empty-state footer rule as the mine tab.
            if (footListAdapter.data.isEmpty()) {
                footListAdapter.removeAllFooterView()
                footListAdapter.addFooterView(FragmentFootBinding.inflate(layoutInflater).root)
            } else {
                footListAdapter.removeAllFooterView()
            }
        }
    }
}
