/*
 * Empty subclass of the androidx Fragment, adding no members or behavior.
 */
package com.pellebex.pellebex.fragment;

import androidx.fragment.app.Fragment;

public class BaseFagment extends Fragment {
}
