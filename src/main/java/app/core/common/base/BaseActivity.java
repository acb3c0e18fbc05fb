/*
 * Common base for screens that builds the content view, binds views and offers shared toolbar and
 * loading-spinner helpers. onCreate sets the layout, binds ButterKnife and then calls initView, so
 * subclasses override getLayoutId and initView rather than onCreate; onDestroy releases the
 * binding. The toolbar helpers look up toolbar_back and toolbar_title and do nothing when a layout
 * lacks them.
 */
package app.core.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zxwfx.wf.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout of {@link #getLayoutId()}, binds ButterKnife, then
 * calls {@link #initView()}. A layout id of 0 leaves the content to the subclass.
 */
public class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    private View loadingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so ButterKnife can find its views; with id 0 the
        // unbinder stays null.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
        // Runs after binding, so bound fields are ready inside initView.
        initView();
    }

    public int getLayoutId() {
        return 0;
    }

    public void initView() {
    }

    /** Wires the shared toolbar's back arrow to {@link #onNavigationClick()}. */
    public void initToolbar() {
        View back = findViewById(R.id.toolbar_back);
        if (back != null) {
            back.setOnClickListener(v -> onNavigationClick());
        }
    }

    public void setToolbarTitle(String title) {
        TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setNavigationIcon(int resId) {
        ImageView back = findViewById(R.id.toolbar_back);
        if (back != null) {
            back.setImageResource(resId);
        }
    }

    public void onNavigationClick() {
        finish();
    }

    public void showLoading() {
        // The spinner is created once, centred over the content frame, and after that only shown
        // or hidden; hideLoading before any showLoading does nothing.
        if (loadingView == null) {
            ProgressBar bar = new ProgressBar(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.CENTER);
            ((ViewGroup) findViewById(android.R.id.content)).addView(bar, params);
            loadingView = bar;
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Null when the layout id was 0 and nothing was bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
