/*
 * Lays out and draws a MapTableData grid straight onto a Canvas, with no child views. measureTable
 * orders the columns with fixed ones first and sizes every band and column from text metrics; it
 * runs in onMeasure and again at the start of each onDraw. Scrolling lives in offsetX and offsetY,
 * clamped to content size minus view size, and the position helpers turn these into screen
 * coordinates. onDraw paints scrolled parts first and fixed parts over them inside clip
 * rectangles, and taps are mapped back through the same helpers and the order array to data rows.
 */
package com.prironor.view.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.prironor.view.form.data.CellInfo;
import com.prironor.view.form.data.column.Column;
import com.prironor.view.form.data.column.ColumnInfo;
import com.prironor.view.form.data.format.bg.BaseBackgroundFormat;
import com.prironor.view.form.data.style.FontStyle;
import com.prironor.view.form.data.table.MapTableData;
import com.prironor.view.form.listener.OnColumnClickListener;
import com.prironor.view.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A table view. From top to bottom it draws the table title, the column letters (X sequence), the
 * column titles, one row per data row and the totals rows; row numbers (Y sequence) run down the
 * left, counted from the column title row. It scrolls both ways; fixed columns, and the header and
 * row numbers when the config says so, stay in place. Tapping a column title tells the
 * OnColumnClickListener, tapping a cell tells its column's item listener.
 */
public class SmartTable extends View {

    /**
     * Opaque light grey for the 1 px grid lines drawn around every cell.
     */
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private final TableConfig config = new TableConfig();
    /**
     * While null, onDraw draws nothing and taps are ignored.
     */
    private MapTableData tableData;
    /**
     * Optional; null means no totals rows.
     */
    private MapTableData totalData;
    /**
     * Display row to data row, changed by sorting.
     */
    private Integer[] order = new Integer[0];
    private OnColumnClickListener onColumnClickListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * One instance is reset with set() for each content cell before the background format is
     * asked, so a format should not keep a reference to it.
     */
    private final CellInfo cellInfo = new CellInfo();
    private final GestureDetector gestureDetector;
    /**
     * Padding in pixels, converted from dp once: padH goes on each side of a column, padV above
     * and below each band's text.
     */
    private final int padH;
    private final int padV;

    // sizes, from measureTable()
    private List<Column> columns = new ArrayList<>();
    /**
     * Indexed by display column, the position in columns, not by the column's index in tableData.
     */
    private int[] colWidths = new int[0];
    /**
     * Band heights and widths in pixels; contentW and contentH are the full unscrolled table size.
     */
    private int ySeqWidth, titleH, xSeqH, colTitleH, rowH, countH, contentW, contentH;
    /**
     * How far the content is scrolled, in pixels, kept within 0 and content size minus view size.
     */
    private float offsetX, offsetY;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        padH = DensityUtils.dp2px(context, 10);
        padV = DensityUtils.dp2px(context, 6);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what lets GestureDetector go on to report the scroll
                // and tap of this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous minus the current position, so dragging
                // left gives a positive dx and moves the content left.
                scrollTable(distanceX, distanceY);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onTap(e.getX(), e.getY());
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    public MapTableData getTableData() {
        return tableData;
    }

    public void setTableData(MapTableData tableData) {
        setTableData(tableData, null);
    }

    /**
     * totalData's rows are drawn under the data as totals, matched to the columns by title.
     */
    public void setTableData(MapTableData tableData, MapTableData totalData) {
        // Replaces both data sets and drops any sort.
        this.tableData = tableData;
        this.totalData = totalData;
        // order becomes the identity, e.g. 3 rows give [0, 1, 2]; with null data it is empty.
        order = new Integer[tableData == null ? 0 : tableData.getLineSize()];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        // Sizes depend on the data, so a new layout pass is asked for as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setOnColumnClickListener(OnColumnClickListener onColumnClickListener) {
        this.onColumnClickListener = onColumnClickListener;
    }

