/*
 * Retrofit service interface whose methods each describe a form-encoded POST returning an rx
 * Observable of JsonResult wrapping a DTO. Every method except collect sends the caller's
 * sessionid as a form field. collect sends whatever keys the map holds. Paths are relative, so
 * they resolve against the base URL of the Retrofit instance that builds this interface.
 */
package com.pellebex.pellebex.api;

import com.http.JsonResult;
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

public interface AuthApi {

    /**
     * 喜欢
     * @param sessionid
     * @return
     */
    @FormUrlEncoded
    @POST("m/api.php?action=tag&job=like&sign=YOUR_TAG_SIGN")
    Observable<JsonResult<List<SameHobbyDto>>> sameHobby(@Field("sessionid") String sessionid);

    /**
     * 日历
     * @param sessionid
     * @return
     */
    @FormUrlEncoded
    @POST("m/api.php?action=book&job=calendar&sign=YOUR_BOOK_SIGN")
    Observable<JsonResult<CalendarPostDto>> calendarPost(@Field("sessionid") String sessionid);

    /**
     * 申请开通权限
     * @param sessionid
     * @return
     */
    @FormUrlEncoded
    @POST("m/api.php?action=book&job=show&sign=YOUR_BOOK_SIGN")
    Observable<JsonResult<List<RankPermissionDto>>> rankPermission(@Field("sessionid") String sessionid);

    /**
     * 公告
     * @param sessionid
     * @return
     */
    @FormUrlEncoded
    @POST("m/api.php?action=notice&job=list&sign=YOUR_NOTICE_SIGN")
    Observable<JsonResult<List<AnnouncementDto>>> announcement(@Field("sessionid") String sessionid);

    /**
     * 公告详情
     * @param aid
     * @param sessionid
     * @return
     */
    @FormUrlEncoded
    @POST("m/api.php?action=notice&job=read&sign=YOUR_NOTICE_SIGN")
    Observable<JsonResult<AnnoucDetailDto>> announcDetail(@Field("aid") String aid, @Field("sessionid") String sessionid);

    /**
     *  关注
     * @param action
     * @param touid
     * @param sessionid
     * @return
     */
    @POST("m/pw_ajax.php?from=app&oauth=post_attention")
    @FormUrlEncoded
    Observable<JsonResult<EmptyDto>> concern(@Field("action") String action,@Field("touid") String touid,@Field("sessionid") String sessionid);

    /**
     * 收藏
     * @return
     */
    @POST("apps.php?from=app&oauth=post_collection")
    @FormUrlEncoded
    Observable<JsonResult<EmptyDto>> collect(@FieldMap Map<String, Object> map);

}
