package com.cybetix.bubblelib.base.view;

/**
 * 页面(View层)标识接口，各契约的 View 接口继承它
 */
public interface BaseView {
}
