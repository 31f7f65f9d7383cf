/*
 * Abstract Dialog base whose window attachment and onCreate run in native code, while each
 * subclass supplies the content through createView and initViews. The constructor keeps the
 * context, calls the native no-argument O000O0O00OO0O0OOOO0, and then turns on cancel by outside
 * touch.
 */
package com.hn.cc.un;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.yyt.shell.runtime.natives.core.loader.NativeRegistrar;

public abstract class BaseDialog extends Dialog {

    private Context dialogContext;

    private boolean ready = false;

    private View rootView;
    private LinearLayout buttonLayout;
    private LinearLayout contentLayout;
    /**
     * Starts at 1.0f, while the other float fields stay 0 until something assigns them.
     */
    private float alpha = 1.0f;
    private float density;
    private float heightRatio;
    private DisplayMetrics displayMetrics;
    static {
        // Runs once when the class loads, before any constructor or native method here, and passes
        // 200 to NativeRegistrar.
        NativeRegistrar.register(200);
    }

    public BaseDialog(Context context) {
        super(context);
        dialogContext = context;
        // This runs inside the constructor, before the dialog is shown and while ready, rootView
        // and the layouts still hold their defaults.
        this.O000O0O00OO0O0OOOO0();
        this.setCanceledOnTouchOutside(true);
    }

    public native void O000O0O00OO0O0OOOO0();

    @Override
    public native void onAttachedToWindow();

    public native void O000O0O00OO0O0OOO0O(boolean f);

    public native void O000O0O00OO0O0OOO0O(float dimAmount);

    public native void O000O0O00OO0O0OOOO0(float f);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    public abstract View createView();

    public abstract void initViews();
}
