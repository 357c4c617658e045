package com.pellebex.pellebex.tts.utils;

//离线文件资源类
public class OfflineResource {
}
