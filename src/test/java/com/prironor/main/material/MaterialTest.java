/*
 * Drives the material-management screens under Robolectric the way a user would: each test logs
 * in, opens one home-menu entry, types and taps, then checks lists, toasts and activity results.
 * The static helpers wrap the gestures the tests repeat. pick opens a NiceSpinner's popup and
 * clicks an item, waitForRows and idle advance the main looper, row and scrollTo bring
 * RecyclerView rows into view, and tap climbs to the view that holds the click listener. When one
 * screen starts another for a result, the tests hand the result back through Robolectric's
 * receiveResult, using the intent the caller actually started. The two photo tests use native
 * graphics, so the picked PNG files decode to bitmaps of their real size.
 */
package com.prironor.main.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.ui.AidRecipientsActivity;
import com.prironor.main.modulematerialmanage.ui.ExceptionReportingActivity;
import com.prironor.main.modulematerialmanage.ui.MaterialAuthorizeActivity;
import com.prironor.main.modulematerialmanage.ui.MaterialExchangeActivity;
import com.prironor.main.modulematerialmanage.ui.MaterialsRecoveryActivity;
import com.prironor.main.modulematerialmanage.ui.authorize.AuthorizedSuppliesActivity;
import com.prironor.main.modulematerialmanage.ui.exception.AddExceptionActivity;
import com.prironor.main.modulematerialmanage.ui.exception.QueryExceptionActivity;
import com.prironor.main.modulematerialmanage.ui.exception.QueryResultActivity;
import com.prironor.main.modulematerialmanage.ui.exception.ReportProcessingActivity;
import com.prironor.main.modulematerialmanage.ui.exception.ReportReviewActivity;
import com.prironor.main.modulematerialmanage.ui.materialuse.MaterialUseActivity;
import com.prironor.main.modulematerialmanage.ui.recovery.RecoveryActivity;
import com.prironor.main.modulematerialmanage.ui.recovery.RecoveryInquireActivity;
import com.zhihu.matisse.Matisse;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/**
 * Material management from the menu: authorize, issue, exchange, recover, and exception reports
 * with their state tabs, review and processing details, against the server stand-in.
 */
public class MaterialTest extends AppTestBase {

    /**
     * Every test starts here: it logs in through AppDriver with the admin account, passes the
     * returned menu on and gets back the activity of the requested type.
     */
    static <T extends Activity> T open(String entry, Class<T> type) {
        return openFromMenu(AppDriver.loginAs("admin", "123456"), entry, type);
    }

    /** Scrolls the home menu down to the material entries, then taps the entry. */
    static <T extends Activity> T openFromMenu(MainMenuActivity menu, String entry, Class<T> type) {
        return AppDriver.openFromMenu(menu, entry, type);
    }

    /** Opens the spinner's list and taps the entry, as a user does. */
    static void pick(NiceSpinner spinner, String entry) {
        // The click shows the popup, so the latest ListPopupWindow recorded for the application is
        // this spinner's list.
        AppDriver.click(spinner);
        ListPopupWindow list = shadowOf(AppDriver.app()).getLatestListPopupWindow();
        for (int i = 0; i < list.getListView().getAdapter().getCount(); i++) {
            // Items are compared through String.valueOf, so non-String items match on their
            // toString. The first match wins, so duplicate entries resolve to the lowest index.
            if (entry.equals(String.valueOf(list.getListView().getAdapter().getItem(i)))) {
                list.performItemClick(i);
                return;
            }
        }
        // An entry that is not offered fails the test here instead of leaving the spinner's
        // earlier selection in place.
        throw new AssertionError("no entry " + entry);
    }

    /**
     * Waits until the adapter count equals rows exactly, not at least, so a list that loads more
     * rows than expected never satisfies it. It then idles so the new rows get laid out.
     */
    static void waitForRows(RecyclerView list, int rows) {
        AppDriver.runUntil(() -> list.getAdapter().getItemCount() == rows);
        idle();
    }

