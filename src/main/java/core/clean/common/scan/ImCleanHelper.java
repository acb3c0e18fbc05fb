/*
 * scan() resets the totals, walks each folder a subclass names under external storage and files
 * every file under the kind its path matches. The size, row and delete methods then read and
 * change those lists. All public methods share the instance lock, so a read waits for a running
 * scan. scan() must run first, since the maps are filled only there.
 */
package core.clean.common.scan;

import android.os.Environment;

import com.pelveria.wf.model.CleanUpUiModel;
import com.pelveria.wf.model.DeepCleanUiModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import core.clean.common.util.FileTypeUtils;

/**
 * Scans a chat app's folders on external storage and sorts the files into five kinds.
 */
public abstract class ImCleanHelper {
    /**
     * This order is also the order of the rows that getKinds() returns.
     */
    public static final String[] KINDS = {"图片", "视频", "语音", "表情", "下载"};
    /** Folder words for each kind, checked in this order: 表情, 语音, 视频, 图片, 下载. */
    private static final String[][] FOLDER_WORDS = {
            {"表情", "emoji", "emotion"},
            {"语音", "voice", "ptt"},
            {"视频", "video"},
            {"图片", "image", "chatpic", "photo"},
            {"下载", "download", "file_recv"}};

    private final Map<String, List<CleanUpUiModel>> files = new LinkedHashMap<>();
    /**
     * Bytes deleted per kind since the last scan; delete() adds to it.
     */
    private final Map<String, Long> deleted = new HashMap<>();

    /** The app's folders, relative to external storage. */
    protected abstract String[] getFolders();

    public synchronized void scan() {
        files.clear();
        deleted.clear();
        for (String kind : KINDS) {
            files.put(kind, new ArrayList<>());
            deleted.put(kind, 0L);
        }
        File root = Environment.getExternalStorageDirectory();
        for (String folder : getFolders()) {
            File dir = new File(root, folder);
            // Passes the folder's own path length, so kinds are matched only on the part below it
            // and words in the folder path are ignored.
            collect(dir, dir.getPath().length());
        }
    }

    private void collect(File dir, int rootLength) {
        File[] children = dir.listFiles();
        // A missing or unreadable folder lists as null and is skipped.
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.isDirectory()) {
                collect(file, rootLength);
                continue;
            }
            String kind = kindOf(file.getPath().substring(rootLength));
            if (kind != null) {
                files.get(kind).add(new CleanUpUiModel(file.getName(), file.getPath(), file.length(), file.lastModified(), true));
            }
        }
    }

    /** The kind by folder name, else by extension; null for other files. */
    static String kindOf(String relativePath) {
        String lower = relativePath.toLowerCase(Locale.ROOT);
        // The first word of each row is the kind returned, and matching uses the rest. Row order
        // settles clashes: "/download/photo_video.mp4" holds "video", and 视频 is checked before 图片
        // and 下载.
        for (String[] words : FOLDER_WORDS) {
            for (int i = 1; i < words.length; i++) {
                if (lower.contains(words[i])) {
                    return words[0];
                }
            }
        }
        // The extension decides only when no folder word matches.
        if (FileTypeUtils.isAmr(relativePath)) {
            return "语音";
        }
        if (FileTypeUtils.isVideo(relativePath)) {
            return "视频";
        }
        return FileTypeUtils.isImage(relativePath) ? "图片" : null;
    }

    /** One row per kind: the size left and, for pictures and videos, the first file to show. */
    public synchronized List<DeepCleanUiModel> getKinds() {
        List<DeepCleanUiModel> kinds = new ArrayList<>();
        for (String kind : KINDS) {
            List<CleanUpUiModel> list = files.get(kind);
            boolean showFile = ("图片".equals(kind) || "视频".equals(kind)) && !list.isEmpty();
            kinds.add(new DeepCleanUiModel(showFile ? list.get(0).getFilePath() : "", kind, getSize(kind)));
        }
        return kinds;
    }

    public synchronized long getSize(String kind) {
        long size = 0;
        for (CleanUpUiModel model : files.get(kind)) {
            size += model.getFileSize();
        }
        return size;
    }

    public synchronized long getTotalSize() {
        long size = 0;
        for (String kind : KINDS) {
            size += getSize(kind);
        }
        return size;
    }

    /** What was deleted of this kind since the scan. */
    public synchronized long getDeletedSize(String kind) {
        return deleted.get(kind);
    }

    /** Deletes the files of one kind and returns the bytes deleted. */
    public synchronized long delete(String kind) {
        long size = 0;
        Iterator<CleanUpUiModel> it = files.get(kind).iterator();
        while (it.hasNext()) {
            CleanUpUiModel model = it.next();
            // Files that fail to delete stay listed and counted. With files of 100, 200 and 300
            // bytes and the 200 one failing, this returns 400 and getSize then gives 200.
            if (new File(model.getFilePath()).delete()) {
                size += model.getFileSize();
                it.remove();
            }
        }
        deleted.put(kind, deleted.get(kind) + size);
        return size;
    }
}
