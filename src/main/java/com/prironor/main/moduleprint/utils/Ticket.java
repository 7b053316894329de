/*
 * Renders a printable ticket into an RGB_565 bitmap whose side lengths are the requested width and
 * height multiplied by rate (8). The constructor sizes and optionally rotates the canvas, paints
 * it white and sets up black fill paints. Each draw method then scales its coordinates by rate and
 * paints onto the shared canvas and paint. Font size, typeface and stroke width stay on mPaint
 * between calls, so each call inherits what the previous one left. drawRect scales by zoom instead
 * and raises maxX, which sets the wrap width used by drawTextLong. getTicketBitmap hands out the
 * finished bitmap.
 */
package com.prironor.main.moduleprint.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.prironor.main.core.util.EncodingHandler;
import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.entity.enums.Rotate;

import java.util.Hashtable;

public class Ticket {
    private final String TAG = Ticket.class.getName();
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint mPaint;
    private TextPaint mTextPaint;
    private int zoom = 1;
    /**
     * Multiplier from caller coordinates to bitmap pixels, applied by the constructor and every
     * draw method except drawRect and drawTextLong; width 80 gives a 640 px wide bitmap.
     */
    private int rate = 8;
    /**
     * Both typefaces are loaded from the app assets each time a Ticket is created; setTypefaceBold
     * switches between them.
     */
    Typeface typeFaceNormal =Typeface.createFromAsset(X.app().getAssets(),"font/方正书宋简体.TTF");
    Typeface typeFaceBold =Typeface.createFromAsset(X.app().getAssets(),"font/方正黑体简体.TTF");