    /**
     * Sorts the rows by a column: numbers by value when every cell is a number, else by text;
     * reverse sorts descending.
     */
    public void setSortColumn(Column column, boolean reverse) {
        // Sorts the order array and leaves the column's values untouched.
        column.setReverseSort(reverse);
        final List<String> values = column.getValues();
        // A single value that does not parse as a number makes the whole column sort as text; an
        // empty column counts as numeric.
        boolean numeric = true;
        for (String value : values) {
            if (parse(value) == null) {
                numeric = false;
                break;
            }
        }
        final boolean byNumber = numeric;
        // By number "9" comes before "10"; by text "10" comes before "9", because the text sort
        // compares character by character.
        Comparator<Integer> comparator = (a, b) -> byNumber
                ? Double.compare(parse(values.get(a)), parse(values.get(b)))
                : values.get(a).compareTo(values.get(b));
        // Arrays.sort on objects is stable, and the current order is the starting point, so rows
        // with equal keys keep their order from the previous sort; the reversed comparator keeps
        // that too.
        Arrays.sort(order, reverse ? Collections.reverseOrder(comparator) : comparator);
        // Reordering leaves every size unchanged, so a redraw is enough.
        invalidate();
    }

    /**
     * Returns null instead of throwing for text that is not a number, which is what the numeric
     * test above checks for.
     */
    private static Double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Text height is descent minus ascent, rounded up; filling the shared paint here overwrites
     * whatever style it held before.
     */
    private int textHeight(FontStyle style) {
        style.fillPaint(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * A null text is measured as "", so it is 0 px wide.
     */
    private int textWidth(String text, FontStyle style) {
        style.fillPaint(paint);
        return (int) Math.ceil(paint.measureText(text == null ? "" : text));
    }

    private int rowCount() {
        return order.length;
    }

    private int countRows() {
        return totalData == null ? 0 : totalData.getLineSize();
    }

    /**
     * Position 1 is the column title row and data rows start at 2, as drawHeaderSequence and
     * drawBodySequence use them.
     */
    private String ySeqText(int position) {
        return config.ySequenceFormat != null ? config.ySequenceFormat.format(position) : String.valueOf(position);
    }

    /**
     * Letters are counted in base 26 with no zero digit: index 0 gives "A", 25 gives "Z", and 26
     * runs as n 27 to 26, 'A', then 1 to 0, 'A', giving "AA".
     */
    private static String xSeqText(int index) {
        StringBuilder sb = new StringBuilder();
        int n = index + 1;
        while (n > 0) {
            n--;
            sb.insert(0, (char) ('A' + n % 26));
            n /= 26;
        }
        return sb.toString();
    }

    /**
     * Finds the totals column whose name equals this display column's name; if names repeat, the
     * last match wins.
     */
    private String countText(int countRow, int col) {
        Column column = columns.get(col);
        String text = "";
        // Called only while countRows() is above 0, so totalData is non-null here.
        for (Column total : totalData.getColumns()) {
            if (total.getColumnName().equals(column.getColumnName())) {
                text = total.getValues().get(countRow);
            }
        }
        // The first display column shows 合计 when it has no total of its own, e.g. a text key
        // column with no figure.
        return col == 0 && text.isEmpty() ? "合计" : text;
    }

    private void measureTable() {
        // Rebuilt on every call, so columns made fixed or unfixed since the last pass move to
        // their new places.
        columns = new ArrayList<>();
        if (tableData != null) {
            // fixed columns first, so they can stay at the left
            for (Column column : tableData.getColumns()) {
                if (column.isFixed()) columns.add(column);
            }
            for (Column column : tableData.getColumns()) {
                if (!column.isFixed()) columns.add(column);
            }
        }
        // The title band exists only when enabled and data is set; every band is its text height
        // plus 2 * padV.
        titleH = config.showTableTitle && tableData != null ? textHeight(config.tableTitleStyle) + 2 * padV : 0;
        xSeqH = config.showXSequence ? textHeight(config.xSequenceStyle) + 2 * padV : 0;
        colTitleH = textHeight(config.columnTitleStyle) + 2 * padV;
        // Row numbers share each row's band, so the row height takes the taller of the content and
        // row-number fonts; totals rows do the same with the count font.
        rowH = Math.max(textHeight(config.contentStyle), textHeight(config.ySequenceStyle)) + 2 * padV;
        countH = Math.max(textHeight(config.countStyle), textHeight(config.ySequenceStyle)) + 2 * padV;
        colWidths = new int[columns.size()];
        contentW = 0;
        for (int c = 0; c < columns.size(); c++) {
            Column column = columns.get(c);
            // A column is as wide as its widest text among title, letter, values and totals, plus
            // padH on each side: widest 80 px with padH 20 gives 120.
            int w = Math.max(textWidth(column.getColumnName(), config.columnTitleStyle), textWidth(xSeqText(c), config.xSequenceStyle));
            for (String value : column.getValues()) {
                w = Math.max(w, textWidth(value, config.contentStyle));
            }
            for (int r = 0; r < countRows(); r++) {
                w = Math.max(w, textWidth(countText(r, c), config.countStyle));
            }
            colWidths[c] = w + 2 * padH;
            contentW += colWidths[c];
        }
        ySeqWidth = 0;
        if (config.showYSequence) {
            // Positions run from 1 to rowCount + 1 because the title row takes 1, so the widest
            // number is measured.
            for (int p = 1; p <= rowCount() + 1; p++) {
                ySeqWidth = Math.max(ySeqWidth, textWidth(ySeqText(p), config.ySequenceStyle));
            }
            ySeqWidth += 2 * padH;
        }
        contentW += ySeqWidth;
        contentH = titleH + xSeqH + colTitleH + rowCount() * rowH + countRows() * countH;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTable();
        // resolveSize lets a parent's exact or at-most size override the content size.
        setMeasuredDimension(resolveSize(contentW, widthMeasureSpec), resolveSize(contentH, heightMeasureSpec));
    }

    private void scrollTable(float dx, float dy) {
        offsetX = dx + offsetX;
        offsetY = dy + offsetY;
        clampOffsets();
        invalidate();
    }

    private void clampOffsets() {
        // When the content is smaller than the view, the upper bound turns negative and the max
        // pins the offset at 0: contentW 500 in an 800 px view gives min(offsetX, -300), then 0.
        offsetX = Math.max(0, Math.min(offsetX, contentW - getWidth()));
        offsetY = Math.max(0, Math.min(offsetY, contentH - getHeight()));
    }

    private int headerH() {
        return titleH + xSeqH + colTitleH;
    }

    /**
     * Screen left of a display column.
     */
    private float columnLeft(int c) {
        // Columns start after the row-number band whether or not that band is fixed; fixed columns
        // are listed first, so they form one unscrolled block at the left.
        float x = ySeqWidth;
        for (int i = 0; i < c; i++) {
            x += colWidths[i];
        }
        return columns.get(c).isFixed() ? x : x - offsetX;
    }

    private float ySeqLeft() {
        // The row-number band ignores horizontal scroll only when fixedYSequence is on.
        return config.fixedYSequence ? 0 : -offsetX;
    }

    /**
     * Right edge of what stays at the left: the fixed row numbers and fixed columns.
     */
    private float fixedRight() {
        // Each leading fixed column moves the edge to its right side: ySeqWidth 40 and fixed
        // widths 100 and 80 give 220; with no fixed column it is ySeqWidth or 0.
        float x = config.fixedYSequence ? ySeqWidth : 0;
        for (int c = 0; c < columns.size() && columns.get(c).isFixed(); c++) {
            x = ySeqWidth;
            for (int i = 0; i <= c; i++) {
                x += colWidths[i];
            }
        }
        return x;
    }

    private float headerTop() {
        // Header bands stay pinned only when fixedXSequence is on; otherwise they scroll up with
        // the body.
        return config.fixedXSequence ? 0 : -offsetY;
    }

    private float bodyTop() {
        // The body always scrolls vertically, starting just under the full header height.
        return headerH() - offsetY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) {
            return;
        }
        // Measuring again here means data or config changed without a new layout is still drawn at
        // the right sizes, and clamping keeps the offsets valid for the current view size.
        measureTable();
        clampOffsets();
        // A scrolling header's visible bottom moves up with offsetY and stops at 0.
        float headerBottom = config.fixedXSequence ? headerH() : Math.max(0, headerH() - offsetY);
        float fixedRight = fixedRight();
        // body and totals, scrolled columns, then fixed columns, then row numbers
        canvas.save();
        // The clip keeps scrolled cells out of the fixed area and the header, since a fixed cell
        // with no background would otherwise let them show through.
        canvas.clipRect(fixedRight, headerBottom, getWidth(), getHeight());
        drawBody(canvas, false);
        canvas.restore();
        canvas.save();
        // Fixed columns and row numbers share one clip below the header and are drawn after the
        // scrolled body, so they stay on top.
        canvas.clipRect(0, headerBottom, getWidth(), getHeight());
        drawBody(canvas, true);
        drawBodySequence(canvas);
        canvas.restore();
        // header rows, scrolled columns, then fixed columns and the corner
        canvas.save();
        // Scrolled header cells are clipped to the right of the fixed area; the fixed header and
        // the corner are drawn next without a clip, so they cover everything.
        canvas.clipRect(fixedRight, 0, getWidth(), getHeight());
        drawHeader(canvas, false);
        canvas.restore();
        drawHeader(canvas, true);
        drawHeaderSequence(canvas);
        // The title spans from x 0 to the smaller of view and content width with a white fill, and
        // it never scrolls sideways.
        if (titleH > 0) {
            float top = headerTop();
            FontStyle style = config.tableTitleStyle;
            drawCell(canvas, 0, top, Math.min(getWidth(), contentW), titleH, 0xFFFFFFFF, tableData.getTableName(), style, TableConfig.INVALID_COLOR, false);
        }
    }

    private void drawBody(Canvas canvas, boolean fixed) {
        float top = bodyTop();
        // First row that can be visible: top -250 with rowH 50 gives row 5; an unscrolled top
        // gives a negative value, floored to 0, and max(1, rowH) prevents division by zero.
        int first = Math.max(0, (int) (-top / Math.max(1, rowH)));
        for (int c = 0; c < columns.size(); c++) {
            Column column = columns.get(c);
            if (column.isFixed() != fixed) continue;
            float left = columnLeft(c);
            // Columns wholly off either side of the view are skipped.
            if (left > getWidth() || left + colWidths[c] < 0) continue;
            // The data column index goes to CellInfo, which differs from the display index c when
            // fixed columns were moved to the front.
            int col = tableData.getColumns().indexOf(column);
            for (int r = first; r < rowCount(); r++) {
                float y = top + r * rowH;
                // Rows are drawn in display order, so the first one starting below the view ends
                // the loop.
                if (y > getHeight()) break;
                // order[r] maps the display row to its data row, so sorting changes only which
                // value lands here.
                String value = column.getValues().get(order[r]);
                cellInfo.set(column, value, r, col);
                // INVALID_COLOR means no fill and no text color override, leaving the style's own
                // color.
                int bg = config.contentCellBackgroundFormat != null ? config.contentCellBackgroundFormat.getBackGroundColor(cellInfo) : TableConfig.INVALID_COLOR;
                int textColor = config.contentCellBackgroundFormat != null ? config.contentCellBackgroundFormat.getTextColor(cellInfo) : TableConfig.INVALID_COLOR;
                drawCell(canvas, left, y, colWidths[c], rowH, bg, value, config.contentStyle, textColor, true);
            }
            // Totals rows follow the last data row and are not reordered by sorting.
            float countTop = top + rowCount() * rowH;
            for (int r = 0; r < countRows(); r++) {
                drawCell(canvas, left, countTop + r * countH, colWidths[c], countH, color(config.countBackground),
                        countText(r, c), config.countStyle, TableConfig.INVALID_COLOR, true);
            }
        }
    }

    private void drawBodySequence(Canvas canvas) {
        // A width of 0 means row numbers are switched off.
        if (ySeqWidth == 0) return;
        float left = ySeqLeft();
        float top = bodyTop();
        for (int r = 0; r < rowCount(); r++) {
            float y = top + r * rowH;
            if (y + rowH < 0) continue;
            if (y > getHeight()) break;
            // Display row r is labelled r + 2, so the first data row reads "2" under the title
            // row's "1".
            drawCell(canvas, left, y, ySeqWidth, rowH, ySeqColor(r + 2), ySeqText(r + 2), config.ySequenceStyle, TableConfig.INVALID_COLOR, true);
        }
        float countTop = top + rowCount() * rowH;
        for (int r = 0; r < countRows(); r++) {
            // Totals rows get a blank row-number cell with the totals background.
            drawCell(canvas, left, countTop + r * countH, ySeqWidth, countH, color(config.countBackground), "", config.countStyle, TableConfig.INVALID_COLOR, true);
        }
    }

    private void drawHeader(Canvas canvas, boolean fixed) {
        // Header bands start below the title band, at a top that follows headerTop's pinning.
        float top = headerTop() + titleH;
        for (int c = 0; c < columns.size(); c++) {
            Column column = columns.get(c);
            if (column.isFixed() != fixed) continue;
            float left = columnLeft(c);
            if (xSeqH > 0) {
                // Letters follow display order, so they still read A, B, C across the screen after
                // fixed columns move; the letter background format receives a 1-based column
                // number.
                int bg = config.xSequenceCellBgFormat != null ? config.xSequenceCellBgFormat.getBackGroundColor(c + 1) : color(config.xSequenceBackground);
                drawCell(canvas, left, top, colWidths[c], xSeqH, bg, xSeqText(c), config.xSequenceStyle, TableConfig.INVALID_COLOR, true);
            }
            drawCell(canvas, left, top + xSeqH, colWidths[c], colTitleH, color(config.columnTitleBackground),
                    column.getColumnName(), config.columnTitleStyle, TableConfig.INVALID_COLOR, true);
        }
    }

    private void drawHeaderSequence(Canvas canvas) {
        // Draws the row-number cells of the header: a blank corner cell level with the letters
        // band, then position 1 beside the column titles.
        if (ySeqWidth == 0) return;
        float left = ySeqLeft();
        float top = headerTop() + titleH;
        if (xSeqH > 0) {
            drawCell(canvas, left, top, ySeqWidth, xSeqH, config.leftAndTopBackgroundColor, "", config.ySequenceStyle, TableConfig.INVALID_COLOR, true);
        }
        drawCell(canvas, left, top + xSeqH, ySeqWidth, colTitleH, ySeqColor(1), ySeqText(1), config.ySequenceStyle, TableConfig.INVALID_COLOR, true);
    }

    private int ySeqColor(int position) {
        // A per-position background format takes precedence over the single row-number background.
        return config.ySequenceCellBgFormat != null ? config.ySequenceCellBgFormat.getBackGroundColor(position) : color(config.ySequenceBackground);
    }

    private static int color(BaseBackgroundFormat format) {
        // A null format maps to INVALID_COLOR, so the cell gets no fill.
        return format == null ? TableConfig.INVALID_COLOR : format.getBackgroundColor();
    }

    /**
     * Fills the background, draws the grid outline, then centres the text in the cell.
     */
    private void drawCell(Canvas canvas, float left, float top, float w, float h, int bg, String text,
                          FontStyle style, int textColor, boolean grid) {
        if (bg != TableConfig.INVALID_COLOR) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bg);
            canvas.drawRect(left, top, left + w, top + h, paint);
        }
        if (grid) {
            canvas.drawRect(left, top, left + w, top + h, linePaint);
        }
        style.fillPaint(paint);
        if (textColor != TableConfig.INVALID_COLOR) {
            paint.setColor(textColor);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The ascent is negative, so this centres the glyphs vertically: ascent -30 and descent 8
        // in a cell from 0 to 50 give a baseline at 25 + 11 = 36.
        float baseline = top + h / 2 - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text == null ? "" : text, left + w / 2, baseline, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event first; View's own handling runs only when it does
        // not consume one.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Tells scrolling parents whether the table can still move: a negative direction asks
        // about scrolling up.
        return direction < 0 ? offsetY > 0 : offsetY < contentH - getHeight();
    }

