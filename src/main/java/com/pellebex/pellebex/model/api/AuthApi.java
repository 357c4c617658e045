/*
 * Declares form-encoded POST endpoints for notices, a calendar, rank permissions, same-hobby
 * users, following a user and collecting, each returning an RxJava Observable of a JsonResult
 * wrapper. Retrofit builds the implementation, and the paths are relative, so they resolve against
 * the base URL of whichever Retrofit instance creates it. Most calls send the session ID as a form
 * field, and calls whose replies carry no useful body use EmptyDto.
 */
package com.pellebex.pellebex.model.api;

import com.pellebex.qmlibrary.http.JsonResult;
import com.pellebex.pellebex.model.dto.AnnoucDetailDto;
import com.pellebex.pellebex.model.dto.AnnouncementDto;
import com.pellebex.pellebex.model.dto.CalendarPostDto;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.dto.RankPermissionDto;
import com.pellebex.pellebex.model.dto.SameHobbyDto;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Unlike the other methods, collect takes a FieldMap, so the caller must put every form field,
 * including any session ID, into the map; concern and announcDetail send a target user ID or
 * notice ID alongside the session.
 */
public interface AuthApi {
    /**
     * 获取公告列表
     */
    @FormUrlEncoded
    @POST("m/api.php?action=notice&job=list&sign=YOUR_NOTICE_SIGN")
    Observable<JsonResult<List<AnnouncementDto>>> announcement(@Field("sessionid") String sessionid);

    /**
     * 获取日历列表
     */
    @FormUrlEncoded
    @POST("m/api.php?action=book&job=calendar&sign=YOUR_BOOK_SIGN")
    Observable<JsonResult<CalendarPostDto>> calendarPost(@Field("sessionid") String sessionid);

    /**
     * 获取用户权限列表
     */
    @FormUrlEncoded
    @POST("m/api.php?action=book&job=show&sign=YOUR_BOOK_SIGN")
    Observable<JsonResult<List<RankPermissionDto>>> rankPermission(@Field("sessionid") String sessionid);

    /**
     * 用户关注
     */
    @FormUrlEncoded
    @POST("m/pw_ajax.php?from=app&oauth=post_attention")
    Observable<JsonResult<EmptyDto>> concern(@Field("action") String action, @Field("touid") String touid, @Field("sessionid") String sessionid);

    /**
     * 公告详情
     */
    @FormUrlEncoded
    @POST("m/api.php?action=notice&job=read&sign=YOUR_NOTICE_SIGN")
    Observable<JsonResult<AnnoucDetailDto>> announcDetail(@Field("aid") String aid, @Field("sessionid") String sessionid);

    /**
     * 相同爱好用户
     */
    @FormUrlEncoded
    @POST("m/api.php?action=tag&job=like&sign=YOUR_TAG_SIGN")
    Observable<JsonResult<List<SameHobbyDto>>> sameHobby(@Field("sessionid") String sessionid);

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("apps.php?from=app&oauth=post_collection")
    Observable<JsonResult<EmptyDto>> collect(@FieldMap Map<String,Object> param);
}
