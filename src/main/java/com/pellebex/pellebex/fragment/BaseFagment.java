package com.pellebex.pellebex.fragment;

import android.support.v4.app.Fragment;

/**
 * Empty common base for the app's fragments.
 */
public class BaseFagment extends Fragment {
}
