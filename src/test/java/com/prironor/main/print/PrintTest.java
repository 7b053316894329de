/*
 * Sends print requests through PrintManager and checks the command strings that PrinterStandIn
 * records for each Bluetooth address. Most tests first call labelPrinterChosen, which pairs a
 * named device, saves it as the label printer in PrintSettingActivity and waits until the template
 * of type 11002 is cached. They then print and wait until the expected number of PRINT commands
 * has arrived. clearPrinter before each test and forgetPrinterSetting after it reset the recorded
 * commands, the stored settings and Config.newPrint; OrderTest uses labelPrinterChosen and
 * forgetPrinterSetting too.
 */
package com.prironor.main.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.core.Config;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.activity.PrintSettingActivity;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.activity.PrintPreviewActivity;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.utils.PrintContentUtil;
import com.prironor.main.settings.SettingsTest;
import com.prironor.stub.server.ServerFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.PrinterStandIn;

/**
 * Printing from a print request to the printer: the templates the login caches, the label
 * commands a paired TSC label printer (stand-in) receives for seeded order SZ2024000101 (3
 * pieces), the preview, and a printer out of reach.
 */
public class PrintTest extends AppTestBase {

    /**
     * The same address SettingsTest pairs, so settings and recorded commands refer to one device.
     */
    public static final String PRINTER = SettingsTest.PRINTER;

    @Before
    public void clearPrinter() {
        // Starts each test with no commands recorded from the one before.
        PrinterStandIn.clear();
    }

    @After
    public void forgetPrinterSetting() {
        new SettingsTest().forgetStaticSettings();
        PrinterStandIn.clear();
        // Turned back off because the voyage test turns it on through a server parameter.
        Config.newPrint = false;
    }

    /** Signs in and chooses the paired TSC printer as the label printer in the printer settings. */
    public static void labelPrinterChosen() {
        // The device name decides which commands the app sends: the ESC test passes another name
        // and sees page-mode commands instead.
        labelPrinterChosen("BT-SPP-01");
    }

    /** The same, with a paired printer of the given name, which picks the printer's commands. */
    public static void labelPrinterChosen(String printerName) {
        // Pairs the device under the given name before the settings screen lists paired printers.
        SettingsTest.pair(PRINTER, printerName);
        MainMenuActivity menu = SettingsTest.userTab("admin");
        PrintSettingActivity screen = SettingsTest.open(menu, R.id.fragment_user_setting_lin, PrintSettingActivity.class);
        ((RadioButton) screen.findViewById(R.id.printSetting_blueEnable_rbt)).setChecked(true);
        ((Spinner) screen.findViewById(R.id.printSetting_blueLabel_spn)).setSelection(1);
        ((RadioButton) screen.findViewById(R.id.printSetting_order_paper_label_rbt)).setChecked(true);
        AppDriver.click(screen.findViewById(R.id.printSetting_save_btn));
        AppDriver.toast("保存成功");
        // Saving comes after the login, so the test waits until the label template of type 11002
        // is cached; a print started before that could find no template.
        AppDriver.runUntil(() -> !new PrintTemplateAccess(AppDriver.app()).queryByTemplateType("11002").isEmpty());
    }

    /**
     * A request with the order id and the label flag, so only labels are printed.
     */
    private static void printLabels(String orderId) {
        PrintBean request = new PrintBean();
        request.setOrderId(orderId);
        request.setPrintLabel(true);
        new PrintManager().print(request);
    }

    @Test
    public void loginCachesTheServersPrintTemplates() {
        // Before any login the cache holds no template of this type.
        assertTrue(new PrintTemplateAccess(AppDriver.app()).queryByTemplateType("11002").isEmpty());
        AppDriver.loginAs("admin", "123456");
        AppDriver.runUntil(() -> !new PrintTemplateAccess(AppDriver.app()).queryByTemplateType("11002").isEmpty());
        // The cached label template holds a barcode128 item whose content is the placeholder
        // *orderBarNo*, filled in per label.
        assertTrue(new PrintTemplateAccess(AppDriver.app()).queryByTemplateType("11002").stream()
                .anyMatch(t -> "barcode128".equals(t.getPrintType()) && "*orderBarNo*".equals(t.getContext())));
    }