    public Ticket(int width, int height, Rotate rotate) {
        Bitmap.Config bmpConfig = Bitmap.Config.RGB_565;
        int source = rate * width;
        switch (rotate) {
            case Rotate_0:
                mBitmap = Bitmap.createBitmap(source, rate * height, bmpConfig);
                mCanvas = new Canvas(mBitmap);

                break;
            case Rotate_90:
                // Width and height are swapped so the bitmap is portrait. Rotating 90 degrees
                // about (height*rate/2, height*rate/2) lands the logical area exactly inside it:
                // with width 80 and height 60 the bitmap is 480x640, logical (0,0) maps to pixel
                // (480,0) and (640,480) maps to (0,640).
                mBitmap = Bitmap.createBitmap(rate * height, source, bmpConfig);

                mCanvas = new Canvas(mBitmap);
                mCanvas.rotate(90, height * rate / 2, height * rate / 2);
                break;
            case Rotate_180:
                mBitmap = Bitmap.createBitmap(rate * width, rate * height, bmpConfig);
                mCanvas = new Canvas(mBitmap);
                // Turning about the centre keeps the logical area in place but upside down.
                mCanvas.rotate(180, width * rate / 2, height * rate / 2);
                break;
            // Any other Rotate value is drawn unrotated, like Rotate_0.
            default:
                mBitmap = Bitmap.createBitmap(rate * width, rate * height, bmpConfig);
                mCanvas = new Canvas(mBitmap);
                break;
        }
        mPaint = new Paint();
        mCanvas.drawColor(Color.WHITE);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTypeface(typeFaceNormal);
        mPaint.setTextSize(25);//设置文字大小
        mPaint.setAntiAlias(true); // 反锯齿
        mTextPaint = new TextPaint();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(typeFaceNormal);
        mTextPaint.setTextSize(25);//设置文字大小
        mTextPaint.setAntiAlias(true); // 反锯齿
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    /**
     * Maps size levels 1 to 12 to pixel sizes from 16 to 96; anything else falls back to 25. Only
     * mPaint changes, so text drawn through mTextPaint stays at 25.
     */
    private void setFontSize(int size) {
        switch (size) {
            case 1:
                mPaint.setTextSize(16);
                break;
            case 2:
                mPaint.setTextSize(25);
                break;
            case 3:
                mPaint.setTextSize(32);
                break;
            case 4:
                mPaint.setTextSize(40);
                break;
            case 5:
                mPaint.setTextSize(48);
                break;
            case 6:
                mPaint.setTextSize(55);
                break;
            case 7:
                mPaint.setTextSize(60);
                break;
            case 8:
                mPaint.setTextSize(66);
                break;
            case 9:
                mPaint.setTextSize(72);
                break;
            case 10:
                mPaint.setTextSize(80);
                break;
            case 11:
                mPaint.setTextSize(88);
                break;
            case 12:
                mPaint.setTextSize(96);
                break;
            default:
                mPaint.setTextSize(25);
                break;
        }
    }

    /**
     * 打印文字
     *
     * @param x          坐标X（左-->右）
     * @param y          坐标Y（上-->下）
     * @param fontSize   打印文字的字号
     * @param fontStyle  字体加粗
     * @param fontRotate 文字旋转角度
     * @param content    打印内容
     */
    public void drawText(int x, int y, int fontSize, boolean fontStyle, int fontRotate, String content) {
        // Size and typeface stay set on mPaint after this call, so later text and barcode lines
        // reuse them.
        setFontSize(fontSize);
        setTypefaceBold(fontStyle);
        //判断文字大小
        if (fontSize >= 2) {
            // The stroke width also stays on mPaint and is the width drawLineCode128 uses for its
            // bars.
            mPaint.setStrokeWidth(1);
        } else {
            mPaint.setStrokeWidth(0.4f);
        }
        if (fontRotate != 0) {
            // The canvas is turned about the text anchor and turned back afterwards, so later
            // drawing is unaffected; y is the text baseline, not its top.
            mCanvas.rotate(fontRotate, x * rate, y * rate);
            mCanvas.drawText(content, x * rate, y * rate, mPaint);
            mCanvas.rotate(-fontRotate, x * rate, y * rate);
        } else {
            mCanvas.drawText(content, x * rate, y * rate, mPaint);
        }
    }

    /**
     * 打印线
     *
     * @param x1        起始坐标X（左-->右）
     * @param y1        起始坐标Y（上-->下）
     * @param x2        结束坐标X
     * @param y2        结束坐标Y
     * @param lineWidth 线宽
     */
    public void drawLine(int x1, int y1, int x2, int y2, int lineWidth) {
        // This width stays on mPaint for later drawText and barcode calls until they change it.
        mPaint.setStrokeWidth(lineWidth);
        mCanvas.drawLine(x1 * rate, y1 * rate, x2 * rate, y2 * rate, mPaint);
    }

    /**
     * 二维码
     *
     * @param x           坐标
     * @param y           坐标
     * @param qrCodeWidth qrCode宽
     * @param content     打印内容
     * @throws WriterException 异常
     */
    public void drawQRCode(int x, int y, int qrCodeWidth, String content) throws WriterException {
        // The requested size is padded by 16 units before scaling, and the image is placed 2 units
        // higher than y: qrCodeWidth 20 at y 10 asks for 288 px and draws at pixel row 64.
        Bitmap btp = EncodingHandler.createQRCode(content, (qrCodeWidth + 16) * rate);
        mCanvas.drawBitmap(btp, x * rate, (y - 2) * rate, mPaint);
    }


    /**
     * 一维码
     *
     * @param x                坐标
     * @param y                坐标
     * @param lineCodeWidth    条形码宽度
     * @param lineCodeHeight   条形码高度
     * @param lineCodeRotation 条形码方向 0:水平线（|||||||||||），其他：竖线（——————————）
     * @param content          条形码字符
     * @throws WriterException 异常
     */
    public void drawLineCode128(int x, int y, int lineCodeWidth, int lineCodeHeight, int lineCodeRotation, String content) throws WriterException {
        int x1 = x * rate;
        int y1 = y * rate;
        int lineCodeWidth1 = lineCodeWidth * rate;
        int lineCodeHeight1 = lineCodeHeight * rate;
        if (lineCodeRotation == 0) {
            Hashtable<EncodeHintType, Object> hashtables = new Hashtable<>();
            hashtables.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hashtables.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            //128码图片
            BitMatrix multiBitMatrix = multiFormatWriter.encode(content, BarcodeFormat.CODE_128, lineCodeWidth1, lineCodeHeight1, hashtables);
            for (int i = 0; i < multiBitMatrix.getWidth(); i++) {
                //判断条形码图片是否需要画线
                if (multiBitMatrix.get(i, 1)) {
                    // Each set column becomes one vertical line one pixel apart from the next, as
                    // tall as the matrix, with the stroke width mPaint already has.
                    mCanvas.drawLine(x1 + i, y1, x1 + i, y1 + multiBitMatrix.getHeight(), mPaint);
                }
            }
        } else {
            Hashtable<EncodeHintType, Object> hashtables = new Hashtable<>();
            hashtables.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hashtables.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            //128码图片
            BitMatrix multiBitMatrix = multiFormatWriter.encode(content, BarcodeFormat.CODE_128, lineCodeWidth1, lineCodeHeight1, hashtables);
            for (int i = 0; i < multiBitMatrix.getWidth(); i++) {
                //判断条形码图片是否需要画线
                if (multiBitMatrix.get(i, 1)) {
                    // Here column i becomes a horizontal line at y1 + i, and the line length is
                    // the matrix height, so the bars run downward from (x1, y1).
                    mCanvas.drawLine(x1, y1 + i, x1 + multiBitMatrix.getHeight(), y1 + i, mPaint);
                }
            }
        }
    }

    /**
     * 绘制矩形
     *
     * @param left   左
     * @param top    上
     * @param right  右
     * @param bottom 下
     */
    public void drawRect(int left, int top, int right, int bottom) {
        //边框坐标
        left = left * zoom;
        // These edges are multiplied by zoom (1 unless setZoom changed it), not by rate, so they
        // are raw pixels at the default.
        top = top * zoom;
        bottom = bottom * zoom;
        right = right * zoom;
        if (right > maxX) {
            // A wider rectangle raises the wrap limit that drawTextLong uses; maxX never shrinks.
            maxX = right;
        }
        // The paint goes back to the FILL style after this call.
        mPaint.setStyle(Paint.Style.STROKE);
        mCanvas.drawRect(left, top, right, bottom, mPaint);
        // Restoring FILL matters because text and barcode bars are drawn with the same paint.
        mPaint.setStyle(Paint.Style.FILL);
    }

    public Bitmap getTicketBitmap() {
        return mBitmap;
    }

    /**
     * 缩放图片
     *
     * @param src 原位图
     * @param w   要缩放的宽度
     * @param h   要缩放的高度
     */
    public static Bitmap zoomImage(Bitmap src, double w, double h) {
        int width = src.getWidth();
        int height = src.getHeight();
        // 要改变的宽长
        float newWidth = (float) w;
        float newHeight = (float) h;
        // 计算宽高
        float scaleWidth = newWidth / width;
        // Scale factors are target over source size: a 640x480 source with w 320 and h 240 gives
        // 0.5 on both axes; createBitmap with filtering true then produces the resized copy.
        float scaleHeight = newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 新生成不同宽高的图片
        Bitmap resizeBmp = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        return resizeBmp;
    }

    /**
     * 设置是否粗体
     *
     * @param isBold 是否粗体
     */
    public void setTypefaceBold(boolean isBold) {
        // Both paints are switched so drawText and drawTextLong agree on weight.
        if (isBold) {
            mPaint.setTypeface(typeFaceBold);
            mTextPaint.setTypeface(typeFaceBold);
        } else {
            mPaint.setTypeface(typeFaceNormal);
            mTextPaint.setTypeface(typeFaceNormal);
        }
    }

    /**
     * Right edge in pixels for wrapped text; starts at 640 and only drawRect raises it.
     */
    private float maxX = 640.0F;

    /**
     * x and y are used as raw pixels, not multiplied by rate, and the text uses mTextPaint at its
     * fixed size of 25.
     */
    private void drawTextLong(float x, float y, String strText) {
        int width;
        strText = strText.trim();

        // 根据最大宽度计算自动换行的文本宽度
        if ((maxX - x * 5) > 0) {
            // With maxX 640 and x 100, 640 - 500 is positive, so the wrap width is 640 - 200 =
            // 440.
            width = (int) (maxX - x * 2);
        } else {
            // With x 200, 640 - 1000 is negative, so the width is 640 - 200 = 440.
            width = (int) (maxX - (int) x);
        }
        // With x 700 the width would be -60, so it becomes 700.
        if (width < 0) width = (int) x;
        Log.i(TAG, "---maxX:" + maxX + "---width:" + width + "---content:" + strText);
        StaticLayout myStaticLayout = new StaticLayout(strText, mTextPaint, width,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        // The translate is undone by restore so later draws keep the original origin.
        mCanvas.save();
        mCanvas.translate(x, y);
        myStaticLayout.draw(mCanvas);
        mCanvas.restore();
    }
}
