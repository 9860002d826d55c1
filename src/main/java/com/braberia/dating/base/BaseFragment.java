/*
 * Gives subclasses a view binding that is built before any of their own setup code runs.
 * onCreateView first inflates the binding, then calls initView, then returns the binding's root
 * view. initView can therefore use the binding field directly.
 */
package com.braberia.dating.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public  abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    /**
     * Set on each onCreateView call and stays null until then, so views must not be touched
     * through it before that call.
     */
    protected T binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 1、ViewBinding的绑定
        setBinding(inflater, container);

        // 2、界面初始化
        initView();

        // 3、返回view
        return binding.getRoot();
    }

    private void setBinding(LayoutInflater inflater, ViewGroup container) {

        // The cast below needs the concrete fragment to extend BaseFragment directly with a real
        // class argument, such as BaseFragment<AboutusAtyBinding>. A deeper subclass, or a raw
        // one, makes getGenericSuperclass return a type the casts cannot handle.
        Type type = this.getClass().getGenericSuperclass();

        ParameterizedType parameterizedType = (ParameterizedType) type;

        Type[] arguments = parameterizedType.getActualTypeArguments();

        Class<T> clz = (Class<T>) arguments[0];

        Method inflate = null;

        try {

            inflate = clz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);

            // The binding's static three-argument inflate is called with a null receiver. Passing
            // false keeps the view out of the container, which is what a fragment's view needs.
            // Any lookup or invoke failure is rethrown unchecked.
            binding = (T) inflate.invoke(null, inflater, container, false);

        } catch (Exception e) {

            throw new RuntimeException(e);
        }

    }


    public abstract void initView();
}
