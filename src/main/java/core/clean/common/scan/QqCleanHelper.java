/*
 * create() makes one instance under the class lock on first use, and getFolders names two folders
 * under external storage.
 */
package core.clean.common.scan;

/**
 * QQ's chat files; one instance, so the scan screen and the clean fragment share its result.
 */
public class QqCleanHelper extends ImCleanHelper {
    private static QqCleanHelper instance;

    public static synchronized QqCleanHelper create() {
        if (instance == null) {
            instance = new QqCleanHelper();
        }
        return instance;
    }

    @Override
    protected String[] getFolders() {
        return new String[]{"tencent/MobileQQ", "Android/data/com.tencent.mobileqq/Tencent/MobileQQ"};
    }
}