    @Test
    public void orderLabelsReachTheLabelPrinterOnePerPiece() {
        labelPrinterChosen();
        printLabels("O1001");
        // One PRINT per piece: the order has 3 pieces, so 3 PRINT commands.
        AppDriver.runUntil(() -> PrinterStandIn.sent(PRINTER).stream().filter(c -> c.startsWith("PRINT")).count() == 3);
        List<String> sent = PrinterStandIn.sent(PRINTER);
        for (int piece = 1; piece <= 3; piece++) {
            // For piece 2 this builds the bar number ending in 002 and the count text "2/3", both
            // in quotes as they appear in the commands.
            String barcode = "\"SZ20240001010" + String.format("%03d", piece) + "\"";
            String count = "\"" + piece + "/3\"";
            assertTrue(sent.toString(), sent.stream().anyMatch(c -> c.startsWith("BARCODE") && c.contains(barcode)));
            assertTrue(sent.toString(), sent.stream().anyMatch(c -> c.startsWith("TEXT") && c.contains(count)));
        }
        // Each label also carries the destination text "到 广州网点".
        assertTrue(sent.toString(), sent.stream().anyMatch(c -> c.startsWith("TEXT") && c.contains("\"到 广州网点\"")));
    }

    @Test
    public void escLabelPrintsTheUnrotatedBarcodeInTheTextsDirection() {
        labelPrinterChosen("BT-01");
        printLabels("O1001");
        // This device name gets page-mode commands, one PrintDataInPageMode per label.
        AppDriver.runUntil(() -> PrinterStandIn.sent(PRINTER).stream().filter(c -> c.startsWith("PrintDataInPageMode")).count() == 3);
        List<String> sent = PrinterStandIn.sent(PRINTER);
        // Finds where the first barcode command sits among all recorded commands.
        int barcode = sent.indexOf(sent.stream().filter(c -> c.startsWith("PrintBarCode")).findFirst().get());
        // The print direction is set two commands before the barcode, and it is 0.
        assertEquals(sent.toString(), "SetPageModePrintDirection 0", sent.get(barcode - 2));
    }

    @Test
    public void labelsOfAnOrderFromAnotherDepartmentReachThePrinter() {
        labelPrinterChosen();
        // Order O6003 has 2 pieces, so 2 PRINT commands are expected.
        printLabels("O6003");
        AppDriver.runUntil(() -> PrinterStandIn.sent(PRINTER).stream().filter(c -> c.startsWith("PRINT")).count() == 2);
        assertTrue(PrinterStandIn.sent(PRINTER).stream().anyMatch(c -> c.startsWith("BARCODE") && c.contains("\"GZ20240600030002\"")));
    }

    @Test
    public void previewShowsTheOrdersLabel() {
        AppDriver.loginAs("admin", "123456");
        // The preview needs the cached label template, so the test waits for it before opening the
        // screen.
        AppDriver.runUntil(() -> !new PrintTemplateAccess(AppDriver.app()).queryByTemplateType("11002").isEmpty());
        // Opens the preview by its router path with the order id as an extra.
        ARouter.getInstance().build(ArouterUtil.PRINT_PREVIEW).withString("orderId", "O1001").navigation();
        PrintPreviewActivity preview = AppDriver.nextScreen(PrintPreviewActivity.class);
        ImageView image = preview.findViewById(com.prironor.main.moduleprint.R.id.printPreview_preview_iv);
        // The image is set once the label has been drawn, so the test waits for it.
        AppDriver.runUntil(() -> image.getDrawable() != null);
    }

