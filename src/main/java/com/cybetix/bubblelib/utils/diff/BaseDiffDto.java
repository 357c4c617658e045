/*
 * Each item gives a string identity and a string summarizing its content for diff comparison.
 */
package com.cybetix.bubblelib.utils.diff;

public interface BaseDiffDto {
    String getDiffItemId();
    String getDiffContent();
}
