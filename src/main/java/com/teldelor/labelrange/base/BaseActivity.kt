/*
 * Base activity that builds its view binding from the subclass's generic argument. onCreate
 * searches up the class hierarchy for the first parameterized superclass and calls the static
 * inflate(LayoutInflater) of its first type argument. It then sets the content view and calls
 * initUI and then initData, so both may use binding. A result launcher registered at construction
 * shows the Wi‑Fi setup dialog when the launched activity returns code 666.
 */
package com.teldelor.labelrange.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.teldelor.labelrange.dialog.ConfigWifiStepOneDialog
import com.teldelor.labelrange.utils.showImp
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import me.jessyan.autosize.AutoSize

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    companion object{
        const val startGuidResultCode = 666
    }

    /**
     * Set by getLastSuperclass; stays null if no parameterized superclass is found.
     */
    private var parameterizedType: Type? = null
    lateinit var binding: T

    private val wifiSettingDialog: ConfigWifiStepOneDialog by lazy {
        ConfigWifiStepOneDialog(this)
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val firstConfigWifiGuideLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == startGuidResultCode){
            wifiSettingDialog.showImp(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        AutoSize.autoConvertDensity(this, 800f, true)
        getLastSuperclass(this.javaClass)
        val parameterizedType = parameterizedType
        // Thrown when the subclass chain has no generic argument, since there is then no binding
        // class to inflate.
        if (parameterizedType !is ParameterizedType) {
            throw Exception(this.javaClass.simpleName + " 未传泛型参数")
        }
        val type = parameterizedType
        // If there are no type arguments, binding stays uninitialized and any access in initUI
        // fails.
        if (type.actualTypeArguments.isNotEmpty()) {
            // create the binding through its static inflate(LayoutInflater)
            val clz: Class<T> = type.actualTypeArguments[0] as Class<T>
            val method = clz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            binding = method.invoke(null, layoutInflater) as T
            setContentView(binding.root)
        }


        initUI()
        initData()
    }

    @Throws(IOException::class)
    abstract fun initData()
    abstract fun initUI()


    // walks up the hierarchy to the nearest parameterized superclass
    private fun getLastSuperclass(cls: Class<*>) {
        // Stops at the root class, whose superclass is null. For WifiListActivity the first step
        // already finds BaseActivity<ActivitySetWifiBinding>.
        if (cls.superclass == null) {
            return
        }
        if (cls.genericSuperclass !is ParameterizedType) {
            getLastSuperclass(cls.superclass)
        } else parameterizedType = cls.genericSuperclass
    }

    open fun getFirstConfigWifiGuideLaunch(): ActivityResultLauncher<Intent> {
        return firstConfigWifiGuideLaunch
    }
}
