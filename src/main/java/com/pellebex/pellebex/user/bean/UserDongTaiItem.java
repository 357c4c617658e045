/*
 * A user activity feed entry that reuses Tiezi unchanged.
 */
package com.pellebex.pellebex.user.bean;

import com.pellebex.pellebex.topic.bean.Tiezi;

public class UserDongTaiItem extends Tiezi{
}
