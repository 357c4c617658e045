/*
 * Holds two strings, create_uid and errorCode, behind getters and setters whose names keep the
 * field's underscore.
 */
package com.pellebex.pellebex.model.bean;

public class NewMessageDto {

    private String create_uid;
    private String errorCode;

    public String getCreate_uid() {
        return create_uid;
    }

    public void setCreate_uid(String create_uid) {
        this.create_uid = create_uid;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
