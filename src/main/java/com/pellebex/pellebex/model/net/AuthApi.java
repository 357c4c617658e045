/*
 * Declares form-encoded POST calls that return RxJava 1 rx.Observable values of a qmlibrary
 * JsonResult, unlike Api, which uses RxJava 2. Most calls take the session id as an explicit
 * sessionid field, so the caller passes it on each call; collect takes a field map instead.
 */
package com.pellebex.pellebex.model.net;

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

public interface AuthApi {

    @FormUrlEncoded
    @POST(ApiConstant.GET_ANNOUNCEMENT_LIST)
    Observable<JsonResult<List<AnnouncementDto>>> announcement(@Field("sessionid") String sessionId);

    /**
     * calendarPost and rankPermission share the book action and its sign, differing only in job.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=book&job=calendar&sign=4623abf6bbdf3e42d0072dc89899f452")
    Observable<JsonResult<CalendarPostDto>> calendarPost(@Field("sessionid") String sessionid);

    @FormUrlEncoded
    @POST("m/api.php?action=book&job=show&sign=4623abf6bbdf3e42d0072dc89899f452")
    Observable<JsonResult<List<RankPermissionDto>>> rankPermission(@Field("sessionid") String sessionId);

    @FormUrlEncoded
    @POST("m/api.php?action=tag&job=like&sign=da1394d574af1dc8b673e684f418328e")
    Observable<JsonResult<List<SameHobbyDto>>> sameHobby(@Field("sessionid") String sessionId);

    /**
     * Takes all form fields from the map, so any sessionid must already be in it.
     */
    @FormUrlEncoded
    @POST("apps.php?from=app&oauth=post_collection")
    Observable<JsonResult<EmptyDto>> collect(@FieldMap Map<String, Object> params);

    /**
     * action and touid are sent as given; this path equals ApiConstant.FOLLOW_USER, written here
     * as a literal.
     */
    @FormUrlEncoded
    @POST("m/pw_ajax.php?from=app&oauth=post_attention")
    Observable<JsonResult<EmptyDto>> concern(@Field("action") String action,
                                             @Field("touid") String touid,
                                             @Field("sessionid") String sessionId);

    /**
     * Sends aid and sessionid as two form fields to the notice read job.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_ANNOUNCEMENT_DETAIL)
    Observable<JsonResult<AnnoucDetailDto>> announcDetail(@Field("aid") String aid,
                                                           @Field("sessionid") String sessionId);

}
