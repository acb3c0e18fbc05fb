/*
 * Builds one page per tab from its position and the shared type; only the visible page is resumed.
 */
package module.core.app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * One ImagePageFragment per tab.
 */
public class ImagePagerAdapter extends FragmentPagerAdapter {
    private final int tabCount;
    private final String type;

    public ImagePagerAdapter(FragmentManager fm, int tabCount, String type) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
        this.type = type;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Passed as arguments, not fields, so a page that the system recreates keeps its position
        // and type.
        return ImagePageFragment.newInstance(position, type);
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
