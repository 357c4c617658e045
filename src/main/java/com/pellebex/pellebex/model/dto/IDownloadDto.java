package com.pellebex.pellebex.model.dto;

public interface IDownloadDto {
}
