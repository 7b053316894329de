/*
 * Picks one IScan implementation for the running device when constructed, wraps it in a ScanInit,
 * and forwards scan calls to it. The choice first runs ordered substring tests on the device
 * model. If nothing matched, it switches on Build.BRAND and the exact model. An open ring scanner
 * with a stored address overrides both passes. Implementations report a read by sending
 * BROADST_SCAN_FINISH, after which callers fetch the value through getScanResult. When no
 * implementation is chosen, every forwarding method does nothing and the queries return an empty
 * string or false.
 */
package com.prironor.main.core.util.scan;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.ring.ScanRing;
import com.prironor.main.core.util.ring.SharedPreferencesScanRing;

/**
 * Descriptor： 扫描封装<br>
 *
 * @description 根据不同的机型实例化不同的工具类
 */

public class ScanManager {

    /**
     * Action sent by the implementations when a scan value is ready; receivers listening for it
     * then call getScanResult.
     */
    public static final String BROADST_SCAN_FINISH = "com.prironor.tms.main.main.BROADST_SCAN_FINISH";

    /**
     * Set only in the constructor; stays null when neither selection pass nor the ring check picks
     * an implementation.
     */
    private ScanInit mScanInit;

    public ScanManager() {

        // These are ordered, case-sensitive substring tests, and the first match wins. A model
        // containing several keys takes the earliest branch; "NLS-MT60E" is excluded from the
        // "NLS-MT60" test so that it reaches its own branch.
        if (MobileUtil.getMobileModel().contains("i6200") || MobileUtil.getMobileModel().contains("i6300")) {
            mScanInit = new ScanInit(new UbxScan());
        } else if (MobileUtil.getMobileModel().contains("SHT")) {
            mScanInit = new ScanInit(new XbScan());
        } else if ((MobileUtil.getMobileModel().contains("NLS-MT60") && !MobileUtil.getMobileModel().contains("NLS-MT60E")) || MobileUtil.getMobileModel().contains("n5") || MobileUtil.getMobileModel().contains("simphone") || MobileUtil.getMobileModel().contains("thimfone")) {
            mScanInit = new ScanInit(new XdlScan());
        }else if (MobileUtil.getMobileModel().contains("N5S")){
            mScanInit = new ScanInit(new N5SScan());
        }else if (MobileUtil.getMobileModel().contains("N5")){
            mScanInit = new ScanInit(new XdlN5Scan());
        }else  if (MobileUtil.getMobileModel().contains("MT65") || MobileUtil.getMobileModel().contains("NLS-MT65")
                ||MobileUtil.getMobileModel().contains("NLS-MT66")
                || MobileUtil.getMobileModel().contains("NLS-MT65W")) {
            mScanInit = new ScanInit(new XdlMT66Scan());
        }else if (MobileUtil.getMobileModel().contains("NLS-MT60E")){
            mScanInit = new ScanInit(new XdlMT60EScan());
        }else if (MobileUtil.getMobileModel().contains("PDT-90P") || MobileUtil.getMobileModel().contains("PDT-90F")
                || MobileUtil.getMobileModel().contains("PDT-900") || MobileUtil.getMobileModel().contains("AUTOID9")) {
            mScanInit = new ScanInit(new DdaScan());
        } else if ((MobileUtil.getMobileModel().contains("Android") && !("qcom".equals(Build.BRAND) && "Android Handheld Terminal".equals(MobileUtil.getMobileModel()))) || MobileUtil.getMobileModel().contains("95W")) {
            mScanInit = new ScanInit(new IDataScan());
        }

        // Fallback pass for models the substring tests missed. Unlike those tests, it compares
        // brand and model for exact equality, so a model string that differs in case or has extra
        // text lands in the brand's default branch.
        if (mScanInit == null) {
            switch (Build.BRAND) {
                case "Newland":
                case "NEWLAND":
                case "N5":
                    // Every model under these brand values gets an implementation, because
                    // unlisted models fall to the default branch.
                    switch (MobileUtil.getMobileModel()) {
                        case "NLS-MT60":
                        case "thimfone":
                        case "simphone":
                        case "n5":
                            mScanInit = new ScanInit(new XdlScan());
                            break;
                        case "NLS-MT60E":
                            mScanInit = new ScanInit(new XdlMT60EScan());
                            break;
                        case "NLS-MT65W":
                        case "NLS-MT65":
                        case "MT65":
                        case "NLS-MT66":
                            mScanInit = new ScanInit(new XdlMT66Scan());
                            break;
                        case "N5":
                            mScanInit = new ScanInit(new XdlN5Scan());
                            break;
                        case "N5S":
                            mScanInit = new ScanInit(new N5SScan());
                            break;
                        default:
                            mScanInit = new ScanInit(new XdlMT66Scan());
                            break;
                    }
                    break;
                case "qcom":
                    switch (MobileUtil.getMobileModel()) {
                        case "Android Handheld Terminal":
                            mScanInit = new ScanInit(new UbxAndroidScan());
                            break;
                        case "CRUISE":
                        case "PDT-90P":
                        case "PDT-90F":
                        case "PDT-900":
                            mScanInit = new ScanInit(new DdaScan());
                            break;
                        case "i6200S":
                        case "i6200A":
                        case "I6200A":
                            mScanInit = new ScanInit(new UbxScan());
                            break;
                        default:
                            mScanInit = new ScanInit(new UbxScan());
                            break;
                    }
                    break;
                case "alps":
                    switch (MobileUtil.getMobileModel()) {
                        case "thimfone":
                            mScanInit = new ScanInit(new XdlScan());
                            break;
                        case "simphone":
                        case "Android":
                        case "Alps Android":
                        case "Android TD":
                            mScanInit = new ScanInit(new IDataScan());
                            break;
                        default:
                            mScanInit = new ScanInit(new IDataScan());
                            break;
                    }
                    break;
                case "SEUIC":
                case "AUTOID":
                    switch (MobileUtil.getMobileModel()) {
                        case "msm8610":
                        case "PDT-900":
                        case "PDT-90P":
                        case "PDT-90F":
                        case "AUTOID9":
                        case "AUTOID Q7":
                        case "AUTOID Q9":
                            mScanInit = new ScanInit(new DdaScan());
                            break;
                        default:
                            mScanInit = new ScanInit(new DdaScan());
                            break;
                    }
                    break;
                // Matches only when Build.BRAND itself equals this value; the model is not
                // inspected.
                case "Android":
                    mScanInit = new ScanInit(new IData95W());
                    break;
                // This switch has no default, so any other model under this brand leaves mScanInit
                // null and the manager does nothing.
                case "SUNMI":
                    switch (MobileUtil.getMobileModel()) {
                        case "V2_PRO":
                            mScanInit = new ScanInit(new SmL2Scan());
                            break;
                        case "L2":
                            mScanInit = new ScanInit(new SmL2Scan());
                            break;
                    }
                    break;
                case "SUPOIN":
                    switch (MobileUtil.getMobileModel()) {
                        case "PDA":
                        case "SHT30":
                        case "SHT36":
                            mScanInit = new ScanInit(new XbScan());
                            break;
                        default:
                            mScanInit = new ScanInit(new XbScan());
                            break;
                    }
                    break;
                case "JB":
                    mScanInit = new ScanInit(new HtScan());
                    break;
            }
        }

        // This check runs last, so an open ring scanner with a non-empty stored address replaces
        // whatever the model and brand passes chose, including null.
        ScanRing blueScanRing=SharedPreferencesScanRing.getInstance().getScanRing(X.app());
        if(blueScanRing.isOpen()&& !TextUtils.isEmpty(blueScanRing.getBlueAddress())){
            // The wrapper built for the device scanner above is discarded at this point.
            mScanInit= new ScanInit(new SRingScan());
        }
    }

