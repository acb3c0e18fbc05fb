/*
 * Shows a progress list where each row has a title, a size label, a spinning progress icon and a
 * finished icon. setItems replaces the list and rebinds everything. onBindViewHolder reads status
 * 0 as in progress, which shows the progress icon with an endless rotation. It reads status 1 as
 * finished, which shows the size label and the finish icon and stops the rotation.
 */
package app.security.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.TikTokUIModel;
import com.zxwfx.wf.R;

import java.util.ArrayList;

public class TikTokAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount reads its size directly, so this must be set through setItems before the list
     * is laid out.
     */
    public ArrayList<TikTokUIModel> items;
    
    public TikTokAdapter(Context context) {

    }

    public void setItems(ArrayList<TikTokUIModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TikTokViewHolder) {
            final TikTokUIModel itemInfo = items.get(position);

            TikTokViewHolder itemHolder = (TikTokViewHolder) holder;

            itemHolder.titleView.setText(itemInfo.getText());
            itemHolder.mbView.setText(itemInfo.getMb());
            // Statuses other than 0 and 1 change nothing, leaving whatever visibility and
            // animation the holder already had.
            if (itemInfo.getStatus() == 0) {
                itemHolder.mbView.setVisibility(View.GONE);
                itemHolder.proView.setVisibility(View.VISIBLE);
                itemHolder.finishView.setVisibility(View.GONE);

                // 开始动画
                RotateAnimation rotate = new RotateAnimation(0f, 360 * 3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Each cycle turns three full rotations (1080 degrees) in 1000 ms around the
                // icon's centre (0.5, 0.5 relative to itself). The cycle then restarts from 0 with
                // no end. The linear interpolator keeps the speed constant so the restart shows no
                // slowdown.
                rotate.setDuration(1000);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setRepeatMode(Animation.RESTART);//设置重复模式
                LinearInterpolator lin = new LinearInterpolator();
                rotate.setInterpolator(lin);
                // Attaching a new animation replaces any animation the icon kept from an earlier
                // bind.
                itemHolder.proView.setAnimation(rotate);
            } else if (itemInfo.getStatus() == 1){
                // Finished rows show the size text and finish icon in place of the progress icon.
                itemHolder.mbView.setVisibility(View.VISIBLE);
                itemHolder.proView.setVisibility(View.GONE);
                itemHolder.finishView.setVisibility(View.VISIBLE);

                // 清除动画
                itemHolder.proView.clearAnimation();
            }
        }
    }


    /**
     * recycler holder for 进度列表展示
     */
    public class TikTokViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView mbView;
        public ImageView proView;
        public ImageView finishView;
        public TikTokViewHolder(View v) {
            super(v);
            // The four child views are looked up once per holder, so later binds reuse these
            // references.
            titleView = v.findViewById(R.id.item_text);
            mbView = v.findViewById(R.id.item_mb);
            proView = v.findViewById(R.id.item_pro);
            finishView = v.findViewById(R.id.item_finish);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tiktok, parent, false);
        return new TikTokViewHolder(v);
    }
}
