/*
 * Shows a vertical list built from two app lists that are loaded on a worker thread. initView
 * shows the loading state and starts the thread. The thread calls
 * NotificationAccessHelper.getAppLists and posts the resulting Pair to messageHandler as a message
 * with what set to 1. messageHandler runs on the main thread, where it hides the loading state and
 * only then builds the RecyclerView's layout manager, decoration and adapter, so the list stays
 * empty until that message arrives.
 */
package com.pelveria.wf.activity.notification;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pelveria.wf.model.AppFileModel;
import com.pelveria.wf.widgets.recycleview.LRecyclerView;
import com.pelveria.wf.widgets.recycleview.decoration.LinearHeaderFooterItemDecotation;
import com.zxwfx.wf.R;

import java.util.List;

import app.security.adapter.NotificationAppAdapter;
import app.core.common.base.BaseActivity;
import app.finish.NotificationAccessHelper;

public class NotificationSettingActivity extends BaseActivity
{
    @BindView(R.id.lrv_notification_setting)
    public LRecyclerView lRecyclerView;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_notifiaction_setting;
    }

    /**
     * The field initializer runs while the activity is constructed on the main thread, so the
     * no-argument Handler attaches to the main looper and handleMessage may touch views. Messages
     * whose what is anything other than 1 are ignored.
     */
    public Handler messageHandler=new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if(msg.what==1)
            {
                hideLoading();

                // This unchecked cast relies on the worker thread placing the Pair from
                // getAppLists in obj.
                final Pair<List<AppFileModel>,List<AppFileModel>> data= (Pair<List<AppFileModel>,List<AppFileModel>>)msg.obj;
                NotificationSettingActivity.this.lRecyclerView.setLayoutManager(new LinearLayoutManager(NotificationSettingActivity.this, LinearLayoutManager.VERTICAL, false));
                NotificationSettingActivity.this.lRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(NotificationSettingActivity.this, 1, new int[]{1, 1}));
                NotificationAppAdapter adapter=new NotificationAppAdapter(NotificationSettingActivity.this,data);
                NotificationSettingActivity.this.lRecyclerView.setAdapter(adapter);
            }
        }
    };


    @Override public void initView()
    {
        initToolbar();

        setToolbarTitle(getString(R.string.notification_setting_title));

        showLoading();

        // App lists are loaded off the main thread and handed back through the handler
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                final Pair<List<AppFileModel>,List<AppFileModel>> appModels = NotificationAccessHelper.getAppLists(NotificationSettingActivity.this);
                Message msg=new Message();
                msg.what=1;
                msg.obj=appModels;
                NotificationSettingActivity.this.messageHandler.sendMessage(msg);
            }
        }).start();
    }
}
