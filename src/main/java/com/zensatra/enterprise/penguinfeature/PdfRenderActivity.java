/*
 * Opens one book as a PDF. It reads the book's settings from the launching intent, makes sure
 * storage permission is granted, and uses a local copy if one exists. Otherwise it downloads the
 * file, encrypts it in place, then decrypts it on a background thread and hands the bytes to
 * PDFView in a vertical or horizontal layout. Subscribers get the whole book, starting at their
 * saved page, and each page change is reported to the server. Everyone else sees a four-page
 * preview that ends in a price panel. For subscribers, a Firebase node keyed by device ID is
 * marked open, and its status child is watched between onResume and onPause so a remote logout can
 * close the reader.
 */
package com.zensatra.enterprise.penguinfeature;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import needle.BackgroundThreadExecutor;
import needle.Needle;
import needle.UiRelatedTask;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.EncryptDecryptUtils;
import com.github.barteksc.pdfviewer.util.FileUtil;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.github.barteksc.pdfviewer.util.PermissionUtils;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

/**
 * The activity is its own page-change, load-complete and Firebase value listener; onCreate stores
 * the first two in fields that decrypt passes to the viewer.
 */
public class PdfRenderActivity extends AppCompatActivity implements OnPageChangeListener,
        OnLoadCompleteListener, ValueEventListener {


    /**
     * Comes from the key_pdf_is_vertical extra; the default false selects the horizontal,
     * one-page-at-a-time layout in decrypt.
     */
    private boolean isVertical;
    private ImageView ivBackButton;
    private PDFView pdfView;
    private TextView textViewPageNumber;
    private ProgressBar progressBar;
    private ProgressDialog mProgressDialog;
    /**
     * Zero-based page indexes passed to pages() for non-subscribers, so the viewer only offers
     * these pages and onPageChanged treats the last of them as the end of the preview.
     */
    private int[] pageArrayForFreePreview = {0, 1, 2, 3};


    /**
     * Both listener fields are set to this in onCreate before downloadAndLoad runs, because every
     * viewer configuration in decrypt registers them.
     */
    private OnLoadCompleteListener onLoadCompleteListener;
    private OnPageChangeListener onPageChangeListener;
    private String pdfUrl;
    private String bookId;
    /**
     * One-based saved page from key_book_progress; -1 means none was passed. For example 12 opens
     * the viewer at zero-based page 11.
     */
    private int bookPageNumber = -1;
    /**
     * Besides choosing full or preview rendering, this picks the local file name (bookId or bookId
     * plus "_preview") and whether databaseReference is created.
     */
    private boolean isSubscribed;
    private Price price;

    private TextView textViewActualPrice, textViewFinalPrice, textViewSubscribeNow;
    private FrameLayout flFreePreview;

    /**
     * Set true by updateDataToFirebase once reading starts, and cleared by goBack and the
     * subscribe click; onDataChange ignores every snapshot while it is false.
     */
    private boolean bookStatusOpen;

    /**
     * Null for non-subscribers, so each Firebase write and listener call first checks for null.
     */
    private DatabaseReference databaseReference;

    /**
     * Reads the stored file and decodes it with the key from EncryptDecryptUtils off the UI
     * thread; thenDoUiRelatedWork then receives the bytes on the UI thread. Any exception is
     * printed and null is passed on instead of bytes.
     */
    private void decrypt(final String name) {
        BackgroundThreadExecutor backgroundThreadExecutor = Needle.onBackgroundThread();
        backgroundThreadExecutor.withThreadPoolSize(300);
        backgroundThreadExecutor.execute(new UiRelatedTask<byte[]>() {
            @Override
            protected byte[] doWork() {
                try {
                    final byte[] decrypted = FileUtil.readFile(FileUtil.getFilePath(PdfRenderActivity.this, name));
                    return EncryptDecryptUtils.decode(EncryptDecryptUtils.getInstance(PdfRenderActivity.this).getSecretKey(), decrypted);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void thenDoUiRelatedWork(byte[] decrypted) {
                // Six configurations: orientation times subscription, and for subscribers whether
                // a saved page exists. Only defaultPage and pages() differ inside each
                // orientation.
                if (isVertical) {

                    if (isSubscribed) {
                        // True when bookPageNumber is -1 (no saved page) or 0; both start at the
                        // first page instead of using bookPageNumber - 1.
                        if (bookPageNumber == -1 || (bookPageNumber - 1) == -1) {
                            pdfView.fromBytes(decrypted)

                                    .enableSwipe(true)
                                    .defaultPage(0)
                                    .enableScreenShot(false, PdfRenderActivity.this)
                                    .swipeHorizontal(false)
                                    .pageFitPolicy(FitPolicy.WIDTH)
                                    .onPageChange(onPageChangeListener)
                                    .onLoad(onLoadCompleteListener)
                                    .load();
                        } else {
                            pdfView.fromBytes(decrypted)
                                    .enableSwipe(true)
                                    .defaultPage(bookPageNumber - 1)
                                    .enableScreenShot(false, PdfRenderActivity.this)
                                    .swipeHorizontal(false)
                                    .pageFitPolicy(FitPolicy.WIDTH)
                                    .onPageChange(onPageChangeListener)
                                    .onLoad(onLoadCompleteListener)
                                    .load();
                        }
                    } else {
                        // Preview: pages() limits the document to pageArrayForFreePreview and
                        // always opens at its first entry, ignoring any saved page.
                        pdfView.fromBytes(decrypted)
                                .pages(pageArrayForFreePreview)
                                .enableSwipe(true)
                                .defaultPage(0)
                                .enableScreenShot(false, PdfRenderActivity.this)
                                .swipeHorizontal(false)
                                .pageFitPolicy(FitPolicy.WIDTH)
                                .onPageChange(onPageChangeListener)
                                .onLoad(onLoadCompleteListener)
                                .load();

                    }
                } else {
                    // Horizontal layout: page fling with FitPolicy.BOTH and fitEachPage shows one
                    // whole page per screen, with zero spacing between pages.
                    if (isSubscribed) {
                        if (bookPageNumber == -1 || (bookPageNumber - 1) == -1) {
                            pdfView.fromBytes(decrypted)
                                    .enableSwipe(true)
                                    .defaultPage(0)
                                    .enableScreenShot(false, PdfRenderActivity.this)
                                    .swipeHorizontal(true)
                                    .pageFitPolicy(FitPolicy.BOTH)
                                    .pageFling(true)
                                    .fitEachPage(true)
                                    .autoSpacing(true)
                                    .spacing(0)
                                    .enableAntialiasing(true)
                                    .onPageChange(onPageChangeListener)
                                    .onLoad(onLoadCompleteListener)
                                    .load();
                        } else {
                            pdfView.fromBytes(decrypted)
                                    .enableSwipe(true)
                                    .defaultPage(bookPageNumber - 1)
                                    .enableScreenShot(false, PdfRenderActivity.this)
                                    .swipeHorizontal(true)
                                    .pageFitPolicy(FitPolicy.BOTH)
                                    .pageFling(true)
                                    .fitEachPage(true)
                                    .autoSpacing(true)
                                    .spacing(0)
                                    .enableAntialiasing(true)
                                    .onPageChange(onPageChangeListener)
                                    .onLoad(onLoadCompleteListener)
                                    .load();
                        }
                    } else {
                        pdfView.fromBytes(decrypted)
                                .pages(pageArrayForFreePreview)
                                .enableSwipe(true)
                                .defaultPage(0)
                                .enableScreenShot(false, PdfRenderActivity.this)
                                .swipeHorizontal(true)
                                .pageFitPolicy(FitPolicy.BOTH)
                                .pageFling(true)
                                .fitEachPage(true)
                                .autoSpacing(true)
                                .spacing(0)
                                .enableAntialiasing(true)
                                .onPageChange(onPageChangeListener)
                                .onLoad(onLoadCompleteListener)
                                .load();
                    }
                }
            }
        });
    }

    /**
     * Entry point for loading. With permission, an existing local file is decrypted straight away
     * and a missing one is downloaded first. Without it, permission is requested and
     * onRequestPermissionsResult repeats the same choice.
     */
    private void downloadAndLoad() {

        if (PermissionUtils.isStoragePermissionGranted(PdfRenderActivity.this)) {
            // The name comes from the book ID, plus a "_preview" suffix for non-subscribers, so
            // the preview file and the full file are stored separately.
            if (FileUtil.isFileExists(PdfRenderActivity.this, FileUtil.getNameFromUrl(isSubscribed ? bookId : bookId + "_preview"))) {
                readPdf(FileUtil.getNameFromUrl(isSubscribed ? bookId : bookId + "_preview"));
            } else {
                downloadPdf(pdfUrl);
            }
        } else {
            PermissionUtils.grantStoragePermission(PdfRenderActivity.this);
        }
    }

    /**
     * Removes any earlier file of the same name, then downloads into FileUtil's directory under
     * that name. On success the file goes to encrypt, which then opens it.
     */
    private void downloadPdf(String url) {
        mProgressDialog.show();
        FileUtil.deleteDownloadedFile(PdfRenderActivity.this, FileUtil.getNameFromUrl(isSubscribed ? bookId : bookId + "_preview"));
        DownloadRequest downloadRequest = PRDownloader.download(url, FileUtil.getDirPath(PdfRenderActivity.this), FileUtil.getNameFromUrl(isSubscribed ? bookId : bookId + "_preview")).build();
        downloadRequest.setOnProgressListener(progress -> {
            // Integer percentage, multiplied before dividing: 2,500,000 of 10,000,000 bytes gives
            // 250,000,000 / 10,000,000 = 25.
            long percent = progress.currentBytes * 100 / progress.totalBytes;
            // The dialog starts indeterminate; the first progress event switches it to a 0–100
            // bar.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress((int) percent);
        });

        downloadRequest.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                mProgressDialog.dismiss();
                encrypt(FileUtil.getNameFromUrl(isSubscribed ? bookId : bookId + "_preview"));
            }

            @Override
            public void onError(com.downloader.Error error) {
                // On error the dialog is closed and only a toast is shown; nothing is retried or
                // loaded.
                mProgressDialog.dismiss();
                Toast.makeText(PdfRenderActivity.this, "Download Error. Please enable internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces the plain download with its encoded form at the same path, so the only stored copy
     * is encrypted; decrypt and later cached opens through readPdf rely on this. On an exception
     * the trace is printed and nothing is opened.
     */
    private void encrypt(final String name) {
        try {
            byte[] data = FileUtil.readFile(FileUtil.getFilePath(PdfRenderActivity.this, name));
            byte[] encrypted = EncryptDecryptUtils.encode(EncryptDecryptUtils.getInstance(PdfRenderActivity.this).getSecretKey(), data);
            FileUtil.saveFile(encrypted, FileUtil.getFilePath(PdfRenderActivity.this, name));
            readPdf(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goBack() {
        // Cleared before navigating so a logout snapshot that arrives late cannot trigger goBack a
        // second time.
        bookStatusOpen = false;
        // The club below is shown again and the reader above it closed.
        Intent intent = new Intent(PdfRenderActivity.this, PenguinPackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void initUI() {
        ivBackButton = findViewById(R.id.ivBackButton);
        pdfView = findViewById(R.id.pdfView);
        textViewPageNumber = findViewById(R.id.textViewPageNumber);
        progressBar = findViewById(R.id.progressBar);
        flFreePreview = findViewById(R.id.flFreePreview);
        textViewActualPrice = findViewById(R.id.textViewActualPrice);
        textViewFinalPrice = findViewById(R.id.textViewFinalPrice);
        textViewSubscribeNow = findViewById(R.id.textViewSubscribeNow);
    }

    /**
     * Marks the book open (written to Firebase only for subscribers) before decoding, so remote
     * logout checks start as soon as reading begins.
     */
    private void readPdf(final String name) {
        updateDataToFirebase(bookId, ServerHelper.getInstance().getUserID());
        decrypt(name);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Lets this activity reach code and resources delivered in a split install module.
        SplitCompat.install(this);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through goBack, which starts PenguinPackActivity instead of simply
        // finishing this screen.
        goBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_render);

        // Each extra is read only when present; missing ones keep the defaults false, null or -1.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("key_is_subscribed")) {
            isSubscribed = getIntent().getExtras().getBoolean("key_is_subscribed");
        }

        // Only subscribers get a Firebase reference; the null branch turns off all status writes
        // and logout watching.
        if (isSubscribed)
            databaseReference = FirebaseDatabase.getInstance().getReference("penguin_readers_status");
        else databaseReference = null;


        initUI();

        Picasso.get().load(R.drawable.ic_arrow_back).into(ivBackButton);
        // The on-screen arrow goes through the same path as the system back button.
        ivBackButton.setOnClickListener(v -> onBackPressed());

        onLoadCompleteListener = this;
        onPageChangeListener = this;

        // Not cancelable, so the user cannot dismiss it while a download is running.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMax(100);
        mProgressDialog.setMessage("Please wait...");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        // The downloader has to be initialized before downloadPdf can build a request.
        PRDownloader.initialize(getApplicationContext());

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("key_pdf")) {
            pdfUrl = getIntent().getExtras().getString("key_pdf");
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("key_book_id")) {
            bookId = getIntent().getExtras().getString("key_book_id");
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("key_pdf_is_vertical")) {
            isVertical = getIntent().getExtras().getBoolean("key_pdf_is_vertical");
        }


        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("key_book_progress")) {
            bookPageNumber = getIntent().getExtras().getInt("key_book_progress");
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("key_price")) {
            price = getIntent().getExtras().getParcelable("key_price");
        }

        // Runs last because the file name and the rendering choice depend on bookId, isSubscribed,
        // pdfUrl and the other extras read above.
        downloadAndLoad();
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (bookStatusOpen) {
            // Only the exact value "logout_from_all_device" on this device's status child shows
            // the toast and leaves the reader; other values are ignored.
            if (snapshot.getValue() != null && TextUtils.equals(snapshot.getValue().toString(), "logout_from_all_device")) {
                Toast.makeText(this, "You have been logged out!", Toast.LENGTH_SHORT).show();
                goBack();
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The page is zero-based. Vertical mode shows text such as "3/10" for page index 2 of 10;
        // horizontal mode shows the same position as a progress bar whose maximum is the page
        // count.
        if (pdfView.isSwipeVertical()) {
            textViewPageNumber.setVisibility(View.VISIBLE);
            textViewPageNumber.setText(String.format("%d/%d", page + 1, pageCount));
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress((page + 1));
            progressBar.setMax(pageCount);
        }

        if (isSubscribed) {
            int displayPageNum = page + 1;
            // Integer percentage of pages reached: page index 4 of 10 gives displayPageNum 5 and 5
            // * 100 / 10 = 50, sent as "50".
            String percentageRead = String.valueOf((displayPageNum * 100) / pageCount);

            // Sent on every page change, including the first page shown after loading.
            ServerHelper.getInstance().updatePenguinBookAccessStatus("update", bookId, percentageRead, displayPageNum, this, null);

        } else {
            // Only the last page of the preview shows the subscribe panel; any other page hides it
            // again.
            if (pageCount - 1 == page) {
                flFreePreview.setVisibility(View.VISIBLE);
                showPrice();
            } else flFreePreview.setVisibility(View.GONE);
        }
    }

    private void showPrice() {
        // With a null price the panel still appears, but no prices are filled in and the subscribe
        // text gets no click handler.
        if (price != null) {
            textViewActualPrice.setText(price.originalDisplayPrice());
            // OR keeps the existing paint flags and adds strike-through to the original price.
            textViewActualPrice.setPaintFlags(textViewActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textViewFinalPrice.setText(price.discountedDisplayPrice());

            // Hides the panel, clears bookStatusOpen and opens PenguinPackActivity with
            // open_subscription_page set to true.
            textViewSubscribeNow.setOnClickListener(v -> {
                Constants.playRawFile(R.raw.button_click);
                findViewById(flFreePreview.getId()).setVisibility(View.GONE);
                bookStatusOpen = false;
                Intent intent = new Intent(PdfRenderActivity.this, PenguinPackActivity.class);
                intent.putExtra("open_subscription_page", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            });
        }
    }

    /**
     * Writes status "open" under this device's ID, plus the book and user IDs when they are not
     * empty. bookStatusOpen becomes true even when there is no reference.
     */
    private void updateDataToFirebase(String bookId, String userId) {
        if (databaseReference != null) {
            databaseReference.child(Constants.getDeviceID()).child("status").setValue("open");
            if (!TextUtils.isEmpty(bookId))
                databaseReference.child(Constants.getDeviceID()).child("bookId").setValue(bookId);
            if (!TextUtils.isEmpty(userId))
                databaseReference.child(Constants.getDeviceID()).child("userId").setValue(userId);
        }
        bookStatusOpen = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the logout watch while the activity is not in the foreground; it must be the same
        // listener object that onResume added.
        if (databaseReference != null)
            databaseReference.child(Constants.getDeviceID()).child("status").removeEventListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Firebase delivers the current status at once on attach. If reading has not started,
        // bookStatusOpen is still false and that first value is ignored.
        if (databaseReference != null)
            databaseReference.child(Constants.getDeviceID()).child("status").addValueEventListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Expects a single result. A grant continues exactly as downloadAndLoad would have with
        // permission: open the local file or download it.
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (FileUtil.isFileExists(PdfRenderActivity.this, FileUtil.getNameFromUrl(isSubscribed ? bookId : bookId + "_preview"))) {
                readPdf(FileUtil.getNameFromUrl(isSubscribed ? bookId : bookId + "_preview"));
            } else {
                downloadPdf(pdfUrl);
            }
        } else if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // After a denial, the rationale check selects the dialog: a plain one while the system
            // can still ask again, otherwise one carrying the never-ask-again message and a true
            // flag.
            if (ActivityCompat.shouldShowRequestPermissionRationale(PdfRenderActivity.this
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                OverlayPermission.newInstance().showAlertDialog("",
                        PdfRenderActivity.this, permissions[0], false, getString(R.string.permission),
                        getString(R.string.ok_text),
                        getString(R.string.cancel_text), getString(R.string.settings)
                );
            } else {
                OverlayPermission.newInstance().showAlertDialog(
                        getResources().getText(R.string.never_ask_again).toString(),
                        PdfRenderActivity.this,
                        permissions[0], true, getString(R.string.permission),
                        getString(R.string.ok_text),
                        getString(R.string.cancel_text), getString(R.string.settings)
                );
            }

        }
    }
}
