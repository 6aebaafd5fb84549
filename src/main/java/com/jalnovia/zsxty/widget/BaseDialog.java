/*
 * Base for dialog fragments that show a title-less dialog with a transparent window and content
 * from a subclass layout. When the view is created, getLayoutId is inflated into rootView and
 * initView then runs, so subclasses find their views through rootView there. disableDismiss needs
 * the dialog to exist, so it must be called after onCreateDialog.
 */
package com.jalnovia.zsxty.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialog extends DialogFragment {
    /**
     * Set in onCreateView; null before that.
     */
    public View rootView;

    public abstract int getLayoutId();

    public abstract void initView();

    // Prevents the dialog from being dismissed by outside touches or the back key
    public void disableDismiss() {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // setCancelable(false) already stops the back key from cancelling; the key listener also
        // consumes the back key before the dialog handles it.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> isBackKey(dialog, keyCode, event));
    }

    // Consumes the back key event
    public static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true for both the down and up events of the back key, marking them consumed;
        // every other key passes through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The no-title feature must be requested here, before DialogFragment sets the dialog's
        // content from onCreateView, because a window rejects feature requests once content is
        // added.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // no title bar
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // transparent window background
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // attachToRoot is false because DialogFragment itself places the returned view in the
        // dialog.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // initView runs before the view is returned, so rootView is usable there but getView()
        // still returns null.
        initView();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


}
