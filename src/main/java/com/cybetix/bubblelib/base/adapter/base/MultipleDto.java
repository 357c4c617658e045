/*
 * Abstract base for diffable list items that carry a mutable int view type; subclasses supply the
 * diff id and content that BaseDiffDto requires.
 */
package com.cybetix.bubblelib.base.adapter.base;

import com.cybetix.bubblelib.utils.diff.BaseDiffDto;

public abstract class MultipleDto implements BaseDiffDto {
    /**
     * Package-private, so classes in this package can change it without the setter.
     */
    int multipleType;

    public MultipleDto(int multipleType) {
        this.multipleType = multipleType;
    }

    public int getMultipleType() {
        return multipleType;
    }

    public void setMultipleType(int multipleType) {
        this.multipleType = multipleType;
    }
}
