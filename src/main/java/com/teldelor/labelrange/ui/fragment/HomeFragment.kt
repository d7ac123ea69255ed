/*
 * Builds the home screen: a header with the printer connection bar, banner, a grid of four actions
 * and a mine/history tab bar, followed by a list of saved label templates. HomeFragment inflates
 * the header into the template list adapter, so the header sits at adapter position 0 and the
 * templates come after it. getCacheDate is the single place that reloads that list from
 * TemplateManager. It runs at start, on tab changes, on search input, and whenever CacheManager's
 * mineTemp or historyTemp observables fire. The three observable callbacks are registered while
 * the view is built and removed in onDestroyView, and device config changes refresh the connection
 * bar in place.
 */
package com.teldelor.labelrange.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContract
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
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.rt.printerlibrary.PrintManager
import com.teldelor.labelrange.CropImagesActivity
import com.teldelor.labelrange.R
import com.teldelor.labelrange.app.RTApp
import com.teldelor.labelrange.databinding.FragmentFootBinding
import com.teldelor.labelrange.databinding.FragmentHomeBinding
import com.teldelor.labelrange.databinding.FragmentHomeHeadBinding
import com.teldelor.labelrange.dialog.NewLabelDialog
import com.teldelor.labelrange.dialog.StringInputDialog
import com.teldelor.labelrange.edit.LabelEditActivity
import com.teldelor.labelrange.edit.LabelView
import com.teldelor.labelrange.edit.manager.ImageManager
import com.teldelor.labelrange.edit.manager.TemplateManager
import com.teldelor.labelrange.edit.model.TempTranModel
import com.teldelor.labelrange.edit.utils.BigDataTransmission
import com.teldelor.labelrange.edit.utils.ToastUtil
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.ex.IntentEx
import com.teldelor.labelrange.ex.PaperUnit
import com.teldelor.labelrange.ex.getFileName
import com.teldelor.labelrange.ex.jump
import com.teldelor.labelrange.models.BannerBean
import com.teldelor.labelrange.models.BannerJumpBean
import com.teldelor.labelrange.models.HomeFunItemBean
import com.teldelor.labelrange.okgo.JsonCallback
import com.teldelor.labelrange.okgo.OkGoUtils
import com.teldelor.labelrange.ui.ManageTemplateActivity
import com.teldelor.labelrange.ui.PrintHistoryActivity
import com.teldelor.labelrange.ui.SearchDeviceActivity
import com.teldelor.labelrange.ui.WebViewActivity
import com.teldelor.labelrange.utils.PermissionUtils
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.createLoading
import com.teldelor.labelrange.utils.setSolidShape
import com.teldelor.labelrange.utils.setStrokeShape
import com.teldelor.labelrange.utils.showImp
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnBannerListener

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class HomeFragment : Fragment() {
    private lateinit var binding: FragmentHomeBinding
    /**
     * Assigned only in initRecycleView, so initBanner, getCacheDate and anything else touching the
     * header must run after that call.
     */
    lateinit var headBinding: FragmentHomeHeadBinding
    /**
     * The three callbacks are kept so onDestroyView can unregister exactly the instances added to
     * CacheManager's observables.
     */
    private var deviceConfigCallback: Observable.OnPropertyChangedCallback? = null
    private var mineTempCallback: Observable.OnPropertyChangedCallback? = null
    private var historyTempCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Lazy because getString needs the fragment attached to a context. The click handler in
     * initBanner matches rows by these titles, so the titles must stay distinct.
     */
    private val homeFunItemData: ArrayList<HomeFunItemBean> by lazy {
        ArrayList<HomeFunItemBean>().apply {
            add(HomeFunItemBean(getString(R.string.new_label), R.mipmap.home_tab_icon_new_label, R.mipmap.home_tab_bg_new_label))
            add(HomeFunItemBean(getString(R.string.scan_print), R.mipmap.home_button_pring_scan_icon, R.mipmap.home_tab_bg_scan_print))
            add(HomeFunItemBean(getString(R.string.print_file), R.mipmap.home_tab_icon_pdf, R.mipmap.home_tab_bg_pdf))
            add(HomeFunItemBean(getString(R.string.print_bitmap), R.mipmap.home_tab_icon_image, R.mipmap.home_tab_bg_image))
        }
    }

    /**
     * Set from the header binding in initRecycleView; getCacheDate reads its currentTab to choose
     * the list, where 0 is mine and anything else is history.
     */
    private lateinit var tabLayout: CommonTabLayout

    /**
     * Tab 0 is the mine template list and tab 1 the history list; the order here must match the
     * currentTab checks in getCacheDate and the manage button. Both icon getters return 0.
     */
    private val templateTypes: ArrayList<CustomTabEntity> by lazy {
        ArrayList<CustomTabEntity>().apply {
            add(object : CustomTabEntity {
                override fun getTabTitle(): String {
                    return getString(R.string.home_mine_template)
                }

                override fun getTabSelectedIcon(): Int {
                    return 0
                }

                override fun getTabUnselectedIcon(): Int {
                    return 0
                }
            })

            add(object : CustomTabEntity {
                override fun getTabTitle(): String {
                    return getString(R.string.home_history_template)
                }

                override fun getTabSelectedIcon(): Int {
                    return 0
                }

                override fun getTabUnselectedIcon(): Int {
                    return 0
                }
            })
        }
    }

    private val loadingDialog by lazy {
        createLoading(requireContext())
    }

    /**
     * Serves both tabs with one adapter. Items are bound by itemViewType: 0 uses the mine item
     * layout, 1 the history layout with a date row. The header view takes position 0, so data
     * index = layoutPosition - 1.
     */
    private val footListAdapter: BaseMultiItemQuickAdapter<TempTranModel, BaseViewHolder> =
        object : BaseMultiItemQuickAdapter<TempTranModel, BaseViewHolder>() {
            init {
                addItemType(0, R.layout.fragment_mine_templete_item)
                addItemType(1, R.layout.fragment_history_templete_item)
            }

            override fun convert(holder: BaseViewHolder, item: TempTranModel) {
                item.run {
                    // Every bind reads the current device config, so the unit shown follows the
                    // latest config and is not fixed when the item is created. The non-null
                    // assertion requires deviceConfig to always hold a value.
                    val configBean = CacheManager.getInstance().deviceConfig.get()!!
                    val unit = configBean.unitStr
                    // In mm mode the metric width and height are used, otherwise the inch fields.
                    // The size text is built as width, unit, "x", height, unit.
                    val finallyWidth = if (unit == PaperUnit.mm) width else widthInch
                    val finallyHeight = if (unit == PaperUnit.mm) height else heightInch

                    when (holder.itemViewType) {
                        0 -> {
                            holder.setText(R.id.labelName, name)
                            holder.setText(R.id.size, "$finallyWidth${unit}x$finallyHeight${unit}")

                            val label = holder.getView<LabelView>(R.id.labelView)
                            val labelImage = holder.getView<ImageView>(R.id.tempImage)

                            // A stored snapshot, when present, is decoded to a bitmap and shown in
                            // the ImageView. Otherwise the LabelView rebuilds the label from its
                            // stored text. Only one of the two views is visible at a time.
                            if (labelViewBack != null) {
                                labelImage.setImageBitmap(
                                    ImageManager.getInstance()
                                        .string2Bitmap(labelViewBack)
                                )
                                label.visibility = View.GONE
                                labelImage.visibility = View.VISIBLE
                            } else {
                                label.getStorageLabel(text)
                                label.setOperationPermission(false) // 首页缓存不能编辑
                                label.visibility = View.VISIBLE
                                labelImage.visibility = View.GONE
                            }
                        }

                        else -> {
                            // This local shadows the item's timeStamp; from here on, timeStamp is
                            // the formatted day string and not the millisecond value.
                            val timeStamp = TimeUtils.millis2String(timeStamp, "yyyy-MM-dd")
                            // 第一条始终显示日期
                            if (holder.layoutPosition <= 1) {
                                // layoutPosition 1 is the first data row because the header is at
                                // 0, so it always shows its date.
                                holder.setVisible(R.id.time, true)
                            } else {
                                // Example: the row at layoutPosition 3 is data[2], and it compares
                                // against data[1]. The date row is hidden when both fall on the
                                // same day, which groups consecutive items by day. This only holds
                                // if the list is sorted by time, which getCacheDate does.
                                val prevData = binding.recyclerView.adapter as BaseQuickAdapter<TempTranModel, *>
                                // 位置0是头部，上一条数据的下标为 layoutPosition - 2
                                val prevTime = prevData.data[holder.layoutPosition - 2].timeStamp
                                val prevTimeStamp = TimeUtils.millis2String(prevTime, "yyyy-MM-dd")
                                if (prevTimeStamp == timeStamp) {
                                    // 上一个是相同日期就隐藏头部
                                    holder.setGone(R.id.time, true)
                                } else {
                                    // 不相同显示头部
                                    holder.setVisible(R.id.time, true)
                                }
                            }

                            // The date text is set whether or not the row is visible, so recycled
                            // holders never keep a stale date.
                            holder.setText(R.id.time, timeStamp)
                                .setText(R.id.size, "$finallyWidth${unit}x$finallyHeight${unit}")

                            val label = holder.getView<LabelView>(R.id.labelView)
                            val labelImage = holder.getView<ImageView>(R.id.tempImage)

                            if (labelViewBack != null) {
                                labelImage.setImageBitmap(
                                    ImageManager.getInstance()
                                        .string2Bitmap(labelViewBack)
                                )
                                label.visibility = View.GONE
                                labelImage.visibility = View.VISIBLE
                            } else {
                                label.getStorageLabel(text)
                                label.setOperationPermission(false) // 首页缓存不能编辑
                                label.visibility = View.VISIBLE
                                labelImage.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

    /**
     * A pass-through contract: createIntent returns the caller's intent unchanged, and parseResult
     * yields the picked Uri only on RESULT_OK. A cancel or failure gives null, and the callback
     * then does nothing.
     */
    private val forImageResult =
        registerForActivityResult(object : ActivityResultContract<Intent, Uri?>() {
            override fun createIntent(context: Context, input: Intent): Intent {
                return input
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
                return if (resultCode == Activity.RESULT_OK) {
                    intent?.data
                } else {
                    null
                }
            }
        }) {
            // The picked image Uri goes to the crop screen together with its file name. An empty
            // string is sent when getFileName returns null.
            it?.run {
                jump(
                    this@HomeFragment,
                    IntentEx(CropImagesActivity::class.java)
                        .date(this)
                        .addExtra("file_name", getFileName(this, requireContext()) ?: "")
                )
            }
        }

    /**
     * A null contents value from the scanner means the scan was cancelled.
     */
    private val barcodeLauncher =
        registerForActivityResult(
            ScanContract()
        ) { result: ScanIntentResult ->
            if (result.contents == null) {
                ToastUtil.showShortToast(getString(R.string.scan_cancel))
            } else {
                // A successful scan opens the editor with the code text and its format, a fixed
                // 100 x 150 mm (4 x 6 inch) size, shape 0 and the default new-label name.
                jump(
                    this,
                    IntentEx(LabelEditActivity::class.java)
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

    /**
     * Binds each action tile's title, icon and background. Its click handling is attached in
     * initBanner.
     */
    val adapter: BaseQuickAdapter<HomeFunItemBean, BaseViewHolder> =
        object : BaseQuickAdapter<HomeFunItemBean, BaseViewHolder>(R.layout.home_fun_item) {
            override fun convert(holder: BaseViewHolder, item: HomeFunItemBean) {
                holder.setText(R.id.tvFilterName, item.title)
                    .setImageResource(R.id.icon, item.icon)
                    .setBackgroundResource(R.id.bg, item.bgIcon)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater, not the inflater parameter. binding must be
        // assigned before iniUI, since every step there reads it.
        binding = FragmentHomeBinding.inflate(layoutInflater)
        iniUI()
        listeners()
        initData()
        return binding.root
    }

    /**
     * Order matters: the connection bar is filled first, then initRecycleView creates headBinding.
     * Only after that can header-dependent code run.
     */
    private fun iniUI() {
        binding.ivModelIcon.setStrokeShape(
            getString(R.color.app_theme_color),
            6,
            100
        )

        binding.llConnect.setSolidShape(getString(R.color.app_theme_color), 10)
        // An empty model name shows the none_device text instead of a blank label.
        binding.deviceName.text =
            CacheManager.getInstance().deviceConfig.get()!!.deviceModelName.ifEmpty {
                getString(R.string.none_device)
            }
        binding.ivModelIcon.setImageResource(CacheManager.getInstance().deviceConfig.get()!!.deviceModelIcon)
        // The connection-status view is hidden only while PrintManager reports a live connection.
        binding.connectStatus.visibility = if (PrintManager.getInstance().isConnected) View.GONE else View.VISIBLE

        // Repeats the same three updates whenever deviceConfig changes, keeping the bar in sync
        // after a device is picked or disconnected.
        CacheManager.getInstance().deviceConfig.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(p0: Observable?, p1: Int) {
                binding.deviceName.text =
                    CacheManager.getInstance().deviceConfig.get()!!.deviceModelName.ifEmpty {
                        getString(R.string.none_device)
                    }
                binding.ivModelIcon.setImageResource(CacheManager.getInstance().deviceConfig.get()!!.deviceModelIcon)
                binding.connectStatus.visibility = if (PrintManager.getInstance().isConnected) View.GONE else View.VISIBLE
            }
        }.also { deviceConfigCallback = it })

        // Opens the web view with only a title extra.
        binding.ivMall.click {
            jump(
                this,
                IntentEx(WebViewActivity::class.java)
                    .addExtra("webview_title", getString(R.string.mall))
            )
        }

        binding.llConnect.click {
            // The search screen opens only inside the permission callback, after Bluetooth
            // permission is granted.
            PermissionUtils.requestBluetoothPermission(
                requireActivity()
            ) {
                jump(
                    this,
                    IntentEx(SearchDeviceActivity::class.java)
                )
            }
        }

        // Must come before any use of headBinding, because it inflates the header.
        initRecycleView()

        binding.searchDevice.click {
            PermissionUtils.requestBluetoothPermission(
                requireActivity()
            ) {
                // Same screen as the connect bar, but with the select_model action added to the
                // intent.
                jump(
                    this@HomeFragment,
                    IntentEx(SearchDeviceActivity::class.java)
                        .addAction("select_model")
                )
            }
        }
    }

    /**
     * Fills the header: starts the banner request, sets up the action grid, the tabs, the manage
     * and search controls. It requires headBinding to be inflated already.
     */
    private fun initBanner() {
        // Sends the app language as a header. The banner is only set up if the response parses and
        // reports success; otherwise it is left empty.
        OkGo.get<String?>("http://www.banner-service.example/cp/system/mainViewPic/queryList?useModel=RTElabel")
            .headers("X-Language", OkGoUtils.getLanguage())
            .tag(this).execute(object : JsonCallback() {
                override fun onSuccess(response: Response<String?>?) {
                    response?.run {
                        val bannerBean = Gson().fromJson(body(), BannerBean::class.java)
                        if (bannerBean.success) {
                            headBinding.banner.setAdapter(object :
                                BannerImageAdapter<BannerBean.ItemBean?>(bannerBean.result) {

                                override fun onBindView(
                                    holder: BannerImageHolder,
                                    data: BannerBean.ItemBean?,
                                    position: Int,
                                    size: Int
                                ) {
                                    //图片加载自己实现
                                    holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
                                    // Each banner image is loaded by Glide with 20 px rounded
                                    // corners and stretched to fill the view.
                                    Glide.with(holder.itemView)
                                        .load(data!!.picUrl)
                                        .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                                        .into(holder.imageView)
                                }
                            }).setOnBannerListener(object : OnBannerListener<BannerBean.ItemBean?> {
                                override fun OnBannerClick(data: BannerBean.ItemBean?, position: Int) {
                                    data?.run {
                                        // Redirects starting with "http" open in the web view. Any
                                        // other redirect is parsed as JSON, and its android field
                                        // names a class in the app's ui package.
                                        if (redirectUrl.startsWith("http")) {
                                            jump(this@HomeFragment, IntentEx(WebViewActivity::class.java).addExtra("web_url", redirectUrl))
                                        } else {
                                            val jumpBean = Gson().fromJson(redirectUrl, BannerJumpBean::class.java)
                                            try {
                                                // Class.forName throws for a name that does not
                                                // resolve. That is caught, and the user gets the
                                                // any_fail toast instead of a crash.
                                                val intentEx = IntentEx(Class.forName("com.teldelor.labelrange.ui.${jumpBean.android}"))
                                                jump(this@HomeFragment, intentEx)
                                            } catch (e: Exception) {
                                                ToastUtil.showShortToast(getString(R.string.any_fail))
                                            }
                                        }
                                    }
                                }
                            })
                                .addBannerLifecycleObserver(this@HomeFragment)//添加生命周期观察者
                        }
                    }
                }
            })

        // The action tiles are laid out two per row.
        headBinding.funks.layoutManager = GridLayoutManager(requireContext(), 2)
        headBinding.funks.adapter = adapter
        adapter.setNewInstance(homeFunItemData)

        // Clicks are dispatched by comparing the tile's title with the localized strings, not by
        // position, so reordering homeFunItemData does not change behaviour.
        adapter.setOnItemClickListener { _, _, position ->
            when (homeFunItemData[position].title) {
                getString(R.string.print_bitmap) -> {
                    val photoPickerIntent =
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    // The gallery picker is limited to images; the chosen Uri arrives through
                    // forImageResult.
                    photoPickerIntent.type = "image/*"
                    forImageResult.launch(photoPickerIntent)
                }

                getString(R.string.print_file) -> {
                    jump(this, IntentEx(PrintHistoryActivity::class.java))
                }

                getString(R.string.scan_print) -> {
                    // The scanner launches with default options, and only after camera permission
                    // is granted.
                    PermissionUtils.requestCameraPermission(
                        requireActivity()
                    ) {
                        val options = ScanOptions()
                        barcodeLauncher.launch(options)
                    }
                }

                getString(R.string.new_label) -> {
                    // showImp is called with true here and with no argument in the search dialog
                    // below.
                    NewLabelDialog(requireContext()).showImp(true)
                }
            }
        }

        // Selecting a tab only reloads the list. Reselecting the current tab does nothing.
        headBinding.tabLayout.setTabData(templateTypes)
        headBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(p0: Int) {
                getCacheDate()
            }

            override fun onTabReselect(p0: Int) {

            }
        })

        headBinding.manage.click {
            // The manage screen gets the manage_history_template extra set to "1" only for the
            // history tab; the mine tab opens it with no extra.
            if (headBinding.tabLayout.currentTab == 0) {
                jump(this, IntentEx(ManageTemplateActivity::class.java))
            } else {
                jump(
                    this,
                    IntentEx(ManageTemplateActivity::class.java).addExtra(
                        "manage_history_template",
                        "1"
                    )
                )
            }
        }

        headBinding.search.click {
            // Toggling only changes visibility and does not reload, so the filter takes effect on
            // the next getCacheDate call.
            headBinding.llSearch.visibility =
                if (headBinding.llSearch.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        headBinding.llSearch.setStrokeShape(
            R.color.app_theme_color,
            3,
            100
        )

        headBinding.llSearch.click {
            // The dialog starts from the current search text. Confirming stores the text and
            // reloads the list, while live edits only update the text.
            StringInputDialog(
                requireContext(),
                headBinding.tvSearchStr.text.toString(),
                inputBlock = {
                    headBinding.tvSearchStr.text = it
                    getCacheDate()
                },
                changeBlock = {
                    headBinding.tvSearchStr.text = it
                }
            ).showImp()
        }
    }

    /**
     * Attaches the adapter, inflates the header and adds it as position 0, then loads data and
     * subscribes to template changes.
     */
    private fun initRecycleView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = footListAdapter
        // Inflated standalone and handed to the adapter as a header, not attached to the fragment
        // layout directly.
        headBinding = FragmentHomeHeadBinding.inflate(layoutInflater)
        footListAdapter.addHeaderView(headBinding.root)
        initBanner()
        // tabLayout must be set before getCacheDate below, because it is lateinit and read there.
        tabLayout = headBinding.tabLayout
        getCacheDate()

        // Any change to the cached mine or history templates reloads the list, whichever tab is
        // showing.
        CacheManager.getInstance().mineTemp.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(p0: Observable?, p1: Int) {
                getCacheDate()
            }
        }.also { mineTempCallback = it })

        CacheManager.getInstance().historyTemp.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(p0: Observable?, p1: Int) {
                getCacheDate()
            }
        }.also { historyTempCallback = it })

        // position counts data items, without the header, so it indexes data directly.
        footListAdapter.setOnItemClickListener { _, _, position ->
            val model = footListAdapter.data[position]
            // The model is stored in BigDataTransmission and the editor is started with its key
            // instead of passing the model in the intent. The key set is cleared right after the
            // start call.
            BigDataTransmission.put(model)
            LabelEditActivity.startActivityByKey(requireActivity(), model.key)
            BigDataTransmission.getKeys().clear()
        }
    }

    /**
     * Rebuilds the template list for the selected tab, newest first, and shows the empty footer
     * when there is nothing to show.
     */
    fun getCacheDate() {
        // Observable callbacks can fire while the fragment is detached. The early return keeps
        // getString and layoutInflater from running then.
        if (!isAdded) {
            return
        }

        // Tab 0 shows mine templates and can be filtered. Any other tab shows history, and the
        // search filter is not applied to it.
        if (tabLayout.currentTab == 0) {
            val mineList = TemplateManager.getInstance(RTApp.instance).mineList
            // The filter applies only when the search bar is visible and holds text. It keeps
            // names containing the text, case-sensitive.
            if (headBinding.llSearch.visibility == View.VISIBLE && headBinding.tvSearchStr.text.isNotEmpty()) {
                val findList =
                    ArrayList(mineList.filter { it.name.contains(headBinding.tvSearchStr.text) })
                // Lists of 0 or 1 items are already in order, so sorting is skipped.
                if (findList.size > 1) {
                    findList.sortByDescending {
                        it.timeStamp
                    }
                }
                // The filtered copy is shown, so the manager's list is not changed by filtering.
                footListAdapter.setNewInstance(findList)
            } else {
                if (mineList.size > 1) {
                    // Sorts the manager's own list in place, newest timeStamp first; the convert
                    // date grouping relies on this order.
                    mineList.sortByDescending {
                        it.timeStamp
                    }
                }
                footListAdapter.setNewInstance(mineList)
            }

            // Footers are always removed first, so repeated reloads never stack more than one
            // empty-state footer.
            if (footListAdapter.data.isEmpty()) {
                footListAdapter.removeAllFooterView()
                val binding = FragmentFootBinding.inflate(layoutInflater)
                footListAdapter.addFooterView(binding.root)
            } else {
                footListAdapter.removeAllFooterView()
            }
        } else {
            // Also sorted in place on the manager's list before display.
            val historyList = TemplateManager.getInstance(RTApp.instance).historyList
            if (historyList.size > 1) {
                historyList.sortByDescending {
                    it.timeStamp
                }
            }

            // Same empty-footer handling as the mine tab, but decided on the unfiltered history
            // list.
            footListAdapter.setNewInstance(historyList)
            if (historyList.isEmpty()) {
                footListAdapter.removeAllFooterView()
                val binding = FragmentFootBinding.inflate(layoutInflater)
                footListAdapter.addFooterView(binding.root)
            } else {
                footListAdapter.removeAllFooterView()
            }
        }
    }

    /**
     * Unregisters the three callbacks added in iniUI and initRecycleView. Each new view registers
     * fresh ones, so without this, old callbacks would stay on CacheManager holding the old
     * bindings.
     */
    override fun onDestroyView() {
        deviceConfigCallback?.let { CacheManager.getInstance().deviceConfig.removeOnPropertyChangedCallback(it) }
        mineTempCallback?.let { CacheManager.getInstance().mineTemp.removeOnPropertyChangedCallback(it) }
        historyTempCallback?.let { CacheManager.getInstance().historyTemp.removeOnPropertyChangedCallback(it) }
        deviceConfigCallback = null
        mineTempCallback = null
        historyTempCallback = null
        // The references are cleared before the superclass call, so a later view starts with no
        // stale callbacks.
        super.onDestroyView()
    }

    private fun initData() {

    }

    private fun listeners() {

    }


}
