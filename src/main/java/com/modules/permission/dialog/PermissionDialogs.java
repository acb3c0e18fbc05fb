/*
 * Builds the standard rationale dialog: the title comes from a string resource, the message from a
 * styled TextSpanBuilder, and the positive and negative labels are fixed. Both buttons always
 * appear. Cancelling behaviour and the result listener are left to the caller, as
 * PermissionRequest.start sets them.
 */
package com.modules.permission.dialog;

import androidx.fragment.app.FragmentActivity;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.modules.text.span.TextSpanBuilder;

public final class PermissionDialogs {

    private PermissionDialogs() {
    }

    public static DynamicDialogFragment create(FragmentActivity activity, int title, TextSpanBuilder message) {
        return new DynamicDialogFragment()
                .setTitle(activity.getString(title))
                .setMessage(message.build())
                .setPositiveText("去开启")
                .setNegativeText("暂不开启");
    }
}
