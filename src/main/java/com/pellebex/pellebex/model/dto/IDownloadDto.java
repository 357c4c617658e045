package com.pellebex.pellebex.model.dto;

/**
 * A file that can be downloaded: its attachment id, its name, and the path (relative to the
 * download base URL, or absolute) it is fetched from.
 */
public interface IDownloadDto {
    /**
     * Attachment id of the downloadable file.
     */
    String getAid();

    String getName();

    /**
     * Callers must resolve a relative value against the base URL before fetching.
     */
    String getDownloadUrl();
}
