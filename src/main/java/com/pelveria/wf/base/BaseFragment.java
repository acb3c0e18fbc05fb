/*
 * Gives fragments a fixed setup order. onCreateView inflates the layout from getLayoutId without
 * attaching it and binds ButterKnife to it. onViewCreated then runs initView before initData, and
 * onDestroyView unbinds. A subclass that overrides onViewCreated and needs initData's work must
 * call super first.
 */
package com.pelveria.wf.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates {@link #getLayoutId()}, binds ButterKnife, then calls {@link #initView()} and
 * {@link #initData()}.
 */
public abstract class BaseFragment extends Fragment {

    private View rootView;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public View getRootView() {
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields, so they must not be used after onDestroyView.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
