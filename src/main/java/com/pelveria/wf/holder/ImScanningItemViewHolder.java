/*
 * View holder for one row of an IM scan result: a type icon, the type name, its size, a clean
 * button and a divider. bindData draws the row from a DeepCleanUiModel. Clean button taps are
 * turned into an EventBus event carrying the row position and type name. The holder is also an
 * EventBus subscriber. When a delete event names this row's type, it shows the bound size minus
 * the deleted amount. Registration runs from construction until onViewRecycled and is restored on
 * the next bindData.
 */
package com.pelveria.wf.holder;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.pelveria.wf.base.BaseViewHolder;
import com.pelveria.wf.model.DeepCleanUiModel;
import com.bumptech.glide.Glide;
import com.zxwfx.wf.R;

import app.core.common.base.BaseActivity;
import app.wifi.ui.common.click.throttle.ClickInterval;
import app.finish.event.ClickThrottle;
import core.clean.common.util.format.FileSizeFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * IM 扫描条目 holder
 */
public class ImScanningItemViewHolder extends BaseViewHolder {
    /**
     * Shows the clean type; onCleanClick reads this text back as the type it posts.
     */
    public final TextView titleView;
    public final TextView textView;
    public final ImageView reassuredImage;
    public final View dividerView;
    /**
     * Set on each bindData and read by onItemDeleted; it is null until the first bind, so an event
     * arriving before then cannot be compared.
     */
    public DeepCleanUiModel cleanModel;
    /**
     * Clicks less than 500 ms apart are told apart by ClickInterval.isFastClick.
     */
    public final ClickInterval clickThrottle = new ClickInterval(500L);


    /**
     * The activity is passed to the base holder; the view must contain the image, title, text,
     * clean button and divider ids looked up below.
     */
    public ImScanningItemViewHolder(BaseActivity activity, View view) {
        super(activity, view);

        // The holder registers here and again in bindData after onViewRecycled unregistered it.
        EventBus.getDefault().register(this);
        reassuredImage = view.findViewById(R.id.reassured_image);
        titleView = view.findViewById(R.id.reassured_title);
        textView = view.findViewById(R.id.reassured_text);
        Button btn = view.findViewById(R.id.goto_clean);
        // The button is not stored; taps reach onCleanClick, which applies the click throttle.
        btn.setOnClickListener(this::onCleanClick);
        dividerView = view.findViewById(R.id.dividing);
    }

    @Override
    public void onViewRecycled() {
        // Unregistering first stops a recycled holder from applying delete events meant for a row
        // it no longer shows.
        EventBus.getDefault().unregister(this);
        super.onViewRecycled();
    }

    @SuppressWarnings("unchecked")
    public void bindData(DeepCleanUiModel model, boolean shouldShowDivider) {
        // EventBus throws if an already registered subscriber registers again, so registration
        // happens only when it is missing, such as after recycling.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cleanModel = model;
        String cleanType = model.getType();
        // Only five type strings are handled; any other type throws below, so the scanner and this
        // switch must use the same strings.
        switch (cleanType) {
            case "图片": {
                // For images and videos the item's own path is loaded; if the path is empty a
                // fixed drawable for that kind is used instead.
                Glide.with(itemView.getContext())
                        .load(TextUtils.isEmpty(model.getImagePath()) ? R.drawable.ic_pic_image : model.getImagePath())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);
                break;
            }
            case "视频": {
                Glide.with(itemView.getContext())
                        .load(TextUtils.isEmpty(model.getImagePath()) ? R.drawable.ic_video_image : model.getImagePath())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);
                break;
            }
            // Voice, emoji and download rows always show a fixed drawable, whatever imagePath
            // holds.
            case "语音":
                Glide.with(itemView.getContext())
                        .load(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_voice))
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);
                break;
            case "表情":
                Glide.with(itemView.getContext())
                        .load(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_emoj))
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);
                break;
            case "下载":
                Glide.with(itemView.getContext())
                        .load(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_download_image))
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(reassuredImage);
                break;
            default:
                // An unknown type throws during binding rather than leaving a row with a stale
                // icon.
                throw new IllegalArgumentException("cleanType not support: " + cleanType);
        }

        titleView.setText(cleanType);
        // getSize returns a Long that is unboxed here, so a null size throws. Every hyphen in the
        // formatted text is shown as a space.
        textView.setText(FileSizeFormatter.format(model.getSize()).replace("-", " "));
        // The caller decides per row whether the divider shows; GONE also removes the space it
        // takes.
        dividerView.setVisibility(shouldShowDivider ? View.VISIBLE : View.GONE);
    }

    /**
     * The event carries no model, only the adapter position and the type text shown in titleView.
     */
    public final void onCleanClick(View view) {
        if (!clickThrottle.isFastClick()) {
            // Code 3001 marks a clean tap. getAdapterPosition can be RecyclerView.NO_POSITION (-1)
            // while the row is not laid out, and that value is posted unchanged.
            EventBus.getDefault().post(new ClickThrottle<>(3001, new Pair<>(getAdapterPosition(), titleView.getText().toString())));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemDeleted(ClickThrottle<String, Long> event) {
        // EventBus matches by raw class, so this also receives the 3001 clean-tap events every row
        // posts; only codes 4009 and 4010 are treated as deletes.
        if (event.getCode() == 4009 || event.getCode() == 4010) {
            Pair<String, Long> pair = event.getData();
            String removeType = pair.first;
            Long size = pair.second;
            // Each registered row receives every delete event; only the row whose type equals
            // removeType, ignoring case, updates. For example, a bound size of 5000 and an event
            // size of 1200 show the formatted 3800.
            if (!TextUtils.isEmpty(removeType)) {
                if (cleanModel.getType().equalsIgnoreCase(removeType)) {
                    // A null size throws when unboxed. The size is what was deleted of this kind
                    // so far, so the row shows what is left of the bound total.
                    long newSize = cleanModel.getSize() - size;
                    textView.setText(FileSizeFormatter.format(newSize).replace("-", " "));
                }
            }
        }
    }
}
