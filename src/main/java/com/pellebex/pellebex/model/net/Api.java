/*
 * Declares form-encoded POST calls that each return an RxJava 2 Observable of a qmlibrary
 * JsonResult around a typed payload. Each method takes every form field in one map, so the caller
 * must put in all fields itself, including any sessionid. All paths come from ApiConstant except
 * the one for adSwitch.
 */
package com.pellebex.pellebex.model.net;

import com.pellebex.qmlibrary.http.JsonResult;
import com.pellebex.pellebex.model.dto.AdSwitchDto;
import com.pellebex.pellebex.model.dto.AnnoucDetailDto;
import com.pellebex.pellebex.model.dto.AnnouncementDto;
import com.pellebex.pellebex.model.dto.BookStackADDto;
import com.pellebex.pellebex.model.dto.BookStackDto;
import com.pellebex.pellebex.model.dto.CheckUidDto;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.dto.LikeBookDto;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service of the older screens, created through qmlibrary's Http; answers are read with
 * qmlibrary's RequestCallBack. Calls whose answer ApiService already declares in the same form are
 * made on ApiService; this holds the ones it declares in another form.
 */
public interface Api {

    /**
     * The path is written here as a literal rather than taken from ApiConstant.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=ad&job=switch")
    Observable<JsonResult<AdSwitchDto>> adSwitch(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.ADD_TAG)
    Observable<JsonResult<EmptyDto>> addTag(@FieldMap Map<String, Object> map);

    /**
     * Same path as AuthApi.concern, but here the answer's payload is read as LikeBookDto instead
     * of EmptyDto.
     */
    @FormUrlEncoded
    @POST(ApiConstant.FOLLOW_USER)
    Observable<JsonResult<LikeBookDto>> followUser(@FieldMap Map<String, Object> map);

    /**
     * Posts to the same path as AuthApi.announcement; here the list elements are
     * AnnouncementDto.DataBean rather than AnnouncementDto itself.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_ANNOUNCEMENT_LIST)
    Observable<JsonResult<List<AnnouncementDto.DataBean>>> getAnnouncement(@FieldMap Map<String, Object> map);

    /**
     * The payload is AnnoucDetailDto.DataBean, while AuthApi.announcDetail on the same path reads
     * the whole AnnoucDetailDto.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_ANNOUNCEMENT_DETAIL)
    Observable<JsonResult<AnnoucDetailDto.DataBean>> getAnnouncementDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOKSTORE_UID)
    Observable<JsonResult<CheckUidDto>> getCutOffUid(@FieldMap Map<String, Object> map);

    /**
     * Reads one BookStackADDto object, whereas getBookStackList on the sibling recommend path
     * reads a list.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_STACK_AD)
    Observable<JsonResult<BookStackADDto>> getBookStacAD(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_STACK_RECOMMEND)
    Observable<JsonResult<List<BookStackDto>>> getBookStackList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.SEND_MESSAGE)
    Observable<JsonResult<EmptyDto>> sendMessage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.STATISTIC_DOWNLOAD_COUNT)
    Observable<JsonResult<EmptyDto>> statisticsDownloadCount(@FieldMap Map<String, Object> map);
}
