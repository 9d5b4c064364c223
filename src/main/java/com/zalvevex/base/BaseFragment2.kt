/*
 * Provides an abstract fragment base that inflates its view binding by reflection from the generic
 * type argument and then runs setup hooks in a fixed order. onCreateView builds the binding,
 * optionally registers with EventBus, calls initView, wires the title bar's return view, then
 * calls initData. onDestroyView releases the progress dialog and unregisters.
 */
package com.zalvevex.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zalvevex.R
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

abstract class BaseFragment2<VB : ViewBinding> : Fragment() {
    private var titleView: TextView? = null
    private var returnView: View? = null
    lateinit var binding: VB
    private var progressDialog: ProgressDialog? = null
    private var returnListener: (() -> Unit)? = null
    protected open fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    protected open fun releaseProgressDialog() {
        this.dismissProgressDialog()
        progressDialog = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before anything reads binding.root; if reflection fails, it stays
        // uninitialized and the later access throws UninitializedPropertyAccessException.
        initBinding()
        // The isRegistered check stops a recreated view from registering the same fragment twice.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initViews(binding.root)
        initData(savedInstanceState)
        return binding.root
    }

    protected open fun useEventBus(): Boolean {
        return false
    }

    override fun onDestroyView() {
        this.releaseProgressDialog()
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * 初始化view
     */
    abstract fun initView()

    private fun initViews(view: View) {
        returnView = view.findViewById(R.id.llReturn)
        titleView = view.findViewById(R.id.tvTitle)
        setTitleReturn()
    }

    /**
     * 初始化返回监听器
     */
    fun setTitleReturn(listener: (() -> Unit)? = null) {
        returnView?.setOnClickListener {
            // A listener passed to this call takes precedence; returnListener runs only when that
            // argument is null.
            listener?.invoke() ?: returnListener?.invoke()
        }
    }

    /**
     * 初始化数据
     */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 初始化binding
     */
    private fun initBinding() {
        val type = javaClass.genericSuperclass
        // A subclass that reaches this class through an intermediate class may not yield a
        // parameterized type here, so no binding is set.
        if (type is ParameterizedType) {
            try {
                val argument = type.actualTypeArguments[0] as Class<*>
                val inflate = argument.getMethod("inflate", LayoutInflater::class.java)
                // Each generated binding class has a static inflate(LayoutInflater), so it is
                // invoked with a null receiver.
                binding = inflate.invoke(null, layoutInflater) as VB
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
