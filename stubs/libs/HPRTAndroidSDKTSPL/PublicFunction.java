/*
 * Stand-in for HPRT's TSPL SDK helper (HPRTAndroidSDKTSPL.PublicFunction): the code page name the
 * printer is set to for a given setting name.
 */
package HPRTAndroidSDKTSPL;

public class PublicFunction {

    public String getCodePageIndex(String name) {
        return "Default".equals(name) ? "936" : name;
    }
}