    static void idle() {
        // Advances the main looper by 200 ms of virtual time, running posted work and any delayed
        // work that falls due within it. It follows scrolls so the RecyclerView lays out and binds
        // rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this throws a NullPointerException if the row is still not attached after the scroll and
        // idle.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list until a row shows the text; that text view, or null when no row does. */
    static TextView scrollTo(RecyclerView list, String text) {
        // Each step scrolls one position further and then searches every attached row, so it
        // returns the first match among the rows on screen. It takes at most item-count steps.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            TextView found = AppDriver.find(list, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row (or tab) that shows this text view. */
    static void tap(View text) {
        // A row's or tab's text view usually has no listener of its own, so the loop walks up to
        // the nearest ancestor that has one. It depends on such an ancestor existing.
        while (!text.hasOnClickListeners()) {
            text = (View) text.getParent();
        }
        AppDriver.click(text);
    }

    static void tapTab(CommonTabLayout tabs, String title) {
        // Finds the title inside the CommonTabLayout and taps its nearest clickable ancestor,
        // which is the tab itself.
        tap(AppDriver.find(tabs, title));
    }

    /** The user pulls the list down to reload it. */
    static void pullDown(View screen) {
        ((BGARefreshLayout) screen.findViewById(R.id.material_refresh_layout)).beginRefreshing();
    }

    @Test
    public void newAuthorizationIsSavedAndListed() {
        MaterialAuthorizeActivity authorize = open("物资授权", MaterialAuthorizeActivity.class);
        RecyclerView list = authorize.findViewById(R.id.material_recycle_view);
        // The list starts with three authorizations, and the new one must make it four.
        waitForRows(list, 3);
        AppDriver.click(authorize.findViewById(R.id.material_auth_save_btn));
        AuthorizedSuppliesActivity add = AppDriver.nextScreen(AuthorizedSuppliesActivity.class);
        NiceSpinner classes = add.findViewById(R.id.material_type_spinner);
        // The class spinner shows text only after its options have loaded, and picking earlier
        // would find no entry.
        AppDriver.runUntil(() -> classes.getText().length() > 0);
        pick(classes, "扫描枪");
        // Picking the class fills in that class's deposit standard.
        assertEquals("500.00", ((TextView) add.findViewById(R.id.material_info_deposit_standard_tv)).getText().toString());
        AppDriver.type(add, R.id.material_dep_tv, "广州网点");
        NiceSpinner people = add.findViewById(R.id.material_employer_spinner);
        // As with the class spinner, the employee spinner is empty until its options load.
        AppDriver.runUntil(() -> people.getText().length() > 0);
        pick(people, "网点文员");
        AppDriver.type(add, R.id.material_number_auth_et, "2");
        AppDriver.click(add.findViewById(R.id.material_save_btn));
        AppDriver.toast("新增物资授权成功");
        // Saving finishes the add screen with RESULT_OK, and that result is then handed back to
        // the list.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // back on the list, which reloads
        shadowOf(authorize).receiveResult(shadowOf(authorize).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The reload adds exactly one row. That row shows the quantity of 2 typed above.
        waitForRows(list, 4);
        assertTrue(scrollTo(list, "可申领2个") != null);
    }

    @Test
    public void authorizedItemIsIssuedToTheHolder() {
        AidRecipientsActivity recipients = open("物资发放", AidRecipientsActivity.class);
        // Querying by the holder's phone number gives exactly one recipient row, whose requisition
        // button opens the issue screen.
        AppDriver.type(recipients, R.id.material_aid_recipients_phone_et, "13800000002");
        AppDriver.click(recipients.findViewById(R.id.material_aid_recipients_inquire_btn_tv));
        waitForRows(recipients.findViewById(R.id.material_recycle_view), 1);
        AppDriver.click(recipients.findViewById(R.id.material_requisition_materials_btn));
        MaterialUseActivity use = AppDriver.nextScreen(MaterialUseActivity.class);
        AppDriver.type(use, R.id.material_no_et, "WB0001");
        AppDriver.click(use.findViewById(R.id.material_no_add_btn_tv));
        RecyclerView items = use.findViewById(R.id.material_use_rv);
        // Adding the item number stages one row for issuing.
        waitForRows(items, 1);
        AppDriver.click(use.findViewById(R.id.material_use_btn));
        AppDriver.toast("操作成功");
        // A successful issue empties the staged list.
        assertEquals(0, items.getAdapter().getItemCount());

        // the item is now issued: asking for it again is refused by the server
        AppDriver.type(use, R.id.material_no_et, "WB0001");
        // A second add of the same item is refused, and the refusal arrives as a toast.
        AppDriver.click(use.findViewById(R.id.material_no_add_btn_tv));
        AppDriver.toast("该物资已发放");
    }

    @Test
    public void twoIssuedItemsAreExchanged() {
        MaterialExchangeActivity exchange = open("物资交换", MaterialExchangeActivity.class);
        RecyclerView items = exchange.findViewById(R.id.material_recycle_view);
        AppDriver.type(exchange, R.id.material_no_et, "WB0010");
        AppDriver.click(exchange.findViewById(R.id.material_no_add_btn_tv));
        // Each added item must appear as its own row before the next is added, so the count goes
        // from one to two.
        waitForRows(items, 1);
        AppDriver.type(exchange, R.id.material_no_et, "WB0011");
        AppDriver.click(exchange.findViewById(R.id.material_no_add_btn_tv));
        waitForRows(items, 2);
        AppDriver.click(exchange.findViewById(R.id.material_exchange_btn));
        AppDriver.toast("交换成功");

        // the first item has the second one's holder now
        AppDriver.type(exchange, R.id.material_no_et, "WB0010");
        // Adding the first item again loads its current holder, which replaces the list with that
        // single row.
        AppDriver.click(exchange.findViewById(R.id.material_no_add_btn_tv));
        waitForRows(items, 1);
        // The row now names the holder that belonged to the second item.
        assertTrue(AppDriver.texts(items).contains("报表专员"));
    }

    @Test
    public void recoveredItemShowsInTheRecoveryList() {
        MaterialsRecoveryActivity recoveries = open("物资回收", MaterialsRecoveryActivity.class);
        RecyclerView list = recoveries.findViewById(R.id.material_recycle_view);
        // Two recovery records exist before the new one.
        waitForRows(list, 2);
        AppDriver.click(recoveries.findViewById(R.id.material_recovery_btn));
        RecoveryActivity recovery = AppDriver.nextScreen(RecoveryActivity.class);
        AppDriver.type(recovery, R.id.material_no_et, "WB0010");
        AppDriver.click(recovery.findViewById(R.id.material_no_add_btn_tv));
        waitForRows(recovery.findViewById(R.id.material_recovery_rv), 1);
        // Once the item loads, the deposit amount of 100.00 is shown, and the test waits for it
        // before choosing how the deposit is settled.
        AppDriver.runUntil(() -> "100.00".contentEquals(((TextView) recovery.findViewById(R.id.material_margin_amount_tv)).getText()));
        // The returned-deposit option is tapped before recovering, so the recovery is saved with
        // the deposit marked as paid back.
        AppDriver.click(recovery.findViewById(R.id.material_margin_amount_pay_returned_tv));
        AppDriver.click(recovery.findViewById(R.id.material_recovery_btn));
        AppDriver.toast("回收成功");
        // The recovery screen is closed directly. The list below is refreshed by pulling it down,
        // not by an activity result.
        recovery.finish();

        // pulled down, the list shows the new record
        pullDown(recoveries.getWindow().getDecorView());
        // The refresh yields the two earlier records plus the new one.
        waitForRows(list, 3);
        assertTrue(scrollTo(list, "WB0010") != null);
    }

    @Test
    public void recoveryInquiryFiltersTheList() {
        MaterialsRecoveryActivity recoveries = open("物资回收", MaterialsRecoveryActivity.class);
        RecyclerView list = recoveries.findViewById(R.id.material_recycle_view);
        waitForRows(list, 2);
        // The toolbar option icon comes from the core module's resources, not this module's.
        AppDriver.click(recoveries.findViewById(com.prironor.main.core.R.id.toolbar_optionIv));
        RecoveryInquireActivity inquire = AppDriver.nextScreen(RecoveryInquireActivity.class);
        AppDriver.type(inquire, R.id.material_recovery_inquire_no_et, "SM0001");
        AppDriver.click(inquire.findViewById(R.id.material_recovery_inquire_btn));
        // Submitting the inquiry finishes that screen at once. Its result code and intent are then
        // passed to the list's pending request, so the list receives the filter.
        assertTrue(inquire.isFinishing());
        shadowOf(recoveries).receiveResult(shadowOf(recoveries).getNextStartedActivityForResult().intent,
                shadowOf(inquire).getResultCode(), shadowOf(inquire).getResultIntent());
        // The filter narrows the list to one record, which shows the unpaid status.
        waitForRows(list, 1);
        assertTrue(AppDriver.texts(list).contains("未缴纳"));
    }

    @Test
    public void exceptionTabsListEachStateAndOpenTheirDetails() {
        ExceptionReportingActivity reporting = open("物资异常", ExceptionReportingActivity.class);
        CommonTabLayout tabs = reporting.findViewById(R.id.material_activity_exception_reporting_tab);
        // states and remarks are parallel: the tab at index i must list the report with the remark
        // at index i.
        String[] states = {"已上报", "已撤销", "已驳回", "已受理", "处理中", "已完成"};
        String[] remarks = {"袖口开线", "误报", "屏幕划痕", "按键失灵", "拉链损坏", "衣服撕裂"};
        for (int i = 0; i < states.length; i++) {
            tapTab(tabs, states[i]);
            // The lambda needs an effectively final value, so the remark is copied out of the
            // indexed array first.
            String remark = remarks[i];
            // All tabs show their pages in one container, so the search there sees whichever page
            // the tab switch brought up.
            AppDriver.runUntil(() -> AppDriver.find(reporting.findViewById(R.id.material_activity_exception_reporting_fl), remark) != null);
        }

        // a dismissed report opens the review with its refusal
        View pages = reporting.findViewById(R.id.material_activity_exception_reporting_fl);
        // The dismissed tab's report has its own review screen.
        tapTab(tabs, "已驳回");
        AppDriver.runUntil(() -> AppDriver.find(pages, "屏幕划痕") != null);
        tap(AppDriver.find(pages, "屏幕划痕"));
        ReportReviewActivity review = AppDriver.nextScreen(ReportReviewActivity.class);
        // A dismissed report shows the refusal block together with its reason.
        assertEquals(View.VISIBLE, review.findViewById(R.id.item_exception_refusal_root_ll).getVisibility());
        assertEquals("属正常磨损", ((TextView) review.findViewById(R.id.material_info_refusal_reason_tv)).getText().toString());
        TextView deposit = review.findViewById(R.id.material_info_deposit_standard_tv);
        // The deposit standard loads after the screen opens, so the test waits for it rather than
        // reading it at once.
        AppDriver.runUntil(() -> "500.00".contentEquals(deposit.getText()));

        // a completed one opens the processing with its report and its duties
        tapTab(tabs, "已完成");
        AppDriver.runUntil(() -> AppDriver.find(pages, "衣服撕裂") != null);
        tap(AppDriver.find(pages, "衣服撕裂"));
        ReportProcessingActivity processing = AppDriver.nextScreen(ReportProcessingActivity.class);
        View details = processing.findViewById(R.id.material_activity_report_info_fl);
        // The report tab is ready once the amount 100.00 appears in the shared detail container.
        AppDriver.runUntil(() -> AppDriver.find(details, "100.00") != null);
        tapTab(processing.findViewById(R.id.material_activity_report_info_tab), "处理信息");
        // The processing tab shows the responsibility level and the amount 80.00.
        AppDriver.runUntil(() -> AppDriver.find(details, "主要责任") != null && AppDriver.find(details, "80.00") != null);
        RecyclerView duties = processing.findViewById(R.id.material_info_duty_rv);
        // The completed report carries exactly two duty rows.
        assertEquals(2, duties.getAdapter().getItemCount());
    }

    /** With real graphics, as the start renders: the picked photo is compressed and added. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void exceptionWithPhotoIsReported() throws Exception {
        ExceptionReportingActivity reporting = open("物资异常", ExceptionReportingActivity.class);
        AppDriver.click(reporting.findViewById(R.id.material_exception_report_btn));
        AddExceptionActivity add = AppDriver.nextScreen(AddExceptionActivity.class);
        AppDriver.type(add, R.id.material_add_number_et, "WB0010");
        // Typing an item number loads that item's material type, and the test waits for it before
        // going on.
        AppDriver.runUntil(() -> "工作服".contentEquals(((TextView) add.findViewById(R.id.material_add_material_type_tv)).getText()));
        AppDriver.type(add, R.id.material_add_exception_remarks_et, "纽扣脱落");

        // the add tile asks the gallery; the user picks one photo there
        RecyclerView photos = add.findViewById(R.id.material_add_exception_photo_rv);
        // Before any photo is picked, the only child is the add tile.
        AppDriver.runUntil(() -> photos.getChildCount() == 1);
        // Tapping the add tile starts the gallery for a result, so the intent can be read back
        // below.
        AppDriver.click(photos.getChildAt(0).findViewById(com.prironor.main.modulebase.R.id.base_item_image_photo_iv));
        Intent gallery = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A real 40 x 30 PNG is written to the cache directory so the selection names a file that
        // can be decoded.
        File photo = new File(add.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The selection arrives as Matisse's list of paths under its result key, with a single
        // path here.
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        // The picked photo and the add tile make two items.
        AppDriver.runUntil(() -> photos.getAdapter().getItemCount() == 2);
        // the uploaded photo is shown from the server it went to (40 px wide, not the add tile's image)
        ImageView shown = photos.getChildAt(0).findViewById(com.prironor.main.modulebase.R.id.base_item_image_photo_iv);
        // Checking instanceof first keeps the cast from failing while the view still holds another
        // kind of drawable or none. The width of 40 matches only the picked bitmap.
        AppDriver.runUntil(() -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 40);

        AppDriver.click(add.findViewById(R.id.material_add_exception_save_btn));
        AppDriver.toast("异常上报成功！");
        // A successful report closes the add screen.
        assertTrue(add.isFinishing());

        // pulled down, the reported tab lists the new report
        View reported = reporting.getSupportFragmentManager().getFragments().get(0).getView();
        // The first fragment is the reported tab, which is the one the new report belongs to.
        RecyclerView list = reported.findViewById(R.id.material_recycle_view);
        pullDown(reported);
        // The refresh gives the seeded report plus the new one.
        waitForRows(list, 2);
        assertTrue(scrollTo(list, "纽扣脱落") != null);
    }

    /** After the first of two photos is deleted, tapping the one left previews that photo. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoLeftAfterADeleteIsPreviewedItself() throws Exception {
        ExceptionReportingActivity reporting = open("物资异常", ExceptionReportingActivity.class);
        AppDriver.click(reporting.findViewById(R.id.material_exception_report_btn));
        AddExceptionActivity add = AppDriver.nextScreen(AddExceptionActivity.class);
        RecyclerView photos = add.findViewById(R.id.material_add_exception_photo_rv);
        // As before, the add tile is the only child until photos are picked.
        AppDriver.runUntil(() -> photos.getChildCount() == 1);
        AppDriver.click(photos.getChildAt(0).findViewById(com.prironor.main.modulebase.R.id.base_item_image_photo_iv));
        Intent gallery = shadowOf(add).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        // Two distinct files, photo0.png and photo1.png, are picked together.
        for (int i = 0; i < 2; i++) {
            File photo = new File(add.getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(photo.getAbsolutePath());
        }
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        // Two photos and the add tile make three children.
        AppDriver.runUntil(() -> photos.getChildCount() == 3);

        // The delete icon of the first photo removes it, which leaves one photo and the add tile.
        AppDriver.click(photos.getChildAt(0).findViewById(com.prironor.main.modulebase.R.id.base_item_image_delete_iv));
        AppDriver.runUntil(() -> photos.getChildCount() == 2);
        // The gallery intent is cleared from the recorded starts, so the next started activity
        // read below is the preview.
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        AppDriver.click(photos.getChildAt(0).findViewById(com.prironor.main.modulebase.R.id.base_item_image_photo_iv));
        // The photo left now sits at position 0, so the preview must be opened with 0, passed as a
        // string extra.
        assertEquals("0", shadowOf(AppDriver.app()).getNextStartedActivity().getStringExtra("currentPosition"));
    }

    @Test
    public void exceptionQueryShowsTheMatchingReports() {
        ExceptionReportingActivity reporting = open("物资异常", ExceptionReportingActivity.class);
        AppDriver.click(reporting.findViewById(com.prironor.main.core.R.id.toolbar_optionIv));
        QueryExceptionActivity query = AppDriver.nextScreen(QueryExceptionActivity.class);
        AppDriver.type(query, R.id.material_number_et, "SM0010");
        // Both the item number and the accepted status go into the query.
        pick(query.findViewById(R.id.material_query_exception_status_spinner), "已受理");
        AppDriver.click(query.findViewById(R.id.material_query_save_btn));
        QueryResultActivity result = AppDriver.nextScreen(QueryResultActivity.class);
        RecyclerView list = result.findViewById(R.id.material_recycle_view);
        // Exactly one report matches both conditions.
        waitForRows(list, 1);
        assertTrue(AppDriver.texts(list).contains("按键失灵"));
        // Tapping the first result opens its processing screen, which shows the queried item
        // number.
        AppDriver.click(list.getChildAt(0));
        ReportProcessingActivity processing = AppDriver.nextScreen(ReportProcessingActivity.class);
        assertEquals("SM0010", ((TextView) processing.findViewById(R.id.layout_exception_number_tv)).getText().toString());
    }
}