    /**
     * A tap on a column title or on a data cell.
     */
    private boolean onTap(float x, float y) {
        if (tableData == null) return false;
        int c = columnAt(x);
        if (c < 0) return false;
        Column column = columns.get(c);
        // The column title band is found from headerTop, so it follows the header when the header
        // scrolls.
        float titleTop = headerTop() + titleH + xSeqH;
        float headerBottom = config.fixedXSequence ? headerH() : headerH() - offsetY;
        // A tap on a column title counts as handled even when no listener is set.
        if (y >= titleTop && y < titleTop + colTitleH) {
            if (onColumnClickListener != null) {
                onColumnClickListener.onClick(new ColumnInfo(column));
            }
            return true;
        }
        // Taps on the title or letters bands, or in the gap a scrolled header leaves, are not
        // handled.
        if (y < headerBottom) return false;
        // Math.floor is needed because a plain int cast rounds -0.5 up to 0, which would treat a
        // tap just above the body as row 0.
        int r = (int) Math.floor((y - bodyTop()) / rowH);
        if (r < 0 || r >= rowCount()) return false;
        if (column.getOnColumnItemClickListener() != null) {
            // Display row to data row, so the listener gets the data index and the matching row
            // object even after sorting.
            int position = order[r];
            column.getOnColumnItemClickListener().onClick(column, column.getValues().get(position),
                    tableData.getRows().get(position), position);
        }
        return true;
    }

    private int columnAt(float x) {
        // A scrolled column's part that lies under the fixed area is not hit there; taps on row
        // numbers or past the last column give -1.
        float fixedRight = fixedRight();
        for (int c = 0; c < columns.size(); c++) {
            float left = columnLeft(c);
            boolean hidden = !columns.get(c).isFixed() && x < fixedRight;
            if (!hidden && x >= left && x < left + colWidths[c]) {
                return c;
            }
        }
        return -1;
    }
}
