/*
 * A subclass calls super.onCreate, then setContentView with its layout id. Until that call,
 * bindingView and viewModel are null, and the title-bar views cannot be found. setContentView
 * wraps the screen's layout in the shared layout_base frame, then builds viewModel by reflection.
 * setTitle, showContentView and the exchange-button methods all look up views in that frame.
 */
package com.syralix.syralix_educate.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.syralix.syralix_educate.R;

import java.lang.reflect.ParameterizedType;

/**
 * setContentView puts the screen's data-binding layout under the title bar, hidden until
 * showContentView, and makes viewModel from the class's first type argument.
 */
public class BaseActivity<VM extends ViewModel, SV extends ViewDataBinding> extends AppCompatActivity {
    protected VM viewModel;
    protected SV bindingView;
    // 加载对话框
    protected Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built here but not shown by this class.
        dialog = new AlertDialog.Builder(this).setMessage("加载中…").create();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setContentView(int layoutResID) {
        View base = getLayoutInflater().inflate(R.layout.layout_base, null);
        // With attachToParent set to true, the screen's layout is added straight into the frame's
        // container.
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, base.findViewById(R.id.container), true);
        super.setContentView(base);
        // This works only for a class that directly extends BaseActivity with concrete type
        // arguments. For example, CouponExchangeActivity yields CouponViewModel. A further
        // subclass would have a superclass without type arguments, and the cast would fail.
        Class<VM> viewModelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // The provider is scoped to this activity, so the same instance is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(viewModelClass);
    }

    /**
     * The text goes into the bar's own TextView, not the window title, so this must be called
     * after setContentView.
     */
    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.tv_bar_title)).setText(title);
    }

    protected void showContentView() {
        findViewById(R.id.container).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the title bar's exchange button, which is hidden on other screens.
     */
    protected void showExchangeCoupon() {
        findViewById(R.id.tv_exchange).setVisibility(View.VISIBLE);
    }

    protected void setExchangeCouponListener(View.OnClickListener listener) {
        findViewById(R.id.tv_exchange).setOnClickListener(listener);
    }
}
