/*
 * Holds the look of one table as plain settings: six text styles, which header parts are shown or
 * held in place when scrolling, and optional background, text-colour and sequence formats. The
 * fields are package-private, so code in this package reads them directly, while callers elsewhere
 * use the setters, which can be chained. Each setter only stores its argument and returns this,
 * with no checks and no copy, so a format object passed in stays shared with the caller. Until
 * set, every format field is null and the left-and-top colour is INVALID_COLOR.
 */
package com.prironor.view.form.core;

import com.prironor.view.form.data.CellInfo;
import com.prironor.view.form.data.format.bg.BaseBackgroundFormat;
import com.prironor.view.form.data.format.bg.BaseCellBackgroundFormat;
import com.prironor.view.form.data.format.sequence.BaseSequenceFormat;
import com.prironor.view.form.data.style.FontStyle;

/**
 * How a SmartTable looks: which parts it shows, which stay in place when it scrolls, and the
 * styles and backgrounds of each part. Setters return the config so they can be chained.
 */
public class TableConfig {

    /**
     * A colour of 0 from a format means "none": no background, or the part's own text colour.
     */
    public static final int INVALID_COLOR = 0;

    /**
     * Sizes are pixels and colours are ARGB ints, where 0xFF333333 is an opaque dark grey. So the
     * table title is 36 px, and the column title, content and count text are 32 px, all in that
     * grey.
     */
    FontStyle tableTitleStyle = new FontStyle(36, 0xFF333333);
    FontStyle columnTitleStyle = new FontStyle(32, 0xFF333333);
    FontStyle contentStyle = new FontStyle(32, 0xFF333333);
    FontStyle countStyle = new FontStyle(32, 0xFF333333);
    /**
     * Sequence text is smaller (28 px) and lighter (0xFF666666) than the body text above.
     */
    FontStyle xSequenceStyle = new FontStyle(28, 0xFF666666);
    FontStyle ySequenceStyle = new FontStyle(28, 0xFF666666);

    /**
     * By default the title and the Y sequence show, the X sequence is hidden, and neither sequence
     * is fixed.
     */
    boolean showTableTitle = true;
    boolean showXSequence;
    boolean showYSequence = true;
    boolean fixedXSequence;
    boolean fixedYSequence;

    BaseBackgroundFormat columnTitleBackground;
    BaseBackgroundFormat xSequenceBackground;
    BaseBackgroundFormat ySequenceBackground;
    BaseBackgroundFormat countBackground;
    /**
     * Starts as INVALID_COLOR, which stands for no colour, until setLeftAndTopBackgroundColor
     * gives one.
     */
    int leftAndTopBackgroundColor = INVALID_COLOR;
    /**
     * Per-cell formats take the cell they colour: content cells as a CellInfo and sequence cells
     * as an Integer.
     */
    BaseCellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    BaseCellBackgroundFormat<Integer> xSequenceCellBgFormat;
    BaseCellBackgroundFormat<Integer> ySequenceCellBgFormat;
    /**
     * Only the Y sequence has a text format here; there is no counterpart field for the X
     * sequence.
     */
    BaseSequenceFormat ySequenceFormat;

    /**
     * A FontStyle has no setters, so a style is changed by passing a new one here, and the object
     * is kept as given.
     */
    public TableConfig setTableTitleStyle(FontStyle tableTitleStyle) {
        this.tableTitleStyle = tableTitleStyle;
        return this;
    }

    public TableConfig setColumnTitleStyle(FontStyle columnTitleStyle) {
        this.columnTitleStyle = columnTitleStyle;
        return this;
    }

    public TableConfig setContentStyle(FontStyle contentStyle) {
        this.contentStyle = contentStyle;
        return this;
    }

    public TableConfig setCountStyle(FontStyle countStyle) {
        this.countStyle = countStyle;
        return this;
    }

    public TableConfig setXSequenceStyle(FontStyle xSequenceStyle) {
        this.xSequenceStyle = xSequenceStyle;
        return this;
    }

    public TableConfig setYSequenceStyle(FontStyle ySequenceStyle) {
        this.ySequenceStyle = ySequenceStyle;
        return this;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }

    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    /**
     * The header rows (letters and column titles) stay at the top when the table scrolls down.
     */
    public TableConfig setFixedXSequence(boolean fixedXSequence) {
        this.fixedXSequence = fixedXSequence;
        return this;
    }

    /**
     * The row numbers stay at the left when the table scrolls sideways.
     */
    public TableConfig setFixedYSequence(boolean fixedYSequence) {
        this.fixedYSequence = fixedYSequence;
        return this;
    }

    public TableConfig setColumnTitleBackground(BaseBackgroundFormat columnTitleBackground) {
        this.columnTitleBackground = columnTitleBackground;
        return this;
    }

    public TableConfig setXSequenceBackground(BaseBackgroundFormat xSequenceBackground) {
        this.xSequenceBackground = xSequenceBackground;
        return this;
    }

    public TableConfig setYSequenceBackground(BaseBackgroundFormat ySequenceBackground) {
        this.ySequenceBackground = ySequenceBackground;
        return this;
    }

    public TableConfig setCountBackground(BaseBackgroundFormat countBackground) {
        this.countBackground = countBackground;
        return this;
    }

    /**
     * Takes a plain colour int, not a format; pass INVALID_COLOR to clear it again.
     */
    public TableConfig setLeftAndTopBackgroundColor(int leftAndTopBackgroundColor) {
        this.leftAndTopBackgroundColor = leftAndTopBackgroundColor;
        return this;
    }

    public TableConfig setContentCellBackgroundFormat(BaseCellBackgroundFormat<CellInfo> contentCellBackgroundFormat) {
        this.contentCellBackgroundFormat = contentCellBackgroundFormat;
        return this;
    }

    public TableConfig setXSequenceCellBgFormat(BaseCellBackgroundFormat<Integer> xSequenceCellBgFormat) {
        this.xSequenceCellBgFormat = xSequenceCellBgFormat;
        return this;
    }

    public TableConfig setYSequenceCellBgFormat(BaseCellBackgroundFormat<Integer> ySequenceCellBgFormat) {
        this.ySequenceCellBgFormat = ySequenceCellBgFormat;
        return this;
    }

    public TableConfig setYSequenceFormat(BaseSequenceFormat ySequenceFormat) {
        this.ySequenceFormat = ySequenceFormat;
        return this;
    }
}
