package com.pellebex.pellebex.util;

import com.pellebex.qmlibrary.utils.QMLog;

/**
 * The library's QMLog under the app's older util name.
 */
public class LogUtil extends QMLog {
}