    /** The fixed-layout label (no template) is drawn from the order: two orders give two labels. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fixedLayoutLabelIsDrawnFromTheOrder() {
        OrderPrintBean first = new OrderPrintBean();
        first.setOrderBarNo("SZ20240001010001");
        OrderPrintBean second = new OrderPrintBean();
        second.setOrderBarNo("GZ20240600030002");
        // NATIVE graphics draws real pixels, so labels for two different bar numbers must differ
        // when compared with sameAs.
        assertFalse(PrintContentUtil.getBitmapOfPrintLabel(first).sameAs(PrintContentUtil.getBitmapOfPrintLabel(second)));
    }

    @Test
    public void customerCopyAndLabelsOfOneJobReachTheirOwnPrinters() {
        // A second printer, used for order sheets such as the customer copy.
        String orderPrinter = "00:11:22:33:44:66";
        SettingsTest.pair(orderPrinter, "HD100-A");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The label printer is given its own name and added to the paired devices, keeping the
        // first one.
        BluetoothDevice labelPrinter = adapter.getRemoteDevice(PRINTER);
        shadowOf(labelPrinter).setName("HD100-B");
        Set<BluetoothDevice> paired = new HashSet<>(adapter.getBondedDevices());
        paired.add(labelPrinter);
        shadowOf(adapter).setBondedDevices(paired);
        MainMenuActivity menu = SettingsTest.userTab("admin");
        PrintSettingActivity screen = SettingsTest.open(menu, R.id.fragment_user_setting_lin, PrintSettingActivity.class);
        ((RadioButton) screen.findViewById(R.id.printSetting_blueEnable_rbt)).setChecked(true);
        Spinner order = screen.findViewById(R.id.printSetting_blueOrder_spn);
        Spinner label = screen.findViewById(R.id.printSetting_blueLabel_spn);
        // Both spinners list the same paired devices, and each entry starts with its address. The
        // index found in the order spinner is therefore used for both spinners.
        for (int i = 0; i < order.getCount(); i++) {
            if (order.getItemAtPosition(i).toString().startsWith(orderPrinter)) {
                order.setSelection(i);
            } else if (order.getItemAtPosition(i).toString().startsWith(PRINTER)) {
                label.setSelection(i);
            }
        }
        ((RadioButton) screen.findViewById(R.id.printSetting_order_paper_label_rbt)).setChecked(true);
        AppDriver.click(screen.findViewById(R.id.printSetting_save_btn));
        AppDriver.toast("保存成功");
        AppDriver.runUntil(() -> !new PrintTemplateAccess(AppDriver.app()).queryByTemplateType("11002").isEmpty());

        PrintBean request = new PrintBean();
        request.setOrderId("O1001");
        // One job asks for the customer copy and the labels.
        request.setPrintCustomer(true);
        request.setPrintLabel(true);
        new PrintManager().print(request);
        // The 3 labels reach the label printer; the wait is on that printer only.
        AppDriver.runUntil(() -> PrinterStandIn.sent(PRINTER).stream().filter(c -> c.startsWith("PRINT")).count() == 3);
        List<String> sent = PrinterStandIn.sent(orderPrinter);
        // The order printer gets one PRINT, which carries the customer copy's title text.
        assertEquals(sent.toString(), 1, sent.stream().filter(c -> c.startsWith("PRINT")).count());
        assertTrue(sent.toString(), sent.stream().anyMatch(c -> c.startsWith("TEXT") && c.contains("\"客户联\"")));
    }

    @Test
    public void printerOutOfReachIsReportedAndGetsNothing() {
        labelPrinterChosen();
        // The printer is switched off so the connection fails.
        PrinterStandIn.switchOff(PRINTER);
        printLabels("O1001");
        // The failure shows as a toast that begins with the text about failing to open the label
        // printer.
        AppDriver.runUntil(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("打开标签打印机失败!"));
        List<String> sent = PrinterStandIn.sent(PRINTER);
        // Nothing is printed on a printer that could not be reached.
        assertFalse(sent.toString(), sent.stream().anyMatch(c -> c.startsWith("PRINT")));
    }

    @Test
    public void voyageDetailSheetReachesTheOrderPrinterWithNewPrintingOn() {
        // The server parameter openNewPrint is set to "1", and a voyage with one order is added,
        // before the login reads them.
        ServerFixture.find("systemParam", "paramCode", "openNewPrint").get(0).addProperty("paramValue", "1");
        ServerFixture.add("voyage", "{\"voyageId\":\"VY2190\",\"voyageNo\":\"V24052190\",\"truckCode\":\"粤B12345\","
                + "\"orderList\":[{\"orderNo\":\"SZ2024000101\",\"itemDesc\":\"服装\",\"itemQty\":3,\"consignee\":\"广州天河商贸\"}]}");
        // Pairs the printer under a name that is saved here as the order printer, on paper.
        SettingsTest.pair(PRINTER, "XT413-01");
        MainMenuActivity menu = SettingsTest.userTab("admin");
        PrintSettingActivity screen = SettingsTest.open(menu, R.id.fragment_user_setting_lin, PrintSettingActivity.class);
        ((RadioButton) screen.findViewById(R.id.printSetting_blueEnable_rbt)).setChecked(true);
        ((Spinner) screen.findViewById(R.id.printSetting_blueOrder_spn)).setSelection(1);
        ((RadioButton) screen.findViewById(R.id.printSetting_order_paper_paper_rbt)).setChecked(true);
        AppDriver.click(screen.findViewById(R.id.printSetting_save_btn));
        AppDriver.toast("保存成功");
        // Waits until the app has turned on the new printing from the server parameter.
        AppDriver.runUntil(() -> Config.newPrint);
        new PrintManager().printVoyageDtl("VY2190");
        // Waits for a recorded command that is exactly "PRINT", then checks that one command
        // carries the voyage number.
        AppDriver.runUntil(() -> PrinterStandIn.sent(PRINTER).contains("PRINT"));
        assertTrue(PrinterStandIn.sent(PRINTER).toString(), PrinterStandIn.sent(PRINTER).stream().anyMatch(c -> c.contains("V24052190")));
    }
}
