/*
 * Builds each screen's view binding by reflection from the generic argument that a subclass
 * passes, makes it the content view, then calls initUI and then initData. Before that it applies
 * AutoSize density scaling for the design width. A result launcher shows the Wi-Fi setup dialog
 * when a started activity returns code 666.
 */
package com.rt.rtelabel.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.rt.rtelabel.dialog.ConfigWifiStepOneDialog
import com.rt.rtelabel.ex.autoSizeWidth
import com.rt.rtelabel.ex.showImp
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import me.jessyan.autosize.AutoSize

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    private var parameterizedType: Type? = null
    lateinit var binding: T


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        // context 为Activity Context 传入 design width 的值
        AutoSize.autoConvertDensity(this, autoSizeWidth, true)
        // Finds the generic type: for Main : BaseActivity<ActivityMainBinding>, argument 0 is
        // ActivityMainBinding.
        getLastSuperclass(javaClass)
        if (parameterizedType is ParameterizedType) {
            val tp = parameterizedType as ParameterizedType
            val arguments = tp.actualTypeArguments
            if (arguments.isNotEmpty()) {
                (tp.actualTypeArguments[0] as Class<*>).getDeclaredMethod(
                    "inflate", LayoutInflater::class.java
                ).invoke(null, this.layoutInflater).apply {
                    @Suppress("UNCHECKED_CAST")
                    binding = this as T
                    setContentView(binding.root)
                }
            }
        } else {
            // Reached when no class in the chain supplies type arguments.
            throw Exception("${javaClass.simpleName} 未传泛型参数")
        }
        initUI()
        initData()
    }

    abstract fun initUI()

    @Throws(IOException::class)
    abstract fun initData()

    /**
     * Returns with parameterizedType left null once it reaches a class with no superclass.
     * Otherwise it stops at the first parameterized ancestor, so the nearest generic superclass
     * wins.
     */
    private fun getLastSuperclass(javaClass: Class<*>?) {
        javaClass?.superclass ?: return
        if (javaClass.genericSuperclass is ParameterizedType) {
            parameterizedType = javaClass.genericSuperclass
            return
        }
        getLastSuperclass(javaClass.superclass)
    }

    private val wifiSettingDialog: ConfigWifiStepOneDialog by lazy {
        ConfigWifiStepOneDialog(this)
    }

    /**
     * Registered as a property initializer, so it runs during construction, before the activity
     * starts. The lazy dialog is built only on the first code-666 result.
     */
    open val firstConfigWifiGuideLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 处理结果
            if (it.resultCode == startGuidResultCode) {
                wifiSettingDialog.showImp(false)
            }
        }

    companion object {
        const val startGuidResultCode = 666
    }
}
