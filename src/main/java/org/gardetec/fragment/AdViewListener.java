package org.gardetec.fragment;

import android.util.Log;

import f3.c_2;
import f3.i_2;

/**
 * Banner ad listener: only load failure and load success are logged; the other callbacks do
 * nothing.
 */
public final class AdViewListener extends c_2 {
    @Override
    public void d() {
    }

    @Override
    public void c(i_2 adError) {
        Log.e("ad", "adView:" + adError.b);
    }

    @Override
    public void f() {
    }

    @Override
    public void b() {
    }

    @Override
    public void e() {
        Log.e("ad", "adView success");
    }

    @Override
    public void O() {
    }
}
