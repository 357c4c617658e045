/*
 * Placeholder list item that carries only a view type; items of the same type share the diff id
 * "type_" plus that type.
 */
package com.cybetix.bubblelib.base.adapter.base;

import androidx.annotation.NonNull;

public class EmptyMultipleDto extends MultipleDto {

    public EmptyMultipleDto(int multipleType) {
        super(multipleType);
    }

    @NonNull
    @Override
    public String getDiffItemId() {
        return "type_" + getMultipleType();
    }

    @NonNull
    @Override
    public String getDiffContent() {
        // Object.toString(), class name plus identity hash, so two distinct instances differ in
        // content unless a subclass overrides toString.
        return toString();
    }
}
