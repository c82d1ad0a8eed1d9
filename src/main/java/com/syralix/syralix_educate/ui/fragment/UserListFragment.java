/*
 * Builds a bare RecyclerView page whose adapter and request come from a subclass. onCreateView
 * creates the list and stores the adapter in a field. On every onResume, reload gets the user
 * through UserUtil and passes the user's sign to request. Each non-empty JSON answer then replaces
 * the adapter's rows with the array parsed as beanClass. reload uses the adapter field and the
 * view lifecycle owner, so it needs onCreateView to have run first.
 */
package com.syralix.syralix_educate.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.base.binding.BaseBindingAdapter;
import com.syralix.syralix_educate.data.UserUtil;
import com.syralix.syralix_educate.utils.RefreshHelper;

/**
 * The signed-in user's orders or coupons, reloaded whenever the page resumes.
 */
public abstract class UserListFragment<T> extends Fragment {
    /**
     * fastjson needs the element class at runtime; the type parameter T alone is erased and can't
     * be used for parsing.
     */
    private final Class<T> beanClass;
    protected BaseBindingAdapter<T, ?> adapter;

    protected UserListFragment(Class<T> beanClass) {
        this.beanClass = beanClass;
    }

    protected abstract BaseBindingAdapter<T, ?> createAdapter();

    protected abstract LiveData<String> request(String sign);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rv = new RecyclerView(inflater.getContext());
        // Gives a gap of dp_10 below each row and no side or top insets.
        RefreshHelper.initLinear(rv, getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        adapter = createAdapter();
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    protected void reload() {
        // Every resume observes a fresh LiveData from request, scoped to the view lifecycle so the
        // observer ends with the view.
        UserUtil.getUserInfo(user -> request(user.getSign()).observe(getViewLifecycleOwner(), s -> {
            // A null or empty answer keeps the current rows instead of clearing the list.
            if (!TextUtils.isEmpty(s)) {
                adapter.clear();
                adapter.addAll(JSONObject.parseArray(s, beanClass));
            }
        }));
    }
}
