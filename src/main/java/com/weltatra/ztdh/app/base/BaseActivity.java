/*
 * Gives every screen a shared setup. onCreate sets mContext and mSetting before the binding is
 * made, so each of the three hooks can rely on them and on mViewBinding. inflateBinding finds the
 * binding class by reflection, and LazyViewPager2BaseFragment reuses it.
 */
package com.weltatra.ztdh.app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.library.net.http.ApiService;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * An activity over the view binding named by its type argument: onCreate inflates it, shows it, then
 * runs initHeadView, initView and bodyMethod.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB mViewBinding;
    public Context mContext;
    public SharedPreferences mSetting;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mContext = this;
        mSetting = PreferenceManager.getDefaultSharedPreferences(this);
        // getClass() is the concrete subclass, so the binding named in that subclass's extends
        // clause is the one inflated.
        mViewBinding = inflateBinding(getClass(), getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        // The hooks run in this order, so bodyMethod's requests can use an adapter that initView
        // has already built.
        initHeadView(bundle);
        initView();
        bodyMethod();
    }

    /** Calls the static inflate(LayoutInflater) of the binding class that type's superclass names. */
    @SuppressWarnings("unchecked")
    static <VB> VB inflateBinding(Class<?> type, LayoutInflater inflater) {
        Type superType = type.getGenericSuperclass();
        // This climbs past non-generic subclasses. For class A extends VideoTypeListActivity, A's
        // superclass is a plain Class, and the next step reaches
        // BaseActivity<AcVideoTypeListBinding>. A class with no parameterized ancestor runs past
        // Object and throws NullPointerException.
        while (!(superType instanceof ParameterizedType)) {
            superType = ((Class<?>) superType).getGenericSuperclass();
        }
        // The first type argument must be a concrete class; a type variable there fails this cast.
        Class<?> binding = (Class<?>) ((ParameterizedType) superType).getActualTypeArguments()[0];
        try {
            // The receiver is null because inflate is static. An exception thrown inside inflate
            // arrives as InvocationTargetException and is wrapped like a missing method.
            return (VB) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + binding.getName(), e);
        }
    }

    public ApiService getApiService() {
        return AppExecutor.instance.getApiService();
    }

    public abstract void initHeadView(Bundle bundle);

    public abstract void initView();

    public abstract void bodyMethod();
}
