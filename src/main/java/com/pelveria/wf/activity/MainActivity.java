/*
 * Main screen: a ViewPager2 of five fragments kept in step with a TabLayout. TITLES sets the page
 * count, the number of pages kept alive and the tab labels. Its order must match the positions in
 * createFragment.
 */
package com.pelveria.wf.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelveria.wf.fragment.HomeFragment;
import com.pelveria.wf.fragment.PermissionFragment;
import com.pelveria.wf.fragment.SettingFragment;
import com.pelveria.wf.fragment.ToolChestFragment;
import com.zxwfx.wf.R;

import app.core.common.base.BaseActivity;

/** The main screen: the five tabs of the app, each a page of the pager. */
public class MainActivity extends BaseActivity {

    private static final String[] TITLES = {"首页", "工具", "安全", "百宝箱", "我的"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        ViewPager2 pager = findViewById(R.id.main_pager);
        TabLayout tabs = findViewById(R.id.main_tabs);
        // Swiping is disabled, so pages change only through the tabs or from code.
        pager.setUserInputEnabled(false);
        // A limit equal to the page count creates every page with the pager and keeps it, instead
        // of rebuilding it on each tab switch.
        pager.setOffscreenPageLimit(TITLES.length);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new HomeFragment();
                    case 1:
                        return new ToolChestFragment();
                    case 2:
                        return new PermissionFragment();
                    case 3:
                        return new ToolBoxFragment();
                    // Position 4, the last title.
                    default:
                        return new SettingFragment();
                }
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });
        // attach throws unless the pager already has an adapter, which is why this comes last;
        // each tab's label is the title at its position.
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(TITLES[position])).attach();
    }
}
