/*
 * A query form for orders waiting to be transferred. It collects an arrival department, a
 * destination and an arrival date range, builds a GetOrderOfWaitTransferParam from them, and
 * returns it to the calling activity as a result extra before closing. initView fills in the
 * default dates, initEvent wires the department field, the two date pickers and the query button,
 * and getWaitTransOrderParam reads the form only when the query button is tapped. No presenter
 * work is done here, since initPresenter is empty.
 */
package com.prironor.main.moduletransfersettle.transfermanage.waittransquery

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.core.util.DateUtil
import com.prironor.main.core.view.AutoEditTextView
import com.prironor.main.modulebase.cache.AccessUtil
import com.prironor.main.modulebase.cache.DepartmentAccess
import com.prironor.main.modulebase.entity.bean.DepartmentBean
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.entity.GetOrderOfWaitTransferParam

import java.io.Serializable

class WaitTransOrderQueryActivity : BaseActivity<BasePresenter<IBaseView>>() {

    override fun initLayout(): Int {
        return R.layout.transfer_settle_activity_wait_trans_order_query
    }

    override fun initView() {
        setToolbarTitle("待转运单查询")
        // Both ends of the range start at the current date, so a form left untouched queries a
        // single day.
        val defaultDate: String = DateUtil.getCurrentDateStr()
        findViewById<AutoEditTextView>(R.id.waitTransQuery_arriveDateBgn_et).setText(defaultDate)
        findViewById<AutoEditTextView>(R.id.waitTransQuery_arriveDateEnd_et).setText(defaultDate)
    }

    override fun initPresenter() {
    }

    override fun initEvent() {

        findViewById<AppCompatAutoCompleteTextView>(R.id.waitTransQuery_arriveDept_autv)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // On every text change the department field itself is passed to
                    // AccessUtil.getDeptNameByQry, so the lookup runs again with each keystroke.
                    AccessUtil.getDeptNameByQry(
                        this@WaitTransOrderQueryActivity,
                        findViewById<AppCompatAutoCompleteTextView>(R.id.waitTransQuery_arriveDept_autv)
                    )
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

        // 选择到达日期
        findViewById<ImageView>(R.id.waitTransQuery_arriveDateBgnSelect_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The date dialog writes the picked date into the start field, which
                // getWaitTransOrderParam reads back later.
                DialogUtil.showDateDialog(context, findViewById<AutoEditTextView>(R.id.waitTransQuery_arriveDateBgn_et))
            }
        })
        findViewById<ImageView>(R.id.waitTransQuery_arriveDateEndSelect_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                DialogUtil.showDateDialog(context, findViewById<AutoEditTextView>(R.id.waitTransQuery_arriveDateEnd_et))
            }
        })

        // 查询
        findViewById<Button>(R.id.waitTransQuery_query_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                val intent = Intent()
                // The extra key is the param class's fully qualified name, so the caller must read
                // it back with that same key. The object is stored through the Serializable
                // overload.
                intent.putExtra(GetOrderOfWaitTransferParam::class.java.name, getWaitTransOrderParam() as Serializable)
                // Setting RESULT_OK before finish is what lets the caller's result handler receive
                // the param.
                setResult(RESULT_OK, intent)
                finish()
            }

        })
    }

    /**
     * 返回待转运单param参数
     */
    private fun getWaitTransOrderParam() : GetOrderOfWaitTransferParam {
        val param = GetOrderOfWaitTransferParam()

        val deptAccess = DepartmentAccess(baseContext)
        val arrDeptAutv = findViewById<AppCompatAutoCompleteTextView>(R.id.waitTransQuery_arriveDept_autv)
        // The department is looked up by the exact text in the arrival field, and its deptId
        // becomes the arrival department id in the query.
        val bean : DepartmentBean = deptAccess.queryByDeptName(arrDeptAutv.text.toString())
        param.discDeptId = bean.deptId // 到达网点编号

        val goalAddrAutv = findViewById<AppCompatAutoCompleteTextView>(R.id.waitTransQuery_goalAddr_autv)
        param.destDeptName = goalAddrAutv.text.toString() // 目的地

        val arrDateBgnEvt = findViewById<AutoEditTextView>(R.id.waitTransQuery_arriveDateBgn_et)
        // Appending midnight makes the range start at the very beginning of the chosen day, so a
        // start day D becomes "D 00:00:00:000" before conversion to Unix time.
        param.startArriveTime = DateUtil.formatDateUnixFromString(arrDateBgnEvt.text.toString() + " 00:00:00:000") // 开始到达时间

        val arrDateEndEvt = findViewById<AutoEditTextView>(R.id.waitTransQuery_arriveDateEnd_et)
        // The end is pushed to the last millisecond of its day, so the whole end day is included.
        // With both fields left at today, the range covers all of today.
        param.endArriveTime = DateUtil.formatDateUnixFromString(arrDateEndEvt.text.toString() + " 23:59:59:999") // 结束到达时间
        return param
    }
}
