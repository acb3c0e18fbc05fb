/*
 * create() makes one instance under the class lock on first use, and getFolders names two folders
 * under external storage.
 */
package core.clean.common.scan;

/**
 * WeChat's chat files; one instance, so the scan screen and the clean fragment share its result.
 */
public class WxCleanHelper extends ImCleanHelper {
    private static WxCleanHelper instance;

    public static synchronized WxCleanHelper create() {
        if (instance == null) {
            instance = new WxCleanHelper();
        }
        return instance;
    }

    @Override
    protected String[] getFolders() {
        return new String[]{"tencent/MicroMsg", "Android/data/com.tencent.mm/MicroMsg"};
    }
}
