package com.pellebex.ewhale.event;

/**
 * 用户信息（积分、等级等）有变化，需要重新获取时发出的事件
 */
public class EventUpdateInfo {
}
