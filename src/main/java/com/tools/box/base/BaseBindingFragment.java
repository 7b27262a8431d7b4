/*
 * Gives dialog fragments view-binding content and a window sized against the screen. onCreateView
 * builds the binding and returns its root, onViewCreated then runs initViews before initListeners,
 * and onStart resizes the window each time the dialog starts.
 */
package com.tools.box.base;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog fragment whose content is a view binding. The window takes widthRatio of the screen width
 * and heightRatio of its height; a height ratio of 0 wraps the content.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends DialogFragment {
    private final float widthRatio;
    private final float heightRatio;
    /**
     * Null until onCreateView runs; initViews and initListeners come later, so they can read it.
     */
    protected VB binding;

    public BaseBindingFragment(float widthRatio, float heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public abstract VB createViewBinding();

    public abstract void initViews();

    public abstract void initListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createViewBinding gets neither the inflater nor the container, so the subclass inflates
        // on its own.
        binding = createViewBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // With heightRatio 0.5 on a 2000-pixel-tall screen the height is 1000; a ratio of 0 or
        // below gives WRAP_CONTENT.
        int height = heightRatio > 0 ? (int) (metrics.heightPixels * heightRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
        requireDialog().getWindow().setLayout((int) (metrics.widthPixels * widthRatio), height);
    }
}
