/*
 * Lists installed apps in two groups under header rows and moves an app between groups when its
 * switch is flipped. The constructor copies both lists. getItemViewType and onBindViewHolder map a
 * flat position to a header or to an index in one of the lists. move updates both the lists and
 * the stored JSON array of whitelisted packages before redrawing. AppHolder only renders a row and
 * forwards switch changes to move.
 */
package app.security.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.AppFileModel;
import com.zxwfx.wf.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.finish.PreferenceStore;

/**
 * The whitelist screen's rows: a header and the whitelisted apps, then a header and the other apps.
 * A row's switch (on = its notifications are cleaned) moves the app to the other group and adds or
 * removes its package in SP_NOTIFICATION_WHITE_LIST.
 */
public class NotificationAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_APP = 1;

    private final Context context;
    public final List<AppFileModel> whiteList;
    public final List<AppFileModel> appList;

    public NotificationAppAdapter(Context context, Pair<List<AppFileModel>, List<AppFileModel>> data) {
        this.context = context;
        // Copies, so moving apps never changes the caller's lists.
        this.whiteList = new ArrayList<>(data.first);
        this.appList = new ArrayList<>(data.second);
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the two headers.
        return whiteList.size() + appList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 whitelisted apps, position 0 is the first header, 1 to 3 are whitelisted apps, 4
        // is the second header, and 5 onwards are the other apps.
        return position == 0 || position == whiteList.size() + 1 ? TYPE_HEADER : TYPE_APP;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            // ViewHolder is abstract, so headers use an empty anonymous subclass; binding casts
            // the header layout's root to a TextView.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_notification_group, parent, false)) {
            };
        }
        return new AppHolder(inflater.inflate(R.layout.item_notification_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Headers show each group's current size, so they are rebound whenever the lists change.
        // With 3 whitelisted apps, position 5 maps to appList index 0 (5 − 3 − 2).
        if (position == 0) {
            ((TextView) holder.itemView).setText(context.getString(R.string.notification_white_group, whiteList.size()));
        } else if (position == whiteList.size() + 1) {
            ((TextView) holder.itemView).setText(context.getString(R.string.notification_clean_group, appList.size()));
        } else {
            ((AppHolder) holder).bind(position <= whiteList.size()
                    ? whiteList.get(position - 1) : appList.get(position - whiteList.size() - 2));
        }
    }

    private void move(AppFileModel app, boolean clean) {
        // The switch state records whether the app's notifications are cleaned. The app then
        // leaves its group and goes to the top of the other one.
        app.setSelect(clean);
        (clean ? whiteList : appList).remove(app);
        (clean ? appList : whiteList).add(0, app);
        // Only this app's package changes, so whitelisted packages that are not installed stay.
        JSONArray arr = new JSONArray();
        try {
            // A missing key starts from an empty array. If the stored text is not valid JSON, the
            // exception is logged and the list is rebuilt from nothing.
            JSONArray stored = new JSONArray((String) PreferenceStore.get(context, "SP_NOTIFICATION_WHITE_LIST", "[]"));
            for (int i = 0; i < stored.length(); i++) {
                // Dropping the app's package first means the later put cannot add a duplicate.
                if (!app.getPkg().equals(stored.optString(i))) arr.put(stored.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a move out of cleaning puts the package back into the whitelist.
        if (!clean) arr.put(app.getPkg());
        PreferenceStore.put(context, "SP_NOTIFICATION_WHITE_LIST", arr.toString());
        // A full refresh is needed because both headers, the group boundary and every later
        // position shift.
        notifyDataSetChanged();
    }

    class AppHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final SwitchCompat clean;

        AppHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.notification_app_icon);
            name = itemView.findViewById(R.id.notification_app_name);
            clean = itemView.findViewById(R.id.notification_app_switch);
        }

        void bind(AppFileModel app) {
            icon.setImageDrawable(app.getIcon());
            name.setText(app.getName());
            // The listener is cleared first so that setting the recycled switch's state does not
            // call move for the app it showed before.
            clean.setOnCheckedChangeListener(null);
            clean.setChecked(app.isSelect());
            clean.setOnCheckedChangeListener((button, checked) -> move(app, checked));
        }
    }
}
