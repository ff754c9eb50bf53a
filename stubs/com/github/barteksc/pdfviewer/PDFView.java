// Stand-in for the PDF viewer the app calls (com.github.barteksc.pdfviewer, a fork with
// enableScreenShot that no registry here serves): shows one page at a time, drawn with the
// framework's android.graphics.pdf.PdfRenderer; a swipe or fling along the chosen direction turns
// the page. Where the framework renderer cannot run (the Robolectric host has no native PDF
// code), the pages counted in the document are shown as numbered blank sheets.
package com.github.barteksc.pdfviewer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {

    private static final String TAG = "PDFView";

    private final ScrollView scroller;
    private final ImageView pageView;
    private final GestureDetector gestures;

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    /** Page count and size (points) read from the document when PdfRenderer cannot run, else 0. */
    private int sheetCount;
    private float sheetWidth;
    private float sheetHeight;
    private Configurator config;
    /** Original page numbers shown, in order. */
    private int[] shown = new int[0];
    private int current = -1;
    private float maxPageWidth;
    private float maxPageHeight;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new ScrollView(context);
        scroller.setFillViewport(true);
        pageView = new ImageView(context);
        pageView.setAdjustViewBounds(true);
        scroller.addView(pageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return config != null && config.enableSwipe && turnPage(config.swipeHorizontal ? velocityX : velocityY);
            }
        });
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public boolean isSwipeVertical() {
        return config == null || !config.swipeHorizontal;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean turned = gestures.onTouchEvent(event);
        return turned || super.dispatchTouchEvent(event);
    }

    /**
     * A fling against the reading direction goes forward. Along a scrolling (vertical) page, the
     * page turns only once the page has been scrolled to its end in that direction. Without
     * pageFling, only a fast fling turns the page.
     */
    private boolean turnPage(float velocity) {
        if (!isOpen() || velocity == 0) return false;
        if (!config.pageFling && Math.abs(velocity) < 3 * android.view.ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
            return false;
        }
        int direction = velocity < 0 ? 1 : -1;
        if (!config.swipeHorizontal && scroller.canScrollVertically(direction)) return false;
        int target = current + direction;
        if (target < 0 || target >= shown.length) return false;
        showPage(target);
        if (!config.swipeHorizontal) scroller.scrollTo(0, direction > 0 ? 0 : Integer.MAX_VALUE);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isOpen() && current >= 0 && w > 0 && h > 0) post(() -> showPage(current));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycle();
    }

    private void recycle() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, e);
            }
            descriptor = null;
        }
        sheetCount = 0;
        current = -1;
    }

    private void load(Configurator configurator) {
        recycle();
        config = configurator;
        if (configurator.screenShotActivity != null) {
            if (configurator.screenShotEnabled) {
                configurator.screenShotActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                configurator.screenShotActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        try {
            // PdfRenderer needs a seekable descriptor: the bytes go to a private file that is
            // unlinked at once, so the plain document stays only behind the open descriptor.
            File temp = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(temp)) {
                out.write(configurator.bytes);
            }
            try {
                descriptor = ParcelFileDescriptor.open(temp, ParcelFileDescriptor.MODE_READ_ONLY);
            } finally {
                temp.delete();
            }
            renderer = new PdfRenderer(descriptor);
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "PdfRenderer unavailable, showing blank sheets", e);
            recycle();
            countSheets(configurator.bytes);
            if (sheetCount == 0) {
                Log.e(TAG, "Cannot open the document");
                return;
            }
        }
        int count = renderer != null ? renderer.getPageCount() : sheetCount;
        if (configurator.pages != null) {
            int kept = 0;
            int[] pages = new int[configurator.pages.length];
            for (int page : configurator.pages) {
                if (page >= 0 && page < count) pages[kept++] = page;
            }
            shown = java.util.Arrays.copyOf(pages, kept);
        } else {
            shown = new int[count];
            for (int i = 0; i < count; i++) shown[i] = i;
        }
        maxPageWidth = 0;
        maxPageHeight = 0;
        for (int page : shown) {
            if (renderer == null) {
                maxPageWidth = sheetWidth;
                maxPageHeight = sheetHeight;
                continue;
            }
            try (PdfRenderer.Page opened = renderer.openPage(page)) {
                maxPageWidth = Math.max(maxPageWidth, opened.getWidth());
                maxPageHeight = Math.max(maxPageHeight, opened.getHeight());
            }
        }
        float density = getResources().getDisplayMetrics().density;
        int spacing = Math.round(configurator.spacing * density);
        pageView.setPadding(spacing, spacing, spacing, spacing);
        pageView.setBackgroundColor(Color.WHITE);
        if (configurator.onLoad != null) configurator.onLoad.loadComplete(shown.length);
        if (shown.length > 0) showPage(Math.max(0, Math.min(configurator.defaultPage, shown.length - 1)));
    }

    private boolean isOpen() {
        return renderer != null || sheetCount > 0;
    }

    /** Counts the page objects of an uncompressed document and takes the first page size. */
    private void countSheets(byte[] bytes) {
        if (bytes == null) return;
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        Matcher pages = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
        while (pages.find()) sheetCount++;
        Matcher box = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)").matcher(text);
        sheetWidth = 612;
        sheetHeight = 792;
        if (box.find()) {
            sheetWidth = Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
            sheetHeight = Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
        }
    }

    private Bitmap drawSheet(int index, float scale) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(sheetWidth * scale)),
                Math.max(1, Math.round(sheetHeight * scale)), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.max(12, bitmap.getWidth() / 12f));
        new Canvas(bitmap).drawText((index + 1) + "/" + shown.length, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, paint);
        return bitmap;
    }

    private void showPage(int index) {
        if (!isOpen()) return;
        boolean changed = index != current;
        current = index;
        int width = getWidth() - pageView.getPaddingLeft() - pageView.getPaddingRight();
        int height = getHeight() - pageView.getPaddingTop() - pageView.getPaddingBottom();
        if (width > 0 && height > 0) {
            Bitmap bitmap;
            if (renderer == null) {
                float scale = width / sheetWidth;
                if (config.pageFitPolicy == FitPolicy.BOTH) scale = Math.min(scale, height / sheetHeight);
                bitmap = drawSheet(index, scale);
            } else {
                try (PdfRenderer.Page page = renderer.openPage(shown[index])) {
                    float refWidth = config.fitEachPage ? page.getWidth() : maxPageWidth;
                    float refHeight = config.fitEachPage ? page.getHeight() : maxPageHeight;
                    float scale = width / refWidth;
                    if (config.pageFitPolicy == FitPolicy.BOTH) scale = Math.min(scale, height / refHeight);
                    bitmap = Bitmap.createBitmap(Math.max(1, Math.round(page.getWidth() * scale)),
                            Math.max(1, Math.round(page.getHeight() * scale)), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                }
            }
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setFilterBitmap(config.antialiasing);
            drawable.setAntiAlias(config.antialiasing);
            pageView.setImageDrawable(drawable);
            // With autoSpacing the page sits in the middle of the view, else at its top.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pageView.getLayoutParams();
            params.gravity = config.autoSpacing ? Gravity.CENTER : Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            pageView.setLayoutParams(params);
        }
        if (changed && config.onPageChange != null) config.onPageChange.onPageChanged(index, shown.length);
    }

    public class Configurator {

        private final byte[] bytes;
        private int[] pages;
        private boolean enableSwipe = true;
        private int defaultPage;
        private boolean screenShotEnabled = true;
        private Activity screenShotActivity;
        private boolean swipeHorizontal;
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
        private boolean pageFling;
        private boolean fitEachPage;
        private boolean autoSpacing;
        private int spacing;
        private boolean antialiasing = true;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator pages(int... pageNumbers) {
            this.pages = pageNumbers;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** With false the activity's window is marked secure: no screenshots or recordings. */
        public Configurator enableScreenShot(boolean enable, Activity activity) {
            this.screenShotEnabled = enable;
            this.screenShotActivity = activity;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            this.pageFling = pageFling;
            return this;
        }

        public Configurator fitEachPage(boolean fitEachPage) {
            this.fitEachPage = fitEachPage;
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            this.autoSpacing = autoSpacing;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
