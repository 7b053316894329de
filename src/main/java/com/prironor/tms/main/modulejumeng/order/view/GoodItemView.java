/*
 * A compound row for editing one cargo line: it inflates a fixed layout of eight text fields plus
 * add and delete icons, and shows each icon only when its matching styleable boolean is set.
 * setBeeOrderItem copies a BeeOrderItem into the fields, and getBeeOrderItem builds a fresh item
 * from them, so the data lives in the text fields rather than in a stored item. Taps on the icons
 * are reported with this view's id to one registered listener. Hiding the row with GONE clears
 * every field.
 */
package com.prironor.tms.main.modulejumeng.order.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.bean.BeeOrderItem;

public class GoodItemView extends RelativeLayout {

    private Context mContext;

    private EditText mItemNameEt;
    private EditText mItemPkgDs;
    private EditText mItemQtyEt;
    private EditText mItemLongEt;
    private EditText mItemWidthEt;
    private EditText mItemHighEt;
    private EditText mItemCbmEt;
    private EditText mItemKgsEt;
    private ImageView mAddIv;
    private ImageView mDeleteIv;

    public GoodItemView(Context context) {
        this(context, null);
    }

    public GoodItemView(Context context, AttributeSet attrs) {
        this(context, attrs ,0);
    }

    /**
     * The two shorter constructors forward here with null attrs and style 0; views are bound in
     * initView before initEvent attaches click handlers to the icons.
     */
    public GoodItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context, attrs);
        initEvent();
    }

    private void initView(Context context, AttributeSet attrs) {
        // 读取自定义属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.good_item);
        // Both flags default to false, so a row declared without these attributes gets both icons
        // INVISIBLE; the TypedArray is recycled once the two values are read.
        boolean isAdd = array.getBoolean(R.styleable.good_item_add, false);
        boolean isDelete = array.getBoolean(R.styleable.good_item_delete, false);
        array.recycle();

        // 绑定视图
        View view = View.inflate(context, R.layout.view_good_item, this);
        mItemNameEt = view.findViewById(R.id.good_item_item_name_et);
        mItemPkgDs = view.findViewById(R.id.good_item_item_pkg_ds);
        mItemQtyEt = view.findViewById(R.id.good_item_item_qty_et);
        mItemLongEt = view.findViewById(R.id.good_item_item_long_et);
        mItemWidthEt = view.findViewById(R.id.good_item_item_width_et);
        mItemHighEt = view.findViewById(R.id.good_item_item_high_et);
        mItemCbmEt = view.findViewById(R.id.good_item_item_cbm_et);
        mItemKgsEt = view.findViewById(R.id.good_item_item_kgs_et);

        mAddIv = view.findViewById(R.id.good_item_add_iv);
        // INVISIBLE rather than GONE, so a hidden icon still occupies its slot in the layout.
        mAddIv.setVisibility(isAdd ? VISIBLE : INVISIBLE);
        mDeleteIv = view.findViewById(R.id.good_item_delete_iv);
        mDeleteIv.setVisibility(isDelete ? VISIBLE : INVISIBLE);
    }

    /**
     * Both handlers drop taps that ViewUtil.isFastClick reports and do nothing while no listener
     * is set; the listener field is read at click time, so registering it after construction still
     * works.
     */
    private void initEvent() {
        mAddIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            if (listener != null) {
                // getId lets one listener tell several rows apart; it is View.NO_ID (-1) unless an
                // id was assigned.
                listener.onOperate(getId(), true);
            }
        });
        mDeleteIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            if (listener != null) {
                listener.onOperate(getId(), false);
            }
        });
    }


    /**
     * Only GONE clears the fields; VISIBLE and INVISIBLE keep their text, so a row hidden with
     * GONE and shown again comes back empty.
     */
    @Override
    public void setVisibility(int visibility) {
        if (View.GONE == visibility) {
            mItemNameEt.setText("");
            mItemQtyEt.setText("");
            mItemPkgDs.setText("");
            mItemLongEt.setText("");
            mItemWidthEt.setText("");
            mItemHighEt.setText("");
            mItemCbmEt.setText("");
            mItemKgsEt.setText("");
        }
        super.setVisibility(visibility);
    }

    /**
     * A null item leaves the fields unchanged. Name and quantity prefer the cargo values and fall
     * back to the plain ones when the judged cargo text is empty, e.g. cargoName empty and name
     * "Box" shows "Box".
     */
    public void setBeeOrderItem(BeeOrderItem beeOrderItem) {
        if (beeOrderItem != null) {
            mItemNameEt.setText(TextUtils.isEmpty(CommonUtil.judgmentTxtValue(beeOrderItem.getCargoName()))
                    ? CommonUtil.judgmentTxtValue(beeOrderItem.getName())
                    : CommonUtil.judgmentTxtValue(beeOrderItem.getCargoName()));
            mItemQtyEt.setText(TextUtils.isEmpty(CommonUtil.judgmentTxtValue(beeOrderItem.getCargoCount()))
                    ? CommonUtil.judgmentTxtValue(beeOrderItem.getCount())
                    : CommonUtil.judgmentTxtValue(beeOrderItem.getCargoCount()));
            mItemPkgDs.setText(CommonUtil.judgmentTxtValue(beeOrderItem.getPackageType()));
            mItemLongEt.setText(CommonUtil.judgmentTxtValue(beeOrderItem.getLength()));
            mItemWidthEt.setText(CommonUtil.judgmentTxtValue(beeOrderItem.getWidth()));
            mItemHighEt.setText(CommonUtil.judgmentTxtValue(beeOrderItem.getHeight()));
            mItemCbmEt.setText(CommonUtil.judgmentTxtValue(beeOrderItem.getVolume()));
            mItemKgsEt.setText(CommonUtil.judgmentTxtValue(beeOrderItem.getWeight()));
        }
    }

    /**
     * Name and quantity are written to both the cargo and the plain setters so either getter
     * yields the same text; all values are trimmed strings with no numeric check, and orderNo
     * becomes the goods number.
     */
    public BeeOrderItem getBeeOrderItem(String orderNo) {
        BeeOrderItem from = new BeeOrderItem();
        from.setCargoName(mItemNameEt.getText().toString().trim());
        from.setName(mItemNameEt.getText().toString().trim());
        from.setCargoCount(mItemQtyEt.getText().toString().trim());
        from.setCount(mItemQtyEt.getText().toString().trim());

        from.setPackageType(mItemPkgDs.getText().toString().trim());
        from.setLength(mItemLongEt.getText().toString().trim());
        from.setWidth(mItemWidthEt.getText().toString().trim());
        from.setHeight(mItemHighEt.getText().toString().trim());
        from.setVolume(mItemCbmEt.getText().toString().trim());
        from.setWeight(mItemKgsEt.getText().toString().trim());

        from.setGoodsNo(orderNo);
        return from;
    }

    /**
     * Only one listener is held; a later call replaces it and null stops reporting.
     */
    public void setGoodItemOperateListener(GoodItemOperateListener listener) {
        this.listener = listener;
    }

    private GoodItemOperateListener listener;

    public interface GoodItemOperateListener {
        /**
         * isAdd is true for the add icon and false for the delete icon.
         */
        void onOperate(int id, boolean isAdd);
    }
}