    public void startScan(Context context) {
        // Each forwarding method checks mScanInit first, because both selection passes can end
        // with no implementation.
        if (mScanInit != null) {
            mScanInit.startScan(context);
        }
    }

    public void endScan(Context context) {
        if (mScanInit != null) {
            mScanInit.endScan(context);
        }
    }

    public String getScanResult() {
        // Example: with no implementation, or when the implementation holds null or an empty
        // string, this method returns an empty string, so callers never get null from here.
        String result = "";
        if(mScanInit!=null) {
            // Logs the raw value, which may be null, before the emptiness check.
            Log.i("扫描结果","---:"+mScanInit.getScanResult());
            if (!TextUtils.isEmpty(mScanInit.getScanResult())) {
                result = mScanInit.getScanResult();
            }
        }
        return result;
    }

    public void startScanLine(Context context){
        if (mScanInit != null) {
            mScanInit.startScanLine(context);
        }
    }

    public void endScanLine(Context context){
        if (mScanInit != null) {
            mScanInit.endScanLine(context);
        }
    }

    public void onDestroy(Context context){
        // Of the lifecycle hooks, only onDestroy and onKeyDown are forwarded; the wrapped
        // implementation's other lifecycle methods are not reached through this class.
        if(mScanInit!=null) mScanInit.onDestroy(context);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(mScanInit!=null) return mScanInit.onKeyDown(keyCode,event);

        // With no implementation, the key is reported as not handled.
        return false;
    }
}
