/*
 * Callback that receives one download DTO, typed to a subtype of IDownloadDto.
 */
package com.pellebex.pellebex.ui;

import com.pellebex.pellebex.model.dto.IDownloadDto;

public interface OnDownloadListener<T extends IDownloadDto> {
    void onDownload(T dto);
}
