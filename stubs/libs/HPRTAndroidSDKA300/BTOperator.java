/*
 * Stand-in for HPRT's A300 SDK Bluetooth port settings (HPRTAndroidSDKA300.BTOperator).
 */
package HPRTAndroidSDKA300;

public class BTOperator {
    /**
     * Whether the port does a handshake after connecting; the stand-in has none.
     */
    public static boolean isShake = true;
}
