/*
 * scanAsync() clears the four lists and gathers every image file under external storage. It files
 * screenshots and cached images by path and groups the rest by the MD5 of their bytes. Groups of
 * two or more become similar images, and each lone image is tested for blur. The single instance
 * keeps the lists for other screens, and the getters return the live lists that a running scan
 * fills.
 */
package module.core.app.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import core.clean.common.util.FileTypeUtils;
import core.clean.common.util.format.FileSizeFormatter;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Finds the images on external storage and sorts each into one list: screenshots (a Screenshots
 * folder), cached images (a cache folder), similar images (same bytes as another) or blurred images.
 */
public class ScanManager {
    /**
     * Side of the square that an image is shrunk to before its blur is measured.
     */
    private static final int BLUR_SIDE = 32;
    /** Mean grey difference of neighbouring pixels below which an image counts as blurred. */
    private static final int BLUR_LIMIT = 6;
    private static ScanManager instance;

    private final LinkedList<File> cacheImages = new LinkedList<>();
    private final LinkedList<File> screenshots = new LinkedList<>();
    private final LinkedList<File> similarImages = new LinkedList<>();
    private final LinkedList<File> blurImages = new LinkedList<>();

    public static synchronized ScanManager getInstance() {
        if (instance == null) {
            instance = new ScanManager();
        }
        return instance;
    }

    public LinkedList<File> getCacheImages() {
        return cacheImages;
    }

    public LinkedList<File> getScreenshots() {
        return screenshots;
    }

    public LinkedList<File> getSimilarImages() {
        return similarImages;
    }

    public LinkedList<File> getBlurImages() {
        return blurImages;
    }

    /**
     * Also the first step of every scan, so results never mix two runs.
     */
    public void release() {
        cacheImages.clear();
        screenshots.clear();
        similarImages.clear();
        blurImages.clear();
    }

    /** Scans on an io thread; each image found emits the running size text. */
    public Observable<SpannableStringBuilder> scanAsync() {
        // The work runs on an io thread when subscribed; an exception from hashing or decoding
        // ends the stream with an error.
        return Observable.<SpannableStringBuilder>create(emitter -> {
            release();
            List<File> images = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), images);
            Map<String, List<File>> byContent = new HashMap<>();
            long scanned = 0;
            for (File file : images) {
                String path = file.getPath().toLowerCase(Locale.ROOT);
                // The path is lower-cased first, so "Screenshots" matches. A path in both folders
                // counts as a screenshot because this test comes first.
                if (path.contains("/screenshots/")) {
                    screenshots.add(file);
                } else if (path.contains("/cache/")) {
                    cacheImages.add(file);
                } else {
                    // Only images outside those folders are hashed, so only they can become
                    // similar or blurred.
                    String digest = digest(file);
                    if (!byContent.containsKey(digest)) {
                        byContent.put(digest, new ArrayList<>());
                    }
                    byContent.get(digest).add(file);
                }
                scanned += file.length();
                // Emitted after every image with the total bytes so far, whichever branch it took.
                emitter.onNext(sizeText(scanned));
            }
            for (List<File> same : byContent.values()) {
                if (same.size() > 1) {
                    similarImages.addAll(same);
                } else if (isBlurred(same.get(0))) {
                    blurImages.add(same.get(0));
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    private void collect(File dir, List<File> images) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.isDirectory()) {
                collect(file, images);
            } else if (FileTypeUtils.isImage(file.getPath())) {
                images.add(file);
            }
        }
    }

    private static String digest(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
        }
        // Hex without leading zeros; equal content still gives equal strings.
        return new BigInteger(1, md.digest()).toString(16);
    }

    /** Downscales the image and measures how much neighbouring pixels differ. */
    static boolean isBlurred(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(file, options);
        // Asks the decoder to shrink by the longer side over 64, so a 4000×3000 picture gives 62,
        // still large enough for the 32-pixel square.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / (BLUR_SIDE * 2));
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(file, options);
        // A file that the decoder cannot read counts as sharp.
        if (bitmap == null) {
            return false;
        }
        Bitmap small = Bitmap.createScaledBitmap(bitmap, BLUR_SIDE, BLUR_SIDE, true);
        long difference = 0;
        for (int y = 0; y < BLUR_SIDE; y++) {
            // Compares each pixel with its left neighbour, 32 rows × 31 pairs = 992 differences.
            for (int x = 1; x < BLUR_SIDE; x++) {
                difference += Math.abs(grey(small.getPixel(x, y)) - grey(small.getPixel(x - 1, y)));
            }
        }
        // An integer mean: a total of 5000 over 992 gives 5, which is under 6, so the image is
        // blurred.
        return difference / (BLUR_SIDE * (BLUR_SIDE - 1)) < BLUR_LIMIT;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private static int grey(int color) {
        // The weights add up to 100, so white gives 255 and black gives 0.
        return (Color.red(color) * 30 + Color.green(color) * 59 + Color.blue(color) * 11) / 100;
    }

    private static SpannableStringBuilder sizeText(long size) {
        String sizeText = FileSizeFormatter.format(size);
        SpannableStringBuilder ssb = new SpannableStringBuilder("已扫描出").append(sizeText).append("图片");
        // The prefix is four characters long, so the span covers exactly the size text, drawn at
        // 72 px.
        ssb.setSpan(new AbsoluteSizeSpan(72), 4, 4 + sizeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }
}
